/*
 * Hosts a CheckableListAdapter in a RecyclerView, with a select-all checkbox and label above it.
 * Data arrives through two overrides: a key-to-value map, or a set of items with a preselected
 * subset. Each override loads the adapter, attaches it and redraws. The adapter reports back
 * through onSelectionChanged, which keeps the select-all box in step with the rows, while the
 * SelectAllListener attached in onViewCreated handles taps on the select-all controls.
 */
package com.renlavel.gps.tracker.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.FragmentUserInfoBinding;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class FilterFragment extends BaseFilterFragment {



    /**
     * Stores the activity name in the arguments bundle under the "activity" key.
     */
    public static FilterFragment newInstance(String activity) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putString("activity", activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void populateFromMap(Map<String, String> map) {
        adapter.setValueMap(map);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    void populateFromSet(Set<String> items, Set<String> selectedSet, boolean isFilterCheckboxSelected) {
        boolean isAllSelected;
        if (selectedSet != null && selectedSet.containsAll(items)) {
            binding.selectAllCheckBox.setChecked(true);
            isAllSelected = true;
        } else {
            binding.selectAllCheckBox.setChecked(false);
            isAllSelected = false;
        }
        adapter.setItems(items, selectedSet, isAllSelected);
        binding.recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        SelectAllListener selectAllListener = new SelectAllListener(binding.selectAllCheckBox, binding.selectAllText);
        binding.selectAllText.setOnClickListener(selectAllListener);
        binding.selectAllCheckBox.setOnCheckedChangeListener(selectAllListener);

    }

    @Override
    public void onSelectionChanged(boolean isAllSelected) {
        // selectAllActive is off while setChecked below fires the SelectAllListener attached in
        // onViewCreated (only when the state actually changes), so the rows are left as they are.
        selectAllActive = false;
        if (isAllSelected) {
            binding.selectAllCheckBox.setChecked(true);
        }else {
            binding.selectAllCheckBox.setChecked(false);
        }
        selectAllActive = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getString("activity");
        // The adapter starts with an empty list and this fragment as its callback, so a populate
        // call must supply data before anything shows.
        adapter = new CheckableListAdapter(this.getContext(), new ArrayList<>());
        adapter.setCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_info, container, false);
        binding = FragmentUserInfoBinding.bind(view);
        return view;
    }
}
