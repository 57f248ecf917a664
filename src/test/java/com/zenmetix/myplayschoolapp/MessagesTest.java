package com.zenmetix.myplayschoolapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MessagesTest extends AppTest {

    private static Messages open(Dashboard dashboard) {
        dashboard.findViewById(R.id.messages).performClick();
        return next(dashboard, Messages.class);
    }

    private static <T extends Fragment> T tab(Messages messages, Class<T> type) {
        until(() -> fragment(messages, type) != null && fragment(messages, type).getView() != null);
        return fragment(messages, type);
    }

    private static <T extends Fragment> T fragment(Messages messages, Class<T> type) {
        for (Fragment f : messages.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The texts a tab's list shows, once its rows have arrived. */
    private static List<String> rows(Fragment tab) {
        ListView list = tab.getView().findViewById(R.id.sent);
        until(() -> list.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            shown.add(text(list.getAdapter().getView(k, null, list), R.id.sender));
        }
        return shown;
    }

    @Test
    public void inboxAndSentListTheStudentsMessagesAndOpenThem() {
        Messages messages = open(signIn());
        TabFragment1 inbox = tab(messages, TabFragment1.class);
        assertEquals(List.of("The bus leaves at 8 sharp."), rows(inbox));
        ((ListView) inbox.getView().findViewById(R.id.sent)).performItemClick(null, 0, 0);
        FullMessage message = next(messages, FullMessage.class);
        assertEquals("Welcome Tara", text(message, R.id.loginname));
        assertEquals("The bus leaves at 8 sharp.", text(message, R.id.msgtext));
        assertEquals("2026-12-01", text(message, R.id.date));

        // going to the last tab and back must not load the inbox twice
        ViewPager pager = messages.findViewById(R.id.pager);
        pager.setCurrentItem(2, false);
        until(() -> fragment(messages, TabFragment3.class) != null);
        pager.setCurrentItem(0, false);
        assertEquals(1, rows(tab(messages, TabFragment1.class)).size());

        TabFragment2 sent = tab(messages, TabFragment2.class);
        assertTrue(rows(sent).contains("Tara has a cold today."));
        ((ListView) sent.getView().findViewById(R.id.sent)).performItemClick(null, 0, 0);
        assertEquals("Tara has a cold today.", text(next(messages, FullInboxMessage.class), R.id.msgtext));
    }

    @Test
    public void newMessageIsCheckedSentAndThenListedUnderSent() {
        Dashboard dashboard = signIn();
        Messages messages = open(dashboard);
        ((ViewPager) messages.findViewById(R.id.pager)).setCurrentItem(2);
        TabFragment3 compose = tab(messages, TabFragment3.class);
        compose.send.performClick();
        assertEquals("Please Enter Subject", ShadowToast.getTextOfLatestToast());
        compose.subject.setText("Party");
        compose.send.performClick();
        assertEquals("Please Enter message", ShadowToast.getTextOfLatestToast());
        compose.msg_content.setText("Can Tara bring cake & juice?");
        ShadowToast.reset();
        compose.send.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Message Send", ShadowToast.getTextOfLatestToast());
        assertEquals("", compose.subject.getText().toString());
        assertEquals("", compose.msg_content.getText().toString());

        Messages again = open(dashboard);
        assertTrue(rows(tab(again, TabFragment2.class)).contains("Can Tara bring cake & juice?"));

        // after a send that went through, one that can't reach the school is not told as sent
        compose.subject.setText("Party");
        compose.msg_content.setText("Still on?");
        whileDown(() -> {
            ShadowToast.reset();
            compose.send.performClick();
            until(() -> ShadowToast.getLatestToast() != null);
        });
        assertEquals("Message does not Sent", ShadowToast.getTextOfLatestToast());
        assertEquals("Still on?", compose.msg_content.getText().toString());
    }
}
