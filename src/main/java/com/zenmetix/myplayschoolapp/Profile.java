/*
 * Shows the signed-in student's profile. On creation it reads the stored credentials from the
 * local Leader table. A background task then sends them to the server's login endpoint, copies the
 * returned record into string fields and downloads the photo. On the UI thread it fills the text
 * and image views. UNAME and PASSWORD must be loaded before the task starts, and onCreate does
 * that first. The logout label empties the Leader table and opens MainActivity.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Profile extends AppCompatActivity {
    /**
     * Views filled in onPostExecute; each one pairs with the same-named string field ending in 1,
     * which the background task writes.
     */
    TextView stud_name, standard, gender, b_date, father_name, occupation, bld_grp, address, email, contact_no, alternate_no;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask runs onPostExecute
     * after doInBackground returns, so the values written there are visible.
     */
    String stud_name1, standard1, gender1, b_date1, father_name1, occupation1, bld_grp1, address1
            , email1, contact_no1, alternate_no1,stud_surname;
    /**
     * Server reply; any exception in the task sets it to null, and onPostExecute treats null as
     * the failure signal.
     */
    JSONObject jobj = null;
    ImageView img;
    String img1;
    private ProgressDialog pDialog;
    TextView logout, profile, name;
    SQLiteAdapter dbhelper;
    String PASSWORD, UNAME, name1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);


        ImageView logo = (ImageView) findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Profile.this, Dashboard.class);
                startActivity(in);
            }
        });

        profile = (TextView) findViewById(R.id.profile);
        profile.setVisibility(View.INVISIBLE);

        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();

        logout = (TextView) findViewById(R.id.logout);

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dbhelper is closed by the end of onCreate, so it is reopened here before
                // deleting. deleteLeader removes every row, so the next credential lookup finds no
                // stored user.
                dbhelper.openToRead();
                dbhelper.deleteLeader();
                dbhelper.close();
                Intent in = new Intent(Profile.this, MainActivity.class);
                startActivity(in);
            }
        });


        dbhelper.close();
        // openToRead builds a new helper on each call, so the fresh adapter opens its own
        // connection for this read.
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        ArrayList<Leader> leaderlist = dbhelper.retrieveAllLeader();
        // Each pass overwrites both credentials, so with several rows the last row returned wins.
        // With no rows both stay null.
        for (int i = 0; i < leaderlist.size(); i++) {
            PASSWORD = leaderlist.get(i).getPass();
            // the stored user name is read back into the password1 slot
            UNAME = leaderlist.get(i).getPassword1();
            System.out.print("##user= " + UNAME);

        }
        dbhelper.close();

        stud_name = (TextView) findViewById(R.id.proname);
        standard = (TextView) findViewById(R.id.std_txt);
        gender = (TextView) findViewById(R.id.gender_txt);
        b_date = (TextView) findViewById(R.id.date_txt);
        father_name = (TextView) findViewById(R.id.father_name);
        occupation = (TextView) findViewById(R.id.occupation_txt);
        bld_grp = (TextView) findViewById(R.id.blood_txt);
        email = (TextView) findViewById(R.id.email_txt);
        address = (TextView) findViewById(R.id.address_txt);
        contact_no = (TextView) findViewById(R.id.mobile_txt);
        alternate_no = (TextView) findViewById(R.id.mobile_txt1);
        img = (ImageView) findViewById(R.id.photo);


        // Started last so the views above are already bound and the credentials already loaded
        // when the task uses them.
        new Get_Details_Task().execute();


    }

    /**
     * Fetches the profile off the UI thread. onPreExecute shows a blocking dialog, doInBackground
     * does all network work, and onPostExecute dismisses the dialog and fills the views.
     */
    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {

        /**
         * Decoded photo; stays null if the download or decode fails, and setImageBitmap(null) then
         * leaves the image view empty.
         */
        Bitmap mIcon11 = null;

        @Override
        protected Void doInBackground(Void... arg0) {
            JSONParser jsonparser = new JSONParser();
            try {
                System.out.println("## hello");
                // The stored user name and password go into the query string; the reply is
                // expected to hold a "data" array of student records.
                jobj = jsonparser.getJSONFromUrl(ProjectConfig.MAIN_URL + "login.php?user1=" + UNAME + "&pass1=" + PASSWORD);
                System.out.println("## hello");
                System.out.println("## hello");
                JSONArray resultdataarray = jobj.getJSONArray("data");
                System.out.println("## resultdataarray" + resultdataarray);
                // Each record overwrites the same fields, so with several records the last one is
                // shown. With an empty array img1 stays null, new URL(null) throws, and the catch
                // nulls jobj.
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    stud_name1 = data.getString("stud_name");
                    standard1 = data.getString("std_id");
                    gender1 = data.getString("stud_gender");
                    b_date1 = data.getString("stud_dob");
                    father_name1 = data.getString("stud_f_m_name");
                    occupation1 = data.getString("stud_f_occu");
                    bld_grp1 = data.getString("stud_blood_group");
                    address1 = data.getString("stud_add");
                    email1 = data.getString("stud_email");
                    contact_no1 = data.getString("stud_cont_no1");
                    alternate_no1 = data.getString("stud_landline_no");
                    stud_surname =data.getString("stud_last_name");
                    img1 = data.getString("stud_photo");
                    System.out.print("###ProfileURL==" + img1);
                }
                // The photo is fetched only after parsing. A failed download leaves the text
                // fields set but nulls jobj, so onPostExecute shows the failure toast alongside
                // real data.
                InputStream in = new URL(img1).openStream();
                mIcon11 = BitmapFactory.decodeStream(in);

            } catch (Exception e) {
                jobj = null;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The last two arguments make it indeterminate and not cancelable, so the user waits
            // until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(Profile.this, "", "Please Wait", true, false);


        }

        @Override
        protected void onPostExecute(Void result1) {
            super.onPostExecute(result1);

            pDialog.dismiss();
            // The views are still written after the toast, so on failure they receive whatever the
            // fields hold, null on a first failed load.
            if (jobj == null) {
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
            // First and last name are joined with no separator, e.g. "Ab" and "Cd" display as
            // "AbCd".
            stud_name.setText(stud_name1+stud_surname);
            standard.setText(standard1);
            gender.setText(gender1);
            b_date.setText(b_date1);
            father_name.setText(father_name1);
            occupation.setText(occupation1);
            bld_grp.setText(bld_grp1);
            address.setText(address1);
            email.setText(email1);
            contact_no.setText(contact_no1);
            alternate_no.setText(alternate_no1);
            System.out.print("###photo" + img1);
            Log.e("photo", "" + img1);
            img.setImageBitmap(mIcon11);


        }


    }
}
