package com.renlavel.gps.tracker.vault;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.api.ApiCaller;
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
        setContentView(R.layout.activity_rows);
        setupBackToolbar(findViewById(R.id.toolbar), getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        ((ListView) findViewById(R.id.lv_rows)).setEmptyView(findViewById(R.id.tv_empty));
        uiHelper.show();
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestVault(getIntent().getStringExtra(IntentKeys.VEHICLE_ID));
    }

    @Override
    public void onApiResponse(ApiResponseModel<Vault> response, ApiException e) {
        uiHelper.hide();
        if (e != null) {
            showApiError(e);
            return;
        }
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, String> document : response.getData().getDocuments().entrySet()) {
            rows.add(getString(R.string.row_pair, document.getKey(), document.getValue()));
        }
        ((ListView) findViewById(R.id.lv_rows)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
