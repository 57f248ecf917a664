package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegistrationTest extends AppTest {

    private Registration open() {
        Dashboard dashboard = signIn();
        dashboard.findViewById(R.id.registration).performClick();
        return next(dashboard, Registration.class);
    }

    private static CharSequence error(Registration screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    @Test
    public void emptyFieldsAndMismatchShowErrorsAndSaveNothing() {
        Registration screen = open();
        screen.findViewById(R.id.submit).performClick();
        assertEquals("First name not entered", error(screen, R.id.studentname));
        assertEquals("Last name not entered", error(screen, R.id.parentname));
        assertEquals("Username is Required", error(screen, R.id.phone));
        assertEquals("Password not entered", error(screen, R.id.email));
        assertEquals("Please confirm password", error(screen, R.id.username));
        assertEquals("Password should be atleast of 8 charactors", error(screen, R.id.pass));

        type(screen, R.id.pass, "secret1");
        type(screen, R.id.confrm, "secret2");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Password Not matched", error(screen, R.id.confrm));
        assertNull(shadowOf(screen).getNextStartedActivity());

        // matching passwords alone do not save a form with empty fields
        type(screen, R.id.confrm, "secret1");
        screen.findViewById(R.id.submit).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void filledFormSavesTheUserAndOpensDashboard() {
        Registration screen = open();
        type(screen, R.id.studentname, "Mina");
        type(screen, R.id.parentname, "Kiran");
        type(screen, R.id.phone, "9822222222");
        type(screen, R.id.email, "kiran@mail.example");
        type(screen, R.id.username, "mina");
        type(screen, R.id.pass, "mina77");
        type(screen, R.id.confrm, "mina77");
        screen.findViewById(R.id.submit).performClick();
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        next(screen, Dashboard.class);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("login.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor saved = db.rawQuery("select USERNAME, PASSWORD from LOGIN", null);
        saved.moveToFirst();
        assertEquals(1, saved.getCount());
        assertEquals("mina", saved.getString(0));
        assertEquals("mina77", saved.getString(1));
        saved.close();
        db.close();
    }
}
