/*
 * Builds a sensor report from a geofence chosen in a dialog, then a name dialog, then report
 * options. onGeofenceSelected stores the ouid, keeps the geofence string in vehicleName and opens
 * the name dialog. onFilterApplied then sends the stored ouid to the presenter, which a subclass
 * must assign. A geofence must be chosen first, or the request goes out with a null ouid.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.feofence.GeofenceDialogContract;
import com.renlavel.gps.tracker.feofence.GeofenceSelectionDialog;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.view.ReportOptionsDialog;
import com.renlavel.gps.tracker.view.VehicleNameDialog;

public class FilterableReportActivity extends BaseActivity implements GeofenceDialogContract.OnGeofenceSelectedListener, ReportOptionsDialog.ReportOptionsListener {
    String ouid;
    String vehicleName;

    SensorReportPresenter presenter;

    public void showVehicleNameDialog() {
        VehicleNameDialog dialog = VehicleNameDialog.newInstance(vehicleName);
        dialog.show(fragmentManager, "fragment_edit_name");
    }

    public void showGeofenceDialog() {
        GeofenceSelectionDialog dialog = GeofenceSelectionDialog.newInstance();
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "report");
    }

    @Override
    public void onGeofenceSelected(String ouid, String geofence) {
        this.ouid = ouid;
        // vehicleName holds the geofence value from here on, and the name dialog is seeded with
        // it.
        vehicleName = geofence;
        showVehicleNameDialog();
    }

    @Override
    public void onFilterApplied(ReportFilterObject filterObject) {
        // The progress indicator shown here is left to whoever handles the presenter's result to
        // dismiss.
        uiHelper.show();
        presenter.requestSensorReport(ouid,filterObject.getDateRange(), filterObject.getReportTypes());
    }
}
