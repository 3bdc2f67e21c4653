/*
 * Wraps an inflated login form so callers reach its two buttons, remember box and two text inputs
 * through typed fields instead of repeated lookups. inflate builds the view tree from the layout
 * and hands it to bind. bind finds each view in turn, stops at the first absent one and throws
 * with that id's resource name. A binding therefore exists only when all five views were found,
 * and none of its fields is null.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.tbtrack.gps.R;

/**
 * View binding for the login_layout layout. Every view it looks up must exist, or bind throws.
 */
public final class LoginLayoutBinding {
  private final RelativeLayout rootView;

  public final EditText passwordInput;

  public final CheckBox rememberCheckBox;

  public final Button showButton;

  public final Button submitButton;

  public final AutoCompleteTextView usernameInput;

  /**
   * Arguments follow the lookup order in bind, not the field order. showButton and submitButton
   * share a type, so swapping them still compiles but wires each field to the other button.
   */
  private LoginLayoutBinding(RelativeLayout rootView, Button showButton, Button submitButton,
      EditText passwordInput, CheckBox rememberCheckBox, AutoCompleteTextView usernameInput) {
    this.rootView = rootView;
    this.passwordInput = passwordInput;
    this.rememberCheckBox = rememberCheckBox;
    this.showButton = showButton;
    this.submitButton = submitButton;
    this.usernameInput = usernameInput;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LoginLayoutBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the returned root detached, so the caller must
    // add getRoot() to a window or container itself.
    return bind(inflater.inflate(R.layout.login_layout, null, false));
  }

  public static LoginLayoutBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_show;
      Button showButton = rootView.findViewById(id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.remember_check_box;
      CheckBox rememberCheckBox = rootView.findViewById(id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = R.id.username_input;
      AutoCompleteTextView usernameInput = rootView.findViewById(id);
      if (usernameInput == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded and throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new LoginLayoutBinding((RelativeLayout) rootView, showButton, submitButton,
          passwordInput, rememberCheckBox, usernameInput);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
