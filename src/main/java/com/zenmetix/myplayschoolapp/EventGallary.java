/*
 * Lists event gallery categories and opens a category's photos when one is tapped. onCreate starts
 * Get_Details_Task, which fetches ProjectConfig.Gallary through JSONParser on a background thread,
 * fills three parallel lists of ids, names and image values, and binds them to a GallaryAdapter in
 * onPostExecute. makeJsonObjReq_gallary is a second loading route: it posts to the same address
 * through Volley, and its success listener fills the same list fields and binds a new adapter the
 * same way. The click handler reads event_id by position, so whichever route ran last decides
 * which ids the taps see.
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.zenmetix.myplayschoolapp.ProjectConfig.CustomRequest;
import com.zenmetix.myplayschoolapp.ProjectConfig.ProjectConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventGallary extends AppCompatActivity {
    private ProgressDialog pDialog;
    JSONObject jobj = null;
    ListView gal_list;
    String  event_id1,event_name1,event_photo1;
    /**
     * These lists are parallel: index i in each describes the i-th category in the reply and
     * matches adapter row i.
     */
    ArrayList<String> event_id = new ArrayList<>();
    ArrayList<String> event_name = new ArrayList<>();
    ArrayList<String> event_photo = new ArrayList<>();
    TextView logout, profile, name;
    String name1;
    GallaryAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_gallary);
        logout = (TextView) findViewById(R.id.logout);
        logout.setVisibility(View.GONE);

        gal_list = (ListView) findViewById(R.id.gallary_list);
        name = (TextView) findViewById(R.id.loginname);
        name1 = getIntent().getStringExtra("name1");
        name.setText("Welcome " + name1);

        ImageView logo = (ImageView) findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(EventGallary.this, Dashboard.class);
                startActivity(in);
            }
        });



        profile = (TextView) findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(EventGallary.this, Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });

        gal_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parentg, View view, int position,

                                    long id) {


                Intent intent = new Intent(EventGallary.this, EventGallaryPhotos.class);

                intent.putExtra("name", name1);
                // position maps straight to event_id because the adapter was built from this list.
                // Only the id and the user's name, under the key "name", reach EventGallaryPhotos.
                String listId = event_id.get(position);

                intent.putExtra("event_id", listId);

                startActivity(intent);


            }
        });

        new Get_Details_Task().execute();


    }
    private void makeJsonObjReq_gallary() {
        // The lists are replaced before the request is queued, so the adapter already bound keeps
        // its old lists until the response binds new ones.
        event_id = new ArrayList<>();
       event_name = new ArrayList<>();
        event_photo = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();
        // A new request queue is created on every call of this method.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // The params map is empty when passed in. The reply comes back through the two listeners
        // built below.
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST,
                ProjectConfig.Gallary,
                params,
                createRequestSuccessListener(),
                createRequestErrorListener()
        );
        requestQueue.add(jsObjRequest);
    }
    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray data1 = response.getJSONArray("gallary_catagory");
                    System.out.print("DATA===" + data1);
                    for (int i = 0; i < data1.length(); i++) {
                        // This local jobj hides the activity's jobj field, so this listener never
                        // touches the failure flag that Get_Details_Task uses.
                        JSONObject jobj = data1.getJSONObject(i);
                        event_id1 = jobj.getString("gc_id");
                        event_name1= jobj.getString("gc_name");
                        System.out.println("##id:" + event_name1);

                        event_photo1 = jobj.getString("gc_image");

                        System.out.println("####name===");
                        System.out.println("##id:" + name);

                        event_id.add(event_id1);
                        event_name.add(event_name1);
                        event_photo.add(event_photo1);


                    }

                } catch (Exception ex) {
                    // The exception is only printed, and the adapter below is still built from the
                    // rows parsed before it.
                    System.out.println("Error in http connection " + ex.toString());
                }

                adapter = new GallaryAdapter(EventGallary.this, event_id, event_name, event_photo);

                gal_list.setAdapter(adapter);

            }
        };
    }
    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            System.out.println("## hello");
            // New lists for this run. A row is appended to all three only after all three keys of
            // its element have been read, so the lists stay equal in length even if parsing stops
            // midway.
            event_id = new ArrayList<>();
            event_name = new ArrayList<>();
            event_photo = new ArrayList<>();

            JSONParser jsonparser = new JSONParser();
            try {
                System.out.println("## hello");
                jobj = jsonparser.getJSONFromUrl(ProjectConfig.Gallary);
                System.out.println("## hello");
                System.out.println("## hello");
                // Keys must match the service's names exactly: "gallary_catagory", "gc_id",
                // "gc_name", "gc_image". A missing key throws, and the catch below ends the loop
                // and has onPostExecute say so.
                JSONArray resultdataarray = jobj.getJSONArray("gallary_catagory");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    // Storing each json item in variable
                    event_id1 = data.getString("gc_id");
                    event_name1= data.getString("gc_name");
                    System.out.println("##id:" + event_name1);

                    event_photo1 = data.getString("gc_image");

                    System.out.println("####name===");
                    System.out.println("##id:" + name);

                    event_id.add(event_id1);
                    event_name.add(event_name1);
                    event_photo.add(event_photo1);


                }
            } catch (Exception e) {
                // Setting the field to null is what makes onPostExecute show the failure toast.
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
            // The adapter is built even on failure, so the list shows the rows gathered so far,
            // possibly none.
            adapter = new GallaryAdapter(EventGallary.this, event_id, event_name, event_photo);

            gal_list.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog is not cancelable, so it blocks the screen until onPostExecute dismisses
            // it.
            pDialog = ProgressDialog.show(EventGallary.this, "", "Please Wait", true, false);
        }
    }
}
