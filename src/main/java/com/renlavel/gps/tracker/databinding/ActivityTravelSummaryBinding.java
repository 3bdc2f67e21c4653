/*
 * Inflates activity_travel_summary with no parent and binds six views, looked up in the order
 * ll_from, ll_to, recycler_view, toolbar, tv_from, tv_to. Each lookup must find its view. The
 * first one missing stops the binding, the views already found are dropped, and a
 * NullPointerException naming the missing resource is thrown, so a layout that lacks a view fails
 * as soon as it is bound rather than at first use.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

/**
 * View binding for the activity_travel_summary layout: the toolbar, the from and to dates and the
 * vehicle list.
 */
public final class ActivityTravelSummaryBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llFrom;

  public final LinearLayout llTo;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  public final TextView tvFrom;

  public final TextView tvTo;

  /**
   * Parameters come in the same order as the lookups in bind, so a new view must be added at the
   * same position in both.
   */
  private ActivityTravelSummaryBinding(RelativeLayout rootView, LinearLayout llFrom,
      LinearLayout llTo, RecyclerView recyclerView, Toolbar toolbar, TextView tvFrom,
      TextView tvTo) {
    this.rootView = rootView;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityTravelSummaryBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching; the caller sets getRoot() as the content view.
    return bind(inflater.inflate(R.layout.activity_travel_summary, null, false));
  }

  public static ActivityTravelSummaryBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: a null lookup breaks out to the throw, and only a complete set of views
    // returns from inside it.
    missingId: {
      id = R.id.ll_from;
      LinearLayout llFrom = rootView.findViewById(id);
      // Example: if only tv_to is missing, five lookups succeed and the sixth breaks out, so no
      // binding is returned.
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      LinearLayout llTo = rootView.findViewById(id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root throws
      // ClassCastException instead.
      return new ActivityTravelSummaryBinding((RelativeLayout) rootView, llFrom, llTo,
          recyclerView, toolbar, tvFrom, tvTo);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
