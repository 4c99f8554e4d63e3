/*
 * Shows the back-office settings screen: each button opens a settings activity, and the screen
 * shows the settings or an expired-licence panel depending on the shop's licence. On every resume
 * in system type 4, getShopList loads the shops into spinner5, writes the chosen shop's id to
 * Config and then calls getShopLicense. In any other system type the spinner gets an empty adapter
 * and the licence check runs at once. getShopLicense reads the shop id back from Config and shows
 * either ScrollView1 or layoutExpired. The static selectedShop keeps the spinner choice while the
 * view is rebuilt.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentSettings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.CategorySetting.CategorySettingActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ItemSetting.ItemSettingActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.KitchenmonitorSetting.KitchenMonitorActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.MandatoryItems.MandatoryItemsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.NoteAndExtraSettings.NoteAndExtraActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.PrinterSetiings.PrinterSettingsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.ReasonSettings.ReasonSettingsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.StoreSettings.StoreSettingsActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Activity.UsersSetting.UsersSettingActivity;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.JsonObject.Shop.Shop;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Settings extends Fragment {
    View view;
    @BindView(R.id.buttonItem)
    Button buttonItem;
    @BindView(R.id.buttonCategories)
    Button buttonCategories;
    @BindView(R.id.buttonNoteAndExtra)
    Button buttonNoteAndExtra;
    @BindView(R.id.buttonMandatoryitems)
    Button buttonMandatoryitems;
    @BindView(R.id.buttonKitchenMonitor)
    Button buttonKitchenMonitor;
    @BindView(R.id.buttonUsers)
    Button buttonUsers;
    @BindView(R.id.buttonReason)
    Button buttonReason;
    @BindView(R.id.buttonShopSettings)
    Button buttonShopSettings;
    @BindView(R.id.spinner5)
    Spinner spinner5;
    /**
     * Set only when a shop-list request succeeds with at least one shop, so it stays null in other
     * system types. Its order matches the spinner's adapter, so a spinner position indexes
     * straight into it.
     */
    private List<Shop> shopList;
    @BindView(R.id.progressBar14)
    ProgressBar progressBar14;
    @BindView(R.id.linearLayout9)
    ConstraintLayout linearLayout9;
    @BindView(R.id.layoutExpired)
    ConstraintLayout layoutExpired;
    @BindView(R.id.ScrollView1)
    NestedScrollView ScrollView1;
    /**
     * The selection listener skips the licence check while this is true. It is set back to false
     * before onCreateView returns.
     */
    private boolean firstRun = true;
    /**
     * Static, so the chosen spinner index outlives the fragment's view and is reapplied on the
     * next shop-list load. -1 means no shop has been chosen yet.
     */
    static int selectedShop = -1;
    /**
     * Static and set only through setMainBackOfficeActivity. The shop-list error paths call it to
     * switch tabs, so it must be set before those responses arrive.
     */
    private static MainBackOfficeActivity mainBackOfficeActivity;
    @BindView(R.id.buttonRENEW)
    Button buttonRENEW;
    @BindView(R.id.buttonPrinterSetting)
    Button buttonPrinterSetting;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.backoffice_settings_fragment, container, false);
        firstRun = true;
        // Binding must come before the listener is attached, because spinner5 is null until
        // ButterKnife fills the fields.
        ButterKnife.bind(this, view);
        Fragment_Settings fragment_settings = this;
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only system type 4 fills shopList. In other types the adapter is empty, so the
                // listener has no entry to map.
                if (Config.getCurrentSystemType() == 4) {
                    // The Config shop id is written before the licence task starts, because that
                    // task reads Config.getShopId() when it runs in the background.
                    Config.setShopId(shopList.get(position).getId());
                    selectedShop = position;
                    if (!firstRun)
                        getShopLicense(fragment_settings);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        firstRun = false;
        return view;

    }

    /**
     * One handler for most buttons; the mandatory-items button has its own no-argument overload
     * below. Each case starts its activity from the clicked view's context.
     */
    @OnClick({R.id.buttonItem, R.id.buttonCategories, R.id.buttonNoteAndExtra,
            R.id.buttonKitchenMonitor, R.id.buttonUsers, R.id.buttonReason, R.id.buttonShopSettings, R.id.buttonRENEW,R.id.buttonPrinterSetting})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.buttonItem:
                intent = new Intent(view.getContext(), ItemSettingActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonCategories:
                intent = new Intent(view.getContext(), CategorySettingActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonNoteAndExtra:
                intent = new Intent(view.getContext(), NoteAndExtraActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonKitchenMonitor:
                intent = new Intent(view.getContext(), KitchenMonitorActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonUsers:
                intent = new Intent(view.getContext(), UsersSettingActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonReason:
                intent = new Intent(view.getContext(), ReasonSettingsActivity.class);
                view.getContext().startActivity(intent);
                break;
            case R.id.buttonRENEW:
            case R.id.buttonShopSettings:
                // RENEW and shop settings share one case and one startActivity call. Only RENEW
                // sends the extras, which carry the current Config shop id at the time of the
                // click.
                if (view.getId() == R.id.buttonRENEW) {
                    intent = new Intent(view.getContext(), InvoicesActivity.class);
                    intent.putExtra("Type", 2);
                    intent.putExtra("ShopId", Config.getShopId());
                    intent.putExtra("CallBy", 3);
                } else
                    intent = new Intent(view.getContext(), StoreSettingsActivity.class);
                view.getContext().startActivity(intent);
                break;
            // The printer activity gets Type 50. After startActivity, control continues into
            // default, which only breaks.
            case R.id.buttonPrinterSetting:
                intent = new Intent(view.getContext(), PrinterSettingsActivity.class);
                intent.putExtra("Type", 50);
                view.getContext().startActivity(intent);

            default:
                break;
        }
    }

    /**
     * Swaps the button panel for the spinner. The caller sets ScrollView1 and layoutExpired
     * itself.
     */
    public void showProgressBar() {
        linearLayout9.setVisibility(View.GONE);
        progressBar14.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar() {
        linearLayout9.setVisibility(View.VISIBLE);
        progressBar14.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any settings activity reloads the shops and
        // checks the licence again.
        if (Config.getCurrentSystemType() == 4) {
            getShopList(this);
        } else {
            progressBar14.setVisibility(View.GONE);
            // An empty adapter leaves the spinner blank, so the listener never fires here and
            // Config keeps its current shop id for the licence check.
            List<Shop> shopsList = new ArrayList<>();
            ArrayAdapter<Shop> shopsArray = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_blue, shopsList);
            shopsArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner5.setAdapter(shopsArray);
            getShopLicense(this);
        }

    }

    /**
     * Fetches shops off the UI thread and fills the spinner on success. It then picks the stored
     * index, or the first shop, and chains into getShopLicense. HTTP 0 and unknown codes show a
     * toast and switch the bottom navigation to Reports; 401 logs out.
     */
    public static void getShopList(Fragment_Settings fragment_settings){
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                fragment_settings.showProgressBar();
                // Both content areas are hidden until a result arrives, so neither the settings
                // nor the expired panel shows for a shop that has not been checked yet.
                fragment_settings.layoutExpired.setVisibility(View.GONE);
                fragment_settings.ScrollView1.setVisibility(View.GONE);
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {

                ResponseObject responseObject = ApiControllerSet.getListShop2();
                return responseObject;
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                // The request can finish after the fragment is detached or its view is destroyed.
                // Returning here avoids touching views or a null activity.
                if (!fragment_settings.isAdded() || fragment_settings.getView() == null)
                    return;
                switch (response.getHttpCode()) {
                    case 200:
                        // On 200 the response object is taken to be a List<Shop>, so the cast is
                        // unchecked.
                        List<Shop> shopsList = (List<Shop>) response.getObject();
                        if (shopsList.size() != 0) {
                            fragment_settings.hideProgressBar();
                            Spinner spinner5 = fragment_settings.spinner5;
                            fragment_settings.shopList = shopsList;
                            // Holds the display names in the same order as shopsList, uppercased,
                            // so spinner positions line up with shopList indices.
                            List<String> cate = new ArrayList<>();
                            for (Shop shop : shopsList) {
                                cate.add(shop.getName().toUpperCase());
                            }
                            ArrayAdapter<String> shopsArray = new ArrayAdapter<>(fragment_settings.getActivity(), R.layout.spinner_item_blue, cate);

                            shopsArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner5.setAdapter(shopsArray);
                            // Restores the earlier choice after a resume. An index past the end of
                            // the new list falls back to the first shop.
                            if (selectedShop != -1 && selectedShop < shopsList.size()) {
                                spinner5.setSelection(selectedShop);
                                Config.setShopId(shopsList.get(selectedShop).getId());
                            }

                            else {
                                Config.setShopId(shopsList.get(0).getId());
                                selectedShop = 0;
                            }
                            // The licence check runs here directly instead of waiting for the
                            // spinner listener.
                            getShopLicense(fragment_settings);
                        } else {
                            // With zero shops the settings cannot be used. The dialog's only
                            // button logs out.
                            AlertDialog.Builder alert = new AlertDialog.Builder(fragment_settings.getActivity());
                            alert.setTitle("No shop has been created on this account");
                            alert.setMessage("Please sign in to main device to create shop");
                            alert.setIcon(R.mipmap.warningicon2);
                            alert.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int onclick) {
                                    Config.Logout(fragment_settings.getActivity());
                                }
                            }).show();
                        }
                        break;
                    case 0:
                        Toast.makeText(fragment_settings.getActivity(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                        // Needs mainBackOfficeActivity to be set. Moving to the Reports tab takes
                        // the user away from this screen after a failed load.
                        mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);

                        break;
                    case 401:
                        // A 401 logs the user out without showing any dialog.
                        Config.Logout(fragment_settings.getActivity());
                        break;

                    default:
                        Toast.makeText(fragment_settings.getActivity(), "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();
                        mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                        break;
                }
            }
        }.execute();
    }

    /**
     * Asks the server about the licence of the shop whose id is in Config, then shows the settings
     * (200) or the expired panel (402). 401 logs out. Code 0 and any other code only show a toast,
     * so the progress bar stays visible and both panels stay hidden.
     */
    private static void getShopLicense(Fragment_Settings fragment_settings) {
        // These calls run on the calling thread before the task starts. Callers are UI callbacks,
        // which is needed because they change views.
        fragment_settings.layoutExpired.setVisibility(View.GONE);
                fragment_settings.ScrollView1.setVisibility(View.GONE);
        fragment_settings.showProgressBar();
        new AsyncTask<Void, Void, ResponseObject>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Config values are read inside the task, so the shop id reflects what was set
                // just before the call.
                int shopId = Config.getShopId();
                int license;
                String token = Config.getToken();
                String deviceId = Config.getMasterDeviceMacAddress();
                // system type 1 asks for license type 1, every other system type for license type 2
                if (Config.getCurrentSystemType() != 1)
                    license = 2;
                else
                    license = 1;
                String qrKey = Config.getQRKey();
                // The activity is read on the background thread and passed to the API call
                // together with the licence type chosen above.
                ResponseObject responseObject = ApiControllerSet.getShopLicense(token, shopId, deviceId, license, qrKey, fragment_settings.getActivity());
                return responseObject;
            }

            @Override
            protected void onPostExecute(ResponseObject response) {
                super.onPostExecute(response);
                // The same detachment guard as in the shop-list task, because the licence request
                // can also outlive the view.
                if (!fragment_settings.isAdded() || fragment_settings.getView() == null)
                    return;

                switch (response.getHttpCode()) {
                    case 200:
                        fragment_settings.ScrollView1.setVisibility(View.VISIBLE);
                        fragment_settings.hideProgressBar();
                        break;
                    case 402:
                        // A 402 shows the renew panel instead of the settings. The RENEW button
                        // there opens the invoices screen for the current shop.
                        fragment_settings.layoutExpired.setVisibility(View.VISIBLE);
                        fragment_settings.hideProgressBar();
                        break;
                    case 401:
                        Config.Logout(fragment_settings.getActivity());
                        break;
                    // Code 0 gives the same toast as any other unexpected code and does not change
                    // tabs.
                    case 0:
                        Toast.makeText(fragment_settings.getActivity(), "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();

                        break;

                    default:
                        Toast.makeText(fragment_settings.getActivity(), "\"Network failure  Error code =" + response.getHttpCode(), Toast.LENGTH_LONG).show();

                        break;
                }
            }
        }.execute();
    }

    /**
     * The mandatory-items button is bound to this overload, which needs no view argument because
     * it uses the fragment's root view for its context.
     */
    @OnClick(R.id.buttonMandatoryitems)
    public void onViewClicked() {
        Intent intent = new Intent(view.getContext(), MandatoryItemsActivity.class);
        view.getContext().startActivity(intent);
    }


    public MainBackOfficeActivity getMainBackOfficeActivity() {
        return mainBackOfficeActivity;
    }

    /**
     * Writes a static field, so the activity reference is shared by every instance of this
     * fragment.
     */
    public void setMainBackOfficeActivity(MainBackOfficeActivity mainBackOfficeActivity) {
        Fragment_Settings.mainBackOfficeActivity = mainBackOfficeActivity;
    }



    public static int getSelectedShop() {
        return selectedShop;
    }

    /**
     * Changes the index that the next successful shop-list load tries to restore. An index of the
     * new list's size or more falls back to 0.
     */
    public static void setSelectedShop(int selectedShop) {
        Fragment_Settings.selectedShop = selectedShop;
    }
}
