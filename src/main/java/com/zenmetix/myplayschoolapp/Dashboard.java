/*
 * Reads all stored leader rows through SQLiteAdapter when the screen is created and greets the
 * user with the name from the last row. It also hides the logout link. It then ties nine buttons
 * to nine screens by position in two parallel arrays. Every click starts its screen with the
 * greeting name in the "name1" extra, which those screens read for their own header.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Home screen after sign-in. It greets the stored student and opens each screen, passing the name
 * as "name1" for the next header.
 */
public class Dashboard extends AppCompatActivity {
    TextView name, logout;
    String name1;
    SQLiteAdapter dbhelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        // The adapter is opened for reading only long enough to copy every row into a list, and it
        // is closed before any view work starts.
        dbhelper = new SQLiteAdapter(getApplicationContext());
        dbhelper.openToRead();
        ArrayList<Leader> leaderlist = dbhelper.retrieveAllLeader();
        dbhelper.close();
        // Each pass overwrites name1, so the greeting shows the last row's name. With no rows,
        // name1 stays null and the text reads "Welcome null".
        for (int i = 0; i < leaderlist.size(); i++) {
            name1 = leaderlist.get(i).getUser_name1();
        }
        name = (TextView) findViewById(R.id.loginname);
        name.setText("Welcome " + name1);

        logout = (TextView) findViewById(R.id.logout);
        logout.setVisibility(View.GONE);

        // buttons[k] opens screens[k]. The two arrays must keep the same order, and screens must
        // be at least as long as buttons, or the loop throws ArrayIndexOutOfBoundsException.
        int[] buttons = {R.id.profile, R.id.activities, R.id.circular, R.id.gallery, R.id.holidays,
                R.id.about, R.id.contact_us, R.id.messages, R.id.registration};
        final Class<?>[] screens = {Profile.class, Activities.class, Circular.class, EventGallary.class,
                Holidays.class, AboutUs.class, ContactUs.class, Messages.class, Registration.class};
        for (int k = 0; k < buttons.length; k++) {
            // Each pass copies the screen into its own final local, so each anonymous listener
            // captures one screen rather than the changing loop index.
            final Class<?> screen = screens[k];
            findViewById(buttons[k]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(Dashboard.this, screen);
                    // The listener reads name1 at click time, which is after onCreate has set it.
                    in.putExtra("name1", name1);
                    startActivity(in);
                }
            });
        }
    }
}
