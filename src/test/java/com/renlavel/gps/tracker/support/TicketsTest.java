package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.tbtrack.gps.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The ticket lists of the drawer: counts, filters, raising, the row menu and copying an id. */
public class TicketsTest extends SupportTestBase {

    /** Each list counts its statuses; a tab filters the rows on the screen and leaves the counts. */
    @Test
    public void listsCountAndFilterByStatus() {
        RaisedAnsweredTicketsActivity answered = tickets("acme", "acme123", R.id.nav_ans_ticket).get();
        assertEquals(List.of("3", "1", "1", "1"), counts(answered));
        assertEquals(View.GONE, answered.binding.btnRaiseTicket.getVisibility());
        answered.binding.btnComplete.performClick();
        assertEquals(List.of("1003"), column(answered.binding.ticketDetailRecylerVeiw, R.id.tv_ticket_id));
        answered.binding.btnEnquire.performClick();
        assertEquals(List.of("1001"), column(answered.binding.ticketDetailRecylerVeiw, R.id.tv_ticket_id));
        answered.binding.btnResponse.performClick();
        assertEquals(List.of("Answered"), column(answered.binding.ticketDetailRecylerVeiw, R.id.tv_status));
        answered.binding.btnAll.performClick();
        assertEquals(List.of("Pending", "Answered", "Closed"), column(answered.binding.ticketDetailRecylerVeiw, R.id.tv_status));
        assertEquals(List.of("3", "1", "1", "1"), counts(answered));

        RaisedAnsweredTicketsActivity raised = tickets("roadways", "road123", R.id.nav_raise_ticket).get();
        assertEquals(List.of("1001", "1002"), column(raised.binding.ticketDetailRecylerVeiw, R.id.tv_ticket_id));
        assertEquals(List.of("2", "1", "1", "0"), counts(raised));
        assertEquals(View.VISIBLE, raised.binding.btnRaiseTicket.getVisibility());
    }

    /** The form wants a description, then raises the ticket with the profile's phone and email. */
    @Test
    public void raiseTicket() {
        RaisedAnsweredTicketsActivity list = tickets("roadways", "road123", R.id.nav_raise_ticket).get();
        RaiseTicketFragment form = openForm(list);
        form.binding.submitButton.performClick();
        assertEquals("Enter description", ShadowToast.getTextOfLatestToast());
        form.binding.descriptionInput.setText("Tracker offline");
        form.binding.submitButton.performClick();
        waitFor("reload", () -> list.adapter.getItemCount() == 3 && !busy(list));
        assertEquals("Ticket raised", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isAdded());
        TicketDetailData raised = list.adapter.filteredTickets.get(2);
        assertEquals(List.of("Tracker offline", "Device Issue", "9876500002", "desk@roadways.example"),
                List.of(raised.getDescription(), raised.getType(), raised.getPhoneNo(), raised.getEmail()));
        assertEquals(List.of("3", "2", "1", "0"), counts(list));
        delete(list, raised.getId());
    }

    /** A profile without an email opens the profile screen and raises nothing. */
    @Test
    public void raiseWithoutProfileEmailOpensProfile() {
        RaisedAnsweredTicketsActivity list = tickets("swift", "swift123", R.id.nav_raise_ticket).get();
        RaiseTicketFragment form = openForm(list);
        form.binding.descriptionInput.setText("New SIM");
        form.binding.submitButton.performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        assertEquals(List.of("1", "0", "0", "1"), counts(list));
    }

    /**
     * The row menu offers Close on an answered ticket, Reopen and Delete on a closed one; each
     * reloads the list, as does coming back from the chat where the ticket was answered.
     */
    @Test
    public void closeReopenAndDelete() {
        String id = raise(tickets("roadways", "road123", R.id.nav_raise_ticket).get(), "Close me");
        ActivityController<RaisedAnsweredTicketsActivity> screen = tickets("acme", "acme123", R.id.nav_ans_ticket);
        RaisedAnsweredTicketsActivity list = screen.get();
        assertEquals(View.GONE, row(list, id).findViewById(R.id.iv_menu).getVisibility());
        send(chat(list, id), "Done");
        screen.pause().stop().restart().resume();
        waitFor("reload", () -> "Answered".equals(status(list, id)) && !busy(list));
        assertEquals(List.of("Close"), pick(list, id, "Close", "Ticket closed"));
        assertEquals("Closed", status(list, id));
        assertEquals(List.of("Delete", "Reopen"), pick(list, id, "Reopen", "Ticket reopened"));
        assertEquals("Pending", status(list, id));
        // A pending row has no menu: the ticket is closed again by the call that Close makes.
        list.presenter.closeTicket(id);
        waitFor("closed", () -> "Closed".equals(status(list, id)) && !busy(list));
        pick(list, id, "Delete", "Ticket deleted");
        assertNull(row(list, id));
        assertEquals(List.of("3", "1", "1", "1"), counts(list));
    }

    /** A long press copies the row's ticket id. */
    @Test
    public void longPressCopiesTheTicketId() {
        RaisedAnsweredTicketsActivity list = tickets("acme", "acme123", R.id.nav_ans_ticket).get();
        row(list, "1002").performLongClick();
        ClipboardManager clipboard = list.getSystemService(ClipboardManager.class);
        assertEquals("1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    private static RaiseTicketFragment openForm(RaisedAnsweredTicketsActivity list) {
        list.binding.btnRaiseTicket.performClick();
        RaiseTicketFragment[] form = new RaiseTicketFragment[1];
        waitFor("profile", () -> (form[0] = (RaiseTicketFragment) list.getFragmentManager().findFragmentByTag("raise ticket")) != null
                && form[0].myProfile != null);
        return form[0];
    }

    /**
     * Opens the row's menu, picks the entry and waits for its toast and the reload; returns the
     * entries the menu offered.
     */
    private static List<String> pick(RaisedAnsweredTicketsActivity list, String id, String entry, String toast) {
        row(list, id).findViewById(R.id.iv_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        String[] titles = new String[popup.getMenu().size()];
        MenuItem chosen = null;
        for (int i = 0; i < titles.length; i++) {
            titles[i] = popup.getMenu().getItem(i).getTitle().toString();
            chosen = titles[i].equals(entry) ? popup.getMenu().getItem(i) : chosen;
        }
        ShadowToast.reset();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(chosen);
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()) && !busy(list));
        return List.of(titles);
    }
}
