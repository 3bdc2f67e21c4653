/*
 * Concrete ticket list screen. It sets up the toolbar, filter buttons and ticket list, then loads
 * tickets through the base class. Filter buttons ask the adapter to show one status, and the raise
 * button opens RaiseTicketFragment, whose submission returns here via submitTicket. Row actions
 * from the adapter (open, delete, close, reopen) come back through TicketActionListener. Each
 * action sends a presenter request whose result reloads the list, after which updateTicketCounts
 * rewrites the four counters.
 */
package com.renlavel.gps.tracker.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.databinding.ActivitySupportBinding;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.listener.TicketActionListener;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.List;

public class RaisedAnsweredTicketsActivity extends BaseTicketActivity implements TicketActionListener, View.OnClickListener {

    ActivitySupportBinding binding;

    /*
            Set Click Listeners
     */
    private void setClickListeners() {
        binding.btnAll.setOnClickListener(this);
        binding.btnEnquire.setOnClickListener(this);
        binding.btnResponse.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        binding.btnRaiseTicket.setOnClickListener(this);
    }

    /*
        Setting up toolbar
     */
    private void setupToolbar() {
        setSupportActionBar(binding.myToolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.tickets));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.myToolbar.setNavigationIcon(R.drawable.back_action);
        binding.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
        Raising new ticket
     */
    private void openRaiseTicketDialog() {
        RaiseTicketFragment dialog = RaiseTicketFragment.newInstance();
        // The dialog takes this activity as its TicketSubmitListener when attached, so
        // submitTicket in the base class receives the ticket.
        dialog.show(getSupportFragmentManager(), "raise ticket");
    }

    /*
        Open ticket details
     */
    @Override
    public void openChat(TicketDetailData data) {
        Intent intent = new Intent(this, TicketChatActivity.class);
        // The chat screen reads this type: raised tickets open as "client" and answered ones as
        // "support", which selects the chat adapter there.
        if (ticketType.equals("raisedtickets")) {
            intent.putExtra(IntentKeys.TICKET_TYPE, "client");
        } else {
            intent.putExtra(IntentKeys.TICKET_TYPE, "support");
        }
        intent.putExtra(IntentKeys.TICKET_ID, data.getId());
        startActivity(intent);
    }

    @Override
    void updateTicketCounts(List<TicketDetailData> tickets) {
        // A null list leaves the counters untouched.
        if (tickets != null) {
            // Example: statuses pending, answered, closed, closed give all 4, enquire 1, response
            // 1 and complete 2. A status that maps to none of the three cases counts only toward
            // all.
            int all = tickets.size();
            int pending = 0;
            int complete = 0;
            int answered = 0;
            for (TicketDetailData t : tickets) {
                switch (TicketStatus.getStatus(t.getStatus())) {
                    case PENDING:
                        pending = pending + 1;
                        break;
                    case ANSWERED:
                        answered = answered + 1;
                        break;
                    case CLOSED:
                        complete = complete + 1;
                        break;
                }
            }
            // The "" + turns each count into a string, because setText with an int is read as a
            // resource id.
            binding.tvAll.setText("" + all);
            binding.tvEnquire.setText("" + pending);
            binding.tvResponse.setText("" + answered);
            binding.tvComplete.setText("" + complete);
        }
    }

    //to delete ticket
    @Override
    public void deleteTicket(TicketDetailData data) {
        uiHelper.show();
        // The result arrives in onDeleteResult, which reloads on success.
        presenter.deleteTicket(data.getId());
    }

    /*    Close ticket   */
    @Override
    public void closeTicket(TicketDetailData data) {
        uiHelper.show();
        presenter.closeTicket(data.getId());
    }

    //OnClickLister for tickets filtering
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all:
                // Filters work on the last loaded list. Any reload through setTickets shows the
                // full list again, while the counters stay as computed.
                adapter.filterByStatus(TicketStatus.ALL);
                break;
            case R.id.btn_enquire:
                adapter.filterByStatus(TicketStatus.PENDING);
                break;
            case R.id.btn_response:
                adapter.filterByStatus(TicketStatus.ANSWERED);
                break;
            case R.id.btn_complete:
                adapter.filterByStatus(TicketStatus.CLOSED);
                break;
            case R.id.btn_raise_ticket:
                openRaiseTicketDialog();
                break;
        }
    }

    //Creating Activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already read ticketType and created the presenter, so the branch
        // below can test ticketType.
        binding = ActivitySupportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setClickListeners();

        //Decide here to show "Raised" or "Answered" tickets
        if (ticketType.equals("raisedtickets")) {
            adapter = new TicketAdapter(this);
        } else {
            adapter = new TicketAdapter(this);
            // Answered tickets use the same adapter but hide the raise button.
            binding.btnRaiseTicket.setVisibility(View.GONE);
        }
        // adapter must be set before loadTickets, because the load result calls
        // adapter.setTickets.
        adapter.setListener(this);
        binding.ticketDetailRecylerVeiw.setLayoutManager(new LinearLayoutManager(this));
        binding.ticketDetailRecylerVeiw.setAdapter(adapter);
        loadTickets(); //to load tickets
    }

    //Reopen ticket
    @Override
    public void reopenTicket(String ticketId) {
        uiHelper.show();
        // The result arrives in onReopenResult.
        presenter.reopenTicket(ticketId);
    }
}
