package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the vehicle_driver_item row. driverItem is the row itself, so there is no
 * separate root field.
 */
public final class VehicleDriverItemBinding {
  public final TextView callButton;

  public final LinearLayout driverItem;

  public final TextView driverNameText;

  private VehicleDriverItemBinding(LinearLayout driverItem, TextView callButton,
      TextView driverNameText) {
    this.callButton = callButton;
    this.driverItem = driverItem;
    this.driverNameText = driverNameText;
  }

  public static VehicleDriverItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_call;
      TextView callButton = rootView.findViewById(id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView driverNameText = rootView.findViewById(id);
      if (driverNameText == null) {
        break missingId;
      }

      // The root is used as driverItem without a lookup, so it must be a LinearLayout.
      return new VehicleDriverItemBinding((LinearLayout) rootView, callButton, driverNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
