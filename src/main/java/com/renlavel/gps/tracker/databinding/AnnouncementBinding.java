/*
 * Gathers the six views of an announcement card under a LinearLayout root, so the code showing an
 * announcement sets text, image and button handlers through fields instead of lookups. There is no
 * inflate here: the caller inflates the layout and hands the root to bind. bind resolves the ids
 * in alphabetical field order and stops at the first absent one.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the annoucement_layout layout: title, body, image, the pay and action buttons
 * and the "don't show again" box. Every view it looks up must exist, or bind throws.
 */
public final class AnnouncementBinding {
  private final LinearLayout rootView;

  public final Button actionButton;

  public final TextView bodyText;

  public final CheckBox dontShowAgainCheckBox;

  public final ImageView imageView;

  public final Button payButton;

  public final TextView titleText;

  private AnnouncementBinding(LinearLayout rootView, Button actionButton, TextView bodyText,
      CheckBox dontShowAgainCheckBox, ImageView imageView, Button payButton,
      TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.dontShowAgainCheckBox = dontShowAgainCheckBox;
    this.imageView = imageView;
    this.payButton = payButton;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if the layout has every view except pay_button, the first four lookups succeed and id
   * is left at R.id.pay_button. The break then skips title_text and the constructor, and the
   * message ends in pay_button's resource name, in the package:type/entry form getResourceName
   * returns.
   */
  public static AnnouncementBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.body_text;
      TextView bodyText = rootView.findViewById(id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.dont_show_again_check_box;
      CheckBox dontShowAgainCheckBox = rootView.findViewById(id);
      if (dontShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a LinearLayout. Another root
      // type throws ClassCastException here, after all six lookups have succeeded.
      return new AnnouncementBinding((LinearLayout) rootView, actionButton, bodyText,
          dontShowAgainCheckBox, imageView, payButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
