/*
 * Builds a plain list of the user's vehicle numbers from the number-to-ouid map saved in Prefs. A
 * tap passes that row's ouid and number to the listener and closes the dialog.
 */
package com.renlavel.gps.tracker.feofence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renlavel.gps.tracker.accounts.Prefs;

import java.util.Map;
import java.util.TreeMap;

/**
 * Lists the user's vehicle numbers, from the saved vehicle map, and hands the picked one's ouid
 * and number to the listener.
 */
public class GeofenceSelectionDialog extends DialogFragment {
    /**
     * Must be set through setListener before the user taps a row.
     */
    GeofenceDialogContract.OnGeofenceSelectedListener listener;

    public static GeofenceSelectionDialog newInstance() {
        return new GeofenceSelectionDialog();
    }

    public void setListener(GeofenceDialogContract.OnGeofenceSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A TreeMap keeps the keys sorted, so the vehicle numbers appear in ascending string
        // order.
        final Map<String, String> vehicles = new Gson().fromJson(Prefs.getVehicleNamesJson(),
                new TypeToken<TreeMap<String, String>>() {
                }.getType());
        // The array fixes the order once, so a list position indexes the same number in both the
        // adapter and the click handler.
        final String[] numbers = vehicles.keySet().toArray(new String[0]);
        ListView list = new ListView(getActivity());
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, numbers));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The ouid is looked up by the tapped number and passed first, then the number itself.
            listener.onGeofenceSelected(vehicles.get(numbers[position]), numbers[position]);
            dismiss();
        });
        return list;
    }
}
