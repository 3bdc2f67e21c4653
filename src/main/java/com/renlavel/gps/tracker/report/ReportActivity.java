/*
 * Base screen for the status report of one vehicle, whose number, name and type come from the
 * intent extras read in onCreate. A filter from the options dialog becomes an IntervalRequest sent
 * through a ReportPresenter, and onStatusReportResult fills the table, the totals and the list
 * that is later exported. Export takes two steps: exportReport opens a document location through
 * createDocument, then onActivityResult writes the file in the format held in exportFormat.
 * Subclasses decide how the totals are shown.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.AnalyticsEvents;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.view.EmailDialog;
import com.renlavel.gps.tracker.view.ReportOptionsDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ReportActivity extends BaseActivity implements EmailDialog.EmailDialogListener,
        ReportOptionsDialog.ReportOptionsListener, ReportTableView.ReportTableListener, ReportResultListener {
    /**
     * Read by both exportReport and onActivityResult; only "excel" and "pdf" lead to any action,
     * and any other non-null value makes both steps do nothing.
     */
    public String exportFormat;
    public ReportTableView reportTable;
    public ReportFilterObject filterObject;
    public String vehicleNumber;
    public String vehicleName;
    public String vehicleType;
    List<ReportData> reportDataList;
    /**
     * Starts true, so the email dialog is refused until a result with rows arrives; every result
     * or error sets it again.
     */
    boolean noRecordsFound = true;
    /**
     * Set in saveExcelFile or savePdfFile and read back in onActivityResult, so both steps of one
     * export use the same name.
     */
    String fileName;
    String fileDateLabel;
    ReportExporter exporter;
    private ReportPresenter requester;

    private void setFileDateLabel(String dateLabel) {
        // The label goes into file names, where a slash would act as a folder separator, so a
        // range written as x/y becomes x-y.
        fileDateLabel = dateLabel.replace("/", "-");
    }

    private void saveExcelFile() {
        // Vehicle number and date label are joined with no separator: vehicle AB12 with label x-y
        // gives "AB12x-y-Status Report.xls".
        fileName = vehicleNumber + fileDateLabel + "-Status Report.xls";
        createDocument(fileName, IntentKeys.EXCEL_FILE_TYPE);
    }

    private void savePdfFile() {
        fileName = vehicleNumber + fileDateLabel + "-Status Report.pdf";
        createDocument(fileName, IntentKeys.PDF_FILE_TYPE);
    }

    private void showEmailDialog() {

        FragmentManager fm = getSupportFragmentManager();
        EmailDialog dialog = EmailDialog.newInstance();
        dialog.setListener(this);
        dialog.show(fm, "email_dialog");

    }

    public abstract void showTotalDuration(int h, int m, int s);

    public abstract void showTotalDistance(double distance);

    public void requestReport(ReportFilterObject filter) {
        // The vehicle number always comes from this activity, not from the filter. The date label
        // is recorded before sending, so a later export names its file after the range that was
        // requested.
        IntervalRequest request = new IntervalRequest();
        request.setReportTypes(filter.getReportTypes());
        request.setDateRange(filter.getDateRange());
        request.setIdleRange(filter.getIdleRange());
        request.setVehicleNumber(vehicleNumber);
        setFileDateLabel(filter.getDateRange());
        requester.requestIntervalReport(request);

        AnalyticsEvents.logReportPage(filter.getDateRange(), vehicleNumber);
    }

    public void exportReport() {
        AnalyticsEvents.logDownload();
        switch (exportFormat) {
            case "excel":
                saveExcelFile();
                break;

            case "pdf":
                savePdfFile();
                break;
        }
    }

    public void sendReportEmail() {

        // Email is offered only after a result with at least one row. The request sends the kept
        // filter, not the rows held here.
        if (!noRecordsFound) {
            showEmailDialog();
        } else {
            Toast.makeText(this, getResources().getString(R.string.No_record_available), Toast.LENGTH_SHORT).show();
        }

    }

    public void summarizeReport(List<ReportData> reportList) {

        // Durations are summed and split as seconds: a total of 3725 gives m = 62 and s = 5, and
        // then h = 1 and m = 2. A total under 60 stays all seconds, and minutes under 60 are not
        // split into hours. An empty list shows 0, 0, 0 and a distance of 0.
        int h = 0, m = 0, s = 0;
        double distance = 0;
        int duration = 0;
        for (ReportData r : reportList) {
            distance += r.getDistance();
            duration += r.getDuration();
        }
        if (duration > 59) {
            m = duration / 60;
            s = duration % 60;
        } else {
            s = duration;
        }
        if (m > 59) {
            h = m / 60;
            m = m % 60;
        }
        showTotalDuration(h, m, s);
        showTotalDistance(distance);

    }

    //Listeners
    @Override
    public void onFilterApplied(ReportFilterObject filter) {
        // The filter is kept for a later email request, which needs the vehicle number set on it.
        // The table is cleared first so rows from the previous filter are not left on screen while
        // the new request runs.
        filterObject = filter;
        filterObject.setVehicleNo(vehicleNumber);
        reportTable.clear();
        requestReport(filterObject);
        // The matching hideProgress is in onStatusReportResult, which runs on success and on error
        // alike.
        uiHelper.showProgress();

    }

    @Override
    public void onStatusReportResult(ApiResponseModel responseModel, ApiException error) {
        uiHelper.hideProgress();
        if (error == null) {

            // The table, the totals and the export source all share this one list. An empty result
            // or an error leaves the export nothing, as it leaves the table.
            if (responseModel.getStatusReportList().size() > 0) {
                noRecordsFound = false;
                reportDataList = responseModel.getStatusReportList();
                reportTable.setData(responseModel.getStatusReportList());
                summarizeReport(responseModel.getStatusReportList());

            } else {
                noRecordsFound = true;
                reportDataList = responseModel.getStatusReportList();
                Toast.makeText(this, getResources().getString(R.string.No_record_found), Toast.LENGTH_SHORT).show();
            }

        } else {
            noRecordsFound = true;
            reportDataList = new ArrayList<>();
            showApiError(error);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file is written only for request code 200 with RESULT_OK, using the location in
        // data.getData() and the rows of the last result; any other outcome, including a cancelled
        // save, shows the save-first toast.
        if (requestCode == 200 && resultCode == RESULT_OK) {

            switch (exportFormat) {
                case "excel":
                    exporter.exportStatusExcel(fileName, data.getData(), reportDataList);
                    break;

                case "pdf":
                    exporter.exportStatusPdf(fileName, data.getData(), reportDataList, fileDateLabel);
                    break;
            }

        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete(String email) {
        // The address must be non-empty and match the platform's email pattern. It is stored on
        // filterObject, so onFilterApplied must have run before this.
        if (!TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            uiHelper.showProgress();
            filterObject.setEmail(email);
            requester.requestEmailReport(filterObject);
        } else {
            Toast.makeText(this, getResources().getString(R.string.Please_enter_a_valid_email_address), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleNumber = getIntent().getStringExtra(IntentKeys.VEHICLE_NUMBER);
        vehicleName = getIntent().getStringExtra(IntentKeys.VEHICLE_NAME);
        vehicleType = getIntent().getStringExtra(IntentKeys.VEHICLE_TYPE);
        requester = new ReportPresenter(this);
        // The exporter takes the vehicle number when it is built, so it is created only after the
        // extras are read.
        exporter = new ReportExporter(this, vehicleNumber);
    }

    @Override
    public void onEmailSent(ApiResponseModel responseModel, ApiException error) {
        uiHelper.hideProgress();
        if (error == null) {
            Toast.makeText(this, getResources().getString(R.string.Email_sent_successfully), Toast.LENGTH_SHORT).show();
        } else {
            showApiError(error);
        }
    }

    @Override
    public void onReportItemClicked(ReportData reportData) {

        Intent locationIntent = new Intent(this, HistoryLocationActivity.class);
        locationIntent.putExtra(IntentKeys.VEHICLE_NUMBER, vehicleNumber);
        locationIntent.putExtra(IntentKeys.START_DATE_TIME, reportData.getStartDateTime());
        locationIntent.putExtra(IntentKeys.END_DATE_TIME, reportData.getEndDateTime());
        locationIntent.putExtra(IntentKeys.VEHICLE_NAME, vehicleName);
        VehicleStatus status = VehicleStatus.getByUiValue(reportData.getVehicleStatus());
        String playType;
        // getByUiValue answers OTHER for an unknown status, which shows as a point.
        switch (status) {
            case RUNNING:
            case OVERSPEED:
            case AC_ON:
                // Moving states replay as a route between the row's start and end times; every
                // other state is shown as a single point.
                playType = "route";
                break;
            default:
                playType = "point";
                break;
        }
        locationIntent.putExtra(IntentKeys.PLAY_TYPE, playType);
        startActivity(locationIntent);

    }
}
