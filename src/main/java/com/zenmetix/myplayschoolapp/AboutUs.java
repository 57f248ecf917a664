/*
 * Shows a school-information screen. onCreate wires the header: the logo goes back to Dashboard,
 * and the logout and profile links are hidden. It then greets the user with the "name1" extra and
 * starts Get_Details_Task. The task shows a blocking dialog on the UI thread and reads about.php
 * through JSONParser off the UI thread. It hands the school name back through the activity field
 * school_name1, which onPostExecute writes into the view. The field jobj tells the UI step whether
 * the background step succeeded.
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

public class AboutUs extends AppCompatActivity {
    TextView name,logout,profile,school_name,ABout_us_txt;
    String name1,school_name1,ABout_us_txt1;
    ImageView school_photo;
    private ProgressDialog pDialog;
    String school_photo1;
    /**
     * Written by doInBackground and read by onPostExecute. Null there means the fetch or the parse
     * threw.
     */
    JSONObject jobj = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ImageView logo = (ImageView)findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(AboutUs.this,Dashboard.class);
                startActivity(in);

            }
        });
        logout = (TextView)findViewById(R.id.logout);
        // Views set to GONE take no clicks, so the profile listener below only fires if the link
        // is made visible again.
        logout.setVisibility(View.GONE);
        profile = (TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(AboutUs.this,Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        name =(TextView)findViewById(R.id.loginname) ;
        // If the caller passed no "name1", getStringExtra returns null and the greeting reads
        // "Welcome null".
        name1 = getIntent().getStringExtra("name1");
        name.setText("Welcome "+name1);
        school_photo = (ImageView) findViewById(R.id.schlimg);
        school_name = (TextView)findViewById(R.id.schoolname);
        ABout_us_txt = (TextView)findViewById(R.id.abt);
        // Started last so that every view onPostExecute writes to is already bound.
        new Get_Details_Task().execute();

    }


    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {



            System.out.println("## hello");

                JSONParser jsonparser = new JSONParser();
                // Any failure while fetching or reading is caught and clears jobj, so onPostExecute
                // says so and still runs with whatever school_name1 already holds.
                try {

                    System.out.println("## hello");
                    jobj = jsonparser .getJSONFromUrl(ProjectConfig.MAIN_URL + "about.php");
                    System.out.println("## hello");

                    System.out.println("## hello");

                    JSONArray resultdataarray = jobj.getJSONArray("school");
                    System.out.println("## resultdataarray" + resultdataarray);

                    // Each row overwrites school_name1, so the last entry of "school" wins. With
                    // three rows, only the third name is shown. An empty array leaves the field at
                    // its previous value, which is null on the first run.
                    for (int k = 0; k < resultdataarray.length(); k++) {
                        JSONObject data = resultdataarray.getJSONObject(k);
                        school_name1 = data.getString("sm_name");

                    }

                } catch (Exception e) {
                    jobj = null;

                }
            return null;


        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // pDialog is assigned in onPreExecute, which AsyncTask runs before doInBackground, so
            // it is never null here.
            pDialog.dismiss();
            if (jobj == null) {
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
            // Runs on failure too, so the view shows whatever name was read before the exception.
            school_name.setText(school_name1);




        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and not cancelable, so the screen stays blocked until onPostExecute
            // dismisses it.
            pDialog = ProgressDialog.show(AboutUs.this, "", "Please Wait", true, false);

        }
    }
}
