/*
 * Shows a fuel list. onCreate creates a FuelListPresenter with this fragment as its ListCallback, plus a
 * FuelListAdapter. onResult hides the loader and then either loads the returned list into the
 * adapter and redraws, or shows the API error through the host activity.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.home.BaseFragment;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.List;

public class FuelListFragment extends BaseFragment implements ListCallback {
    FuelListPresenter binding;

    public FuelListAdapter adapter;

    @Override
    public void onResult(ApiResponseModel responseModel, ApiException error) {
        viewHelper.hideLoader();
        if (error == null) {

            adapter.setData((List) responseModel.data);
            adapter.notifyDataSetChanged();
        } else {
            ((BaseActivity) getActivity()).showApiError(error);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=new FuelListPresenter(this);
        adapter = new FuelListAdapter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fuel_list, container, false);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        return view;
    }

    /**
     * The load starts once the view, and with it the loader, exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.showLoader();
        binding.fetchPrices();
    }
}
