/*
 * Stands in for the web pages of the app maker's backend that the app shows in WebViews
 * (/AppView/Movements, /AppView/ItemsInventory, /AppView/NoteAndExtraInventory), replaced for
 * this machine: plain HTML forms and tables over the shop's stock, kept by ShopApi.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Pages {

    private static final String[] MOVEMENT_TITLES = {"", "Stock entry: items", "Stock returning: items",
            "Stock entry: notes and extras", "Stock returning: notes and extras"};

    private final BackendServer server;
    private final Store store;

    Pages(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    Res appView(Req r) {
        Map<String, String> f = r.form();
        JsonObject session = server.sessionOf(f.get("Token"));
        if (session == null) {
            return Res.html(401, page("Session expired", "<p>The session has expired. Sign in again.</p>"));
        }
        JsonObject shop;
        try {
            shop = server.shopOf(session, Integer.parseInt(f.getOrDefault("ShopId", "").trim()));
        } catch (ApiError | RuntimeException e) {
            return Res.html(403, page("Unknown shop", "<p>" + esc(e.getMessage()) + "</p>"));
        }
        int sid = Store.intv(shop, "id", 0);
        switch (r.seg(1)) {
            case "Movements":
                return movements(r, f, sid);
            case "ItemsInventory":
                return Res.html(200, inventory(sid, "item"));
            case "NoteAndExtraInventory":
                return Res.html(200, inventory(sid, "note"));
            default:
                return Res.html(404, page("Not found", "<p>No such page.</p>"));
        }
    }

    private Res movements(Req r, Map<String, String> f, int sid) {
        int type;
        try {
            type = Integer.parseInt(f.getOrDefault("movementsType", "1").trim());
        } catch (NumberFormatException e) {
            type = 1;
        }
        if (type < 1 || type > 4) {
            type = 1;
        }
        String kind = type <= 2 ? "item" : "note";
        int direction = type % 2 == 1 ? 1 : 2;
        JsonArray catalogue = store.table(sid, "item".equals(kind) ? "Items" : "NotesAndExtra");
        String msg = "";
        if ("POST".equals(r.method)) {
            int target;
            int qty;
            try {
                target = Integer.parseInt(f.getOrDefault("targetId", "").trim());
                qty = (int) Math.round(Double.parseDouble(f.getOrDefault("qty", "").trim()));
            } catch (NumberFormatException e) {
                target = 0;
                qty = 0;
            }
            JsonObject entry = Store.findById(catalogue, target);
            if (entry == null || Store.intv(entry, "wareHouseType", 0) != 1) {
                msg = "<p class='err'>Choose a stock-tracked " + ("item".equals(kind) ? "item" : "note or extra") + ".</p>";
            } else if (qty <= 0) {
                msg = "<p class='err'>The quantity must be a positive number.</p>";
            } else {
                server.shopApi.addMovement(sid, kind, target, direction, qty, f);
                msg = "<p class='ok'>Saved: " + (direction == 1 ? "entry of " : "return of ") + qty + " x "
                        + esc(Store.str(entry, "name", "")) + ".</p>";
            }
        }
        StringBuilder options = new StringBuilder();
        for (JsonElement e : catalogue) {
            JsonObject o = e.getAsJsonObject();
            if (Store.intv(o, "wareHouseType", 0) == 1) {
                options.append("<option value='").append(Store.intv(o, "id", 0)).append("'>")
                        .append(esc(Store.str(o, "name", ""))).append(" (in stock ").append(stockOf(sid, kind, o)).append(")</option>");
            }
        }
        StringBuilder b = new StringBuilder(msg);
        if (options.length() == 0) {
            b.append("<p>No ").append("item".equals(kind) ? "item" : "note or extra")
                    .append(" is stock-tracked yet (warehouse type \"by quantity\").</p>");
        } else {
            b.append("<form method='post' action='/AppView/Movements'>");
            for (String k : new String[]{"Token", "DeviceId", "ShopId", "UserId", "UserName", "movementsType"}) {
                b.append("<input type='hidden' name='").append(k).append("' value='").append(esc(f.getOrDefault(k, ""))).append("'>");
            }
            b.append("<p><select name='targetId'>").append(options).append("</select></p>")
                    .append("<p>Quantity<br><input name='qty' type='number' min='1' step='1'></p>")
                    .append("<p>Note<br><input name='note'></p>")
                    .append("<p><button type='submit'>Save</button></p></form>");
        }
        b.append("<h2>Last movements</h2>").append(movementTable(sid, kind, direction, 20));
        return Res.html(200, page(MOVEMENT_TITLES[type], b.toString()));
    }

    private String inventory(int sid, String kind) {
        JsonArray catalogue = store.table(sid, "item".equals(kind) ? "Items" : "NotesAndExtra");
        java.util.Map<Integer, Integer> sold = "item".equals(kind) ? server.reports.soldItems(sid) : server.reports.soldNotes(sid);
        StringBuilder b = new StringBuilder("<table><tr><th>Name</th><th>Entered</th><th>Returned</th><th>Sold</th><th>In stock</th></tr>");
        int rows = 0;
        for (JsonElement e : catalogue) {
            JsonObject o = e.getAsJsonObject();
            if (Store.intv(o, "wareHouseType", 0) != 1) {
                continue;
            }
            int id = Store.intv(o, "id", 0);
            int in = 0;
            int out = 0;
            for (JsonElement me : store.table(sid, "StockMovements")) {
                JsonObject m = me.getAsJsonObject();
                if (kind.equals(Store.str(m, "kind")) && Store.intv(m, "targetId", 0) == id) {
                    if (Store.intv(m, "type", 1) == 2) {
                        out += Store.intv(m, "qty", 0);
                    } else {
                        in += Store.intv(m, "qty", 0);
                    }
                }
            }
            int s = sold.getOrDefault(id, 0);
            b.append("<tr><td>").append(esc(Store.str(o, "name", ""))).append("</td><td>").append(in).append("</td><td>")
                    .append(out).append("</td><td>").append(s).append("</td><td>").append(in - out - s).append("</td></tr>");
            rows++;
        }
        b.append("</table>");
        if (rows == 0) {
            b = new StringBuilder("<p>No stock-tracked ").append("item".equals(kind) ? "item" : "note or extra").append(".</p>");
        }
        b.append("<h2>Movements</h2>").append(movementTable(sid, kind, 0, 200));
        return page("item".equals(kind) ? "Items inventory" : "Notes and extras inventory", b.toString());
    }

    private int stockOf(int sid, String kind, JsonObject entry) {
        JsonObject o = "item".equals(kind) ? server.shopApi.itemOut(sid, entry, null) : server.shopApi.noteOut(sid, entry);
        return Store.intv(o, "qty", 0);
    }

    private String movementTable(int sid, String kind, int direction, int max) {
        JsonArray all = store.table(sid, "StockMovements");
        JsonArray catalogue = store.table(sid, "item".equals(kind) ? "Items" : "NotesAndExtra");
        StringBuilder b = new StringBuilder("<table><tr><th>Date</th><th>Name</th><th>Type</th><th>Qty</th><th>User</th><th>Note</th></tr>");
        int n = 0;
        for (int i = all.size() - 1; i >= 0 && n < max; i--) {
            JsonObject m = all.get(i).getAsJsonObject();
            if (!kind.equals(Store.str(m, "kind")) || (direction != 0 && Store.intv(m, "type", 1) != direction)) {
                continue;
            }
            JsonObject entry = Store.findById(catalogue, Store.intv(m, "targetId", 0));
            b.append("<tr><td>").append(esc(Store.str(m, "dateTime", ""))).append("</td><td>")
                    .append(esc(entry == null ? "#" + Store.intv(m, "targetId", 0) : Store.str(entry, "name", ""))).append("</td><td>")
                    .append(Store.intv(m, "type", 1) == 2 ? "return" : "entry").append("</td><td>")
                    .append(Store.intv(m, "qty", 0)).append("</td><td>")
                    .append(esc(Store.str(m, "userName", ""))).append("</td><td>")
                    .append(esc(Store.str(m, "note", ""))).append("</td></tr>");
            n++;
        }
        return n == 0 ? "<p>None yet.</p>" : b.append("</table>").toString();
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width, initial-scale=1'>"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:12px}table{border-collapse:collapse}"
                + "td,th{border:1px solid #ccc;padding:4px 8px}.err{color:#c00}.ok{color:#070}</style></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
