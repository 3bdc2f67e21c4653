/*
 * Lists the documents kept for one vehicle as text rows. onCreate sets up the row screen titled
 * with VEHICLE_NO and requests the vault for VEHICLE_ID. onApiResponse turns each entry of the
 * returned documents map into one row.
 */
package com.renlavel.gps.tracker.vault;

import android.os.Bundle;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Vault;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The documents kept for one vehicle (VEHICLE_ID, VEHICLE_NO), one "name: value" row each.
 */
public class VaultActivity extends BaseActivity implements ApiResponseListener<Vault> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRows(R.layout.activity_rows, getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        // Only VEHICLE_ID is sent to the server; VEHICLE_NO serves just as the title.
        callFor(this).requestVault(getIntent().getStringExtra(IntentKeys.VEHICLE_ID));
    }

    @Override
    public void onApiResponse(ApiResponseModel<Vault> response, ApiException e) {
        // When failed(e) is true the handler stops here, so response is not read.
        if (failed(e)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        // Rows follow the map's own iteration order.
        for (Map.Entry<String, String> document : response.getData().getDocuments().entrySet()) {
            // row_pair is filled with the document's key and then its value.
            rows.add(getString(R.string.row_pair, document.getKey(), document.getValue()));
        }
        showRows(rows);
    }
}
