package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.databinding.FragmentUserInfoBinding;

import java.util.Map;
import java.util.Set;

/**
 * Vehicle filter: lists the saved vehicles (number shown, id selected) with a search box and a
 * select-all box, and on apply saves the checked ids, and whether to keep them, in Prefs, where
 * the lists and reports read them.
 */
public abstract class BaseFilterFragment extends Fragment implements CheckableListAdapter.SelectionCallback {
    CheckableListAdapter adapter;
    FragmentUserInfoBinding binding;
    /**
     * False while the select-all box is set to match the rows, so that change does not reach the
     * adapter; true for the user's own changes.
     */
    boolean selectAllActive = true;

    abstract void populateFromMap(Map<String, String> map);

    abstract void populateFromSet(Set<String> items, Set<String> selected, boolean isFilterCheckboxSelected);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateFromMap(new Gson().fromJson(Prefs.getVehicleMapJson(), new TypeToken<Map<String, String>>() {
        }.getType()));
        // Set before the select-all listener is attached, so the rows keep their selection.
        binding.selectAllCheckBox.setChecked(adapter.isAllSelected());
        binding.saveFilterCheckBox.setChecked(Prefs.isFilterSaved());
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.applyButton.setOnClickListener(v -> {
            Prefs.saveSelection(adapter.getSelectedItems(), binding.saveFilterCheckBox.isChecked());
            getActivity().finish();
        });
    }

    /**
     * Tapping the label toggles the box; a change the user makes selects or clears every row.
     */
    class SelectAllListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private final CheckBox checkBox;

        SelectAllListener(CheckBox checkBox, TextView label) {
            this.checkBox = checkBox;
        }

        @Override
        public void onClick(View view) {
            checkBox.toggle();
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (selectAllActive) {
                adapter.setAllSelected(isChecked);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
