/*
 * Stands in for the account part of the app maker's backend (sign-up, sign-in, activation,
 * password and account pages, /Account/API/... and /Apps/API/Account/...), its licence / invoice /
 * card endpoints (the packages and each shop's unpaid invoice are listed; every payment, renewal
 * and card save is refused), and the Tap payment provider (/tap/...), a plain stand-in that
 * answers unpaid: no charge succeeds and no card is saved (its sandbox test card is listed).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import backend.BackendServer.Res;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;

final class AccountApi {

    private final BackendServer server;
    private final Store store;

    AccountApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    // ---- /Account/API/...

    Res account(Req r) throws ApiError {
        String action = r.seg(2);
        switch (action) {
            case "authenticate":
                return authenticate(r);
            case "register":
                return register(r);
            case "reSendEmailActiveLink":
                return resendActivation(r);
            case "GeneratePinCodeToForgotPassword":
                return forgotPassword(r);
            case "activateAccount":
                return activate(r.seg(3));
            case "resetPassword":
                return resetPassword(r, r.seg(3));
            case "TapCompanyRedirect":
                return Res.html(200, Pages.page("Payment not accepted",
                        "<p>No payment is accepted on this machine: the payment was not taken and nothing was renewed.</p>"));
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    private Res authenticate(Req r) throws ApiError {
        JsonObject body = r.jsonObject();
        JsonObject acc = byEmail(Store.str(body, "email"));
        if (acc == null) {
            throw new ApiError(404, 1, "This account is not registered");
        }
        if (Store.bool(acc, "banned")) {
            throw new ApiError(403, 4, "This account is banned");
        }
        if (!checkPassword(acc, Store.str(body, "password", ""))) {
            throw new ApiError(401, 2, "Wrong password");
        }
        if (!Store.bool(acc, "confirmed")) {
            throw new ApiError(403, 5, "The e-mail address is not confirmed yet");
        }
        String token = Store.randomToken(24);
        JsonObject s = new JsonObject();
        s.addProperty("accountId", Store.intv(acc, "id", 0));
        s.addProperty("type", r.param("type"));
        s.addProperty("created", LocalDateTime.now().toString());
        store.sessions().add(token, s);
        store.changed();
        JsonObject o = new JsonObject();
        o.addProperty("jwttoken", token);
        return Res.ok(o);
    }

    private Res register(Req r) throws ApiError {
        JsonObject body = r.jsonObject();
        String email = trim(Store.str(body, "email"));
        String password = Store.str(body, "password", "");
        if (email == null || !email.contains("@")) {
            throw new ApiError(400, 0, "A valid e-mail address is required");
        }
        if (password.length() < 4) {
            throw new ApiError(400, 0, "The password must have at least 4 characters");
        }
        if (byEmail(email) != null) {
            throw new ApiError(409, 0, "This e-mail address is already registered");
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("id", store.nextId("account"));
        acc.addProperty("email", email);
        for (String k : new String[]{"firstName", "middleName", "familyName", "companyName", "countryCode", "phoneNumber"}) {
            acc.addProperty(k, trim(Store.str(body, k, "")));
        }
        setPassword(acc, password);
        acc.addProperty("confirmed", false);
        acc.addProperty("banned", false);
        acc.addProperty("activationCode", Store.randomToken(16));
        acc.addProperty("createDate", LocalDateTime.now().toString());
        store.accounts().add(acc);
        store.changed();
        sendActivation(acc);
        JsonObject out = publicAccount(acc);
        out.remove("id");
        out.remove("tapCompanyId");
        return Res.ok(out);
    }

    /** Creates an account from the older generation's sign-up; false when the e-mail is taken. */
    boolean registerLegacy(Map<String, String> f) {
        String email = trim(f.get("Email"));
        if (email == null || !email.contains("@") || byEmail(email) != null) {
            return false;
        }
        JsonObject acc = new JsonObject();
        acc.addProperty("id", store.nextId("account"));
        acc.addProperty("email", email);
        acc.addProperty("firstName", trim(f.getOrDefault("FirstName", "")));
        acc.addProperty("middleName", trim(f.getOrDefault("MiddleName", "")));
        acc.addProperty("familyName", trim(f.getOrDefault("LastName", "")));
        acc.addProperty("companyName", trim(f.getOrDefault("CompanyName", "")));
        acc.addProperty("countryCode", trim(f.getOrDefault("Country", "")));
        acc.addProperty("phoneNumber", trim(f.getOrDefault("PhoneNumber", "")));
        setPassword(acc, f.getOrDefault("Password", ""));
        acc.addProperty("confirmed", false);
        acc.addProperty("banned", false);
        acc.addProperty("activationCode", Store.randomToken(16));
        acc.addProperty("createDate", LocalDateTime.now().toString());
        store.accounts().add(acc);
        store.changed();
        sendActivation(acc);
        return true;
    }

    private void sendActivation(JsonObject acc) {
        store.mail(Store.str(acc, "email"), "Confirm your e-mail address",
                "Hello " + Store.str(acc, "firstName", "") + ",\n\n"
                        + "open this link to activate your account:\n"
                        + server.baseUrl() + "Account/API/activateAccount/" + Store.str(acc, "activationCode") + "\n");
    }

    private Res resendActivation(Req r) throws ApiError {
        JsonObject acc = byEmail(Store.str(r.jsonObject(), "email"));
        if (acc == null) {
            throw new ApiError(404, 1, "This account is not registered");
        }
        if (Store.bool(acc, "confirmed")) {
            throw new ApiError(409, 0, "This e-mail address is already confirmed");
        }
        sendActivation(acc);
        JsonObject out = new JsonObject();
        out.addProperty("email", Store.str(acc, "email"));
        return Res.ok(out);
    }

    private Res activate(String code) {
        for (com.google.gson.JsonElement e : store.accounts()) {
            JsonObject acc = e.getAsJsonObject();
            if (code != null && !code.isEmpty() && code.equals(Store.str(acc, "activationCode"))) {
                acc.addProperty("confirmed", true);
                store.changed();
                return Res.html(200, Pages.page("Account activated",
                        "<p>The account " + Pages.esc(Store.str(acc, "email")) + " is active. You can sign in now.</p>"));
            }
        }
        return Res.html(404, Pages.page("Unknown link", "<p>This activation link is not known.</p>"));
    }

    /** ForgotPassword: type 1 answers the account's phone without its last digits; type 2 sends the reset mail. */
    private Res forgotPassword(Req r) throws ApiError {
        JsonObject body = r.jsonObject();
        JsonObject acc = byEmail(Store.str(body, "email"));
        if (acc == null) {
            throw new ApiError(404, 1, "This account is not registered");
        }
        int type = Store.intv(body, "requestType", 1);
        JsonObject out = new JsonObject();
        out.addProperty("requestType", type);
        out.addProperty("email", Store.str(acc, "email"));
        if (type == 1) {
            out.addProperty("countryCode", Store.str(acc, "countryCode", ""));
            out.addProperty("phoneNumber", maskedPhone(acc));
            return Res.ok(out);
        }
        if (phoneMatches(acc, Store.str(body, "phoneNumber"))) {
            String code = Store.randomToken(16);
            int pin = Store.randomDigits(6);
            acc.addProperty("resetCode", code);
            acc.addProperty("resetPin", pin);
            store.changed();
            store.mail(Store.str(acc, "email"), "Reset your password",
                    "Your PIN code: " + pin + "\n\n"
                            + "open this link to choose a new password:\n"
                            + server.baseUrl() + "Account/API/resetPassword/" + code + "\n");
        } else {
            System.out.println("backend: password reset for " + Store.str(acc, "email") + " refused, the phone number does not match");
        }
        return Res.ok(out);
    }

    private Res resetPassword(Req r, String code) {
        JsonObject acc = null;
        for (com.google.gson.JsonElement e : store.accounts()) {
            if (code != null && !code.isEmpty() && code.equals(Store.str(e.getAsJsonObject(), "resetCode"))) {
                acc = e.getAsJsonObject();
            }
        }
        if (acc == null) {
            return Res.html(404, Pages.page("Unknown link", "<p>This reset link is not known or was used already.</p>"));
        }
        if ("POST".equals(r.method)) {
            Map<String, String> f = r.form();
            String pw = f.getOrDefault("password", "");
            if (!String.valueOf(Store.intv(acc, "resetPin", -1)).equals(f.getOrDefault("pin", "").trim())) {
                return Res.html(400, resetForm(code, "The PIN code is wrong."));
            }
            if (pw.length() < 4) {
                return Res.html(400, resetForm(code, "The password must have at least 4 characters."));
            }
            setPassword(acc, pw);
            acc.remove("resetCode");
            acc.remove("resetPin");
            acc.addProperty("confirmed", true);
            store.changed();
            return Res.html(200, Pages.page("Password changed", "<p>The new password is set. You can sign in now.</p>"));
        }
        return Res.html(200, resetForm(code, ""));
    }

    private String resetForm(String code, String msg) {
        return Pages.page("Choose a new password",
                (msg.isEmpty() ? "" : "<p class='err'>" + Pages.esc(msg) + "</p>")
                        + "<form method='post' action='/Account/API/resetPassword/" + Pages.esc(code) + "'>"
                        + "<p>PIN code from the e-mail<br><input name='pin' inputmode='numeric'></p>"
                        + "<p>New password<br><input name='password' type='password'></p>"
                        + "<p><button type='submit'>Save</button></p></form>");
    }

    /** Admin-key reset of a shop (UsersPermission/GeneratePinCodeToForgotAdminKey). */
    Res forgotAdminKey(Req r, JsonObject session, JsonObject shop) throws ApiError {
        JsonObject acc = server.accountOf(session);
        JsonObject body = r.jsonObject();
        if (acc == null) {
            throw new ApiError(401, 401, "Session expired or invalid token");
        }
        int type = Store.intv(body, "requestType", 1);
        JsonObject out = new JsonObject();
        out.addProperty("requestType", type);
        out.addProperty("email", Store.str(acc, "email"));
        if (type == 1) {
            out.addProperty("countryCode", Store.str(acc, "countryCode", ""));
            out.addProperty("phoneNumber", maskedPhone(acc));
            return Res.ok(out);
        }
        if (!phoneMatches(acc, Store.str(body, "phoneNumber"))) {
            System.out.println("backend: admin key reset for shop " + Store.intv(shop, "id", 0) + " refused, the phone number does not match");
            return Res.ok(out);
        }
        int shopId = Store.intv(shop, "id", 0);
        JsonArray users = store.table(shopId, "UsersPermission");
        StringBuilder keys = new StringBuilder();
        for (com.google.gson.JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if ("Admin".equals(Store.str(u, "accountType"))) {
                int key = server.shopApi.freeKey(shopId);
                u.addProperty("easyAccessKey", key);
                keys.append("  ").append(Store.str(u, "userName", "Admin")).append(": ").append(key).append('\n');
            }
        }
        store.bump(shopId, "UsersPermission");
        store.mail(Store.str(acc, "email"), "New admin key for " + Store.str(shop, "name"),
                "The admin easy-access key of the shop \"" + Store.str(shop, "name") + "\" was reset.\n"
                        + "New key:\n" + keys);
        return Res.ok(out);
    }

    // ---- /Apps/API/Account/... and /Apps/API/TapTokens/getAll

    Res apps(Req r) throws ApiError {
        JsonObject session = server.auth(r);
        JsonObject acc = server.accountOf(session);
        if (acc == null) {
            throw new ApiError(401, 401, "Session expired or invalid token");
        }
        if ("TapTokens".equals(r.seg(2))) {
            JsonObject o = new JsonObject();
            o.addProperty("tokenSDK", "pk_test_standin_no_payments");
            o.addProperty("tokenAPI", "sk_test_standin_no_payments");
            return Res.ok(o);
        }
        String action = r.seg(3);
        switch (action) {
            case "getAccountInfo": {
                JsonObject o = new JsonObject();
                o.add("accountsEntity", publicAccount(acc));
                JsonArray shops = new JsonArray();
                for (JsonObject s : server.shopsOfAccount(Store.intv(acc, "id", 0))) {
                    shops.add(server.shopApi.publicShop(s));
                }
                o.add("shopsEntities", shops);
                return Res.ok(o);
            }
            case "checkAuthentication":
                return Res.ok(publicAccount(acc));
            case "editAccountInfo": {
                JsonObject body = r.jsonObject();
                for (String k : new String[]{"firstName", "middleName", "familyName", "companyName", "countryCode", "phoneNumber"}) {
                    if (body.has(k) && !body.get(k).isJsonNull()) {
                        acc.addProperty(k, trim(Store.str(body, k)));
                    }
                }
                store.changed();
                return Res.ok(publicAccount(acc));
            }
            case "changePassword": {
                String pw = Store.str(r.jsonObject(), "password", "");
                if (pw.length() < 4) {
                    throw new ApiError(400, 0, "The password must have at least 4 characters");
                }
                setPassword(acc, pw);
                store.changed();
                return Res.ok(publicAccount(acc));
            }
            case "getCardList":
            case "deleteCard":
                return Res.ok(new JsonArray());
            case "getInvoices":
                return Res.ok(invoicePage(unpaidInvoices(acc, 0), r.intParam("Page")));
            case "getLastInvoiceIsNotPaid":
                return Res.ok(invoicePage(unpaidInvoices(acc, r.intParam("ShopId")), r.intParam("Page")));
            case "getAllPackageNameAvailable":
                return Res.ok(packages());
            case "saveTapCompanyId":
            case "saveCard":
            case "renewal":
            case "chargeRequest":
                throw new ApiError(402, 402, "Payments and licence renewals are not accepted on this machine");
            default:
                throw new ApiError(404, 0, "No such endpoint: " + r.path);
        }
    }

    // ---- Tap provider stand-in (/tap/...)

    Res tap(Req r) {
        String what = r.seg(1);
        if ("tokens".equals(what) && "POST".equals(r.method)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "tok_standin_" + Store.randomToken(8));
            o.addProperty("object", "token");
            o.addProperty("used", false);
            return Res.ok(o);
        }
        if ("charges".equals(what) && "POST".equals(r.method)) {
            JsonObject body;
            try {
                body = r.jsonObject();
            } catch (ApiError e) {
                body = new JsonObject();
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", "chg_standin_" + Store.randomToken(8));
            o.addProperty("object", "charge");
            o.addProperty("status", "DECLINED");
            o.addProperty("amount", Store.dbl(body, "amount"));
            o.addProperty("currency", Store.str(body, "currency", "USD"));
            JsonObject resp = new JsonObject();
            resp.addProperty("code", "507");
            resp.addProperty("message", "Declined: no payment is accepted on this machine (stand-in)");
            o.add("response", resp);
            JsonObject card = new JsonObject();
            card.addProperty("first_six", "");
            card.addProperty("last_four", "");
            o.add("card", card);
            JsonObject tx = new JsonObject();
            tx.addProperty("url", "");
            o.add("transaction", tx);
            return Res.ok(o);
        }
        if ("card".equals(what) && "GET".equals(r.method)) {
            // The sandbox's test card, on file for every customer: it can be tokenised, and its
            // charges are declined; it cannot be deleted.
            JsonObject card = new JsonObject();
            card.addProperty("id", "card_standin_test");
            card.addProperty("object", "card");
            card.addProperty("customer", r.seg(2));
            card.addProperty("brand", "VISA");
            card.addProperty("name", "Test card");
            card.addProperty("exp_month", 12);
            card.addProperty("exp_year", 30);
            card.addProperty("first_six", "424242");
            card.addProperty("last_four", "4242");
            JsonArray data = new JsonArray();
            data.add(card);
            JsonObject o = new JsonObject();
            o.addProperty("object", "list");
            o.add("data", data);
            return Res.ok(o);
        }
        if ("card".equals(what) && "DELETE".equals(r.method)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.seg(3));
            o.addProperty("deleted", false);
            return Res.ok(o);
        }
        JsonObject err = new JsonObject();
        JsonArray errors = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("code", "404");
        e.addProperty("description", "Not found");
        errors.add(e);
        err.add("errors", errors);
        return Res.json(404, err);
    }

    // ---- invoices and packages

    /** The packages offered for a shop's licence (offered only: every payment for one is refused). */
    static JsonArray packages() {
        JsonArray a = new JsonArray();
        a.add(pkg(1, "Monthly", 30, "0", 25.0, 25.0, 25.0, "Billed every month", "$25 monthly",
                "Take away, tables, delivery and drive-thru!Waiter and kitchen monitor devices!Reports"));
        a.add(pkg(2, "Yearly", 365, "20", 25.0, 20.0, 240.0, "Billed once a year", "$240 yearly-Save 20%",
                "Take away, tables, delivery and drive-thru!Waiter and kitchen monitor devices!Reports"));
        return a;
    }

    private static JsonObject pkg(int id, String name, int days, String discount, double oldMo, double mo, double net,
                                  String note, String totalCostText, String descriptions) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("packageName", name);
        o.addProperty("days", days);
        o.addProperty("discount", discount);
        o.addProperty("oldAmountMo", oldMo);
        o.addProperty("amountMo", mo);
        o.addProperty("netAmount", net);
        o.addProperty("note", note);
        o.addProperty("totalCostText", totalCostText);
        o.addProperty("descriptions", descriptions);
        o.addProperty("activeToUser", true);
        return o;
    }

    /**
     * The unpaid invoices of the account's shops (shopId 0: all of them), newest first. A shop's
     * licence ends when it is created, so each shop has one unpaid invoice for its renewal, due at
     * its licence end; it is made on first request and never becomes paid here.
     */
    private JsonArray unpaidInvoices(JsonObject acc, int shopId) throws ApiError {
        int accountId = Store.intv(acc, "id", 0);
        JsonArray all = Store.arr(store.root, "invoices");
        JsonArray out = new JsonArray();
        for (JsonObject shop : server.shopsOfAccount(accountId)) {
            int sid = Store.intv(shop, "id", 0);
            if (shopId != 0 && sid != shopId) {
                continue;
            }
            JsonObject inv = Store.find(all, "shopId", sid);
            if (inv == null) {
                inv = new JsonObject();
                inv.addProperty("id", store.nextId("invoice"));
                inv.addProperty("shopId", sid);
                inv.addProperty("packageId", 1);
                inv.addProperty("createDate", LocalDateTime.now(store.zone(sid)).format(Store.LICENCE_TIME));
                inv.addProperty("dueDate", Store.str(shop, "licenceExpired"));
                all.add(inv);
                store.changed();
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.intv(inv, "id", 0));
            o.addProperty("name", Store.str(shop, "name", ""));
            o.add("shop", server.shopApi.publicShop(shop));
            o.add("aPackage", packages().get(Store.intv(inv, "packageId", 1) - 1));
            o.addProperty("paid", false);
            o.addProperty("createDate", Store.str(inv, "createDate"));
            o.addProperty("dueDate", Store.str(inv, "dueDate"));
            out.add(o);
        }
        if (shopId != 0 && out.size() == 0) {
            throw new ApiError(404, 0, "Shop " + shopId + " not found");
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) {
            newest.add(out.get(i));
        }
        return newest;
    }

    /** One page (from 0) of a list, as the Spring page the app reads. */
    private static JsonObject invoicePage(JsonArray all, int page) {
        int size = 10;
        JsonArray content = new JsonArray();
        for (int i = page * size; i < all.size() && i < (page + 1) * size; i++) {
            content.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("content", content);
        o.addProperty("totalElements", all.size());
        o.addProperty("numberOfElements", content.size());
        o.addProperty("last", (page + 1) * size >= all.size());
        o.addProperty("number", page);
        return o;
    }

    // ---- helpers

    JsonObject byEmail(String email) {
        if (email == null) {
            return null;
        }
        for (com.google.gson.JsonElement e : store.accounts()) {
            if (email.trim().equalsIgnoreCase(Store.str(e.getAsJsonObject(), "email"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject publicAccount(JsonObject acc) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.intv(acc, "id", 0));
        for (String k : new String[]{"email", "firstName", "middleName", "familyName", "companyName", "countryCode", "phoneNumber", "tapCompanyId"}) {
            String v = Store.str(acc, k);
            if (v != null) {
                o.addProperty(k, v);
            }
        }
        return o;
    }

    private static String maskedPhone(JsonObject acc) {
        String phone = digits(Store.str(acc, "phoneNumber", ""));
        return phone.length() > 2 ? phone.substring(0, phone.length() - 2) : "";
    }

    private static boolean phoneMatches(JsonObject acc, String typed) {
        String stored = digits(Store.str(acc, "phoneNumber", ""));
        return !stored.isEmpty() && stored.equals(digits(typed));
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static String trim(String s) {
        return s == null ? null : s.trim();
    }

    private static void setPassword(JsonObject acc, String password) {
        byte[] salt = new byte[16];
        Store.RANDOM.nextBytes(salt);
        acc.addProperty("passwordSalt", Base64.getEncoder().encodeToString(salt));
        acc.addProperty("passwordHash", hash(password, salt));
    }

    private static boolean checkPassword(JsonObject acc, String password) {
        String salt = Store.str(acc, "passwordSalt");
        return salt != null && hash(password, Base64.getDecoder().decode(salt)).equals(Store.str(acc, "passwordHash"));
    }

    private static String hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 20000, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
