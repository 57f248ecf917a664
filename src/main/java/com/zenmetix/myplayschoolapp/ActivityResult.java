/*
 * Loads and lists the results of one activity, identified by the "id" extra. onCreate reads the
 * extras, greets the user and calls makeJsonObjReq_result. That method shows a non-cancelable
 * dialog, clears the list and posts a_id to ProjectConfig.RESULT with a Volley CustomRequest. The
 * success listener closes the dialog, appends each row of "activity" to four parallel lists and
 * binds them to an ActivityResultAdapter. The error listener only closes the dialog and shows a
 * toast. Volley delivers both callbacks on the main thread, so they can touch views directly.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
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

public class ActivityResult extends AppCompatActivity {
    TextView name,logout,profile;
    String name1,a_id;
    ListView list_item;
    /**
     * Parallel lists filled by the success listener, where index i in each list holds one result
     * row. They are only ever added to, so they keep growing if several responses reach the same
     * instance.
     */
    ArrayList<String> id_list = new ArrayList<>();
    ArrayList<String> img_list = new ArrayList<>();
    ArrayList<String> rank_list = new ArrayList<>();
    ArrayList<String> name_list = new ArrayList<>();
    ActivityResultAdapter adapter;
    ProgressDialog pDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_result);
        ImageView logo = (ImageView)findViewById(R.id.logo);
        list_item =(ListView)findViewById(R.id.list_item);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ActivityResult.this,Dashboard.class);
                startActivity(in);
                // Finishing here means Back from Dashboard does not come back to this screen.
                finish();

            }
        });
        logout = (TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);

        profile = (TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);

        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(ActivityResult.this,Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
                finish();
            }
        });


        Intent i = getIntent();
        name1 = i.getStringExtra("name1");
        // Null if the caller sent no "id". It is put into the request parameters as-is.
        a_id = i.getStringExtra("id");
        System.out.print("###activity_id==" + a_id);
        name = (TextView) findViewById(R.id.loginname);
        name.setText("Welcome " + name1);
        // Called from onCreate, so every creation of this activity, including a recreation, sends
        // a new request.
        makeJsonObjReq_result();
    }
    private void makeJsonObjReq_result() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
        // Cleared first so that no earlier rows stay visible while the request is pending.
        list_item.setAdapter(null);
        Map<String, String> params = new HashMap<>();

        // The server receives the activity id under the key a_id.
        params.put("a_id", a_id);

        // A new request queue is created on each call.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // A POST request with the parameters above. The success callback receives the parsed
        // JSONObject.
        CustomRequest jsObjRequest = new CustomRequest(
                Request.Method.POST,ProjectConfig.RESULT,params,
                createRequestSuccessListener(),createRequestErrorListener());
        requestQueue.add(jsObjRequest);
    }

    /**
     * On error the dialog is closed and the user told, and the list stays empty as cleared before
     * the request.
     */
    private Response.ErrorListener createRequestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
            }
        };
    }

    private Response.Listener<JSONObject> createRequestSuccessListener() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The isShowing check avoids dismissing a dialog that is no longer up.
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                try {

                    // getJSONArray and getString throw on a missing key. Each row's four values
                    // are read before any add, so the rows gathered before the failure stay
                    // aligned across the lists.
                    JSONArray data1 = response.getJSONArray("activity");
                    System.out.print("data1" + data1);
                    for (int i = 0; i < data1.length(); i++) {
                        JSONObject jobj = data1.getJSONObject(i);

                        String id_list1 = jobj.getString("ar_id");
                        String img_list1 = jobj.getString("er_image");
                        String rank_list1 = jobj.getString("er_srank");
                        String name_list1 = jobj.getString("er_sname");

                        id_list.add(id_list1);
                        img_list.add(img_list1);
                        rank_list.add(rank_list1);
                        name_list.add(name_list1);
                    }
                } catch (Exception e) {
                    // Parse failures end here, while network failures go to the error listener.
                    // The toast text is the same in both cases.
                    System.out.println("Error in http connection " + e.toString());
                    Toast.makeText(getApplicationContext(), "Loading Failed.! Please try again.!", Toast.LENGTH_SHORT).show();
                }
                // Runs after the try even when parsing failed, so the list shows the rows gathered
                // so far. An empty "activity" array gives the adapter empty lists.
                adapter = new ActivityResultAdapter(ActivityResult.this,id_list,img_list,rank_list,name_list);
                list_item.setAdapter(adapter);

            }

        };
    }

}
