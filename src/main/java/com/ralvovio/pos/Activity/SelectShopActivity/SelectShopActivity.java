/*
 * Lets a signed-in user pick an existing shop or create a new one, then binds the chosen shop to
 * this device before opening the main screen. ViewListShopNameSpineer fetches the shops into
 * shopList and fills the shop spinner. onViewClicked maps the spinner selection back to a Shop in
 * that same list, checks its licence and hands it to Next. Next compares the shop's stored device
 * address with getDviceID; it either saves the shop to the "Setting" preferences and Config, or
 * asks to take the shop over through ApiControllerSet.EditShop. The static accounts value is
 * shared through its getter and setter and sent as JSON to InvoicesActivity.
 */
package com.ralvovio.pos.Activity.SelectShopActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.Shop.CreateNewShopResponse;
import com.ralvovio.pos.JsonObject.Shop.Shop;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class SelectShopActivity extends AppCompatActivity {

    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.spinnerSelectShop)
    Spinner spinnerSelectShop;
    @BindView(R.id.buttonNext)
    Button buttonNext;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.editTextShopName)
    EditText editTextShopName;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.spinner2TimeZone)
    Spinner spinner2TimeZone;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.buttonCreat)
    Button buttonCreat;
    @BindView(R.id.buttonlogout)
    Button buttonlogout;
    @BindView(R.id.linearLayout4)
    ConstraintLayout linearLayout4;
    @BindView(R.id.ViewLoding)
    ConstraintLayout ViewLoding;
    @BindView(R.id.ViewElement)
    ConstraintLayout ViewElement;
    /**
     * A free-text field: shop creation only checks that it is not empty and sends its text as the
     * shop's currency.
     */
    @BindView(R.id.spinner2Currency)
    EditText spinner2Currency;
    /**
     * Static, so the account outlives any single instance of this screen and other classes can
     * read it through getAccounts; it is replaced by the account returned after a shop is created
     * here.
     */
    private static Accounts accounts;
    /**
     * Kept in the same order as the spinner entries; buttonNext turns the selected name back into
     * a Shop by scanning this list, so it must be refreshed together with the adapter.
     */
    private List<Shop> shopList;


    public SelectShopActivity() {
    }

    public static Accounts getAccounts() {
        return accounts;
    }

    public static void setAccounts(Accounts accounts) {
        SelectShopActivity.accounts = accounts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_selectshop);
        ButterKnife.bind(this);
        viewSpinerTimeZone();
        ViewListShopNameSpineer();
    }

    /**
     * Fetches the shop list and fills the spinner. It does nothing when getDviceID returns null,
     * as it does below API level Q while the phone-state permission is missing.
     */
    public void ViewListShopNameSpineer() {
        String deviceId = null;
        deviceId = getDviceID();
        if (deviceId != null) {
            ViewLoding.setVisibility(View.VISIBLE);
            ViewElement.setVisibility(View.GONE);
            ResponseObject model = ApiControllerSet.getListShop();
            // The cast runs before the status is checked; the 200 branch swaps a null list for an
            // empty one, so the loops below and buttonNext always have a list to iterate.
            shopList = (List<Shop>) model.getObject();
            // Code 0 is handled as a network failure: the user is told and the screen closes. A
            // 401 hands control to Config.Logout, and any other non-200 code also closes the
            // screen.
            if (model.getHttpCode() == 0) {
                Toast.makeText(SelectShopActivity.this, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                finish();
            } else if (model.getHttpCode() == 401) {
                Config.Logout(SelectShopActivity.this);
            } else if (model.getHttpCode() == 200) {
                if (shopList == null) {
                    shopList = new ArrayList<>();
                }
                if (shopList != null) {
                    ViewLoding.setVisibility(View.GONE);
                    ViewElement.setVisibility(View.VISIBLE);
                }
                // Names are trimmed and upper-cased, the same normalisation buttonNext applies
                // when matching the selection back to a Shop.
                List<String> list = new ArrayList<String>();
                for (Shop obj : shopList) {
                    list.add(obj.getName().trim().toUpperCase());
                }
                // Preselect the shop bound to this device, or the one just created
                int x = 0;
                // buttonCreat stays visible until a shop is created here, so the match is on the
                // device address; once it is hidden, the typed shop name is matched instead. x
                // counts the entries before the first match: with three shops and a match at the
                // second, x is 1.
                if (buttonCreat.getVisibility() == View.VISIBLE) {
                    for (Shop obj : shopList) {
                        if (obj.getMasterDeviceMacAddress() != null) {
                            if (obj.getMasterDeviceMacAddress().trim().equals(deviceId)) {
                                break;
                            } else {
                                x++;
                            }
                        } else {
                            x++;
                        }
                    }
                } else {
                    x = 0;
                    for (Shop obj : shopList) {
                        if (obj.getName() != null) {
                            if (obj.getName().trim().toUpperCase().equals(editTextShopName.getText().toString().trim().toUpperCase())) {
                                break;
                            } else {
                                x++;
                            }
                        } else {
                            x++;
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        R.layout.spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerSelectShop.setAdapter(adapter);
                // With no match the loop leaves x equal to the list size, for example 3 with three
                // shops. That index is out of range, so the spinner keeps its default selection.
                if (x != adapter.getCount()) {
                    spinnerSelectShop.setSelection(x);
                }
            } else {
                Toast.makeText(SelectShopActivity.this, "\"Network failure  Error code =" + model.getHttpCode(), Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate, and it reloads the list whenever the user comes
        // back, for example from InvoicesActivity or from the app settings page.
        ViewListShopNameSpineer();
        super.onResume();
    }

    private SimpleDateFormat sdf;
    private ArrayAdapter<String> idAdapter;

    /**
     * Fills the time-zone spinner with every ID from TimeZone.getAvailableIDs and preselects the
     * device default by a linear search. If the default ID is not in the array, the first entry
     * stays selected. The selected ID becomes the new shop's time zone in buttonCreat.
     */
    private void viewSpinerTimeZone() {
        String current = TimeZone.getDefault().getID();
        String[] ids = TimeZone.getAvailableIDs();
        sdf = new SimpleDateFormat("EEEE, dd MMMM yyyy HH:mm:ss", Locale.ENGLISH);
        idAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, ids);
        idAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2TimeZone.setAdapter(idAdapter);
        int x = 0;
        for (String ci : ids) {
            if (ci.trim().equals(current.trim())) {
                spinner2TimeZone.setSelection(x);
                break;
            } else {
                x++;
            }
        }
    }

    @OnClick({R.id.buttonNext, R.id.buttonCreat, R.id.buttonlogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonNext:
                // A null selection means the spinner is empty, so the account has no shop yet.
                if (spinnerSelectShop.getSelectedItem() != null) {
                    Shop shopSelected = null;
                    // Matches on the trimmed, upper-cased name; if two shops share a name, the
                    // first one in shopList wins.
                    for (Shop obj : shopList) {
                        if (spinnerSelectShop.getSelectedItem().toString().toUpperCase().trim().equals(obj.getName().trim().toUpperCase())) {
                            shopSelected = obj;
                            break;
                        }
                    }
                    // For an expired licence, "Yes" (set as the negative button) opens
                    // InvoicesActivity with the account JSON and this shop's ID. "No" still
                    // continues to Next with the expired shop.
                    if (checkIsShopLicenceExpird(shopSelected.getLicenceExpired())) {
                        // shopSelected is reassigned above, so it cannot be captured by the
                        // anonymous listeners; these final copies can.
                        Shop finalShopSelected = shopSelected;
                        SelectShopActivity activity = SelectShopActivity.this;
                        new AlertDialog.Builder(SelectShopActivity.this)
                                .setTitle("license expired".toUpperCase())
                                .setMessage("The validity of the license for this shop has expired \n".toUpperCase()
                                        + "Do you want to renew the license now?".toUpperCase())
                                .setNegativeButton("Yes".toUpperCase(), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        Gson gson1 = new Gson();
                                        Intent intent1 = new Intent(activity, InvoicesActivity.class);
                                        intent1.putExtra("Account", gson1.toJson(accounts));
                                        intent1.putExtra("Type", 2);
                                        intent1.putExtra("ShopId", finalShopSelected.getId());
                                        intent1.putExtra("CallBy", 2);
                                        activity.startActivity(intent1);
                                    }
                                })
                                .setPositiveButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Next(finalShopSelected);
                                    }
                                }).setIcon(R.mipmap.warningicon2)
                                .show();
                    } else {
                        Next(shopSelected);
                    }
                } else {
                    Toast.makeText(SelectShopActivity.this, "Please first Create shop", Toast.LENGTH_LONG).show();

                }
                break;
            case R.id.buttonCreat:
                // The name needs at least two characters and the currency at least one. Each
                // failure puts an error on its own field, and nothing is sent.
                if (editTextShopName.getText().length() >= 2) {
                    if (spinner2Currency.getText().length() >= 1) {
                        String deviceId = getDviceID();
                        if (deviceId != null) {
                            ViewLoding.setVisibility(View.VISIBLE);
                            ViewElement.setVisibility(View.GONE);
                            // The shop is bound to this device from the start by storing the
                            // device ID as its master address.
                            Shop shop = new Shop();
                            shop.setName(editTextShopName.getText().toString());
                            shop.setTimeZoneId(spinner2TimeZone.getSelectedItem().toString());
                            shop.setMasterDeviceMacAddress(deviceId);
                            shop.setCurrency(spinner2Currency.getText().toString());
                            ResponseObject model = ApiControllerSet.createNewsShop(shop);
                            // The panels are restored as soon as the call returns, so every branch
                            // below starts with the form showing.
                            ViewLoding.setVisibility(View.GONE);
                            ViewElement.setVisibility(View.VISIBLE);
                            if (model.getHttpCode() == 0) {
                                Toast.makeText(SelectShopActivity.this, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                                ViewLoding.setVisibility(View.GONE);
                                ViewElement.setVisibility(View.VISIBLE);
                            } else if (model.getHttpCode() == 200) {
                                // On success the returned account replaces the static one, and the
                                // create controls are hidden and locked. Hiding buttonCreat is
                                // what makes the next list load preselect by the typed name. A
                                // free shop reloads the list at once; otherwise InvoicesActivity
                                // opens, and onResume reloads the list when the user returns.
                                CreateNewShopResponse createShopResponse = (CreateNewShopResponse) model.getObject();
                                Accounts accounts1 = createShopResponse.getAccounts();
                                setAccounts(accounts1);
                                Shop shop1 = createShopResponse.getShop();
                                Toast.makeText(SelectShopActivity.this, "Created shop Successfully", Toast.LENGTH_LONG).show();
                                buttonCreat.setVisibility(View.GONE);
                                editTextShopName.setEnabled(false);
                                spinner2Currency.setEnabled(false);
                                spinner2TimeZone.setEnabled(false);
                                if (shop1.getGetFree()) {
                                    ViewListShopNameSpineer();
                                } else {
                                    Gson gson1 = new Gson();
                                    Intent intent1 = new Intent(this, InvoicesActivity.class);
                                    intent1.putExtra("Account", gson1.toJson(accounts1));
                                    intent1.putExtra("Type", 2);
                                    intent1.putExtra("ShopId", shop1.getId());
                                    intent1.putExtra("CallBy", 2);
                                    startActivity(intent1);
                                }
                            } else if (model.getHttpCode() == 401) {
                                Config.Logout(SelectShopActivity.this);
                            } else if (model.getHttpCode() == 409) {
                                // A 409 with error number 0 marks the name field as taken. Other
                                // error numbers show the server message and then the code. With no
                                // error object, no message is shown at all.
                                if (model.getErrorObject() != null) {
                                    if (model.getErrorObject().getErrorNumber() == 0) {
                                        editTextShopName.setError("the shop name is already is exist");
                                        return;
                                    } else {
                                        Toast.makeText(SelectShopActivity.this, "\"Network failure  Error code =" + model.getHttpCode() + " msg= " + model.getErrorObject().getMessage(), Toast.LENGTH_LONG).show();
                                        Toast.makeText(SelectShopActivity.this, "\"Network failure  Error code =" + model.getHttpCode(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                ViewLoding.setVisibility(View.GONE);
                                ViewElement.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(SelectShopActivity.this, "\"Network failure  Error code =" + model.getHttpCode(), Toast.LENGTH_LONG).show();
                                ViewLoding.setVisibility(View.GONE);
                                ViewElement.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        spinner2Currency.setError("Wrong entry Currency");
                    }
                } else {
                    editTextShopName.setError("Wrong entry shop name");
                }
                break;
            case R.id.buttonlogout:
                new AlertDialog.Builder(SelectShopActivity.this)
                        .setTitle("Are you sure")
                        .setMessage("Are you sure you want log out")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the saved login keys from the "Setting" preferences.
                                // commit writes synchronously, which matters because
                                // System.exit(0) ends the process straight after; an asynchronous
                                // apply might not finish first.
                                SharedPreferences settings = SelectShopActivity.this.getApplication().getSharedPreferences("Setting", 0);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.remove("token");
                                editor.remove("accountEmail");
                                editor.remove("accountId");
                                editor.remove("SystemType");
                                editor.commit();
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
                break;
        }
    }

    /**
     * Returns the value used as a shop's master device address. From API level Q it is ANDROID_ID.
     * Below that, READ_PHONE_STATE is needed; without it a dialog offers the app's settings page,
     * and null is returned so callers skip their work.
     */
    public String getDviceID() {
        String androidps = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            androidps = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            final TelephonyManager tm = (TelephonyManager) getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission denied to read your Phone Status", Toast.LENGTH_SHORT).show();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Permission denied");
                builder.setMessage("Please Check Permissions Phone Status to continue\nwe are using this Permissions to get device id");
                builder.setPositiveButton("Go Apps Permissions ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                    }
                });
                builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Close restarts this activity with its original intent, which runs
                        // onCreate again and repeats the permission check.
                        Intent intent = getIntent();
                        finish();
                        startActivity(intent);
                    }
                });
                builder.show();
                return null;
            } else {
                final String tmDevice, tmSerial, android_Id;
                // Concatenating with "" turns a null result into the text "null", so hashCode is
                // never called on null.
                tmDevice = "" + tm.getDeviceId();
                tmSerial = "" + tm.getSimSerialNumber();
                android_Id = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                // Combine device id, SIM serial and android id into a stable UUID
                UUID deviceUuid = new UUID(android_Id.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                // The UUID comes from String hash codes, so the same three inputs give the same
                // text on every call. That lets it be compared with an address stored on the
                // server.
                androidps = deviceUuid.toString();
            }
        }
        return androidps;
    }

    /**
     * If the shop's master address equals this device's ID, the shop's ID, name, address and time
     * zone go to the "Setting" preferences and the Config statics. MainActivity then starts in a
     * cleared task, so Back cannot return here. Otherwise two confirmation dialogs lead to
     * reassigning the shop to this device.
     */
    public void Next(Shop finalShopselect) {
        // A missing address is replaced with the fixed text "9", so the trim calls below always
        // have a string to work on.
        if (finalShopselect.getMasterDeviceMacAddress() == null) {
            finalShopselect.setMasterDeviceMacAddress("9");
        }
        if (finalShopselect.getMasterDeviceMacAddress().trim().equals(getDviceID())) {
            SharedPreferences settings = this.getSharedPreferences("Setting", 0);
            SharedPreferences.Editor editor = settings.edit();
            editor.putInt("shopId", finalShopselect.getId());
            editor.putString("masterDeviceMacAddress", finalShopselect.getMasterDeviceMacAddress());
            editor.putString("CurrentTimeZoneId", finalShopselect.getTimeZoneId());
            editor.putString("shopName", finalShopselect.getName());
            Config.setShopName(finalShopselect.getName());
            Config.setShopId(finalShopselect.getId());
            Config.setMasterDeviceMacAddress(finalShopselect.getMasterDeviceMacAddress());
            Config.setCurrentTimeZoneId(finalShopselect.getTimeZoneId());
            editor.commit();
            Intent i = new Intent(this, MainActivity.class);
            // CLEAR_TASK with NEW_TASK removes this activity and everything under it from the back
            // stack.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        } else if (!finalShopselect.getMasterDeviceMacAddress().trim().equals(getDviceID())) {
            Shop finalShopselect1 = finalShopselect;
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("\u064bWarning Shop is sync with other device ");
            builder.setMessage(" this shop is sync with other device ,\nPlease make sure to logout old device correctly so that data is not lost");
            builder.setIcon(R.mipmap.warningicon2);

            // Held in a local so the nested listeners can still reach the activity after the first
            // dialog closes.
            SelectShopActivity activity = this;

            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((Activity) activity);
                    builder.setTitle("Shop is sync with other device ");
                    builder.setMessage("Are you sure  logout old device correctly");
                    builder.setIcon(R.mipmap.warningicon2);
                    builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Take over the shop by binding it to this device
                            finalShopselect1.setMasterDeviceMacAddress(getDviceID());
                            // The shop object was changed in place above, and it is the same
                            // instance stored in shopList. If this call fails, that entry keeps
                            // this device's ID until the list is reloaded.
                            ResponseObject model = ApiControllerSet.EditShop(finalShopselect1);
                            // On 200, the same preference and Config values as the direct path are
                            // written, and then MainActivity starts in a cleared task.
                            if (model.getHttpCode() == 200) {
                                SharedPreferences settings = ((Activity) activity).getSharedPreferences("Setting", 0);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putInt("shopId", finalShopselect1.getId());
                                editor.putString("masterDeviceMacAddress", finalShopselect1.getMasterDeviceMacAddress());
                                editor.putString("CurrentTimeZoneId", finalShopselect1.getTimeZoneId());
                                editor.putString("shopName", finalShopselect1.getName());
                                editor.commit();
                                Config.setShopName(finalShopselect1.getName());
                                Config.setShopId(finalShopselect1.getId());
                                Config.setMasterDeviceMacAddress(finalShopselect1.getMasterDeviceMacAddress());
                                Config.setCurrentTimeZoneId(finalShopselect1.getTimeZoneId());
                                Intent i = new Intent((Activity) activity, MainActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                ((Activity) activity).startActivity(i);
                            } else if (model.getHttpCode() == 401) {
                                Config.Logout((Activity) activity);
                            } else if (model.getHttpCode() == 409) {
                                if (model.getErrorObject() != null) {
                                    if (model.getErrorObject().getErrorNumber() == 0) {
                                        Toast.makeText((Activity) activity, "Can't use this shop please try again later", Toast.LENGTH_LONG).show();
                                    } else {
                                        Toast.makeText((Activity) activity, "\"Network failure  Error code =" + model.getHttpCode() + " msg = " + model.getErrorObject().getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                                // For a 409, this generic code toast is shown as well, after any
                                // more specific message above.
                                Toast.makeText((Activity) activity, "\"Network failure  Error code =" + model.getHttpCode(), Toast.LENGTH_LONG).show();
                            } else if (model.getHttpCode() == 0) {
                                Toast.makeText((Activity) activity, "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText((Activity) activity, "\"Network failure  Error code =" + model.getHttpCode(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    // Close only dismisses the second dialog; the shop stays unchanged.
                    builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.show();
                }
            };
            builder.setPositiveButton("Next", dialogClickListener);
            builder.setNegativeButton("Close", null);
            builder.show();
        }
    }

    // True when the licence expiry date equals or is before the current date
    private boolean checkIsShopLicenceExpird(String licenceExpired) {
        // Both raw strings are logged before parsing, which helps when the two formats below do
        // not match the data.
        Log.e("date cuu =", Config.getCurrentDateAndTime(true));
        Log.e("date 2 =", licenceExpired);
        try {
            // Each value is parsed in the English locale with its own pattern. The current time
            // uses year, abbreviated month name, day and time; the expiry uses a numeric date, a
            // literal 'T' and milliseconds.
            Date currentDate = new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH)
                    .parse(Config.getCurrentDateAndTime(true));
            Date expiredDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).parse(licenceExpired);
            // Date.equals compares millisecond values, so an exact match counts as expired; after
            // covers every later current time.
            if (expiredDate.equals(currentDate)) {
                return true;
            }
            return currentDate.after(expiredDate);
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure counts as not expired, so buttonNext goes straight to Next without
            // the renewal dialog.
            return false;
        }
    }


}
