/*
 * Holds typed references to the views of the support screen layout: inflate creates the layout,
 * and bind looks up each required view by id, failing with a NullPointerException that names the
 * first one missing. Views are found once and kept in final fields, so callers reach them without
 * repeated lookups.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

public final class ActivitySupportBinding {
  private final RelativeLayout rootView;

  public final LinearLayout btnAll;

  public final LinearLayout btnComplete;

  public final LinearLayout btnEnquire;

  public final TextView btnRaiseTicket;

  public final LinearLayout btnResponse;

  public final Toolbar myToolbar;

  public final RecyclerView ticketDetailRecylerVeiw;

  public final TextView tvAll;

  public final TextView tvComplete;

  public final TextView tvEnquire;

  public final TextView tvResponse;

  /**
   * lnlTabs is required and passed in but not stored, so only its presence is enforced.
   */
  private ActivitySupportBinding(RelativeLayout rootView, LinearLayout btnAll,
      LinearLayout btnComplete, LinearLayout btnEnquire,
      TextView btnRaiseTicket, LinearLayout btnResponse,
      LinearLayout lnlTabs, Toolbar myToolbar,
      RecyclerView ticketDetailRecylerVeiw, TextView tvAll,
      TextView tvComplete, TextView tvEnquire, TextView tvResponse) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnComplete = btnComplete;
    this.btnEnquire = btnEnquire;
    this.btnRaiseTicket = btnRaiseTicket;
    this.btnResponse = btnResponse;
    this.myToolbar = myToolbar;
    this.ticketDetailRecylerVeiw = ticketDetailRecylerVeiw;
    this.tvAll = tvAll;
    this.tvComplete = tvComplete;
    this.tvEnquire = tvEnquire;
    this.tvResponse = tvResponse;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout parameters of the root tag are not resolved against
   * any container.
   */
  public static ActivitySupportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated layout as the root
    // that bind receives; attaching during inflation would return the parent instead.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout because it is cast at the end; any other root type fails
   * with ClassCastException after all lookups succeed.
   */
  public static ActivitySupportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path with
    // id still holding the failed lookup; for example, if btn_enquire is absent, btnAll and
    // btnComplete are found, id is R.id.btn_enquire, and the message names that entry.
    missingId: {
      id = R.id.btn_all;
      LinearLayout btnAll = rootView.findViewById(id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      LinearLayout btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btn_enquire;
      LinearLayout btnEnquire = rootView.findViewById(id);
      if (btnEnquire == null) {
        break missingId;
      }

      id = R.id.btn_raise_ticket;
      TextView btnRaiseTicket = rootView.findViewById(id);
      if (btnRaiseTicket == null) {
        break missingId;
      }

      id = R.id.btn_response;
      LinearLayout btnResponse = rootView.findViewById(id);
      if (btnResponse == null) {
        break missingId;
      }

      id = R.id.lnl_tabs;
      LinearLayout lnlTabs = rootView.findViewById(id);
      if (lnlTabs == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = rootView.findViewById(id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.ticketDetail_recyler_veiw;
      RecyclerView ticketDetailRecylerVeiw = rootView.findViewById(id);
      if (ticketDetailRecylerVeiw == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_enquire;
      TextView tvEnquire = rootView.findViewById(id);
      if (tvEnquire == null) {
        break missingId;
      }

      id = R.id.tv_response;
      TextView tvResponse = rootView.findViewById(id);
      if (tvResponse == null) {
        break missingId;
      }

      return new ActivitySupportBinding((RelativeLayout) rootView, btnAll, btnComplete, btnEnquire,
          btnRaiseTicket, btnResponse, lnlTabs, myToolbar, ticketDetailRecylerVeiw, tvAll,
          tvComplete, tvEnquire, tvResponse);
    }
    // getResourceName turns the integer id into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
