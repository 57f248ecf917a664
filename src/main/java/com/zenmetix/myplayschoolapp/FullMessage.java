/*
 * Displays one message from intent extras "send", "msg" and "date", with the welcome name taken
 * from the last record in the local SQLite store. Unlike the inbox view, this screen wires no logo
 * navigation, and the sender row is hidden here as well.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class FullMessage extends AppCompatActivity {
    TextView name,logout,profile,sender,msg_body,date;
    String username;
    SQLiteAdapter dbhelper;
    RelativeLayout senderlay;
    String Id1,sender1,msg_body1,date1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_message);
        name = (TextView)findViewById(R.id.loginname);

        dbhelper=new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        // With several records, the loop leaves the last one's name on screen; with none, the
        // welcome text is left unchanged.
        ArrayList<Leader> leaderlist=dbhelper.retrieveAllLeader();
        for (int i=0;i<leaderlist.size();i++)

        {
            username=leaderlist.get(i).getUser_name1();
            System.out.print("##username= "+username);
            name.setText("Welcome "+username);
        }
        // Closed right after reading, since the name is the only value needed from the database.
        dbhelper.close();

        logout=(TextView)findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile=(TextView)findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        sender=(TextView)findViewById(R.id.sender);
        msg_body=(TextView)findViewById(R.id.msgtext);
        date=(TextView)findViewById(R.id.date);
        senderlay = (RelativeLayout)findViewById(R.id.senderlay);
        // Hidden, so the sender text set later is not shown.
        senderlay.setVisibility(View.GONE);
        Intent i=getIntent();
        Id1=i.getStringExtra("listId");
        sender1=i.getStringExtra("send");
        msg_body1=i.getStringExtra("msg");
        date1=i.getStringExtra("date");

        sender.setText(sender1);
        msg_body.setText(msg_body1);
        date.setText(date1);

    }
}
