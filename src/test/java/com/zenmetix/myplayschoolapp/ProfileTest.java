package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;

public class ProfileTest extends AppTest {

    @Test
    public void showsTheStudentAndPhotoThenLogsOut() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.profile).performClick();
        Profile profile = next(dashboard, Profile.class);
        ImageView photo = profile.findViewById(R.id.photo);
        until(() -> photo.getDrawable() != null);
        assertEquals("TaraJoshi", text(profile, R.id.proname));
        assertEquals("1", text(profile, R.id.std_txt));
        assertEquals("Female", text(profile, R.id.gender_txt));
        assertEquals("2021-06-30", text(profile, R.id.date_txt));
        assertEquals("Anil Joshi", text(profile, R.id.father_name));
        assertEquals("Farmer", text(profile, R.id.occupation_txt));
        assertEquals("A-", text(profile, R.id.blood_txt));
        assertEquals("2 Well Road, Nagpur", text(profile, R.id.address_txt));
        assertEquals("anil@mail.example", text(profile, R.id.email_txt));
        assertEquals("9811111105", text(profile, R.id.mobile_txt));
        assertEquals("0712-555-0105", text(profile, R.id.mobile_txt1));
        assertEquals(64, photo.getDrawable().getIntrinsicWidth());

        profile.findViewById(R.id.logout).performClick();
        next(profile, MainActivity.class);
        SQLiteAdapter stored = new SQLiteAdapter(profile).openToRead();
        assertTrue(stored.retrieveAllLeader().isEmpty());
        stored.close();
    }
}
