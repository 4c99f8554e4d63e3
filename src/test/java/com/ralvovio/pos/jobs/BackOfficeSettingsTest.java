/*
 * Robolectric tests that open the back-office settings screens against a local backend, edit data
 * as a user would, and check the result through the same HTTP API the app calls. The first @Before
 * starts the backend, creates an account and shop over HTTP, and keeps the token and ids in static
 * fields. Every test after that reuses those fields, so the tests build on one another's data.
 * Tests run in name order, so job43 runs last and can compare the cashier's start-up download with
 * what the earlier jobs saved. The helpers drive each screen: they open activities, follow their
 * started intents, click and then idle the main looper, and wait on Host.waitFor until a screen
 * finishes or reloads.
 */
package com.ralvovio.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.ralvovio.pos.R.id.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.*;
import com.hbb20.CountryCodePicker;
import com.ralvovio.pos.Activity.Login.LoginActivity;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting.*;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting.*;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting.KitchenMonitorActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems.MandatoryItemsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings.*;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings.*;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings.*;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.StoreSettings.StoreSettingsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting.*;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.Printers.PrinterObj;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.*;
import java.net.URI;
import java.net.http.*;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.file.Files;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import host.Host;
import org.junit.*;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

/**
 * Behind the licence gate (402) the settings screens are opened as its buttons would. The tests share
 * a shop; the last restarts the device, whose start-up download must bring back what all of them saved.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@org.robolectric.annotation.Config(qualifiers = "w1024dp-h768dp-land")
public class BackOfficeSettingsTest {
    /**
     * The same id serves as the shop's master device, as the device stored in the session
     * preferences, and as the DeviceId path segment of every API call, so all three must match.
     */
    static final String DEVICE = "office-device-1";
    /**
     * Temporary backend directory: the backend's mail.log is read from it, and the picked image
     * and printer output are written into it.
     */
    static File dir;
    static String token;
    /**
     * Taken from the shop-creation response and written into the session preferences.
     */
    static int accountId;
    /**
     * Used in the session preferences and in the ShopId segment of every API path.
     */
    static int shopId;

    /** Once: an account (sign-up, the mailed activation link, sign-in) and a shop. Each test: the stored session read at start. */
    @Before
    public void session() throws Exception {
        // Static fields survive between test methods, so the account and shop are created only
        // once per class run.
        if (token == null) {
            // The property is set before Host.backend() is called; activation mail is later read
            // back from mail.log in this directory.
            dir = Files.createTempDirectory("office-backend").toFile();
            System.setProperty("backend.dir", dir.getPath());
            // Retries every 200 ms; it throws once attempt 1501 fails, after 1501 sleeps, which is
            // about five minutes of waiting in all.
            for (int i = 0; ; i++) {
                try {
                    Host.backend();
                    break;
                } catch (UncheckedIOException e) {
                    // another build's backend holds the port for a while
                    if (i > 1500) {
                        throw e;
                    }
                    Thread.sleep(200);
                }
            }
            // The nanosecond suffix gives each run its own address; the same JSON string is used
            // for both registration and sign-in.
            String login = "{\"email\":\"office" + System.nanoTime() + "@shop.example\",\"password\":\"secret1\"}";
            http("Account/API/register", login, null);
            // The first activation path in the mail log is taken as a relative URL; \w+ matches
            // the key up to the first non-word character.
            Matcher m = Pattern.compile("Account/API/activateAccount/\\w+").matcher(new String(Files.readAllBytes(new File(dir, "mail.log").toPath())));
            assertTrue(m.find());
            // A null body makes http() send a GET, which is how a link would be followed.
            http(m.group(), null, null);
            token = json(http("Account/API/authenticate/type/1", login, null)).get("jwttoken").getAsString();
            // The response nests the new shop under "shop" and its owner under "accounts"; both
            // ids are read from it next.
            JsonObject shop = json(http("Apps/API/Shops/addNew", "{\"name\":\"Office\",\"masterDeviceMacAddress\":\"" + DEVICE + "\"}", token));
            accountId = shop.getAsJsonObject("accounts").get("id").getAsInt();
            shopId = shop.getAsJsonObject("shop").get("id").getAsInt();
        }
        // SystemType 1 for every test; job34 writes 4 for its own launch.
        LoginActivity start = session(1);
        // Drains whatever the launcher started, so a later follow() from this LoginActivity cannot
        // pick up stale intents.
        while (shadowOf(start).getNextStartedActivity() != null) {
            // each test opens its screens itself
        }
    }

    /** Lets posted work run (among it ButterKnife's re-enabling of clicks) before the next test resets the looper. */
    @After
    public void settle() {
        // Without this, clicks posted to re-enable after a delay, or dialogs still queued, could
        // spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With session type 4 the launcher goes to the back office. The settings tab then shows the
     * expired layout, with the spinner on "OFFICE" and the settings scroll view hidden. Renew
     * opens InvoicesActivity with extra Type 2.
     */
    @Test
    public void job34SettingsGateShowsExpiredLicenceWithRenew() throws Exception {
        // a back-office-only device: the launcher opens the back office; its settings tab asks for the licence
        MainBackOfficeActivity office = follow(session(4), MainBackOfficeActivity.class);
        office.getBottomNavigation().setSelectedItemId(navigation_Settings);
        Host.waitFor("licence answer", () -> shown(office, layoutExpired));
        assertEquals("OFFICE false", ((Spinner) office.findViewById(spinner5)).getSelectedItem() + " " + shown(office, ScrollView1));
        click(office, buttonRENEW);
        Intent renew = shadowOf(office).getNextStartedActivity();
        assertEquals(InvoicesActivity.class.getName() + " 2", renew.getComponent().getClassName() + " " + renew.getIntExtra("Type", 0));
    }

    /**
     * Categories are created through the API so the item form has them to choose from. The Tea
     * save checks that the online and delivery prices, never typed, come back as the take-away
     * 2.5. It also checks that only the printer boxes 2 and 4 stay checked after switchPrinterAll
     * and those two boxes are clicked.
     */
    @Test
    public void job35ItemsAddEditDelete() throws Exception {
        category("Hot");
        category("Cold");
        // The add screen is reached through the list's add button; later new items open the edit
        // screen directly with a bare intent.
        ItemEditAddActivity add = addFrom(open(ItemSettingActivity.class), ItemEditAddActivity.class);
        loaded(add);
        // A save with an empty form is refused by the screen itself and shows the name message in
        // a dialog.
        refused(add, "Please fill the item name field");
        type(add, editTextName, "Tea", editPriceTakAway, "2.5", editPriceTable, "3");
        // Selected by label rather than position, because the spinner's order depends on the
        // categories the shared shop already holds.
        select(add, spinnerCate, indexOf(add.findViewById(spinnerCate), "Cold"));
        click(add, radioButtonCalculatedByQty);
        assertTrue(shown(add, textViewWoring1));
        click(add, switchPrinterAll, checkBoxPrinter2, checkBoxPrinter4, buttonColor);
        pickColour(2);
        save(add);
        ItemEditAddActivity cake = open(ItemEditAddActivity.class);
        loaded(cake);
        type(cake, editTextName, "Cake", editPriceTakAway, "4");
        pickImage(cake);
        save(cake);
        // a price that is only a decimal point is refused; an item saved with the default colour stores azure itself
        ItemEditAddActivity juice = open(ItemEditAddActivity.class);
        loaded(juice);
        type(juice, editTextName, "Juice", editPriceTakAway, "2", editPriceTable, ".");
        refused(juice, "Please enter valid prices");
        type(juice, editPriceTable, "2");
        save(juice);
        ItemEditAddActivity edit = edit(open(ItemSettingActivity.class), itemList, "Tea", ItemEditAddActivity.class);
        loaded(edit);
        // Each value comes from state(): the selected category, then the text of three price
        // fields, then the checked flags in the order given.
        assertEquals("Cold 3.0 2.5 2.5 true false true false true false", state(edit, spinnerCate, editPriceTable, editPriceOnline,
                editPriceDelivery, radioButtonCalculatedByQty, checkBoxPrinter1, checkBoxPrinter2, checkBoxPrinter3,
                checkBoxPrinter4, switchPrinterAll));
        type(edit, editPriceDelivery, "5");
        save(edit);
        // In this screen the delete dialog's confirming button is the negative one.
        delete(open(ItemSettingActivity.class), itemList, "Cake", BUTTON_NEGATIVE);
        listed(open(ItemSettingActivity.class), itemList, "Tea", "-Cake");
        // The backend returns the price as a number, so its JSON text is "5.0".
        assertEquals("5.0", find(api("Items/getAll", "{}"), "Tea").get("priceDelivery").toString());
        assertEquals(String.valueOf(0xFF1565C0), find(api("Items/getAll", "{}"), "Juice").get("color").toString());
        // a category still used by an item is not deleted
        row(open(CategorySettingActivity.class), List, "Cold").findViewById(ButtonDelete).performClick();
        answer(BUTTON_NEGATIVE);
        Host.waitFor("refused", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Please delete the items that use this"));
    }

    /**
     * Drinks gets a picked colour, Meals an image, and Soups neither, so the stored colour can be
     * checked in all three cases.
     */
    @Test
    public void job36CategoriesAddEditDelete() throws Exception {
        CategoryEditAddActivity add = addFrom(open(CategorySettingActivity.class), CategoryEditAddActivity.class);
        refused(add, "Please fill the category name field");
        type(add, editTextName, "Drinks");
        click(add, buttonColor);
        pickColour(3);
        save(add);
        add = open(CategoryEditAddActivity.class);
        type(add, editTextName, "Meals");
        pickImage(add);
        save(add);
        add = open(CategoryEditAddActivity.class);
        type(add, editTextName, "Soups");
        save(add);
        JsonElement all = api("Categories/getAll", "{}", "/WithImage/true");
        // no colour picked: the default azure itself, not its resource id
        assertEquals(String.valueOf(0xFF1565C0), find(all, "Soups").get("color").toString());
        // An image category stores colour 0 and a base64 image longer than 10 characters; Drinks
        // stores the signed int of palette entry 3.
        assertEquals("-12627531 0 true", find(all, "Drinks").get("color") + " " + find(all, "Meals").get("color") + " "
                + (find(all, "Meals").get("image").getAsString().length() > 10));
        CategoryEditAddActivity edit = edit(open(CategorySettingActivity.class), List, "Meals", CategoryEditAddActivity.class);
        // Reopening an image category checks the image radio button.
        assertEquals("Meals true", state(edit, editTextName, radioButtonImage));
        type(edit, editTextName, "Hot meals");
        save(edit);
        delete(open(CategorySettingActivity.class), List, "Drinks", BUTTON_NEGATIVE);
        listed(open(CategorySettingActivity.class), List, "Hot meals", "-Meals", "-Drinks");
    }

    /**
     * A name with no take-away price is refused. Editing then shows the table price filled with
     * the take-away 1.5, and the online price set to 1.75 is checked through the API.
     */
    @Test
    public void job37NotesAndExtrasAddEditDelete() throws Exception {
        NoteAndExtraEditAddActivity add = addFrom(open(NoteAndExtraActivity.class), NoteAndExtraEditAddActivity.class);
        type(add, editTextName, "Extra cheese");
        refused(add, "Please fill the Price On TakeAway Service field");
        type(add, editPriceTakAway, "1.5", editPriceDelivery, "2");
        save(add);
        add = open(NoteAndExtraEditAddActivity.class);
        type(add, editTextName, "No onion", editPriceTakAway, "0");
        pickImage(add);
        save(add);
        NoteAndExtraEditAddActivity edit = edit(open(NoteAndExtraActivity.class), itemList, "Extra cheese", NoteAndExtraEditAddActivity.class);
        assertEquals("1.5 2.0", state(edit, editPriceTable, editPriceDelivery));
        type(edit, editPriceOnline, "1.75");
        save(edit);
        delete(open(NoteAndExtraActivity.class), itemList, "No onion", BUTTON_NEGATIVE);
        listed(open(NoteAndExtraActivity.class), itemList, "Extra cheese", "-No onion");
        assertEquals("1.75", find(api("NotesAndExtra/getAll", "{}"), "Extra cheese").get("priceOnline").toString());
    }

    @Test
    public void job38MandatoryItemsPerServiceType() throws Exception {
        int cat = category("Base");
        item("Bread", cat);
        item("Water", cat);
        MandatoryItemsActivity m = open(MandatoryItemsActivity.class);
        loaded(m);
        // The per-quantity option is set for the tables service, which is the one shown when the
        // screen opens.
        click(m, radioButtonPepQty);
        tick(m, "Bread", true);
        // another service: the screen asks to save the tables' choice first
        select(m, spinner2, 2);
        // Yes saves the tables' choices before switching; the wait then holds until the adapter
        // type becomes 4.
        answer(BUTTON_POSITIVE);
        Host.waitFor("delivery", () -> m.AdapterType == 4);
        loaded(m);
        // The per-quantity option is hidden for this service.
        assertEquals(View.GONE, m.findViewById(radioButtonPepQty).getVisibility());
        click(m, radioButtonActive);
        tick(m, "Water", true);
        tick(m, "Bread", true);
        // Bread is ticked and then unticked, so only the last state of a row counts when saving.
        tick(m, "Bread", false);
        save(m);
        MandatoryItemsActivity again = open(MandatoryItemsActivity.class);
        loaded(again);
        // The first save, made through the switch dialog, kept the tables' per-quantity mode and
        // Bread.
        assertEquals("true true", state(again, radioButtonPepQty) + " " + tick(again, "Bread", null));
        // another service, nothing to save
        select(again, spinner2, 2);
        answer(BUTTON_NEGATIVE);
        Host.waitFor("delivery", () -> again.AdapterType == 4);
        loaded(again);
        // The delivery save kept the active mode and Water, and Bread stays unticked there.
        assertEquals("true true false", state(again, radioButtonActive) + " " + tick(again, "Water", null) + " " + tick(again, "Bread", null));
    }

    @Test
    public void job39KitchenMonitorRouting() throws Exception {
        int cat = category("Kitchen");
        item("Soup", cat);
        item("Salad", cat);
        KitchenMonitorActivity k = open(KitchenMonitorActivity.class);
        loaded(k);
        assertEquals("true", state(k, checkBoxShowAll));
        select(k, spinnerTakeAway, 3);
        select(k, spinnerTables, 5);
        click(k, checkBoxShowAll);
        tick(k, "Soup", true);
        save(k);
        KitchenMonitorActivity again = open(KitchenMonitorActivity.class);
        loaded(again);
        assertEquals("3 5 1 false true false", state(again, spinnerTakeAway, spinnerTables, spinnerDelivery, checkBoxShowAll)
                + " " + tick(again, "Soup", null) + " " + tick(again, "Salad", null));
    }

    @Test
    public void job40UsersAddEditDelete() throws Exception {
        // Spinner4 picks the user type. Each selection resets the switches, so type 1 turns refund
        // off and cash open/close on, and type 2 turns inventory reports off.
        UsersAddEditActivity add = addFrom(open(UsersSettingActivity.class), UsersAddEditActivity.class);
        type(add, editTextName, "Sam", editTextEasyKey, "4321");
        select(add, spinner4, 1);
        assertEquals("false true", state(add, switchRefund, switchOpenCloseCash));
        select(add, spinner4, 2);
        assertEquals("kitchen employee", "false", state(add, switchInventoryReports));
        select(add, spinner4, 1);
        click(add, switchDiscount);
        // A 15 percent discount is stored and shown again as the fraction 0.15.
        type(add, editDiscountPrice, "15");
        save(add);
        UsersAddEditActivity lea = open(UsersAddEditActivity.class);
        type(lea, editTextName, "Lea");
        select(lea, spinner4, 3);
        type(lea, editTextEasyKey, "4321");
        click(lea, buttonSave);
        // A second user with the same easy key has the field cleared and a dialog shown, and the
        // screen stays open.
        Host.waitFor("key refused", () -> state(lea, editTextEasyKey).isEmpty());
        assertEquals("Can't Use this Easy Access key", message());
        type(lea, editTextEasyKey, "5678");
        save(lea);
        UsersAddEditActivity edit = edit(open(UsersSettingActivity.class), itemList, "Sam", UsersAddEditActivity.class);
        // The spinner shows the label of type 1, "Casher".
        assertEquals("Casher 4321 0.15 true false", state(edit, spinner4, editTextEasyKey, editDiscountPrice, switchDiscount, switchRefund));
        type(edit, editTextName, "Samir");
        // a percentage typed one digit at a time
        type(edit, editDiscountPrice, "2");
        ((EditText) edit.findViewById(editDiscountPrice)).append("5");
        save(edit);
        assertEquals("0.25", state(edit(open(UsersSettingActivity.class), itemList, "Samir", UsersAddEditActivity.class), editDiscountPrice));
        UsersSettingActivity list = open(UsersSettingActivity.class);
        // The admin row refuses deletion with a dialog message, without a confirmation step.
        row(list, itemList, "Admin").findViewById(ButtonDelete).performClick();
        assertEquals("You can't delete admin User", message());
        // Here the confirming button is the positive one.
        delete(list, itemList, "Lea", BUTTON_POSITIVE);
        // Sam is now listed as Samir, Lea is gone, and Admin remains.
        listed(open(UsersSettingActivity.class), itemList, "-Lea", "-Sam", "Admin", "Samir");
    }

    @Test
    public void job41VoidReasonsAddEditDelete() throws Exception {
        ReasonAddEditActivity add = addFrom(open(ReasonSettingsActivity.class), ReasonAddEditActivity.class);
        type(add, editTextReason, "   ");
        refused(add, "Please fill the reason message field");
        type(add, editTextReason, "Changed mind");
        save(add);
        add = open(ReasonAddEditActivity.class);
        type(add, editTextReason, "Wrong order");
        save(add);
        ReasonAddEditActivity edit = edit(open(ReasonSettingsActivity.class), List, "Wrong order", ReasonAddEditActivity.class);
        assertEquals("Wrong order", state(edit, editTextReason));
        type(edit, editTextReason, "Wrong order taken");
        save(edit);
        delete(open(ReasonSettingsActivity.class), List, "Changed mind", BUTTON_POSITIVE);
        assertEquals(Arrays.asList("Wrong order taken"), names(open(ReasonSettingsActivity.class), List));
    }

    @Test
    public void job42StoreSettingsSavedAndShownAgain() throws Exception {
        StoreSettingsActivity st = open(StoreSettingsActivity.class);
        // An empty name means the screen has not yet loaded the stored settings.
        Host.waitFor("settings", () -> !state(st, editTextName).isEmpty());
        type(st, editTextName, "Abc");
        // Three characters are one below the name's minimum length of four.
        refused(st, "You have entered less than 4 characters for storeName");
        type(st, editTextName, "Corner Cafe");
        select(st, spinnerTime, indexOf(st.findViewById(spinnerTime), "Europe/Berlin"));
        type(st, editCurrency, "EUR");
        ((CountryCodePicker) st.findViewById(spinnerPhone)).setCountryForPhoneCode(49);
        select(st, spinnerTable, 12);
        click(st, switchAddedServices, switchTax, radioButton4, switchPending);
        int[] fields = {editTextServicePrice, editTextTaxPrice, editTextMinimumPrice, editTextPendingAlaret,
                editTextBtn1, editTextBtn2, editTextBtn3, editTextBtn4, editTextBtn5, editTextBtn6};
        for (int i = 0; i < fields.length; i++) {
            // Fields get 5, 10, …, 50 in order; for example, i = 3 gives 5 × 4 = 20 for the
            // pending-alert field.
            type(st, fields[i], String.valueOf(5 * (i + 1)));
        }
        save(st);
        StoreSettingsActivity again = open(StoreSettingsActivity.class);
        Host.waitFor("settings", () -> !state(again, editTextName).isEmpty());
        assertEquals("Corner Cafe Europe/Berlin EUR 49 12 true", state(again, editTextName, spinnerTime, editCurrency) + " "
                + ((CountryCodePicker) again.findViewById(spinnerPhone)).getSelectedCountryCode() + " " + state(again, spinnerTable, radioButton4));
        // All fields come back as decimals except the pending-alert field, which comes back as the
        // whole number 20.
        assertEquals("5.0 10.0 15.0 20 25.0 30.0 35.0 40.0 45.0 50.0", state(again, fields));
    }

    @Test
    public void job43PrintersPaperDesignAndCashierStartUp() throws Exception {
        File out = new File(dir, "printer-output");
        System.setProperty("pos.printer.dir", out.getPath());
        Intent settings = new Intent(RuntimeEnvironment.getApplication(), PrinterSettingsActivity.class).putExtra("Type", 50);
        PrinterSettingsActivity p = open(PrinterSettingsActivity.class, settings);
        click(p, PaperDesign);
        PaperDesignActivity design = follow(p, PaperDesignActivity.class);
        loaded(design);
        type(design, editTextH1, "Welcome to Corner", editTextF1, "Thank you");
        click(design, showH1, showF1, showLogo);
        // The design screen's own select button opens the image picker.
        pickImage(design, buttonSelect);
        save(design);
        // PrinterDesign/getAll is called with a null body, so it is a GET and returns a single
        // object rather than an array.
        assertTrue(api("PrinterDesign/getAll", null).getAsJsonObject().get("logo").getAsString().length() > 10);
        // the next start-up downloads to the cashier's data what all the settings screens saved
        MainActivity main = follow(open(LoginActivity.class), MainActivity.class);
        Host.waitFor("start-up download", () -> main.getFragmentManager().findFragmentByTag("Administrator Access") != null);
        Gson gson = new Gson();
        String[] tables = {"Items", "Categories", "NotesAndExtra", "UsersPermission", "VoidReasonAutoMessage"};
        Object[] cashier = {Config.getItemList(), Config.getCategoryList(), Config.getNoteAndExtraList(), Config.getUsersPermissionList(),
                Config.getVoidReasonAutoMessage()};
        for (int i = 0; i < tables.length; i++) {
            // Each table's names are compared after sorting, so order makes no difference; the
            // table name is the failure message.
            assertEquals(tables[i], names(api(tables[i] + "/getAll", "{}", "/WithImage/false")), names(gson.toJsonTree(cashier[i])));
        }
        String path = "/ShopId/" + shopId + "/DeviceId/" + DEVICE;
        // Monitor settings and default items are compared by their sorted itemId values only.
        assertEquals(itemIds(http("Apps/API/MonitorItemsSettings/getAll" + path, "{}", token)), itemIds(gson.toJson(Config.getMonitorSettingList())));
        assertEquals(itemIds(http("Apps/API/DefaultItems/getAll" + path + "/AdapterType/0/UserType/1/QRKey/k", "[]", token)),
                itemIds(gson.toJson(Config.getSettingDefaultItem())));
        JsonObject st = api("Settings/getAll", "{}").getAsJsonObject();
        assertEquals(st.get("totalTablesAvailable") + " " + st.get("priceButton6") + " " + st.get("tableDefaultItem") + " Welcome to Corner",
                Config.getTotalTablesAvailable() + " " + Config.getPriceButton6() + " " + Config.isTableDefaultItem() + " "
                        + Config.getPrinterDesignSetting().getTextH1());
        // printer #1: a receipt printer on the network; the test print saves it and prints a sample with the paper design
        PrinterSettingsActivity p1 = open(PrinterSettingsActivity.class, settings);
        click(p1, switchActive);
        select(p1, spinnerModel, indexOf(p1.findViewById(spinnerModel), "TM-T88 Series"));
        select(p1, spinnerPaperWidth, 1);
        select(p1, spinnerLang, 4);
        type(p1, editTextIP, "127.0.0.1");
        // The test print asks for confirmation, saves the printer, and writes the TCP output file.
        // The wait also needs the save button enabled again.
        click(p1, buttonPrintTest);
        answer(BUTTON_POSITIVE);
        Host.waitFor("test print", () -> new File(out, "TCP_127.0.0.1.txt").exists() && p1.findViewById(buttonSave).isEnabled());
        String html = new String(Files.readAllBytes(new File(out, "receipts.html").toPath()));
        // The sample receipt holds a fixed item plus the header and footer set in the paper
        // design.
        assertTrue(html, html.contains("CheeseBurger") && html.contains("Welcome to Corner") && html.contains("Thank you"));
        // printer #5: a kitchen printer for some services on a paired Bluetooth device; USB finds no device
        select(p1, spinnerPrinterName, 4);
        answer(BUTTON_NEGATIVE);
        click(p1, switchActive, radioButtonKitchenPrinter, checkBoxTables, radioButtonUSB, buttonBlutoothSEARCH);
        // With USB chosen, search only shows this toast, because no USB device is present.
        assertEquals("There are no devices discovered through the usb", ShadowToast.getTextOfLatestToast());
        // The permission and a bonded device must be in place before the Bluetooth search lists
        // anything.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice bt = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(bt).setName("Kitchen BT");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(bt));
        click(p1, radioButtonBluetooth, buttonBlutoothSEARCH);
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(recyclerViewFeature);
        // The dialog's first row is built and bound by hand, and its check box is clicked as a tap
        // on that row would be.
        RecyclerView.ViewHolder device = devices.getAdapter().createViewHolder(devices, 0);
        devices.getAdapter().bindViewHolder(device, 0);
        device.itemView.findViewById(checkBox2).performClick();
        assertEquals("00:11:22:33:44:55 Kitchen BT", state(p1, textViewBluetoothName, textViewBuletoothDeviceName));
        click(p1, buttonSave);
        assertTrue(p1.isFinishing());
        // the next start reads the printers back
        open(LoginActivity.class);
        List<PrinterObj> printers = Config.getPrinterObjList();
        PrinterObj kitchen = printers.get(1);
        // Two printers are saved. The second has id 4, kind 1, interface type 2, the MAC as its
        // interface name, tables off, and online on.
        assertEquals("2 4 1 2 00:11:22:33:44:55 false true", printers.size() + " " + kitchen.getId() + " " + kitchen.getReceiptPrinterOrKitchenPrinter()
                + " " + kitchen.getInterfaceType() + " " + kitchen.getInterfaceName() + " " + kitchen.getViewTables() + " " + kitchen.getViewOnline());
        // A fresh settings screen shows printer #1 with the chosen model, the labels at positions
        // 1 and 4 ("60mm", "KOREAN"), and the IP.
        assertEquals("true TM-T88 Series 60mm KOREAN 127.0.0.1 true", state(open(PrinterSettingsActivity.class, settings), switchActive,
                spinnerModel, spinnerPaperWidth, spinnerLang, editTextIP, radioButtonReceiptPrinter));
    }

    // ---- helpers

    /** The session a sign-in and shop choice leave in the "Setting" preferences, read by the launcher as at every start. */
    static LoginActivity session(int systemType) {
        // commit() writes synchronously, so the launcher created next reads these values in its
        // own start-up.
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE).edit()
                .putString("token", token).putString("accountEmail", "office@shop.example").putInt("accountId", accountId)
                .putInt("SystemType", systemType).putInt("shopId", shopId).putString("masterDeviceMacAddress", DEVICE)
                .putString("LocalServerIP", "127.0.0.1").commit();
        return open(LoginActivity.class);
    }

    static JsonElement api(String what, String body) throws Exception {
        // No suffix; most list and save calls need nothing after the QR key.
        return api(what, body, "");
    }

    /** A request to Apps/API/{what}/ShopId/../DeviceId/../UserType/1/QRKey/.. as the app sends it. */
    static JsonElement api(String what, String body, String suffix) throws Exception {
        // The QR key is read from Config when called, so it is whatever the app last stored.
        return JsonParser.parseString(http("Apps/API/" + what + "/ShopId/" + shopId + "/DeviceId/" + DEVICE + "/UserType/1/QRKey/"
                + Config.getQRKey() + suffix, body, token));
    }

    static int category(String name) throws Exception {
        // Colour 3 is an arbitrary value here; the new id is returned so items can be filed under
        // this category.
        return api("Categories/addEdit", "{\"name\":\"" + name + "\",\"color\":3}").getAsJsonObject().get("id").getAsInt();
    }

    static int item(String name, int category) throws Exception {
        // A minimal item with only a take-away price; the id is returned for use in assertions.
        return api("Items/addEdit", "{\"name\":\"" + name + "\",\"priceTakeAway\":1,\"categoryId\":" + category + ",\"color\":5,\"printers\":\"0\"}")
                .getAsJsonObject().get("id").getAsInt();
    }

    static List<String> names(JsonElement all) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : all.getAsJsonArray()) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : null;
            // Plain values are kept as they are, and objects give name, else userName, else msg.
            // For example, a user row gives its userName.
            out.add((o == null ? e : o.has("name") ? o.get("name") : o.has("userName") ? o.get("userName") : o.get("msg")).getAsString());
        }
        // Natural string order, so two lists match whatever order the server or the app produced.
        out.sort(null);
        return out;
    }

    static List<String> itemIds(String json) {
        List<String> out = new ArrayList<>();
        // Matches "itemId": directly followed by digits, which fits both the server's JSON and
        // Gson's compact output.
        Matcher m = Pattern.compile("\"itemId\":(\\d+)").matcher(json);
        while (m.find()) {
            out.add(m.group(1));
        }
        // String order, where "10" sorts before "9", is applied to both sides, so the comparison
        // stays consistent.
        out.sort(null);
        return out;
    }

    static JsonObject find(JsonElement all, String name) {
        for (JsonElement e : all.getAsJsonArray()) {
            // Returns the first element with this exact name; every element must be an object with
            // a "name".
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name + " not in " + all);
    }

    static int indexOf(Spinner s, String name) {
        for (int i = 0; i < s.getCount(); i++) {
            // equals() against the adapter's items only matches when they are Strings.
            if (name.equals(s.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError(name);
    }

    static String state(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            View v = a.findViewById(id);
            // CompoundButton is tested first because switches, check boxes, and radio buttons are
            // also TextViews. For example, ids (spinner, edit text, check box) give "Cold 3.0
            // true".
            b.append(b.length() > 0 ? " " : "").append(v instanceof CompoundButton ? ((CompoundButton) v).isChecked()
                    : v instanceof TextView ? ((TextView) v).getText() : ((Spinner) v).getSelectedItem());
        }
        return b.toString();
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    static void loaded(Activity a) {
        // Each edit screen keeps save disabled until its data has arrived, so an enabled button
        // means the screen has loaded.
        Host.waitFor("loaded", () -> a.findViewById(buttonSave).isEnabled());
    }

    static void click(Activity a, int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            // Idling after each click lets dialogs, listeners, and posted work run before the next
            // click.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void type(Activity a, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // Idling delivers the selection callback, which is where screens load data or show
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void save(Activity a) {
        click(a, buttonSave);
        // A screen finishes itself after a successful save.
        Host.waitFor("saved", a::isFinishing);
    }

    /** Save refused by the screen's own check, with its message. */
    static void refused(Activity a, String message) {
        click(a, buttonSave);
        assertEquals(message, message());
    }

    static String message() {
        // Reads the standard message view of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pickColour(int position) {
        ViewGroup scroll = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom);
        ((ViewGroup) ((ViewGroup) scroll.getChildAt(0)).getChildAt(0)).getChildAt(position).performClick();
    }

    static void pickImage(Activity a) throws Exception {
        // Selecting image mode first makes the colour button open the image picker.
        click(a, radioButtonImage);
        pickImage(a, buttonColor);
    }

    static void pickImage(Activity a, int button) throws Exception {
        click(a, button);
        // The picker must be an ACTION_GET_CONTENT request started for a result.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File png = new File(dir, "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4 × 4 PNG written to the temp directory is returned as the chosen file's URI.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() takes the activity through create, start, and resume, so the views are live once
        // this returns.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static <T extends Activity> T follow(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Started intents without a component are skipped until the explicit screen intent is
        // reached.
        while (i.getComponent() == null) {
            i = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(c.getName(), i.getComponent().getClassName());
        // The screen is opened with the caught intent itself, so any extras reach it.
        return open(c, i);
    }

    static <T extends Activity> T addFrom(Activity list, Class<T> c) {
        click(list, fb_addnew);
        return follow(list, c);
    }

    static ListView list(Activity a, int id) {
        // Waits until the list is visible and has an adapter, meaning its data has loaded.
        Host.waitFor("list", () -> shown(a, id) && ((ListView) a.findViewById(id)).getAdapter() != null);
        return a.findViewById(id);
    }

    static List<String> names(Activity a, int id) {
        ListView l = list(a, id);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // Each row is built fresh through getView, and the label is read from textDec in
            // adapter order.
            out.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(textDec)).getText().toString());
        }
        return out;
    }

    /** The names a list shows ("-name": not shown). */
    static void listed(Activity a, int id, String... names) {
        List<String> shown = names(a, id);
        for (String n : names) {
            // A plain name must be present and a "-" name must be absent, since the two booleans
            // must differ. For example, "-Cake" passes only when Cake is not shown.
            assertTrue(n + " " + shown, shown.contains(n.replace("-", "")) != n.startsWith("-"));
        }
    }

    static <T extends Activity> T edit(Activity list, int id, String name, Class<T> c) {
        row(list, id, name).findViewById(ButtonEdit).performClick();
        return follow(list, c);
    }

    static View row(Activity a, int id, String name) {
        ListView l = list(a, id);
        // The row is the fresh view at the index of the name in the list's labels, so its buttons
        // run the adapter's own listeners.
        return l.getAdapter().getView(names(a, id).indexOf(name), null, l);
    }

    /** The row's check box of a named item (itemList); null only reads it. */
    static boolean tick(Activity a, String name, Boolean on) {
        CompoundButton box = row(a, itemList, name).findViewById(checkBox);
        if (on != null) {
            // Sets the row's check box directly, without a click.
            box.setChecked(on);
        }
        return box.isChecked();
    }

    /** The row's delete button, the dialog's yes (its negative button in most screens), and the list reopening itself. */
    static void delete(Activity a, int id, String name, int yes) {
        row(a, id, name).findViewById(ButtonDelete).performClick();
        answer(yes);
        Host.waitFor("reload after delete", a::isFinishing);
    }

    static String http(String path, String body, String bearer) throws Exception {
        // Every request goes to the local backend with a bearer header; before sign-in it carries
        // "Bearer null".
        HttpRequest.Builder r = HttpRequest.newBuilder(URI.create("http://127.0.0.1:8185/" + path)).header("Authorization", "Bearer " + bearer)
                .header("Content-Type", "application/json;charset=UTF-8");
        // A null body sends a GET (the builder's default), and any other body is sent as a JSON
        // POST.
        HttpResponse<String> a = HttpClient.newHttpClient().send(body == null ? r.build() : r.POST(BodyPublishers.ofString(body)).build(),
                BodyHandlers.ofString());
        // Any status other than 200 fails the test, with the path as the message.
        assertEquals(path, 200, a.statusCode());
        return a.body();
    }

    static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }
}
