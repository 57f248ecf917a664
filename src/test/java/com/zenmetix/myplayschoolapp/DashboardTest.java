/*
 * Signs in and checks Dashboard's greeting and hidden logout link, then presses every button and
 * checks the screen it starts.
 */
package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;

public class DashboardTest extends AppTest {

    @Test
    public void eachButtonOpensItsScreenGreetingTheStudent() {
        Dashboard dashboard = signIn();
        assertEquals("Welcome Tara", text(dashboard, R.id.loginname));
        assertEquals(View.GONE, dashboard.findViewById(R.id.logout).getVisibility());
        // Each of these seven screens builds its header from the "name1" extra, so each one is
        // built from its intent and its greeting compared.
        int[] buttons = {R.id.activities, R.id.circular, R.id.gallery, R.id.holidays,
                R.id.about, R.id.contact_us, R.id.messages};
        Class<?>[] screens = {Activities.class, Circular.class, EventGallary.class, Holidays.class,
                AboutUs.class, ContactUs.class, Messages.class};
        for (int k = 0; k < buttons.length; k++) {
            dashboard.findViewById(buttons[k]).performClick();
            // next takes the intent Dashboard started last, so each click must be followed by
            // exactly this call before the next button is pressed.
            Activity screen = next(dashboard, screens[k].asSubclass(Activity.class));
            assertEquals(screens[k].getSimpleName(), "Welcome Tara", text(screen, R.id.loginname));
        }
        // Registration and Profile are checked only for the screen type they open.
        dashboard.findViewById(R.id.registration).performClick();
        next(dashboard, Registration.class);
        dashboard.findViewById(R.id.profile).performClick();
        next(dashboard, Profile.class);
        // Pressing the profile button leaves it shown on Dashboard.
        assertTrue(dashboard.findViewById(R.id.profile).isShown());
    }
}
