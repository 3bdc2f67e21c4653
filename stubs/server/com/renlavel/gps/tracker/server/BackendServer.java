/*
 * Serves the app's HTTP calls from a JSON tree held in memory, so sign-ins, device keys, tickets,
 * drivers, locks and profile edits last only while the process runs. handle turns each request
 * into a Call, logs it for received, and routes it under the class lock. route answers sign-in,
 * OTP and reverse-geocode calls without a token, then requires a known Bearer token for every
 * rest/ path; most rows reach a user only through the "_users" lists that mine checks. Errors
 * travel as Fail and become the reply's status and JSON body.
 */
package com.renlavel.gps.tracker.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the tracking backend (the paths of ApiService) and the reverse-geocode service
 * (AddressClient's reverse.php). Its state lives in memory, loaded from seed.json beside this class;
 * the seed's dates are moved so that its "_today" is today. Keys starting with "_" are the server's
 * own and never sent. {@link #start()} sets the system properties the app builds its base URLs from.
 */
public final class BackendServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm");
    private static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm[:ss]");
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static JsonObject db;
    /** Token to user name; an OTP user's sign-in token stays out of it until the code is verified. */
    private static final Map<String, String> tokens = new HashMap<>();
    /**
     * The JSON bodies received on each path (a call without one: its query, each name with its
     * values), oldest first, for tests to see what the app sent.
     */
    private static final Map<String, List<JsonObject>> received = new HashMap<>();

    private BackendServer() {
    }

    /**
     * Starts the server once on a free port of 127.0.0.1 and sets {@code tracker.api.url},
     * {@code tracker.api.alternate.url} and {@code tracker.address.url} to its base URL; later calls
     * do nothing.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            db = load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("tracker.api.url", url);
        System.setProperty("tracker.api.alternate.url", url);
        System.setProperty("tracker.address.url", url);
    }

    /** The JSON bodies (or queries) received so far on a path (without its leading "/"), oldest first. */
    public static synchronized List<JsonObject> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, List.of()));
    }

    /** Parses the seed, moving every dd/MM/yyyy date by the days from its "_today" to today. */
    private static JsonObject load(String seed) {
        Matcher today = Pattern.compile("\"_today\": \"([0-9/]{10})\"").matcher(seed);
        today.find();
        // The seed must contain the exact text "_today": "dd/MM/yyyy", or find fails and group
        // throws; if the seed's _today is 10 days ago, shift is 10 and every seed date moves 10
        // days later.
        long shift = ChronoUnit.DAYS.between(LocalDate.parse(today.group(1), DATE), LocalDate.now());
        Matcher m = Pattern.compile("\\d\\d/\\d\\d/\\d{4}").matcher(seed);
        StringBuilder out = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(out, LocalDate.parse(m.group(), DATE).plusDays(shift).format(DATE));
        }
        return JsonParser.parseString(m.appendTail(out).toString()).getAsJsonObject();
    }

    private static void handle(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            Call call = new Call(ex);
            // One lock covers both the log and the route, so calls arriving together on the pool's
            // threads take turns on db and received.
            synchronized (BackendServer.class) {
                received.computeIfAbsent(call.path, p -> new ArrayList<>())
                        .add(call.body.size() == 0 ? GSON.toJsonTree(call.query).getAsJsonObject() : call.body);
                reply = route(call);
            }
        } catch (Fail f) {
            status = f.status;
            reply = f.body;
        } catch (RuntimeException e) {
            status = 500;
            reply = message(500, String.valueOf(e));
        }
        byte[] out = GSON.toJson(clean(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static JsonElement route(Call c) {
        switch (c.method + " " + c.path) {
            case "POST v3/signin":
                return signIn(c);
            case "POST public/otp/send":
                // Nothing is sent: the code verifyOtp accepts is the user's fixed "otp" value from
                // the seed, and this call only rejects users who have none.
                otpUser(c);
                return done("OTP sent");
            case "POST public/otp/verification":
                return verifyOtp(c);
            case "GET reverse.php":
                return nearestPlace(Double.parseDouble(c.param("lat")), Double.parseDouble(c.param("lon")));
            default:
                break;
        }
        if (!c.path.startsWith("rest/")) {
            throw notFound(c);
        }
        String auth = c.header("Authorization");
        // The token is the Authorization header with a leading "Bearer " removed, so a bare token
        // also works; tokens never expire, and an OTP user's sign-in token never enters the map,
        // since verifyOtp issues a new one.
        c.user = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
        if (c.user == null) {
            throw new Fail(401, error("invalid_token", "Invalid access token"));
        }
        JsonObject me = user(c.user);
        switch (c.method + " " + c.path) {
            case "GET rest/v3/user/authority/list":
                return ok("data", me.get("authorities"));
            case "GET rest/v3/client/transporter":
                return ok("data", clientTransporters(c.user));
            case "POST rest/v3/log/history/save":
                db.getAsJsonArray("loginHistory").add(c.body);
                return ok("data", c.body);
            case "POST rest/v3/gcm/register":
                // One key per device: a new key replaces the device's old one.
                gcmKeys(me).asList().removeIf(k -> Objects.equals(str(k, "deviceId"), c.field("deviceId")));
                gcmKeys(me).add(c.body);
                return done("Device registered");
            case "GET rest/v3/gcm/unregister":
                gcmKeys(me).asList().removeIf(k -> Objects.equals(str(k, "deviceId"), c.param("deviceId")));
                return done("Device unregistered");
            case "GET rest/v3/announcement/popup":
                JsonObject announcements = new JsonObject();
                announcements.add("announcementDetailList", mine("announcements", c.user));
                return ok("data", announcements);
            case "GET rest/v1/subscription/check":
                return ok("subscriptionDataModels", me.has("subscriptions") ? me.get("subscriptions") : new JsonArray());
            case "GET rest/v3/vehicle/list":
                return ok("vehicleDataList", mine("vehicles", c.user));
            case "POST rest/v3/sensor/mode":
                JsonObject parked = vehicle(c, c.field("vehicleNo"));
                if (!parked.has("terminalPacketMeta")) {
                    throw new Fail(406, message(406, "Vehicle is not connected"));
                }
                parked.getAsJsonObject("terminalPacketMeta").addProperty("parked", c.body.get("parked").getAsBoolean());
                return done("Parking mode updated");
            case "POST rest/v1/vehicle/lock":
                JsonObject locked = vehicle(c, c.param("ouid"));
                locked.addProperty("lock", "LOCK".equalsIgnoreCase(c.param("requestType")));
                JsonObject request = new JsonObject();
                request.add("_ouid", locked.get("vehicleId"));
                request.addProperty("requestType", c.param("requestType"));
                request.addProperty("medium", c.param("medium"));
                request.addProperty("added", now());
                db.getAsJsonArray("lockHistory").add(request);
                return done("Lock request sent");
            case "GET rest/v3/lock/report/detail":
                return ok("data", rows(c, "lockHistory", "added", List.of(c.param("ouids")), null));
            case "GET rest/v3/vault/list":
                JsonArray vault = rows(c, "vaults", null, List.of(c.param("ouid")), null);
                // A vehicle with no vault row gets an empty documents object rather than an error.
                return ok("data", vault.isEmpty() ? JsonParser.parseString("{\"documents\": {}}") : vault.get(0));
            case "GET rest/gcm/getnotifications":
                JsonArray notes = new JsonArray();
                for (JsonElement e : rows(c, "sensorEvents", "added", List.of(c.header("ouid")), null)) {
                    JsonObject note = new JsonObject();
                    note.add("added", e.getAsJsonObject().get("added"));
                    note.add("address", e.getAsJsonObject().get("address"));
                    note.addProperty("message", str(vehicle(c, c.header("ouid")), "vehicleNo") + ": " + str(e, "type"));
                    notes.add(note);
                }
                return ok("notifications", notes);
            case "POST rest/v1/vehicle/service":
                JsonObject alert = c.body.deepCopy();
                alert.addProperty("id", UUID.randomUUID().toString());
                alert.addProperty("_ouid", vehicle(c, c.field("vehicleId")).get("vehicleId").getAsString());
                db.getAsJsonArray("serviceAlerts").add(alert);
                return done("Service alert saved");
            case "POST rest/v1/report/status":
                return ok("statusReportList", statusRows(c, c.field("vehicleNumber"), c.field("dateRange"), c.field("reportTypes"), c.field("idleRange")));
            case "GET rest/v1/report/status/email":
                statusRows(c, c.param("vehicleNumber"), c.param("dateRange"), c.param("reportTypes"), null);
                return done("Report sent to " + c.param("emailId"));
            case "GET rest/v1/report/group/status":
                return ok("statusGroupReportResponseModels", travelSummaries(c, c.params("ouids"), c.param("dateRange")));
            case "GET rest/v1/report/stoppage":
                JsonArray stops = new JsonArray();
                for (JsonElement row : statusRows(c, c.param("ouid"), c.param("dateRange"), "STOPPED", null)) {
                    JsonObject r = row.getAsJsonObject();
                    String[] at = str(r, "startLocation").split(",");
                    JsonObject stop = new JsonObject();
                    stop.add("startTime", r.get("startDateTime"));
                    stop.add("endTime", r.get("endDateTime"));
                    stop.add("duration", r.get("duration"));
                    stop.add("address", r.get("startAddress"));
                    stop.addProperty("latitude", Double.parseDouble(at[0]));
                    stop.addProperty("longitude", Double.parseDouble(at[1]));
                    stops.add(stop);
                }
                return ok("stoppageModels", stops);
            case "POST rest/v3/sr/report/travel/summary/day":
                Map<String, JsonArray> days = new TreeMap<>(Comparator.comparing((String d) -> LocalDate.parse(d, DATE)));
                for (String ouid : strings(c.body.getAsJsonArray("ouids"))) {
                    for (JsonElement row : rows(c, "statusRows", "startDateTime", List.of(ouid), c.field("dateRange"))) {
                        days.computeIfAbsent(str(row, "startDateTime").substring(0, 10), d -> new JsonArray()).add(row);
                    }
                }
                JsonArray perDay = new JsonArray();
                days.forEach((day, dayRows) -> {
                    JsonObject sum = summary(dayRows);
                    sum.addProperty("date", day);
                    perDay.add(sum);
                });
                return ok("data", perDay);
            case "GET rest/v3/fuel/report/fill":
                JsonArray fills = new JsonArray();
                for (JsonElement row : rows(c, "fuelFills", "added", List.of(c.param("ouid")), c.param("dateRange"))) {
                    if (c.params("reportTypes").contains(str(row, "reportType"))) {
                        fills.add(row);
                    }
                }
                return ok("data", fills);
            case "GET rest/v3/fuel/report/chart":
                return ok("data", rows(c, "fuelReadings", "added", List.of(c.param("ouid")), c.param("dateRange")));
            case "POST rest/v3/geofence/report/poi":
                JsonArray pois = new JsonArray();
                for (JsonElement id : c.body.getAsJsonArray("ids")) {
                    JsonObject poi = new JsonObject();
                    poi.add("geoFenceReportModels", rows(c, "geofenceVisits", "inTime", List.of(id.getAsString()), c.field("dateRange")));
                    pois.add(poi);
                }
                return ok("data", pois);
            case "GET rest/v3/sensor/report":
                JsonArray events = new JsonArray();
                for (JsonElement row : rows(c, "sensorEvents", "added", List.of(c.param("ouids").split(",")), c.param("dateRange"))) {
                    if (listed(c.param("type"), str(row, "type"))) {
                        events.add(row);
                    }
                }
                return ok("data", events);
            case "POST rest/v3/report/speed/distance":
                return ok("data", speedBands(c, strings(c.body.getAsJsonArray("ouids")), c.field("dateRange")));
            case "POST rest/v3/km/summary/group/report":
                return ok("data", travelSummaries(c, strings(c.body.getAsJsonArray("ouids")), c.field("dateRange")));
            case "GET rest/v1/route/history":
                return ok("coordinates", route(c, c.header("vehicleNo"), c.header("dateRange")));
            case "POST rest/v3/historical/location":
                return ok("coordinates", route(c, c.field("vehicleNo"), c.field("dateRange")));
            case "GET rest/v3/fuel/price/state/city/wise":
                JsonArray prices = new JsonArray();
                for (JsonElement p : db.getAsJsonArray("fuelPrices")) {
                    if (listed(c.param("city"), str(p, "city")) && listed(c.param("state"), str(p, "state"))) {
                        prices.add(p);
                    }
                }
                return ok("data", prices);
            case "GET rest/v3/setting/get/myprofile":
                return ok("data", me.get("profile"));
            case "POST rest/v3/setting/update/myprofile":
                c.body.entrySet().forEach(e -> me.getAsJsonObject("profile").add(e.getKey(), e.getValue()));
                return ok("data", me.get("profile"));
            case "POST rest/v1/change/password":
                // Taken from the form body only: a password is not sent in the URL.
                if (c.field("newPassword") == null || c.field("newPassword").isEmpty() || !c.field("newPassword").equals(c.field("confirmPassword"))) {
                    throw new Fail(406, message(406, "Passwords do not match"));
                }
                me.addProperty("password", c.field("newPassword"));
                return done("Password changed");
            case "GET rest/v3/ticket/raise/list":
                return ok("data", tickets("createdBy", c.user));
            case "GET rest/v3/ticket/answer/list":
                return ok("data", tickets("_answerer", c.user));
            case "POST rest/v3/ticket/save":
                return done("Ticket raised " + str(raiseTicket(c), "id"));
            case "GET rest/v3/driver/detail/list":
                return ok("data", mine("drivers", c.user));
            case "POST rest/v3/driver/assign":
                JsonObject assigned = driver(c, c.field("driverId"));
                JsonObject car = vehicle(c, c.field("ouid"));
                assigned.add("ouid", car.get("vehicleId"));
                assigned.add("vehicleNo", car.get("vehicleNo"));
                return ok("data", assigned);
            case "POST rest/v3/driver/save":
                JsonObject added = new JsonObject();
                added.addProperty("id", "d-" + (db.getAsJsonArray("drivers").size() + 1));
                c.query.forEach((k, v) -> added.addProperty(k, v.get(0)));
                JsonArray users = new JsonArray();
                users.add(c.user);
                added.add("_users", users);
                db.getAsJsonArray("drivers").add(added);
                return ok("data", added);
            case "POST rest/v3/driver/edit":
                JsonObject edited = driver(c, c.param("id"));
                c.query.forEach((k, v) -> edited.addProperty(k, v.get(0)));
                return ok("data", edited);
            default:
                break;
        }
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        // For paths ending in an id, the last segment is the id and the rest, slash kept, picks
        // the case: GET rest/v3/ticket/delete/1001 gives id 1001 and the key "GET
        // rest/v3/ticket/delete/".
        switch (c.method + " " + c.path.substring(0, c.path.length() - id.length())) {
            case "GET rest/v3/announcement/delete/":
                // Taken off this user's announcements only.
                if (!find("announcements", "id", id).getAsJsonArray("_users").remove(new JsonPrimitive(c.user))) {
                    throw new Fail(406, message(406, "Not found: " + id));
                }
                return ok("data", new JsonPrimitive("Announcement deleted"));
            case "GET rest/v1/vehicle/service/":
                return ok("serviceAlertResponseDTOList", rows(c, "serviceAlerts", null, List.of(id), null));
            case "DELETE rest/v1/vehicle/service/":
                JsonObject gone = find("serviceAlerts", "id", id);
                vehicle(c, str(gone, "_ouid"));
                db.getAsJsonArray("serviceAlerts").remove(gone);
                return done("Service alert deleted");
            case "GET rest/v3/driver/fetch/all/":
                JsonArray onVehicle = new JsonArray();
                for (JsonElement d : mine("drivers", c.user)) {
                    if (id.equals(str(d, "ouid"))) {
                        onVehicle.add(d);
                    }
                }
                return ok("data", onVehicle);
            case "GET rest/v3/driver/remove/":
                JsonObject removed = driver(c, id);
                removed.add("ouid", JsonNull.INSTANCE);
                removed.add("vehicleNo", JsonNull.INSTANCE);
                return ok("data", removed);
            case "POST rest/v3/ticket/chat/":
                JsonObject chat = ticket(c, id);
                JsonObject msg = new JsonObject();
                msg.addProperty("message", c.param("msg"));
                msg.addProperty("added", now());
                msg.addProperty("userMsg", c.user.equals(str(chat, "createdBy")));
                chat.getAsJsonArray("ticketDescriptionData").add(msg);
                chat.addProperty("updated", now());
                if (c.user.equals(str(chat, "_answerer"))) {
                    chat.addProperty("status", "Answered");
                }
                return ok("data", chat);
            case "POST rest/v3/ticket/refresh/chat/":
                return ok("data", ticket(c, id));
            case "GET rest/v3/ticket/chat/complete/":
                ticket(c, id).addProperty("status", "Closed");
                return done("Ticket closed");
            case "POST rest/v3/ticket/reopen/chat/":
                JsonObject reopened = ticket(c, id);
                reopened.addProperty("status", "Pending");
                return ok("data", reopened);
            case "GET rest/v3/ticket/delete/":
                db.getAsJsonArray("tickets").remove(ticket(c, id));
                return done("Ticket deleted");
            default:
                throw notFound(c);
        }
    }

    // ---- sign-in

    private static JsonElement signIn(Call c) {
        JsonObject u = db.getAsJsonObject("users").getAsJsonObject(c.field("username"));
        if (u == null || !str(u, "password").equals(c.field("password"))) {
            throw new Fail(401, error("unauthorized", "Bad credentials"));
        }
        String token = UUID.randomUUID().toString();
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("roleName", str(u, "roleName"));
        data.addProperty("rootOwner", c.field("username"));
        data.addProperty("username", c.field("username"));
        data.add("authorities", u.get("authorities"));
        data.add("userClientData", u.get("userClientData"));
        // phAuth marks that a second step is needed; the token in this reply is then accepted on
        // no rest/ path.
        data.addProperty("phAuth", u.has("otp"));
        if (u.has("otp")) {
            JsonObject otp = new JsonObject();
            otp.addProperty("username", c.field("username"));
            otp.addProperty("mobileNumber", str(u, "mobileNumber"));
            data.add("otpData", otp);
        } else {
            tokens.put(token, c.field("username"));
        }
        return ok("data", data);
    }

    /** The push keys registered on a user, each {deviceId, gcmKey}. */
    private static JsonArray gcmKeys(JsonObject user) {
        if (!user.has("gcmKeys")) {
            user.add("gcmKeys", new JsonArray());
        }
        return user.getAsJsonArray("gcmKeys");
    }

    private static JsonObject otpUser(Call c) {
        JsonObject u = db.getAsJsonObject("users").getAsJsonObject(c.field("username"));
        if (u == null || !u.has("otp")) {
            throw new Fail(406, message(406, "OTP is not enabled for this user"));
        }
        return u;
    }

    private static JsonElement verifyOtp(Call c) {
        if (!str(otpUser(c), "otp").equals(c.field("otp"))) {
            throw new Fail(406, message(406, "Invalid OTP"));
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, c.field("username"));
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("username", c.field("username"));
        return ok("data", data);
    }

    private static JsonArray clientTransporters(String name) {
        JsonArray list = new JsonArray();
        boolean client = "CLIENT".equals(str(user(name), "roleName"));
        db.getAsJsonObject("users").entrySet().forEach(e -> {
            JsonObject u = e.getValue().getAsJsonObject();
            if (u.has("transporters") && (!client || e.getKey().equals(name))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("clientUsername", e.getKey());
                entry.add("transporterUsernames", u.get("transporters"));
                list.add(entry);
            }
        });
        return list;
    }

    // ---- reports

    /**
     * The status rows of one vehicle (number or id) in the range, of the listed statuses if any,
     * leaving out idle spells shorter than the idle range (minutes) if one is given.
     */
    private static JsonArray statusRows(Call c, String vehicle, String range, String types, String idleMinutes) {
        JsonArray rows = new JsonArray();
        String ouid = vehicle(c, vehicle).get("vehicleId").getAsString();
        for (JsonElement row : rows(c, "statusRows", "startDateTime", List.of(ouid), range)) {
            boolean shortIdle = idleMinutes != null && "IDLE".equals(str(row, "vehicleStatus"))
                    && row.getAsJsonObject().get("duration").getAsInt() < Integer.parseInt(idleMinutes) * 60;
            if (listed(types, str(row, "vehicleStatus")) && !shortIdle) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Per vehicle the user sees (all, or those asked): the summary of its status rows in the range. */
    private static JsonArray travelSummaries(Call c, Collection<String> ouids, String range) {
        JsonArray out = new JsonArray();
        for (JsonElement v : mine("vehicles", c.user)) {
            String ouid = str(v, "vehicleId");
            if (ouids.isEmpty() || ouids.contains(ouid)) {
                JsonObject s = summary(rows(c, "statusRows", "startDateTime", List.of(ouid), range));
                s.addProperty("ouid", ouid);
                s.addProperty("vehicleNo", str(v, "vehicleNo"));
                s.addProperty("vehicleType", str(v, "vehicleType"));
                out.add(s);
            }
        }
        return out;
    }

    /** Distance (km), seconds in each state and the number of stops of some status rows. */
    private static JsonObject summary(JsonArray rows) {
        double km = 0;
        int[] seconds = new int[4];
        int stops = 0;
        for (JsonElement row : rows) {
            km += row.getAsJsonObject().get("distance").getAsDouble();
            String status = str(row, "vehicleStatus");
            // Status buckets: 0 moving (RUNNING or OVERSPEED), 1 IDLE, 2 STOPPED, 3 any other
            // status; each STOPPED row counts as one stop.
            int state = status.equals("RUNNING") || status.equals("OVERSPEED") ? 0 : status.equals("IDLE") ? 1 : status.equals("STOPPED") ? 2 : 3;
            seconds[state] += row.getAsJsonObject().get("duration").getAsInt();
            stops += state == 2 ? 1 : 0;
        }
        JsonObject s = new JsonObject();
        s.addProperty("totalDistanceKm", Math.round(km * 100) / 100.0);
        s.addProperty("totalDistance", Math.round(km * 100) / 100.0);
        // Dividing by 36 and then by 100 gives hours to two places: 5400 seconds gives 150, then
        // 1.5.
        s.addProperty("totalTime", Math.round(seconds[0] / 36.0) / 100.0); // hours, as the km summary reads it
        s.addProperty("startDuration", seconds[0]);
        s.addProperty("idleDuration", seconds[1]);
        s.addProperty("stopDuration", seconds[2]);
        s.addProperty("inactiveDuration", seconds[3]);
        s.addProperty("stopCount", stops);
        return s;
    }

    /**
     * A vehicle's route points in the range, each with the vehicle's number (as "id"), distance
     * (metres) and running time (seconds) counted from its first point, as an odometer would.
     */
    private static JsonArray route(Call c, String vehicle, String range) {
        JsonObject v = vehicle(c, vehicle);
        String ouid = v.get("vehicleId").getAsString();
        JsonArray wanted = rows(c, "routePoints", "added", List.of(ouid), range);
        JsonArray out = new JsonArray();
        double metres = 0;
        long seconds = 0;
        JsonObject last = null;
        // This loop runs over all of the vehicle's points, not only those in the range, so the
        // first point returned already carries the distance and time since the vehicle's earliest
        // point; time is added only for legs whose end has a speed above zero.
        for (JsonElement e : rows(c, "routePoints", "added", List.of(ouid), null)) {
            JsonObject p = e.getAsJsonObject();
            if (last != null) {
                metres += km(last, p) * 1000;
                seconds += p.get("speed").getAsInt() > 0 ? ChronoUnit.SECONDS.between(time(last, "added"), time(p, "added")) : 0;
            }
            last = p;
            if (wanted.contains(p)) {
                JsonObject point = p.deepCopy();
                point.add("id", v.get("vehicleNo"));
                point.addProperty("totalDistance", Math.round(metres));
                point.addProperty("TotalDuration", seconds);
                out.add(point);
            }
        }
        return out;
    }

    /** Per vehicle with route points in the range: km driven between them, by the speed band of the leg's end. */
    private static JsonArray speedBands(Call c, List<String> ouids, String range) {
        JsonArray out = new JsonArray();
        for (String ouid : ouids) {
            double[] bands = new double[4];
            JsonObject last = null;
            for (JsonElement e : rows(c, "routePoints", "added", List.of(ouid), range)) {
                JsonObject p = e.getAsJsonObject();
                if (last != null) {
                    int speed = p.get("speed").getAsInt();
                    // A leg whose end speed is 50 goes to band 1 (fortyToSixty); 80 and above go
                    // to band 3.
                    bands[speed < 40 ? 0 : speed < 60 ? 1 : speed < 80 ? 2 : 3] += km(last, p);
                }
                last = p;
            }
            if (last == null) {
                continue; // no trip in the range: no row
            }
            JsonObject s = new JsonObject();
            s.addProperty("vehicleNo", str(vehicle(c, ouid), "vehicleNo"));
            String[] names = {"zeroToForty", "fortyToSixty", "sixtyToEighty", "eightyPlus"};
            for (int i = 0; i < 4; i++) {
                s.addProperty(names[i], Math.round(bands[i] * 100) / 100.0);
            }
            out.add(s);
        }
        return out;
    }

    /**
     * Rows of a collection for the given vehicles the user sees, whose time field (if any) is in
     * the range "dd/MM/yyyy HH:mm - dd/MM/yyyy HH:mm" (seconds, if given, are left out), oldest
     * first.
     */
    private static JsonArray rows(Call c, String collection, String timeField, Collection<String> ouids, String range) {
        LocalDateTime from = LocalDateTime.MIN;
        LocalDateTime to = LocalDateTime.MAX;
        if (range != null) {
            try {
                String[] ends = range.split(" - ");
                // Only the first 16 characters of each end are read, and time() also cuts rows to
                // the minute, so an end of 10:30 takes in a row stamped 10:30:45.
                from = LocalDateTime.parse(ends[0].trim().substring(0, 16), MINUTE);
                to = LocalDateTime.parse(ends[1].trim().substring(0, 16), MINUTE);
            } catch (RuntimeException e) {
                throw new Fail(406, message(406, "Invalid date range: " + range));
            }
        }
        for (String ouid : ouids) {
            // Every listed vehicle is checked first, so one the user cannot see fails the whole
            // call with 406.
            vehicle(c, ouid);
        }
        JsonArray out = new JsonArray();
        for (JsonElement row : db.getAsJsonArray(collection)) {
            // With no time field, at equals from and always passes, so only the vehicle filter
            // applies.
            LocalDateTime at = timeField == null ? from : time(row.getAsJsonObject(), timeField);
            if (ouids.contains(str(row, "_ouid")) && !at.isBefore(from) && !at.isAfter(to)) {
                out.add(row);
            }
        }
        return timeField == null ? out : byTime(out, timeField);
    }

    /** The rows sorted by their "dd/MM/yyyy HH:mm[:ss]" time field, oldest first (ties keep their order). */
    private static JsonArray byTime(JsonArray rows, String field) {
        List<JsonElement> sorted = new ArrayList<>(rows.asList());
        sorted.sort(Comparator.comparing(row -> LocalDateTime.parse(str(row, field), TIME)));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    /** A row's "dd/MM/yyyy HH:mm[:ss]" time, to the minute. */
    private static LocalDateTime time(JsonObject row, String field) {
        return LocalDateTime.parse(str(row, field).substring(0, 16), MINUTE);
    }

    // ---- tickets, drivers, vehicles

    private static JsonObject raiseTicket(Call c) {
        JsonObject t = new JsonObject();
        JsonArray all = db.getAsJsonArray("tickets");
        int id = 1000;
        for (JsonElement e : all) {
            // Ids are numeric strings; the new one is one above the largest, so with none above
            // 1000 the first is 1001.
            id = Math.max(id, Integer.parseInt(str(e, "id")));
        }
        t.addProperty("id", String.valueOf(id + 1));
        t.addProperty("createdBy", c.user);
        for (String field : new String[]{"phoneNo", "email", "description", "type"}) {
            t.addProperty(field, c.param(field));
        }
        t.addProperty("status", "Pending");
        t.addProperty("added", now());
        t.addProperty("updated", now());
        JsonObject first = new JsonObject();
        first.addProperty("message", c.param("description"));
        first.addProperty("added", now());
        first.addProperty("userMsg", true);
        JsonArray messages = new JsonArray();
        messages.add(first);
        t.add("ticketDescriptionData", messages);
        String answerer = "helpdesk";
        // The answerer is the last client whose transporters include the caller, else "helpdesk";
        // asked as "helpdesk", clientTransporters lists every client unless that user's role is
        // CLIENT.
        for (JsonElement e : clientTransporters("helpdesk")) {
            if (strings(e.getAsJsonObject().getAsJsonArray("transporterUsernames")).contains(c.user)) {
                answerer = str(e, "clientUsername");
            }
        }
        t.addProperty("_answerer", answerer);
        all.add(t);
        return t;
    }

    private static JsonArray tickets(String field, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement t : db.getAsJsonArray("tickets")) {
            if (name.equals(str(t, field))) {
                out.add(t);
            }
        }
        return byTime(out, "added");
    }

    /** A ticket the user raised or answers. */
    private static JsonObject ticket(Call c, String id) {
        JsonObject t = find("tickets", "id", id);
        if (!c.user.equals(str(t, "createdBy")) && !c.user.equals(str(t, "_answerer"))) {
            throw new Fail(406, message(406, "Ticket not found"));
        }
        return t;
    }

    private static JsonObject driver(Call c, String id) {
        for (JsonElement d : mine("drivers", c.user)) {
            if (id != null && id.equals(str(d, "id"))) {
                return d.getAsJsonObject();
            }
        }
        throw new Fail(406, message(406, "Driver not found"));
    }

    /** A vehicle the user sees, by id (ouid) or number. */
    private static JsonObject vehicle(Call c, String key) {
        for (JsonElement v : mine("vehicles", c.user)) {
            if (key != null && (key.equals(str(v, "vehicleId")) || key.equals(str(v, "vehicleNo")))) {
                return v.getAsJsonObject();
            }
        }
        throw new Fail(406, message(406, "Vehicle not found: " + key));
    }

    /** The items of a collection whose "_users" holds the user. */
    private static JsonArray mine(String collection, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray(collection)) {
            if (strings(e.getAsJsonObject().getAsJsonArray("_users")).contains(name)) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject find(String collection, String field, String value) {
        for (JsonElement e : db.getAsJsonArray(collection)) {
            if (value.equals(str(e, field))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(406, message(406, "Not found: " + value));
    }

    // ---- reverse geocode

    private static JsonElement nearestPlace(double lat, double lon) {
        JsonObject here = new JsonObject();
        here.addProperty("lat", lat);
        here.addProperty("lon", lon);
        JsonObject best = null;
        for (JsonElement p : db.getAsJsonArray("places")) {
            // A linear scan keeps the place with the smallest great-circle distance; an empty
            // places list gives a null reply.
            if (best == null || km(here, p.getAsJsonObject()) < km(here, best)) {
                best = p.getAsJsonObject();
            }
        }
        return best;
    }

    /** Great-circle distance in km between two objects with lat/lon or latitude/longitude. */
    private static double km(JsonObject a, JsonObject b) {
        double la1 = Math.toRadians(coord(a, "lat"));
        double la2 = Math.toRadians(coord(b, "lat"));
        double dLon = Math.toRadians(coord(b, "lon") - coord(a, "lon"));
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
        // Haversine formula with an Earth radius of 6371 km.
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private static double coord(JsonObject o, String shortName) {
        // lat/lon are preferred, with latitude/longitude as the fallback, so places, route points
        // and the query point can be compared.
        return (o.has(shortName) ? o.get(shortName) : o.get(shortName.equals("lat") ? "latitude" : "longitude")).getAsDouble();
    }

    // ---- replies

    private static JsonObject ok(String key, JsonElement value) {
        JsonObject r = message(200, "Success");
        r.addProperty("status", "success");
        r.add(key, value);
        return r;
    }

    private static JsonObject done(String text) {
        JsonObject r = message(200, text);
        r.addProperty("status", "success");
        return r;
    }

    private static JsonObject message(int code, String text) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", text);
        return r;
    }

    /** An OAuth2-style error body, the form ApiCaller.handleErrorResponse reads. */
    private static JsonObject error(String error, String description) {
        JsonObject r = new JsonObject();
        r.addProperty("error", error);
        r.addProperty("error_description", description);
        r.addProperty("message", description);
        return r;
    }

    private static Fail notFound(Call c) {
        JsonObject r = message(404, "No endpoint " + c.method + " /" + c.path);
        r.addProperty("error", "Not Found");
        return new Fail(404, r);
    }

    /** A copy without the server's own "_" keys. */
    private static JsonElement clean(JsonElement e) {
        if (e != null && e.isJsonObject()) {
            JsonObject out = new JsonObject();
            e.getAsJsonObject().entrySet().stream().filter(en -> !en.getKey().startsWith("_"))
                    .forEach(en -> out.add(en.getKey(), clean(en.getValue())));
            return out;
        }
        if (e != null && e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(clean(x)));
            return out;
        }
        return e;
    }

    private static JsonObject user(String name) {
        return db.getAsJsonObject("users").getAsJsonObject(name);
    }

    private static String str(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    /** Whether a comma-separated list holds the value (ignoring case); no list holds everything. */
    private static boolean listed(String csv, String value) {
        if (csv == null || csv.isEmpty()) {
            return true;
        }
        for (String item : csv.split(",")) {
            if (item.trim().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return LocalDateTime.now().format(SECOND);
    }

    /** One request: method, path without the leading "/", query, headers, JSON body, caller. */
    private static final class Call {
        final String method;
        final String path;
        final Map<String, List<String>> query = new HashMap<>();
        final HttpExchange ex;
        JsonObject body = new JsonObject();
        String user;

        Call(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(1);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    // Repeated names keep all their values in order and param returns the first; a
                    // name with no "=" maps to an empty string.
                    query.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A body starting with "{" is parsed as JSON; any other non-empty body is read as form
            // fields into body, so field() serves both kinds.
            if (text.startsWith("{")) {
                body = JsonParser.parseString(text).getAsJsonObject();
            } else if (!text.isEmpty()) {
                // A form's fields, as a JSON body's
                for (String pair : text.split("&")) {
                    String[] kv = pair.split("=", 2);
                    body.addProperty(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        String param(String name) {
            return query.containsKey(name) ? query.get(name).get(0) : null;
        }

        List<String> params(String name) {
            return query.getOrDefault(name, List.of());
        }

        String field(String name) {
            return str(body, name);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }
    }

    /** An error reply: HTTP status and JSON body. */
    private static final class Fail extends RuntimeException {
        final int status;
        final JsonObject body;

        Fail(int status, JsonObject body) {
            // With no cause, no suppression and no stack trace, Fail only carries a reply.
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }
}
