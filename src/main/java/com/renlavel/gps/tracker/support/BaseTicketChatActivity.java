/*
 * Base for the ticket conversation screen. It reads the ticket id and type from the intent, picks
 * the chat adapter by type, and uses a TicketChatLoader to fetch and send messages, with load
 * results returning to onMessagesLoaded. It also acts as its own RecognitionListener, so dictated
 * speech fills the message box. The subclass must inflate binding and attach adapter after calling
 * this onCreate: binding is only assigned there, and adapter is only created here.
 */
package com.renlavel.gps.tracker.support;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.LocationPermissionHelper;
import com.renlavel.gps.tracker.databinding.ActivityTicketChatBinding;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;

class BaseTicketChatActivity extends BaseActivity implements TicketChatView, RecognitionListener {

    ActivityTicketChatBinding binding;
    ChatMessageAdapter adapter;
    TicketChatLoader presenter;

    String ticketId;
    String ticketType;
    /**
     * Created lazily on the first dictation and reused for later ones.
     */
    SpeechRecognizer recognizer;


    //Get current messages
    void loadMessages() {
        uiHelper.show();
        // Results come back through onMessagesLoaded, which hides the overlay.
        presenter.loadMessages(ticketId);
    }


    //sending chat message to server
    public void sendMessage(String message) {
        presenter.sendMessage(ticketId, message);
    }


    //Dictation: the recognizer reports to the RecognitionListener methods below
    void startSpeech() {
        // Without RECORD_AUDIO the method asks for it with request code 13 and returns, so
        // listening does not start on this call.
        if (!LocationPermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 13);
            return;
        }
        if (recognizer == null) {
            recognizer = SpeechRecognizer.createSpeechRecognizer(this);
            recognizer.setRecognitionListener(this);
        }
        // Uses the free-form language model; recognition outcomes arrive in onResults or onError.
        recognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM));
    }


    //WHen receive message
    @Override
    public void onMessagesLoaded(ApiResponseModel<TicketDetailData> ticketDetailData, ApiException exception) {
        uiHelper.hide();
        if (exception == null) {
            // The whole message list is replaced with the ticket's description entries.
            adapter.setItems(ticketDetailData.getData().getTicketDescriptionData());
            // Scrolls to the last message. Math.max keeps the target at 0 when the list is empty,
            // where the count minus one would give -1.
            binding.chatRecycler.smoothScrollToPosition(Math.max(0, adapter.getItemCount() - 1));
        } else {
            showApiError(exception);
        }
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }


    //create a activity
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ticketId = getIntent().getStringExtra(IntentKeys.TICKET_ID);
        ticketType = getIntent().getStringExtra(IntentKeys.TICKET_TYPE);
        // "support", which the answered tickets screen sends, uses SupportChatPresenter. Any other
        // value, such as "client", uses UserMessageChatAdapter, which places the user's own
        // messages on the right.
        if (ticketType.equals("support")) {
            adapter = new SupportChatPresenter(this);
        } else {
            adapter = new UserMessageChatAdapter(this);
        }
        presenter = new TicketChatLoader(this);
    }


    //create a refresh option in tool bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ticket_chat_activity_menu, menu);
        return true;
    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int errorCode) {
        // Fallback text for any code not matched below.
        String errorMessage = "Didn't understand, please try again.";
        switch (errorCode) {
            case SpeechRecognizer.ERROR_AUDIO:
                errorMessage = "Audio recording error";
                break;
            case SpeechRecognizer.ERROR_CLIENT:
                errorMessage = "Client side error";
                break;
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                errorMessage = "Insufficient permissions";
                break;
            case SpeechRecognizer.ERROR_NETWORK:
                errorMessage = "Network error";
                break;
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                errorMessage = "Network timeout";
                break;
            case SpeechRecognizer.ERROR_NO_MATCH:
                errorMessage = "No match";
                break;
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                errorMessage = "RecognitionService busy";
                break;
            case SpeechRecognizer.ERROR_SERVER:
                errorMessage = "error from server";
                break;
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                errorMessage = "No speech input";
                break;
        }
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the refresh item from the inflated menu, triggers a full
        // reload.
        loadMessages();
        return true;
    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    //receive speech
    @Override
    public void onResults(Bundle results) {
        // Each recognition candidate is appended with a trailing space; candidates "call me" and
        // "call be" give the input "call me call be ".
        ArrayList<String> matches = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        String text = "";
        for (String result : matches)
            text += result + " ";
        // Replaces whatever was already typed rather than appending to it.
        binding.messageInput.setText(text);
    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }


}
