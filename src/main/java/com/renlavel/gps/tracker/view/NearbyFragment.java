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

    public static NearbyFragment newInstance(double lat, double lng) {
        Bundle args = new Bundle();
        args.putDouble("lat", lat);
        args.putDouble("lng", lng);
        NearbyFragment fragment = new NearbyFragment();
        fragment.v1(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] places = T().getStringArray(R.array.nearby_places);
        ListView list = new ListView(G());
        list.setAdapter(new ArrayAdapter<>(G(), android.R.layout.simple_list_item_1, places));
        list.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + E().getDouble("lat") + ","
                    + E().getDouble("lng") + "?q=" + Uri.encode(places[position]))));
            H1();
        });
        return list;
    }
}
