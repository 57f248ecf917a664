/*
 * Checks the activities section from sign-in onward. It opens the activities screen from
 * Dashboard, then each of five category images, each of which starts its own list screen class.
 * The tests check that each category lists only its own items, and that the status colour and the
 * result link depend on the exact status text. They also check that the result link leads to a
 * ranked list with photos, and that a list that cannot reach the service shows a failure toast.
 */
package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ActivitiesTest extends AppTest {

    /**
     * Each call signs in again from a fresh MainActivity, so tests do not share screens.
     */
    private Activities activities() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.activities).performClick();
        return next(dashboard, Activities.class);
    }

    /** Opens a category's list and waits for its rows. */
    private ListView category(Activities activities, int image, Class<? extends Activity> screen) {
        activities.findViewById(image).performClick();
        ListView list = next(activities, screen).findViewById(R.id.actlist);
        // The list gets its adapter only after the network reply is delivered on the main looper,
        // which until keeps running.
        until(() -> list.getAdapter() != null);
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        // Rows are built straight from the adapter, so the result does not depend on which rows
        // the ListView itself has laid out.
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            names.add(text(row(list, k), R.id.name1));
        }
        return names;
    }

    private static View row(ListView list, int position) {
        // Passing a null convertView makes the adapter build a new row view on each call.
        return list.getAdapter().getView(position, null, list);
    }

    private static int statusColour(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.statustxt)).getCurrentTextColor();
    }

    @Test
    public void eachCategoryListsOnlyItsOwnActivities() {
        Activities activities = activities();
        // Each image opens a different list screen class, and each expected list holds only that
        // category's items.
        assertEquals(List.of("Bubble play", "Puppet show"), names(category(activities, R.id.imgplaygrp, ActivityDetail.class)));
        assertEquals(List.of("Leaf collage"), names(category(activities, R.id.imgnursery, NurseryActDetail.class)));
        assertEquals(List.of("Drumming"), names(category(activities, R.id.imgjunior, JuniorActDetail.class)));
        assertEquals(List.of("Kite making"), names(category(activities, R.id.imgsenior, SeniorActDetails.class)));
        assertEquals(List.of("Snowman craft"), names(category(activities, R.id.imgwinter, WinterCamp.class)));
    }

    @Test
    public void onlyPendingShowsRedWithNoResultLink() {
        Activities activities = activities();
        ListView playGroup = category(activities, R.id.imgplaygrp, ActivityDetail.class);
        // Position 0 has a non-pending status and gets #228B22. Position 1 is pending and gets
        // #eb361e.
        assertEquals(Color.parseColor("#228B22"), statusColour(playGroup, 0));
        assertEquals(Color.parseColor("#eb361e"), statusColour(playGroup, 1));

        Activity list = (Activity) playGroup.getContext();
        // A null view still makes the list's item click listener fire for position 1.
        playGroup.performItemClick(null, 1, 1);
        ActivityDscription pending = next(list, ActivityDscription.class);
        assertEquals("Puppet show", text(pending, R.id.subject));
        assertEquals("PG-1", text(pending, R.id.classtxt));
        assertEquals("2026-12-30", text(pending, R.id.datetxt));
        assertEquals("A show by the teachers.", text(pending, R.id.detailtxt));
        assertEquals("pending", text(pending, R.id.result));
        // A pending item shows its status text where the link would be, and the field has no click
        // listener.
        assertFalse(pending.findViewById(R.id.result).hasOnClickListeners());

        // any status but the exact "pending" offers the results, "Done" among them
        ListView nursery = category(activities, R.id.imgnursery, NurseryActDetail.class);
        assertEquals(Color.parseColor("#228B22"), statusColour(nursery, 0));
        nursery.performItemClick(null, 0, 0);
        // The list's context is the list screen activity, so the description screen is the next
        // activity that screen started.
        ActivityDscription done = next((Activity) nursery.getContext(), ActivityDscription.class);
        assertEquals("Click Here To See Result", text(done, R.id.result));
    }

    @Test
    public void resultLinkListsThatActivitysRanks() {
        ListView playGroup = category(activities(), R.id.imgplaygrp, ActivityDetail.class);
        playGroup.performItemClick(null, 0, 0);
        ActivityDscription description = next((Activity) playGroup.getContext(), ActivityDscription.class);
        description.findViewById(R.id.result).performClick();
        ActivityResult result = next(description, ActivityResult.class);
        ListView ranks = result.findViewById(R.id.list_item);
        until(() -> ranks.getAdapter() != null);
        ListAdapter rows = ranks.getAdapter();
        assertEquals(2, rows.getCount());
        View first = rows.getView(0, null, ranks);
        assertEquals("1", text(first, R.id.rank));
        assertEquals("Tara Joshi", text(first, R.id.rankname1));
        assertEquals("Kabir Rao", text(rows.getView(1, null, ranks), R.id.rankname1));
        ImageView photo = first.findViewById(R.id.img1);
        // Waiting for a drawable shows that the photo URL in the first rank row actually loads.
        until(() -> photo.getDrawable() != null);
    }

    @Test
    public void aListThatCannotLoadSaysSo() {
        Activities activities = activities();
        // whileDown stops the service only while the winter list opens, then starts it again on
        // the same port, so later tests still reach it.
        whileDown(() -> category(activities, R.id.imgwinter, WinterCamp.class));
        // The toast is checked after the step returns, by which point the failed load has been
        // handled.
        assertEquals("Loading Failed.! Please try again.!", ShadowToast.getTextOfLatestToast());
    }
}
