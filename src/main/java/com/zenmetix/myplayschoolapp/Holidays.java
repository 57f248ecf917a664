/*
 * Lists school holidays. onCreate reads "name1" for the welcome line and starts Get_Details_Task.
 * The task opens a modal dialog, fetches MAIN_URL plus "holiday_cal.php" in the background, and
 * fills four parallel lists from "holiday_master". onPostExecute then closes the dialog, warns on
 * failure and binds a HoilidayAdapter. The field jobj carries the outcome from the background
 * thread to the UI thread: it is null on failure.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Holidays extends AppCompatActivity {
    ListView holiday;
    TextView name,logout,profile;
    String name1;
    HoilidayAdapter adapter;
    private ProgressDialog pDialog;
    /**
     * These four lists are parallel: index i of each comes from the same "holiday_master" entry.
     */
    ArrayList<String> holiday_id =new ArrayList<>();
    ArrayList<String> holi_name =new ArrayList<>();
    ArrayList<String> date =new ArrayList<>();
    ArrayList<String> day =new ArrayList<>();
    String holiday_id1,holi_name1,date1,day1;
    /**
     * Doubles as the failure flag: the catch sets it to null and onPostExecute checks it.
     */
    JSONObject jobj=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_holidays);
        //navigation bar
        ImageView logo = (ImageView)findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Holidays.this,Dashboard.class);
                startActivity(in);
            }
        });
        logout=(TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(Holidays.this,Profile.class);
                in.putExtra("name1",name1);
                startActivity(in);
            }
        });
        name=(TextView)findViewById(R.id.loginname);
        Intent i=getIntent();
        name1=i.getStringExtra("name1");
        name.setText("Welcome "+name1);
        holiday = (ListView)findViewById(R.id.list);
        // The list view is looked up before the task starts, because onPostExecute binds the
        // adapter to it.
        new Get_Details_Task().execute();
    }
    private class Get_Details_Task extends AsyncTask<Void,Void,Void> {
        @Override
        protected  Void doInBackground(Void... params)
        {
            System.out.println("## hello");

            // Fresh lists are created on each run; the adapter is built from them only after this
            // method returns.
            holiday_id = new ArrayList<>();
            holi_name = new ArrayList<>();
            date =new ArrayList<>();
            day =new ArrayList<>();

            JSONParser jsonparser = new JSONParser();

            try {

                System.out.println("## hello");

                jobj=jsonparser.getJSONFromUrl(ProjectConfig.MAIN_URL + "holiday_cal.php");
                System.out.println("## hello");
                System.out.println("## hello");
                // If "holiday_master" is absent or the fetch fails, the exception is caught
                // below, the user told, and an empty list is shown.
                JSONArray resultdataarray = jobj.getJSONArray("holiday_master");
                System.out.println("## resultdataarray" + resultdataarray);


                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject data = resultdataarray.getJSONObject(i);

                    // getString throws if a key is missing, which sends control to the catch and
                    // marks the load as failed.
                    holiday_id1  = data.getString("hm_id");
                    holi_name1 = data.getString("hm_name");
                    date1 = data.getString("holiday_date");
                    day1 = data.getString("day");
                    System.out.println("####name===");
                    System.out.println("##id:"+name);

                    holiday_id.add(holiday_id1);
                    holi_name.add(holi_name1);
                    date.add(date1);
                    day.add(day1);
                }
            } catch (Exception e) {
                // Entries added before the failure stay in the lists and are still shown beneath
                // the toast.
                jobj = null;

            }

            return null;


        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // This dismisses the dialog that onPreExecute created before the background work
            // began.
            pDialog.dismiss();
            // For example, if the fetch throws or "day" is missing from an entry, jobj is null
            // here and the toast appears.
            if (jobj == null) {
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
            // The adapter is bound in every case, so a failed load shows an empty or partial list
            // instead of the previous one.
            adapter = new HoilidayAdapter(Holidays.this, holiday_id, holi_name, date, day);
            holiday.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the UI thread before doInBackground, so pDialog is set by the time
            // onPostExecute dismisses it.
            pDialog = ProgressDialog.show(Holidays.this, "", "Please Wait", true, false);
        }
    }
}
