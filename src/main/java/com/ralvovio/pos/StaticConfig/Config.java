package com.ralvovio.pos.StaticConfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.ApiServices.ApiServices;
import com.ralvovio.pos.ApiServices.ApiServicesObject;
import com.ralvovio.pos.BuildConfig;
import com.ralvovio.pos.JsonObject.BusinessDayName.BusinessDayName;
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorItemsSettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.JsonObj.MonitorPrioritySettings;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorItem;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorPriority;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorSetting;
import com.ralvovio.pos.JsonObject.MonitorSetting.MonitorSettingList;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.JsonObject.PendingObject.PendingExtraEntityById;
import com.ralvovio.pos.JsonObject.PendingObject.PendingItemById;
import com.ralvovio.pos.JsonObject.PrinterSetting.PrinterDesignSetting;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveItemsById;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveNoteAndExtrasById;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveVoidServicesById;
import com.ralvovio.pos.JsonObject.SettingDefaultItem.SettingDefaultItem2;
import com.ralvovio.pos.JsonObject.Shop.Shop;
import com.ralvovio.pos.JsonObject.TapCompanyPayment.Datum;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.MyApplication;
import com.ralvovio.pos.Network.Object.NetworkSettingObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.Printers.PosPrintService;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Object.IdAdapterHistoryObj;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Static state of the newer generation: the session and device, the catalogue and settings loaded
 * by SyncDataFromServer (or received from the main device on waiter and monitor devices), the
 * running services and the shared converters of dates, day names and numbers. It lives as long as
 * the process, like its sibling MainCashActivityConfg.
 * <p>
 * Plain setters keep values in memory only; callers that need a value kept across restarts write
 * it to the "Setting" preferences themselves. Config itself writes to "Setting" only the five
 * "*Synced" flags (under the keys LoginActivity reads back), "LicenceDaysLeft", "LastAdapterId" and,
 * through SharedPreferenceshandler.SaveJson, "DataBusinessDayName". Logout, RemoveAccount and
 * restSystemData remove session keys.
 * <p>
 * Unset strings hold the literal "Null", unset ints 0, as the callers expect.
 */
public class Config {

    /**
     * Day names (BusinessDayName.businessDayName, BillingNew.dayName and the report paths) are
     * kept as "yyyy-MM-dd" in the shop's time zone.
     */
    private static final String DAY_NAME_FORMAT = "yyyy-MM-dd";
    /**
     * Machine date and time used by every stored and exchanged timestamp.
     */
    private static final String DATE_TIME_FORMAT = "yyyy-MMM-dd HH:mm:ss";
    /**
     * Day names are shown, and typed back by the report calendar, as year/month/day without
     * zero padding.
     */
    private static final String DAY_VIEW_FORMAT = "yyyy/M/d";
    private static final String[] DAY_INPUT_FORMATS = {"yyyy-MM-dd", "yyyy/M/d", "yyyy-M-d", "yyyy-MMM-dd", "yyyy/MM/dd"};
    private static final String[] DATE_TIME_INPUT_FORMATS = {DATE_TIME_FORMAT, "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
    /**
     * The value meaning "no waiter key stored" (Client then asks for the administrator key).
     */
    public static final int NO_CLIENT_USER_PERMISSIONS_KEY = 93119;
    /**
     * TCP port of the main device's local server, until NetworkSettingObj brings the main
     * device's value.
     */
    private static final int DEFAULT_LOCAL_SERVE_PORT = 6523;

    /**
     * Pool for the app's own long-running AsyncTasks (the cash screen footer loop and the finish
     * screen's work). It grows as needed, so a loop that never ends cannot starve the others, and
     * it is separate from AsyncTask.THREAD_POOL_EXECUTOR.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    /**
     * True after a start-up until the cash screen has been resumed once; SyncDataFromServer sets
     * it before StartUpSystem.
     */
    public static boolean FirstLaunch = true;

    //region session and device
    private static Context appContext;
    private static Context mainContext;
    private static int CurrentSystemType = 0;// 0 not set, 1 main device, 2 waiter, 3 kitchen monitor, 4 back office only
    private static String Token = "Null";
    private static String TokenAccount = null;
    private static String EmailAccount = "Null";
    private static int AccountId = 0;
    private static int ShopId = 0;
    private static String ShopName = "";
    private static String MasterDeviceMacAddress = "0";
    private static String CurrentTimeZoneId = "Null";
    private static String TapCompanyTokenAPI;
    private static String TapCompanyTokenSDK;
    private static long lastLogoutTime = 0;
    //endregion

    //region services
    private static Server server;
    private static ApiServices apiServices;
    private static PosPrintService posPrintService;
    private static volatile boolean RunBackgroundService = false;
    private static volatile boolean SyncNow = false;
    private static volatile boolean ClientConnect = false;
    //endregion

    //region sync flags, persisted in "Setting"
    private static volatile boolean BillingSynced = true;
    private static volatile boolean BusinessDayNameSynced = true;
    private static volatile boolean BusinessDayNameHistorySynced = true;
    private static volatile boolean PendingObjectSynced = true;
    private static volatile boolean SaveAdapterHistorySynced = true;
    private static Integer LicenceDaysLeft = null;// null until read from "Setting"
    //endregion

    //region catalogue and settings
    private static BusinessDayName CurrentBusinessDayName;
    private static List<UsersPermission> UsersPermissionList;
    private static List<Item2> ItemList = new ArrayList<>();
    private static List<Category2> CategoryList = new ArrayList<>();
    private static List<NoteAndExtra2> NoteAndExtraList = new ArrayList<>();
    private static List<SettingDefaultItem2> SettingDefaultItem = new ArrayList<>();
    private static List<String> VoidReasonAutoMessage = new ArrayList<>();
    private static PrinterDesignSetting PrinterDesignSetting;
    private static List<PrinterObj> PrinterObjList;
    private static List<MonitorItemsSettings> MonitorItemsSettings = new ArrayList<>();
    private static List<MonitorPrioritySettings> MonitorPrioritySettings = new ArrayList<>();
    private static MonitorSettingList MonitorSettingList = new MonitorSettingList(new ArrayList<MonitorSetting>());
    private static int ClientUserPermissionsKey = NO_CLIENT_USER_PERMISSIONS_KEY;
    private static int MonitorId = 0;

    private static int TotalTablesAvailable;
    private static String CountryCode;
    private static boolean TableDefaultItem;
    private static int TableDefaultItemType;
    private static boolean OndailDefaultItem;
    private static boolean DeliveryDefaultItem;
    private static boolean DrivethruDefaultItem;
    private static boolean AddedServices;
    private static double AddedServicePrice;
    private static int MinimumCharges;// 0 none, 1 flat, 2 per person
    private static double MinimumChargesPrice;
    private static boolean AddedTax;
    private static double AddedTaxPrice;
    private static double PriceButton1, PriceButton2, PriceButton3, PriceButton4, PriceButton5, PriceButton6;
    private static boolean PendingServices;
    private static int MonitorDurationAlarmStart;
    //endregion

    //region local network and licence, as reported by the backend or the main device
    private static int WaiterSystemQTY = 0;
    private static int MonitorsSystemQTY = 0;
    private static String LocalServerIP = "Null";
    private static int LocalServePort = DEFAULT_LOCAL_SERVE_PORT;
    private static boolean LicenceTakeawaysService = false;
    private static boolean LicenceTableService = false;
    private static boolean LicenceDeliveryService = false;
    private static boolean LicenceDialService = false;
    private static boolean LicenceOnlineService = false;
    private static boolean LicencePendingService = false;
    private static boolean LicenceDrivethruService = false;
    //endregion

    /**
     * Registry of stored history slots (type 1 "History", type 2 "PendingHistory"). It is read
     * by SharedPreferenceshandler while other threads add to it, hence the copy-on-write list.
     */
    private static final List<IdAdapterHistoryObj> IdsAdapterList = new CopyOnWriteArrayList<>();

    //region context and preferences

    /**
     * The application context: the given one, else the Application's, else the last one Config
     * was given. Null only before any Context has been seen.
     */
    private static Context appContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
            return appContext;
        }
        if (MyApplication.getAppContext() != null) {
            return MyApplication.getAppContext();
        }
        if (mainContext != null) {
            return mainContext.getApplicationContext();
        }
        return appContext;
    }

    private static SharedPreferences settingPreferences(Context context) {
        Context c = appContext(context);
        return c == null ? null : c.getSharedPreferences("Setting", Context.MODE_PRIVATE);
    }

    private static void saveSyncedFlag(String key, boolean value, Context context, boolean save) {
        if (!save) {
            return;
        }
        Context c = appContext(context);
        if (c != null) {
            SharedPreferenceshandler.SaveSettingParameters(key, value, c);
        } else {
            Log.e("Config", "no context to save " + key);
        }
    }
    //endregion

    //region session and device

    public static Context getMainContext() {
        return mainContext;
    }

    /**
     * Given the MainCashActivity in its onCreate; callers cast it back to that Activity.
     */
    public static void setMainContext(Context context) {
        mainContext = context;
        if (context != null) {
            appContext(context);
        }
    }

    public static int getCurrentSystemType() {
        return CurrentSystemType;
    }

    public static void setCurrentSystemType(int currentSystemType) {
        CurrentSystemType = currentSystemType;
    }

    /**
     * "Bearer &lt;jwt&gt;" once LoginActivity has prefixed the stored token, "Null" when there is
     * none.
     */
    public static String getToken() {
        return Token;
    }

    public static void setToken(String token) {
        Token = token;
    }

    /**
     * The back-office account token, in memory only; null means the account password must be
     * asked for.
     */
    public static String getTokenAccount() {
        return TokenAccount;
    }

    public static void setTokenAccount(String tokenAccount) {
        TokenAccount = tokenAccount;
    }

    public static String getEmailAccount() {
        return EmailAccount;
    }

    public static void setEmailAccount(String emailAccount) {
        EmailAccount = emailAccount;
    }

    public static int getAccountId() {
        return AccountId;
    }

    public static void setAccountId(int accountId) {
        AccountId = accountId;
    }

    public static int getShopId() {
        return ShopId;
    }

    public static void setShopId(int shopId) {
        ShopId = shopId;
    }

    public static void setShopName(String shopName) {
        ShopName = shopName;
    }

    /**
     * The device id the shop is bound to (the {DeviceId} path segment).
     */
    public static String getMasterDeviceMacAddress() {
        return MasterDeviceMacAddress;
    }

    public static void setMasterDeviceMacAddress(String masterDeviceMacAddress) {
        MasterDeviceMacAddress = masterDeviceMacAddress;
    }

    /**
     * A Java time zone id, or "Null" for the device's own zone. Every date made here is in it.
     */
    public static void setCurrentTimeZoneId(String currentTimeZoneId) {
        CurrentTimeZoneId = currentTimeZoneId;
    }

    /**
     * The {QRKey} path segment: a digest of the account, shop and device this session works for,
     * so each binding of a device to a shop sends its own key.
     */
    public static String getQRKey() {
        String source = AccountId + ":" + ShopId + ":" + MasterDeviceMacAddress;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(source.getBytes(StandardCharsets.UTF_8));
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                key.append(String.format(Locale.ENGLISH, "%02x", hash[i]));
            }
            return key.toString();
        } catch (Exception e) {
            return Integer.toHexString(source.hashCode());
        }
    }

    public static String getTapCompanyTokenAPI() {
        return TapCompanyTokenAPI;
    }

    public static void setTapCompanyTokenAPI(String tapCompanyTokenAPI) {
        TapCompanyTokenAPI = tapCompanyTokenAPI;
    }

    public static String getTapCompanyTokenSDK() {
        return TapCompanyTokenSDK;
    }

    public static void setTapCompanyTokenSDK(String tapCompanyTokenSDK) {
        TapCompanyTokenSDK = tapCompanyTokenSDK;
    }

    /**
     * The backend's root address, the string resource backend_address, always ending with "/".
     */
    public static String getDomainAPI() {
        Context c = appContext(null);
        if (c == null) {
            throw new IllegalStateException("Config.getDomainAPI: no application context yet");
        }
        String address = c.getString(R.string.backend_address).trim();
        return address.endsWith("/") ? address : address + "/";
    }

    /**
     * Root of the backend's web pages; callers append "AppView/...".
     */
    public static String getWepViewLink() {
        return getDomainAPI();
    }

    public static String getSystemVersion() {
        return BuildConfig.VERSION_NAME;
    }
    //endregion

    //region services

    public static boolean isFirstLaunch() {
        // Reported once: the cash screen's first resume after a start-up keeps the screen it just
        // built, and later resumes restore the last open fragment.
        boolean firstLaunch = FirstLaunch;
        FirstLaunch = false;
        return firstLaunch;
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server1) {
        server = server1;
    }

    /**
     * The queue that sends history, pending and business-day changes to the backend. It is
     * created and started on first use.
     */
    public static synchronized ApiServices getApiServices() {
        if (apiServices == null) {
            apiServices = new ApiServices();
            apiServices.StartService();
        }
        return apiServices;
    }

    /**
     * Null except on the main device after StartUpSystem.
     */
    public static PosPrintService getPosPrintServices() {
        return posPrintService;
    }

    public static boolean isRunBackgroundService() {
        return RunBackgroundService;
    }

    public static void setRunBackgroundService(boolean runBackgroundService) {
        RunBackgroundService = runBackgroundService;
    }

    public static boolean isSyncNow() {
        return SyncNow;
    }

    public static void setSyncNow(boolean syncNow) {
        SyncNow = syncNow;
    }

    public static boolean isClientConnect() {
        return ClientConnect;
    }

    public static void setClientConnect(boolean clientConnect) {
        ClientConnect = clientConnect;
    }
    //endregion

    //region sync flags

    public static boolean isBillingSynced() {
        return BillingSynced;
    }

    /**
     * With save true the flag is also written to "Setting" under "BillingSynced"; a null context
     * falls back to the application context. The other four flags work the same way.
     */
    public static void setBillingSynced(boolean billingSynced, Context context, boolean save) {
        BillingSynced = billingSynced;
        saveSyncedFlag("BillingSynced", billingSynced, context, save);
    }

    public static boolean isBusinessDayNameSynced() {
        return BusinessDayNameSynced;
    }

    public static void setBusinessDayNameSynced(boolean businessDayNameSynced, Context context, boolean save) {
        BusinessDayNameSynced = businessDayNameSynced;
        saveSyncedFlag("BusinessDayNameSynced", businessDayNameSynced, context, save);
    }

    public static boolean isBusinessDayNameHistorySynced() {
        return BusinessDayNameHistorySynced;
    }

    public static void setBusinessDayNameHistorySynced(boolean businessDayNameHistorySynced, Context context, boolean save) {
        BusinessDayNameHistorySynced = businessDayNameHistorySynced;
        saveSyncedFlag("BusinessDayNameHistorySynced", businessDayNameHistorySynced, context, save);
    }

    public static boolean getPendingObjectSynced() {
        return PendingObjectSynced;
    }

    public static void setPendingObjectSynced(boolean pendingObjectSynced, Context context, boolean save) {
        PendingObjectSynced = pendingObjectSynced;
        saveSyncedFlag("PendingObjectSynced", pendingObjectSynced, context, save);
    }

    public static boolean isSaveAdapterHistorySynced() {
        return SaveAdapterHistorySynced;
    }

    public static void setSaveAdapterHistorySynced(boolean saveAdapterHistorySynced, Context context, boolean save) {
        SaveAdapterHistorySynced = saveAdapterHistorySynced;
        saveSyncedFlag("SaveAdapterHistorySynced", saveAdapterHistorySynced, context, save);
    }

    /**
     * Days left of the shop's subscription as the backend last reported them in its Expiration
     * header, kept in "Setting" under "LicenceDaysLeft"; 0 when nothing was reported. It is shown
     * only and unlocks nothing.
     */
    public static int getLicenceDaysLeft(Context context) {
        if (LicenceDaysLeft == null) {
            Context c = appContext(context);
            if (c == null) {
                return 0;
            }
            LicenceDaysLeft = SharedPreferenceshandler.getSettingParameters("LicenceDaysLeft", 0, c);
        }
        return LicenceDaysLeft;
    }

    /**
     * Called with a null context from ApiControllerSet.handlingHeaders; the value is then saved
     * through the application context.
     */
    public static void setLicenceDaysLeft(int licenceDaysLeft, Context context) {
        LicenceDaysLeft = licenceDaysLeft;
        SharedPreferenceshandler.SaveSettingParameters("LicenceDaysLeft", licenceDaysLeft, appContext(context));
    }
    //endregion

    //region business day and counters

    public static BusinessDayName getCurrentBusinessDayName() {
        return CurrentBusinessDayName;
    }

    public static void setCurrentBusinessDayName(BusinessDayName currentBusinessDayName) {
        CurrentBusinessDayName = currentBusinessDayName;
    }

    /**
     * Raises both counters of the current business day and returns {billingNumber, orderNumber}.
     * The day is saved under "BusinessDayName" and queued for the backend.
     */
    public static synchronized int[] UpdateOrderBillingNumberAndOrderNumber(Context context) {
        BusinessDayName businessDayName = getCurrentBusinessDayName();
        if (businessDayName == null) {
            Log.e("Config", "UpdateOrderBillingNumberAndOrderNumber without a business day");
            return new int[]{0, 0};
        }
        businessDayName.setBillingNumber(businessDayName.getBillingNumber() + 1);
        businessDayName.setOrderNumber(businessDayName.getOrderNumber() + 1);
        saveBusinessDayName(businessDayName, context);
        return new int[]{businessDayName.getBillingNumber(), businessDayName.getOrderNumber()};
    }

    public static synchronized int UpdateOrderNumber(Context context) {
        BusinessDayName businessDayName = getCurrentBusinessDayName();
        if (businessDayName == null) {
            Log.e("Config", "UpdateOrderNumber without a business day");
            return 0;
        }
        businessDayName.setOrderNumber(businessDayName.getOrderNumber() + 1);
        saveBusinessDayName(businessDayName, context);
        return businessDayName.getOrderNumber();
    }

    public static synchronized int UpdateBillingNumber(Context context) {
        BusinessDayName businessDayName = getCurrentBusinessDayName();
        if (businessDayName == null) {
            Log.e("Config", "UpdateBillingNumber without a business day");
            return 0;
        }
        businessDayName.setBillingNumber(businessDayName.getBillingNumber() + 1);
        saveBusinessDayName(businessDayName, context);
        return businessDayName.getBillingNumber();
    }

    private static void saveBusinessDayName(BusinessDayName businessDayName, Context context) {
        Context c = appContext(context);
        if (c != null) {
            SharedPreferenceshandler.SaveJson("BusinessDayName", businessDayName, c);
        }
        getApiServices().addOnQue(new ApiServicesObject(c, 5, businessDayName));
    }
    //endregion

    //region dates and converters

    private static TimeZone shopTimeZone() {
        if (CurrentTimeZoneId == null || CurrentTimeZoneId.trim().isEmpty() || CurrentTimeZoneId.trim().equals("Null")) {
            return TimeZone.getDefault();
        }
        return TimeZone.getTimeZone(CurrentTimeZoneId.trim());
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(shopTimeZone());
        format.setLenient(false);
        return format;
    }

    /**
     * The first of the patterns that reads the whole text, or null.
     */
    private static Date parse(String text, String... patterns) {
        if (text == null) {
            return null;
        }
        String value = text.trim();
        for (String pattern : patterns) {
            java.text.ParsePosition position = new java.text.ParsePosition(0);
            Date date = format(pattern).parse(value, position);
            if (date != null && position.getIndex() == value.length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Now in the shop's time zone: with forMachine "yyyy-MMM-dd HH:mm:ss" (English months), the
     * form stored and parsed everywhere; otherwise the long form shown in the cash screen footer.
     */
    public static String getCurrentDateAndTime(boolean forMachine) {
        if (forMachine) {
            return format(DATE_TIME_FORMAT).format(new Date());
        }
        return format("EEEE, dd MMMM yyyy HH:mm:ss").format(new Date());
    }

    /**
     * Any accepted date and time (the machine form or the backend's ISO form) in the machine form;
     * applied twice it gives the same text. Text it cannot read comes back unchanged.
     */
    public static String convertDateAndTimeToLocalDateAndTime(String dateTime) {
        Date date = parse(dateTime, DATE_TIME_INPUT_FORMATS);
        return date == null ? dateTime : format(DATE_TIME_FORMAT).format(date);
    }

    /**
     * The business-day name of a date and time: "yyyy-MM-dd".
     */
    public static String convertDateAndTimeToLocalDateOnly(String dateTime) {
        Date date = parse(dateTime, DATE_TIME_INPUT_FORMATS);
        if (date == null) {
            date = parse(dateTime, DAY_INPUT_FORMATS);
        }
        return date == null ? dateTime : format(DAY_NAME_FORMAT).format(date);
    }

    /**
     * A day name as shown ("yyyy/M/d"); convertDayNameReportsToAPIFormat reads it back.
     */
    public static String convertDateAndTimeToLocalDateOnlyForShowOnly(String dayName) {
        return dayNameTo(dayName, DAY_VIEW_FORMAT);
    }

    /**
     * A day as typed or shown ("yyyy/M/d") or already stored, in the stored day-name form used
     * by the report paths ("yyyy-MM-dd").
     */
    public static String convertDayNameReportsToAPIFormat(String day) {
        return dayNameTo(day, DAY_NAME_FORMAT);
    }

    public static String convertDayNameToViewFormat(String dayName) {
        return dayNameTo(dayName, DAY_VIEW_FORMAT);
    }

    /**
     * "yyyy-M-d" for the report calendar, which splits it on "-"; today when the day cannot be
     * read.
     */
    public static String convertDayNameReportsCalenderFormat(String dayName) {
        Date date = parse(dayName, DAY_INPUT_FORMATS);
        return format("yyyy-M-d").format(date == null ? new Date() : date);
    }

    /**
     * The day part "a-b-c" of a backend duplicate-bill message in the stored day-name form, so it
     * matches the local bill's dayName.
     */
    public static String convertDayNameBillingOfflineSync(String dayName) {
        return dayNameTo(dayName, DAY_NAME_FORMAT);
    }

    /**
     * The prefix printed before a billing number: the day as "yyMMdd-", e.g. "240503-" for
     * 2024-05-03; empty when no day is open.
     */
    public static String convertDayNameToBillingNumber(String dayName) {
        Date date = parse(dayName, DAY_INPUT_FORMATS);
        return date == null ? "" : format("yyMMdd").format(date) + "-";
    }

    private static String dayNameTo(String dayName, String pattern) {
        Date date = parse(dayName, DAY_INPUT_FORMATS);
        if (date == null) {
            date = parse(dayName, DATE_TIME_INPUT_FORMATS);
        }
        if (date == null) {
            return dayName == null ? "" : dayName.trim();
        }
        return format(pattern).format(date);
    }

    /**
     * Shift 1 is "A" up to shift 6 "F"; null past the last shift, which blocks opening another.
     */
    public static String convertShiftNumberToName(int shiftNumber) {
        if (shiftNumber < 1 || shiftNumber > 6) {
            return null;
        }
        return String.valueOf((char) ('A' + shiftNumber - 1));
    }

    /**
     * Label of a price (order) type.
     */
    public static String convertAdapterTypeNumberToName(int adapterType) {
        switch (adapterType) {
            case 1:
                return "TakeAway";
            case 2:
                return "Table";
            case 3:
                return "OnDail";
            case 4:
                return "Delivery";
            case 5:
                return "DriveThru";
            case 6:
                return "Online";
            case 9:
                return "Clean Table";
            default:
                return "Type " + adapterType;
        }
    }

    /**
     * Label of a BusinessDayNameHistory transaction type.
     */
    public static String convertBusinessDayTransactNumberToTransactName(Integer transactType) {
        if (transactType == null) {
            return "";
        }
        switch (transactType) {
            case 1:
                return "Open Cash Day";
            case 2:
                return "Open Work Shift";
            case 3:
                return "Close Work Shift";
            case 4:
                return "Close Cash Day";
            default:
                return "Transaction " + transactType;
        }
    }

    /**
     * Seconds from oldDate to newDate, both read with the given format; 0 when either cannot be
     * read.
     */
    public static long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        if (oldDate == null || newDate == null) {
            return 0;
        }
        try {
            Date oldDay = format.parse(oldDate);
            Date newDay = format.parse(newDate);
            return TimeUnit.MILLISECONDS.toSeconds(newDay.getTime() - oldDay.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Today as "yyyy/MM/dd".
     */
    public static String getCurrentDateFormatInvoice() {
        return format("yyyy/MM/dd").format(new Date());
    }

    /**
     * The time the backend's Date header gives, or null when it cannot be reached.
     */
    public static Date getDateTimeFormInternet() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getDomainAPI()).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(3000);
            connection.setReadTimeout(3000);
            connection.connect();
            long date = connection.getDate();
            return date == 0 ? null : new Date(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A shop's licenceExpired ("yyyy-MM-dd'T'HH:mm:ss.SSS") as "yyyy/MM/dd".
     */
    public static String convertDateAndTimeToChargesFormatLicenceExpired(String licenceExpired) {
        Date date = parse(licenceExpired, "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss");
        return date == null ? licenceExpired : format("yyyy/MM/dd").format(date);
    }

    /**
     * An invoice's paid date as "yyyy/MM/dd".
     */
    public static String convertDateAndTimeToLocalDateOnlyChargesFormat(String paidDate) {
        Date date = parse(paidDate, DATE_TIME_INPUT_FORMATS);
        if (date == null) {
            date = parse(paidDate, DAY_INPUT_FORMATS);
        }
        return date == null ? paidDate : format("yyyy/MM/dd").format(date);
    }

    /**
     * The masked part of a card number shown before its last four digits, keeping the first six
     * digits the card reports.
     */
    public static String creditCardConvertFormat(Datum card) {
        if (card == null || card.getFirstSix() == null || card.getFirstSix().trim().length() < 6) {
            return "****   ****    ****   ";
        }
        String firstSix = card.getFirstSix().trim();
        return firstSix.substring(0, 4) + "   " + firstSix.substring(4, 6) + "**    ****   ";
    }

    /**
     * A bitmap as Base64 PNG text (Base64.DEFAULT, as the decoders read it); "" for no bitmap.
     */
    public static String encodeImage(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
    //endregion

    //region users and devices

    /**
     * The user whose easy access key this is, or null (also while no users are loaded).
     */
    public static UsersPermission getUserPermissionByKey(int key) {
        List<UsersPermission> list = UsersPermissionList;
        if (list == null) {
            return null;
        }
        for (UsersPermission usersPermission : list) {
            if (usersPermission != null && usersPermission.getEasyAccessKey() == key) {
                return usersPermission;
            }
        }
        return null;
    }

    public static UsersPermission getUserPermissionById(int id) {
        List<UsersPermission> list = UsersPermissionList;
        if (list == null) {
            return null;
        }
        for (UsersPermission usersPermission : list) {
            if (usersPermission != null && usersPermission.getId() == id) {
                return usersPermission;
            }
        }
        return null;
    }

    /**
     * Null until the users have been loaded.
     */
    public static List<UsersPermission> getUsersPermissionList() {
        return UsersPermissionList;
    }

    public static void setUsersPermissionList(List<UsersPermission> usersPermissionList) {
        UsersPermissionList = usersPermissionList;
    }

    /**
     * The key a waiter or monitor device connects with; 93119 when none is stored.
     */
    public static int getClientUserPermissionsKey() {
        return ClientUserPermissionsKey;
    }

    public static void setClientUserPermissionsKey(int clientUserPermissionsKey) {
        ClientUserPermissionsKey = clientUserPermissionsKey;
    }

    public static int getMonitorId() {
        return MonitorId;
    }

    public static void setMonitorId(int monitorId) {
        MonitorId = monitorId;
    }
    //endregion

    //region catalogue

    public static List<Item2> getItemList() {
        return ItemList;
    }

    public static void setItemList(List<Item2> itemList) {
        ItemList = itemList != null ? itemList : new ArrayList<Item2>();
    }

    public static List<Category2> getCategoryList() {
        return CategoryList;
    }

    public static void setCategoryList(List<Category2> categoryList) {
        CategoryList = categoryList != null ? categoryList : new ArrayList<Category2>();
    }

    public static List<NoteAndExtra2> getNoteAndExtraList() {
        return NoteAndExtraList;
    }

    public static void setNoteAndExtraList(List<NoteAndExtra2> noteAndExtraList) {
        NoteAndExtraList = noteAndExtraList != null ? noteAndExtraList : new ArrayList<NoteAndExtra2>();
    }

    public static List<SettingDefaultItem2> getSettingDefaultItem() {
        return SettingDefaultItem;
    }

    public static void setSettingDefaultItem(List<SettingDefaultItem2> settingDefaultItem) {
        SettingDefaultItem = settingDefaultItem;
    }

    /**
     * Only the message texts of the void reasons; the list is filled in place by its callers.
     */
    public static List<String> getVoidReasonAutoMessage() {
        return VoidReasonAutoMessage;
    }

    public static void setVoidReasonAutoMessage(List<String> voidReasonAutoMessage) {
        VoidReasonAutoMessage = voidReasonAutoMessage != null ? voidReasonAutoMessage : new ArrayList<String>();
    }

    public static PrinterDesignSetting getPrinterDesignSetting() {
        return PrinterDesignSetting;
    }

    public static void setPrinterDesignSetting(PrinterDesignSetting printerDesignSetting) {
        PrinterDesignSetting = printerDesignSetting;
    }

    public static List<PrinterObj> getPrinterObjList() {
        return PrinterObjList;
    }

    public static void setPrinterObjList(List<PrinterObj> printerObjList) {
        PrinterObjList = printerObjList;
    }

    /**
     * Items routed to each kitchen monitor; the monitor setting list is rebuilt from it.
     */
    public static void setMonitorItemsSettings(List<MonitorItemsSettings> monitorItemsSettings) {
        MonitorItemsSettings = monitorItemsSettings != null ? monitorItemsSettings : new ArrayList<MonitorItemsSettings>();
        buildMonitorSettingList();
    }

    /**
     * Order-type priorities of each kitchen monitor; the monitor setting list is rebuilt from it.
     */
    public static void setMonitorPrioritySettings(List<MonitorPrioritySettings> monitorPrioritySettings) {
        MonitorPrioritySettings = monitorPrioritySettings != null ? monitorPrioritySettings : new ArrayList<MonitorPrioritySettings>();
        buildMonitorSettingList();
    }

    /**
     * One MonitorSetting per monitor named in either list. A monitor without priorities gets
     * priority 1 for every order type and shows all items, as the monitor settings screen does.
     */
    private static synchronized void buildMonitorSettingList() {
        Map<Integer, MonitorPrioritySettings> priorities = new LinkedHashMap<>();
        for (MonitorPrioritySettings p : MonitorPrioritySettings) {
            if (p != null) {
                priorities.put(p.getMonitorId(), p);
            }
        }
        Map<Integer, List<MonitorItem>> items = new LinkedHashMap<>();
        for (MonitorItemsSettings i : MonitorItemsSettings) {
            if (i == null) {
                continue;
            }
            if (!items.containsKey(i.getMonitorId())) {
                items.put(i.getMonitorId(), new ArrayList<MonitorItem>());
            }
            items.get(i.getMonitorId()).add(new MonitorItem(i.getId(), i.getMonitorId(), i.getItemId()));
        }
        List<Integer> monitorIds = new ArrayList<>(priorities.keySet());
        for (Integer id : items.keySet()) {
            if (!monitorIds.contains(id)) {
                monitorIds.add(id);
            }
        }
        List<MonitorSetting> monitorSettings = new ArrayList<>();
        for (Integer monitorId : monitorIds) {
            MonitorPrioritySettings p = priorities.get(monitorId);
            MonitorPriority monitorPriority;
            boolean showAllItem = true;
            if (p != null) {
                monitorPriority = new MonitorPriority(p.getId(), monitorId, p.getPriorityTakeAway(), p.getPriorityTable(),
                        p.getPriorityOnDail(), p.getPriorityDelivery(), p.getPriorityDriveThru(), p.getPriorityCleanTable(),
                        p.getPriorityOnline());
                showAllItem = p.getShowAllItem() == null || p.getShowAllItem();
            } else {
                monitorPriority = new MonitorPriority(0, monitorId, 1, 1, 1, 1, 1, 1, 1);
            }
            List<MonitorItem> monitorItems = items.get(monitorId);
            monitorSettings.add(new MonitorSetting(monitorId, showAllItem,
                    monitorItems != null ? monitorItems : new ArrayList<MonitorItem>(), monitorPriority));
        }
        MonitorSettingList = new MonitorSettingList(monitorSettings);
    }

    /**
     * Never null: built from the two monitor lists on the main device, received from it on a
     * monitor device.
     */
    public static MonitorSettingList getMonitorSettingList() {
        return MonitorSettingList;
    }

    public static void setMonitorSettingList(MonitorSettingList monitorSettingList) {
        MonitorSettingList = monitorSettingList != null ? monitorSettingList : new MonitorSettingList(new ArrayList<MonitorSetting>());
    }
    //endregion

    //region shop settings (a copy of JsonObject.Settings.Settings; null values read as off / 0)

    public static int getTotalTablesAvailable() {
        return TotalTablesAvailable;
    }

    public static void setTotalTablesAvailable(int totalTablesAvailable) {
        TotalTablesAvailable = totalTablesAvailable;
    }

    public static String getCountryCode() {
        return CountryCode;
    }

    public static void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public static boolean isTableDefaultItem() {
        return TableDefaultItem;
    }

    public static void setTableDefaultItem(Boolean tableDefaultItem) {
        TableDefaultItem = tableDefaultItem != null && tableDefaultItem;
    }

    public static int getTableDefaultItemType() {
        return TableDefaultItemType;
    }

    public static void setTableDefaultItemType(int tableDefaultItemType) {
        TableDefaultItemType = tableDefaultItemType;
    }

    public static boolean isOndailDefaultItem() {
        return OndailDefaultItem;
    }

    public static void setOndailDefaultItem(Boolean ondailDefaultItem) {
        OndailDefaultItem = ondailDefaultItem != null && ondailDefaultItem;
    }

    public static boolean isDeliveryDefaultItem() {
        return DeliveryDefaultItem;
    }

    public static void setDeliveryDefaultItem(Boolean deliveryDefaultItem) {
        DeliveryDefaultItem = deliveryDefaultItem != null && deliveryDefaultItem;
    }

    public static boolean isDrivethruDefaultItem() {
        return DrivethruDefaultItem;
    }

    public static void setDrivethruDefaultItem(Boolean drivethruDefaultItem) {
        DrivethruDefaultItem = drivethruDefaultItem != null && drivethruDefaultItem;
    }

    public static boolean isAddedServices() {
        return AddedServices;
    }

    public static void setAddedServices(Boolean addedServices) {
        AddedServices = addedServices != null && addedServices;
    }

    public static double getAddedServicePrice() {
        return AddedServicePrice;
    }

    public static void setAddedServicePrice(Double addedServicePrice) {
        AddedServicePrice = addedServicePrice != null ? addedServicePrice : 0.0;
    }

    public static int getMinimumCharges() {
        return MinimumCharges;
    }

    public static void setMinimumCharges(int minimumCharges) {
        MinimumCharges = minimumCharges;
    }

    public static double getMinimumChargesPrice() {
        return MinimumChargesPrice;
    }

    public static void setMinimumChargesPrice(Double minimumChargesPrice) {
        MinimumChargesPrice = minimumChargesPrice != null ? minimumChargesPrice : 0.0;
    }

    public static boolean isMinimumCharge() {
        return MinimumCharges != 0;
    }

    public static boolean isAddedTax() {
        return AddedTax;
    }

    public static void setAddedTax(Boolean addedTax) {
        AddedTax = addedTax != null && addedTax;
    }

    public static double getAddedTaxPrice() {
        return AddedTaxPrice;
    }

    public static void setAddedTaxPrice(Double addedTaxPrice) {
        AddedTaxPrice = addedTaxPrice != null ? addedTaxPrice : 0.0;
    }

    public static double getPriceButton1() {
        return PriceButton1;
    }

    public static void setPriceButton1(Double priceButton1) {
        PriceButton1 = priceButton1 != null ? priceButton1 : 0.0;
    }

    public static double getPriceButton2() {
        return PriceButton2;
    }

    public static void setPriceButton2(Double priceButton2) {
        PriceButton2 = priceButton2 != null ? priceButton2 : 0.0;
    }

    public static double getPriceButton3() {
        return PriceButton3;
    }

    public static void setPriceButton3(Double priceButton3) {
        PriceButton3 = priceButton3 != null ? priceButton3 : 0.0;
    }

    public static double getPriceButton4() {
        return PriceButton4;
    }

    public static void setPriceButton4(Double priceButton4) {
        PriceButton4 = priceButton4 != null ? priceButton4 : 0.0;
    }

    public static double getPriceButton5() {
        return PriceButton5;
    }

    public static void setPriceButton5(Double priceButton5) {
        PriceButton5 = priceButton5 != null ? priceButton5 : 0.0;
    }

    public static double getPriceButton6() {
        return PriceButton6;
    }

    public static void setPriceButton6(Double priceButton6) {
        PriceButton6 = priceButton6 != null ? priceButton6 : 0.0;
    }

    public static boolean isPendingServices() {
        return PendingServices;
    }

    public static void setPendingServices(Boolean pendingServices) {
        PendingServices = pendingServices != null && pendingServices;
    }

    public static int getMonitorDurationAlarmStart() {
        return MonitorDurationAlarmStart;
    }

    public static void setMonitorDurationAlarmStart(int monitorDurationAlarmStart) {
        MonitorDurationAlarmStart = monitorDurationAlarmStart;
    }

    /**
     * Self-service gives a take-away bill a table number, so it is offered on the main device
     * of a shop that has tables.
     */
    public static boolean isSelfService() {
        return CurrentSystemType == 1 && TotalTablesAvailable > 0;
    }
    //endregion

    //region local network and licence

    public static int getWaiterSystemQTY() {
        return WaiterSystemQTY;
    }

    public static void setWaiterSystemQTY(int waiterSystemQTY) {
        WaiterSystemQTY = waiterSystemQTY;
    }

    public static int getMonitorsSystemQTY() {
        return MonitorsSystemQTY;
    }

    public static void setMonitorsSystemQTY(int monitorsSystemQTY) {
        MonitorsSystemQTY = monitorsSystemQTY;
    }

    public static String getLocalServerIP() {
        return LocalServerIP;
    }

    public static void setLocalServerIP(String localServerIP) {
        LocalServerIP = localServerIP;
    }

    public static int getLocalServePort() {
        return LocalServePort;
    }

    /**
     * A port of 0 or less (from a settings object that was never filled) keeps the current one.
     */
    public static void setLocalServePort(int localServePort) {
        if (localServePort > 0) {
            LocalServePort = localServePort;
        }
    }

    public static boolean isLicenceTakeawaysService() {
        return LicenceTakeawaysService;
    }

    public static void setLicenceTakeawaysService(boolean licenceTakeawaysService) {
        LicenceTakeawaysService = licenceTakeawaysService;
    }

    public static boolean isLicenceTableService() {
        return LicenceTableService;
    }

    public static void setLicenceTableService(boolean licenceTableService) {
        LicenceTableService = licenceTableService;
    }

    public static boolean isLicenceDeliveryService() {
        return LicenceDeliveryService;
    }

    public static void setLicenceDeliveryService(boolean licenceDeliveryService) {
        LicenceDeliveryService = licenceDeliveryService;
    }

    public static boolean isLicenceDialService() {
        return LicenceDialService;
    }

    public static void setLicenceDialService(boolean licenceDialService) {
        LicenceDialService = licenceDialService;
    }

    public static boolean isLicenceOnlineService() {
        return LicenceOnlineService;
    }

    public static void setLicenceOnlineService(boolean licenceOnlineService) {
        LicenceOnlineService = licenceOnlineService;
    }

    public static boolean isLicencePendingService() {
        return LicencePendingService;
    }

    public static void setLicencePendingService(boolean licencePendingService) {
        LicencePendingService = licencePendingService;
    }

    public static boolean isLicenceDrivethruService() {
        return LicenceDrivethruService;
    }

    public static void setLicenceDrivethruService(boolean licenceDrivethruService) {
        LicenceDrivethruService = licenceDrivethruService;
    }
    //endregion

    //region stored history of open bills and pending orders

    public static List<IdAdapterHistoryObj> getIdsAdapterList() {
        return IdsAdapterList;
    }

    /**
     * Registers a stored slot. An id already registered with the same type keeps one entry, which
     * takes the new slot number.
     */
    public static synchronized void saveIdAdapter(IdAdapterHistoryObj idAdapterHistoryObj) {
        for (IdAdapterHistoryObj obj : IdsAdapterList) {
            if (obj.getIdAdapter() == idAdapterHistoryObj.getIdAdapter() && obj.getType() == idAdapterHistoryObj.getType()) {
                obj.setIndex(idAdapterHistoryObj.getIndex());
                return;
            }
        }
        IdsAdapterList.add(idAdapterHistoryObj);
    }

    public static synchronized void removeIdFromList(int id, int type) {
        for (IdAdapterHistoryObj obj : IdsAdapterList) {
            if (obj.getIdAdapter() == id && obj.getType() == type) {
                IdsAdapterList.remove(obj);
            }
        }
    }

    /**
     * A new adapter id, never 0 and never one already registered. The last id is kept in
     * "Setting" under "LastAdapterId", so ids stay unique across restarts.
     */
    public static synchronized int getNewIdForAdapter() {
        SharedPreferences preferences = settingPreferences(null);
        int last = preferences != null ? preferences.getInt("LastAdapterId", 0) : 0;
        for (IdAdapterHistoryObj obj : IdsAdapterList) {
            if (obj.getIdAdapter() > last) {
                last = obj.getIdAdapter();
            }
        }
        int id = last + 1;
        if (id <= 0) {
            id = 1;
        }
        if (preferences != null) {
            preferences.edit().putInt("LastAdapterId", id).commit();
        }
        return id;
    }

    /**
     * Stores an open bill under "History" (its slot is reused on later saves) and queues it for
     * the backend.
     */
    public static void SaveAdapterHistory(SaveAdapter saveAdapter, Context context, int adapterId) {
        SharedPreferenceshandler.saveBigJsonObjectHistory(saveAdapter, "History", appContext(context), adapterId, true);
    }

    /**
     * Stores a pending order under "PendingHistory" in its JSON form and queues it for the
     * backend.
     */
    public static void SavePendingObjHistory(PendingObject pendingObject, Context context) {
        SharedPreferenceshandler.savePendingObjHistory(toJsonPendingObject(pendingObject), "PendingHistory", appContext(context), true);
    }

    private static com.ralvovio.pos.JsonObject.PendingObject.PendingObject toJsonPendingObject(PendingObject pendingObject) {
        List<PendingItemById> items = new ArrayList<>();
        if (pendingObject.getPendingItemObjList() != null) {
            for (PendingItemObj item : pendingObject.getPendingItemObjList()) {
                List<PendingExtraEntityById> extras = new ArrayList<>();
                if (item.getPendingExtraItemObjList() != null) {
                    for (PendingExtraItemObj extra : item.getPendingExtraItemObjList()) {
                        extras.add(new PendingExtraEntityById(null, extra.getItemId(), extra.getQty(), extra.getPrice(), extra.getItemName()));
                    }
                }
                items.add(new PendingItemById(null, extras, item.getPrice(), item.getItemId(), item.getItemName(),
                        item.isCheck3(), item.isCheck2(), item.getQty(), item.isCheck1()));
            }
        }
        return new com.ralvovio.pos.JsonObject.PendingObject.PendingObject(null, pendingObject.getBillingNumber(),
                pendingObject.getOrderNumber(), pendingObject.getOrderType(), pendingObject.isSelfService(),
                pendingObject.getDateTime(), pendingObject.getTableNumber(), pendingObject.getClientName(),
                pendingObject.getOrderNote(), pendingObject.getAddress(), pendingObject.getMinutesUsed(),
                pendingObject.isSoundForDaley(), pendingObject.getUniqId(), pendingObject.getPriority(), items);
    }

    private static PendingObject toPendingObject(com.ralvovio.pos.JsonObject.PendingObject.PendingObject json) {
        PendingObject pendingObject = new PendingObject();
        pendingObject.setBillingNumber(intOf(json.getBillingNumber()));
        pendingObject.setOrderNumber(intOf(json.getOrderNumber()));
        pendingObject.setOrderType(intOf(json.getOrderType()));
        pendingObject.setSelfService(isTrue(json.getSelfService()));
        pendingObject.setDateTime(json.getDateTime());
        pendingObject.setTableNumber(intOf(json.getTableNumber()));
        pendingObject.setClientName(json.getClientName());
        pendingObject.setOrderNote(json.getOrderNote());
        pendingObject.setAddress(json.getAddress());
        pendingObject.setMinutesUsed(intOf(json.getMinutesUsed()));
        pendingObject.setSoundForDaley(isTrue(json.getSoundForDaley()));
        pendingObject.setUniqId(intOf(json.getUniqId()));
        pendingObject.setPriority(intOf(json.getPriority()));
        ArrayList<PendingItemObj> items = new ArrayList<>();
        if (json.getPendingItemById() != null) {
            for (PendingItemById item : json.getPendingItemById()) {
                ArrayList<PendingExtraItemObj> extras = new ArrayList<>();
                if (item.getPendingExtraEntityById() != null) {
                    for (PendingExtraEntityById extra : item.getPendingExtraEntityById()) {
                        extras.add(new PendingExtraItemObj(extra.getItemId(), intOf(extra.getQty()), doubleOf(extra.getPrice()), extra.getItemName()));
                    }
                }
                items.add(new PendingItemObj(item.getItemId(), item.getItemName(), intOf(item.getQty()), doubleOf(item.getPrice()),
                        isTrue(item.getCheck1()), isTrue(item.getCheck2()), isTrue(item.getCheck3()), extras));
            }
        }
        pendingObject.setPendingItemObjList(items);
        return pendingObject;
    }

    /**
     * An open bill of the stored history as the cash screen's adapter. The two writers of
     * "History" (FragmentItem and Server) store the bill's net price in refundPrice and 0.0 in
     * netPrice, so a zero netPrice falls back to refundPrice.
     */
    private static RecyclerAdapterItem toRecyclerAdapterItem(SaveAdapter saveAdapter, Context context) {
        RecyclerAdapterItem item = new RecyclerAdapterItem(context, saveAdapter.getAdapterId());
        item.setItemListDefault(getItemList());
        item.setPriceType(saveAdapter.getPriceType());
        item.setBillingNumber(saveAdapter.getBillingNumber());
        item.setOrderNumber(saveAdapter.getOrderNumber());
        item.setRefund(isTrue(saveAdapter.getRefund()));
        item.setHaveMinimumCharge(isTrue(saveAdapter.getHaveMinimumCharge()));
        item.setTabletNumber(saveAdapter.getTabletNumber());
        item.setOrderTime(saveAdapter.getOrderTime());
        item.setTax(doubleOf(saveAdapter.getTax()));
        item.setAddedTax(isTrue(saveAdapter.getAddedTax()));
        item.setAddedTaxPrice(doubleOf(saveAdapter.getAddedTaxPrice()));
        item.setDiscount(isTrue(saveAdapter.getDiscount()));
        item.setDiscountPrice(doubleOf(saveAdapter.getDiscountPrice()));
        item.setAddedServicePrice(doubleOf(saveAdapter.getAddedServicePrice()));
        item.setAddedService(isTrue(saveAdapter.getAddedService()));
        double netPrice = doubleOf(saveAdapter.getNetPrice());
        if (netPrice == 0.0) {
            netPrice = doubleOf(saveAdapter.getRefundPrice());
        }
        item.setNetPrice(netPrice);
        item.setTotalPrice(netPrice);
        item.setRemoveMinimumCharge(isTrue(saveAdapter.getRemoveMinimumCharge()));
        item.setRemoveService(isTrue(saveAdapter.getRemoveService()));
        item.setRemoveTax(isTrue(saveAdapter.getRemoveTax()));
        item.setNumberOfPersons(saveAdapter.getNumberOfPersons());
        item.setTableStats(saveAdapter.getTableStats());
        item.setSelfService(isTrue(saveAdapter.getSelfService()));
        item.setDateTime(saveAdapter.getDateTime());
        item.setClientFirstName(saveAdapter.getClientFirstName());
        item.setClientMiddleName(saveAdapter.getClientMiddleName());
        item.setClientLastName(saveAdapter.getClientLastName());
        item.setClientPhoneNumber(saveAdapter.getClientPhoneNumber());
        item.setClientAddress(saveAdapter.getClientAddress());
        item.setClientComment(saveAdapter.getClientComment());
        item.setClientOrderNote(saveAdapter.getClientOrderNote());
        item.setClientCuntryCode(saveAdapter.getClientCuntryCode());
        item.setClientId(saveAdapter.getClientId());
        item.setSetDefuletItemOnthisAdapter(isTrue(saveAdapter.getSetDefuletItemOnthisAdapter()));
        item.setMinimumCharges(saveAdapter.getMinimumCharges());
        item.setMinimumChargesPrice(doubleOf(saveAdapter.getMinimumChargesPrice()));
        item.setPaymentType(saveAdapter.getPaymentType());
        item.setCardNumber(saveAdapter.getCardNumber());

        ArrayList<ItemListObj> itemList = new ArrayList<>();
        if (saveAdapter.getSaveItemsById() != null) {
            for (SaveItemsById saved : saveAdapter.getSaveItemsById()) {
                List<ExtraItemObj> extras = new ArrayList<>();
                if (saved.getSaveNoteAndExtrasById() != null) {
                    for (SaveNoteAndExtrasById extra : saved.getSaveNoteAndExtrasById()) {
                        extras.add(new ExtraItemObj(extra.getDescription(), extra.getItemId(), extra.getPrice(),
                                extra.getQuantity(), extra.getOrnQuantity(), extra.getPriceOnOneItem(), extra.getPosition(),
                                extra.getStockQty(), extra.getWareHouseType()));
                    }
                }
                // Lines in the history have been sent to the kitchen already, so none is new.
                itemList.add(new ItemListObj(saved.getDescription(), saved.getItemId(), saved.getPrice(), saved.getQuantity(),
                        saved.getPosition(), false, saved.getPriceOnOneItem(), isTrue(saved.getHaveExtra()),
                        isTrue(saved.getDefaultItem()), extras, saved.getPrinters(), saved.getWareHouseType(), saved.getStockQty()));
            }
        }
        item.setItemList(itemList);

        List<ServicesVoidedObj> voided = new ArrayList<>();
        if (saveAdapter.getSaveVoidServicesById() != null) {
            for (SaveVoidServicesById v : saveAdapter.getSaveVoidServicesById()) {
                voided.add(new ServicesVoidedObj(v.getServiceName(), v.getDateAndTime(), v.getUserId(), v.getUserName(), v.getNote()));
            }
        }
        item.setServicesVoidedList(voided);
        return item;
    }

    private static int intOf(Number number) {
        return number == null ? 0 : number.intValue();
    }

    private static double doubleOf(Number number) {
        return number == null ? 0.0 : number.doubleValue();
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }
    //endregion

    //region start-up

    /**
     * Starts the main device (type 1) on the data now in Config: new table, on-dial, delivery,
     * drive-thru and pending lists with the open bills and pending orders of the stored history,
     * and the local server, the print service and the backend queue. Called after the start-up
     * sync (also from a worker thread) and by the older Main_Layout with a null argument. The cash
     * screen rebuilds its take-away bill on its next creation.
     */
    public static void StartUpSystem(Context context) {
        Context app = appContext(context);
        Context adapterContext = mainContext != null ? mainContext : (context != null ? context : app);

        MainCashActivityConfg.CreateTableListAndAdapter();
        MainCashActivityConfg.CreateOnDailGridAdapter();
        MainCashActivityConfg.CreateDeliveryGridAdapter();
        MainCashActivityConfg.CreateOnDriveThruAdapter();
        MainCashActivityConfg.CreatePendingAdapter(adapterContext);

        if (app != null) {
            for (SaveAdapter saveAdapter : SharedPreferenceshandler.retrieveSaveAdapterHistory("History", app)) {
                if (saveAdapter == null) {
                    continue;
                }
                RecyclerAdapterItem item = toRecyclerAdapterItem(saveAdapter, adapterContext);
                switch (saveAdapter.getPriceType()) {
                    case 2: {
                        int position = saveAdapter.getTabletNumber() - 1;
                        if (position >= 0 && position < MainCashActivityConfg.getTableList().size()) {
                            item.setGridViewPossions(position);
                            MainCashActivityConfg.getTableList().set(position, item);
                        } else {
                            Log.e("Config", "StartUpSystem: no table " + saveAdapter.getTabletNumber() + " for adapter " + saveAdapter.getAdapterId());
                        }
                    }
                    break;
                    case 3:
                        item.setGridViewPossions(MainCashActivityConfg.getOndaliList().size());
                        MainCashActivityConfg.getOndaliList().add(item);
                        break;
                    case 4:
                        item.setGridViewPossions(MainCashActivityConfg.getDeliveryList().size());
                        MainCashActivityConfg.getDeliveryList().add(item);
                        break;
                    case 5:
                        item.setGridViewPossions(MainCashActivityConfg.getDrivethruList().size());
                        MainCashActivityConfg.getDrivethruList().add(item);
                        break;
                    default:
                        Log.e("Config", "StartUpSystem: open bill of price type " + saveAdapter.getPriceType() + " left in history");
                }
            }
            for (com.ralvovio.pos.JsonObject.PendingObject.PendingObject json : SharedPreferenceshandler.retrievePendingHistory("PendingHistory", app)) {
                if (json != null) {
                    MainCashActivityConfg.getPendingObjectsListSync().add(toPendingObject(json));
                }
            }
        }

        if (getCurrentSystemType() == 1) {
            String ip = getLocalIpAddress();
            if (ip != null) {
                setLocalServerIP(ip);
            }
            if (Server.getServer() == null || !Server.isIsServerRun()) {
                new Server().StartService();
            }
            if (posPrintService == null) {
                posPrintService = new PosPrintService();
            }
            posPrintService.StartService();
            // The main device's licence flags come from the shop's licence answer (as the back
            // office's Settings gate asks it); a refusal leaves them as they are.
            THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    ResponseObject licence = ApiControllerSet.getShopLicense(getToken(), getShopId(), getMasterDeviceMacAddress(), 1, getQRKey(), app);
                    if (licence.getHttpCode() == 200 && licence.getObject() instanceof Shop) {
                        Shop shop = (Shop) licence.getObject();
                        if (shop.getLicenceTakeawaysService() != null) LicenceTakeawaysService = shop.getLicenceTakeawaysService();
                        if (shop.getLicenceTableService() != null) LicenceTableService = shop.getLicenceTableService();
                        if (shop.getLicenceDeliveryService() != null) LicenceDeliveryService = shop.getLicenceDeliveryService();
                        if (shop.getLicenceDialService() != null) LicenceDialService = shop.getLicenceDialService();
                        if (shop.getLicenceOnlineService() != null) LicenceOnlineService = shop.getLicenceOnlineService();
                        if (shop.getLicencePendingService() != null) LicencePendingService = shop.getLicencePendingService();
                    }
                }
            });
        }
        getApiServices();

        MainCashActivityConfg.setFirstLaunch(true);
        FirstLaunch = true;
    }

    /**
     * The first IPv4 address of this device that is not a loopback one, or null.
     */
    private static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) {
                return null;
            }
            for (NetworkInterface networkInterface : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes what the main device sent to a waiter device (type 2): the catalogue, the users, the
     * void reasons and the settings and licences of NetworkSettingObj.
     */
    public static void StartUpSystemClientWaiter(List<NoteAndExtra2> noteAndExtraList, List<Item2> itemList,
                                                 List<SettingDefaultItem2> settingDefaultItems, List<Category2> categoryList,
                                                 List<UsersPermission> usersPermissionList, NetworkSettingObj networkSettingObj,
                                                 Context context, List<String> voidReasonAutoMessage) {
        appContext(context);
        setNoteAndExtraList(noteAndExtraList);
        setItemList(itemList);
        setSettingDefaultItem(settingDefaultItems);
        setCategoryList(categoryList);
        setUsersPermissionList(usersPermissionList);
        setVoidReasonAutoMessage(voidReasonAutoMessage != null ? new ArrayList<>(voidReasonAutoMessage) : null);
        if (networkSettingObj != null) {
            networkSettingObj.ClientSetSetting();
        }
        MainCashActivityConfg.setFirstLaunch(true);
        FirstLaunch = true;
    }

    /**
     * Takes what the main device sent to a kitchen monitor (type 3); the pending orders and the
     * monitor settings are set by Client itself.
     */
    public static void StartUpSystemClientMonitor(List<Item2> itemList, List<Category2> categoryList,
                                                  List<UsersPermission> usersPermissionList, NetworkSettingObj networkSettingObj,
                                                  Context context) {
        appContext(context);
        setItemList(itemList);
        setCategoryList(categoryList);
        setUsersPermissionList(usersPermissionList);
        if (networkSettingObj != null) {
            networkSettingObj.ClientSetSetting();
        }
        MainCashActivityConfg.setFirstLaunch(true);
        FirstLaunch = true;
    }
    //endregion

    //region leaving

    /**
     * The answer to an expired session (HTTP 401), from any thread: forgets the session token
     * (pref "token"; for the account devices, types 1 and 4, also "SystemType", which alone routes
     * type 4 at start), stops the background sync and opens the login screen as a new task.
     * Shop, account and device keys stay, and so do the staff user and the local server.
     */
    public static void Logout(Context context) {
        final Context app = appContext(context);
        synchronized (Config.class) {
            Token = "Null";
            TokenAccount = null;
            RunBackgroundService = false;
            int systemType = getCurrentSystemType();
            SharedPreferences preferences = settingPreferences(app);
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("token");
                if (systemType == 1 || systemType == 4) {
                    editor.remove("SystemType");
                }
                editor.commit();
            }
            long now = System.currentTimeMillis();
            // Several requests fail with 401 together; the login screen is opened once for them.
            if (now - lastLogoutTime < 3000) {
                return;
            }
            lastLogoutTime = now;
        }
        openLogin(app, "Your session has ended, please sign in again");
    }

    /**
     * Signs the account out of this device (back office Account tab): clears every "Setting"
     * value (session, shop, cached catalogue, counters, sync flags) and the stored history of
     * open bills, pending orders, unsent bills and business-day changes, then opens the login
     * screen. The callers warn first when something is not synced yet.
     */
    public static void RemoveAccount(Context context) {
        final Context app = appContext(context);
        synchronized (Config.class) {
            RunBackgroundService = false;
            stopServer("Remove account");
            if (app != null) {
                app.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit().clear().commit();
                for (String table : new String[]{"TableHistory", "TablePendingHistory", "TableBilling", "TableBusinessDayNameHistory"}) {
                    app.getSharedPreferences(table, Context.MODE_PRIVATE).edit().clear().commit();
                }
            }
            Token = "Null";
            TokenAccount = null;
            EmailAccount = "Null";
            AccountId = 0;
            ShopId = 0;
            ShopName = "";
            MasterDeviceMacAddress = "0";
            CurrentTimeZoneId = "Null";
            CurrentSystemType = 0;
            LicenceDaysLeft = 0;
            BillingSynced = true;
            BusinessDayNameSynced = true;
            BusinessDayNameHistorySynced = true;
            PendingObjectSynced = true;
            SaveAdapterHistorySynced = true;
            CurrentBusinessDayName = null;
            UsersPermissionList = null;
            ItemList = new ArrayList<>();
            CategoryList = new ArrayList<>();
            NoteAndExtraList = new ArrayList<>();
            SettingDefaultItem = new ArrayList<>();
            VoidReasonAutoMessage = new ArrayList<>();
            IdsAdapterList.clear();
            MainCashActivityConfg.setCurrentUsersPermission(null);
            MainCashActivityConfg.setFirstLaunch(true);
            FirstLaunch = true;
            lastLogoutTime = System.currentTimeMillis();
        }
        openLogin(app, null);
    }

    /**
     * Resets a waiter or monitor device to "no device type": closes its connection to the main
     * device, forgets SystemType, LocalServerIP, ClientUserPermissionsKey and MonitorId, and
     * starts again at the login screen.
     */
    public static void restSystemData(Activity activity) throws PackageManager.NameNotFoundException {
        if (MainCashActivityConfg.getClient() != null) {
            MainCashActivityConfg.getClient().CloseConnections(null, "Reset device type");
        }
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.remove("SystemType");
        editor.remove("LocalServerIP");
        editor.remove("ClientUserPermissionsKey");
        editor.remove("MonitorId");
        editor.commit();
        CurrentSystemType = 0;
        LocalServerIP = "Null";
        ClientUserPermissionsKey = NO_CLIENT_USER_PERMISSIONS_KEY;
        MonitorId = 0;
        ClientConnect = false;
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    private static void stopServer(String reason) {
        Server running = Server.getServer();
        if (running != null && Server.isIsServerRun()) {
            running.StopService(null, reason);
        }
        Server.setServer(null);
    }

    /**
     * Opens the login screen as a new task from the main thread, with an optional toast.
     */
    private static void openLogin(final Context app, final String message) {
        if (app == null) {
            Log.e("Config", "no context to open the login screen");
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message != null) {
                    Toast.makeText(app, message, Toast.LENGTH_LONG).show();
                }
                Intent intent = new Intent(app, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                app.startActivity(intent);
            }
        });
    }
    //endregion
}
