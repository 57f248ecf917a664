/*
 * Shows the school's address, email, landline and website fetched from the server. onCreate looks
 * up the four text views and starts Get_Details_Task. onPreExecute shows a blocking progress
 * dialog, doInBackground reads the "school" array into four string fields, and onPostExecute
 * dismisses the dialog and copies those fields into the views. The fields are shared between the
 * background step and the UI step, and AsyncTask runs onPostExecute only after doInBackground has
 * finished, so the UI step sees the final values.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public class ContactUs extends AppCompatActivity {
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    TextView logout, profile, name;
    String name1;
    TextView add_txt, email_txt, phone_txt, web_txt;
    /**
     * These are written only on the background thread and read in onPostExecute; each stays null
     * until a row is parsed.
     */
    String add_txt1, email_txt1, phone_txt1, web_txt1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ImageView logo = (ImageView) findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(ContactUs.this, Dashboard.class);
                startActivity(in);
            }
        });
        logout = (TextView) findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile = (TextView) findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(ContactUs.this, Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        name = (TextView) findViewById(R.id.loginname);
        name1 = getIntent().getStringExtra("name1");
        name.setText("Welcome " + name1);


        add_txt = (TextView) findViewById(R.id.addtxt);
        email_txt = (TextView) findViewById(R.id.email);
        phone_txt = (TextView) findViewById(R.id.contact);
        web_txt = (TextView) findViewById(R.id.website);


        new Get_Details_Task().execute();
    }

    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            System.out.println("## hello");

            JSONParser jsonparser = new JSONParser();
            try {
                System.out.println("## hello");
                jobj = jsonparser.getJSONFromUrl(ProjectConfig.MAIN_URL + "about.php");
                System.out.println("## hello");
                System.out.println("## hello");
                JSONArray resultdataarray = jobj.getJSONArray("school");
                System.out.println("## resultdataarrayContactus" + resultdataarray);
                // Each element overwrites all four fields, so only the last one is shown: with two
                // entries in the array, the second one's details appear.
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    // Storing each json item in variable
                    add_txt1 = data.getString("sm_addr");
                    email_txt1 = data.getString("sm_email");
                    phone_txt1 = data.getString("sm_landline");
                    web_txt1 = data.getString("sm_website");
                    System.out.println("####web_txt1===" + web_txt1);

                    System.out.println("##id:" + name);

                }
            } catch (Exception e) {
                // Fields set before the throw keep their values. If element 0 lacks sm_landline,
                // its address and email still show beside a blank phone and website.
                jobj = null;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pDialog.dismiss();
            if (jobj == null) {
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }

            // This runs even after a failure, and a null field leaves its TextView empty.
            add_txt.setText(add_txt1);
            email_txt.setText(email_txt1);
            phone_txt.setText(phone_txt1);
            web_txt.setText(web_txt1);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog cannot be cancelled by the user, so it stays until onPostExecute
            // dismisses it.
            pDialog = ProgressDialog.show(ContactUs.this, "", "Please Wait", true, false);
        }
    }
}
