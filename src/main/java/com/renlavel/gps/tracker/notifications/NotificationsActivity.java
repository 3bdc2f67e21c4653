/*
 * Shows the notifications of one vehicle. onCreate reads the vehicle number and id from the
 * intent, sets up the row screen titled with the number and sends the request with this activity
 * as listener, and onApiResponse then fills the list. Each row shows the stored vehicleNo next to
 * the notification's date, message and address. When failed(e) is true the handler returns before
 * any adapter is set, so the list stays empty.
 */
package com.renlavel.gps.tracker.notifications;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.NotificationResponse;

/**
 * The notifications of one vehicle (VEHICLE_ID, VEHICLE_NO), one notification row each.
 */
public class NotificationsActivity extends BaseActivity implements ApiResponseListener<Object> {
    String vehicleNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field because every list row reads it later in getView.
        vehicleNo = getIntent().getStringExtra(IntentKeys.VEHICLE_NO);
        setupRows(R.layout.activity_rows, vehicleNo);
        callFor(this).requestNotifications(getIntent().getStringExtra(IntentKeys.VEHICLE_ID));
    }

    @Override
    public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
        if (failed(e)) {
            return;
        }
        ((ListView) findViewById(R.id.lv_rows)).setAdapter(new ArrayAdapter<NotificationResponse>(this,
                R.layout.notifications_item, response.getNotificationsData()) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // Reuses the row the ListView hands back and inflates a new one only when none is
                // given, so scrolling does not build a view per item.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.notifications_item, parent, false);
                }
                NotificationResponse item = getItem(position);
                ((TextView) row.findViewById(R.id.notification_vehicle_no)).setText(vehicleNo);
                ((TextView) row.findViewById(R.id.notification_date)).setText(item.getAdded());
                ((TextView) row.findViewById(R.id.notification_state_condition)).setText(item.getMessage());
                ((TextView) row.findViewById(R.id.notification_address)).setText(item.getAddress());
                return row;
            }
        });
    }
}
