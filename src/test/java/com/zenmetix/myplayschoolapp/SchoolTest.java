package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SchoolTest extends AppTest {

    @Test
    public void aboutUsShowsTheSchoolName() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.about).performClick();
        AboutUs about = next(dashboard, AboutUs.class);
        until(() -> !text(about, R.id.schoolname).isEmpty());
        assertEquals("Sunny Kids School", text(about, R.id.schoolname));
    }

    @Test
    public void contactUsShowsAddressEmailPhoneAndWebsite() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.contact_us).performClick();
        ContactUs contact = next(dashboard, ContactUs.class);
        until(() -> !text(contact, R.id.addtxt).isEmpty());
        assertEquals("7 Mill Street, Nagpur", text(contact, R.id.addtxt));
        assertEquals("hello@sunny.example", text(contact, R.id.email));
        assertEquals("0712-555-0199", text(contact, R.id.contact));
        assertEquals("www.sunny.example", text(contact, R.id.website));
    }
}
