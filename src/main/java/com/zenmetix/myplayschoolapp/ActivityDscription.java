/*
 * Shows the details of one activity, handed over from the list screen as Intent extras. When the
 * status is anything but "pending", the status text becomes a link to ActivityResult. Nothing is
 * fetched here, and every view is filled once in onCreate.
 */
package com.zenmetix.myplayschoolapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityDscription extends AppCompatActivity {
    TextView name, logout, profile,classtxt,actiname,datetxt,detailtxt,resulttxt,rsltlink,resultlink;
    String name1,classtxt1,actiname1,datetxt1,detailtxt1,resulttxt1,id,status;
    ArrayList<String> RESULT = new ArrayList<>();
    JSONObject jobj = null;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_dscription);


        ImageView logo = (ImageView)findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ActivityDscription.this,Dashboard.class);
                startActivity(in);

            }
        });
        logout = (TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile = (TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(ActivityDscription.this,Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        name = (TextView) findViewById(R.id.loginname);
        classtxt = (TextView)findViewById(R.id.classtxt);
        actiname = (TextView)findViewById(R.id.subject);
        datetxt = (TextView)findViewById(R.id.datetxt);
        detailtxt = (TextView)findViewById(R.id.detailtxt);
        resulttxt = (TextView)findViewById(R.id.result);

        Intent i = getIntent();
        name1 = i.getStringExtra("name1");

        name.setText("Welcome "+name1);

        // The keys match the ones ActivityDetail puts. The id is not shown and is only passed on
        // to the result screen.
        id = i.getStringExtra("id_list");
        classtxt1 = i.getStringExtra("class_list");
        actiname1 = i.getStringExtra("act_name");
        datetxt1 = i.getStringExtra("date_list");
        detailtxt1 = i.getStringExtra("desc_list");
        resulttxt1 = i.getStringExtra("status_list");
        // The "status_list" extra must be present, because equals is called on it directly. The
        // match is exact and case-sensitive, so only the literal "pending" takes this branch.
        if (resulttxt1.equals("pending")){
            resulttxt.setText("pending");
            // Pending rows get no click listener, so tapping the text does nothing.
            resulttxt.setTextColor(Color.parseColor("#eb361e"));
        }else {
            // Any other status, for example "done", is treated as having results. Its text becomes
            // clickable.
            resulttxt.setText("Click Here To See Result");
            resulttxt.setTextColor(Color.parseColor("#228B22"));
            resulttxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ActivityDscription.this,ActivityResult.class);
                    i.putExtra("name1", name1);
                    // The activity id travels under "id", which ActivityResult reads and posts to
                    // the server as a_id.
                    i.putExtra("id", id);
                    startActivity(i);
                }
            });
        }

        // Set after the branch. A missing extra leaves its view empty, since TextView shows null
        // as no text.
        classtxt.setText(classtxt1);
        actiname.setText(actiname1);
        datetxt.setText(datetxt1);
        detailtxt.setText(detailtxt1);

    }
}
