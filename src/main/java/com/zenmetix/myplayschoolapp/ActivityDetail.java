/*
 * Lists the activities of one category and opens a description screen for the tapped row.
 * Get_Details_Task fetches vieww_activity.php with a fixed cat_name and fills six parallel
 * ArrayLists, one entry per JSON row at the same index in each list. onPostExecute binds five of
 * these lists to an ActivityListAdapter. The item-click listener reads all six, including
 * desc_list, by the clicked position, so the lists must stay index-aligned. The field jobj carries
 * success or failure from the background step to the UI step.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityDetail extends AppCompatActivity {
    TextView name, logout, profile, status;
    String name1;
    ListView list;
    ActivityListAdapter adapter;
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    /**
     * Scratch values for the row being parsed. Each is added to its list once the whole row has
     * been read.
     */
    String id_list1, act_name1, class_list1, date_list1, status_list1, desc_list1;

    /**
     * Parallel lists, where index i in every list describes the same activity row. doInBackground
     * replaces all six with new lists before each fetch.
     */
    ArrayList<String> id_list = new ArrayList<String>();
    ArrayList<String> act_name = new ArrayList<String>();
    ArrayList<String> class_list = new ArrayList<String>();
    ArrayList<String> date_list = new ArrayList<String>();
    ArrayList<String> status_list = new ArrayList<String>();
    ArrayList<String> desc_list = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_detail);

        ImageView logo = (ImageView) findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ActivityDetail.this, Dashboard.class);
                startActivity(in);

            }
        });
        logout = (TextView) findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile = (TextView) findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ActivityDetail.this, Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        status = (TextView) findViewById(R.id.statustxt);
        name = (TextView) findViewById(R.id.loginname);
        name1 = getIntent().getStringExtra("name1");
        name.setText("Welcome " + name1);
        list = (ListView) findViewById(R.id.actlist);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parentg, View view, int position, long id) {
                // position is a valid index into the lists because the adapter reports
                // id_list.size() rows in list order.
                Intent intent = new Intent(ActivityDetail.this, ActivityDscription.class);
                String ID =  id_list.get(position);
                String act = act_name.get(position);
                String cls1 = class_list.get(position);
                String date = date_list.get(position);
                String status = status_list.get(position);
                String desc = desc_list.get(position);


                // ActivityDscription reads these keys back by the same names, so a key renamed
                // here must also be renamed there.
                intent.putExtra("name1", name1);
                intent.putExtra("id_list",ID);
                intent.putExtra("act_name",act);
                intent.putExtra("class_list",cls1);
                intent.putExtra("date_list",date);
                intent.putExtra("status_list",status);
                intent.putExtra("desc_list",desc);
                startActivity(intent);
            }
        });

        new Get_Details_Task().execute();


    }

    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... params) {
            // New lists on each run, so rows from an earlier fetch are not shown twice.
            id_list = new ArrayList<String>();
            act_name = new ArrayList<String>();
            class_list = new ArrayList<String>();
            date_list = new ArrayList<String>();
            status_list = new ArrayList<String>();
            desc_list = new ArrayList<String>();

            JSONParser jsonparser = new JSONParser();
            // Any exception is caught and clears jobj, and onPostExecute says so and still builds
            // the list from whatever rows were read.
            try {


                // The category is fixed to the play-group one, with the space URL-encoded as %20.
                jobj = jsonparser .getJSONFromUrl(ProjectConfig.MAIN_URL + "vieww_activity.php?cat_name=Play%20group");

                JSONArray resultdataarray = jobj.getJSONArray("activity");
                System.out.println("## resultdataarray" + resultdataarray);

                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);

                        // All six getString calls run before any add, and getString throws on a
                        // missing key. So a bad key in row k leaves every list holding exactly k
                        // rows, still aligned.
                        id_list1 = data.getString("a_id");
                        act_name1 = data.getString("act_name");
                        class_list1 = data.getString("class");
                        date_list1 = data.getString("date");
                        status_list1 = data.getString("status");
                        desc_list1 = data.getString("details");

                        id_list.add(id_list1);
                        act_name.add(act_name1);
                        class_list.add(class_list1);
                        date_list.add(date_list1);
                        status_list.add(status_list1);
                        desc_list.add(desc_list1);
                    }

                } catch (Exception e) {
                    jobj = null;

                }

                return null;


            }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancelable, so the list cannot be tapped until onPostExecute dismisses the
            // dialog.
            pDialog = ProgressDialog.show(ActivityDetail.this, "", "Please Wait", true, false);

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            // jobj is set to null only in the catch, so the toast appears only when the fetch or
            // parse threw.
            if (jobj == null) {
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
            // Built even after a failure, from whatever rows were read. The adapter keeps
            // references to these same lists.
            adapter = new ActivityListAdapter(ActivityDetail.this, id_list, act_name, class_list, date_list, status_list);
            list.setAdapter(adapter);
        }
    }

}
