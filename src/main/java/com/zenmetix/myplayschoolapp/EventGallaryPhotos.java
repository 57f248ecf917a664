/*
 * Shows the photos of one gallery event in a grid. onCreate reads the user name and the "event_id"
 * extra, then makeJsonObjReq_photos posts that id as "gc_id" through Volley while a modal progress
 * dialog is up. The success listener fills the parallel id_list and image_list from the "gallary"
 * array and binds an ImageAdapter to the grid. Tapping a cell hands the whole image_list and the
 * tapped position to a SlideshowDialogFragment. Because the request replaces both lists before it
 * is sent, the adapter and the slideshow read the lists the latest response filled.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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

public class EventGallaryPhotos extends AppCompatActivity {
    TextView name,logout,profile;
    String name1;
    ListView list;
    private ProgressDialog pDialog;
    /**
     * Parallel to image_list: index i of both lists comes from the same "gallary" entry.
     */
    ArrayList<String> id_list =new ArrayList<>();
    ArrayList<String> image_list =new ArrayList<>();
    String id_list1,image_list1,ID;
    ImageAdapter adapter;
    /**
     * Written only by Get_Details_Task, which keeps the last fetched response here.
     */
    JSONObject jobj=null;
    GridView gridView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_gallary_photos);

        logout=(TextView)findViewById(R.id.logout);
        // Both header links are hidden; the profile click listener below only fires if the view is
        // made visible again.
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(EventGallaryPhotos.this,Profile.class);
                in.putExtra("name1",name1);
                startActivity(in);
            }
        });
        //navigation bar
        ImageView logo = (ImageView)findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(EventGallaryPhotos.this,Dashboard.class);
                startActivity(in);
            }
        });

        name=(TextView)findViewById(R.id.loginname);
        Intent i=getIntent();
        name1=i.getStringExtra("name");
        name.setText("Welcome "+name1);

        // The event id read here is the value later posted as "gc_id".
        ID=i.getStringExtra("event_id");
        name.setText("Welcome "+name1);
        gridView=(GridView)findViewById(R.id.gridView1);
        // The request is started before the click listener is set; this is fine because Volley
        // delivers the response later on the main thread.
        makeJsonObjReq_photos();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle bundle = new Bundle();
                // An ArrayList is Serializable, so the slideshow receives the list that the last
                // successful response filled.
                bundle.putSerializable("images", image_list);
                bundle.putInt("position", position);

                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                newFragment.setArguments(bundle);
                newFragment.show(ft, "slideshow");

            }
        });


    }
    private void makeJsonObjReq_photos()
    {

        // The dialog is not cancelable, so it stays up until one of the two listeners dismisses
        // it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Fresh lists on every call, so a repeated request does not append to entries from an
        // earlier one.
        id_list = new ArrayList<>();
        image_list = new ArrayList<>();

        Map<String, String> params = new HashMap<String, String>();
        params.put("gc_id",ID);

        // A new request queue is built on every call to this method.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        CustomRequest jsObjRequest = new CustomRequest(Request.Method.POST,ProjectConfig.GallaryImages, params, createRequestSuccessListener(),createRequestErrorListener());
        requestQueue.add(jsObjRequest);
    }

    private Response.ErrorListener createRequestErrorListener()
    {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is closed, the user told, and no adapter is set, so the grid
                // stays empty.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
        };
    }
    private Response.Listener<JSONObject> createRequestSuccessListener()
    {
        return new Response.Listener<JSONObject>(){
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed before parsing, so it closes even if parsing throws.
                if (pDialog.isShowing())
                    pDialog.dismiss();
                try {
                    // Parsing json array response
                    // loop through each json object
                    JSONArray data1 = response.getJSONArray("gallary");
                    System.out.print("DATA==="+data1);

                    // Each entry adds one cell; for example, an array of two entries gives grid
                    // positions 0 and 1.
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj =  data1.getJSONObject(i);

                        id_list1  = jobj.getString("g_id");
                        image_list1 = jobj.getString("g_image");
                        System.out.println("####name123==="+image_list1);
                        System.out.println("##id:"+id_list1);

                        id_list.add(id_list1);
                        image_list.add(image_list1);

                    }
                }catch (Exception e)
                {
                    // Entries parsed before a failing one stay in the lists, so the grid can show
                    // a partial set along with the toast.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
                }
                // The adapter is bound even after a parsing failure, showing whatever was added,
                // possibly nothing.
                adapter = new ImageAdapter(EventGallaryPhotos.this, id_list, image_list);
                gridView.setAdapter(adapter);


            }
        };
    }
    /**
     * Loads the same gallery on a background thread by GET, with gc_id appended to the URL, and
     * fills the same two lists.
     */
    private class Get_Details_Task extends AsyncTask<Void,Void,Void> {
        @Override
        protected  Void doInBackground(Void... params)
        {
            System.out.println("## hello");

            // New lists are created off the UI thread; onPostExecute binds them only after this
            // method returns.
            id_list = new ArrayList<>();
            image_list = new ArrayList<>();

            JSONParser jsonparser = new JSONParser();

            try {

                System.out.println("## hello");

                // The query text is appended directly to GallaryImages, so any separator it needs
                // must already end that URL.
                jobj=jsonparser.getJSONFromUrl(ProjectConfig.GallaryImages + "gc_id="+ID);
                System.out.println("## hello");
                System.out.println("## hello");
                JSONArray resultdataarray = jobj.getJSONArray("gallary");
                System.out.println("## resultdataarray" + resultdataarray);


                for (int i = 0; i < resultdataarray.length(); i++) {

                    JSONObject data = resultdataarray.getJSONObject(i);

                    id_list1  = data.getString("g_id");
                    image_list1 = data.getString("g_image");
                    System.out.println("####name123==="+image_list1);
                    System.out.println("##id:"+id_list1);

                    id_list.add(id_list1);
                    image_list.add(image_list1);

                }
            } catch (Exception e) {

            }

            // Any exception leaves the lists empty or partly filled, and onPostExecute still binds
            // them.
            return null;


        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // This dismisses the dialog that onPreExecute opened on the UI thread.
            pDialog.dismiss();
            adapter = new ImageAdapter(EventGallaryPhotos.this, id_list, image_list);
            gridView.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is indeterminate and not cancelable.
            pDialog = ProgressDialog.show(EventGallaryPhotos.this, "", "Please Wait", true, false);
        }
    }

}
