/*
 * Acts as a menu of five activity categories, where each image opens its own detail screen. Every
 * outgoing Intent carries the logged-in name under "name1" so the next screen can repeat the
 * greeting. The logo returns to Dashboard, and the logout and profile links are hidden. Nothing is
 * loaded here, and the only state is the name read once in onCreate.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class Activities extends AppCompatActivity {
    ImageView imgplaygrp, imgnursery, imgjunior, imgsenior, imgwinter;
    TextView name, logout, profile;
    /**
     * Read from the launching Intent in onCreate and forwarded unchanged to every screen opened
     * from here. It is null if the caller passed none.
     */
    String name1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activities);
        ImageView logo = (ImageView) findViewById(R.id.logo);

        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activities.this, Dashboard.class);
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
                Intent in = new Intent(Activities.this, Profile.class);
                in.putExtra("name1", name1);
                startActivity(in);
                // Unlike the category images, opening the profile also finishes this screen, so
                // Back from Profile does not return here.
                finish();
            }
        });
        name = (TextView) findViewById(R.id.loginname);
        name1 = getIntent().getStringExtra("name1");
        name.setText("Welcome " + name1);

        // Each image maps to a fixed target class. The listeners read name1 when clicked, and it
        // is already set above by then.
        imgplaygrp = (ImageView) findViewById(R.id.imgplaygrp);
        imgnursery = (ImageView) findViewById(R.id.imgnursery);
        imgjunior = (ImageView) findViewById(R.id.imgjunior);
        imgsenior = (ImageView) findViewById(R.id.imgsenior);
        imgwinter = (ImageView) findViewById(R.id.imgwinter);
        // The play-group image opens ActivityDetail, whose task requests the play-group category.
        imgplaygrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activities.this, ActivityDetail.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        // The other four images each open their own screen. Only the target class differs from the
        // listener above.
        imgnursery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activities.this, NurseryActDetail.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        imgjunior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activities.this, JuniorActDetail.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        imgsenior.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activities.this, SeniorActDetails.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
        imgwinter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Activities.this, WinterCamp.class);
                in.putExtra("name1", name1);
                startActivity(in);
            }
        });
    }
}
