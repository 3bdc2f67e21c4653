/*
 * Concrete ticket chat screen. After the base onCreate has chosen the adapter and loader, it
 * inflates the layout, wires the toolbar, send and mic controls, attaches the adapter to a
 * bottom-anchored list, and loads the messages.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.ActivityTicketChatBinding;

public class TicketChatActivity extends BaseTicketChatActivity implements View.OnClickListener {

    //Set click listeners
    private void setClickListeners() {
        binding.sendButton.setOnClickListener(this);
        binding.sendIcon.setOnClickListener(this);
    }

    //Setting up toolbar
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.chat));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //Send message
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_send:
                // The trimmed text goes to the loader, and the input is cleared right after the
                // call.
                sendMessage(binding.messageInput.getText().toString().trim());
                binding.messageInput.setText("");
                break;
            case R.id.iv_mic:
                // Dictation only puts recognized text in the input; sending it still needs the
                // send control.
                startSpeech();
                break;
        }
    }

    //create activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTicketChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        setClickListeners();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacks rows from the bottom, so the newest messages sit next to the input.
        layoutManager.setStackFromEnd(true);
        binding.chatRecycler.setLayoutManager(layoutManager);
        // adapter exists here only because super.onCreate ran first.
        binding.chatRecycler.setAdapter(adapter);
        loadMessages();
    }
}
