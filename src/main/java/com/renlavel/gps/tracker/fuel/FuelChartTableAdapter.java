package com.renlavel.gps.tracker.fuel;

import android.content.Context;

/**
 * The fuel chart's table: plain text cells like the fill and eject table. A tap on a row does
 * nothing.
 */
public class FuelChartTableAdapter extends FuelReportAdapter {
    public FuelChartTableAdapter(Context context) {
        super(context);
        setRowClickListener(position -> {
        });
    }
}
