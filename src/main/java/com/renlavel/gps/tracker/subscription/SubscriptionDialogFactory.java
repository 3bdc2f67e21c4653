package com.renlavel.gps.tracker.subscription;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SubscriptionDataModels;
import com.renlavel.gps.tracker.view.MaintenanceDialog;

/**
 * Builds the subscription notice from the JSON of the whole subscription reply: one line per
 * entry, vehicle number and due date.
 */
public class SubscriptionDialogFactory {

    public static MaintenanceDialog newInstance(String json) {
        ApiResponseModel<?> response = new Gson().fromJson(json, ApiResponseModel.class);
        StringBuilder message = new StringBuilder();
        for (SubscriptionDataModels entry : response.getSubscriptionDataModels()) {
            message.append(entry.getVehicleNo()).append(": ").append(entry.getDueDate()).append('\n');
        }
        return MaintenanceDialog.newInstance(message.toString().trim());
    }
}
