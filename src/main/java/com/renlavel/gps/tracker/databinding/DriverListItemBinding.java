package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the driver_list_item row. itemLayout is the row itself, so there is no
 * separate root field.
 */
public final class DriverListItemBinding {
  public final TextView callButton;

  public final TextView driverNameText;

  public final LinearLayout itemLayout;

  public final TextView vehicleNoText;

  private DriverListItemBinding(LinearLayout itemLayout, TextView callButton,
      TextView driverNameText, TextView vehicleNoText) {
    this.callButton = callButton;
    this.driverNameText = driverNameText;
    this.itemLayout = itemLayout;
    this.vehicleNoText = vehicleNoText;
  }

  public static DriverListItemBinding bind(View rootView) {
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

      id = R.id.tv_vehicle_no;
      TextView vehicleNoText = rootView.findViewById(id);
      if (vehicleNoText == null) {
        break missingId;
      }

      // The root is used as itemLayout without a lookup, so it must be a LinearLayout.
      return new DriverListItemBinding((LinearLayout) rootView, callButton, driverNameText,
          vehicleNoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
