/*
 * Declares the Retrofit endpoints of the tracking backend; ApiCaller builds its shared instance
 * through ApiClient.createService and wraps each method. Every method returns an unexecuted Call
 * whose response Gson parses into ApiResponseModel. That model is typed with its payload where the
 * method gives one and raw otherwise. Parameters travel in a JSON body, path segments, query
 * strings, headers or a form body, depending on the annotation, and every path is relative to the
 * base URL that ApiClient sets.
 */
package com.renlavel.gps.tracker.api;

import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.DayWiseKm;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.EnquiryData;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.GeoDetailData;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.SensorReportData;
import com.renlavel.gps.tracker.model.SimDetail;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;
import com.renlavel.gps.tracker.model.Vault;
import com.renlavel.gps.tracker.model.VehicleCoordinate;
import com.renlavel.gps.tracker.model.VehicleData;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ApiService {
    /**
     * The ouid travels in an HTTP header rather than the query string.
     */
    @GET("rest/gcm/getnotifications")
    Call<ApiResponseModel> getNotifications(@Header("ouid") String ouid);

    @GET("rest/v3/geofence/detail/list")
    Call<ApiResponseModel<List<GeoDetailData>>> getGeofenceDetails();

    /**
     * Deletion runs over GET with the ticket id as a path segment, which Retrofit URL-encodes;
     * Retrofit rejects a null path value.
     */
    @GET("rest/v3/ticket/delete/{ticketId}")
    Call<ApiResponseModel> deleteTicket(@Path("ticketId") String ticketId);

    @POST("rest/v3/setting/update/myprofile")
    Call<ApiResponseModel<MyProfileData>> updateMyProfile(@Body MyProfileData myProfileData);

    /**
     * All three values go as query parameters of a POST with no body.
     */
    @POST("rest/v1/vehicle/lock")
    Call<ApiResponseModel> lockVehicle(@Query("ouid") String ouid, @Query("medium") String medium, @Query("requestType") String requestType);

    @GET("rest/v1/subscription/check")
    Call<ApiResponseModel> checkSubscription();

    @POST("rest/v3/enquiry/save")
    Call<ApiResponseModel> saveEnquiry(@Body EnquiryData enquiryData);

    @POST("rest/v3/km/summary/group/report")
    Call<ApiResponseModel<List<GroupSummaryKM>>> getGroupSummaryReport(@Body ReportRequestData reportRequestData);

    @GET("rest/v3/sim/tracking/report")
    Call<ApiResponseModel<SimTrackingData>> getSimTrackingReport();

    /**
     * The raw ApiResponseModel leaves the payload type open, so Gson fills it with generic maps
     * and lists rather than a model class.
     */
    @GET("rest/v3/vehicle/list")
    Call<ApiResponseModel> getVehicleList();

    @POST("rest/v3/geofence/report/poi")
    Call<ApiResponseModel<List<PoiReportResponseModel>>> getPoiReport(@Body PoiRequestModel poiRequestModel);

    @POST("rest/v3/driver/assign")
    Call<ApiResponseModel<DriverAssignData>> assignDriver(@Body DriverAssignData driverAssignData);

    @POST("rest/v1/vehicle/add")
    Call<ApiResponseModel> addVehicle(@Body SimDetail simDetail);

    @GET("rest/v3/client/transporter")
    Call<ApiResponseModel<List<ClientTransporterData>>> getClientTransporters();

    /**
     * Although the parameter is named ouids, it takes one String, and ApiCaller passes an imei
     * into it.
     */
    @GET("rest/v3/sensor/report")
    Call<ApiResponseModel<List<SensorReportData>>> getSensorReport(@Query("ouids") String ouids, @Query("dateRange") String dateRange, @Query("type") String type);

    /**
     * Both the date range and the vehicle number travel as headers, not query parameters.
     */
    @GET("rest/v1/route/history")
    Call<ApiResponseModel> getRouteHistory(@Header("dateRange") String dateRange, @Header("vehicleNo") String vehicleNo);

    @POST("rest/v3/ticket/chat/{ticketId}")
    Call<ApiResponseModel<TicketDetailData>> sendTicketMessage(@Path("ticketId") String ticketId, @Query("msg") String msg);

    /**
     * This path starts with public/ rather than rest/. OTP send and verification both answer with
     * LoginData, as signIn does.
     */
    @POST("public/otp/send")
    Call<ApiResponseModel<LoginData>> sendOtp(@Body OtpRequestData otpRequestData);

    @GET("rest/v3/gcm/unregister")
    Call<ApiResponseModel> unregisterGcm(@Query("deviceId") String deviceId);

    @GET("rest/v3/fuel/price/state/city/wise")
    Call<ApiResponseModel<List<FuelPriceDetailData>>> getFuelPrices(@Query("city") String city, @Query("state") String state);

    /**
     * frequency is a primitive int, so it is always present, as decimal text.
     */
    @POST("rest/v3/sim/tracking/schedule/add")
    Call<ApiResponseModel> scheduleSimTracking(@Query("ouid") String ouid, @Query("start") String start, @Query("end") String end, @Query("frequency") int frequency);

    /**
     * A list query value expands into one parameter per element, so ["A1", "B2"] becomes
     * ouids=A1&ouids=B2.
     */
    @GET("rest/v3/vehicle/get/subscriptionDueDate")
    Call<ApiResponseModel<Map<String, String>>> getSubscriptionDueDates(@Query("ouids") List<String> ouids);

    @GET("rest/v1/transporter/vehicle/{vehicleId}")
    Call<ApiResponseModel<Map<String, String>>> getTransporterVehicle(@Path("vehicleId") String vehicleId);

    @GET("rest/v1/report/group/status")
    Call<ApiResponseModel> getGroupStatusReport(@Query("dateRange") String dateRange, @Query("ouids") List<String> ouids);

    /**
     * The payment identifiers and signature are sent as query parameters, not in a body.
     */
    @POST("rest/v3/razopay/verify/payment/signature")
    Call<ApiResponseModel> verifyPaymentSignature(@Query("orderId") String orderId, @Query("razorpayPaymentId") String razorpayPaymentId, @Query("razorpaySignature") String razorpaySignature);

    @GET("rest/v1/report/status/email")
    Call<ApiResponseModel> emailStatusReport(@Query("vehicleNumber") String vehicleNumber, @Query("reportTypes") String reportTypes, @Query("dateRange") String dateRange, @Query("emailId") String emailId);

    /**
     * encoded = true tells Retrofit that the map's names and values are already URL-encoded, so
     * they are inserted as given; Retrofit rejects a null map, key or value.
     */
    @POST("rest/v3/driver/edit")
    Call<ApiResponseModel<DriverData>> editDriver(@QueryMap(encoded = true) Map<String, Object> fields);

    @POST("rest/v3/log/history/save")
    Call<ApiResponseModel<LoginHistoryData>> saveLoginHistory(@Body LoginHistoryData loginHistoryData);

    @POST("rest/v1/vehicle/service")
    Call<ApiResponseModel> saveMaintenanceAlert(@Body MaintenanceAlertData maintenanceAlertData);

    @POST("rest/v3/gcm/register")
    Call<ApiResponseModel> registerGcm(@Body GcmRegisterData gcmRegisterData);

    @POST("rest/v3/ticket/reopen/chat/{ticketId}")
    Call<ApiResponseModel<TicketDetailData>> reopenTicketChat(@Path("ticketId") String ticketId);

    @POST("rest/v3/historical/location")
    Call<ApiResponseModel<VehicleCoordinate>> getHistoricalLocation(@Body HistoryLocationRequestData historyLocationRequestData);

    @GET("rest/v3/vault/list")
    Call<ApiResponseModel<Vault>> getVault(@Query("ouid") String ouid);

    @POST("rest/v3/ticket/refresh/chat/{ticketId}")
    Call<ApiResponseModel<TicketDetailData>> refreshTicketChat(@Path("ticketId") String ticketId);

    @GET("rest/v3/driver/detail/list")
    Call<ApiResponseModel<List<DriverData>>> getDriverDetails();

    @POST("rest/v3/geofence/save")
    Call<ApiResponseModel<List<GeoDetailData>>> saveGeofence(@Body GeoDetailData geoDetailData);

    /**
     * Each report type becomes its own reportTypes parameter.
     */
    @GET("rest/v3/fuel/report/fill")
    Call<ApiResponseModel<List<FuelFillReportData>>> getFuelFillReport(@Query("dateRange") String dateRange, @Query("ouid") String ouid, @Query("reportTypes") List<String> reportTypes);

    /**
     * Takes eleven query parameters. The three primitives are always present, while Retrofit omits
     * any String parameter that is null, so the server sees only the string fields supplied.
     */
    @POST("rest/v3/vehicle/edit")
    Call<ApiResponseModel<VehicleData>> editVehicle(@Query("vehicleNo") String vehicleNo, @Query("alias") String alias, @Query("ouid") String ouid, @Query("mileage") double mileage, @Query("overspeed") int overspeed, @Query("type") String type, @Query("odometer") int odometer, @Query("driverNo") String driverNo, @Query("remark") String remark, @Query("extraRemark") String extraRemark, @Query("loadingStatus") String loadingStatus);

    @GET("rest/v3/announcement/delete/{id}")
    Call<ApiResponseModel<String>> deleteAnnouncement(@Path("id") String id);

    @GET("rest/v3/setting/get/myprofile")
    Call<ApiResponseModel<MyProfileData>> getMyProfile();

    @GET("rest/v3/ticket/answer/list")
    Call<ApiResponseModel<List<TicketDetailData>>> getTicketAnswers();

    @POST("rest/v3/driver/save")
    Call<ApiResponseModel<DriverData>> saveDriver(@QueryMap(encoded = true) Map<String, Object> fields);

    @GET("rest/v1/vehicle/service/{vehicleId}")
    Call<ApiResponseModel> getVehicleService(@Path("vehicleId") String vehicleId);

    @GET("rest/v3/fuel/report/chart")
    Call<ApiResponseModel<List<FuelChartReportData>>> getFuelChartReport(@Query("ouid") String ouid, @Query("dateRange") String dateRange);

    @POST("rest/v3/km/summary/daywise/report")
    Call<ApiResponseModel<List<DayWiseKm>>> getDayWiseKmReport(@Body ReportRequestData reportRequestData);

    @POST("rest/v3/report/speed/distance")
    Call<ApiResponseModel<List<SpeedVsDistanceReport>>> getSpeedDistanceReport(@Body ReportRequestData reportRequestData);

    @POST("rest/v3/sr/report/travel/summary/day")
    Call<ApiResponseModel<List<TravelSummaryDayWiseResponseModel>>> getTravelSummaryDayWise(@Body ReportRequestData reportRequestData);

    @GET("rest/v3/lock/report/detail")
    Call<ApiResponseModel<List<LockHistoryDTO>>> getLockReport(@Query("ouids") String ouids);

    /**
     * The sign-in path has neither the rest/ nor the public/ prefix, so it resolves directly under
     * the base URL.
     */
    @POST("v3/signin")
    Call<ApiResponseModel<LoginData>> signIn(@Body LoginRequestData loginRequestData);

    @GET("rest/v3/driver/remove/{driverId}")
    Call<ApiResponseModel<DriverData>> removeDriver(@Path("driverId") String driverId);

    @GET("rest/v3/ticket/chat/complete/{ticketId}")
    Call<ApiResponseModel> completeTicketChat(@Path("ticketId") String ticketId);

    /**
     * The ticket fields are sent as query parameters of a POST without a body.
     */
    @POST("rest/v3/ticket/save")
    Call<ApiResponseModel> saveTicket(@Query("phoneNo") String phoneNo, @Query("email") String email, @Query("description") String description, @Query("type") String type);

    @POST("public/otp/verification")
    Call<ApiResponseModel<LoginData>> verifyOtp(@Body OtpRequestData otpRequestData);

    @GET("rest/v3/announcement/popup")
    Call<ApiResponseModel<AnnouncementData>> getAnnouncementPopup();

    @GET("rest/v3/user/authority/list")
    Call<ApiResponseModel<Set<String>>> getUserAuthorities();

    /**
     * Also raw-typed, so the status report payload arrives as generic JSON structures.
     */
    @POST("rest/v1/report/status")
    Call<ApiResponseModel> getReportStatus(@Body IntervalRequest intervalRequest);

    /**
     * The only endpoint here that uses HTTP DELETE.
     */
    @DELETE("rest/v1/vehicle/service/{serviceId}")
    Call<ApiResponseModel> deleteVehicleService(@Path("serviceId") String serviceId);

    @GET("rest/v3/ticket/raise/list")
    Call<ApiResponseModel<List<TicketDetailData>>> getRaisedTickets();

    @GET("rest/v3/driver/fetch/all/{ouid}")
    Call<ApiResponseModel<List<DriverData>>> getDriversByOuid(@Path("ouid") String ouid);

    @GET("rest/v1/report/stoppage")
    Call<ApiResponseModel> getStoppageReport(@Query("dateRange") String dateRange, @Query("ouid") String ouid);

    @POST("rest/v3/sensor/mode")
    Call<ApiResponseModel> setSensorMode(@Body SensorDTO sensorDTO);

    @FormUrlEncoded
    @POST("rest/v1/change/password")
    Call<ApiResponseModel> changePassword(@Field("newPassword") String newPassword, @Field("confirmPassword") String confirmPassword);
}
