/*
 * Signs in, opens the holidays list from Dashboard and waits for its rows. It then checks that
 * there are two rows, and checks the second row's name, date and weekday.
 */
package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class HolidaysTest extends AppTest {

    @Test
    public void listsOneRowPerHoliday() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.holidays).performClick();
        ListView list = next(dashboard, Holidays.class).findViewById(R.id.list);
        // The adapter appears only after the network reply is delivered on the main looper, which
        // until keeps running.
        until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Makar Sankranti", text(row, R.id.holidayname));
        assertEquals("2027-01-14", text(row, R.id.holidate));
        assertEquals("Thursday", text(row, R.id.day));
    }
}
