/*
 * Displays one inbox message. The sender, body and date arrive as "send", "msg" and "date" extras,
 * while the welcome name is read from the local SQLite store rather than from the intent. The logo
 * returns to Dashboard. The sender row is hidden, so only the body and date are visible.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FullInboxMessage extends AppCompatActivity {
    TextView name,logout,profile,sender,msg_body,date;
    String username;
    SQLiteAdapter dbhelper;
    RelativeLayout senderlay;
    String Id1,sender1,msg_body1,date1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_inbox_message);
        //navigation bar
        ImageView logo = (ImageView)findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(FullInboxMessage.this,Dashboard.class);
                startActivity(in);
            }
        });
        name = (TextView)findViewById(R.id.loginname);

        dbhelper=new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // Each pass overwrites the welcome text, so the last stored record's name is the one
        // shown; if there are no records, the text keeps its layout default.
        ArrayList<Leader> leaderlist=dbhelper.retrieveAllLeader();
        for (int i=0;i<leaderlist.size();i++)

        {
            username=leaderlist.get(i).getUser_name1();
            System.out.print("##username= "+username);
            name.setText("Welcome "+username);
        }
        // The database is closed as soon as the name is read; nothing below touches it.
        dbhelper.close();

        logout=(TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        sender=(TextView)findViewById(R.id.sender);
        msg_body=(TextView)findViewById(R.id.msgtext);
        date=(TextView)findViewById(R.id.date);
        senderlay = (RelativeLayout)findViewById(R.id.senderlay);
        // The sender row is hidden, so the sender text set below is not visible.
        senderlay.setVisibility(View.GONE);
        Intent i=getIntent();
        // The message id is stored but is not displayed or used on this screen.
        Id1=i.getStringExtra("listId");
        sender1=i.getStringExtra("send");
        msg_body1=i.getStringExtra("msg");
        date1=i.getStringExtra("date");

        sender.setText(sender1);
        msg_body.setText(msg_body1);
        date.setText(date1);

    }
}
