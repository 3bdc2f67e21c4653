/*
 * Shows a fuel list. s0 creates a FuelListPresenter with this fragment as its ListCallback, plus a
 * FuelListAdapter. onResult hides the loader and then either loads the returned list into the
 * adapter and redraws, or shows the API error through the host activity.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;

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
            ((BaseActivity) z()).showApiError(error);
        }
    }
    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        binding=new FuelListPresenter(this);
        adapter = new FuelListAdapter(G());
    }
}
