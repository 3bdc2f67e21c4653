/*
 * Builds Apache POI HSSF (.xls) workbooks and PDF exports of tracking report rows, writes them to
 * a content URI, and reports progress and completion through a system notification. Every public
 * export method picks a random notification id, posts an ongoing progress notification on the
 * calling thread, and then starts a worker thread that lays out a header row plus one row per list
 * item. Excel exports end in saveWorkbook, which writes the workbook and then calls
 * showCompletedNotification. PDF exports open the stream themselves and reach
 * showCompletedNotification only when nothing threw before it. The id links the two notification
 * steps through the notificationBuilders map and the notificationManager field, so completion for
 * an id needs the progress step for that id to have run first on the same instance. Write failures
 * are caught and printed, never returned to the caller.
 */
package com.renlavel.gps.tracker.accounts;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import c.e.b.m.p0;
import c.e.b.m.q;
import c.e.c.g.d_2;
import c.e.c.g.k;
import c.e.c.g.l;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.GeofenceReportModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.model.TravelSummaryDTO;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import static com.renlavel.gps.tracker.accounts.Constants.EXCEL_TYPE;
import static com.renlavel.gps.tracker.accounts.Constants.PDF_TYPE;
import static com.renlavel.gps.tracker.accounts.DistanceUtils.formatKilometers;
import static com.renlavel.gps.tracker.accounts.TimeUtils.formatDuration;

/**
 * One instance can run several exports at once. Each export keeps its own notification id and
 * builder, while the context, manager field, channel id and vehicle name are shared by all of
 * them.
 */
public class ReportExporter {
    /**
     * Used for the content resolver that opens the output URI, the notification system service,
     * the accent colour string resource, and the PendingIntents attached to the completed
     * notification.
     */
    Context context;
    /**
     * Written by every showProgressNotification call and read by showCompletedNotification. A
     * completion on an instance that never posted progress would find this field unset.
     */
    NotificationManager notificationManager;
    /**
     * Holds only the builder created by the most recent showProgressNotification call, and the
     * next export overwrites it. showCompletedNotification declares a local variable of the same
     * name taken from the map, so this field never drives a completion.
     */
    NotificationCompat.Builder notificationBuilder;
    /**
     * Each running export's builder by its notification id, so that an export completes its own
     * notification while another one runs.
     */
    Map<Integer, NotificationCompat.Builder> notificationBuilders = new ConcurrentHashMap<>();
    /**
     * The same id goes on every builder and on the channel created for API 26 and up. If the two
     * values ever differ, notifications end up posted to a channel that was never created.
     */
    String channelId = "234233";
    /**
     * Fixed for the life of the instance and written as the vehicle column of the fuel, geofence
     * and packet reports. The group summary, status and travel summary exports do not use it for
     * their rows.
     */
    String vehicleName;

    /**
     * The constructor only stores its arguments. The notification manager, builders and channel
     * are set up lazily by the first export's showProgressNotification.
     */
    public ReportExporter(Context context, String vehicleName) {
        this.context = context;
        this.vehicleName = vehicleName;
    }

    /**
     * This writes the workbook to the content URI, then posts the completed notification, with
     * open and share actions. A failed write posts no completed notification.
     */
    private void saveWorkbook(Uri uri, HSSFWorkbook wb, final int notificationId) {
        // Mode "w" opens the target for writing; the stream is closed whatever happens. Any
        // exception from opening, writing, flushing or closing is caught below and only printed.
        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri, "w")) {
            // Serialises the whole in-memory workbook into the stream in one call. The flush
            // pushes buffered bytes out before try-with-resources closes the stream.
            wb.write(outputStream);
            outputStream.flush();

        } catch (Exception e) {
            e.printStackTrace();
            // This return skips the completion step. The progress notification posted for this id
            // stays as it was, and its builder stays in the map.
            return;
        }

        // This must run after showProgressNotification for the same export, because it uses the
        // builder that call kept for this notification id and the manager field it set up.
        showCompletedNotification(uri, EXCEL_TYPE,notificationId);

    }

    /**
     * This creates a fresh builder and stores it, together with the manager, in instance fields,
     * and keeps the builder under the notification id for showCompletedNotification, so a later
     * export does not take over an earlier one's notification.
     */
    private void showProgressNotification(String fileTTile,final int notificationId) {
        // Fetched again on every export. It always yields the same system service, so overwriting
        // the shared field from concurrent exports leaves it pointing at the same manager.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A fresh builder per export keeps two running exports from editing each other's title,
        // text or actions. The completion step adds actions to this builder, and a reused builder
        // would carry actions over from an earlier export.
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.mipmap.appicon);
        notificationBuilder.setContentTitle(fileTTile);
        // Replaced by the completion text when the same builder is posted again under the same id.
        notificationBuilder.setContentText("Downloading in Progress");
        notificationBuilder.setChannelId(channelId);
        // With auto-cancel off and ongoing on, the running export's notification stays in place
        // until showCompletedNotification turns ongoing off.
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setPriority(Notification.PRIORITY_DEFAULT);
        // A max of 0 with indeterminate set to true shows a bar with no known end. Completion
        // later calls setProgress(0, 0, false), which removes the bar.
        notificationBuilder.setProgress(0, 0, true);
        notificationBuilder.setOngoing(true);
        // The put happens on the caller's thread before the export's worker thread is started.
        // Thread.start makes the entry visible to that worker, which removes it later in
        // showCompletedNotification.
        notificationBuilders.put(notificationId, notificationBuilder);

        // Notification channels exist only from API 26. Earlier versions skip this block and rely
        // on the builder's priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Report Download";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Created on every export with the same id. Once a channel exists, repeating the call
            // does not change its importance, so HIGH applies only when the channel is first made.
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.enableLights(true);
            notificationManager.createNotificationChannel(mChannel);
        }
        // Posts under the export's own id, so concurrent exports each show a separate
        // notification.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Data and header styles differ only in the value passed to f.setBold: false here and true in
     * createHeaderStyle. Both set the same value, CENTER, through cs.setAlignment.
     */
    private CellStyle createDataStyle(HSSFWorkbook wb) {
        // Styles and fonts belong to the workbook they are created in, so each export builds its
        // own pair inside its own workbook rather than sharing one across workbooks. Every export
        // calls this once and reuses the result for all data cells, which keeps the workbook at
        // one extra style and font.
        CellStyle cs = wb.createCellStyle();
        cs.setAlignment(HorizontalAlignment.CENTER);
        Font f = wb.createFont();
        f.setBold(false);
        cs.setFont(f);
        return cs;

    }

    /**
     * Used only for the cells of row 0 in each sheet. Like createDataStyle, it adds one style and
     * one font to the given workbook per call.
     */
    private CellStyle createHeaderStyle(HSSFWorkbook wb) {
        CellStyle cs = wb.createCellStyle();
        cs.setAlignment(HorizontalAlignment.CENTER);
        Font f = wb.createFont();
        f.setBold(true);
        cs.setFont(f);
        return cs;

    }

    private void showCompletedNotification(Uri uri, String format, final int notificationId) {
        // Removing the entry keeps the map from growing with finished exports. Each id is meant to
        // complete once: a second completion for the same id gets null here, and so does an id
        // whose progress step never ran.
        NotificationCompat.Builder notificationBuilder = notificationBuilders.remove(notificationId);

        // Setting indeterminate to false with a max of 0 drops the progress bar shown during the
        // export.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("Downloading Completed");

        // The "action" extra travels only with the view intent, not the share intent.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW);
        viewIntent.putExtra("action", "open");
        // The MIME type is built from the format argument. For example, "pdf" gives
        // "application/pdf", and Excel exports pass EXCEL_TYPE through saveWorkbook.
        viewIntent.setDataAndType(uri, "application/"+format);
        // Lets the receiving app read the content URI without holding its own permission to it.
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Request code 0 and flags 0 are used for both intents. The two PendingIntents remain
        // distinct because their intents differ in action.
        PendingIntent pendingOpenIntent = PendingIntent.getActivity(context, 0, viewIntent, 0);

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setDataAndType(uri, "application/"+format);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The share target reads the file from EXTRA_STREAM. The data and type set just above
        // carry the same URI and MIME type.
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        PendingIntent openPendingIntent = PendingIntent.getActivity(context, 0, shareIntent, 0);

        // Priority matters only below API 26. From API 26 on, the importance of the channel
        // created in showProgressNotification decides how the notification is shown.
        notificationBuilder.setPriority(Notification.PRIORITY_MAX);
        // This clears the value set by setOngoing(true) in showProgressNotification once the export is
        // finished.
        notificationBuilder.setOngoing(false);
        // This is the same id already set in showProgressNotification, so the completed
        // notification stays on the same channel.
        notificationBuilder.setChannelId(channelId);
        NotificationCompat.Action shareaction = new NotificationCompat.Action.Builder(R.drawable.notification_icon, "share", openPendingIntent).build();
        NotificationCompat.Action oa = new NotificationCompat.Action.Builder(R.drawable.notification_icon, "open", pendingOpenIntent).build();
        // Actions appear in the order they are added: share first, then open.
        notificationBuilder.addAction(shareaction);
        notificationBuilder.addAction(oa);
        // Posting under the export's id replaces its progress notification with the completed one,
        // instead of adding a second entry.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }


    /**
     * Returns as soon as the worker thread is started. The workbook has nine columns, and every
     * data row repeats vehicleName in column 0 before the item's own fields.
     */
    public void exportFuelChartExcel(String fileTile, Uri uri, ArrayList<FuelChartReportData> fuelChartReportDataArrayList) {
        Random r = new Random();
        // Any int can come back, including negative ones. The value is final so the anonymous
        // thread can capture it and pass the same id to saveWorkbook.
        final int randomnotificationId = r.nextInt();
        // Runs on the caller's thread before the worker starts, so the builder for this id is
        // already in the map when saveWorkbook reaches showCompletedNotification.
        showProgressNotification(fileTile,randomnotificationId);


        // All sheet building and file writing happen on this new thread. The caller is not told
        // when it ends, and only the notification shows the outcome.
        new Thread() {
            @Override
            public void run() {
                HSSFWorkbook wb = new HSSFWorkbook();
                HSSFSheet sh = wb.createSheet();
                CellStyle headerStyle = createHeaderStyle(wb);
                CellStyle dataStyle = createDataStyle(wb);
                // POI column widths are in 1/256 of a character width, so 256 * 20 = 5120 makes
                // column 0 about 20 characters wide, and 256 * 50 = 12800 about 50.
                sh.setColumnWidth(0, 256 * 20);
                sh.setColumnWidth(1, 256 * 13);
                sh.setColumnWidth(2, 256 * 6);
                sh.setColumnWidth(3, 256 * 14);
                sh.setColumnWidth(4, 256 * 50);
                sh.setColumnWidth(5, 256 * 14);
                sh.setColumnWidth(6, 256 * 14);
                sh.setColumnWidth(7, 256 * 19);
                sh.setColumnWidth(8, 256 * 19);
                // Row 0 holds the nine header cells. The header variable is then reused for each
                // data row inside the loop.
                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);
                cell.setCellValue("Vehicle No.");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Status");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Fuel(ltr)");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(3);
                cell.setCellValue("Fuel(volt)");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(4);
                cell.setCellValue("Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(5);
                cell.setCellValue("Sped(Km/h)");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(6);
                cell.setCellValue("Distance");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(7);
                cell.setCellValue("Duration");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(8);
                cell.setCellValue("Address");
                cell.setCellStyle(headerStyle);
                // Row index i starts at 1 because row 0 is the header, and item i - 1 fills row i.
                // With three items, rows 1, 2 and 3 hold items 0, 1 and 2. An empty list leaves
                // only the header row, yet the file is still written and the completed
                // notification still posted.
                for (int i = 1; i <= fuelChartReportDataArrayList.size(); i++) {
                    FuelChartReportData fuelChartReportData = fuelChartReportDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    cell.setCellValue(vehicleName);
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(fuelChartReportData.getStatus());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    // The "Fuel(ltr)" column takes getY, and column 4, headed "Time", takes
                    // getAdded.
                    cell.setCellValue(fuelChartReportData.getY());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(3);
                    cell.setCellValue(fuelChartReportData.getFuelVoltage());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(4);
                    cell.setCellValue(fuelChartReportData.getAdded());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(5);
                    cell.setCellValue(fuelChartReportData.getSpeed());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(6);
                    cell.setCellValue(fuelChartReportData.getDistance());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(7);
                    cell.setCellValue(fuelChartReportData.getDuration());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(8);
                    cell.setCellValue(fuelChartReportData.getAddress());
                    cell.setCellStyle(dataStyle);

                }

                // Runs on the worker thread after the last row is built, so the write and the
                // completion both happen off the caller's thread.
                saveWorkbook(uri, wb, randomnotificationId);
            }
        }.start();

    }

    /**
     * Same flow as exportFuelChartExcel with six columns: vehicleName, then the item's added
     * value, report type, fuel quantity, location and address.
     */
    public void exportFuelFillExcel(String fileTile,Uri uri, List<FuelFillReportData> fuelFillReportDataArrayList) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);

        new Thread() {
            @Override
            public void run() {
                HSSFWorkbook wb = new HSSFWorkbook();
                HSSFSheet sh = wb.createSheet();
                CellStyle headerStyle = createHeaderStyle(wb);
                CellStyle dataStyle = createDataStyle(wb);
                sh.setColumnWidth(0, 256 * 20);
                sh.setColumnWidth(1, 256 * 13);
                sh.setColumnWidth(2, 256 * 6);
                sh.setColumnWidth(3, 256 * 14);
                sh.setColumnWidth(4, 256 * 50);
                sh.setColumnWidth(5, 256 * 14);

                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);
                cell.setCellValue("Vehicle No.");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Added");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Report Type");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(3);
                cell.setCellValue("Fuel Qty(ltr)");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(4);
                cell.setCellValue("Location");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(5);
                cell.setCellValue("Address");
                cell.setCellStyle(headerStyle);
                // Item i - 1 goes into row i, right after the header row. For example, a list of
                // two fills rows 1 and 2.
                for (int i = 1; i <= fuelFillReportDataArrayList.size(); i++) {
                    FuelFillReportData fuelFillReportData = fuelFillReportDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    cell.setCellValue(vehicleName);
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(fuelFillReportData.getAdded());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    cell.setCellValue(fuelFillReportData.getReportType());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(3);
                    cell.setCellValue(fuelFillReportData.getFuelQuntity());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(4);
                    cell.setCellValue(fuelFillReportData.getLocation());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(5);
                    cell.setCellValue(fuelFillReportData.getAddress());
                    cell.setCellStyle(dataStyle);

                }


                // Writes the workbook and, on success, replaces this export's progress
                // notification with the completed one.
                saveWorkbook(uri, wb,randomnotificationId);
            }
        }.start();

    }


    /**
     * Builds a PDF with a centred title, a subtitle containing vehicleName and daterRange, and a
     * six-column table. All of this runs on a worker thread, and the completed notification is
     * posted only when nothing in the try block threw.
     */
    public void exportFuelFillPdf(String fileTile,Uri uri, List<FuelFillReportData> fuelFillReportDataArrayList, String daterRange) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);

        new Thread() {
            @Override
            public void run() {
                // Any exception thrown in this block is caught and printed, and then no completion
                // notification is posted.
                try {
                    OutputStream out;
                    // Mode "w" opens the target for writing. The stream is handed straight to p0,
                    // and nothing in this method closes it directly.
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Six widths, six header cells and six values per item all have to agree.
                    // Adding a column means changing all three together.
                    float[] columnWidth = {90, 70, 45, 50, 200, 200};
                    // The second argument is c.e.b.k.d_2.h.y(), the same in every PDF export
                    // except the group summary, which passes i.y().
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());
                    k headerParagraph = new k("Fuel Fill Eject Report");
                    // The title gets V(33f), W(CENTER) and h0(20f). Every PDF export repeats this
                    // trio for its title, and its subtitle gets 20f, LEFT and 10f.
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    // With vehicleName "AB12" and daterRange "X to Y", the subtitle reads "AB12
                    // fuel fill eject report between X to Y".
                    k smallParagraph = new k(vehicleName + " fuel fill eject report between " + daterRange);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));

                    // The string resource color_accent is passed to c.e.b.f.n.e. The result is
                    // applied to every header cell through M.
                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 vehicleNoCell = new d_2();
                    vehicleNoCell.M(accentColor);
                    k cell1content = new k("Vehicle No");
                    // Each header text gets R(c.e.b.f.d_2.b) before it is placed in its cell.
                    // Header cells are added with p0, while data values further down go in with
                    // m0.
                    cell1content.R(c.e.b.f.d_2.b);
                    vehicleNoCell.k0(cell1content);
                    dataTable.p0(vehicleNoCell);

                    d_2 addedCell = new d_2();
                    addedCell.M(accentColor);
                    k cell2content = new k("Added");
                    cell2content.R(c.e.b.f.d_2.b);
                    addedCell.k0(cell2content);
                    dataTable.p0(addedCell);

                    d_2 reportTypeCell = new d_2();
                    reportTypeCell.M(accentColor);
                    k cell3content = new k("Report Type");
                    cell3content.R(c.e.b.f.d_2.b);
                    reportTypeCell.k0(cell3content);
                    dataTable.p0(reportTypeCell);

                    d_2 fuelqtyCell = new d_2();
                    fuelqtyCell.M(accentColor);
                    k cell4content = new k("Fuel Qty(ltr)");
                    cell4content.R(c.e.b.f.d_2.b);
                    fuelqtyCell.k0(cell4content);
                    dataTable.p0(fuelqtyCell);

                    d_2 locationCell = new d_2();
                    locationCell.M(accentColor);
                    k cell5content = new k("Location");
                    cell5content.R(c.e.b.f.d_2.b);
                    locationCell.k0(cell5content);
                    dataTable.p0(locationCell);

                    d_2 addressCell = new d_2();
                    addressCell.M(accentColor);
                    k cell6content = new k("Address");
                    cell6content.R(c.e.b.f.d_2.b);
                    addressCell.k0(cell6content);
                    dataTable.p0(addressCell);


                    // Each item adds exactly six values, in header order. Appending "" turns a
                    // null field into the text "null".
                    for (FuelFillReportData fuelFillReportData : fuelFillReportDataArrayList) {
                        dataTable.m0(vehicleName);
                        dataTable.m0(fuelFillReportData.getAdded() + "");
                        dataTable.m0(fuelFillReportData.getReportType() + "");
                        dataTable.m0(fuelFillReportData.getFuelQuntity() + "");
                        dataTable.m0(fuelFillReportData.getLocation() + "");
                        dataTable.m0(fuelFillReportData.getAddress() + "");
                    }
                    document.h0(dataTable);
                    // Closing the document finishes the PDF. The notification below is posted
                    // only when this point was reached without error.
                    document.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Reached only when the try block finished, since the catch returns. The "pdf"
                // literal makes the MIME type application/pdf.
                showCompletedNotification(uri, "pdf",randomnotificationId);
            }
        }.start();
    }


    /**
     * Nine-column version of the PDF flow, in the same column order as exportFuelChartExcel, under
     * the title "Fuel Chart Report".
     */
    public void exportFuelChartPdf(String fileTile,Uri uri, ArrayList<FuelChartReportData> fuelChartReportDataArrayList, String daterRange) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);


        new Thread() {
            @Override
            public void run() {
                try {
                    OutputStream out;
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Nine widths for nine header cells and nine values per item.
                    float[] columnWidth = {90, 70, 45, 50, 200, 70, 80, 80, 90};
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());
                    k headerParagraph = new k("Fuel Chart Report");
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    k smallParagraph = new k(vehicleName + " Fuel chart report between " + daterRange);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));

                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 vehicleNoCell = new d_2();
                    vehicleNoCell.M(accentColor);
                    k cell1content = new k("Vehicle No");
                    cell1content.R(c.e.b.f.d_2.b);
                    vehicleNoCell.k0(cell1content);
                    dataTable.p0(vehicleNoCell);

                    d_2 statusCell = new d_2();
                    statusCell.M(accentColor);
                    k cell2content = new k("Status");
                    cell2content.R(c.e.b.f.d_2.b);
                    statusCell.k0(cell2content);
                    dataTable.p0(statusCell);

                    d_2 fuelLTRCell = new d_2();
                    fuelLTRCell.M(accentColor);
                    k cell3content = new k("Fuel(ltr)");
                    cell3content.R(c.e.b.f.d_2.b);
                    fuelLTRCell.k0(cell3content);
                    dataTable.p0(fuelLTRCell);

                    d_2 fuelvoltCell = new d_2();
                    fuelvoltCell.M(accentColor);
                    k cell4content = new k("Fuel(volt)");
                    cell4content.R(c.e.b.f.d_2.b);
                    fuelvoltCell.k0(cell4content);
                    dataTable.p0(fuelvoltCell);

                    d_2 timeCell = new d_2();
                    timeCell.M(accentColor);
                    k cell5content = new k("Time");
                    cell5content.R(c.e.b.f.d_2.b);
                    timeCell.k0(cell5content);
                    dataTable.p0(timeCell);

                    d_2 speedCell = new d_2();
                    speedCell.M(accentColor);
                    k cell6content = new k("Speed");
                    cell6content.R(c.e.b.f.d_2.b);
                    speedCell.k0(cell6content);
                    dataTable.p0(speedCell);

                    d_2 distanceCell = new d_2();
                    distanceCell.M(accentColor);
                    k cell7content = new k("Distance");
                    cell7content.R(c.e.b.f.d_2.b);
                    distanceCell.k0(cell7content);
                    dataTable.p0(distanceCell);

                    d_2 durationCell = new d_2();
                    durationCell.M(accentColor);
                    k cell8content = new k("Duration");
                    cell8content.R(c.e.b.f.d_2.b);
                    durationCell.k0(cell8content);
                    dataTable.p0(durationCell);

                    d_2 addressCell = new d_2();
                    addressCell.M(accentColor);
                    k cell9content = new k("Address");
                    cell9content.R(c.e.b.f.d_2.b);
                    addressCell.k0(cell9content);
                    dataTable.p0(addressCell);


                    // Each item adds nine values in header order. Status is passed as returned,
                    // while the other values have "" appended, which turns a null into "null".
                    for (FuelChartReportData fuelChartReportData : fuelChartReportDataArrayList) {
                        dataTable.m0(vehicleName);
                        dataTable.m0(fuelChartReportData.getStatus());
                        dataTable.m0(fuelChartReportData.getY() + "");
                        dataTable.m0(fuelChartReportData.getFuelVoltage() + "");
                        dataTable.m0(fuelChartReportData.getAdded() + "");
                        dataTable.m0(fuelChartReportData.getSpeed() + "");
                        dataTable.m0(fuelChartReportData.getDistance() + "");
                        dataTable.m0(fuelChartReportData.getDuration() + "");
                        dataTable.m0(fuelChartReportData.getAddress() + "");
                    }
                    document.h0(dataTable);
                    document.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Posted only when the try block completed, because the catch returns before this
                // line.
                showCompletedNotification(uri, "pdf",randomnotificationId);

            }
        }.start();
    }

    /**
     * Five-column workbook of geofence visits, each row headed by vehicleName.
     */
    public void exportGeofenceExcel(String fileTile,Uri uri, List<GeofenceReportModel> geofenceReportDataArrayList) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);
        new Thread() {
            HSSFWorkbook wb;
            HSSFSheet sh;
            CellStyle headerStyle, dataStyle;

            {
                // This instance initializer runs on the caller's thread while the anonymous Thread
                // is constructed, before start(). So the workbook, sheet and both styles already
                // exist, and are visible, when run() begins on the worker.
                wb = new HSSFWorkbook();
                sh = wb.createSheet();
                headerStyle = createHeaderStyle(wb);
                dataStyle = createDataStyle(wb);
            }

            @Override
            public void run() {

                // Column widths 18, 20, 17, 17 and 17 characters, each times 256 POI width units.
                sh.setColumnWidth(0, 256 * 18);
                sh.setColumnWidth(1, 256 * 20);
                sh.setColumnWidth(2, 256 * 17);
                sh.setColumnWidth(3, 256 * 17);
                sh.setColumnWidth(4, 256 * 17);

                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);
                cell.setCellValue("Vehicle No");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Geofence Name");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Arrival Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(3);
                cell.setCellValue("Departure Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(4);
                cell.setCellValue("Halt Time");
                cell.setCellStyle(headerStyle);

                // Item i - 1 fills row i, giving name, arrival time, departure time and halt time
                // after the vehicle name. An empty list writes only the header row.
                for (int i = 1; i <= geofenceReportDataArrayList.size(); i++) {
                    GeofenceReportModel geofenceReportData = geofenceReportDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    cell.setCellValue(vehicleName);
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(geofenceReportData.getName());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    cell.setCellValue(geofenceReportData.getInTime());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(3);
                    cell.setCellValue(geofenceReportData.getOutTime());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(4);
                    cell.setCellValue(geofenceReportData.getHaltTime());
                    cell.setCellStyle(dataStyle);
                }

                // Writes the file and posts completion for the id captured from the enclosing
                // method.
                saveWorkbook(uri, wb, randomnotificationId);
            }
        }.start();

    }


    /**
     * Five-column PDF of geofence visits. Unlike several other PDF exports, the completion call
     * sits inside the try, so an exception thrown while posting it is also caught and printed.
     */
    public void exportGeofencePdf(String fileTile, Uri uri, List<GeofenceReportModel> geofenceReportDataArrayList, String datefilter) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);
        new Thread() {
            @Override
            public void run() {
                try {

                    OutputStream out;
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Five widths for the five header cells and five values per item.
                    float[] columnWidth = {100, 100, 200, 100, 100};
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());
                    k headerParagraph = new k("Geofence Report");
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    k smallParagraph = new k(vehicleName + " Geofence report between " + datefilter);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));
                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 vehicleNoCell = new d_2();
                    vehicleNoCell.M(accentColor);
                    k cell1content = new k("Vehicle No");
                    cell1content.R(c.e.b.f.d_2.b);
                    vehicleNoCell.k0(cell1content);
                    dataTable.p0(vehicleNoCell);

                    d_2 geofencenameCell = new d_2();
                    geofencenameCell.M(accentColor);
                    k cell2content = new k("Geofence Name");
                    cell2content.R(c.e.b.f.d_2.b);
                    geofencenameCell.k0(cell2content);
                    dataTable.p0(geofencenameCell);

                    d_2 arrivaltimeCell = new d_2();
                    arrivaltimeCell.M(accentColor);
                    k cell3content = new k("Arrival Time");
                    cell3content.R(c.e.b.f.d_2.b);
                    arrivaltimeCell.k0(cell3content);
                    dataTable.p0(arrivaltimeCell);

                    d_2 departuretimeCell = new d_2();
                    departuretimeCell.M(accentColor);
                    k cell4content = new k("Departure  Time");
                    cell4content.R(c.e.b.f.d_2.b);
                    departuretimeCell.k0(cell4content);
                    dataTable.p0(departuretimeCell);

                    d_2 halttimeCell = new d_2();
                    halttimeCell.M(accentColor);
                    k cell5content = new k("Halt Time");
                    cell5content.R(c.e.b.f.d_2.b);
                    halttimeCell.k0(cell5content);
                    dataTable.p0(halttimeCell);


                    for (GeofenceReportModel geofenceReportData : geofenceReportDataArrayList) {
                        // Five values per item in header order, each with "" appended so a null
                        // becomes "null".
                        dataTable.m0(vehicleName + "");
                        dataTable.m0(geofenceReportData.getName() + "");
                        dataTable.m0(geofenceReportData.getInTime() + "");
                        dataTable.m0(geofenceReportData.getOutTime() + "");
                        dataTable.m0(geofenceReportData.getHaltTime() + "");
                    }
                    document.h0(dataTable);
                    document.close();
                    // Uses the PDF_TYPE constant as the format, where the other PDF exports pass
                    // the literal "pdf".
                    showCompletedNotification(uri, PDF_TYPE,randomnotificationId);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Three-column workbook with one row per vehicle summary. The vehicle column comes from each
     * item's getVehicleNo, not from the instance's vehicleName.
     */
    public void exportGroupSummaryExcel(String fileTile, Uri uri, List<GroupSummaryKM> geofenceReportDataArrayList) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);
        new Thread() {
            HSSFWorkbook wb;
            HSSFSheet sh;
            CellStyle headerStyle, dataStyle;

            {
                // Runs during construction on the caller's thread, the same as in
                // exportGeofenceExcel, so run() starts with a ready workbook, sheet and styles.
                wb = new HSSFWorkbook();
                sh = wb.createSheet();
                headerStyle = createHeaderStyle(wb);
                dataStyle = createDataStyle(wb);
            }

            @Override
            public void run() {

                // Widths of 20, 18 and 20 characters, times 256 POI units each.
                sh.setColumnWidth(0, 256 * 20);
                sh.setColumnWidth(1, 256 * 18);
                sh.setColumnWidth(2, 256 * 20);


                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);
                cell.setCellValue("Vehicle No.");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Total distance (kms)");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Total Duration(hrs)");
                cell.setCellStyle(headerStyle);

                // One row per GroupSummaryKM, with item i - 1 in row i. Total distance and total
                // time come straight from the item, unformatted.
                for (int i = 1; i <= geofenceReportDataArrayList.size(); i++) {
                    GroupSummaryKM geofenceReportData = geofenceReportDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    cell.setCellValue(geofenceReportData.getVehicleNo());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(geofenceReportData.getTotalDistance());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    cell.setCellValue(geofenceReportData.getTotalTime());
                    cell.setCellStyle(dataStyle);
                }

                saveWorkbook(uri, wb, randomnotificationId);
            }
        }.start();

    }


    /**
     * Three-column PDF of per-vehicle totals. Its subtitle names the app through
     * Prefs.getAppName() rather than a vehicle.
     */
    public void exportGroupSummaryPdf(String fileTile, Uri uri, List<GroupSummaryKM> geofenceReportDataArrayList, String date) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);


        new Thread() {
            @Override
            public void run() {
                try {

                    OutputStream out;
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Three equal widths of 400, matching three header cells and three values per
                    // item.
                    float[] columnWidth = {400, 400, 400};
                    // Passes c.e.b.k.d_2.i.y() where every other PDF export here passes h.y().
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.i.y());
                    k headerParagraph = new k("KM Summary Report");
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    // With an app name "App" and date "X to Y", the subtitle reads "App km summary
                    // report between X to Y".
                    k smallParagraph = new k(Prefs.getAppName() + " km summary report between " + date);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));

                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 vehicleNoCell = new d_2();
                    vehicleNoCell.M(accentColor);
                    k cell1content = new k("Vehicle No");
                    cell1content.R(c.e.b.f.d_2.b);
                    vehicleNoCell.k0(cell1content);
                    dataTable.p0(vehicleNoCell);

                    d_2 distanceCell = new d_2();
                    distanceCell.M(accentColor);
                    k cell2content = new k("Total Distance(kms)");
                    cell2content.R(c.e.b.f.d_2.b);
                    distanceCell.k0(cell2content);
                    dataTable.p0(distanceCell);

                    d_2 timeCell = new d_2();
                    timeCell.M(accentColor);
                    k cell3content = new k("Total Duration(hrs)");
                    cell3content.R(c.e.b.f.d_2.b);
                    timeCell.k0(cell3content);
                    dataTable.p0(timeCell);


                    // Three values per item: vehicle number, total distance and total time, each
                    // with "" appended.
                    for (GroupSummaryKM groupSummaryKM : geofenceReportDataArrayList) {
                        dataTable.m0(groupSummaryKM.getVehicleNo() + "");
                        dataTable.m0(groupSummaryKM.getTotalDistance() + "");
                        dataTable.m0(groupSummaryKM.getTotalTime() + "");
                    }

                    document.h0(dataTable);
                    document.close();
                    // Inside the try, so a failure while posting the completed notification is
                    // caught along with any write failure.
                    showCompletedNotification(uri, "pdf",randomnotificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Nine-column packet workbook with one row per VehicleCoordinate. Column 0 repeats
     * vehicleName, and the coordinate, distance and duration columns are formatted before they are
     * written.
     */
    public void exportVehicleCoordinateExcel(String fileTile,Uri uri, ArrayList<VehicleCoordinate> fuelChartReportDataArrayList) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);


        new Thread() {
            @Override
            public void run() {
                HSSFWorkbook wb = new HSSFWorkbook();
                HSSFSheet sh = wb.createSheet();
                CellStyle headerStyle = createHeaderStyle(wb);
                CellStyle dataStyle = createDataStyle(wb);
                // The same nine widths as exportFuelChartExcel, from 20 characters down to 6 for
                // the speed column.
                sh.setColumnWidth(0, 256 * 20);
                sh.setColumnWidth(1, 256 * 13);
                sh.setColumnWidth(2, 256 * 6);
                sh.setColumnWidth(3, 256 * 14);
                sh.setColumnWidth(4, 256 * 50);
                sh.setColumnWidth(5, 256 * 14);
                sh.setColumnWidth(6, 256 * 14);
                sh.setColumnWidth(7, 256 * 19);
                sh.setColumnWidth(8, 256 * 19);
                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);


                cell.setCellValue("Vehicle No.");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Status");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Speed");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(3);
                cell.setCellValue("Lat Lng");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(4);
                cell.setCellValue("Address");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(5);
                cell.setCellValue("Cumulative Distance");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(6);
                cell.setCellValue("Cumulative Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(7);
                cell.setCellValue("Packet Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(8);
                cell.setCellValue("Actual Rec. Time");
                cell.setCellStyle(headerStyle);
                // Header at row 0, item i - 1 in row i. An empty list produces a sheet with
                // headers only.
                for (int i = 1; i <= fuelChartReportDataArrayList.size(); i++) {
                    VehicleCoordinate fuelChartReportData = fuelChartReportDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    // Column 0, under "Vehicle No.", holds vehicleName, as in the PDF version.
                    cell.setCellValue(vehicleName);
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(fuelChartReportData.getStatus());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    // intValue on the boxed speed drops any fraction, so a speed of 45.9 is
                    // written as 45. The PDF version appends "" to getSpeed() instead.
                    cell.setCellValue(fuelChartReportData.getSpeed().intValue());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(3);
                    // Each coordinate is rounded to four decimals and the two are joined with a
                    // comma. For example, 12.345678 and 77.123449 give "12.3457,77.1234".
                    // String.format without a locale uses the device's default decimal separator.
                    cell.setCellValue(String.format("%.4f", fuelChartReportData.getLatitude()) + "," + String.format("%.4f", fuelChartReportData.getLongitude()));
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(4);
                    cell.setCellValue(fuelChartReportData.getAddress());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(5);
                    // Cumulative distance and time pass through formatKilometers and
                    // formatDuration, so these cells hold the formatted text those helpers return.
                    cell.setCellValue(formatKilometers(fuelChartReportData.getTotalDistance()));
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(6);
                    cell.setCellValue(formatDuration(fuelChartReportData.getTotalDuration()));
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(7);
                    cell.setCellValue(fuelChartReportData.getAdded());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(8);
                    cell.setCellValue(fuelChartReportData.getActualRecieved());
                    cell.setCellStyle(dataStyle);

                }

                // Writes the workbook and posts the completed notification for this export's id.
                saveWorkbook(uri, wb, randomnotificationId);
            }
        }.start();

    }


    /**
     * Packet report as a nine-column PDF, with columns in the same order and formatting as
     * exportVehicleCoordinateExcel except for speed.
     */
    public void exportVehicleCoordinatePdf(String fileTile,Uri uri, ArrayList<VehicleCoordinate> fuelChartReportDataArrayList, String daterRange) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);

        new Thread() {
            @Override
            public void run() {
                try {
                    OutputStream out;
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Nine widths, matching the nine header cells and the nine values added per
                    // coordinate.
                    float[] columnWidth = {90, 70, 45, 50, 200, 70, 80, 80, 90};
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());
                    k headerParagraph = new k("Packet Report");
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    k smallParagraph = new k(vehicleName + " Packet report between " + daterRange);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));

                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 vehicleNoCell = new d_2();
                    vehicleNoCell.M(accentColor);
                    k cell1content = new k("Vehicle No");
                    cell1content.R(c.e.b.f.d_2.b);
                    vehicleNoCell.k0(cell1content);
                    dataTable.p0(vehicleNoCell);

                    d_2 statusCell = new d_2();
                    statusCell.M(accentColor);
                    k cell2content = new k("Status");
                    cell2content.R(c.e.b.f.d_2.b);
                    statusCell.k0(cell2content);
                    dataTable.p0(statusCell);

                    d_2 speedCell = new d_2();
                    speedCell.M(accentColor);
                    k cell3content = new k("Speed");
                    cell3content.R(c.e.b.f.d_2.b);
                    speedCell.k0(cell3content);
                    dataTable.p0(speedCell);

                    d_2 latlngCell = new d_2();
                    latlngCell.M(accentColor);
                    k cell4content = new k("Lat Lng");
                    cell4content.R(c.e.b.f.d_2.b);
                    latlngCell.k0(cell4content);
                    dataTable.p0(latlngCell);

                    d_2 addreesCell = new d_2();
                    addreesCell.M(accentColor);
                    k cell5content = new k("Address");
                    cell5content.R(c.e.b.f.d_2.b);
                    addreesCell.k0(cell5content);
                    dataTable.p0(addreesCell);

                    d_2 comdistanceCell = new d_2();
                    comdistanceCell.M(accentColor);
                    k cell6content = new k("Cumulative Distance");
                    cell6content.R(c.e.b.f.d_2.b);
                    comdistanceCell.k0(cell6content);
                    dataTable.p0(comdistanceCell);

                    d_2 comdurationCell = new d_2();
                    comdurationCell.M(accentColor);
                    k cell7content = new k("Cumulative Time");
                    cell7content.R(c.e.b.f.d_2.b);
                    comdurationCell.k0(cell7content);
                    dataTable.p0(comdurationCell);

                    d_2 packetCell = new d_2();
                    packetCell.M(accentColor);
                    k cell8content = new k("Packet Time");
                    cell8content.R(c.e.b.f.d_2.b);
                    packetCell.k0(cell8content);
                    dataTable.p0(packetCell);


                    d_2 actualrecCell = new d_2();
                    actualrecCell.M(accentColor);
                    k cell9content = new k("Actual Rec. Time");
                    cell9content.R(c.e.b.f.d_2.b);
                    actualrecCell.k0(cell9content);
                    dataTable.p0(actualrecCell);


                    for (VehicleCoordinate fuelChartReportData : fuelChartReportDataArrayList) {
                        dataTable.m0(vehicleName);
                        dataTable.m0(fuelChartReportData.getStatus() + "");
                        // Speed is written with "" appended, so any fractional part is kept,
                        // unlike the intValue used in the Excel export.
                        dataTable.m0(fuelChartReportData.getSpeed() + "");
                        // The same four-decimal, comma-joined text as the Excel column. For
                        // example, 12.345678 and 77.123449 become "12.3457,77.1234".
                        dataTable.m0(String.format("%.4f", fuelChartReportData.getLatitude()) + "," + String.format("%.4f", fuelChartReportData.getLongitude()));
                        dataTable.m0(fuelChartReportData.getAddress() + "");
                        dataTable.m0(formatKilometers(fuelChartReportData.getTotalDistance()) + "");
                        dataTable.m0(formatDuration(fuelChartReportData.getTotalDuration()) + "");
                        dataTable.m0(fuelChartReportData.getAdded() + "");
                        dataTable.m0(fuelChartReportData.getActualRecieved() + "");
                    }
                    document.h0(dataTable);
                    document.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Posted after the catch, which returns when the PDF could not be written.
                showCompletedNotification(uri, "pdf",randomnotificationId);

            }
        }.start();
    }


    /**
     * Eleven-column workbook of status segments. It has no vehicle column, and vehicleName is not
     * used.
     */
    public void exportStatusExcel(String fileTile,Uri uri, List<ReportData> fuelChartReportDataArrayList) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);

        new Thread() {
            HSSFSheet sh;
            CellStyle headerStyle;
            CellStyle dataStyle;
            HSSFWorkbook wb;

            {
                // Built during construction on the caller's thread. The field declarations above
                // make the workbook, sheet and styles reachable from run() on the worker.
                wb = new HSSFWorkbook();
                sh = wb.createSheet();
                headerStyle = createHeaderStyle(wb);
                dataStyle = createDataStyle(wb);
            }

            @Override
            public void run() {
                // Eleven widths, one for each of columns 0 to 10. The two address columns get 50
                // characters and the coordinate columns 22.
                sh.setColumnWidth(0, 256 * 12);
                sh.setColumnWidth(1, 256 * 17);
                sh.setColumnWidth(2, 256 * 50);
                sh.setColumnWidth(3, (256 * 22));
                sh.setColumnWidth(4, 256 * 17);
                sh.setColumnWidth(5, 256 * 50);
                sh.setColumnWidth(6, (256 * 22));
                sh.setColumnWidth(7, (256 * 10));
                sh.setColumnWidth(8, (256 * 10));
                sh.setColumnWidth(9, (256 * 10));
                sh.setColumnWidth(10, (256 * 10));

                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);
                cell.setCellValue("Status");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Start Date Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Start Address");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(3);
                cell.setCellValue("Start Coordinates");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(4);
                cell.setCellValue("End Date Time");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(5);
                cell.setCellValue("End Address");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(6);
                cell.setCellValue("End Coordinates");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(7);
                cell.setCellValue("Start POI");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(8);
                cell.setCellValue("End POI");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(9);
                cell.setCellValue("Total KM");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(10);
                cell.setCellValue("Duration");
                cell.setCellStyle(headerStyle);
                // One row per ReportData, starting at row 1. Only the duration in column 10 goes
                // through formatDuration; the distance is written as returned.
                for (int i = 1; i <= fuelChartReportDataArrayList.size(); i++) {
                    ReportData fuelChartReportData = fuelChartReportDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    cell.setCellValue(fuelChartReportData.getVehicleStatus());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(fuelChartReportData.getStartDateTime());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    cell.setCellValue(fuelChartReportData.getStartAddress());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(3);
                    cell.setCellValue(fuelChartReportData.getStartLocation());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(4);
                    cell.setCellValue(fuelChartReportData.getEndDateTime());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(5);
                    cell.setCellValue(fuelChartReportData.getEndAddress());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(6);
                    cell.setCellValue(fuelChartReportData.getEndLocation());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(7);
                    cell.setCellValue(fuelChartReportData.getsPoi());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(8);
                    cell.setCellValue(fuelChartReportData.getePoi());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(9);
                    cell.setCellValue(fuelChartReportData.getDistance());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(10);
                    cell.setCellValue(formatDuration(fuelChartReportData.getDuration()));
                    cell.setCellStyle(dataStyle);


                }

                // Write and completion for this export's id, on the worker thread.
                saveWorkbook(uri, wb, randomnotificationId);
            }
        }.start();

    }


    /**
     * Eleven-column PDF of status segments, titled "Status Report". Its subtitle combines
     * vehicleName, the text " km summary report between " and daterRange.
     */
    public void exportStatusPdf(String fileTile,Uri uri, List<ReportData> fuelChartReportDataArrayList, String daterRange) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);

        new Thread() {
            @Override
            public void run() {
                try {
                    OutputStream out;
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Eleven widths for eleven header cells and eleven values per item. Changing
                    // one count without the others shifts every following value into the wrong
                    // column.
                    float[] columnWidth = {70, 90, 200, 100, 100, 200, 100, 90, 90,100,100};
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());
                    k headerParagraph = new k("Status Report");
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    k smallParagraph = new k(vehicleName + " km summary report between " + daterRange);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));

                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 statusCell = new d_2();
                    statusCell.M(accentColor);
                    k cell1content = new k("Status");
                    cell1content.R(c.e.b.f.d_2.b);
                    statusCell.k0(cell1content);
                    dataTable.p0(statusCell);

                    d_2 startDateTimeCell = new d_2();
                    startDateTimeCell.M(accentColor);
                    k cell2content = new k("Start Date Time");
                    cell2content.R(c.e.b.f.d_2.b);
                    startDateTimeCell.k0(cell2content);
                    dataTable.p0(startDateTimeCell);

                    d_2 startAddressCell = new d_2();
                    startAddressCell.M(accentColor);
                    k cell3content = new k("Start Address");
                    cell3content.R(c.e.b.f.d_2.b);
                    startAddressCell.k0(cell3content);
                    dataTable.p0(startAddressCell);

                    d_2 startCoordinatesCell = new d_2();
                    startCoordinatesCell.M(accentColor);
                    k cell4content = new k("Start Coordinates");
                    cell4content.R(c.e.b.f.d_2.b);
                    startCoordinatesCell.k0(cell4content);
                    dataTable.p0(startCoordinatesCell);

                    d_2 EndDateTimeCell = new d_2();
                    EndDateTimeCell.M(accentColor);
                    k cell5content = new k("End Date Time");
                    cell5content.R(c.e.b.f.d_2.b);
                    EndDateTimeCell.k0(cell5content);
                    dataTable.p0(EndDateTimeCell);

                    d_2 EndAddressCell = new d_2();
                    EndAddressCell.M(accentColor);
                    k cell6content = new k("End Address");
                    cell6content.R(c.e.b.f.d_2.b);
                    EndAddressCell.k0(cell6content);
                    dataTable.p0(EndAddressCell);

                    d_2 EndCoordinatesCell = new d_2();
                    EndCoordinatesCell.M(accentColor);
                    k cell7content = new k("End Coordinates");
                    cell7content.R(c.e.b.f.d_2.b);
                    EndCoordinatesCell.k0(cell7content);
                    dataTable.p0(EndCoordinatesCell);

                    d_2 StartPOICell = new d_2();
                    StartPOICell.M(accentColor);
                    k cell8content = new k("Start POI");
                    cell8content.R(c.e.b.f.d_2.b);
                    StartPOICell.k0(cell8content);
                    dataTable.p0(StartPOICell);

                    d_2 EndPOICell = new d_2();
                    EndPOICell.M(accentColor);
                    k cell9content = new k("End POI");
                    cell9content.R(c.e.b.f.d_2.b);
                    EndPOICell.k0(cell9content);
                    dataTable.p0(EndPOICell);

                    d_2 TotalKMCell = new d_2();
                    TotalKMCell.M(accentColor);
                    k cell10content = new k("Total KM");
                    cell10content.R(c.e.b.f.d_2.b);
                    TotalKMCell.k0(cell10content);
                    dataTable.p0(TotalKMCell);

                    d_2 DurationCell = new d_2();
                    DurationCell.M(accentColor);
                    k cell11content = new k("Duration");
                    cell11content.R(c.e.b.f.d_2.b);
                    DurationCell.k0(cell11content);
                    dataTable.p0(DurationCell);




                    // Eleven values per item in header order. The duration is formatted, and every
                    // value has "" appended, so nulls appear as "null".
                    for (ReportData fuelChartReportData : fuelChartReportDataArrayList) {
                        dataTable.m0(fuelChartReportData.getVehicleStatus() + "");
                        dataTable.m0(fuelChartReportData.getStartDateTime() + "");
                        dataTable.m0(fuelChartReportData.getStartAddress() + "");
                        dataTable.m0(fuelChartReportData.getStartLocation() + "");
                        dataTable.m0(fuelChartReportData.getEndDateTime() + "");
                        dataTable.m0(fuelChartReportData.getEndAddress() + "");
                        dataTable.m0(fuelChartReportData.getEndLocation() + "");
                        dataTable.m0(fuelChartReportData.getsPoi() + "");
                        dataTable.m0(fuelChartReportData.getePoi() + "");
                        dataTable.m0(fuelChartReportData.getDistance() + "");
                        dataTable.m0(formatDuration(fuelChartReportData.getDuration()) + "");

                    }
                    document.h0(dataTable);
                    document.close();
                    // Inside the try, so it runs only after the document closed without an
                    // exception.
                    showCompletedNotification(uri, "pdf",randomnotificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * Six-column workbook with one row per vehicle. Column 0 repeats reportDate on every row, and
     * the three duration columns are formatted.
     */
    public void exportTravelSummaryExcel(String fileTile, Uri uri, List<TravelSummaryDTO> travelSUmmeryDataArrayList, String reportDate) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);

        new Thread() {
            HSSFWorkbook wb;
            HSSFSheet sh;
            CellStyle headerStyle, dataStyle;

            {
                wb = new HSSFWorkbook();
                sh = wb.createSheet();
                headerStyle = createHeaderStyle(wb);
                dataStyle = createDataStyle(wb);
            }

            @Override
            public void run() {

                // Widths of 20, 17 and 17 characters, then 10 for each duration column, times 256
                // POI units.
                sh.setColumnWidth(0, 256 * 20);
                sh.setColumnWidth(1, 256 * 17);
                sh.setColumnWidth(2, 256 * 17);
                sh.setColumnWidth(3, 256 * 10);
                sh.setColumnWidth(4, 256 * 10);
                sh.setColumnWidth(5, 256 * 10);

                HSSFRow header = sh.createRow(0);
                HSSFCell cell = header.createCell(0);
                cell.setCellValue("Report Date");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(1);
                cell.setCellValue("Vehicle No");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(2);
                cell.setCellValue("Total distance");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(3);
                cell.setCellValue("Running");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(4);
                cell.setCellValue("Idle");
                cell.setCellStyle(headerStyle);
                cell = header.createCell(5);
                cell.setCellValue("Stop");
                cell.setCellStyle(headerStyle);
                // Item i - 1 fills row i. The column headed "Running" takes getStartDuration,
                // while "Idle" and "Stop" take the idle and stop durations.
                for (int i = 1; i <= travelSUmmeryDataArrayList.size(); i++) {
                    TravelSummaryDTO travelSummaryDTO = travelSUmmeryDataArrayList.get(i - 1);
                    header = sh.createRow(i);
                    cell = header.createCell(0);
                    cell.setCellValue(reportDate);
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(1);
                    cell.setCellValue(travelSummaryDTO.getVehicleNo());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(2);
                    cell.setCellValue(travelSummaryDTO.getTotalDistanceKm());
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(3);
                    cell.setCellValue(formatDuration(travelSummaryDTO.getStartDuration()));
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(4);
                    cell.setCellValue(formatDuration(travelSummaryDTO.getIdleDuration()));
                    cell.setCellStyle(dataStyle);
                    cell = header.createCell(5);
                    cell.setCellValue(formatDuration(travelSummaryDTO.getStopDuration()));
                    cell.setCellStyle(dataStyle);
                }

                // Writes the workbook and posts completion for the id captured from the method.
                saveWorkbook(uri, wb, randomnotificationId);


            }
        }.start();

    }



    /**
     * Six-column PDF version of the travel summary, with the app name from Prefs in the subtitle
     * and datefilter as each row's report date.
     */
    public void exportTravelSummaryPdf(String fileTile, Uri uri, List<TravelSummaryDTO> travelSUmmeryDataArrayList, String datefilter) {
        Random r = new Random();
        final int randomnotificationId = r.nextInt();
        showProgressNotification(fileTile,randomnotificationId);
        new Thread() {
            @Override
            public void run() {
                try {

                    OutputStream out;
                    out = context.getContentResolver().openOutputStream(uri, "w");
                    p0 writer = new p0(out);
                    q pdfDocument = new q(writer);
                    // Six widths for six header cells and six values per item.
                    float[] columnWidth = {200, 100, 200, 100,100,200};
                    c.e.c.a_2 document = new c.e.c.a_2(pdfDocument, c.e.b.k.d_2.h.y());
                    k headerParagraph = new k("Travel Summary Report");
                    headerParagraph.V(33f);
                    headerParagraph.W(c.e.c.m.q.CENTER);
                    headerParagraph.h0(20f);
                    document.h0(headerParagraph);
                    k smallParagraph = new k(Prefs.getAppName() + " km summary report between " + datefilter);
                    smallParagraph.V(20f);
                    smallParagraph.W(c.e.c.m.q.LEFT);
                    smallParagraph.h0(10f);
                    document.h0(smallParagraph);
                    l dataTable = new l(c.e.c.m.u.a(columnWidth));

                    c.e.b.f.h_2 accentColor = c.e.b.f.n.e(context.getResources().getString(R.string.color_accent));
                    // Table header
                    d_2 reportDateCell = new d_2();
                    reportDateCell.M(accentColor);
                    k cell1content = new k("Report Date");
                    cell1content.R(c.e.b.f.d_2.b);
                    reportDateCell.k0(cell1content);
                    dataTable.p0(reportDateCell);

                    d_2 vehicleNoCell = new d_2();
                    vehicleNoCell.M(accentColor);
                    k cell2content = new k("Vehicle No");
                    cell2content.R(c.e.b.f.d_2.b);
                    vehicleNoCell.k0(cell2content);
                    dataTable.p0(vehicleNoCell);

                    d_2 totalDistanceCell = new d_2();
                    totalDistanceCell.M(accentColor);
                    k cell3content = new k("Total Distance");
                    cell3content.R(c.e.b.f.d_2.b);
                    totalDistanceCell.k0(cell3content);
                    dataTable.p0(totalDistanceCell);

                    d_2 runningCell = new d_2();
                    runningCell.M(accentColor);
                    k cell4content = new k("Runnng");
                    cell4content.R(c.e.b.f.d_2.b);
                    runningCell.k0(cell4content);
                    dataTable.p0(runningCell);

                    d_2 idleCell = new d_2();
                    idleCell.M(accentColor);
                    k cell5content = new k("Idle");
                    cell5content.R(c.e.b.f.d_2.b);
                    idleCell.k0(cell5content);
                    dataTable.p0(idleCell);

                    d_2 stopCell = new d_2();
                    stopCell.M(accentColor);
                    k cell6content = new k("Stop");
                    cell6content.R(c.e.b.f.d_2.b);
                    stopCell.k0(cell6content);
                    dataTable.p0(stopCell);


                    for (TravelSummaryDTO travelSummaryDTO : travelSUmmeryDataArrayList) {
                        // The first column repeats datefilter on every row, where the Excel export
                        // uses its reportDate argument.
                        dataTable.m0(datefilter + "");
                        dataTable.m0(travelSummaryDTO.getVehicleNo() + "");
                        dataTable.m0(travelSummaryDTO.getTotalDistanceKm() + "");
                        dataTable.m0(formatDuration(travelSummaryDTO.getStartDuration()) + "");
                        dataTable.m0(formatDuration(travelSummaryDTO.getIdleDuration()) + "");
                        dataTable.m0(formatDuration(travelSummaryDTO.getStopDuration()) + "");
                    }
                    document.h0(dataTable);
                    document.close();
                    // Posted from inside the try, so it runs only after the document closed
                    // without an exception, and any exception it throws is caught below.
                    showCompletedNotification(uri, "pdf",randomnotificationId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
