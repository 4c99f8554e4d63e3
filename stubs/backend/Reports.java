/*
 * Stands in for the reports of the app maker's backend (/Apps/API/Reports/...), replaced for this
 * machine: every report is computed from the bills stored by ShopApi (the latest version of each
 * bill, so refunds count), the cash-day history and the catalogue: totals by day, shift, service
 * type and payment, items and notes sold, voids and refunds.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class Reports {

    /** Void-service names and the report fields that count them. */
    static final String[] SERVICES = {"Refund", "Discount", "VoidTax", "VoidServices", "VoidMinimumCharge", "VoidDefaultitems"};
    static final String[] FIELDS = {"refund", "discount", "removeTax", "removeService", "removeMinimumCharge", "removeDefaultItems"};
    static final DateTimeFormatter EXPRESS_DAY = DateTimeFormatter.ofPattern("yyyy/MM/dd", Locale.ENGLISH);
    private static final String[] MONTHS = {"jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec"};

    private final BackendServer server;
    private final Store store;

    Reports(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    Res handle(Req r) throws ApiError {
        JsonObject session = server.auth(r);
        String action = r.seg(3);
        int shopId = r.intParam("ShopId");
        if ("getMain".equals(action)) {
            List<JsonObject> shops = new ArrayList<>();
            if (shopId == 0) {
                shops.addAll(server.shopsOfAccount(Store.intv(session, "accountId", 0)));
            } else {
                shops.add(server.shopOf(session, shopId));
            }
            JsonArray a = new JsonArray();
            for (JsonObject shop : shops) {
                a.add(mainReport(shop));
            }
            return Res.ok(a);
        }
        JsonObject shop = server.shopOf(session, shopId);
        int sid = Store.intv(shop, "id", 0);
        Range range = r.p.containsKey("DayNameStart") ? new Range(r.param("DayNameStart"), r.param("DayNameEnd")) : null;
        switch (action) {
            case "getByDate":
                return Res.ok(details(shop, need(range)));
            case "getByDateAndShiftName": {
                int shift = r.intParam("ShiftName");
                Tot t = new Tot();
                for (JsonObject b : bills(sid, need(range))) {
                    if (Store.intv(b, "shiftName", 0) == shift) {
                        t.add(b);
                    }
                }
                return Res.ok(t.toJson());
            }
            case "getByDateAndPriceType": {
                int priceType = r.intParam("PriceType");
                Tot t = new Tot();
                for (JsonObject b : bills(sid, need(range))) {
                    if (Store.intv(b, "priceType", 0) == priceType) {
                        t.add(b);
                    }
                }
                return Res.ok(t.toJson());
            }
            case "getVoidReports": {
                String service = r.param("ServiceName");
                JsonArray a = new JsonArray();
                for (JsonObject b : bills(sid, need(range))) {
                    if (hasService(b, service)) {
                        JsonObject o = b.deepCopy();
                        Store.arr(o, "billingVoidServicesById");
                        Store.arr(o, "itemRefundById");
                        Store.arr(o, "billingItemsById");
                        a.add(o);
                    }
                }
                return Res.ok(a);
            }
            case "getExpress":
                return Res.ok(express(session, shop, range));
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private static Range need(Range range) throws ApiError {
        if (range == null) {
            throw new ApiError(400, 0, "DayNameStart and DayNameEnd are required");
        }
        return range;
    }

    // ---- the reports

    private JsonObject mainReport(JsonObject shop) {
        int sid = Store.intv(shop, "id", 0);
        JsonObject bd = server.shopApi.businessDayOf(sid);
        String day = Store.str(bd, "businessDayName", "");
        double total = 0;
        double discount = 0;
        int count = 0;
        int countDiscount = 0;
        int refunds = 0;
        if (!day.trim().isEmpty()) {
            for (JsonElement e : store.table(sid, "Bills")) {
                JsonObject b = e.getAsJsonObject();
                if (!sameDay(Store.str(b, "dayName"), day)) {
                    continue;
                }
                total += Store.dbl(b, "netPrice");
                count++;
                if (hasService(b, "Discount")) {
                    countDiscount++;
                }
                discount += discountAmount(b);
                if (hasService(b, "Refund")) {
                    refunds++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("shopId", sid);
        o.addProperty("shopName", Store.str(shop, "name", ""));
        o.addProperty("currency", Store.str(shop, "currency", "USD"));
        o.addProperty("cashDayName", day);
        o.addProperty("cashDayOpen", Store.bool(bd, "businessDayOpen"));
        o.addProperty("totalCash", total);
        o.addProperty("countBilling", count);
        o.addProperty("countDiscount", countDiscount);
        o.addProperty("totalDiscount", discount);
        o.addProperty("totalRefund", refunds);
        // Shops never hold a licence here (see Settings/getShopLicense).
        o.addProperty("licenseExpired", true);
        return o;
    }

    private JsonObject details(JsonObject shop, Range range) {
        int sid = Store.intv(shop, "id", 0);
        List<JsonObject> bills = bills(sid, range);
        Map<String, Tot> byDayShift = new TreeMap<>();
        Map<String, double[]> byDayType = new TreeMap<>();
        Map<String, JsonObject> itemRows = new LinkedHashMap<>();
        Map<Integer, JsonObject> noteRows = new LinkedHashMap<>();
        JsonArray items = store.table(sid, "Items");
        JsonArray notes = store.table(sid, "NotesAndExtra");
        for (JsonObject b : bills) {
            String day = Store.str(b, "dayName", "");
            int shift = Store.intv(b, "shiftName", 0);
            String k1 = dayKey(day) + String.format("|%05d|", shift) + day;
            Tot t = byDayShift.computeIfAbsent(k1, k -> new Tot());
            t.day = day;
            t.shift = shift;
            t.add(b);
            int priceType = Store.intv(b, "priceType", 0);
            String k2 = dayKey(day) + String.format("|%05d|", priceType) + day;
            byDayType.computeIfAbsent(k2, k -> new double[1])[0] += Store.dbl(b, "netPrice");
            for (JsonElement ie : Store.list(b, "billingItemsById")) {
                JsonObject it = ie.getAsJsonObject();
                int itemId = Store.intv(it, "itemId", 0);
                double unit = Store.dbl(it, "priceOnOneItem");
                JsonObject row = itemRows.computeIfAbsent(itemId + "|" + unit, k -> {
                    JsonObject item = Store.findById(items, itemId);
                    JsonObject n = new JsonObject();
                    n.addProperty("itemName", item != null ? Store.str(item, "name", "") : Store.str(it, "description", ""));
                    n.addProperty("qty", 0);
                    n.addProperty("priceName", unit);
                    n.addProperty("totalPrice", 0.0);
                    look(n, item);
                    return n;
                });
                row.addProperty("qty", Store.intv(row, "qty", 0) + Store.intv(it, "quantity", 0));
                row.addProperty("totalPrice", Store.dbl(row, "totalPrice") + Store.dbl(it, "price"));
                for (JsonElement ne : Store.list(it, "billingNoteAndExtrasById")) {
                    JsonObject nt = ne.getAsJsonObject();
                    int noteId = Store.intv(nt, "itemId", 0);
                    JsonObject nrow = noteRows.computeIfAbsent(noteId, k -> {
                        JsonObject note = Store.findById(notes, noteId);
                        JsonObject n = new JsonObject();
                        n.addProperty("itemName", note != null ? Store.str(note, "name", "") : Store.str(nt, "description", ""));
                        n.addProperty("qty", 0);
                        look(n, note);
                        return n;
                    });
                    nrow.addProperty("qty", Store.intv(nrow, "qty", 0) + Store.intv(nt, "quantity", 0));
                }
            }
        }
        JsonObject o = new JsonObject();
        JsonArray rows = new JsonArray();
        for (Tot t : byDayShift.values()) {
            JsonObject row = new JsonObject();
            row.addProperty("dayName", t.day);
            row.addProperty("shiftName", t.shift);
            row.addProperty("netPriceCash", t.cash);
            row.addProperty("netPriceCard", t.card);
            row.addProperty("countNetPriceCash", t.nCash);
            row.addProperty("countNetPriceCard", t.nCard);
            for (int i = 0; i < FIELDS.length; i++) {
                row.addProperty(FIELDS[i], t.voids[i]);
            }
            rows.add(row);
        }
        o.add("reportByDateList", rows);
        JsonArray types = new JsonArray();
        for (Map.Entry<String, double[]> e : byDayType.entrySet()) {
            String[] k = e.getKey().split("\\|", 3);
            JsonObject row = new JsonObject();
            row.addProperty("dayName", k[2]);
            row.addProperty("priceType", Integer.parseInt(k[1]));
            // all sales of the service (cash and card): the app's service pie sums only this field
            row.addProperty("netPriceCash", e.getValue()[0]);
            types.add(row);
        }
        o.add("reportByDateGroupByAdapterTypeList", types);
        JsonArray history = new JsonArray();
        for (JsonElement e : store.table(sid, "BusinessDayNameHistory")) {
            if (range.contains(Store.str(e.getAsJsonObject(), "businessDayName"))) {
                history.add(e);
            }
        }
        o.add("businessDayNameHistoryEntityList", history);
        JsonArray itemList = new JsonArray();
        itemRows.values().forEach(itemList::add);
        o.add("reportItemQtyList", itemList);
        JsonArray noteList = new JsonArray();
        noteRows.values().forEach(noteList::add);
        o.add("reportNoteAndExtraQtyList", noteList);
        o.addProperty("currency", Store.str(shop, "currency", "USD"));
        return o;
    }

    /** color and image of the current catalogue entry (color 0 means the image is shown). */
    private static void look(JsonObject row, JsonObject entry) {
        int color = Store.intv(entry, "color", 0);
        row.addProperty("color", color);
        String image = Store.str(entry, "image");
        if (color == 0 && image != null) {
            row.addProperty("image", image);
        }
    }

    private JsonObject express(JsonObject session, JsonObject shop, Range range) {
        int sid = Store.intv(shop, "id", 0);
        if (range == null) {
            String day = Store.str(server.shopApi.businessDayOf(sid), "businessDayName", "");
            LocalDate d = parseDay(day);
            range = d != null ? new Range(d, d) : new Range(store.today(sid), store.today(sid));
        }
        Map<Integer, Tot> byShift = new TreeMap<>();
        for (JsonObject b : bills(sid, range)) {
            int shift = Store.intv(b, "shiftName", 0);
            byShift.computeIfAbsent(shift, k -> new Tot()).add(b);
        }
        JsonObject acc = server.accountOf(session);
        JsonObject o = new JsonObject();
        LocalDate from = range.from != null ? range.from : store.today(sid);
        LocalDate to = range.to != null ? range.to : from;
        o.addProperty("dayNameStart", from.format(EXPRESS_DAY));
        o.addProperty("dayNameEnd", to.format(EXPRESS_DAY));
        o.addProperty("shopName", Store.str(shop, "name", ""));
        o.addProperty("email", acc == null ? "" : Store.str(acc, "email", ""));
        o.addProperty("accountId", Store.intv(shop, "accountId", 0));
        o.addProperty("currency", Store.str(shop, "currency", "USD"));
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, Tot> e : byShift.entrySet()) {
            JsonObject row = e.getValue().toJson();
            row.addProperty("shiftName", e.getKey());
            list.add(row);
        }
        o.add("reportExpresses", list);
        return o;
    }

    // ---- bills and sums

    /** The effective bills of the shop whose dayName is in the range, in day order. */
    private List<JsonObject> bills(int sid, Range range) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : store.table(sid, "Bills")) {
            JsonObject b = e.getAsJsonObject();
            if (range.contains(Store.str(b, "dayName"))) {
                l.add(b);
            }
        }
        Collections.sort(l, Comparator.comparing((JsonObject b) -> dayKey(Store.str(b, "dayName", "")))
                .thenComparingInt(b -> Store.intv(b, "billingNumber", 0)));
        return l;
    }

    Map<Integer, Integer> soldItems(int sid) {
        Map<Integer, Integer> m = new HashMap<>();
        for (JsonElement e : store.table(sid, "Bills")) {
            for (JsonElement ie : Store.list(e.getAsJsonObject(), "billingItemsById")) {
                JsonObject it = ie.getAsJsonObject();
                m.merge(Store.intv(it, "itemId", 0), Store.intv(it, "quantity", 0), Integer::sum);
            }
        }
        return m;
    }

    Map<Integer, Integer> soldNotes(int sid) {
        Map<Integer, Integer> m = new HashMap<>();
        for (JsonElement e : store.table(sid, "Bills")) {
            for (JsonElement ie : Store.list(e.getAsJsonObject(), "billingItemsById")) {
                for (JsonElement ne : Store.list(ie.getAsJsonObject(), "billingNoteAndExtrasById")) {
                    JsonObject nt = ne.getAsJsonObject();
                    m.merge(Store.intv(nt, "itemId", 0), Store.intv(nt, "quantity", 0), Integer::sum);
                }
            }
        }
        return m;
    }

    /** A bill counts for a void service when it carries an entry of that name (or, for Refund, is a refund). */
    static boolean hasService(JsonObject b, String service) {
        if ("Refund".equals(service) && Store.bool(b, "refund")) {
            return true;
        }
        for (JsonElement e : Store.list(b, "billingVoidServicesById")) {
            if (e.isJsonObject() && service != null && service.equals(Store.str(e.getAsJsonObject(), "serviceName"))) {
                return true;
            }
        }
        return false;
    }

    /** The discount of a bill as the app computes it: net/(1-rate) - net, the rate being a fraction. */
    static double discountAmount(JsonObject b) {
        double rate = Store.dbl(b, "discountPrice");
        double net = Store.dbl(b, "netPrice");
        return rate > 0 && rate < 1 ? net / (1 - rate) - net : 0;
    }

    /** Sums of a set of bills, in the shape of ReportsDetailsByShiftObj / ReportExpress. */
    static final class Tot {
        String day;
        int shift;
        double cash;
        double card;
        int nCash;
        int nCard;
        final int[] voids = new int[SERVICES.length];

        void add(JsonObject b) {
            double net = Store.dbl(b, "netPrice");
            if (Store.intv(b, "paymentType", 0) == 0) {
                cash += net;
                nCash++;
            } else {
                card += net;
                nCard++;
            }
            for (int i = 0; i < SERVICES.length; i++) {
                if (hasService(b, SERVICES[i])) {
                    voids[i]++;
                }
            }
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("netPrice", cash + card);
            o.addProperty("netPriceCash", cash);
            o.addProperty("netPriceCard", card);
            o.addProperty("totalBillingCount", nCash + nCard);
            o.addProperty("totalBillingCountCash", nCash);
            o.addProperty("totalBillingCountCard", nCard);
            for (int i = 0; i < FIELDS.length; i++) {
                o.addProperty(FIELDS[i], voids[i]);
            }
            return o;
        }
    }

    // ---- day names

    /** An inclusive range of day names, compared as dates when they parse, else as text. */
    static final class Range {
        final String a;
        final String b;
        LocalDate from;
        LocalDate to;

        Range(String a, String b) {
            this.a = a == null ? "" : a.trim();
            this.b = b == null ? this.a : b.trim();
            from = parseDay(this.a);
            to = parseDay(this.b);
            if (from != null && to != null && from.isAfter(to)) {
                LocalDate x = from;
                from = to;
                to = x;
            }
        }

        Range(LocalDate from, LocalDate to) {
            this.a = from.toString();
            this.b = to.toString();
            this.from = from;
            this.to = to;
        }

        boolean contains(String day) {
            LocalDate d = parseDay(day);
            if (d != null && from != null && to != null) {
                return !d.isBefore(from) && !d.isAfter(to);
            }
            String s = day == null ? "" : day.trim();
            return s.equals(a) || s.equals(b);
        }
    }

    /** Lenient parse of a day name: yyyy-MM-dd, yyyy/M/d, yyyy-MMM-dd, dd-MM-yyyy, with or without a time. */
    static LocalDate parseDay(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim().split("(?<=\\d)T| ")[0];
        String[] parts = t.split("[-/.]");
        if (parts.length < 3) {
            return null;
        }
        try {
            if (parts[0].length() == 4) {
                return LocalDate.of(Integer.parseInt(parts[0]), month(parts[1]), Integer.parseInt(parts[2]));
            }
            if (parts[2].length() == 4) {
                return LocalDate.of(Integer.parseInt(parts[2]), month(parts[1]), Integer.parseInt(parts[0]));
            }
        } catch (RuntimeException ignored) {
        }
        return null;
    }

    private static int month(String m) {
        if (m.matches("\\d+")) {
            return Integer.parseInt(m);
        }
        String p = m.toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < MONTHS.length; i++) {
            if (p.startsWith(MONTHS[i])) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException(m);
    }

    static boolean sameDay(String x, String y) {
        return dayKey(x).equals(dayKey(y));
    }

    /** The ISO date of a day name when it parses, else its trimmed text. */
    static String dayKey(String day) {
        LocalDate d = parseDay(day);
        return d != null ? d.toString() : day == null ? "" : day.trim();
    }
}
