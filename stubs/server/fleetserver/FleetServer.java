/*
 * A small working replacement for the app's backend: the sign-in server (auth.fleet.example), the
 * fleet API (api.fleet.example, ports 11011-11022) and the reverse geocoder at 203.0.113.10.
 * Written from the app's calls (retrofit.RetroApis and the code that reads the replies), not from
 * the real backend. The app reaches it through the JVM HTTP proxy setting
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), so requests arrive in absolute form
 * (GET http://api.fleet.example:11018/api/vehicles/1); routing uses only the path and the query.
 * The sign-in server is reached over HTTPS: a second port answers the proxy's CONNECT, ends TLS
 * with a self-signed key for auth.fleet.example (made by the JDK's keytool into TLS_STORE, which
 * the client trusts through -Djavax.net.ssl.trustStore) and hands the requests on to the first
 * port. Like a sign-in server that requires SSL, it refuses a token request sent in plain HTTP.
 * It works on fleet-data.json, whose times are relative to the moment it is loaded, and serves the
 * logo file beside it. Tokens and route positions live in memory.
 */
package fleetserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class FleetServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String TOKEN_PATH = "/auth/realms/itac20/protocol/openid-connect/token";
    private static final String USERINFO_PATH = "/auth/realms/itac20/protocol/openid-connect/userinfo";
    private static final String LOGO_URL = "http://api.fleet.example:11020/files/";
    /** The sign-in server's TLS key and self-signed certificate, made on the first start. */
    public static final Path TLS_STORE = Path.of("target", "fleetserver-tls.p12");
    public static final String TLS_PASSWORD = "fleetserver";
    /** A vehicle is due for service or renewal when its date is past or within this many days. */
    private static final int DUE_WITHIN_DAYS = 30;

    // The data file, read by Gson; the transient fields are filled in at load time.
    static class Data {
        Org org;
        List<User> users;
        List<Device> devices;
        List<Vehicle> vehicles;
        List<Driver> drivers;
        List<Trip> trips;
        List<Notification> notifications;
        List<Place> places;
    }

    static class Org { int id; String name; String logo; }

    static class User { int userId; int orgId; String signInId, email, password, name; }

    static class Device {
        int id, userId;
        String name, esn, state;
        boolean online;
        double speed, heading, lastPacketHoursAgo;
        double[][] route;
        transient int pos;
    }

    static class Vehicle {
        int id, deviceId, serviceDueInDays, renewalDueInDays;
        String name, licensePlate;
        transient LocalDate serviceDue, renewalDue;
    }

    static class Driver {
        int id, vehicleId, licenseExpiresInDays;
        String name, licenseNumber;
        transient LocalDate licenseExpiry;
    }

    static class Trip {
        int id, vehicleId, driverId;
        double startHoursAgo, km;
        Double endHoursAgo;
        String startPlace, endPlace, event;
        transient LocalDateTime start, end;
    }

    static class Notification {
        int userId, minutesAgo;
        String message, priority;
        transient LocalDateTime time;
    }

    static class Place { String name; double lat, lon; }

    /** An error reply: a status code with a small JSON body. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final LocalDateTime loaded;
    private final byte[] logo;
    private final Map<String, User> tokens = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private SSLContext tls;
    private ServerSocket tunnels;

    private FleetServer(Path dataFile) throws IOException {
        data = gson.fromJson(Files.readString(dataFile), Data.class);
        logo = Files.readAllBytes(dataFile.toAbsolutePath().resolveSibling(data.org.logo));
        loaded = LocalDateTime.now().withNano(0);
        LocalDate today = loaded.toLocalDate();
        for (Vehicle v : data.vehicles) {
            v.serviceDue = today.plusDays(v.serviceDueInDays);
            v.renewalDue = today.plusDays(v.renewalDueInDays);
        }
        for (Driver d : data.drivers) {
            d.licenseExpiry = today.plusDays(d.licenseExpiresInDays);
        }
        for (Trip t : data.trips) {
            t.start = hoursAgo(t.startHoursAgo);
            t.end = t.endHoursAgo == null ? null : hoursAgo(t.endHoursAgo);
        }
        for (Notification n : data.notifications) {
            n.time = loaded.minusMinutes(n.minutesAgo);
        }
    }

    public static FleetServer start(int port, Path dataFile) throws IOException {
        FleetServer fs = new FleetServer(dataFile);
        fs.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        fs.server.createContext("/", fs::handle);
        fs.executor = Executors.newFixedThreadPool(4);
        fs.server.setExecutor(fs.executor);
        fs.server.start();
        fs.tls = tlsContext();
        fs.tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(fs::acceptTunnels);
        return fs;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The proxy port for HTTPS: it answers CONNECT. */
    public int getTlsPort() {
        return tunnels.getLocalPort();
    }

    /** Points this JVM's HTTP and HTTPS proxy at the server and has it trust the server's key. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(getTlsPort()));
        System.setProperty("javax.net.ssl.trustStore", TLS_STORE.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", TLS_PASSWORD);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try {
            tunnels.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path dataFile = Path.of(args.length > 1 ? args[1] : "stubs/server/fleet-data.json");
        FleetServer fs = start(port, dataFile);
        System.out.println("FleetServer listening on 127.0.0.1:" + fs.getPort() + " (HTTPS proxy port "
                + fs.getTlsPort() + ", trust store " + TLS_STORE.toAbsolutePath() + ")");
    }

    // ---- HTTPS: CONNECT, TLS, then the requests go on to the HTTP port ----

    private static SSLContext tlsContext() throws IOException {
        if (!Files.exists(TLS_STORE)) {
            Files.createDirectories(TLS_STORE.toAbsolutePath().getParent());
            String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "auth", "-keyalg", "RSA",
                    "-keysize", "2048", "-validity", "3650", "-dname", "CN=auth.fleet.example",
                    "-ext", "SAN=dns:auth.fleet.example", "-storetype", "PKCS12",
                    "-keystore", TLS_STORE.toString(), "-storepass", TLS_PASSWORD).inheritIO().start();
            try {
                if (process.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        try (InputStream in = Files.newInputStream(TLS_STORE)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, TLS_PASSWORD.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, TLS_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "fleetserver-tls");
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnels.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The proxy request is "CONNECT host:port HTTP/1.1", headers and a blank line. */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (head.indexOf("\r\n\r\n") < 0) {
                int b = in.read();
                if (b < 0) {
                    client.close();
                    return;
                }
                head.append((char) b);
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                client.close();
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), true);
            secure.setUseClientMode(false);
            // The tunnel always leads to this server's own HTTP port, whatever host and port the
            // CONNECT line names, unlike a standard HTTP proxy, which connects to the named
            // target; the TLS key covers only auth.fleet.example, so an HTTPS request for any
            // other host would not match the certificate's name.
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), getPort());
            daemon(() -> pipe(secure, plain));
            pipe(plain, secure);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    /** Copies until one side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // the other side went away
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (method.equals("GET") && path.equals("/files/" + data.org.logo)) {
                send(ex, 200, "image/png", logo);
                return;
            }
            send(ex, 200, "application/json", gson.toJson(route(method, path, query, body, ex)).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            send(ex, f.status, "application/json", error(f.getMessage()));
        } catch (RuntimeException e) {
            // A body of the wrong shape (bad JSON, missing or mistyped keys) ends up here.
            send(ex, 400, "application/json", error("bad request: " + e));
        }
    }

    private JsonElement route(String method, String path, Map<String, String> query, String body, HttpExchange ex) {
        String id;
        if (method.equals("POST")) {
            // A request in absolute form came through the HTTP proxy, one in origin form through TLS.
            if (path.equals(TOKEN_PATH)) return token(form(body), ex.getRequestURI().isAbsolute());
            // The body is form-encoded though its Content-Type says json; only the header counts.
            if (path.equals(USERINFO_PATH)) return userInfo(ex.getRequestHeaders().getFirst("Authorization"));
            if (path.equals("/location/device")) return locations(body);
            if (path.equals("/11019/location/getDeviceCurrentLocation")) return currentLocation(body);
            if (path.equals("/api/route")) return routeReport(body);
        } else if (method.equals("GET")) {
            if ((id = tail(path, "/api/user-detail/")) != null) return userDetail(id);
            if ((id = tail(path, "/device/getDevices/")) != null) return devices(number(id));
            if ((id = tail(path, "/dashboard/getNestedRecords/")) != null) return dashboard(number(id));
            if ((id = tail(path, "/api/vehicles/")) != null) return vehicles(number(id));
            if ((id = tail(path, "/api/list-drivers/")) != null) return drivers(number(id));
            if ((id = tail(path, "/notifications/list/1/")) != null) return notifications(number(id));
            if (path.equals("/trips/vehicle")) return liveTrip(number(query.get("vehicleId")));
            if (path.equals("/trips/trip-details")) return tripDetails(number(query.get("tripId")));
            if (path.equals("/api/get-org/1")) return org(number(query.get("org_id")));
            if (path.equals("/nominatim/reverse")) return reverse(query.get("lat"), query.get("lon"));
        }
        throw new Fail(404, "not found");
    }

    // ---- sign-in ----

    private JsonObject token(Map<String, String> form, boolean plain) {
        if (plain) {
            throw new Fail(403, "HTTPS required");
        }
        // Only username and password are read; grant_type is never checked, unlike an OAuth 2.0
        // token endpoint, where a missing or unsupported grant_type is an error.
        for (User u : data.users) {
            if (u.email.equalsIgnoreCase(form.getOrDefault("username", ""))
                    && u.password.equals(form.get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
                o.addProperty("token_type", "bearer");
                o.addProperty("expires_in", 3600);
                return o;
            }
        }
        throw new Fail(401, "invalid user credentials");
    }

    private JsonObject userInfo(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("(?i)^Bearer\\s+", "");
        // A token stays valid for as long as the process runs: the expires_in of 3600 seconds sent
        // with it is never enforced here.
        User u = tokens.get(token);
        if (u == null) throw new Fail(401, "invalid token");
        JsonObject o = new JsonObject();
        // The reply carries user_id, name and email but no sub claim, which OpenID Connect
        // requires in every UserInfo response.
        o.addProperty("user_id", u.signInId);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        return o;
    }

    private JsonObject userDetail(String signInId) {
        for (User u : data.users) {
            if (u.signInId.equals(signInId)) {
                JsonObject o = new JsonObject();
                o.addProperty("keycloak_user", u.signInId);
                o.addProperty("user_id", u.userId);
                return o;
            }
        }
        throw new Fail(404, "unknown user");
    }

    private JsonObject org(int userId) {
        for (User u : data.users) {
            if (u.userId == userId && u.orgId == data.org.id) {
                JsonObject o = new JsonObject();
                o.addProperty("name", data.org.name);
                o.addProperty("logo", LOGO_URL + data.org.logo);
                return o;
            }
        }
        throw new Fail(404, "unknown organisation");
    }

    // ---- devices and locations ----

    private JsonObject devices(int userId) {
        JsonArray list = new JsonArray();
        for (Device d : data.devices) {
            if (d.userId != userId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", d.id);
            o.addProperty("deviceName", d.name);
            o.addProperty("uId", d.esn);
            o.addProperty("orgId", userOrg(userId));
            o.addProperty("status", d.online ? "Online" : "Offline");
            list.add(o);
        }
        return listOf(list);
    }

    /** Body {"deviceIds":["11","12"]}: each known device's entry; Moving ones advance first. */
    private JsonObject locations(String body) {
        JsonArray list = new JsonArray();
        for (JsonElement e : parse(body).getAsJsonObject().getAsJsonArray("deviceIds")) {
            Device d = device(number(e.getAsString()));
            if (d == null) continue;
            if (moving(d)) advance(d);
            list.add(location(d, false));
        }
        return listOf(list);
    }

    /** Body ["15","16"]: the first known device's location, in the names of model.DeviceLocation. */
    private JsonObject currentLocation(String body) {
        for (JsonElement e : parse(body).getAsJsonArray()) {
            Device d = device(number(e.getAsString()));
            if (d != null) return location(d, true);
        }
        throw new Fail(404, "unknown device");
    }

    private JsonObject location(Device d, boolean deviceLocationNames) {
        double[] at = d.route[d.pos];
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("deviceName", d.name);
        o.addProperty("esnNumber", d.esn);
        if (!deviceLocationNames) o.addProperty("deviceStatus", d.online ? "Online" : "Offline");
        o.addProperty(deviceLocationNames ? "lattitude" : "latitude", at[0]);
        o.addProperty("longitude", at[1]);
        o.addProperty("speed", speed(d));
        if (deviceLocationNames) o.addProperty("heading", Math.round(d.heading));
        else o.addProperty("heading", Math.round(d.heading * 10) / 10.0);
        o.addProperty("packetTime", (d.online ? LocalDateTime.now() : hoursAgo(d.lastPacketHoursAgo)).format(TIME));
        if (d.online) o.addProperty("vehicleStatus", d.state);
        Vehicle v = vehicleOf(d);
        if (v != null) o.addProperty("vehicleId", v.id);
        return o;
    }

    private void advance(Device d) {
        int next = (d.pos + 1) % d.route.length;
        if (next == d.pos) return;
        d.heading = bearing(d.route[d.pos], d.route[next]);
        d.pos = next;
    }

    /** Initial bearing from a to b, degrees clockwise from north, 0-360. */
    private static double bearing(double[] a, double[] b) {
        double f1 = Math.toRadians(a[0]), f2 = Math.toRadians(b[0]), dl = Math.toRadians(b[1] - a[1]);
        double y = Math.sin(dl) * Math.cos(f2);
        double x = Math.cos(f1) * Math.sin(f2) - Math.sin(f1) * Math.cos(f2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    // ---- dashboard, vehicles, drivers, notifications ----

    private JsonArray dashboard(int userId) {
        int running = 0, stopped = 0, offline = 0, service = 0, renewal = 0;
        for (Device d : data.devices) {
            if (d.userId != userId) continue;
            if (!d.online) offline++;
            else if (moving(d)) running++;
            else stopped++;
        }
        LocalDate limit = LocalDate.now().plusDays(DUE_WITHIN_DAYS);
        for (Vehicle v : data.vehicles) {
            if (ownerOf(v) != userId) continue;
            if (!v.serviceDue.isAfter(limit)) service++;
            if (!v.renewalDue.isAfter(limit)) renewal++;
        }
        JsonArray a = new JsonArray();
        a.add(chip(1, "Running", running));
        a.add(chip(1, "Stopped", stopped));
        a.add(chip(1, "Offline", offline));
        a.add(chip(2, "Service", service));
        a.add(chip(4, "Renewal", renewal));
        return a;
    }

    private static JsonObject chip(int chipId, String name, int value) {
        JsonObject o = new JsonObject();
        o.addProperty("chipId", chipId);
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private JsonObject vehicles(int userId) {
        JsonArray list = new JsonArray();
        for (Vehicle v : data.vehicles) {
            if (ownerOf(v) != userId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("deviceId", v.deviceId);
            o.addProperty("deviceName", device(v.deviceId).name);
            o.addProperty("vehicleName", v.name);
            o.addProperty("licensePlate", v.licensePlate);
            list.add(o);
        }
        return listOf(list);
    }

    private JsonArray drivers(int userId) {
        JsonArray a = new JsonArray();
        for (Driver d : data.drivers) {
            Vehicle v = vehicle(d.vehicleId);
            if (v == null || ownerOf(v) != userId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("driverId", d.id);
            o.addProperty("driverName", d.name);
            a.add(o);
        }
        return a;
    }

    /** The user's notifications, oldest first. */
    private JsonArray notifications(int userId) {
        JsonArray a = new JsonArray();
        data.notifications.stream()
                .filter(n -> n.userId == userId)
                .sorted(Comparator.comparing((Notification n) -> n.time))
                .forEach(n -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("message", n.message);
                    o.addProperty("priority", n.priority);
                    o.addProperty("timeOfAlert", n.time.format(TIME));
                    a.add(o);
                });
        return a;
    }

    // ---- trips and reports ----

    private JsonObject liveTrip(int vehicleId) {
        Trip live = null;
        for (Trip t : data.trips) {
            if (t.vehicleId == vehicleId && t.end == null && (live == null || t.start.isAfter(live.start))) live = t;
        }
        if (live == null) throw new Fail(404, "no live trip");
        JsonObject o = new JsonObject();
        o.addProperty("tripId", live.id);
        return o;
    }

    private JsonObject tripDetails(int tripId) {
        Trip trip = null;
        for (Trip t : data.trips) {
            if (t.id == tripId) trip = t;
        }
        if (trip == null) throw new Fail(404, "unknown trip");
        LocalDate today = LocalDate.now();
        LocalDate weekStart = today.with(DayOfWeek.MONDAY);
        LocalDate monthStart = today.withDayOfMonth(1);
        double kmToday = 0, kmWeek = 0, kmMonth = 0;
        int total = 0, completed = 0;
        for (Trip t : data.trips) {
            if (t.vehicleId != trip.vehicleId) continue;
            LocalDate day = t.start.toLocalDate();
            if (day.equals(today)) kmToday += t.km;
            if (!day.isBefore(weekStart)) kmWeek += t.km;
            if (!day.isBefore(monthStart)) kmMonth += t.km;
            total++;
            if (t.end != null) completed++;
        }
        Driver driver = null;
        for (Driver d : data.drivers) {
            if (d.id == trip.driverId) driver = d;
        }
        Device device = device(vehicle(trip.vehicleId).deviceId);
        JsonObject o = new JsonObject();
        o.addProperty("driverName", driver == null ? "--" : driver.name);
        o.addProperty("licenseNumber", driver == null ? "--" : driver.licenseNumber);
        o.addProperty("licenseExpirationDate", driver == null ? "--" : driver.licenseExpiry.toString());
        o.addProperty("drivenKmToday", tenths(kmToday));
        o.addProperty("drivenKmThisWeek", tenths(kmWeek));
        o.addProperty("drivenKmThisMonth", tenths(kmMonth));
        o.addProperty("startTime", trip.start.format(TIME));
        o.addProperty("speed", (int) Math.round(speed(device)));
        o.addProperty("startLocation", trip.startPlace);
        o.addProperty("endLocation", trip.end == null ? "--" : trip.endPlace);
        o.addProperty("eventName", trip.event);
        o.addProperty("totalTrip", total);
        o.addProperty("completedTrip", completed);
        return o;
    }

    /**
     * Trips and km of the listed devices' vehicles whose trip starts between fromTime and toTime.
     */
    private JsonObject routeReport(String body) {
        JsonObject req = parse(body).getAsJsonObject();
        LocalDateTime from, to;
        try {
            from = LocalDateTime.parse(req.get("fromTime").getAsString());
            to = LocalDateTime.parse(req.get("toTime").getAsString());
        } catch (NullPointerException | DateTimeParseException | UnsupportedOperationException e) {
            throw new Fail(400, "fromTime and toTime must be yyyy-MM-dd'T'HH:mm:ss");
        }
        JsonElement ids = req.get("lstVehicles");
        if (ids == null || !ids.isJsonArray()) throw new Fail(400, "lstVehicles must be a list of device ids");
        int trips = 0;
        double km = 0;
        for (JsonElement e : ids.getAsJsonArray()) {
            Vehicle v = vehicleOf(device(number(e.getAsString())));
            if (v == null) continue;
            for (Trip t : data.trips) {
                if (t.vehicleId == v.id && !t.start.isBefore(from) && !t.start.isAfter(to)) {
                    trips++;
                    km += t.km;
                }
            }
        }
        String message = String.format(Locale.US, "%d trips, %.1f km from %s to %s",
                trips, km, from.format(TIME), to.format(TIME));
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    // ---- reverse geocoding ----

    private JsonObject reverse(String lat, String lon) {
        double la, lo;
        try {
            la = Double.parseDouble(lat);
            lo = Double.parseDouble(lon);
        } catch (NullPointerException | NumberFormatException e) {
            throw new Fail(400, "lat and lon must be numbers");
        }
        // The nearest of the fixed places wins, measured by squared difference in degrees; other
        // query parameters such as format or zoom are ignored here, while Nominatim's reverse
        // endpoint honours them.
        Place best = null;
        double bestDist = Double.MAX_VALUE;
        for (Place p : data.places) {
            double dist = (p.lat - la) * (p.lat - la) + (p.lon - lo) * (p.lon - lo);
            if (dist < bestDist) {
                best = p;
                bestDist = dist;
            }
        }
        if (best == null) throw new Fail(404, "no place");
        JsonObject o = new JsonObject();
        o.addProperty("display_name", best.name);
        o.addProperty("lat", String.valueOf(best.lat));
        o.addProperty("lon", String.valueOf(best.lon));
        return o;
    }

    // ---- helpers ----

    private LocalDateTime hoursAgo(double hours) {
        return loaded.minusMinutes(Math.round(hours * 60));
    }

    private static boolean moving(Device d) {
        return d.online && "Moving".equals(d.state);
    }

    private static double speed(Device d) {
        return moving(d) ? d.speed : 0;
    }

    private Device device(int id) {
        for (Device d : data.devices) {
            if (d.id == id) return d;
        }
        return null;
    }

    private Vehicle vehicle(int id) {
        for (Vehicle v : data.vehicles) {
            if (v.id == id) return v;
        }
        return null;
    }

    private Vehicle vehicleOf(Device d) {
        if (d == null) return null;
        for (Vehicle v : data.vehicles) {
            if (v.deviceId == d.id) return v;
        }
        return null;
    }

    private int ownerOf(Vehicle v) {
        Device d = device(v.deviceId);
        return d == null ? -1 : d.userId;
    }

    private int userOrg(int userId) {
        for (User u : data.users) {
            if (u.userId == userId) return u.orgId;
        }
        return data.org.id;
    }

    /** The last path segment after prefix, or null when the path does not match. */
    private static String tail(String path, String prefix) {
        if (!path.startsWith(prefix)) return null;
        String rest = path.substring(prefix.length());
        return rest.isEmpty() || rest.contains("/") ? null : rest;
    }

    /** An id from a path or query; anything unreadable becomes -1, which matches nothing. */
    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return -1;
        }
    }

    private static float tenths(double km) {
        return Math.round(km * 10) / 10f;
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    private static JsonElement parse(String body) {
        JsonElement e = JsonParser.parseString(body);
        if (e.isJsonNull()) throw new Fail(400, "empty body");
        return e;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> m = new HashMap<>();
        if (encoded == null) return m;
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private byte[] error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
