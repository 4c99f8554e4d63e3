/*
 * Hosts the back-office bottom navigation and swaps Reports, Settings or Account fragments into
 * the container. The chosen fragment is kept in a static field that outlives the activity;
 * onCreate replaces it with a new instance of the same kind, and onPostResume commits it, falling
 * back to Reports when it is null. Account opens only when a token exists; otherwise a login
 * dialog is shown and the selection is refused. A static reference to the latest activity lets the
 * account fragment move the navigation after a session timeout.
 */
package com.ralvovio.pos.BackOffice;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvovio.pos.Activity.Main.MainActivity;
import com.ralvovio.pos.AlertDialog.AccountLogin.AccountLoginDialog;
import com.ralvovio.pos.BackOffice.Fragments.FragmentAccount.Fragment_Account;
import com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Fragment_Reports;
import com.ralvovio.pos.BackOffice.Fragments.FragmentSettings.Fragment_Settings;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

public class MainBackOfficeActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Static, so the last opened screen carries over into a recreated activity, which rebuilds it
     * in onCreate.
     */
    private static Fragment selectedFragment;
    private static Fragment oldFragment;
    /**
     * Set to the newest instance in onCreate; read by the account fragment to change the selected
     * tab.
     */
    private static MainBackOfficeActivity mainBackOfficeActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainbackoffice);
        ButterKnife.bind(this);
        mainBackOfficeActivity=this;
        // fragment instances from an earlier activity are not reused; a fresh one of the same kind is created
        if (selectedFragment instanceof Fragment_Settings) {
            // Settings needs this activity reference, which a new instance does not have until it
            // is set here.
            Fragment_Settings fragment_settings=new Fragment_Settings();
            fragment_settings.setMainBackOfficeActivity(this);
            selectedFragment=fragment_settings;
        }
        else if (selectedFragment instanceof Fragment_Account)
            selectedFragment=new Fragment_Account(0);
        else
            selectedFragment=null;
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // system type 1 uses the full footer menu, all others the reduced one
        if (!(Config.getCurrentSystemType()==1))
        {
            // The menu is cleared before inflating, because inflateMenu adds to the items already
            // there.
            bottomNavigation.getMenu().clear();
            bottomNavigation.inflateMenu(R.menu.footermenu1);

        }
        else {
            bottomNavigation.getMenu().clear();
            bottomNavigation.inflateMenu(R.menu.footermenu);
        }



    }
    /**
     * Runs on every resume: each call replaces the container and adds a back-stack entry.
     */
    public void refreshFragment()
    {
        if (selectedFragment==null)
            selectedFragment = new Fragment_Reports();
        FragmentManager manager=this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=manager.beginTransaction();
        fragmentTransaction.replace(R.id.container,selectedFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * A tag other than the three cases begins a transaction but never commits it, so nothing
     * changes.
     */
    public void openFragment(String tag)
    {
        FragmentManager manager=this.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=manager.beginTransaction();

        switch (tag)
        {
            case("Report"):{
                Fragment_Reports fragment_reports=new Fragment_Reports();
                fragmentTransaction.replace(R.id.container,fragment_reports);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                selectedFragment=fragment_reports;
                break;
            }
            case("Settings"):{
                Fragment_Settings fragment_settings=new Fragment_Settings();
                // The selected shop is reset to -1 each time Settings opens, so no earlier shop
                // choice carries over.
                Fragment_Settings.setSelectedShop(-1);
                fragment_settings.setMainBackOfficeActivity(this);
              fragmentTransaction.replace(R.id.container,fragment_settings);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                selectedFragment=fragment_settings;
                break;
            }
            case("Account"):{
                // Passing 0 makes this fragment reload on resume, and also resets the shared
                // static flag for every account fragment.
                Fragment_Account fragment_account=new Fragment_Account(0);
                fragmentTransaction.replace(R.id.container,fragment_account);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
                selectedFragment=fragment_account;
                break;
            }

        }


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId()==R.id.navigation_Reports)
        {
            openFragment("Report");

            return true;
        }
        if(menuItem.getItemId()==R.id.navigation_Settings)
        {
            openFragment("Settings");
            return true;
        }
        if(menuItem.getItemId()==R.id.navigation_Account)
        {
            // Without a token the login dialog opens, and returning false keeps the Account tab
            // from becoming selected.
            if (Config.getTokenAccount()==null)
            {
               AccountLoginDialog accountLoginDialog=new AccountLoginDialog(1,this,this);
               accountLoginDialog.Show();

               return false;
            }
            else
                openFragment("Account");

            return true;
        }
        if(menuItem.getItemId()==R.id.navigation_Logout)
        {
            // On system type 4 the Logout item returns true but does nothing else; other types
            // finish this activity and start MainActivity.
            if (!(Config.getCurrentSystemType()==4))
            {

                finish();
                Intent intent=new Intent(this,MainActivity.class);
                startActivity(intent);
            }

            return true;
        }

        // Items not matched above are refused and do not become selected.
        return false;
    }
    /**
     * Left empty, so the back key neither pops the fragment back stack nor closes the activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after the activity and its fragments have resumed, so the remembered fragment is
        // committed again each time.
        refreshFragment();
    }

    public BottomNavigationView getBottomNavigation() {
        return bottomNavigation;
    }

    public void setBottomNavigation(BottomNavigationView bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    public static MainBackOfficeActivity getMainBackOfficeActivity() {
        return mainBackOfficeActivity;
    }

    public static void setMainBackOfficeActivity(MainBackOfficeActivity mainBackOfficeActivity) {
        MainBackOfficeActivity.mainBackOfficeActivity = mainBackOfficeActivity;
    }
}
