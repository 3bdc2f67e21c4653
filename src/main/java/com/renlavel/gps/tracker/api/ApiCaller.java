/*
 * Wraps each ApiService endpoint in a short method that builds the Retrofit call and passes it to
 * enqueue, which reports the result to this instance's single ApiResponseListener. Callers set the
 * listener with setListener, and results that arrive while it is null are dropped. A successful
 * response delivers the parsed body, and a transport failure wraps the Throwable in an
 * ApiException. An HTTP error response goes through handleErrorResponse, which parses the error
 * body and may rewrite its code before reporting. Several methods unpack a request object into the
 * separate query or form fields the endpoint takes.
 */
package com.renlavel.gps.tracker.api;

import android.text.TextUtils;
import android.util.Log;

import com.renlavel.gps.tracker.accounts.ApiErrorParser;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.exception.ErrorCode;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.model.ApiFieldError;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PasswordData;
import com.renlavel.gps.tracker.model.PaymentSignatureRequestModal;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackData;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.VehicleProfileUpdate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;
import java.util.Map;

public class ApiCaller {
    /**
     * Shared by all instances and created once when the class loads, so every ApiCaller sends
     * requests through the same service that ApiClient configures.
     */
    public static ApiService service = ApiClient.createService(ApiService.class);
    /**
     * One listener per instance receives every response this instance requested, with no tag
     * naming the request, so concurrent requests on one instance can only be told apart by what
     * the body holds.
     */
    ApiResponseListener listener;

    /**
     * Turns an HTTP error response into an ApiException for the listener. It dereferences the
     * listener directly, so it must only be reached with a non-null listener, which enqueue checks
     * before calling.
     */
    private <T extends ApiResponseModel> void handleErrorResponse(Response<T> response, Call<T> call) {
        APIErrorModel errorModel = ApiErrorParser.parseError(response);
        String error = errorModel.getError();
        List<ApiFieldError> fieldErrors = errorModel.getErrors();
        // The error text is classified only when it is non-empty; an empty string falls through to
        // the field-error branches.
        if (error != null && !TextUtils.isEmpty(errorModel.getError())) {
            // Other error messages are reported with the code they came with
            if (error.equalsIgnoreCase("unauthorized") || error.contains("invalid_grant")) {
                // equalsIgnoreCase also matches "Unauthorized", but contains is case-sensitive, so
                // "INVALID_GRANT" would not match here.
                errorModel.setCode(ErrorCode.LOGIN_FAILED.getCode());
                this.listener.onApiResponse(null, new ApiException(null, errorModel));
            } else if (error.contains("invalid")) {
                errorModel.setCode(ErrorCode.INVALID_REFRESH_TOKEN.getCode());
                this.listener.onApiResponse(null, new ApiException(null, errorModel));
            } else {
                // Any other message keeps the code the server sent.
                this.listener.onApiResponse(null, new ApiException(null, errorModel));
            }
        } else if (fieldErrors == null || fieldErrors.size() <= 0) {
            this.listener.onApiResponse(null, new ApiException(null, errorModel));
        } else {
            this.listener.onApiResponse(null, new ApiException(null, errorModel));
        }
    }

    public void checkSubscription() {
        enqueue(service.checkSubscription());
    }

    public void requestGroupSummary(ReportRequestData requestData) {
        enqueue(service.getGroupSummaryReport(requestData));
    }

    /**
     * The imei is sent as the ouids query parameter and viewBy as the type parameter.
     */
    public void requestSensorReport(String imei, String dateRange, String viewBy) {
        enqueue(service.getSensorReport(imei, dateRange, viewBy));
    }

    public void requestStoppageReport(String dateRange, String ouid) {
        enqueue(service.getStoppageReport(dateRange, ouid));
    }

    public void requestSpeedDistanceReport(ReportRequestData requestData) {
        enqueue(service.getSpeedDistanceReport(requestData));
    }

    public void requestSubscriptionDueDates(List<String> ouids) {
        // Each ouid in the list becomes its own repeated query parameter.
        enqueue(service.getSubscriptionDueDates(ouids));
    }

    public void requestGroupStatus(String dateRange, List<String> ouids) {
        enqueue(service.getGroupStatusReport(dateRange, ouids));
    }

    public void requestDriversByOuid(String ouid) {
        enqueue(service.getDriversByOuid(ouid));
    }

    /**
     * The registration number fills the vehicleId path segment, which Retrofit URL-encodes.
     */
    public void requestTransporterVehicle(String registrationNo) {
        enqueue(service.getTransporterVehicle(registrationNo));
    }

    public void requestDriverList() {
        enqueue(service.getDriverDetails());
    }

    public void requestFuelFillReport(FuelReportRequestData fuelRequestData) {
        // Unpacks the date range, ouid and report types into query parameters; each report type
        // becomes a separate repeated parameter.
        enqueue(service.getFuelFillReport(fuelRequestData.getDateRange(), fuelRequestData.getOuid(), fuelRequestData.getReportTypes()));
    }

    public void requestFuelChartReport(FuelReportRequestData fuelRequestData) {
        enqueue(service.getFuelChartReport(fuelRequestData.getOuid(), fuelRequestData.getDateRange()));
    }

    public void requestFuelPrices(String city, String state) {
        enqueue(service.getFuelPrices(city, state));
    }

    public void requestAuthorities() {
        enqueue(service.getUserAuthorities());
    }

    public void requestSimTrackingReport() {
        enqueue(service.getSimTrackingReport());
    }

    public void requestVehicleList() {
        enqueue(service.getVehicleList());
    }

    public void setSensorMode(SensorDTO sensorDTO) {
        enqueue(service.setSensorMode(sensorDTO));
    }

    public void signIn(LoginRequestData loginRequestData) {
        enqueue(service.signIn(loginRequestData));
    }

    public void sendOtp(OtpRequestData otpRequestData) {
        enqueue(service.sendOtp(otpRequestData));
    }

    public void verifyOtp(OtpRequestData otpRequestData) {
        enqueue(service.verifyOtp(otpRequestData));
    }

    public void requestHistoryLocation(HistoryLocationRequestData locationRequestData) {
        enqueue(service.getHistoricalLocation(locationRequestData));
    }

    public void requestRefreshTicketChat(String ticketId) {
        enqueue(service.refreshTicketChat(ticketId));
    }

    public void requestRaisedTickets() {
        enqueue(service.getRaisedTickets());
    }

    public void requestTicketAnswers() {
        enqueue(service.getTicketAnswers());
    }

    public void requestAnnouncementPopup() {
        enqueue(service.getAnnouncementPopup());
    }

    public void requestNotifications(String ouid) {
        enqueue(service.getNotifications(ouid));
    }

    public void requestMyProfile() {
        enqueue(service.getMyProfile());
    }

    public void requestRouteHistory(String dateRange, String vehicleNo) {
        enqueue(service.getRouteHistory(dateRange, vehicleNo));
    }

    public void requestReportStatus(IntervalRequest intervalRequest) {
        enqueue(service.getReportStatus(intervalRequest));
    }

    public void requestServiceDetail(String vehicleId) {
        enqueue(service.getVehicleService(vehicleId));
    }

    public void requestGeofences() {
        enqueue(service.getGeofenceDetails());
    }

    public void requestPoiReport(PoiRequestModel request) {
        enqueue(service.getPoiReport(request));
    }

    public void requestClientTransporters() {
        enqueue(service.getClientTransporters());
    }

    public void requestDayWiseKm(ReportRequestData requestData) {
        enqueue(service.getDayWiseKmReport(requestData));
    }

    public void requestTravelSummary(ReportRequestData requestData) {
        enqueue(service.getTravelSummaryDayWise(requestData));
    }

    public void requestVault(String ouid) {
        enqueue(service.getVault(ouid));
    }

    public void requestLockHistory(String ouid) {
        // The single ouid is sent in the ouids query parameter.
        enqueue(service.getLockReport(ouid));
    }

    public void verifyPayment(PaymentSignatureRequestModal requestModal) {
        // Sends the order id, payment id and signature as query parameters of a POST with no body,
        // for the server to check.
        enqueue(service.verifyPaymentSignature(requestModal.getOrderId(), requestModal.getRazorpayPaymentId(), requestModal.getRazorpaySignature()));
    }

    public void lockVehicle(LockData lockReportData) {
        // The ouid, medium and request type go out as query parameters, not as a JSON body.
        enqueue(service.lockVehicle(lockReportData.getOuid(), lockReportData.getMedium(), lockReportData.getRequestType()));
    }

    public void saveTicket(TicketDetailData ticketData) {
        enqueue(service.saveTicket(ticketData.getPhoneNo(), ticketData.getEmail(), ticketData.getDescription(), ticketData.getType()));
    }

    public void sendTicketMessage(String ticketId, String ticketMsg) {
        enqueue(service.sendTicketMessage(ticketId, ticketMsg));
    }

    public void registerGcm(GcmRegisterData gcmRegisterData) {
        enqueue(service.registerGcm(gcmRegisterData));
    }

    public void saveEnquiry(EnquiryData enquiryData) {
        enqueue(service.saveEnquiry(enquiryData));
    }

    public void unregisterGcm(String deviceId) {
        enqueue(service.unregisterGcm(deviceId));
    }

    public void completeTicketChat(String ticketId) {
        enqueue(service.completeTicketChat(ticketId));
    }

    public void changePassword(PasswordData passwordData) {
        // Both password values travel as form fields, not in the URL.
        enqueue(service.changePassword(passwordData.getNewPassword(), passwordData.getConfirmPassword()));
    }

    public void reopenTicketChat(String ticketId) {
        enqueue(service.reopenTicketChat(ticketId));
    }

    public void deleteServiceRecord(String serviceId) {
        enqueue(service.deleteVehicleService(serviceId));
    }

    public void deleteTicket(String ticketId) {
        enqueue(service.deleteTicket(ticketId));
    }

    public void updateMyProfile(MyProfileData profileData) {
        // Logs the profile's toString output at debug level before sending it.
        Log.d("detailData", profileData.toString());
        enqueue(service.updateMyProfile(profileData));
    }

    public void assignDriver(DriverAssignData driverAssignData) {
        enqueue(service.assignDriver(driverAssignData));
    }

    public void removeDriver(String ouid, String driverId) {
        // Only driverId reaches the request, as a path segment.
        enqueue(service.removeDriver(driverId));
    }

    public void editDriver(Map<String, Object> fieldMap) {
        // The map's entries are inserted as query parameters without further URL encoding, so
        // values must already be encoded; the same holds for saveDriver.
        enqueue(service.editDriver(fieldMap));
    }

    public void saveDriver(Map<String, Object> fieldMap) {
        enqueue(service.saveDriver(fieldMap));
    }

    public void emailReport(ReportFilterObject filterObject) {
        enqueue(service.emailStatusReport(filterObject.getVehicleNo(), filterObject.getReportTypes(), filterObject.getDateRange(), filterObject.getEmail()));
    }

    public void addVehicle(SimDetail simDetail) {
        enqueue(service.addVehicle(simDetail));
    }

    public void saveGeofence(GeoDetailData detail) {
        enqueue(service.saveGeofence(detail));
    }

    public void saveLoginHistory(LoginHistoryData loginHistoryData) {
        enqueue(service.saveLoginHistory(loginHistoryData));
    }

    public void saveMaintenanceAlert(MaintenanceAlertData maintenanceAlertData) {
        enqueue(service.saveMaintenanceAlert(maintenanceAlertData));
    }

    public void scheduleSimTracking(SimTrackData simTrackData) {
        // Frequency is an int, so it is always sent, as decimal text, alongside ouid, start and
        // end.
        enqueue(service.scheduleSimTracking(simTrackData.getOuid(), simTrackData.getStart(), simTrackData.getEnd(), simTrackData.getFrequency()));
    }

    public void updateVehicle(VehicleProfileUpdate profileUpdate) {
        // The vehicle id is sent as the ouid query parameter. Mileage, overspeed and odometer are
        // primitives and always appear, while Retrofit leaves any null String field out of the
        // URL.
        enqueue(service.editVehicle(profileUpdate.getNewVehicleNo(), profileUpdate.getNewAliasName(), profileUpdate.getVehicleId(), profileUpdate.getMileage(), profileUpdate.getOverspeed(), profileUpdate.getVehicleType(), profileUpdate.getOdometer(), profileUpdate.getDriverPhoneNo(), profileUpdate.getRemark1(), profileUpdate.getRemark2(), profileUpdate.getLoadingStatus()));
    }

    public void deleteAnnouncement(String id) {
        enqueue(service.deleteAnnouncement(id));
    }

    /**
     * Enqueues the call asynchronously and maps the outcome onto the listener. A 2xx response
     * passes its body with a null exception, and a non-2xx response goes through
     * handleErrorResponse. A network or conversion failure passes a null body with an ApiException
     * wrapping the Throwable.
     */
    public <T extends ApiResponseModel> void enqueue(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    // The listener is read when the response arrives, not when the call was
                    // queued. A listener set after enqueue still receives the result, and clearing
                    // it drops the result.
                    ApiResponseListener responseListener = ApiCaller.this.listener;
                    if (responseListener != null) {
                        // The body can still be null for a successful response with no content,
                        // such as 204.
                        responseListener.onApiResponse(response.body(), null);
                    }
                } else if (ApiCaller.this.listener != null) {
                    // Reached only when the listener is non-null, which handleErrorResponse relies
                    // on.
                    ApiCaller.this.handleErrorResponse(response, call);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A failed call with no listener is silently discarded.
                ApiResponseListener responseListener = ApiCaller.this.listener;
                if (responseListener != null) {
                    responseListener.onApiResponse(null, new ApiException(t, null));
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, so responses still pending for earlier requests go to the new
     * one.
     */
    public void setListener(ApiResponseListener listener) {
        this.listener = listener;
    }
}
