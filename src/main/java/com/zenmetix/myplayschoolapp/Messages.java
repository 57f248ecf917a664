/*
 * Builds the messages screen. The logo goes back to Dashboard, the logout and profile links are
 * hidden, and the header greets the name passed in the "name1" extra. A ViewPager backed by a
 * FragmentPagerAdapter holds three pages whose count and titles both come from one array. The
 * TabLayout is linked to that pager, so tapping a tab and swiping between pages stay in step.
 */
package com.zenmetix.myplayschoolapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The student's messages in three tabs: Inbox (TabFragment1), Sent (TabFragment2) and New Message
 * (TabFragment3).
 */
public class Messages extends AppCompatActivity {
    TextView name, logout, profile;
    String name1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ImageView logo = (ImageView) findViewById(R.id.logo);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This intent carries no "name1" extra. Dashboard rebuilds its greeting from its
                // own database read instead.
                Intent in = new Intent(Messages.this, Dashboard.class);
                startActivity(in);
            }
        });
        logout = (TextView) findViewById(R.id.logout);
        logout.setVisibility(View.GONE);
        profile = (TextView) findViewById(R.id.profile);
        profile.setVisibility(View.GONE);
        name = (TextView) findViewById(R.id.loginname);
        // If the extra is missing, name1 is null and the header reads "Welcome null".
        name1 = getIntent().getStringExtra("name1");
        name.setText("Welcome " + name1);

        // The length of this array sets the page count. A fourth title with no new branch in
        // getItem would show another TabFragment3.
        final String[] titles = {"Inbox", "Sent", "New Message"};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new TabFragment1();
                }
                // Any position other than 0 or 1 falls through to TabFragment3.
                return position == 1 ? new TabFragment2() : new TabFragment3();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // The tabs take their labels from getPageTitle, so each tab shows the matching entry of
        // titles.
        tabs.setupWithViewPager(pager);
    }
}
