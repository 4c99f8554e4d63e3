/*
 * Stands in for the shop part of the app maker's backend (/Apps/API/... except Account and
 * Reports), replaced for this machine: shops and their settings, the catalogue tables (categories,
 * items, notes and extras, default items, users, void reasons, printer design, kitchen-monitor
 * settings), stock, the cash day and its history, bills and refunds, open adapters, pending
 * orders, clients and the SyncTable dates, all kept per shop in Store.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class ShopApi {

    /** The permission flags of a UsersPermission. */
    private static final String[] USER_FLAGS = {"voidServices", "voidMinimumCharge", "voidTax", "refund", "defaultItem",
            "makeDiscount", "openAndCloseCashDay", "openAndEditDeviceSetting", "viewReports", "viewExpressReports",
            "viewAndEditBackOfficeSetting", "openWaiterSystem", "openKitchenMonitor", "openStockEntry",
            "openStockReturning", "openCashAndPay", "openInventoryReports"};

    private final BackendServer server;
    private final Store store;

    ShopApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    Res handle(Req r) throws ApiError {
        JsonObject session = server.auth(r);
        String area = r.seg(2);
        String action = r.seg(3);
        if ("Shops".equals(area)) {
            return shops(r, session, action);
        }
        if ("Settings".equals(area) && "getAccountInfo".equals(action)) {
            JsonObject acc = server.accountOf(session);
            if (acc == null) {
                throw new ApiError(401, 401, "Session expired or invalid token");
            }
            return Res.ok(AccountApi.publicAccount(acc));
        }
        JsonObject shop = server.shopOf(r, session);
        int sid = Store.intv(shop, "id", 0);
        switch (area) {
            case "Settings":
                return settings(r, session, shop, sid, action);
            case "Categories":
                return categories(r, sid, action);
            case "Items":
                return items(r, sid, action);
            case "NotesAndExtra":
                return notes(r, sid, action);
            case "DefaultItems":
                return defaultItems(r, sid, action);
            case "UsersPermission":
                return users(r, session, shop, sid, action);
            case "VoidReasonAutoMessage":
                return crud(r, sid, action, "VoidReasonAutoMessage", "VoidReasonAutoMessage");
            case "PrinterDesign":
                return printerDesign(r, sid, action);
            case "MonitorPrioritySettings":
            case "MonitorItemsSettings":
                return monitors(r, sid, area, action);
            case "BusinessDayName":
                return businessDay(r, sid, action);
            case "BusinessDayNameHistory":
                return history(r, sid, action);
            case "Billing":
                return billing(r, sid, action);
            case "SaveAdapter":
                return keyedSet(r, sid, action, "SaveAdapter", "adapterId", "SaveAdapter");
            case "PendingObject":
                return keyedSet(r, sid, action, "PendingObject", "uniqId", "PendingAdapter");
            case "Clients":
                return clients(r, sid, action);
            case "SyncTable":
                return syncTables(sid);
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    // ---- shops

    private Res shops(Req r, JsonObject session, String action) throws ApiError {
        int accountId = Store.intv(session, "accountId", 0);
        switch (action) {
            case "getAll": {
                JsonArray a = new JsonArray();
                for (JsonObject s : server.shopsOfAccount(accountId)) {
                    a.add(publicShop(s));
                }
                return Res.ok(a);
            }
            case "addNew": {
                JsonObject body = r.jsonObject();
                String name = Store.str(body, "name", "").trim();
                if (name.isEmpty()) {
                    throw new ApiError(409, 1, "The shop name is required");
                }
                if (nameTaken(accountId, name, 0)) {
                    throw new ApiError(409, 0, "The shop name already exists");
                }
                JsonObject acc = server.accountOf(session);
                JsonObject shop = createShop(accountId, name, Store.str(body, "timeZoneId"),
                        Store.str(body, "masterDeviceMacAddress"), Store.str(body, "currency"), acc);
                JsonObject o = new JsonObject();
                o.add("accounts", acc == null ? JsonNull.INSTANCE : AccountApi.publicAccount(acc));
                o.add("shop", publicShop(shop));
                return Res.ok(o);
            }
            case "edit": {
                JsonObject shop = server.shopOf(r, session);
                JsonObject body = r.jsonObject();
                String device = Store.str(body, "masterDeviceMacAddress");
                if (device == null || device.trim().isEmpty()) {
                    throw new ApiError(409, 1, "A device id is required");
                }
                shop.addProperty("masterDeviceMacAddress", device.trim());
                store.changed();
                return Res.ok(publicShop(shop));
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private boolean nameTaken(int accountId, String name, int exceptShopId) {
        for (JsonObject s : server.shopsOfAccount(accountId)) {
            if (Store.intv(s, "id", 0) != exceptShopId && name.trim().equalsIgnoreCase(Store.str(s, "name", "").trim())) {
                return true;
            }
        }
        return false;
    }

    /** A new shop with what it needs: settings, a closed cash day, a printer design, sync rows and one Admin user. */
    private JsonObject createShop(int accountId, String name, String tz, String device, String currency, JsonObject acc) {
        int id = store.nextId("shop");
        JsonObject shop = new JsonObject();
        shop.addProperty("id", id);
        shop.addProperty("accountId", accountId);
        shop.addProperty("name", name);
        shop.addProperty("timeZoneId", tz == null || tz.trim().isEmpty() ? java.time.ZoneId.systemDefault().getId() : tz.trim());
        shop.addProperty("masterDeviceMacAddress", device == null ? "" : device.trim());
        shop.addProperty("currency", currency == null || currency.trim().isEmpty() ? "USD" : currency.trim());
        shop.addProperty("createDate", LocalDateTime.now().toString());
        store.shops().add(shop);
        // No licence is ever granted: the licence ended two days before the shop was created, so
        // that it has passed in whatever time zone the expiry is read.
        shop.addProperty("licenceExpired", LocalDateTime.now(store.zone(id)).minusDays(2).format(Store.LICENCE_TIME));

        JsonObject data = store.shopData(id);
        JsonObject settings = new JsonObject();
        settings.addProperty("id", store.nextId("settings"));
        settings.addProperty("totalTablesAvailable", 0);
        settings.addProperty("countryCode", acc == null ? "" : Store.str(acc, "countryCode", ""));
        for (String k : new String[]{"tableDefaultItem", "ondailDefaultItem", "onlineDefaultItem", "deliveryDefaultItem",
                "drivethruDefaultItem", "addedServices", "addedTax", "pendingServices"}) {
            settings.addProperty(k, false);
        }
        for (String k : new String[]{"addedServicePrice", "minimumChargesPrice", "addedTaxPrice", "priceButton1", "priceButton2",
                "priceButton3", "priceButton4", "priceButton5", "priceButton6"}) {
            settings.addProperty(k, 0.0);
        }
        settings.addProperty("minimumCharges", 0);
        settings.addProperty("monitorDurationAlarmStart", 0);
        settings.addProperty("tableDefaultItemType", 0);
        data.add("settings", settings);
        data.add("businessDay", newBusinessDay());

        JsonObject pd = new JsonObject();
        pd.addProperty("id", store.nextId("printerDesign"));
        pd.addProperty("printerNum", 0);
        pd.addProperty("logo", "");
        pd.addProperty("showLogo", false);
        for (String k : new String[]{"H1", "H2", "H3", "H4", "H5", "H6", "F1", "F2"}) {
            pd.addProperty("text" + k, "");
            pd.addProperty("showText" + k, false);
        }
        data.add("printerDesign", pd);

        JsonObject admin = new JsonObject();
        admin.addProperty("id", store.nextId("UsersPermission"));
        admin.addProperty("userName", "Admin");
        int key = 1234; // the default admin key the app's login keypad names
        admin.addProperty("easyAccessKey", key);
        admin.addProperty("accountType", "Admin");
        admin.addProperty("maxDiscountPrice", 100.0);
        for (String k : USER_FLAGS) {
            admin.addProperty(k, true);
        }
        store.table(id, "UsersPermission").add(admin);
        for (String t : Store.SYNC_TABLES) {
            store.bump(id, t);
        }
        store.changed();
        store.mail(acc == null ? "(account " + accountId + ")" : Store.str(acc, "email"), "Your new shop " + name,
                "The shop \"" + name + "\" (id " + id + ") was created.\n"
                        + "Its Admin user signs in at the POS keypad with the easy-access key: " + key + "\n");
        return shop;
    }

    private JsonObject newBusinessDay() {
        JsonObject bd = new JsonObject();
        bd.addProperty("id", store.nextId("businessDay"));
        bd.addProperty("businessDayName", "");
        bd.addProperty("shiftName", 0);
        bd.addProperty("businessDayOpen", false);
        bd.addProperty("userIdOpenCash", 0);
        bd.addProperty("shiftOpen", false);
        bd.addProperty("billingNumber", 0);
        bd.addProperty("orderNumber", 0);
        return bd;
    }

    JsonObject businessDayOf(int sid) {
        JsonObject data = store.shopData(sid);
        if (!data.has("businessDay") || !data.get("businessDay").isJsonObject()) {
            data.add("businessDay", newBusinessDay());
        }
        JsonObject bd = data.getAsJsonObject("businessDay");
        if (Store.str(bd, "businessDayName") == null) {
            bd.addProperty("businessDayName", "");
        }
        return bd;
    }

    /** The shop as the app reads it: no licensed service, an expired licence, no package. */
    JsonObject publicShop(JsonObject shop) {
        int id = Store.intv(shop, "id", 0);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Store.str(shop, "name", ""));
        o.addProperty("timeZoneId", Store.str(shop, "timeZoneId", ""));
        o.addProperty("masterDeviceMacAddress", Store.str(shop, "masterDeviceMacAddress", ""));
        o.addProperty("currency", Store.str(shop, "currency", "USD"));
        for (String k : new String[]{"licenceTakeawaysService", "licenceTableService", "licenceDeliveryService",
                "licenceDialService", "licenceOnlineService", "licencePendingService"}) {
            o.addProperty(k, false);
        }
        o.add("settingsById", Store.obj(store.shopData(id), "settings").deepCopy());
        o.addProperty("licenceExpired", Store.str(shop, "licenceExpired"));
        o.addProperty("getFree", true);
        JsonObject pkg = new JsonObject();
        pkg.addProperty("id", 0);
        pkg.addProperty("packageName", "No licence");
        pkg.addProperty("days", 0);
        pkg.addProperty("discount", "0");
        pkg.addProperty("oldAmountMo", 0.0);
        pkg.addProperty("amountMo", 0.0);
        pkg.addProperty("netAmount", 0.0);
        pkg.addProperty("note", "");
        pkg.addProperty("totalCostText", "");
        pkg.addProperty("descriptions", "");
        pkg.addProperty("activeToUser", false);
        o.add("packageEntityByPackageId", pkg);
        return o;
    }

    // ---- settings

    private Res settings(Req r, JsonObject session, JsonObject shop, int sid, String action) throws ApiError {
        JsonObject settings = Store.obj(store.shopData(sid), "settings");
        switch (action) {
            case "getAll":
                return Res.ok(settings);
            case "addEdit": {
                JsonObject body = r.jsonObject();
                body.remove("id");
                Store.merge(settings, body);
                store.bump(sid, "Settings");
                return Res.ok(settings);
            }
            case "getAllWithSopInfo": {
                JsonObject o = new JsonObject();
                o.add("shopsEntity", publicShop(shop));
                boolean tablesOpen = false;
                for (JsonElement e : store.table(sid, "SaveAdapter")) {
                    if (Store.intv(e.getAsJsonObject(), "priceType", 0) == 2) {
                        tablesOpen = true;
                    }
                }
                o.addProperty("tableCanBeChange", !tablesOpen);
                o.addProperty("canBeChange", !Store.bool(businessDayOf(sid), "businessDayOpen"));
                return Res.ok(o);
            }
            case "editAddWithSopInfo": {
                JsonObject body = r.jsonObject();
                String name = Store.str(body, "name");
                if (name != null && !name.trim().isEmpty()) {
                    if (nameTaken(Store.intv(session, "accountId", 0), name, sid)) {
                        throw new ApiError(409, 0, "Another shop of this account has this name");
                    }
                    shop.addProperty("name", name.trim());
                }
                for (String k : new String[]{"timeZoneId", "currency"}) {
                    String v = Store.str(body, k);
                    if (v != null && !v.trim().isEmpty()) {
                        shop.addProperty(k, v.trim());
                    }
                }
                JsonElement s = body.get("settingsById");
                if (s != null && s.isJsonObject()) {
                    JsonObject copy = s.getAsJsonObject().deepCopy();
                    copy.remove("id");
                    Store.merge(settings, copy);
                }
                store.bump(sid, "Settings");
                return Res.ok(publicShop(shop));
            }
            case "getShopLicense":
                throw new ApiError(402, 402, "The licence of this shop has expired");
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    // ---- catalogue

    private Res categories(Req r, int sid, String action) throws ApiError {
        JsonArray t = store.table(sid, "Categories");
        switch (action) {
            case "getAll": {
                boolean withImage = !"false".equalsIgnoreCase(r.param("WithImage"));
                JsonArray a = new JsonArray();
                for (JsonElement e : t) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    if (!withImage) {
                        c.remove("image");
                    }
                    a.add(c);
                }
                return Res.ok(a);
            }
            case "addEdit": {
                JsonObject body = r.jsonObject();
                if (Store.str(body, "name", "").trim().isEmpty() && Store.intv(body, "id", 0) <= 0) {
                    throw new ApiError(409, 1, "The category name is required");
                }
                JsonObject row = upsert(sid, "Categories", body);
                store.bump(sid, "Categories");
                return Res.ok(row);
            }
            case "delete": {
                int id = Store.intv(r.jsonObject(), "id", 0);
                for (JsonElement e : store.table(sid, "Items")) {
                    if (Store.intv(e.getAsJsonObject(), "categoryId", -1) == id) {
                        throw new ApiError(409, 0, "Delete the items that use this category first");
                    }
                }
                JsonObject row = remove(sid, "Categories", id);
                store.bump(sid, "Categories");
                return Res.ok(row);
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private Res items(Req r, int sid, String action) throws ApiError {
        String device = r.param("DeviceId");
        switch (action) {
            case "getAll": {
                JsonArray a = new JsonArray();
                Map<Integer, Integer> sold = server.reports.soldItems(sid);
                for (JsonElement e : store.table(sid, "Items")) {
                    a.add(itemOut(sid, e.getAsJsonObject(), device, sold));
                }
                return Res.ok(a);
            }
            case "addEdit": {
                JsonObject body = r.jsonObject();
                body.remove("qty");
                int categoryId = Store.intv(body, "categoryId", 0);
                JsonObject existing = Store.findById(store.table(sid, "Items"), Store.intv(body, "id", 0));
                if (body.has("categoryId") || existing == null) {
                    if (Store.findById(store.table(sid, "Categories"), categoryId) == null) {
                        throw new ApiError(409, 1, "The category " + categoryId + " does not exist");
                    }
                }
                JsonObject row = upsert(sid, "Items", body);
                store.bump(sid, "Items");
                return Res.ok(itemOut(sid, row, device));
            }
            case "delete": {
                int id = Store.intv(r.jsonObject(), "id", 0);
                JsonObject row = remove(sid, "Items", id);
                if (removeWhere(store.table(sid, "DefaultItems"), "itemId", id)) {
                    store.bump(sid, "DefaultItems");
                }
                if (removeWhere(store.table(sid, "MonitorItemsSettings"), "itemId", id)) {
                    store.bump(sid, "MonitorItemsSettings");
                }
                store.bump(sid, "Items");
                return Res.ok(row);
            }
            case "getStockInventory": {
                JsonArray a = new JsonArray();
                for (JsonElement e : store.table(sid, "StockMovements")) {
                    JsonObject m = e.getAsJsonObject();
                    if (!"item".equals(Store.str(m, "kind")) || delivered(m, device)) {
                        continue;
                    }
                    JsonObject s = new JsonObject();
                    s.addProperty("id", Store.intv(m, "targetId", 0));
                    s.addProperty("type", Store.intv(m, "type", 1));
                    s.addProperty("qty", Store.intv(m, "qty", 0));
                    a.add(s);
                    Store.arr(m, "deliveredTo").add(device == null ? "" : device);
                    store.changed();
                }
                return Res.ok(a);
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private Res notes(Req r, int sid, String action) throws ApiError {
        switch (action) {
            case "getAll": {
                JsonArray a = new JsonArray();
                Map<Integer, Integer> sold = server.reports.soldNotes(sid);
                for (JsonElement e : store.table(sid, "NotesAndExtra")) {
                    a.add(noteOut(sid, e.getAsJsonObject(), sold));
                }
                return Res.ok(a);
            }
            case "addEdit": {
                JsonObject body = r.jsonObject();
                body.remove("qty");
                JsonObject row = upsert(sid, "NotesAndExtra", body);
                store.bump(sid, "NotesAndExtra");
                return Res.ok(noteOut(sid, row));
            }
            case "delete": {
                JsonObject row = remove(sid, "NotesAndExtra", Store.intv(r.jsonObject(), "id", 0));
                store.bump(sid, "NotesAndExtra");
                return Res.ok(row);
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private Res defaultItems(Req r, int sid, String action) throws ApiError {
        int type = r.intParam("AdapterType");
        JsonArray t = store.table(sid, "DefaultItems");
        if ("addEdit".equals(action)) {
            JsonArray body = r.jsonArray();
            for (int i = t.size() - 1; i >= 0; i--) {
                if (Store.intv(t.get(i).getAsJsonObject(), "adapterTybe", 0) == type) {
                    t.remove(i);
                }
            }
            for (JsonElement e : body) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (Store.intv(d, "id", 0) <= 0) {
                    d.addProperty("id", store.nextId("DefaultItems"));
                }
                d.addProperty("adapterTybe", type);
                t.add(d);
            }
            store.bump(sid, "DefaultItems");
        } else if (!"getAll".equals(action)) {
            throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : t) {
            if (type == 0 || Store.intv(e.getAsJsonObject(), "adapterTybe", 0) == type) {
                a.add(e);
            }
        }
        return Res.ok(a);
    }

    private Res users(Req r, JsonObject session, JsonObject shop, int sid, String action) throws ApiError {
        JsonArray t = store.table(sid, "UsersPermission");
        switch (action) {
            case "getAll":
                return Res.ok(t);
            case "addEdit": {
                JsonObject body = r.jsonObject();
                int id = Store.intv(body, "id", 0);
                int key = Store.intv(body, "easyAccessKey", 0);
                if (body.has("easyAccessKey")) {
                    for (JsonElement e : t) {
                        JsonObject u = e.getAsJsonObject();
                        if (Store.intv(u, "id", 0) != id && Store.intv(u, "easyAccessKey", -1) == key) {
                            throw new ApiError(409, 0, "Can't use this Easy Access key");
                        }
                    }
                }
                JsonObject old = Store.findById(t, id);
                boolean wasAdmin = old != null && "Admin".equals(Store.str(old, "accountType"));
                JsonObject row = upsert(sid, "UsersPermission", body);
                if (wasAdmin) {
                    row.addProperty("accountType", "Admin");
                }
                for (String k : USER_FLAGS) {
                    if (!row.has(k) || row.get(k).isJsonNull()) {
                        row.addProperty(k, false);
                    }
                }
                if (!row.has("maxDiscountPrice")) {
                    row.addProperty("maxDiscountPrice", 0.0);
                }
                store.bump(sid, "UsersPermission");
                return Res.ok(row);
            }
            case "delete": {
                int id = Store.intv(r.jsonObject(), "id", 0);
                JsonObject u = Store.findById(t, id);
                if (u != null && "Admin".equals(Store.str(u, "accountType"))) {
                    throw new ApiError(409, 0, "The Admin user cannot be deleted");
                }
                JsonObject row = remove(sid, "UsersPermission", id);
                store.bump(sid, "UsersPermission");
                return Res.ok(row);
            }
            case "GeneratePinCodeToForgotAdminKey":
                return server.accountApi.forgotAdminKey(r, session, shop);
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    /** An easy-access key (4 digits) not used by any user of the shop. */
    int freeKey(int sid) {
        Set<Integer> used = new HashSet<>();
        for (JsonElement e : store.table(sid, "UsersPermission")) {
            used.add(Store.intv(e.getAsJsonObject(), "easyAccessKey", -1));
        }
        int key;
        do {
            key = Store.randomDigits(4);
        } while (used.contains(key));
        return key;
    }

    /** getAll / addEdit / delete of a table of objects with an id. */
    private Res crud(Req r, int sid, String action, String table, String syncName) throws ApiError {
        switch (action) {
            case "getAll":
                return Res.ok(store.table(sid, table));
            case "addEdit": {
                JsonObject row = upsert(sid, table, r.jsonObject());
                store.bump(sid, syncName);
                return Res.ok(row);
            }
            case "delete": {
                JsonObject row = remove(sid, table, Store.intv(r.jsonObject(), "id", 0));
                store.bump(sid, syncName);
                return Res.ok(row);
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private Res printerDesign(Req r, int sid, String action) throws ApiError {
        JsonObject pd = Store.obj(store.shopData(sid), "printerDesign");
        if ("addEdit".equals(action)) {
            JsonObject body = r.jsonObject();
            body.remove("id");
            Store.merge(pd, body);
            store.bump(sid, "PrinterDesignSetting");
        } else if (!"getAll".equals(action)) {
            throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
        return Res.ok(pd);
    }

    private Res monitors(Req r, int sid, String area, String action) throws ApiError {
        JsonArray prio = store.table(sid, "MonitorPrioritySettings");
        JsonArray items = store.table(sid, "MonitorItemsSettings");
        if ("MonitorItemsSettings".equals(area)) {
            if (!"getAll".equals(action)) {
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
            }
            return Res.ok(items);
        }
        switch (action) {
            case "getAll":
                return Res.ok(prio);
            case "getAllForSetting":
                return Res.ok(monitorSetting(sid, r.intParam("MonitorId"), r.param("DeviceId")));
            case "addEdit": {
                int monitorId = r.intParam("MonitorId");
                JsonObject body = r.jsonObject();
                JsonElement p = body.get("monitorPrioritySettingsEntity");
                if (p != null && p.isJsonObject()) {
                    JsonObject posted = p.getAsJsonObject().deepCopy();
                    posted.remove("id");
                    posted.addProperty("monitorId", monitorId);
                    JsonObject row = Store.find(prio, "monitorId", monitorId);
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("id", store.nextId("MonitorPrioritySettings"));
                        prio.add(row);
                    }
                    Store.merge(row, posted);
                }
                removeWhere(items, "monitorId", monitorId);
                for (JsonElement e : Store.list(body, "monitorItemsSettingsEntityList")) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject m = e.getAsJsonObject().deepCopy();
                    m.addProperty("id", store.nextId("MonitorItemsSettings"));
                    m.addProperty("monitorId", monitorId);
                    items.add(m);
                }
                store.bump(sid, "MonitorPrioritySettings");
                store.bump(sid, "MonitorItemsSettings");
                return Res.ok(monitorSetting(sid, monitorId, r.param("DeviceId")));
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private JsonObject monitorSetting(int sid, int monitorId, String device) {
        JsonObject o = new JsonObject();
        JsonArray all = new JsonArray();
        Map<Integer, Integer> sold = server.reports.soldItems(sid);
        for (JsonElement e : store.table(sid, "Items")) {
            all.add(itemOut(sid, e.getAsJsonObject(), device, sold));
        }
        o.add("itemsEntityList", all);
        JsonObject p = Store.find(store.table(sid, "MonitorPrioritySettings"), "monitorId", monitorId);
        if (p != null) {
            o.add("monitorPrioritySettingsEntity", p);
        }
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.table(sid, "MonitorItemsSettings")) {
            if (Store.intv(e.getAsJsonObject(), "monitorId", -1) == monitorId) {
                mine.add(e);
            }
        }
        o.add("monitorItemsSettingsEntityList", mine);
        return o;
    }

    // ---- cash day

    private Res businessDay(Req r, int sid, String action) throws ApiError {
        JsonObject bd = businessDayOf(sid);
        if ("update".equals(action)) {
            JsonObject body = r.jsonObject();
            body.remove("id");
            Store.merge(bd, body);
            store.changed();
        } else if (!"getById".equals(action)) {
            throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
        return Res.ok(bd);
    }

    private Res history(Req r, int sid, String action) throws ApiError {
        JsonArray t = store.table(sid, "BusinessDayNameHistory");
        if ("save".equals(action)) {
            JsonObject h = r.jsonObject().deepCopy();
            h.addProperty("id", store.nextId("BusinessDayNameHistory"));
            t.add(h);
            return Res.ok(h);
        }
        if ("saveList".equals(action)) {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.jsonArray()) {
                if (e.isJsonObject()) {
                    JsonObject h = e.getAsJsonObject().deepCopy();
                    h.addProperty("id", store.nextId("BusinessDayNameHistory"));
                    t.add(h);
                    out.add(h);
                }
            }
            return Res.ok(out);
        }
        throw new ApiError(404, 0, "No such endpoint: " + r.path);
    }

    // ---- bills

    private Res billing(Req r, int sid, String action) throws ApiError {
        JsonArray bills = store.table(sid, "Bills");
        JsonArray versions = store.table(sid, "BillVersions");
        switch (action) {
            case "addNew": {
                JsonArray body = r.jsonArray();
                ApiError dup = new ApiError(409, 1, "Duplicate billing numbers");
                Set<String> seen = new HashSet<>();
                for (JsonElement e : body) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject b = e.getAsJsonObject();
                    String day = Store.str(b, "dayName", "").trim();
                    int number = Store.intv(b, "billingNumber", 0);
                    String key = Reports.dayKey(day) + "#" + number;
                    if (findBill(bills, day, number) != null || !seen.add(key)) {
                        dup.errors.add("Please change  the BillingNumber (Duplicate entry '" + sid + "-" + number + "-" + day
                                + "' for key 'BillingAdapter.BillingNumber_Unique')");
                    }
                }
                if (!dup.errors.isEmpty()) {
                    throw dup;
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : body) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("id", store.nextId("bill"));
                    bills.add(b);
                    versions.add(b.deepCopy());
                    out.add(b);
                }
                store.changed();
                return Res.ok(out);
            }
            case "getBillingForReFund": {
                JsonObject b = findBill(bills, r.param("DayName"), r.intParam("BillingNumber"));
                if (b == null) {
                    throw new ApiError(409, 3, "Invalid invoice number");
                }
                return Res.ok(b);
            }
            case "saveRefund": {
                int number = r.intParam("BillingNumber");
                JsonObject old = findBill(bills, r.param("DayName"), number);
                if (old == null) {
                    throw new ApiError(409, 3, "Invalid invoice number");
                }
                JsonObject b = r.jsonObject().deepCopy();
                b.addProperty("id", Store.intv(old, "id", 0));
                b.addProperty("billingNumber", number);
                b.addProperty("dayName", Store.str(old, "dayName", ""));
                b.addProperty("refund", true);
                if (!b.has("shiftName")) {
                    b.add("shiftName", old.get("shiftName"));
                }
                bills.set(indexOfBill(bills, old), b);
                versions.add(b.deepCopy());
                store.changed();
                return Res.ok(b);
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    static JsonObject findBill(JsonArray bills, String day, int number) {
        for (JsonElement e : bills) {
            JsonObject b = e.getAsJsonObject();
            if (Store.intv(b, "billingNumber", Integer.MIN_VALUE) == number && Reports.sameDay(Store.str(b, "dayName"), day)) {
                return b;
            }
        }
        return null;
    }

    private static int indexOfBill(JsonArray bills, JsonObject b) {
        for (int i = 0; i < bills.size(); i++) {
            if (bills.get(i) == b) {
                return i;
            }
        }
        return -1;
    }

    // ---- open adapters and pending orders

    /** A set of objects keyed by keyField: getAll, addOrUpdate, deleteListByAdapterId, syncAllAdapter. */
    private Res keyedSet(Req r, int sid, String action, String table, String keyField, String syncName) throws ApiError {
        JsonArray t = store.table(sid, table);
        switch (action) {
            case "getAll":
                return Res.ok(t);
            case "addOrUpdate": {
                JsonArray out = new JsonArray();
                for (JsonElement e : r.jsonArray()) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    int key = Store.intv(o, keyField, 0);
                    int i = Store.indexOf(t, keyField, key);
                    if (i >= 0) {
                        o.addProperty("id", Store.intv(t.get(i).getAsJsonObject(), "id", 0));
                        t.set(i, o);
                    } else {
                        o.addProperty("id", store.nextId(table));
                        t.add(o);
                    }
                    out.add(o);
                }
                store.bump(sid, syncName);
                return Res.ok(out);
            }
            case "deleteListByAdapterId": {
                JsonArray keys = r.jsonArray();
                for (JsonElement k : keys) {
                    try {
                        removeWhere(t, keyField, k.getAsInt());
                    } catch (RuntimeException ignored) {
                    }
                }
                store.bump(sid, syncName);
                return Res.ok(keys);
            }
            case "syncAllAdapter": {
                JsonArray posted = r.jsonArray();
                JsonArray fresh = new JsonArray();
                for (JsonElement e : posted) {
                    if (!e.isJsonObject()) {
                        continue;
                    }
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    JsonObject old = Store.find(t, keyField, Store.intv(o, keyField, 0));
                    o.addProperty("id", old != null ? Store.intv(old, "id", 0) : store.nextId(table));
                    fresh.add(o);
                }
                store.shopData(sid).add(table, fresh);
                store.bump(sid, syncName);
                return Res.ok(fresh);
            }
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    // ---- clients

    private Res clients(Req r, int sid, String action) throws ApiError {
        JsonArray t = store.table(sid, "Clients");
        if ("getByMobileNumber".equals(action)) {
            JsonObject c = findClient(t, r.param("CountryCode"), r.param("PhoneNumber"));
            if (c == null) {
                throw new ApiError(404, 0, "No recorded information for this number");
            }
            return Res.ok(clientOut(sid, c));
        }
        if (!"addOrUpdate".equals(action)) {
            throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
        JsonObject body = r.jsonObject();
        String phone = Store.str(body, "phoneNumber", "");
        if (AccountApi.digits(phone).isEmpty()) {
            throw new ApiError(409, 1, "The phone number is required");
        }
        JsonObject c = Store.findById(t, Store.intv(body, "id", 0));
        if (c == null) {
            c = findClient(t, Store.str(body, "countryCode"), phone);
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", store.nextId("Clients"));
            t.add(c);
        }
        JsonObject copy = body.deepCopy();
        copy.remove("id");
        copy.remove("totalOrder");
        JsonArray addresses = Store.list(copy, "clientAddressesById");
        copy.remove("clientAddressesById");
        Store.merge(c, copy);
        if (body.has("clientAddressesById")) {
            JsonArray kept = new JsonArray();
            for (JsonElement e : addresses) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (Store.intv(a, "id", 0) <= 0) {
                    a.addProperty("id", store.nextId("ClientAddress"));
                }
                kept.add(a);
            }
            c.add("clientAddressesById", kept);
        }
        store.changed();
        return Res.ok(clientOut(sid, c));
    }

    private static JsonObject findClient(JsonArray t, String countryCode, String phone) {
        String cc = stripZeros(AccountApi.digits(countryCode));
        String pn = stripZeros(AccountApi.digits(phone));
        for (JsonElement e : t) {
            JsonObject c = e.getAsJsonObject();
            if (stripZeros(AccountApi.digits(Store.str(c, "phoneNumber"))).equals(pn)
                    && (cc.isEmpty() || stripZeros(AccountApi.digits(Store.str(c, "countryCode"))).equals(cc))) {
                return c;
            }
        }
        return null;
    }

    private static String stripZeros(String s) {
        return s.replaceFirst("^0+", "");
    }

    private JsonObject clientOut(int sid, JsonObject c) {
        JsonObject o = c.deepCopy();
        int id = Store.intv(c, "id", 0);
        int n = 0;
        for (JsonElement e : store.table(sid, "Bills")) {
            if (Store.intv(e.getAsJsonObject(), "clientId", -1) == id) {
                n++;
            }
        }
        o.addProperty("totalOrder", n);
        if (!o.has("clientAddressesById")) {
            o.add("clientAddressesById", new JsonArray());
        }
        return o;
    }

    // ---- sync

    private Res syncTables(int sid) {
        JsonArray a = new JsonArray();
        for (String name : Store.SYNC_TABLES) {
            JsonObject o = new JsonObject();
            o.addProperty("tableName", name);
            o.addProperty("dateUpdate", store.syncDate(sid, name));
            a.add(o);
        }
        return Res.ok(a);
    }

    // ---- stock

    /** An item as served to a device: qty = movements delivered to that device - sold (tracked items). */
    JsonObject itemOut(int sid, JsonObject item, String device) {
        return itemOut(sid, item, device, server.reports.soldItems(sid));
    }

    JsonObject itemOut(int sid, JsonObject item, String device, Map<Integer, Integer> sold) {
        JsonObject o = item.deepCopy();
        int id = Store.intv(item, "id", 0);
        int qty = 0;
        for (JsonElement e : store.table(sid, "StockMovements")) {
            JsonObject m = e.getAsJsonObject();
            if ("item".equals(Store.str(m, "kind")) && Store.intv(m, "targetId", 0) == id && (device == null || delivered(m, device))) {
                qty += signedQty(m);
            }
        }
        if (Store.intv(item, "wareHouseType", 0) == 1) {
            qty -= sold.getOrDefault(id, 0);
        }
        o.addProperty("qty", qty);
        return o;
    }

    JsonObject noteOut(int sid, JsonObject note) {
        return noteOut(sid, note, server.reports.soldNotes(sid));
    }

    JsonObject noteOut(int sid, JsonObject note, Map<Integer, Integer> sold) {
        JsonObject o = note.deepCopy();
        int id = Store.intv(note, "id", 0);
        int qty = 0;
        for (JsonElement e : store.table(sid, "StockMovements")) {
            JsonObject m = e.getAsJsonObject();
            if ("note".equals(Store.str(m, "kind")) && Store.intv(m, "targetId", 0) == id) {
                qty += signedQty(m);
            }
        }
        if (Store.intv(note, "wareHouseType", 0) == 1) {
            qty -= sold.getOrDefault(id, 0);
        }
        // A note or extra saved without a warehouse type (the back office sets none) has no stock
        // count either: the note and extra grid reads a count only beside a warehouse type.
        if (note.has("wareHouseType") && !note.get("wareHouseType").isJsonNull()) {
            o.addProperty("qty", qty);
        }
        return o;
    }

    static int signedQty(JsonObject m) {
        int q = Store.intv(m, "qty", 0);
        return Store.intv(m, "type", 1) == 2 ? -q : q;
    }

    private static boolean delivered(JsonObject m, String device) {
        for (JsonElement d : Store.list(m, "deliveredTo")) {
            if (d.getAsString().equals(device == null ? "" : device)) {
                return true;
            }
        }
        return false;
    }

    /** Records a stock movement from the Movements page: kind item|note, type 1 entry / 2 return. */
    JsonObject addMovement(int sid, String kind, int targetId, int type, int qty, Map<String, String> f) {
        JsonObject m = new JsonObject();
        m.addProperty("id", store.nextId("StockMovements"));
        m.addProperty("kind", kind);
        m.addProperty("targetId", targetId);
        m.addProperty("type", type);
        m.addProperty("qty", qty);
        m.addProperty("userId", f.getOrDefault("UserId", ""));
        m.addProperty("userName", f.getOrDefault("UserName", ""));
        m.addProperty("deviceId", f.getOrDefault("DeviceId", ""));
        m.addProperty("note", f.getOrDefault("note", ""));
        m.addProperty("dateTime", store.nowText(sid));
        m.add("deliveredTo", new JsonArray());
        store.table(sid, "StockMovements").add(m);
        store.bump(sid, "item".equals(kind) ? "StockInventory" : "NotesAndExtra");
        return m;
    }

    // ---- table helpers

    /** id 0 (or none) adds a row with a new id; otherwise the posted fields are merged into the stored row. */
    private JsonObject upsert(int sid, String table, JsonObject body) throws ApiError {
        JsonArray t = store.table(sid, table);
        int id = Store.intv(body, "id", 0);
        JsonObject row;
        if (id <= 0) {
            row = body.deepCopy();
            row.addProperty("id", store.nextId(table));
            t.add(row);
        } else {
            row = Store.findById(t, id);
            if (row == null) {
                throw new ApiError(404, 0, table + " " + id + " not found");
            }
            Store.merge(row, body);
        }
        store.changed();
        return row;
    }

    private JsonObject remove(int sid, String table, int id) throws ApiError {
        JsonArray t = store.table(sid, table);
        int i = Store.indexOf(t, "id", id);
        if (i < 0) {
            throw new ApiError(404, 0, table + " " + id + " not found");
        }
        store.changed();
        return t.remove(i).getAsJsonObject();
    }

    private boolean removeWhere(JsonArray t, String key, int value) {
        boolean any = false;
        for (int i = t.size() - 1; i >= 0; i--) {
            if (t.get(i).isJsonObject() && Store.intv(t.get(i).getAsJsonObject(), key, Integer.MIN_VALUE) == value) {
                t.remove(i);
                any = true;
            }
        }
        if (any) {
            store.changed();
        }
        return any;
    }
}
