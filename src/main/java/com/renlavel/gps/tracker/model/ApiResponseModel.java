/*
 * Holds one decoded server reply: a status, a numeric code and a message, plus slots for the
 * payloads the client reads, from vehicle lists and coordinates to reports, stoppages, alerts,
 * notifications and subscriptions. Callers read whichever slot their request fills. A list slot
 * the reply omits stays null, and code stays 0, so every list getter can return null. The generic
 * data field carries a payload of whatever type the caller names, while the typed lists take rows
 * sent under fixed keys.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiResponseModel<T> {

    String status;
    int code;
    String message;
    /**
     * The server sends these alerts under the key serviceAlertResponseDTOList, so Gson fills this
     * field from that key instead of from the field name.
     */
    @SerializedName("serviceAlertResponseDTOList")
    ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList;
    ArrayList<SubscriptionDataModels> subscriptionDataModels;
    ArrayList<VehicleData> vehicleDataList;
    ArrayList<VehicleCoordinate> coordinates;
    ArrayList<TravelSummaryDTO> statusGroupReportResponseModels;
    ArrayList<StoppageSummaryDTO> stoppageModels;
    ArrayList<NotificationResponse> notifications;
    ArrayList<ReportData> statusReportList;
    /**
     * Java erases T at run time, so Gson can only build a real T here when it is given the full
     * parameterized type of the reply; otherwise it falls back to its generic map and list types.
     */
    public T data;
    TotalSummeryDashboard dashboardData;

    public int getCode() {
        return code;
    }

    public ArrayList<VehicleCoordinate> getCoordinates() {
        return coordinates;
    }

    public T getData() {
        return data;
    }

    public ArrayList<MaintenanceAlertData> getMaintenanceAlertDataArrayList() {
        return maintenanceAlertDataArrayList;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The accessor name differs from the field; going by the field, the JSON key is notifications.
     */
    public ArrayList<NotificationResponse> getNotificationsData() {
        return notifications;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<TravelSummaryDTO> getStatusGroupReportResponseModels() {
        return statusGroupReportResponseModels;
    }

    public ArrayList<ReportData> getStatusReportList() {
        return statusReportList;
    }

    public ArrayList<StoppageSummaryDTO> getStoppageModels() {
        return stoppageModels;
    }

    public ArrayList<SubscriptionDataModels> getSubscriptionDataModels() {
        return subscriptionDataModels;
    }

    public ArrayList<VehicleData> getVehicleDataList() {
        return vehicleDataList;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCoordinates(ArrayList<VehicleCoordinate> coordinates) {
        this.coordinates = coordinates;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMaintenanceAlertDataArrayList(ArrayList<MaintenanceAlertData> maintenanceAlertDataArrayList) {
        this.maintenanceAlertDataArrayList = maintenanceAlertDataArrayList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotificationsData(ArrayList<NotificationResponse> notifications) {
        this.notifications = notifications;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusGroupReportResponseModels(ArrayList<TravelSummaryDTO> statusGroupReportResponseModels) {
        this.statusGroupReportResponseModels = statusGroupReportResponseModels;
    }

    public void setStatusReportList(ArrayList<ReportData> statusReportList) {
        this.statusReportList = statusReportList;
    }

    public void setStoppageModels(ArrayList<StoppageSummaryDTO> stoppageModels) {
        this.stoppageModels = stoppageModels;
    }

    public void setSubscriptionDataModels(ArrayList<SubscriptionDataModels> subscriptionDataModels) {
        this.subscriptionDataModels = subscriptionDataModels;
    }

    public void setVehicleDataList(ArrayList<VehicleData> vehicleDataList) {
        this.vehicleDataList = vehicleDataList;
    }

    /**
     * Prints only status, code, message, vehicles and coordinates; the report, alert and data
     * slots are left out, and null lists print as null.
     */
    @Override
    public String toString() {
        return "ApiResponseModel{" +
                "status='" + status + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", vehicleDataList=" + vehicleDataList +
                ", coordinates=" + coordinates +
                '}';
    }

}
