/*
 * Switches the main cash screen between its order-type tabs and the fragments that go with them:
 * the item fragment, tables, the fragments for the ondial, delivery, drive-through, online and
 * pending tabs, and the billing list on the left. CheckLicenseView runs first; it uses the system
 * type and licence flags from Config to decide which tab containers are visible, then opens a
 * starting fragment, usually through ChangeFragment. ChangeFragment swaps the R.id.F_Cashier_Item
 * container and calls RestDefaultButton to clear every tab's highlight before it highlights the
 * chosen one. The open fragment number and the price type are kept in MainCashActivityConfg's
 * static state, which each path writes and the type 1 path also reads.
 */
package com.ralvovio.pos.Activity.MainCash.ViewController;

import android.app.FragmentTransaction;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDelivery.FragmentDelivery;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentDrivethru.FragmentDrivethru;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.FragmentItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOndial.FragmentOndial;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOnline.FragmentOnline;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.FragmentPending;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentTables.FragmentTables;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

/**
 * Holds only static methods and no fields; every method works on the MainCashActivity passed in
 * and must run on the UI thread, because it touches that activity's views and fragment manager.
 */
public class ViewController{
    /**
     * Applies the layout for the current system type. Types 3 and 2 force a single-tab layout,
     * type 1 shows tabs according to licence flags, and any other value changes nothing.
     * id_fragment is used only in the type 1 branch.
     */
    public static void CheckLicenseView(int id_fragment,MainCashActivity mainCashActivity) {
        // Type 3 is a pending-only layout: every other tab container is hidden and the pending tab
        // becomes the open one.
        if(Config.getCurrentSystemType()==3){
            // The left billing list is hidden only in this branch; the other branches leave its
            // visibility unchanged.
            mainCashActivity.fragmentBillingList.setVisibility(View.GONE);
            mainCashActivity.lineTable.setVisibility(View.GONE);

            mainCashActivity.linerTakeAway.setVisibility(View.GONE);
            mainCashActivity.linerDelivery.setVisibility(View.GONE);
            mainCashActivity.linerOndil.setVisibility(View.GONE);
            mainCashActivity.linerOnline.setVisibility(View.GONE);
            mainCashActivity.linerDrivethru.setVisibility(View.GONE);

            // This commits a tables fragment, but the ChangeFragment(7, ...) call at the end of
            // the branch commits a second replace on the same container. Transactions run in
            // commit order, so the pending fragment is what finally shows.
            FragmentTables fragmentTables = new FragmentTables();
            FragmentTransaction fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

            fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
            fragmentTransaction.replace(R.id.F_Cashier_Item, fragmentTables);
            fragmentTransaction.commit();
            //////////OPEN
            mainCashActivity.linePending.setVisibility(View.VISIBLE);
            mainCashActivity.textPending.setTextColor(Color.WHITE);
            mainCashActivity.textPending.setTypeface(Typeface.DEFAULT_BOLD);
            mainCashActivity.viewPending.setVisibility(View.VISIBLE);


            // These line views are hidden separately from the liner containers. lineTable is set
            // to GONE twice here, which has the same effect as once.
            mainCashActivity.lineTakeAway.setVisibility(View.GONE);
            mainCashActivity.lineTable.setVisibility(View.GONE);
            mainCashActivity.lineDelivery.setVisibility(View.GONE);
            mainCashActivity.lineOndil.setVisibility(View.GONE);
            mainCashActivity.lineOnline.setVisibility(View.GONE);

            mainCashActivity.lineTable.setVisibility(View.GONE);
            mainCashActivity.lineDrivethru.setVisibility(View.GONE);
            // ChangeFragment(7, 2, ...) writes the same two values again, so these calls only
            // matter if something reads the config before it returns.
            MainCashActivityConfg.setFragmentNumIsOpen(7);
            MainCashActivityConfg.setPriceTypeIsOpen(2);

            // With id 7, ChangeFragment resets every tab through RestDefaultButton(7, 99) and
            // highlights pending again, so the highlight set above is repeated.
            ChangeFragment(7,2,false,mainCashActivity);
        }
       // Type 2 is a tables-only layout. linerTable is the one container left visible, and
       // linePending is hidden here as well.
       if(Config.getCurrentSystemType()==2){

           // Pending, takeaway, delivery, ondial, online and drive-through are hidden; linerTable
           // is made visible just below.
           mainCashActivity.linerPending.setVisibility(View.GONE);

           mainCashActivity.linerTakeAway.setVisibility(View.GONE);
           mainCashActivity.linerDelivery.setVisibility(View.GONE);
           mainCashActivity.linerOndil.setVisibility(View.GONE);
           mainCashActivity.linerOnline.setVisibility(View.GONE);
           mainCashActivity.linerDrivethru.setVisibility(View.GONE);

           // As in the type 3 branch, this fragment is replaced right away by the FragmentTables
           // that ChangeFragment(2, ...) commits.
           FragmentTables fragmentTables = new FragmentTables();
           FragmentTransaction fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

           fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
           fragmentTransaction.replace(R.id.F_Cashier_Item, fragmentTables);
           fragmentTransaction.commit();
           //////////OPEN
           mainCashActivity.linerTable.setVisibility(View.VISIBLE);
           mainCashActivity.textTable.setTextColor(Color.WHITE);
           mainCashActivity.textTable.setTypeface(Typeface.DEFAULT_BOLD);
           mainCashActivity.viewTable.setVisibility(View.VISIBLE);


           // lineTable is hidden even though table is the selected tab; the selection is shown
           // through textTable and viewTable.
           mainCashActivity.lineTakeAway.setVisibility(View.GONE);
           mainCashActivity.lineTable.setVisibility(View.GONE);
           mainCashActivity.lineDelivery.setVisibility(View.GONE);
           mainCashActivity.lineOndil.setVisibility(View.GONE);
           mainCashActivity.lineOnline.setVisibility(View.GONE);

           mainCashActivity.linePending.setVisibility(View.GONE);
           mainCashActivity.lineDrivethru.setVisibility(View.GONE);
           // Fragment 2 with price type 2 means the tables screen using the table price type,
           // which is the same pair ChangeFragment receives below.
           MainCashActivityConfg.setFragmentNumIsOpen(2);
           MainCashActivityConfg.setPriceTypeIsOpen(2);

           ChangeFragment(2,2,false,mainCashActivity);
        }
       // Type 1 is the licensed multi-tab layout. Each container is only made visible when its
       // licence flag is set; nothing here hides a container, so a tab without a licence keeps
       // whatever visibility the layout gave it.
       if(Config.getCurrentSystemType()==1) {

           if(Config.isLicenceTakeawaysService())
           mainCashActivity.linerTakeAway.setVisibility(View.VISIBLE);

           if(Config.isLicenceTableService())
           mainCashActivity. linerTable.setVisibility(View.VISIBLE);

           if(Config.isLicenceDeliveryService())
           mainCashActivity.linerDelivery.setVisibility(View.VISIBLE);

           if(Config.isLicenceOnlineService())
           mainCashActivity.linerOndil.setVisibility(View.VISIBLE);

           if(Config.isLicenceOnlineService())
           mainCashActivity.linerOnline.setVisibility(View.VISIBLE);

           if(Config.isLicencePendingService())
           mainCashActivity.linerPending.setVisibility(View.VISIBLE);

           if(Config.isLicenceDrivethruService())
           mainCashActivity.linerDrivethru.setVisibility(View.VISIBLE);


           // The requested fragment number is recorded before the check below, so it is stored
           // even when no fragment is opened.
           MainCashActivityConfg.setFragmentNumIsOpen(id_fragment);
           // Only the takeaway case is handled. For example, id_fragment 1 with a stored price
           // type 1 opens the item fragment; id_fragment 2, or a stored price type other than 1,
           // leaves the container as it is.
           if (id_fragment == 1 && MainCashActivityConfg.getPriceTypeIsOpen() == 1) {

               mainCashActivity.textTakeAway.setTextColor(Color.WHITE);
               mainCashActivity.textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
               mainCashActivity.viewTakeAway.setVisibility(View.VISIBLE);
               // The fragment is replaced directly rather than through ChangeFragment, so
               // RestDefaultButton is not called and the other tabs keep their current highlight.
               FragmentItem fragmentItem = new FragmentItem();
               FragmentTransaction fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

               fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
               fragmentTransaction.replace(R.id.F_Cashier_Item, fragmentItem);
               fragmentTransaction.commit();


           }



       }
    }

    /**
     * Opens the fragment for id 1 to 7 and marks its tab as selected: 1 items, 2 tables, 3 ondial,
     * 4 delivery, 5 drive-through, 6 online, 7 pending. Any other id does nothing, and the config
     * is left unchanged.
     */
    public static void ChangeFragment(int id,int priceFlag,boolean calltimefromService,MainCashActivity mainCashActivity) {
//////////////CHANGE FRAGMENT//////////////////////////////////////////
        switch (id) {
            case 1:
                FragmentItem fragmentItem = new FragmentItem();
                FragmentTransaction fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();
                // Inside case k the expression k - id is always 0, so the else branch runs:
                // slidout is the enter animation and slidin is the exit animation. The same holds
                // for every case below.
                if (1 - id > 0) {


                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                } else
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                fragmentTransaction.replace(R.id.F_Cashier_Item, fragmentItem);
                fragmentTransaction.commit();
                // Price flag 0 relabels the takeaway tab as "REFUND". Only the priceFlag 1 branch
                // below sets the text back to "TAKEAWAY", so the refund label stays after calls
                // with other flags.
                if (priceFlag == 0) {//refund
                    RestDefaultButton( 1, 99,mainCashActivity);
                    mainCashActivity.textTakeAway.setTextColor(Color.WHITE);
                    mainCashActivity.textTakeAway.setText("REFUND");
                    mainCashActivity.textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                    mainCashActivity.viewTakeAway.setVisibility(View.VISIBLE);
                }
                // When calltimefromService is true, flags 1 to 5 skip the reset and the highlight,
                // so the tab highlight stays as it was while the item fragment still opens. Flag 0
                // ignores this switch.
                if (priceFlag == 1 && !calltimefromService) {//tas
                    RestDefaultButton(  1, 99,mainCashActivity);
                    mainCashActivity.textTakeAway.setText("TAKEAWAY");
                    mainCashActivity.textTakeAway.setTextColor(Color.WHITE);
                    mainCashActivity.textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                    mainCashActivity.viewTakeAway.setVisibility(View.VISIBLE);

                }
                // Flags 2 to 5 keep the item fragment open but highlight the tab for that price
                // type; for example, flag 4 shows items with the delivery tab selected.
                if (priceFlag == 2 && !calltimefromService) {//table
                    RestDefaultButton( 1, 99,mainCashActivity);
                    mainCashActivity.textTable.setTextColor(Color.WHITE);
                    mainCashActivity.textTable.setTypeface(Typeface.DEFAULT_BOLD);
                    mainCashActivity.viewTable.setVisibility(View.VISIBLE);
                }
                if (priceFlag == 3 && !calltimefromService) {//ondial
                    RestDefaultButton(  1, 99,mainCashActivity);
                    mainCashActivity.textOndil.setTextColor(Color.WHITE);
                    mainCashActivity.textOndil.setTypeface(Typeface.DEFAULT_BOLD);
                    mainCashActivity.viewOndil.setVisibility(View.VISIBLE);
                }
                if (priceFlag == 4 && !calltimefromService) {//de
                    RestDefaultButton( 1, 99,mainCashActivity);
                    mainCashActivity.textDelivery.setTextColor(Color.WHITE);
                    mainCashActivity.textDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                    mainCashActivity.viewDelivery.setVisibility(View.VISIBLE);
                }
                if (priceFlag == 5 && !calltimefromService) {//DriveThrue
                    RestDefaultButton(  1, 99,mainCashActivity);
                    mainCashActivity.textDrivethru.setTextColor(Color.WHITE);
                    mainCashActivity.textDrivethru.setTypeface(Typeface.DEFAULT_BOLD);
                    mainCashActivity.viewDrivethru.setVisibility(View.VISIBLE);

                }

                // Both values are written after the highlight logic, whatever the flag. A flag
                // outside 0 to 5 is stored without any tab being highlighted, because
                // RestDefaultButton is not called for it.
                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);
                MainCashActivityConfg.setFragmentNumIsOpen(1);
                break;
            // The tables, ondial, delivery, drive-through, online and pending cases below follow
            // one pattern: replace, commit, reset all tabs, highlight one tab, then store the
            // fragment number and the caller's priceFlag.
            case 2:
                // Debug logging only; it does not affect the transaction.
                Log.e("zzzzzzz", "sildeout2222222");
                FragmentTables fragmentTables = new FragmentTables();
                FragmentTransaction fragmentTransaction2 = mainCashActivity.getFragmentManager().beginTransaction();
                if (2 - id > 0) {
                    fragmentTransaction2.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show2222222", "sildeout2222222");
                } else {
                    fragmentTransaction2.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show22222222", "silin22222");

                }
                fragmentTransaction2.replace(R.id.F_Cashier_Item, fragmentTables);
                fragmentTransaction2.commit();
                // Type 99 clears every tab, so the id passed here has no effect. Clearing before
                // the highlight lines leaves exactly one tab highlighted.
                RestDefaultButton( 2, 99,mainCashActivity);
                mainCashActivity.textTable.setTextColor(Color.WHITE);
                mainCashActivity.textTable.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewTable.setVisibility(View.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(2);

                // The caller's flag is stored as it is, so the tables fragment can be recorded
                // with a price type other than 2.
                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);
                break;

            // Opens the ondial fragment and selects its tab; the ondial tab's views are named
            // textOndil and viewOndil.
            case 3:
                FragmentOndial fragmentOndial = new FragmentOndial();
                FragmentTransaction fragmentTransaction3 = mainCashActivity.getFragmentManager().beginTransaction();
                if (3 - id > 0) {
                    fragmentTransaction3.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    fragmentTransaction3.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");

                }
                fragmentTransaction3.replace(R.id.F_Cashier_Item, fragmentOndial);
                fragmentTransaction3.commit();
                RestDefaultButton(  3, 99,mainCashActivity);
                mainCashActivity.textOndil.setTextColor(Color.WHITE);
                mainCashActivity.textOndil.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewOndil.setVisibility(View.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(3);

                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);

                break;
            // Opens the delivery fragment and selects its tab, in the same order as the other
            // cases.
            case 4:
                FragmentDelivery fragmentDelivery = new FragmentDelivery();
                FragmentTransaction fragmentTransaction4 = mainCashActivity.getFragmentManager().beginTransaction();
                if (4 - id > 0) {
                    fragmentTransaction4.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    fragmentTransaction4.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");

                }
                fragmentTransaction4.replace(R.id.F_Cashier_Item, fragmentDelivery);
                fragmentTransaction4.commit();
                RestDefaultButton(  4, 99,mainCashActivity);
                mainCashActivity.textDelivery.setTextColor(Color.WHITE);
                mainCashActivity.textDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewDelivery.setVisibility(View.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(4);
                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);
                break;

            // Opens the drive-through fragment and selects its tab.
            case 5:
                FragmentDrivethru fragmentDrivethru = new FragmentDrivethru();
                FragmentTransaction fragmentTransaction5 = mainCashActivity.getFragmentManager().beginTransaction();
                if (5 - id > 0) {
                    fragmentTransaction5.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    fragmentTransaction5.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");

                }
                fragmentTransaction5.replace(R.id.F_Cashier_Item, fragmentDrivethru);
                fragmentTransaction5.commit();
                RestDefaultButton(  5, 99,mainCashActivity);
                mainCashActivity.textDrivethru.setTextColor(Color.WHITE);
                mainCashActivity.textDrivethru.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewDrivethru.setVisibility(View.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(5);
                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);
                break;

            // Opens the online fragment and selects its tab. Online is only reached as id 6; the
            // item case has no online price flag.
            case 6:
                FragmentOnline fragmentOnline = new FragmentOnline();
                FragmentTransaction fragmentTransaction6 = mainCashActivity.getFragmentManager().beginTransaction();
                if (6 - id > 0) {
                    fragmentTransaction6.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    fragmentTransaction6.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");

                }
                fragmentTransaction6.replace(R.id.F_Cashier_Item, fragmentOnline);
                fragmentTransaction6.commit();
                RestDefaultButton(  6, 99,mainCashActivity);
                mainCashActivity.textOnline.setTextColor(Color.WHITE);
                mainCashActivity.textOnline.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewOnline.setVisibility(View.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(6);
                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);
                break;

            // Opens the pending fragment; the type 3 and type 2 layouts in CheckLicenseView reach
            // this case and case 2.
            case 7:
                FragmentPending fragmentPending = new FragmentPending();
                FragmentTransaction fragmentTransaction7 = mainCashActivity.getFragmentManager().beginTransaction();
                if (7 - id > 0) {
                    fragmentTransaction7.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show", "sildeout");
                } else {
                    fragmentTransaction7.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show", "silin");

                }
                fragmentTransaction7.replace(R.id.F_Cashier_Item, fragmentPending);
                fragmentTransaction7.commit();
                RestDefaultButton( 7, 99,mainCashActivity);
                mainCashActivity.textPending.setTextColor(Color.WHITE);
                mainCashActivity.textPending.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewPending.setVisibility(View.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(7);
                MainCashActivityConfg.setPriceTypeIsOpen(priceFlag);
                break;
        }





    }

    /**
     * Resets tab highlights using the colour list saved in MainCashActivityConfg. Type 99 resets
     * all seven tabs and ignores id. Any other type resets only the tab for id, with a down
     * animation on its indicator. Every call in this class passes 99.
     */
    public static void RestDefaultButton(int id, int type,MainCashActivity mainCashActivity) {
        // The saved colour list is applied to each reset tab. The highlight path sets Color.WHITE,
        // so this is the only way back to the unselected colour.
        ColorStateList Oldcolor = MainCashActivityConfg.getOldColors();
        // Each tab is reset in three steps: normal typeface, saved colour, and its indicator view
        // set to GONE.
        if (type ==99) {

            // reset every tab button to its default look
            mainCashActivity.textTakeAway.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textTakeAway.setTextColor(Oldcolor);
            mainCashActivity.viewTakeAway.setVisibility(View.GONE);


            mainCashActivity.textTable.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textTable.setTextColor(Oldcolor);
            mainCashActivity.viewTable.setVisibility(View.GONE);

            mainCashActivity.textOndil.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textOndil.setTextColor(Oldcolor);
            mainCashActivity.viewOndil.setVisibility(View.GONE);

            mainCashActivity.textDelivery.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textDelivery.setTextColor(Oldcolor);
            mainCashActivity.viewDelivery.setVisibility(View.GONE);

            mainCashActivity.textDrivethru.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textDrivethru.setTextColor(Oldcolor);
            mainCashActivity.viewDrivethru.setVisibility(View.GONE);

            mainCashActivity.textOnline.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textOnline.setTextColor(Oldcolor);
            mainCashActivity.viewOnline.setVisibility(View.GONE);

            mainCashActivity.textPending.setTypeface(Typeface.DEFAULT);
            mainCashActivity.textPending.setTextColor(Oldcolor);
            mainCashActivity.viewPending.setVisibility(View.GONE);

        } else {

            // A single animation instance is loaded for each call and used for the one tab chosen
            // by id.
            Animation OpenAnimationDown = AnimationUtils.loadAnimation(mainCashActivity.getApplicationContext(), R.anim.animation_down);

            switch (id) {
                // Only case 1 also writes the open fragment number. It uses startAnimation, while
                // the other cases attach the animation with setAnimation.
                case 1:
                    MainCashActivityConfg.setFragmentNumIsOpen(1);

                    mainCashActivity.textTakeAway.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textTakeAway.setTextColor(Oldcolor);
                    // The indicator is set to GONE right after its animation begins, in this case
                    // and in every case below.
                    mainCashActivity.viewTakeAway.startAnimation(OpenAnimationDown);
                    mainCashActivity.viewTakeAway.setVisibility(View.GONE);
                    break;
                case 2:
                    mainCashActivity.textTable.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textTable.setTextColor(Oldcolor);
                    mainCashActivity.viewTable.setAnimation(OpenAnimationDown);
                    mainCashActivity.viewTable.setVisibility(View.GONE);
                    break;
                case 3:
                    mainCashActivity.textOndil.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textOndil.setTextColor(Oldcolor);
                    mainCashActivity.viewOndil.setAnimation(OpenAnimationDown);
                    mainCashActivity.viewOndil.setVisibility(View.GONE);
                    break;
                case 4:
                    mainCashActivity.textDelivery.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textDelivery.setTextColor(Oldcolor);
                    mainCashActivity.viewDelivery.setAnimation(OpenAnimationDown);
                    mainCashActivity.viewDelivery.setVisibility(View.GONE);
                    break;
                case 5:
                    mainCashActivity.textDrivethru.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textDrivethru.setTextColor(Oldcolor);
                    mainCashActivity.viewDrivethru.setAnimation(OpenAnimationDown);
                    mainCashActivity.viewDrivethru.setVisibility(View.GONE);
                    break;
                case 6:
                    mainCashActivity.textOnline.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textOnline.setTextColor(Oldcolor);
                    mainCashActivity.viewOnline.setAnimation(OpenAnimationDown);
                    mainCashActivity.viewOnline.setVisibility(View.GONE);
                    break;
                case 7:
                    mainCashActivity.textPending.setTypeface(Typeface.DEFAULT);
                    mainCashActivity.textPending.setTextColor(Oldcolor);
                    mainCashActivity.viewPending.setAnimation(OpenAnimationDown);
                    mainCashActivity.viewPending.setVisibility(View.GONE);
                    break;
                // An id outside 1 to 7 leaves every tab as it is, although the animation has
                // already been loaded.
                default:
                    break;

            }
        }


    }
    /**
     * Fills the left container, R.id.F_Cashier_billinglist, with a new billing fragment. This is
     * separate from the right-hand tab fragments and from the config state.
     */
    public static void ShowLeftFragment(MainCashActivity mainCashActivity) {
        Fragment_Billing fragment_billing = new Fragment_Billing();
        FragmentTransaction fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

        // The same slide-in animation is used for both entering and exiting.
        fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidin);
        fragmentTransaction.replace(R.id.F_Cashier_billinglist, fragment_billing);
        fragmentTransaction.commit();

    }


}
