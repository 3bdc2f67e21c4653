/*
 * Collects the user filter panel's six views, so the fragment can wire search, select-all, the
 * checklist and apply without repeated lookups. Unlike the bindings with a root field, it keeps no
 * reference to the root and has no getRoot or inflate. The fragment must therefore inflate the
 * layout, keep the root view itself and pass it to bind. Lookups run in alphabetical field order,
 * and only the first missing id is reported.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

/**
 * View binding for the fragment_user_info layout: search box, select-all box and label, the
 * checklist, the keep-filter box and the apply button. Every view it looks up must exist, or bind
 * throws.
 */
public final class FragmentUserInfoBinding {
  public final Button applyButton;

  public final RecyclerView recyclerView;

  public final CheckBox saveFilterCheckBox;

  public final EditText searchInput;

  public final CheckBox selectAllCheckBox;

  public final TextView selectAllText;

  private FragmentUserInfoBinding(Button applyButton, RecyclerView recyclerView,
      CheckBox saveFilterCheckBox, EditText searchInput, CheckBox selectAllCheckBox,
      TextView selectAllText) {
    this.applyButton = applyButton;
    this.recyclerView = recyclerView;
    this.saveFilterCheckBox = saveFilterCheckBox;
    this.searchInput = searchInput;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllText = selectAllText;
  }

  /**
   * rootView is only searched, never cast, so any root type works as long as all six ids exist
   * somewhere in its subtree. That includes the root itself, since findViewById checks the view it
   * is called on first.
   */
  public static FragmentUserInfoBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.apply_button;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_filter_check_box;
      CheckBox saveFilterCheckBox = rootView.findViewById(id);
      if (saveFilterCheckBox == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = rootView.findViewById(id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = rootView.findViewById(id);
      if (selectAllText == null) {
        break missingId;
      }

      // Each found view goes to the constructor in parameter order, which differs from the lookup
      // names only in being the same alphabetical order. A new view must be added to both the
      // lookup chain and this call.
      return new FragmentUserInfoBinding(applyButton, recyclerView, saveFilterCheckBox,
          searchInput, selectAllCheckBox, selectAllText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
