/*
 * Stand-in for the storage of the app maker's backend, replaced for this machine: everything the
 * replacement server (BackendServer) keeps, as one Gson JSON tree in memory, written to
 * <backend.dir>/store.json after every change when the system property backend.dir is set, and
 * the "mail" the real backend would send, written to stdout and <backend.dir>/mail.log.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class Store {

    /** The SyncTable names the app asks for; all are always listed. */
    static final String[] SYNC_TABLES = {"Settings", "UsersPermission", "Items", "Categories", "NotesAndExtra",
            "DefaultItems", "VoidReasonAutoMessage", "PrinterDesignSetting", "MonitorItemsSettings",
            "MonitorPrioritySettings", "SaveAdapter", "PendingAdapter", "StockInventory"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter APP_TIME = DateTimeFormatter.ofPattern("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH);
    static final DateTimeFormatter LICENCE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
    static final SecureRandom RANDOM = new SecureRandom();

    private final File dir;
    JsonObject root;
    private boolean dirty;

    Store(File dir) {
        this.dir = dir;
        root = new JsonObject();
        if (dir != null) {
            dir.mkdirs();
            File f = new File(dir, "store.json");
            if (f.isFile()) {
                try {
                    root = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (IOException | RuntimeException e) {
                    throw new IllegalStateException("cannot read " + f + ": " + e.getMessage(), e);
                }
            }
        }
    }

    // ---- sections of the tree

    JsonObject section(String name) {
        return obj(root, name);
    }

    JsonArray accounts() {
        return arr(root, "accounts");
    }

    JsonObject sessions() {
        return obj(root, "sessions");
    }

    JsonArray shops() {
        return arr(root, "shops");
    }

    /** Per-shop data: "settings", "businessDay", "printerDesign", "sync" and the tables. */
    JsonObject shopData(int shopId) {
        return obj(obj(root, "shopData"), String.valueOf(shopId));
    }

    JsonArray table(int shopId, String name) {
        return arr(shopData(shopId), name);
    }

    int nextId(String kind) {
        JsonObject seq = obj(root, "seq");
        int n = intv(seq, kind, 0) + 1;
        seq.addProperty(kind, n);
        dirty = true;
        return n;
    }

    void changed() {
        dirty = true;
    }

    // ---- SyncTable dates

    /** Marks a table as changed now; each bump moves its date at least one second on. */
    void bump(int shopId, String table) {
        JsonObject sync = obj(shopData(shopId), "sync");
        long now = Instant.now().getEpochSecond();
        long old = sync.has(table) ? sync.get(table).getAsLong() : 0;
        sync.addProperty(table, Math.max(now, old + 1));
        dirty = true;
    }

    String syncDate(int shopId, String table) {
        JsonObject sync = obj(shopData(shopId), "sync");
        if (!sync.has(table)) {
            bump(shopId, table);
        }
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(sync.get(table).getAsLong()), zone(shopId)).format(APP_TIME);
    }

    ZoneId zone(int shopId) {
        JsonObject shop = findById(shops(), shopId);
        String tz = shop == null ? null : str(shop, "timeZoneId");
        if (tz != null) {
            try {
                return ZoneId.of(tz.trim());
            } catch (RuntimeException ignored) {
            }
        }
        return ZoneId.systemDefault();
    }

    String nowText(int shopId) {
        return ZonedDateTime.now(zone(shopId)).format(APP_TIME);
    }

    LocalDate today(int shopId) {
        return LocalDate.now(zone(shopId));
    }

    // ---- persistence and mail

    void saveIfDirty() {
        if (!dirty) {
            return;
        }
        dirty = false;
        if (dir == null) {
            return;
        }
        try {
            File tmp = new File(dir, "store.json.tmp");
            Files.write(tmp.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
            Files.move(tmp.toPath(), new File(dir, "store.json").toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            System.err.println("backend: cannot save store.json: " + e);
        }
    }

    /** Writes an e-mail the real backend would send to stdout and to mail.log. */
    void mail(String to, String subject, String body) {
        String text = "==== MAIL " + ZonedDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) + " ====\n"
                + "To: " + to + "\n"
                + "Subject: " + subject + "\n\n"
                + body.trim() + "\n"
                + "==== END MAIL ====\n";
        System.out.print(text);
        System.out.flush();
        if (dir != null) {
            try {
                Files.write(new File(dir, "mail.log").toPath(), text.getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            } catch (IOException e) {
                System.err.println("backend: cannot write mail.log: " + e);
            }
        }
    }

    static String randomToken(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static int randomDigits(int digits) {
        int low = (int) Math.pow(10, digits - 1);
        return low + RANDOM.nextInt(9 * low);
    }

    // ---- JSON helpers

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) {
            JsonObject n = new JsonObject();
            o.add(k, n);
            return n;
        }
        return e.getAsJsonObject();
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray n = new JsonArray();
            o.add(k, n);
            return n;
        }
        return e.getAsJsonArray();
    }

    /** The array under k, or an empty one, without changing o. */
    static JsonArray list(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String str(JsonObject o, String k, String def) {
        String s = str(o, k);
        return s == null ? def : s;
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static int intv(JsonObject o, String k, int def) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? def : (int) Math.round(e.getAsDouble());
        } catch (RuntimeException ex) {
            return def;
        }
    }

    static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
        } catch (RuntimeException ex) {
            return false;
        }
    }

    static JsonObject findById(JsonArray a, int id) {
        return find(a, "id", id);
    }

    static JsonObject find(JsonArray a, String key, int value) {
        for (JsonElement e : a) {
            if (e.isJsonObject() && intv(e.getAsJsonObject(), key, Integer.MIN_VALUE) == value) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int indexOf(JsonArray a, String key, int value) {
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i).isJsonObject() && intv(a.get(i).getAsJsonObject(), key, Integer.MIN_VALUE) == value) {
                return i;
            }
        }
        return -1;
    }

    /** Copies every non-null member of from onto to (a partial post keeps the stored values). */
    static void merge(JsonObject to, JsonObject from) {
        for (String k : from.keySet()) {
            JsonElement v = from.get(k);
            if (v != null && !v.isJsonNull()) {
                to.add(k, v.deepCopy());
            }
        }
    }
}
