/*
 * Shows one circular in full, using only the strings Circular put into the launching intent; it
 * makes no network call of its own. An absent key yields null, which leaves that text view empty,
 * except the welcome line, which then reads "Welcome null".
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class CircularDetails extends AppCompatActivity {
    TextView logout,profile,name,datetxt,titletxt,detailtxt,regardstxt;
    String name1;
    String cir_title1,cir_date1,cir_disc,from_cir,cir_id1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular_details);

        ImageView logo=(ImageView)findViewById(R.id.logo);

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dashboard is started with no extras, so the user's name is not carried to it.
                Intent in=new Intent(CircularDetails.this,Dashboard.class);
                startActivity(in);
            }
        });

        logout=(TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(CircularDetails.this,Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });

        name=(TextView)findViewById(R.id.loginname);
        datetxt=(TextView)findViewById(R.id.datetxt);
        titletxt=(TextView)findViewById(R.id.heading);

        detailtxt=(TextView)findViewById(R.id.detailtxt);
        regardstxt=(TextView)findViewById(R.id.princi);



        // The keys read below ("name", "cir_id", "header", "cir_date1", "detail1", "regards1")
        // must match those Circular writes exactly. A key renamed on only one side shows blank
        // text without any error.
        Intent i=getIntent();
        name1=i.getStringExtra("name");
        name.setText("Welcome "+name1);
        cir_id1=i.getStringExtra("cir_id");
        cir_title1=i.getStringExtra("header");
        titletxt.setText(cir_title1);
        cir_date1=i.getStringExtra("cir_date1");
        datetxt.setText(cir_date1);
        cir_disc=i.getStringExtra("detail1");
        detailtxt.setText(cir_disc);
        from_cir=i.getStringExtra("regards1");
        regardstxt.setText(from_cir);
    }
}
