// Stand-in for the public sites the plate, fines and report checks open in a WebView: the insurers' (RSA)
// policy search, which finds a car's VIN by its registration number, the GIBDD fines check with its
// list of payment agents, and the GIBDD vehicle checks (history, accidents, wanted, restrictions). Part of
// the stand-in server (StandInApiServer routes these paths here); the answers are computed from the data
// files vehicles.json and fines.json.
package standin.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class StandInGibdd {

    private StandInGibdd() {
    }

    private static StandInApiServer.Answer html(String title) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><div id=\"checkFinesContainer\"></div></body></html>";
        return new StandInApiServer.Answer(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- RSA policy search (base: <server>/rsa/) ----

    static Object rsaPage(StandInApiServer.Request r) {
        return html("Поиск полиса ОСАГО");
    }

    /** The VIN of the car with this plate (or its body number when it has no VIN); unknown plates: 404. */
    static Object rsaSearch(StandInApiServer.Request r) {
        JsonObject v = StandInApiServer.vehicle(r.param("gosnum"), true);
        if (v == null) {
            return StandInApiServer.json(404, StandInApiServer.error(404, "not found"));
        }
        JsonObject a = new JsonObject();
        if (v.has("vin")) {
            a.addProperty("vin", v.get("vin").getAsString());
        } else if (v.has("body_number")) {
            a.addProperty("bodyNumber", v.get("body_number").getAsString());
        }
        return a;
    }

    /** The OSAGO policies of the car with this VIN (its "osago" list; none: an empty list); unknown VINs: 404. */
    static Object rsaPolicies(StandInApiServer.Request r) {
        JsonObject v = StandInApiServer.vehicle(r.param("vin"), false);
        if (v == null) {
            return StandInApiServer.json(404, StandInApiServer.error(404, "not found"));
        }
        return v.has("osago") ? v.getAsJsonArray("osago") : new JsonArray();
    }

    // ---- GIBDD vehicle checks (base: <server>/) ----

    /**
     * One check (the path's last part: history, dtp, wanted, restrict) of the car with this VIN, in the
     * site's answer form, from the car's "gibdd" record (its model, year and owners; accidents, wanted
     * and restrictions records, none when absent). A VIN without such a record: status 404.
     */
    static Object autoCheck(StandInApiServer.Request r) {
        JsonObject v = StandInApiServer.vehicle(r.param("vin"), false);
        JsonObject g = v == null ? null : v.getAsJsonObject("gibdd");
        JsonObject a = new JsonObject();
        a.addProperty("vin", StandInApiServer.normalizeKey(r.param("vin")));
        a.addProperty("status", g == null ? 404 : 200);
        if (g == null) {
            a.addProperty("message", "not found");
            return a;
        }
        JsonObject result = new JsonObject();
        String check = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (check.equals("history")) {
            JsonObject vehicle = new JsonObject();
            vehicle.addProperty("vin", v.get("vin").getAsString());
            vehicle.addProperty("model", g.get("model").getAsString());
            vehicle.addProperty("year", g.get("year").getAsString());
            JsonObject periods = new JsonObject();
            periods.add("ownershipPeriod", g.getAsJsonArray("owners"));
            result.add("vehicle", vehicle);
            result.add("ownershipPeriods", periods);
        } else if (check.equals("dtp")) {
            result.add("Accidents", records(g, "accidents"));
        } else {
            JsonArray records = records(g, check);
            result.add("records", records);
            result.addProperty("count", records.size());
        }
        a.add("RequestResult", result);
        return a;
    }

    private static JsonArray records(JsonObject gibdd, String name) {
        return gibdd.has(name) ? gibdd.getAsJsonArray(name) : new JsonArray();
    }

    // ---- GIBDD fines check (base: <server>/) ----

    static Object finesPage(StandInApiServer.Request r) {
        return html("Проверка штрафов");
    }

    /**
     * The unpaid fines of the car with this number, region and STS, in the site's answer form: data
     * (the fines) and divisions (the departments they name). A car not on file: code 404, no data.
     */
    static Object fines(StandInApiServer.Request r) {
        JsonObject all = StandInApiServer.data("fines.json").getAsJsonObject();
        JsonObject car = null;
        for (JsonElement e : all.getAsJsonArray("cars")) {
            JsonObject c = e.getAsJsonObject();
            if (StandInApiServer.normalizeKey(c.get("regnum").getAsString()).equals(StandInApiServer.normalizeKey(r.param("regnum")))
                    && c.get("regreg").getAsString().equals(r.param("regreg"))
                    && StandInApiServer.normalizeKey(c.get("sts").getAsString()).equals(StandInApiServer.normalizeKey(r.param("stsnum")))) {
                car = c;
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("code", car == null ? 404 : 200);
        a.addProperty("status", car == null ? 404 : 200);
        a.addProperty("request", "fines");
        JsonArray data = car == null ? new JsonArray() : car.getAsJsonArray("fines").deepCopy();
        JsonObject divisions = new JsonObject();
        for (JsonElement f : data) {
            String division = f.getAsJsonObject().get("Division").getAsString();
            JsonElement d = all.getAsJsonObject("divisions").get(division);
            if (d != null) {
                divisions.add(division, d);
            }
        }
        a.add("data", data);
        a.add("divisions", divisions);
        return a;
    }

    /** The payment agents script: it fills appCheckFines.payAgents, each with the address of its picture. */
    static Object payAgents(StandInApiServer.Request r) {
        JsonArray agents = StandInApiServer.data("fines.json").getAsJsonObject().getAsJsonArray("payagents").deepCopy();
        for (JsonElement e : agents) {
            JsonObject agent = e.getAsJsonObject();
            agent.addProperty("pic", "proxy/check/fines/payagent.png?code=" + agent.get("code").getAsString());
        }
        String js = "/* payment agents */\nappCheckFines.payAgents = " + agents + ";\n";
        return new StandInApiServer.Answer(200, "application/javascript; charset=utf-8", js.getBytes(StandardCharsets.UTF_8));
    }

    /** An agent's picture: a solid 96x32 PNG whose colour comes from the agent's code. */
    static Object payAgentPicture(StandInApiServer.Request r) throws IOException {
        int rgb = r.param("code").hashCode() & 0x7f7f7f;
        int w = 96, h = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            raw.writeTo(z);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return new StandInApiServer.Answer(200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xff);
        out.write(v >>> 8 & 0xff);
        out.write(v & 0xff);
    }
}
