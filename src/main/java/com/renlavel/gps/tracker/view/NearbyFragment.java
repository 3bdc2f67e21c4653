/*
 * Offers the place kinds of a string-array resource as a plain list. Tapping one starts a map view
 * intent that searches for that kind around the coordinates passed to newInstance, then closes the
 * dialog.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;

/**
 * Lists kinds of places; the chosen one is searched around the vehicle's position by a map app.
 */
public class NearbyFragment extends DialogFragment {

    /**
     * The coordinates travel in the arguments Bundle, so they outlive recreation of the fragment.
     */
    public static NearbyFragment newInstance(double lat, double lng) {
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] places = getResources().getStringArray(R.array.nearby_places);
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, places));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // For example, lat 12.5, lng 77.25 and "Fuel station" give
            // geo:12.5,77.25?q=Fuel%20station; encoding keeps spaces and reserved characters out
            // of the URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + getArguments().getDouble("lat") + ","
                    + getArguments().getDouble("lng") + "?q=" + Uri.encode(places[position]))));
            dismiss();
        });
        return list;
    }
}
