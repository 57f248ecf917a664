/*
 * Lists circulars fetched from the server and opens one in full when it is tapped. onCreate wires
 * the header controls, hides logout and profile, then starts Get_Details_Task. Its background step
 * fills five parallel lists from the JSON reply, and onPostExecute hands those lists to
 * Cirl_Adpater on the UI thread. The item click handler reads the same lists by position and
 * passes the chosen circular's title, date, text and sender to CircularDetails as extras. The
 * progress dialog is shown in onPreExecute and dismissed in onPostExecute, so those two calls must
 * stay paired.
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

public class Circular extends AppCompatActivity {
    TextView logout,profile,name;
    String name1;
    ListView cir_list;
    Cirl_Adpater adapter;
    private ProgressDialog pDialog;
    String no1,cir_id1,cir_title1,cir_date1,cir_disc,from_cir;
    JSONObject jobj = null;
    /**
     * These lists are parallel: index i in each belongs to the i-th element of the reply's array.
     * Each run of the task replaces them with new objects rather than clearing them.
     */
    ArrayList<String> cir_id = new ArrayList<>();
    ArrayList<String> cir_title = new ArrayList<>();
    ArrayList<String> cir_date = new ArrayList<>();
    ArrayList<String> no = new ArrayList<>();
    ArrayList<String> detail = new ArrayList<>();
    ArrayList<String> regards = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular2);
        ImageView logo=(ImageView)findViewById(R.id.logo);

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(Circular.this,Dashboard.class);
                startActivity(in);
            }
        });

        logout=(TextView)findViewById(R.id.logout);
        // Both views are hidden, but the profile click listener is still attached, so making that
        // view visible is enough to turn it on.
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(Circular.this,Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        name=(TextView)findViewById(R.id.loginname);
        // If the extra is absent this is null, and string concatenation then shows "Welcome null".
        name1=getIntent().getStringExtra("name1");
        name.setText("Welcome "+name1);

        cir_list=(ListView)findViewById(R.id.cir_list);
        cir_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parentg, View view, int position,

                                    long id) {


                Intent intent = new Intent(Circular.this, CircularDetails.class);

                // The name goes under the key "name", which CircularDetails reads, while this
                // screen itself receives it as "name1".
                intent.putExtra("name", name1);
                // position is the adapter row index, and the adapter was built from these same
                // list fields, so each get returns data for the tapped circular.
                String listId = cir_id.get(position);
                String header=cir_title.get(position);
                String cir_date1=cir_date.get(position);
                String detail1=detail.get(position);
                String regards1=regards.get(position);
                intent.putExtra("detail1",detail1);
                intent.putExtra("regards1",regards1);
                intent.putExtra("header",header);
                intent.putExtra("cir_id", listId);

                intent.putExtra("cir_date1",cir_date1);
                startActivity(intent);


            }
        });
        new Get_Details_Task().execute();
    }
    private class Get_Details_Task extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            System.out.println("## hello");
            // New list objects are created on every run, so the adapter already bound keeps its
            // own lists until onPostExecute binds the new ones.
            cir_id=new ArrayList<>();
            cir_title = new ArrayList<>();
            cir_date = new ArrayList<>();
            detail=new ArrayList<>();
            regards=new ArrayList<>();
            no=new ArrayList<>();
            JSONParser jsonparser = new JSONParser();
            try {
                System.out.println("## hello");
                // The std_id, sec_id and stud_id values are fixed in this query string, not taken
                // from the intent.
                jobj = jsonparser.getJSONFromUrl(ProjectConfig.MAIN_URL + "circular.php?std_id=1&sec_id=2&stud_id=5");
                System.out.println("## hello");
                System.out.println("## hello");
                // The response must hold an array under "circular_tb", and each element needs all
                // five keys or getString throws. Any exception ends the loop, and the user is told.
                // The list then shows only the rows added so far, and none if the request itself
                // failed.
                JSONArray resultdataarray = jobj.getJSONArray("circular_tb");
                System.out.println("## resultdataarray" + resultdataarray);
                for (int k = 0; k < resultdataarray.length(); k++) {
                    JSONObject data = resultdataarray.getJSONObject(k);
                    // Storing each json item in variable
                    cir_id1 = data.getString("cir_id");
                    cir_title1= data.getString("cir_title");

                    cir_date1 = data.getString("cir_date");
                    from_cir = data.getString("from_cir");
                    cir_disc = data.getString("cir_disc");

                    System.out.println("####name===");
                    System.out.println("##id:" + name);

                    cir_id.add(cir_id1);
                    cir_title.add(cir_title1);
                    cir_date.add(cir_date1);
                    detail.add(cir_disc);
                    regards.add(from_cir);
                    // no gains one entry per row, so it stays the same length as the other lists
                    // passed to Cirl_Adpater.
                    no.add(no1);
                }
            } catch (Exception e) {
                // Setting jobj to null is the failure signal onPostExecute checks. Without it, a
                // reply that parsed but lacked "circular_tb" would not raise the toast.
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
            // The adapter is built even after a failure, so the list shows whatever rows were
            // collected, possibly none.
            adapter = new Cirl_Adpater(Circular.this, cir_id, no, cir_title,cir_date);

            cir_list.setAdapter(adapter);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The last two arguments make the dialog indeterminate and not cancelable, so it stays
            // up until onPostExecute dismisses it.
            pDialog = ProgressDialog.show(Circular.this, "", "Please Wait", true, false);
        }
    }
}
