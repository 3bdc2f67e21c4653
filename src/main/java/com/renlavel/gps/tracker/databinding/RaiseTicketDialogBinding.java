/*
 * Binds the ticket dialog's views from a root the caller has already inflated, since there is no
 * inflate method here. bind looks up six views in a fixed order and leaves the labeled block at
 * the first one that is absent, reporting that id by resource name. Otherwise it returns a binding
 * whose fields all hold found views.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.tbtrack.gps.R;

/**
 * View binding for the raise_ticket_dialog_layout layout: the type, profile, mobile and email
 * pickers, the description and the submit button. Every view it looks up must exist, or bind
 * throws.
 */
public final class RaiseTicketDialogBinding {
  private final RelativeLayout rootView;

  public final EditText descriptionInput;

  public final Spinner emailSpinner;

  public final Spinner mobileSpinner;

  public final Spinner profileSpinner;

  public final Button submitButton;

  public final Spinner typeSpinner;

  /**
   * Parameters follow the lookup order in bind. Four of them are Spinners, so passing them in the
   * wrong order compiles but swaps which picker each field refers to.
   */
  private RaiseTicketDialogBinding(RelativeLayout rootView, Button submitButton,
      Spinner emailSpinner, EditText descriptionInput, Spinner mobileSpinner,
      Spinner profileSpinner, Spinner typeSpinner) {
    this.rootView = rootView;
    this.descriptionInput = descriptionInput;
    this.emailSpinner = emailSpinner;
    this.mobileSpinner = mobileSpinner;
    this.profileSpinner = profileSpinner;
    this.submitButton = submitButton;
    this.typeSpinner = typeSpinner;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RaiseTicketDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.email_spinner;
      Spinner emailSpinner = rootView.findViewById(id);
      if (emailSpinner == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.mobile_spinner;
      Spinner mobileSpinner = rootView.findViewById(id);
      if (mobileSpinner == null) {
        break missingId;
      }

      id = R.id.profile_spinner;
      Spinner profileSpinner = rootView.findViewById(id);
      if (profileSpinner == null) {
        break missingId;
      }

      id = R.id.type_spinner;
      Spinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      // Every lookup above succeeded when this line runs, and the cast assumes the dialog root is
      // a RelativeLayout, throwing ClassCastException otherwise.
      return new RaiseTicketDialogBinding((RelativeLayout) rootView, submitButton, emailSpinner,
          descriptionInput, mobileSpinner, profileSpinner, typeSpinner);
    }
    // Reached only through a break, so id holds the view that was not found. getResourceName turns
    // it into a readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
