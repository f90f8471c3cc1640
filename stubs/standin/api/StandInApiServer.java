// Stand-in for the app's own API server (the host that AutoExpertApi / CheckAutoService call; the real
// host stays hidden in the app). A small HTTP server on this machine (JDK com.sun.net.httpserver) that
// answers from its own data files under stubs/standin/api/data and computes each answer from the request.
// Header and session checks of the real server are not rebuilt.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInApiServer {

    /** The setting (a system property) that gives the API's base URL; the app reads the same one. */
    public static final String URL_SETTING = "checkauto.api.url";
    public static final String DEFAULT_URL = "http://127.0.0.1:8765/";
    /** Where the data files are; relative to the project directory unless absolute. */
    public static final String DATA_SETTING = "checkauto.api.data";
    public static final String DEFAULT_DATA = "stubs/standin/api/data";

    /** A request as the handlers see it: query, form and top-level JSON body fields in one map. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final JsonObject json;

        Request(String method, String path, Map<String, String> params, JsonObject json) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.json = json;
        }

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }
    }

    /** A raw answer (status, type, bytes); a handler that returns anything else gets it sent as JSON, status 200. */
    public static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public Answer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    public interface Handler {
        Object answer(Request request) throws IOException;
    }

    /**
     * The endpoints: path (after the base URL) -> handler. To add an endpoint, put its handler here and
     * its data in a file under data/ (read with {@link #data(String)}).
     */
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static {
        // start and push
        ROUTES.put("api/start_info", StandInApiServer::startInfo);
        ROUTES.put("api/push/register", StandInApiServer::registerToken);
        // the remote config values (remote_config.json), which the app's RemoteConfigStore fetches
        ROUTES.put("remote_config", request -> data("remote_config.json"));
        // vehicles by VIN (vehicles.json)
        ROUTES.put("api/vehicle/reestr", StandInApiServer::reestr);
        ROUTES.put("api/vehicle/unofficial", StandInApiServer::unofficial);
        ROUTES.put("api/vehicle/recall", StandInApiServer::recall);
        ROUTES.put("api/vehicle/tech_inspections", StandInApiServer::techInspections);
        ROUTES.put("api/vehicle/mileage", StandInApiServer::mileage);
        // vehicles by plate
        ROUTES.put("api/vehicle/car_info", StandInApiServer::carInfo);
        // expert report (PDF)
        ROUTES.put("api/report/image_cache", StandInApiServer::imageCache);
        ROUTES.put("api/report/pdf", StandInApiServer::pdfAnswer);
        ROUTES.put("api/report/pdf_info", StandInApiServer::pdfInfo);
        ROUTES.put("api/report/pdf_file", StandInApiServer::pdfFile);
        ROUTES.put("api/report/pdf_document", StandInApiServer::pdfDocument);
        // FSSP debts (fssp.json)
        ROUTES.put("api/fssp", StandInApiServer::fssp);
        // car adverts by the seller's phone (phones.json)
        ROUTES.put("api/phone/adverts", StandInApiServer::phoneAdverts);
        // the RSA policy search (VIN by plate) and the GIBDD fines check (fines.json), opened in WebViews
        ROUTES.put("rsa/policy", StandInGibdd::rsaPage);
        ROUTES.put("rsa/policy/search", StandInGibdd::rsaSearch);
        ROUTES.put("rsa/policy/osago", StandInGibdd::rsaPolicies);
        ROUTES.put("check/fines", StandInGibdd::finesPage);
        ROUTES.put("proxy/check/fines", StandInGibdd::fines);
        ROUTES.put("proxy/check/fines/payagents.js", StandInGibdd::payAgents);
        ROUTES.put("proxy/check/fines/payagent.png", StandInGibdd::payAgentPicture);
        // the GIBDD vehicle checks (vehicles.json "gibdd"), which the report page's script asks for
        for (String check : new String[]{"history", "dtp", "wanted", "restrict"}) {
            ROUTES.put("proxy/check/auto/" + check, StandInGibdd::autoCheck);
        }
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, JsonElement> DATA = new ConcurrentHashMap<>();
    private static HttpServer server;

    private StandInApiServer() {
    }

    /** Starts on the port of the URL setting (the start command). Returns the base URL. */
    public static synchronized String start() throws IOException {
        return start(URI.create(System.getProperty(URL_SETTING, DEFAULT_URL)).getPort());
    }

    /**
     * Starts on the given port (0: any free port, as the tests do) unless already running, and writes the
     * base URL it serves into the setting, so that the app calls it.
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.createContext("/", StandInApiServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-api");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
            System.setProperty(URL_SETTING, "http://127.0.0.1:" + s.getAddress().getPort() + "/");
            // The sites the plate and fines checks open (RSA policy search, GIBDD fines check) are served here too.
            System.setProperty("checkauto.rsa.url", System.getProperty(URL_SETTING) + "rsa/");
            System.setProperty("checkauto.gibdd.url", System.getProperty(URL_SETTING));
        }
        return System.getProperty(URL_SETTING);
    }

    /** Stops the server (the app's calls then fail, as with the server down); start brings it back. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Stand-in API server at " + start());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Request request = read(exchange);
            Handler handler = ROUTES.get(request.path);
            if (handler == null) {
                answer = json(404, error(404, "no such endpoint: " + request.path));
            } else {
                Object result = handler.answer(request);
                answer = result instanceof Answer ? (Answer) result : json(200, result);
            }
        } catch (RuntimeException e) {
            answer = json(500, error(500, String.valueOf(e)));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        for (Map.Entry<String, String> h : answer.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceAll("^/+|/+$", "");
        Map<String, String> params = new HashMap<>();
        parseForm(uri.getRawQuery(), params);
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        JsonObject json = null;
        if (body.trim().startsWith("{")) {
            json = new JsonParser().parse(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (type.contains("form") || body.contains("=")) {
            parseForm(body, params);
        }
        return new Request(exchange.getRequestMethod(), path, params, json);
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- helpers for handlers ----

    public static Answer json(int status, Object body) {
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /** The app's ResponseBase fields: code and value. */
    public static JsonObject error(int code, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("value", value);
        return o;
    }

    /** A data file under the data directory setting, parsed once per directory. */
    public static JsonElement data(String fileName) {
        File file = new File(System.getProperty(DATA_SETTING, DEFAULT_DATA), fileName);
        return DATA.computeIfAbsent(file.getAbsolutePath(), path -> {
            try (Reader r = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            } catch (IOException e) {
                throw new IllegalStateException("stand-in data file " + path + " not readable", e);
            }
        });
    }

    /** Upper case, no spaces or dashes, Cyrillic letters that plates share with Latin ones written in Latin. */
    public static String normalizeKey(String key) {
        String s = key.toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "");
        String cyr = "АВЕКМНОРСТУХ";
        String lat = "ABEKMHOPCTYX";
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            int i = cyr.indexOf(c);
            b.append(i < 0 ? c : lat.charAt(i));
        }
        return b.toString();
    }

    /** The vehicle whose "vin" (or, with byPlate, "plate") matches the key, or null. */
    public static JsonObject vehicle(String key, boolean byPlate) {
        String wanted = normalizeKey(key);
        if (wanted.isEmpty()) {
            return null;
        }
        for (JsonElement e : data("vehicles.json").getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            JsonElement k = v.get(byPlate ? "plate" : "vin");
            if (k != null && normalizeKey(k.getAsString()).equals(wanted)) {
                return v;
            }
        }
        return null;
    }

    private static JsonElement section(JsonObject vehicle, String name) {
        return vehicle == null ? null : vehicle.get(name);
    }

    private static JsonObject copy(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    private static JsonObject found(JsonObject answer, boolean found) {
        answer.addProperty("code", found ? 200 : 404);
        answer.addProperty("value", found ? "ok" : "not found");
        return answer;
    }

    // ---- start and push ----

    /** Start info for the n-th start: the notices whose "on_counts" hold n are shown (status true). */
    static Object startInfo(Request r) {
        JsonObject start = data("start.json").getAsJsonObject();
        int count = parseInt(r.param("count"), 0);
        JsonArray info = new JsonArray();
        for (JsonElement e : start.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonElement c : n.getAsJsonArray("on_counts")) {
                if (c.getAsInt() == count) {
                    JsonObject item = new JsonObject();
                    item.addProperty("type", n.get("type").getAsString());
                    item.addProperty("text", n.get("text").getAsString());
                    info.add(item);
                }
            }
        }
        JsonObject a = found(new JsonObject(), true);
        a.addProperty("status", info.size() > 0);
        a.addProperty("engage_analytics", start.get("engage_analytics").getAsBoolean());
        a.addProperty("engage_eaisto_check", start.get("engage_eaisto_check").getAsBoolean());
        // a new session task each start
        a.addProperty("task", start.get("task_base").getAsInt() + count);
        a.add("info", info);
        return a;
    }

    /** [true] when a token comes for a VIN the server holds, else [false]. */
    static Object registerToken(Request r) {
        return Collections.singletonList(!r.param("token").isEmpty() && vehicle(r.param("vin"), false) != null);
    }

    // ---- vehicles ----

    /** Pledges register: Items of the vehicle's pledges; none held gives an empty list, TotalCount 0. */
    static Object reestr(Request r) {
        JsonElement items = section(vehicle(r.param("vin"), false), "pledges");
        JsonObject a = found(new JsonObject(), items != null);
        JsonArray list = items == null ? new JsonArray() : items.getAsJsonArray();
        a.addProperty("TotalCount", list.size());
        JsonArray filter = new JsonArray();
        filter.add("VIN: " + normalizeKey(r.param("vin")));
        a.add("CurrentFilterAsText", filter);
        a.add("Items", list);
        return a;
    }

    /** Unofficial records: data rows (maps of strings). */
    static Object unofficial(Request r) {
        JsonElement rows = section(vehicle(r.param("vin"), false), "unofficial");
        JsonObject a = found(new JsonObject(), rows != null);
        a.add("data", rows == null ? new JsonArray() : rows);
        return a;
    }

    /** Manufacturer recalls: status OK with rows, or EMPTY. */
    static Object recall(Request r) {
        JsonElement rows = section(vehicle(r.param("vin"), false), "recalls");
        boolean any = rows != null && rows.getAsJsonArray().size() > 0;
        JsonObject a = found(new JsonObject(), rows != null);
        a.addProperty("vin", normalizeKey(r.param("vin")));
        a.addProperty("status", any ? "OK" : "EMPTY");
        a.add("data", any ? rows : new JsonArray());
        return a;
    }

    /** Technical inspections: the records of the inspection type asked for ("00": all). */
    static Object techInspections(Request r) {
        JsonObject v = vehicle(r.param("vin"), false);
        JsonElement records = section(v, "inspections");
        String type = r.param("type");
        JsonArray list = new JsonArray();
        if (records != null) {
            for (JsonElement e : records.getAsJsonArray()) {
                JsonElement t = e.getAsJsonObject().get("Type");
                if (type.isEmpty() || "00".equals(type) || (t != null && t.getAsString().equals(type))) {
                    list.add(e);
                }
            }
        }
        JsonObject a = found(new JsonObject(), records != null);
        a.addProperty("BodyNumber", v == null ? "" : v.get("vin").getAsString());
        a.add("Records", list);
        return a;
    }

    /** Mileage history (date -> km), with the latest entry as Probeg / Date. */
    static Object mileage(Request r) {
        JsonElement history = section(vehicle(r.param("vin"), false), "mileage");
        JsonObject a = found(new JsonObject(), history != null);
        JsonObject h = history == null ? new JsonObject() : history.getAsJsonObject();
        String lastDate = null;
        for (String date : h.keySet()) {
            if (lastDate == null || dateKey(date).compareTo(dateKey(lastDate)) > 0) {
                lastDate = date;
            }
        }
        a.add("History", h);
        if (lastDate != null) {
            a.addProperty("Probeg", h.get(lastDate).getAsString());
            a.addProperty("Date", lastDate);
        }
        return a;
    }

    /** The VIN (and first registration) of the car with this plate; unknown plates: code 404, no VIN. */
    static Object carInfo(Request r) {
        JsonObject v = vehicle(r.param("number"), true);
        JsonObject a = found(new JsonObject(), v != null);
        if (v != null) {
            a.addProperty("Vin", v.get("vin").getAsString());
            a.addProperty("DiagnosticStart", v.has("first_registration") ? v.get("first_registration").getAsString() : "");
        }
        return a;
    }

    // ---- expert report ----

    private static final Set<String> IMAGE_CACHE = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static final Map<String, JsonObject> PDF_REQUESTS = new ConcurrentHashMap<>();

    /** [true] when a scheme image with this key came with an earlier report request. */
    static Object imageCache(Request r) {
        return Collections.singletonList(IMAGE_CACHE.contains(r.param("key")));
    }

    /** The report for a VIN: a PdfId for a held VIN; else code 404. */
    static Object pdfAnswer(Request r) {
        JsonObject v = vehicle(r.param("vin"), false);
        JsonObject a = found(new JsonObject(), v != null);
        if (v != null) {
            String id = pdfId(v.get("vin").getAsString(), r.param("answer_id"));
            a.addProperty("PdfId", id);
            a.addProperty("values", id);
            a.add("Answers", new JsonArray());
        }
        return a;
    }

    /** Takes the report data the app gathered (its photos go to the image cache) and gives the PdfId. */
    static Object pdfInfo(Request r) {
        JsonObject answer = (JsonObject) pdfAnswer(r);
        if (answer.has("PdfId") && r.json != null) {
            PDF_REQUESTS.put(answer.get("PdfId").getAsString(), r.json);
            collectPhotoKeys(r.json);
        }
        return answer;
    }

    private static void collectPhotoKeys(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                if (f.getKey().equalsIgnoreCase("key") && f.getValue().isJsonPrimitive()) {
                    IMAGE_CACHE.add(f.getValue().getAsString());
                }
                collectPhotoKeys(f.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                collectPhotoKeys(x);
            }
        }
    }

    /**
     * The report file of a report id, as the app downloads it: the PDF as a binary stream, with the
     * address where the document stays (pdf_document) in the Ae-File header.
     */
    static Object pdfFile(Request r) {
        Object document = pdfDocument(r);
        if (!(document instanceof Answer) || ((Answer) document).status != 200) {
            return document;
        }
        String link = System.getProperty(URL_SETTING, DEFAULT_URL) + "api/report/pdf_document?id=" + r.param("id");
        return new Answer(200, "application/octet-stream", ((Answer) document).body).header("Ae-File", link);
    }

    /** The PDF document of a report id: a one-page document listing what the server holds for the VIN. */
    static Object pdfDocument(Request r) {
        String id = r.param("id");
        int dot = id.indexOf('-');
        JsonObject v = dot < 0 ? null : vehicle(id.substring(0, dot), false);
        if (v == null) {
            return json(404, error(404, "not found"));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Report " + id);
        lines.add("VIN " + v.get("vin").getAsString() + (v.has("plate") ? "  plate " + normalizeKey(v.get("plate").getAsString()) : ""));
        for (String name : new String[]{"pledges", "unofficial", "recalls", "inspections"}) {
            JsonElement s = v.get(name);
            lines.add(name + ": " + (s == null ? 0 : s.getAsJsonArray().size()));
        }
        JsonElement m = v.get("mileage");
        lines.add("mileage records: " + (m == null ? 0 : m.getAsJsonObject().size()));
        if (!r.param("email").isEmpty()) {
            lines.add("sent to " + r.param("email"));
        }
        return new Answer(200, "application/pdf", Pdf.of(lines));
    }

    private static String pdfId(String vin, String answerId) {
        return normalizeKey(vin) + "-" + (answerId.isEmpty() ? "0" : answerId);
    }

    // ---- FSSP ----

    /**
     * Debts of the person with this surname, name, patronymic and (unless "*") region and birth date:
     * code 200 with one list of lines per debt; a person not held, or held without debts: code 201.
     */
    static Object fssp(Request r) {
        String last = person(r.param("last_name"));
        String first = person(r.param("first_name"));
        String patr = person(r.param("patronymic"));
        String birth = r.param("birth_date");
        String region = r.param("region");
        if (last.isEmpty() || first.isEmpty() || region.isEmpty()) {
            return error(400, "last_name, first_name and region are required");
        }
        JsonArray debts = new JsonArray();
        for (JsonElement e : data("fssp.json").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (person(p.get("last_name").getAsString()).equals(last)
                    && person(p.get("first_name").getAsString()).equals(first)
                    && person(p.get("patronymic").getAsString()).equals(patr)
                    && ("*".equals(region) || p.get("region").getAsString().equals(region))
                    && ("*".equals(birth) || birth.isEmpty() || p.get("birth_date").getAsString().equals(birth))) {
                for (JsonElement d : p.getAsJsonArray("debts")) {
                    JsonObject debt = d.getAsJsonObject();
                    JsonArray lines = new JsonArray();
                    lines.add(p.get("last_name").getAsString() + " " + p.get("first_name").getAsString() + " "
                            + p.get("patronymic").getAsString() + ", " + p.get("birth_date").getAsString());
                    lines.add("Исполнительное производство " + debt.get("case").getAsString());
                    lines.add(debt.get("subject").getAsString() + ": " + debt.get("amount").getAsString() + " руб.");
                    lines.add(debt.get("department").getAsString());
                    debts.add(lines);
                }
            }
        }
        JsonObject a = error(debts.size() > 0 ? 200 : 201, debts.size() > 0 ? "ok" : "not found");
        a.add("values", debts);
        return a;
    }

    private static String person(String s) {
        return s.trim().toLowerCase(new Locale("ru")).replace('ё', 'е');
    }

    // ---- phone adverts ----

    /**
     * The car adverts placed with this phone number (digits only; a leading 8 counts as 7), oldest first,
     * with the paging fields. An unknown or too short number: status 404 and no adverts.
     */
    static Object phoneAdverts(Request r) {
        String digits = r.param("phone").replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("8")) {
            digits = "7" + digits.substring(1);
        }
        JsonElement held = digits.length() == 11 ? data("phones.json").getAsJsonObject().get(digits) : null;
        List<JsonObject> adverts = new ArrayList<>();
        if (held != null) {
            for (JsonElement e : held.getAsJsonArray()) {
                adverts.add(e.getAsJsonObject());
            }
        }
        adverts.sort((a, b) -> dateKey(a.get("created_at").getAsString()).compareTo(dateKey(b.get("created_at").getAsString())));
        int pageSize = 100;
        JsonArray page = new JsonArray();
        for (int i = 0; i < adverts.size() && i < pageSize; i++) {
            page.add(adverts.get(i));
        }
        JsonObject body = new JsonObject();
        body.addProperty("page_size", pageSize);
        body.addProperty("total_pages", (adverts.size() + pageSize - 1) / pageSize);
        body.addProperty("total_count", adverts.size());
        body.addProperty("curr_count", page.size());
        body.addProperty("curr_page", 1);
        body.add("data", page);
        JsonObject a = new JsonObject();
        a.addProperty("status", adverts.isEmpty() ? 404 : 200);
        a.add("body", body);
        return a;
    }

    // ---- small utilities ----

    static int parseInt(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** dd.MM.yyyy (time after it kept) as yyyyMMdd..., for ordering. */
    static String dateKey(String date) {
        String d = date.trim();
        if (d.matches("\\d{2}\\.\\d{2}\\.\\d{4}.*")) {
            return d.substring(6, 10) + d.substring(3, 5) + d.substring(0, 2) + d.substring(10);
        }
        return d;
    }

    /** A minimal one-page PDF with one text line per entry (Latin-1 text, Helvetica). */
    static final class Pdf {
        static byte[] of(List<String> lines) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
            for (String line : lines) {
                text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                        .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
            };
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = pdf.length();
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) {
                pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            }
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                    .append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
        }
    }
}
