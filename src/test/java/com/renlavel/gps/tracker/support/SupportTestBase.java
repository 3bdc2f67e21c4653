package com.renlavel.gps.tracker.support;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Helpers of the ticket and driver tests: the drawer's screens, rows by their shown text, and
 * tickets of a test's own, raised as the form raises them and deleted at its end.
 */
abstract class SupportTestBase extends AppTestBase {

    /** Chooses the drawer item and returns the intent of the screen that it starts. */
    static Intent drawer(HomeActivity home, int item) {
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(item));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Logs in, opens the drawer's ticket list (raised or answered) and waits for its counts. */
    static ActivityController<RaisedAnsweredTicketsActivity> tickets(String user, String password, int item) {
        ActivityController<RaisedAnsweredTicketsActivity> screen =
                Robolectric.buildActivity(RaisedAnsweredTicketsActivity.class, drawer(home(user, password), item)).setup();
        waitFor("tickets", () -> screen.get().binding.tvAll.length() > 0);
        return screen;
    }

    static boolean busy(android.app.Activity screen) {
        return screen.findViewById(R.id.rl_progress_layout).getVisibility() == View.VISIBLE;
    }

    static List<String> counts(RaisedAnsweredTicketsActivity list) {
        return List.of(list.binding.tvAll.getText().toString(), list.binding.tvEnquire.getText().toString(),
                list.binding.tvResponse.getText().toString(), list.binding.tvComplete.getText().toString());
    }

    static View row(RaisedAnsweredTicketsActivity list, String id) {
        int at = column(list.binding.ticketDetailRecylerVeiw, R.id.tv_ticket_id).indexOf(id);
        return at < 0 ? null : list.binding.ticketDetailRecylerVeiw.getChildAt(at);
    }

    static String status(RaisedAnsweredTicketsActivity list, String id) {
        return ((TextView) row(list, id).findViewById(R.id.tv_status)).getText().toString();
    }

    /** Submits a ticket as the raise form does and returns its id, the list's newest row. */
    static String raise(RaisedAnsweredTicketsActivity list, String description) {
        TicketDetailData ticket = new TicketDetailData();
        ticket.setPhoneNo("9876500002");
        ticket.setEmail("desk@roadways.example");
        ticket.setDescription(description);
        ticket.setType("Other");
        int before = list.adapter.getItemCount();
        list.submitTicket(ticket);
        waitFor("raised", () -> list.adapter.getItemCount() > before && !busy(list));
        return list.adapter.filteredTickets.get(before).getId();
    }

    /** Deletes the ticket, as the row menu's Delete does, and waits for the list without it. */
    static void delete(RaisedAnsweredTicketsActivity list, String id) {
        list.presenter.deleteTicket(id);
        waitFor("deleted", () -> row(list, id) == null && !busy(list));
    }

    /** Taps the ticket's row and opens the chat that it starts, once the messages are shown. */
    static TicketChatActivity chat(RaisedAnsweredTicketsActivity list, String id) {
        row(list, id).performClick();
        TicketChatActivity chat = open(TicketChatActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor("messages", () -> chat.adapter.getItemCount() > 0 && !busy(chat));
        return chat;
    }

    /** Each message as shown, "R " on the right and "L " on the left. */
    static List<String> messages(TicketChatActivity chat) {
        List<String> shown = new ArrayList<>();
        ViewGroup rows = chat.binding.chatRecycler;
        for (int i = 0; i < rows.getChildCount(); i++) {
            boolean right = (((LinearLayout) rows.getChildAt(i)).getGravity() & Gravity.END) == Gravity.END;
            shown.add((right ? "R " : "L ") + ((TextView) rows.getChildAt(i).findViewById(R.id.tv_msg)).getText());
        }
        return shown;
    }

    /** Types the message, taps Send and waits for the chat to show it. */
    static void send(TicketChatActivity chat, String message) {
        int before = chat.adapter.getItemCount();
        chat.binding.messageInput.setText(message);
        chat.binding.sendButton.performClick();
        waitFor("sent", () -> chat.adapter.getItemCount() == before + 1);
    }
}
