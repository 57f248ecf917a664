/*
 * Signs in, opens the circulars list from Dashboard and waits for its rows. It then checks the row
 * count and the second row's number, subject and date. Clicking that row must open CircularDetails
 * showing the same subject and date, plus the detail text, the signer and the student's greeting.
 */
package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

public class CircularTest extends AppTest {

    @Test
    public void listsTheClassCircularsAndOpensOne() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.circular).performClick();
        Circular circular = next(dashboard, Circular.class);
        ListView list = circular.findViewById(R.id.cir_list);
        until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View second = list.getAdapter().getView(1, null, list);
        // Row numbers are one-based with a trailing dot, so position 1 shows "2.".
        assertEquals("2.", text(second, R.id.no));
        assertEquals("Photo day", text(second, R.id.cir_sub));
        assertEquals("2026-12-08", text(second, R.id.cir_date));

        // A null view still makes the list's item listener run for position 1.
        list.performItemClick(null, 1, 1);
        CircularDetails details = next(circular, CircularDetails.class);
        assertEquals("Welcome Tara", text(details, R.id.loginname));
        assertEquals("Photo day", text(details, R.id.heading));
        assertEquals("2026-12-08", text(details, R.id.datetxt));
        assertEquals("Wear the school uniform.", text(details, R.id.detailtxt));
        assertEquals("Class teacher", text(details, R.id.princi));
    }
}
