/*
 * Stands in for the older generation's backend of the app maker (the form-posted .php endpoints
 * under /JSON/ and the bill endpoint Billing/addnew), replaced for this machine: bills, their
 * items and refunds, bill counters, clients and addresses, and the table sync of the old local
 * database, kept per DatabaseName in Store. Licence purchases of this generation always refuse.
 *
 * Table sync: CheckDataSync.php lists the tables the server knows with an id. Days_Start (7) and
 * Work_Shifts (18) are known from the start; any other table becomes known when a device posts it
 * to UpdateDataSync.php with its TableId. Rows are kept as posted (columns by position).
 */
package backend;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LegacyPhp {

    /** Tables the devices always send (logs the device empties after sending): the server appends them. */
    private static final List<Integer> APPENDED = Arrays.asList(2, 6, 9, 12, 16, 17, 20, 21, 22, 28, 29);
    private static final DateTimeFormatter SYNC_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final BackendServer server;
    private final Store store;

    LegacyPhp(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    private JsonObject db(Map<String, String> f) {
        String name = f.getOrDefault("DatabaseName", "").trim();
        JsonObject db = Store.obj(store.section("legacy"), name.isEmpty() ? "default" : name);
        JsonObject tables = Store.obj(db, "tables");
        if (!tables.has("Days_Start")) {
            tables.add("Days_Start", table(7));
            tables.add("Work_Shifts", table(18));
            store.changed();
        }
        return db;
    }

    private static JsonObject table(int id) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("date", LocalDateTime.now().format(SYNC_TIME));
        t.add("rows", new JsonArray());
        return t;
    }

    Res billingAddnew(Req r) {
        return Res.ok(saveBill(db(r.form()), r.form()));
    }

    Res php(Req r) {
        Map<String, String> f = r.form();
        JsonObject db = db(f);
        String name = r.last();
        if (name.toLowerCase().endsWith(".php")) {
            name = name.substring(0, name.length() - 4);
        }
        switch (name) {
            case "PostBilling":
                return Res.ok(saveBill(db, f));
            case "PostItem":
                return done(append(db, "items", f));
            case "PostItemRefund":
                return done(append(db, "itemRefunds", f));
            case "PostNoteAndExtraRefund":
                return done(append(db, "noteRefunds", f));
            case "PostCheckItemRefund":
                return done(findBill(db, f.get("billingNum"), f.get("DayName")) != null);
            case "PostBillingCount":
                return billingCount(db, f);
            case "GetDay_StartFirstTime":
                return firstTime(db, f);
            case "CheckDataSync":
                return checkSync(db);
            case "GetDataFromTableForSync":
                return tableRows(db, f);
            case "UpdateDataSync":
                return updateSync(db, f);
            case "PostClientInfo":
                return Res.ok(one("Address", new JsonPrimitive(addClient(db, f) != null)));
            case "PosEditClientInfo":
                return done(editClient(db, f));
            case "PostNewAddress":
                return Res.ok(one("Address", new JsonPrimitive(newAddress(db, f))));
            case "PostEditAddress":
                return Res.ok(one("Address", new JsonPrimitive(editAddress(db, f))));
            case "PostRefund":
                return refund(db, f);
            case "PostClientPhNumber":
                return clientByPhone(db, f);
            case "PostNewAcount":
                return check(server.accountApi.registerLegacy(f));
            case "GetOfferPackage": {
                JsonArray data = new JsonArray();
                data.add(new JsonArray());
                return Res.ok(one("GetData", data));
            }
            case "PostNewtPackage":
                // licence purchase: always refused
                return check(false);
            default:
                if (name.startsWith("Get")) {
                    return dump(db, name.substring(3));
                }
                return Res.json(404, one("Done", new JsonPrimitive(false)));
        }
    }

    // ---- bills

    private JsonObject saveBill(JsonObject db, Map<String, String> f) {
        JsonArray bills = Store.arr(db, "bills");
        JsonObject old = findBill(db, f.get("billingNum"), f.get("DayName"));
        boolean ok;
        if ("1".equals(f.getOrDefault("CheckRefund", "0").trim())) {
            ok = old != null;
            if (ok) {
                old.addProperty("Refund", true);
                old.addProperty("PriAftRefun", f.getOrDefault("PriAftRefun", "0"));
                old.addProperty("RefundUserId", f.getOrDefault("RefundUserId", "0"));
                store.changed();
            }
        } else {
            ok = old == null;
            if (ok) {
                bills.add(row(f));
                store.changed();
            }
        }
        JsonObject o = one("Done", new JsonPrimitive(ok));
        o.addProperty("error", !ok);
        return o;
    }

    private JsonObject findBill(JsonObject db, String number, String day) {
        if (number == null) {
            return null;
        }
        JsonObject any = null;
        for (JsonElement e : Store.arr(db, "bills")) {
            JsonObject b = e.getAsJsonObject();
            if (sameBill(number, Store.str(b, "billingNum", ""))) {
                if (day == null || day.trim().isEmpty() || Reports.sameDay(Store.str(b, "DayName"), day)) {
                    return b;
                }
                any = b;
            }
        }
        return day == null ? any : null;
    }

    private boolean append(JsonObject db, String list, Map<String, String> f) {
        Store.arr(db, list).add(row(f));
        store.changed();
        return true;
    }

    private Res billingCount(JsonObject db, Map<String, String> f) {
        JsonObject counts = Store.obj(db, "billCount");
        String day = Reports.dayKey(f.getOrDefault("DayName", ""));
        int type = toInt(f.get("Tybe"));
        int number = toInt(f.get("billingNum"));
        int answer;
        if (type == 111111) {
            answer = counts.has(day) ? counts.get(day).getAsInt() : 555555;
        } else if (type == 55 || type == 333333) {
            counts.addProperty(day, Math.max(number, counts.has(day) ? counts.get(day).getAsInt() : 0));
            store.changed();
            answer = 222222;
        } else {
            answer = 444444;
        }
        return Res.ok(one("Number", new JsonPrimitive(answer)));
    }

    private Res refund(JsonObject db, Map<String, String> f) {
        String number = f.getOrDefault("BillNumber", "");
        String day = f.get("DayName");
        JsonObject b = findBill(db, number, day);
        JsonArray data = new JsonArray();
        for (int i = 0; i < 7; i++) {
            data.add(new JsonArray());
        }
        if (b != null) {
            JsonObject h = new JsonObject();
            h.add("BillingNum", numberOf(Store.str(b, "billingNum")));
            h.addProperty("Day_Name", Store.str(b, "DayName", ""));
            h.addProperty("Shift_Name", Store.str(b, "ShiftName", ""));
            h.addProperty("Date", Store.str(b, "DateNowWithTime", ""));
            h.add("PepQTY", numberOf(Store.str(b, "PepQTY")));
            h.add("Stats", numberOf(Store.str(b, "Stats")));
            h.add("TableNum", numberOf(Store.str(b, "TableNum")));
            h.add("CashNum", numberOf(Store.str(b, "CashNum")));
            h.addProperty("Billing_Type", Store.str(b, "BillTybe", ""));
            h.add("Tax", numberOf(Store.str(b, "Taxs")));
            h.add("Discount", numberOf(Store.str(b, "Discount")));
            h.add("Total", numberOf(Store.str(b, "FinalPrice")));
            h.add("Service", numberOf(Store.str(b, "Service")));
            h.add("MinimumCharge", numberOf(Store.str(b, "MinemumCharge")));
            data.get(0).getAsJsonArray().add(h);
            String billDay = Store.str(b, "DayName", "");
            Map<String, Integer> refunded = refunded(db, "itemRefunds", number, billDay, "Qty");
            Map<String, Integer> refundedNotes = refunded(db, "noteRefunds", number, billDay, "QTY");
            for (JsonElement e : Store.arr(db, "items")) {
                JsonObject it = e.getAsJsonObject();
                if (!sameBill(number, Store.str(it, "billingNum", "")) || !Reports.sameDay(Store.str(it, "DayName"), billDay)) {
                    continue;
                }
                String itemId = Store.str(it, "ItemId", "0");
                if ("true".equalsIgnoreCase(Store.str(it, "ExtraCheck"))) {
                    if (take(refundedNotes, itemId)) {
                        continue;
                    }
                    JsonObject x = new JsonObject();
                    x.add("IdExtra", numberOf(itemId));
                    x.add("posExtra", numberOf(Store.str(it, "posExtra")));
                    x.add("itemIdExtra", numberOf(Store.str(it, "itemIdExtra")));
                    x.addProperty("DecExtra", Store.str(it, "ItName", ""));
                    data.get(5).getAsJsonArray().add(x);
                } else {
                    if (take(refunded, itemId)) {
                        continue;
                    }
                    JsonObject x = new JsonObject();
                    x.add("Billing_Num", numberOf(Store.str(it, "billingNum")));
                    x.addProperty("Day_Name", Store.str(it, "DayName", ""));
                    x.add("Position", numberOf(Store.str(it, "Position")));
                    x.add("ItemId", numberOf(itemId));
                    x.addProperty("ItemName", Store.str(it, "ItName", ""));
                    x.add("CheckExtar", numberOf(Store.str(it, "ItemCheckExtra")));
                    data.get(1).getAsJsonArray().add(x);
                }
            }
            if (toDouble(Store.str(b, "Discount")) != 0) {
                JsonObject x = new JsonObject();
                x.add("User_Id", numberOf(Store.str(b, "DiscountUserId")));
                x.add("Discount", numberOf(Store.str(b, "Discount")));
                data.get(2).getAsJsonArray().add(x);
            }
            addVoid(data, 3, b, "VoidTaxs", "TaxsUserId");
            addVoid(data, 4, b, "VoidService", "ServiceUserId");
            addVoid(data, 6, b, "VoidMinemumCharge", "MinemumChargeUserId");
        }
        return Res.ok(one("Data", data));
    }

    private static void addVoid(JsonArray data, int index, JsonObject b, String flag, String user) {
        if ("true".equalsIgnoreCase(Store.str(b, flag))) {
            JsonObject x = new JsonObject();
            x.add("User_Id", numberOf(Store.str(b, user)));
            data.get(index).getAsJsonArray().add(x);
        }
    }

    private static Map<String, Integer> refunded(JsonObject db, String list, String number, String day, String qtyKey) {
        Map<String, Integer> m = new HashMap<>();
        for (JsonElement e : Store.arr(db, list)) {
            JsonObject x = e.getAsJsonObject();
            if (sameBill(number, Store.str(x, "billingNum", "")) && Reports.sameDay(Store.str(x, "DayName"), day)) {
                m.merge(Store.str(x, "ItemId", "0"), Math.max(1, toInt(Store.str(x, qtyKey))), Integer::sum);
            }
        }
        return m;
    }

    private static boolean take(Map<String, Integer> m, String key) {
        Integer n = m.get(key);
        if (n == null || n <= 0) {
            return false;
        }
        m.put(key, n - 1);
        return true;
    }

    // ---- first-time setup and table sync

    private Res firstTime(JsonObject db, Map<String, String> f) {
        int step = toInt(f.get("Tybe"));
        String name = step == 0 ? "Days_Start" : step == 1 ? "Work_Shifts" : "Billg_Count";
        JsonObject t = Store.obj(db, "tables").getAsJsonObject(name);
        JsonArray data = new JsonArray();
        data.add(rowsOut(t));
        JsonArray s = new JsonArray();
        s.add(step);
        data.add(s);
        return Res.ok(one("GetData", data));
    }

    private Res checkSync(JsonObject db) {
        JsonArray list = new JsonArray();
        JsonObject tables = Store.obj(db, "tables");
        for (String name : tables.keySet()) {
            JsonObject t = tables.getAsJsonObject(name);
            if (Store.intv(t, "id", 0) <= 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("Date", Store.str(t, "date", ""));
            o.addProperty("Table Id", Store.intv(t, "id", 0));
            o.addProperty("TableName", name);
            list.add(o);
        }
        JsonArray outer = new JsonArray();
        outer.add(list);
        return Res.ok(one("GetSync", outer));
    }

    private Res tableRows(JsonObject db, Map<String, String> f) {
        String name = f.getOrDefault("Table_Name", "");
        JsonObject t = Store.obj(db, "tables").getAsJsonObject(name);
        JsonArray data = new JsonArray();
        data.add(rowsOut(t));
        JsonArray info = new JsonArray();
        info.add(name);
        info.add(t == null ? 0 : Store.intv(t, "id", 0));
        data.add(info);
        return Res.ok(one("GetData", data));
    }

    private Res updateSync(JsonObject db, Map<String, String> f) {
        String name = f.getOrDefault("Table_Name", "");
        int id = toInt(f.get("TableId"));
        JsonObject tables = Store.obj(db, "tables");
        JsonObject t = tables.getAsJsonObject(name);
        if (t == null) {
            t = table(id);
            tables.add(name, t);
        }
        if (id > 0) {
            t.addProperty("id", id);
        }
        int count = toInt(f.get("CountFild"));
        int fields = toInt(f.get("rowNumber")) - 1;
        JsonArray posted = new JsonArray();
        if (count > 0) {
            for (int start = 1; start + count - 1 <= fields; start += count) {
                JsonArray row = new JsonArray();
                for (int i = start; i < start + count; i++) {
                    row.add(f.getOrDefault("FildNumber_" + i, ""));
                }
                posted.add(row);
            }
        }
        JsonArray rows = Store.arr(t, "rows");
        if ("1".equals(f.getOrDefault("RemoveAllRecord", "0").trim())) {
            rows = new JsonArray();
        } else if (id == 7 || id == 18) {
            for (JsonElement p : posted) {
                String key = p.getAsJsonArray().get(0).getAsString();
                boolean replaced = false;
                for (int i = 0; i < rows.size(); i++) {
                    if (rows.get(i).getAsJsonArray().get(0).getAsString().equals(key)) {
                        rows.set(i, p);
                        replaced = true;
                    }
                }
                if (!replaced) {
                    rows.add(p);
                }
            }
        } else if (APPENDED.contains(id)) {
            rows.addAll(posted);
        } else {
            rows = posted;
        }
        t.add("rows", rows);
        String date = f.getOrDefault("DateSync", "").trim();
        if (!date.isEmpty() && !"null".equalsIgnoreCase(date)) {
            t.addProperty("date", date);
        }
        store.changed();
        JsonArray ids = new JsonArray();
        for (JsonElement p : posted) {
            try {
                ids.add(Integer.parseInt(p.getAsJsonArray().get(0).getAsString().trim()));
            } catch (RuntimeException ignored) {
            }
        }
        JsonArray head = new JsonArray();
        head.add(true);
        head.add(id);
        head.add(name);
        JsonArray done = new JsonArray();
        done.add(head);
        done.add(ids);
        return Res.ok(one("Done", done));
    }

    /** Rows as objects whose keys keep the column order (c1, c2, ...); the app reads them by position. */
    private static JsonArray rowsOut(JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list(t, "rows")) {
            JsonObject o = new JsonObject();
            JsonArray row = e.getAsJsonArray();
            for (int i = 0; i < row.size(); i++) {
                o.add("c" + (i + 1), row.get(i));
            }
            out.add(o);
        }
        return out;
    }

    private Res dump(JsonObject db, String name) {
        return Res.ok(one(name, rowsOut(Store.obj(db, "tables").getAsJsonObject(name))));
    }

    // ---- clients

    private JsonObject addClient(JsonObject db, Map<String, String> f) {
        JsonArray clients = Store.arr(db, "clients");
        String cc = AccountApi.digits(f.get("CountryCode"));
        String pn = AccountApi.digits(f.get("PhoneNumber"));
        if (pn.isEmpty()) {
            return null;
        }
        JsonObject c = clientByNumber(db, cc, pn);
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", store.nextId("legacyClient"));
            c.add("addresses", new JsonArray());
            clients.add(c);
        }
        setClient(c, f);
        String address = f.getOrDefault("Address", "").trim();
        if (!address.isEmpty()) {
            addAddress(c, address);
        }
        store.changed();
        return c;
    }

    private boolean editClient(JsonObject db, Map<String, String> f) {
        JsonObject c = Store.findById(Store.arr(db, "clients"), toInt(f.get("Id")));
        if (c == null) {
            return false;
        }
        setClient(c, f);
        store.changed();
        return true;
    }

    private static void setClient(JsonObject c, Map<String, String> f) {
        c.addProperty("CountryCode", AccountApi.digits(f.get("CountryCode")));
        c.addProperty("PhoneNumber", AccountApi.digits(f.get("PhoneNumber")));
        for (String k : new String[]{"FirstName", "Middlename", "LastName", "Comment"}) {
            c.addProperty(k, f.getOrDefault(k, ""));
        }
    }

    private int newAddress(JsonObject db, Map<String, String> f) {
        JsonObject c = Store.findById(Store.arr(db, "clients"), toInt(f.get("ClientId")));
        String address = f.getOrDefault("Address", "").trim();
        if (c == null || address.isEmpty()) {
            return 555555;
        }
        int id = addAddress(c, address);
        store.changed();
        return id;
    }

    private int addAddress(JsonObject c, String address) {
        JsonObject a = new JsonObject();
        int id = store.nextId("legacyAddress");
        a.addProperty("id", id);
        a.addProperty("Address", address);
        Store.arr(c, "addresses").add(a);
        return id;
    }

    private boolean editAddress(JsonObject db, Map<String, String> f) {
        int id = toInt(f.get("Id"));
        for (JsonElement e : Store.arr(db, "clients")) {
            JsonObject a = Store.findById(Store.arr(e.getAsJsonObject(), "addresses"), id);
            if (a != null) {
                a.addProperty("Address", f.getOrDefault("Address", ""));
                store.changed();
                return true;
            }
        }
        return false;
    }

    private JsonObject clientByNumber(JsonObject db, String cc, String pn) {
        for (JsonElement e : Store.arr(db, "clients")) {
            JsonObject c = e.getAsJsonObject();
            if (strip(Store.str(c, "PhoneNumber")).equals(strip(pn)) && (cc.isEmpty() || strip(Store.str(c, "CountryCode")).equals(strip(cc)))) {
                return c;
            }
        }
        return null;
    }

    private Res clientByPhone(JsonObject db, Map<String, String> f) {
        JsonObject c = clientByNumber(db, AccountApi.digits(f.get("CountryCode")), AccountApi.digits(f.get("PhoneNumber")));
        JsonArray head = new JsonArray();
        JsonArray addresses = new JsonArray();
        if (c != null) {
            int id = Store.intv(c, "id", 0);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.add("CountryCode", numberOf(Store.str(c, "CountryCode")));
            o.add("PhoneNumber", numberOf(Store.str(c, "PhoneNumber")));
            for (String k : new String[]{"FirstName", "Middlename", "LastName", "Comment"}) {
                o.addProperty(k, Store.str(c, k, ""));
            }
            int orders = 0;
            for (JsonElement e : Store.arr(db, "bills")) {
                if (toInt(Store.str(e.getAsJsonObject(), "ClinetId")) == id) {
                    orders++;
                }
            }
            o.addProperty("TotalOrder", orders);
            head.add(o);
            for (JsonElement e : Store.list(c, "addresses")) {
                addresses.add(e);
            }
        }
        JsonArray data = new JsonArray();
        data.add(head);
        data.add(addresses);
        return Res.ok(one("Data", data));
    }

    // ---- helpers

    private static JsonObject row(Map<String, String> f) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("received", LocalDateTime.now().toString());
        return o;
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static Res done(boolean ok) {
        return Res.ok(one("Done", new JsonPrimitive(ok)));
    }

    private static Res check(boolean ok) {
        JsonObject c = one("Check", new JsonPrimitive(ok));
        JsonArray inner = new JsonArray();
        inner.add(c);
        JsonArray data = new JsonArray();
        data.add(inner);
        return Res.ok(one("Data", data));
    }

    /** Bill numbers as numbers: a sale is posted as "01" (number and cash) and looked up by 1. */
    private static boolean sameBill(String a, String b) {
        String x = a.trim();
        String y = b == null ? "" : b.trim();
        return x.equals(y) || x.matches("\\d+") && y.matches("\\d+") && Long.parseLong(x) == Long.parseLong(y);
    }

    private static String strip(String s) {
        return s == null ? "" : s.replaceFirst("^0+", "");
    }

    private static JsonPrimitive numberOf(String s) {
        try {
            return new JsonPrimitive(Long.parseLong(s.trim()));
        } catch (RuntimeException e) {
            return new JsonPrimitive(toDouble(s));
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int toInt(String s) {
        return (int) Math.round(toDouble(s));
    }
}
