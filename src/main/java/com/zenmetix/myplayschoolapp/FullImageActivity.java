/*
 * Shows one image full screen. The image URL comes from the "pics" extra and is loaded by Picasso
 * into the ImageView, and touches on the view are handled by Touch. The "name1" extra fills the
 * welcome line.
 */
package com.zenmetix.myplayschoolapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmetix.myplayschoolapp.ProjectConfig.Touch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FullImageActivity extends AppCompatActivity {
    TextView name,logout,profile;
    ImageView img_view;
    String username,pics,name1,fullimage;
    SQLiteAdapter dbhelper;
    Activity activity;
    private int selectedPosition = 0;
    ArrayList<String> image_list =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        name = (TextView)findViewById(R.id.loginname);
        logout=(TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        // The profile link is hidden, so its listener only matters if the view is shown again.
        profile.setVisibility(View.GONE);
        profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(FullImageActivity.this,Profile.class);
                in.putExtra("name1",name1);
                startActivity(in);
            }
        });

        Intent in=getIntent();
        name1=in.getStringExtra("name1");

        name.setText("Welcome "+name1);
       // This list is read only to be printed; the displayed image comes from the "pics" extra
       // alone.
       ArrayList<String> myList = getIntent().getStringArrayListExtra("yourKey");
        System.out.print("image_list"+myList);
        img_view = (ImageView)findViewById(R.id.full_image_view);
        pics=in.getStringExtra("pics");
        // Picasso loads the image asynchronously, so the view fills in after onCreate returns.
        Picasso.with(this).load(pics).into(img_view);
        img_view.setOnTouchListener(new Touch());



    }
}
