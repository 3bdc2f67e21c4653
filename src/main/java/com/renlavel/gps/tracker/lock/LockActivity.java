/*
 * Shows one vehicle's lock state and toggles it with a button. After each toggle it reloads and
 * lists that vehicle's lock history. The state starts from the IS_LOCK extra and is kept only in
 * isLock. The screen never reads the lock state back from the server.
 */
package com.renlavel.gps.tracker.lock;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LockHistoryDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lock state of one vehicle (VEHICLE_ID, VEHICLE_NO, IS_LOCK), a button that locks or unlocks it,
 * and its lock history, one row each.
 */
public class LockActivity extends BaseActivity implements ApiResponseListener<List<LockHistoryDTO>> {
    String vehicleId;
    /**
     * Starts false when IS_LOCK is missing. It changes only inside the callback given to callThen.
     */
    boolean isLock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleId = getIntent().getStringExtra(IntentKeys.VEHICLE_ID);
        isLock = getIntent().getBooleanExtra(IntentKeys.IS_LOCK, false);
        setupRows(R.layout.activity_lock, getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        // Draws the label and button from the intent value before any request has been made.
        showState();
        // isLock is read when the click builds the LockData, before the callback flips it. So a
        // locked vehicle sends UNLOCK, an unlocked one sends LOCK, and the callback then redraws
        // the state and reloads the history to match.
        findViewById(R.id.btn_lock).setOnClickListener(v -> callThen(() -> {
            isLock = !isLock;
            showState();
            loadHistory();
        }).lockVehicle(new LockData(vehicleId, "Android", isLock ? "UNLOCK" : "LOCK")));
        // Loads the history on open. Later loads happen only after a toggle.
        loadHistory();
    }

    private void showState() {
        ((TextView) findViewById(R.id.tv_lock_state)).setText(isLock ? R.string.lock_state_locked : R.string.lock_state_unlocked);
        ((Button) findViewById(R.id.btn_lock)).setText(isLock ? R.string.unlock_action : R.string.lock_action);
    }

    private void loadHistory() {
        callFor(this).requestLockHistory(vehicleId);
    }

    @Override
    public void onApiResponse(ApiResponseModel<List<LockHistoryDTO>> response, ApiException e) {
        // Returns before reading the response when failed reports the error.
        if (failed(e)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        // One row per history entry, in the order the server sent them.
        for (LockHistoryDTO lock : response.getData()) {
            rows.add(getString(R.string.lock_history_row, lock.getAdded(), lock.getRequestType(), lock.getMedium()));
        }
        showRows(rows);
    }
}
