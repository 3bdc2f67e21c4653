package com.renlavel.gps.tracker.view;

import com.tbtrack.gps.R;

/**
 * The report options of the sensor report: a date range and the sensor event types for the chosen
 * vehicle, handed to the host's ReportOptionsListener.
 */
public class VehicleNameDialog extends ReportOptionsDialog {

    public static VehicleNameDialog newInstance(String vehicleName) {
        return withArguments(new VehicleNameDialog(), vehicleName, R.array.sensor_types);
    }
}
