package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.SchoolService;

/** Runs each test under Robolectric against the school service stand-in, on the tests' own data. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final Path DATA = Path.of("src/test/resources/school-test.txt");
    static SchoolService service;

    @BeforeClass
    public static void serveTestData() {
        serve(DATA);
    }

    /** Starts the stand-in on this machine once a run, and points the app's main_url at it. */
    static void serve(Path data) {
        if (System.getProperty("main_url") != null) {
            return;
        }
        try {
            service = new SchoolService(0, data);
            service.start();
            System.setProperty("main_url", service.baseUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs step while the stand-in is stopped, as when the school can't be reached, then starts it again. */
    static void whileDown(Runnable step) {
        service.stop();
        try {
            step.run();
        } finally {
            try {
                service = new SchoolService(URI.create(System.getProperty("main_url")).getPort(), DATA);
                service.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** Runs the main looper, so that AsyncTask, Volley and Picasso deliver, until done holds. */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Signs in as the tests' student through MainActivity and opens the Dashboard it starts. */
    static Dashboard signIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.user, "tara");
        type(main, R.id.pass, "tara55");
        main.findViewById(R.id.submit).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, Dashboard.class);
    }

    /** Opens the screen that from started last, checking that it is of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
