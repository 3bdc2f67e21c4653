package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;

import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** A ticket's chat, opened from its row: messages by side, sending, refreshing and dictating. */
public class TicketChatTest extends SupportTestBase {

    /** The raiser sees own messages on the right; the answerer sees them on the left. */
    @Test
    public void openChatPlacesOwnMessagesRight() {
        TicketChatActivity raiser = chat(tickets("roadways", "road123", R.id.nav_raise_ticket).get(), "1002");
        assertEquals(List.of("R Invoice for February", "L Sent to your email"), messages(raiser));
        TicketChatActivity answerer = chat(tickets("acme", "acme123", R.id.nav_ans_ticket).get(), "1002");
        assertEquals(List.of("L Invoice for February", "R Sent to your email"), messages(answerer));
    }

    /**
     * A message goes out trimmed, the box clears and the newest message is in view at the bottom
     * (the chat once scrolled to its pixel bottom as if it were a position); another open chat
     * shows it after a refresh. Once the ticket is deleted, a send shows the server's error.
     */
    @Test
    public void sendAndRefresh() {
        RaisedAnsweredTicketsActivity list = tickets("roadways", "road123", R.id.nav_raise_ticket).get();
        String id = raise(list, "Chat test");
        TicketChatActivity chat = chat(list, id);
        TicketChatActivity other = chat(list, id);
        for (int i = 1; i <= 12; i++) {
            send(chat, " Note " + i + " ");
        }
        assertEquals("R Note 12", messages(chat).get(12));
        assertEquals("", chat.binding.messageInput.getText().toString());
        ViewGroup rows = chat.binding.chatRecycler;
        waitFor("layout", () -> !rows.isLayoutRequested());
        View newest = rows.getChildAt(12);
        assertTrue(rows.getChildAt(0).getTop() < 0 && newest.getTop() >= 0 && newest.getBottom() <= rows.getHeight());
        shadowOf(other).clickMenuItem(R.id.action_refresh);
        waitFor("refresh", () -> other.adapter.getItemCount() == 13);
        assertEquals("Note 12", other.adapter.items.get(12).getMessage());
        delete(list, id);
        chat.binding.messageInput.setText("Too late");
        chat.binding.sendButton.performClick();
        waitFor("error", () -> ("Not found: " + id).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(13, chat.adapter.getItemCount());
    }

    /** The mic asks for the microphone, then speech fills the box with every candidate; an error toasts. */
    @Test
    public void dictateFillsTheMessage() {
        TicketChatActivity chat = chat(tickets("roadways", "road123", R.id.nav_raise_ticket).get(), "1001");
        chat.binding.sendIcon.performClick();
        assertArrayEquals(new String[] {Manifest.permission.RECORD_AUDIO},
                shadowOf(chat).getLastRequestedPermission().requestedPermissions);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        chat.binding.sendIcon.performClick();
        ShadowSpeechRecognizer recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("check the lock", "check the log")));
        recognizer.triggerOnResults(results);
        assertEquals("check the lock check the log ", chat.binding.messageInput.getText().toString());
        recognizer.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
        assertEquals("No match", ShadowToast.getTextOfLatestToast());
    }
}
