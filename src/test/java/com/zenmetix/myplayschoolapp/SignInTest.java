package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    private MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private String submit(MainActivity main, String user, String pass) {
        type(main, R.id.user, user);
        type(main, R.id.pass, pass);
        ShadowToast.reset();
        main.findViewById(R.id.submit).performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rightPairStoresTheStudentAndOpensDashboard() {
        MainActivity main = launch();
        assertEquals("Login Successfull", submit(main, "tara", "tara55"));
        assertTrue(main.isFinishing());
        Dashboard dashboard = next(main, Dashboard.class);
        assertEquals("Welcome Tara", text(dashboard, R.id.loginname));
        SQLiteAdapter stored = new SQLiteAdapter(dashboard).openToRead();
        assertEquals("5", stored.retrieveAllData("5").get(0).getUserId1());
        stored.close();
    }

    @Test
    public void emptyOrWrongInputIsRefused() {
        MainActivity main = launch();
        assertEquals("Please Enter Username", submit(main, "", "tara55"));
        assertEquals("Please Enter Password", submit(main, "tara", ""));
        assertEquals("Login Failed.! Please try again.!", submit(main, "tara", "wrong"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signedInStudentSkipsTheSignInScreen() {
        signIn();
        MainActivity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(Dashboard.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
