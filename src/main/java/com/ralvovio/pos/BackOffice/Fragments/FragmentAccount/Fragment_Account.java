/*
 * Shows the signed-in back-office account and its shops, and links to the account's edit, billing,
 * payment-card, password and logout actions. On resume it either reloads the account through the
 * static Refresh method or, when the static action flag is non-zero, shows a session-timeout
 * dialog. Refresh disables the controls, fetches account info off the main thread, and on success
 * fills the four text fields, installs a new shop adapter and stores the account. The buttons pass
 * that stored account to other screens as JSON under "Account", so until a refresh succeeds the
 * accounts field is null. Edit and payment then leave that extra out, while billing still adds it.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentAccount;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ralvovio.pos.AlertDialog.ChangePasswordDialog.ChangePasswordDialog;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.AccountEdit;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.CardListActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Activity.InvoicesActivity;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Adapter.CardViewAdapterAccounts;
import com.ralvovio.pos.BackOffice.MainBackOfficeActivity;
import com.ralvovio.pos.JsonObject.Account.Accounts;
import com.ralvovio.pos.JsonObject.Account.EditAccountResponse;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.net.HttpURLConnection;

public class Fragment_Account extends Fragment {
    @BindView(R.id.RecyclerView)
    RecyclerView RecyclerView;
    @BindView(R.id.SwipRefresh)
    SwipeRefreshLayout SwipRefresh;
    /**
     * Points to this same instance once onCreateView has run; the refresh listener and the click
     * handler use it to reach the context.
     */
    Fragment_Account fragment_account;
    @BindView(R.id.buttonpayment)
    Button buttonpayment;
    @BindView(R.id.buttonBilling)
    Button buttonBilling;
    @BindView(R.id.buttonEditAccountInfo)
    Button buttonEditAccountInfo;
    @BindView(R.id.buttonchangepassword)
    Button buttonchangepassword;
    /**
     * Static, so it is shared by every instance: whichever constructor call or setAction ran last
     * decides what any instance does in onResume, with 0 meaning reload.
     */
    static int action;
    @BindView(R.id.progressBar15)
    ProgressBar progressBar15;
    @BindView(R.id.buttonLogout)
    Button buttonLogout;
    /**
     * Replaced by Refresh on each successful load and dismissed in onPause; null until the first
     * success.
     */
    CardViewAdapterAccounts cardViewAdapterAccounts;
    /**
     * Stays null until a refresh gets HTTP 200, and is only read by the button handlers.
     */
    Accounts accounts;
    @BindView(R.id.textEmail)
    TextView textEmail;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.textCompany)
    TextView textCompany;
    @BindView(R.id.textPhone)
    TextView textPhone;


    public Button getButtonpayment() {
        return buttonpayment;
    }

    public void setButtonpayment(Button buttonpayment) {
        this.buttonpayment = buttonpayment;
    }

    public Button getButtonchangepassword() {
        return buttonchangepassword;
    }

    public void setButtonchangepassword(Button buttonchangepassword) {
        this.buttonchangepassword = buttonchangepassword;
    }

    public Button getButtonBilling() {
        return buttonBilling;
    }

    public void setButtonBilling(Button buttonBilling) {
        this.buttonBilling = buttonBilling;
    }

    public Button getButtonEditAccountInfo() {
        return buttonEditAccountInfo;
    }

    public void setButtonEditAccountInfo(Button buttonEditAccountInfo) {
        this.buttonEditAccountInfo = buttonEditAccountInfo;
    }

    public ProgressBar getProgressBar15() {
        return progressBar15;
    }

    public void setProgressBar15(ProgressBar progressBar15) {
        this.progressBar15 = progressBar15;
    }

    public RecyclerView getRecyclerView() {
        return RecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.RecyclerView = recyclerView;
    }

    public SwipeRefreshLayout getSwipRefresh() {
        return SwipRefresh;
    }

    public void setSwipRefresh(SwipeRefreshLayout swipRefresh) {
        this.SwipRefresh = swipRefresh;
    }
    /**
     * Because this writes the static field, new Fragment_Account(1) also makes an older instance
     * created with 0 show the timeout dialog on its next resume.
     */
    public Fragment_Account(int action) {
        // action 0 loads the account, any other value reports a session timeout on resume
        Fragment_Account.action=action;
    }

    /**
     * Leaves the static action as it was, so the behaviour on resume follows the last value set
     * elsewhere.
     */
    public Fragment_Account() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view=inflater.inflate(R.layout.backoffice_accounts_fragment, container, false);
        // Must run before the listener is attached, since SwipRefresh and the other bound views
        // are null until binding.
        ButterKnife.bind(this, view);
        fragment_account=this;
        SwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            // A pull-to-refresh makes the same request as onResume, through the stored instance
            // reference.
            Fragment_Account.Refresh(fragment_account);
            }
        });


        return view;

    }

    public CardViewAdapterAccounts getCardViewAdapterAccounts() {
        return cardViewAdapterAccounts;
    }

    public void setCardViewAdapterAccounts(CardViewAdapterAccounts cardViewAdapterAccounts) {
        this.cardViewAdapterAccounts = cardViewAdapterAccounts;
    }

    /**
     * One handler serves all five buttons; each branch is a separate if on the view id, and only
     * one can match.
     */
    @OnClick({R.id.buttonpayment, R.id.buttonchangepassword, R.id.buttonBilling, R.id.buttonEditAccountInfo, R.id.buttonLogout})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.buttonEditAccountInfo)
        {
            Gson gson=new Gson();
            Intent intent=new Intent(fragment_account.getContext(), AccountEdit.class);
            // The edit screen gets the account JSON only after a successful load; otherwise it
            // opens with no "Account" extra.
            if(accounts!=null)
            intent.putExtra("Account",gson.toJson(accounts));
            startActivity(intent);

        }
        if (view.getId()==R.id.buttonBilling)
        {

            Gson gson=new Gson();
            Intent intent=new Intent(fragment_account.getContext(), InvoicesActivity.class);
            // Unlike the edit and payment branches, billing adds the extra with no null check,
            // together with Type 1.
            intent.putExtra("Account",gson.toJson(accounts));
            intent.putExtra("Type",1);
            startActivity(intent);

        }
        if (view.getId()==R.id.buttonchangepassword)
        {
            ChangePasswordDialog changePasswordDialog=new ChangePasswordDialog(getContext());
            changePasswordDialog.show();
        }
        if (view.getId()==R.id.buttonpayment)
        {

            Gson gson=new Gson();
            Intent intent=new Intent(fragment_account.getContext(), CardListActivity.class);
            // With a loaded account the card list gets the JSON, Type 0 and ShopId 0; without one
            // it gets none of these three extras.
            if(accounts!=null) {
                intent.putExtra("Account",gson.toJson(accounts));
                intent.putExtra("Type",0);
                intent.putExtra("ShopId",0);
            }
            startActivity(intent);
        }
        // Only system types 4 and 1 get a dialog; for any other type this branch does nothing.
        if (view.getId()==R.id.buttonLogout)
        {
            final Context context=getContext();
            if(Config.getCurrentSystemType()== 4)
            {
                // "Yes" is placed on the negative button and is the one that calls
                // Config.RemoveAccount; "No" on the positive button just dismisses.
                new  AlertDialog.Builder(context)
                        .setIcon(R.mipmap.warningicon2)
                        .setTitle("logout confirmation".toUpperCase())
                        .setMessage("Are you sure you want log out")
                        .setNegativeButton("Yes",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Config.RemoveAccount(context);
                            }
                        })
                        .setPositiveButton("No", null)
                        .show();
            }
            if(Config.getCurrentSystemType()== 1)
            {
                // only log out without a warning when every pending item has been synced
                if ((Config.isSaveAdapterHistorySynced()) && (Config.getPendingObjectSynced()) &&
                        (Config.isBusinessDayNameSynced()) && (Config.isBillingSynced()))
                {
                    new  AlertDialog.Builder(context)
                            .setIcon(R.mipmap.warningicon2)
                            .setTitle("logout confirmation".toUpperCase())
                            .setMessage("Are you sure you want log out")
                            .setNegativeButton("Yes",new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Config.RemoveAccount(context);
                                }
                            })
                            .setPositiveButton("No", null)
                            .show();
                }
                else
                {
                    // When any sync flag is false the user first sees a warning: "Close" dismisses
                    // it, and "Continue" opens the same Yes/No confirmation as the synced path, so
                    // logout takes two steps.
                    new  AlertDialog.Builder(context)
                            .setTitle("warning message".toUpperCase())
                            .setMessage("You may lose some data. It is better for you close and go main pos and make sure to access the Internet and that the app mode on the status online\nto safe logout")
                            .setPositiveButton("Close", null)
                            .setNegativeButton("Continue", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new  AlertDialog.Builder(context)
                                            .setIcon(R.mipmap.warningicon2)
                                            .setTitle("logout confirmation".toUpperCase())
                                            .setMessage("Are you sure you want log out")
                                            .setNegativeButton("Yes",new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Config.RemoveAccount(context);
                                                }
                                            })
                                            .setPositiveButton("No", null)
                                            .show();

                                }
                            })
                            .setIcon(R.mipmap.warningicon2)
                            .show();

                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter is null if no load has succeeded yet, so the check avoids a call on null.
        if (getCardViewAdapterAccounts()!=null)
            getCardViewAdapterAccounts().Dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // With action 0 the account is reloaded on every resume, so returning from the edit screen
        // shows fresh data.
        if (action==0)
        Refresh(this);
        else {
            // Cannot be cancelled, so the user must press OK to clear the token.
            AlertDialog alertDialog=new AlertDialog.Builder(getContext()).setTitle("Warning")
                    .setMessage("Session timeout please login again").setCancelable(false).
                            setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The token is cleared before the navigation hops to Reports
                                    // and back to Account, so selecting Account finds no token and
                                    // shows the login dialog instead of reopening this fragment.
                                    Config.setTokenAccount(null);
                                    MainBackOfficeActivity mainBackOfficeActivity=MainBackOfficeActivity.getMainBackOfficeActivity();
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                                    mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);
                                }
                            }).show();

        }
    }

    /**
     * Static and given the fragment explicitly; pre- and post-execute steps run on the UI thread
     * and only the API call runs in the background.
     */
    public static void Refresh(final Fragment_Account fragment_account) {
        new AsyncTask<Void,Void, ResponseObject>(){

            @Override
            protected void onPreExecute() {
                // The logout button is left out of this list and stays enabled while loading.
                fragment_account.progressBar15.setVisibility(View.VISIBLE);
                fragment_account.RecyclerView.setEnabled(false);
                fragment_account.buttonBilling.setEnabled(false);
                fragment_account.buttonchangepassword.setEnabled(false);
                fragment_account.buttonEditAccountInfo.setEnabled(false);
                fragment_account.buttonpayment.setEnabled(false);
                super.onPreExecute();
            }

            @Override
            protected ResponseObject doInBackground(Void... voids) {
               // Reads the token at the moment the task runs, so a token cleared after a timeout
               // is sent as null.
               ResponseObject responseObject= ApiControllerSet.getAccountInfo(Config.getTokenAccount());
               return responseObject;
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                super.onPostExecute(responseObject);
                // If the fragment has been detached by the time the response arrives, every UI
                // change is skipped, including re-enabling the controls.
                if (!fragment_account.isAdded())
                    return;
                if (responseObject.getHttpCode()== HttpURLConnection.HTTP_OK)
                {
                    // On HTTP 200 the payload is cast to EditAccountResponse, which holds both the
                    // account and its shop list.
                    EditAccountResponse editAccountResponse=(EditAccountResponse) responseObject.getObject();
                    Accounts accounts1=editAccountResponse.getAccounts();
                    // A new adapter is built on each success and replaces the old one, so onPause
                    // dismisses the latest one.
                    fragment_account.setCardViewAdapterAccounts(new CardViewAdapterAccounts(fragment_account.getContext(),
                            editAccountResponse.getShopList(), accounts1,fragment_account));
                    fragment_account.RecyclerView.setAdapter(fragment_account.getCardViewAdapterAccounts());
                    fragment_account.progressBar15.setVisibility(View.GONE);
                    fragment_account.RecyclerView.setEnabled(true);
                    fragment_account.buttonBilling.setEnabled(true);
                    fragment_account.buttonchangepassword.setEnabled(true);
                    fragment_account.buttonEditAccountInfo.setEnabled(true);
                    fragment_account.buttonpayment.setEnabled(true);
                    fragment_account.SwipRefresh.setRefreshing(false);
                    fragment_account.textEmail.setText("Email : "+accounts1.getEmail());
                    // The three name parts are joined with single spaces, e.g. "Ann", "" and "Lee"
                    // give "Name : Ann  Lee" with two spaces.
                    fragment_account.textName.setText("Name : "+accounts1.getFirstName()+" "+accounts1.getMiddleName()+" "+accounts1.getFamilyName());
                    fragment_account.textCompany.setText("Company :"+accounts1.getCompanyName());
                    // A plus sign goes before the country code, e.g. code 44 and number 5550100
                    // show "Phone :+44 5550100".
                    fragment_account.textPhone.setText("Phone :+"+accounts1.getCountryCode()+" "+accounts1.getPhoneNumber());
                    // Stored last, after the views are filled; from here on the buttons send this
                    // account.
                    fragment_account.accounts=accounts1;
                    // Returns early because the success path has already hidden the spinner and
                    // re-enabled the controls.
                    return;

                }
                else if (responseObject.getHttpCode()== HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // HTTP 401 shows the same timeout dialog as onResume. Because of the return
                    // below, the spinner stays visible and the controls stay disabled until the
                    // navigation reloads the screen.
                    AlertDialog alertDialog=new AlertDialog.Builder(fragment_account.getContext()).setTitle("Warning")
                            .setMessage("Session timeout please login again").setCancelable(false).
                                    setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Config.setTokenAccount(null);
                                            MainBackOfficeActivity mainBackOfficeActivity=MainBackOfficeActivity.getMainBackOfficeActivity();
                                            mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Reports);
                                            mainBackOfficeActivity.getBottomNavigation().setSelectedItemId(R.id.navigation_Account);
                                        }
                                    }).show();
                    return;

                            }
                else if (responseObject.getHttpCode()==0)
                {
                    // A code of 0 gets a generic message with no number; the shared reset below
                    // then re-enables the screen.
                    Toast.makeText(fragment_account.getContext(),"\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                }
                else
                {
                    // Any other code is shown, e.g. 500 gives a toast ending in "Error code =500".
                    Toast.makeText(fragment_account.getContext(),"\"Network failure " +" Error code ="+responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                }
                // Shared by the code-0 and other-error paths: it hides the spinner, re-enables the
                // controls and stops the swipe indicator so the user can retry.
                fragment_account.progressBar15.setVisibility(View.GONE);
                fragment_account.RecyclerView.setEnabled(true);
                fragment_account.buttonBilling.setEnabled(true);
                fragment_account.buttonchangepassword.setEnabled(true);
                fragment_account.buttonEditAccountInfo.setEnabled(true);
                fragment_account.buttonpayment.setEnabled(true);
                fragment_account.SwipRefresh.setRefreshing(false);

            }
        }.execute();
    }

    public static int getAction() {
        return action;
    }

    /**
     * Changes the resume behaviour of every instance, including ones already on screen.
     */
    public static void setAction(int action) {
        Fragment_Account.action = action;
    }
}
