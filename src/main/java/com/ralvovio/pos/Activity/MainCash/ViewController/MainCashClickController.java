/*
 * Handles taps on the cashier screen's header tabs by swapping the fragment in the F_Cashier_Item
 * container and restyling the tab strip. HeaderButtonClickController reads the open tab number and
 * the price type from MainCashActivityConfg, and each case follows the same path. A case stops if
 * its tab is already open or IsOpenOrder refuses. Otherwise it replaces the fragment with a slide
 * whose direction follows tab order, resets the old tab through ViewController.RestDefaultButton,
 * highlights the new tab, stores its number back into MainCashActivityConfg and scrolls the
 * header. The tab numbers are 1 take-away, 2 tables, 3 on-dial, 4 delivery, 5 drive-thru, 6 online
 * and 7 pending.
 */
package com.ralvovio.pos.Activity.MainCash.ViewController;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
 * Holds only static members and keeps no state of its own; everything carried between taps lives
 * in MainCashActivityConfg and in the activity's views.
 */
public class MainCashClickController {


    /**
     * Takes the clicked view id, and ids that match no case do nothing. Both shared values are
     * read once before the switch, so cuurentFrag stays the tab being left for the whole case,
     * even after setFragmentNumIsOpen stores the new one.
     */
    public static void HeaderButtonClickController(int id, final MainCashActivity mainCashActivity){

        android.app.FragmentTransaction fragmentTransaction;
        // Loaded once per tap and attached to the indicator view (viewTakeAway, viewTable and so
        // on) of whichever tab becomes active.
        Animation viewAnimation= AnimationUtils.loadAnimation(mainCashActivity,R.anim.animation_up);
        // This number decides both whether a tap is ignored and which way the fragments slide.
        int cuurentFrag= MainCashActivityConfg.getFragmentNumIsOpen();
        // A price type, which IsOpenOrder checks: tab changes are allowed only when it is 1.
        int statueIndex= MainCashActivityConfg.getPriceTypeIsOpen();


        switch (id) {

            case R.id.text_TakeAway: { //   جلب الفراغمت الخاص بالأصناف  //
                Fragment fragment_Item = new FragmentItem();

                // Tapping the tab that is already open does nothing: there is no transaction, no
                // restyle and no scroll.
                if (cuurentFrag == 1) {
                    break;
                }

                // Leaving the current tab is blocked while a refund is active or the price type is
                // not 1, and IsOpenOrder shows the matching toast.
                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;
                }
                // A new transaction is begun only after both early exits, so a blocked tap leaves
                // the fragment manager untouched.
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();



                // The slide direction follows tab order. Moving to a higher number gives a
                // positive frgCase and the slidin/slidout pair, while moving lower swaps the pair.
                // For example, going from tables (2) to take-away gives frgCase = 1 - 2 = -1, so
                // the reversed pair is used.
                int frgCase = 1 - cuurentFrag;
                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                }
                // replace removes whatever fragment occupies F_Cashier_Item and adds the new one;
                // commit schedules the change rather than running it at once.
                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_Item);
                fragmentTransaction.commit();

                // Restores the style of the tab being left, and receives both the old and the new
                // tab numbers.
                ViewController.RestDefaultButton(cuurentFrag,1,mainCashActivity);
                // The new tab is highlighted with white bold text, and its indicator view is
                // animated into view.
                mainCashActivity.textTakeAway.setTextColor(Color.WHITE);
                mainCashActivity.textTakeAway.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewTakeAway.setAnimation(viewAnimation);
                mainCashActivity.viewTakeAway.setVisibility(RelativeLayout.VISIBLE);
                // Must be stored so that the next tap sees this tab as open and works out its
                // slide direction from it.
                MainCashActivityConfg.setFragmentNumIsOpen(1);

                //    ****************** scroll **************
                int w = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textTakeAway.getLeft();
                int vRight = mainCashActivity.textTakeAway.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vRight+vLeft - w) / 2;
                Log.e("with", String.valueOf(w));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));
                // Take-away scrolls the header to its left end, whatever the header's width.
                mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_LEFT);

                //    ************** end scroll ******************

                break;
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////
            case R.id.text_Table: { //   جلب الفراغمت الخاص بالطاولات   //
                // Same flow as take-away, using tab number 2.
                Fragment fragment_table = new FragmentTables();


                if(cuurentFrag==2){

                    break;
                }

                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;
                }

                // This toast is only a warning: the switch to the tables fragment still goes
                // ahead.
                if(Config.getTotalTablesAvailable()<0){

                    Toast.makeText(mainCashActivity,"Please Add Table QTY On Setting ",1).show();

                }

                // For example, coming from take-away (1) gives frgCase = 2 - 1 = 1, so the forward
                // pair is used.
                int frgCase = 2 - cuurentFrag;
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();



                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show","sildeout");
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show","silin");
                }
                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_table);

                fragmentTransaction.commit();

                ViewController.RestDefaultButton(cuurentFrag,2,mainCashActivity);


                mainCashActivity.textTable.setTextColor(Color.WHITE);
                mainCashActivity.textTable.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewTable.setAnimation(viewAnimation);
                mainCashActivity.viewTable.setVisibility(RelativeLayout.VISIBLE);
                // Recorded after the restyle, so the next tap compares against 2.
                MainCashActivityConfg.setFragmentNumIsOpen(2);

                //    ****************** scroll **************
                int w = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textTable.getLeft();
                int vRight = mainCashActivity.textTable.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vRight+vLeft - w) / 2;
                Log.e("with", String.valueOf(w));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));
                // Headers wider than 700 px jump to the left end. Narrower headers scroll so that
                // the tab's right edge sits at the left of the viewport; for example, a vRight of
                // 240 gives a scrollX of 240.
                if(w>700){
                    mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_LEFT);
                }else {

                    mainCashActivity.getHeaderScrollView().scrollTo(vRight,0);
                }


                //    ************** end scroll ******************
                break;
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////
            case R.id.text_onDial: {//   جلب الفراغمت الخاص ب on Ondail   //
                // Same flow, using tab number 3.
                Fragment fragment_ondial = new FragmentOndial();

                if(cuurentFrag==3){

                    break;
                }

                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;
                }

                // For example, coming from online (6) gives frgCase = 3 - 6 = -3, so the reversed
                // pair is used.
                int frgCase = 3 - cuurentFrag;
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show","sildeout");
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show","silin");
                }

                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_ondial);

                fragmentTransaction.commit();

                ViewController.RestDefaultButton(cuurentFrag,3,mainCashActivity);


                mainCashActivity.textOndil.setTextColor(Color.WHITE);
                mainCashActivity.textOndil.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewOndil.setAnimation(viewAnimation);
                mainCashActivity.viewOndil.setVisibility(RelativeLayout.VISIBLE);
                // Stored only after the commit; a tap blocked earlier in the case leaves the old
                // number in place.
                MainCashActivityConfg.setFragmentNumIsOpen(3);

                //    ****************** scroll **************
                int x = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textOndil.getLeft();
                int vRight = mainCashActivity.textOndil.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vLeft+vRight - x) / 2;
                Log.e("with", String.valueOf(x));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));


                // The header width falls into three bands. From 701 to 899 px, the scroll toggles
                // between the two ends based on the current offset: from scrollX 0 it goes right,
                // and from any other offset it goes left. At 900 px and above, it scrolls to half
                // of vRight, so a vRight of 800 gives 400. At 700 px or less, it scrolls to twice
                // vRight.
                if(x>700) {
                    if (x < 900){
                        if (scrl == 0) {
                            mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_RIGHT);
                        } else {
                            mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_LEFT);
                        }
                    }else {
                        mainCashActivity.getHeaderScrollView().scrollTo(vRight/2,0);
                    }
                }else {

                    mainCashActivity.getHeaderScrollView().scrollTo(vRight*2,0);
                }
                //    ************** end scroll ******************

                break;
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////
            case R.id.text_Drivethru: { //   جلب الفراغمت الخاص بال Drivethru   //
                // Same flow, using tab number 5, which ranks after delivery (4) in the slide
                // ordering even though this case comes first in the switch.
                Fragment fragment_drivethru = new FragmentDrivethru();


                if(cuurentFrag==5){

                    break;
                }

                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;
                }
                // For example, coming from delivery (4) gives frgCase = 5 - 4 = 1, so the forward
                // pair is used.
                int frgCase = 5 - cuurentFrag;
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();
                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show","sildeout");
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show","silin");
                }

                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_drivethru);

                fragmentTransaction.commit();

                ViewController.RestDefaultButton(cuurentFrag,5,mainCashActivity);



                mainCashActivity.textDrivethru.setTextColor(Color.WHITE);
                mainCashActivity.textDrivethru.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewDrivethru.setAnimation(viewAnimation);
                mainCashActivity.viewDrivethru.setVisibility(RelativeLayout.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(5);

                //    ****************** scroll **************
                int w = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textDrivethru.getLeft();
                int vRight = mainCashActivity.textDrivethru.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vRight+vLeft - w) / 2;
                Log.e("with", String.valueOf(w));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));
                // Headers wider than 700 px go to the right end; narrower ones scroll to four
                // times vRight.
                if(w>700) {
                    mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_RIGHT);
                }else {

                    mainCashActivity.getHeaderScrollView().scrollTo(vRight*4,0);
                }


                //    ************** end scroll ******************
                break;
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////
            case R.id.text_OnLine: { //   جلب الفراغمت الخاص ب on_line  //
                // Same flow, using tab number 6.
                Fragment fragment_Online = new FragmentOnline();


                if(cuurentFrag==6){

                    break;
                }
                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;
                }


                // Only pending (7) is higher, so arriving from pending is the only case that gives
                // a negative frgCase and the reversed pair.
                int frgCase = 6 - cuurentFrag;
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();
                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show","sildeout");
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show","silin");
                }
                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_Online);

                fragmentTransaction.commit();
                ViewController.RestDefaultButton(cuurentFrag,6,mainCashActivity);


                mainCashActivity.textOnline.setTextColor(Color.WHITE);
                mainCashActivity.textOnline.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewOnline.setAnimation(viewAnimation);
                mainCashActivity.viewOnline.setVisibility(RelativeLayout.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(6);

                //    ****************** scroll **************
                int w = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textOnline.getLeft();
                int vRight = mainCashActivity.textOnline.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vRight+vLeft - w) / 2;
                Log.e("with", String.valueOf(w));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));
                // Above 700 px, the offset is the header width minus the online tab's width; for
                // example, 1000 - 150 gives 850. At 700 px or less, the header goes to the right
                // end.
                if(w>700){
                    mainCashActivity.getHeaderScrollView().scrollTo(w-mainCashActivity.textOnline.getWidth(),0);
                }else {

                    mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_RIGHT);

                }
                //    ************** end scroll ******************
                break;
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////
            case R.id.text_Delivery: { //   جلب الفراغمت الخاص بال  لـ Delivery//
                // Same flow, using tab number 4.
                Fragment fragment_delivery = new FragmentDelivery();

                if(cuurentFrag==4){

                    break;
                }

                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;
                }

                // For example, coming from online (6) gives frgCase = 4 - 6 = -2, so the reversed
                // pair is used.
                int frgCase = 4 - cuurentFrag;
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show","sildeout");
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show","silin");
                }
                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_delivery);

                fragmentTransaction.commit();

                ViewController.RestDefaultButton(cuurentFrag,4,mainCashActivity);



                mainCashActivity.textDelivery.setTextColor(Color.WHITE);
                mainCashActivity.textDelivery.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewDelivery.setAnimation(viewAnimation);
                mainCashActivity.viewDelivery.setVisibility(RelativeLayout.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(4);


                //    ****************** scroll **************
                int w = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textDelivery.getLeft();
                int vRight = mainCashActivity.textDelivery.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vRight+vLeft - w) / 2;
                Log.e("with", String.valueOf(w));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));
                // As in on-dial's middle band, headers wider than 700 px toggle between the ends
                // depending on whether scrollX is 0. Narrower headers scroll to three times
                // vRight.
                if(w>700){
                    if(scrl==0){
                        mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_RIGHT);
                    }else {

                        mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_LEFT);
                    }
                }else {

                    mainCashActivity.getHeaderScrollView().scrollTo(vRight*3,0);
                }

                //    ************** end scroll ******************
                break;
            }

            /////////////////////////////////////////////////////////////////////////////////////////////////
            case R.id.text_Pending: { //   جلب الفراغمت الخاص بال Pending   //
                // Same flow, using tab number 7, the highest number, so arriving from any of tabs
                // 1 to 6 uses the forward slide pair.
                Fragment fragment_Pending = new FragmentPending();

                if(cuurentFrag==7){

                    break;
                }
                if(!IsOpenOrder(statueIndex,mainCashActivity)){
                    break;

                }

                int frgCase = 7 - cuurentFrag;
                fragmentTransaction = mainCashActivity.getFragmentManager().beginTransaction();

                if (frgCase > 0) {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidin, R.animator.animation_fragment_slidout);
                    Log.e("show","sildeout");
                } else {
                    fragmentTransaction.setCustomAnimations(R.animator.animation_fragment_slidout, R.animator.animation_fragment_slidin);
                    Log.e("show","silin");
                }
                fragmentTransaction.replace(R.id.F_Cashier_Item, fragment_Pending);

                fragmentTransaction.commit();



                ViewController.RestDefaultButton(cuurentFrag,7,mainCashActivity);


                mainCashActivity.textPending.setTextColor(Color.WHITE);
                mainCashActivity.textPending.setTypeface(Typeface.DEFAULT_BOLD);
                mainCashActivity.viewPending.setAnimation(viewAnimation);
                mainCashActivity.viewPending.setVisibility(RelativeLayout.VISIBLE);
                MainCashActivityConfg.setFragmentNumIsOpen(7);

                //    ****************** scroll **************
                int w = mainCashActivity.getHeaderScrollView().getWidth();
                int vLeft = mainCashActivity.textPending.getLeft();
                int vRight = mainCashActivity.textPending.getRight();
                int scrl = mainCashActivity.getHeaderScrollView().getScrollX();
                int cal =  (vRight+vLeft - w) / 2;
                Log.e("with", String.valueOf(w));
                Log.e("vRight", String.valueOf(vLeft));
                Log.e("vRight", String.valueOf(vRight));
                Log.e("scrowl", String.valueOf(scrl));
                Log.e("caol", String.valueOf(cal));
                // Pending is the highest-numbered tab, so the header always goes to its right end.
                mainCashActivity.getHeaderScrollView().fullScroll(View.FOCUS_RIGHT);

                //    ************** end scroll ******************
                break;
            }
            /////////////////////////////////////////////////////////////////////////////////////////////////
        }

    }

    /**
     * Returns true only when the billing adapter is not in refund mode and the price type is 1.
     * The refund check runs first and only records its result, so when both checks fail the
     * cashier sees both toasts before false is returned.
     */
    private static  boolean IsOpenOrder(int statueIndex, MainCashActivity mainCashActivity){

        boolean isAllow=true;


            // The refund state is read from the billing adapter cached in MainCashActivityConfg,
            // so it reflects whatever order is currently on the left-hand bill.
            if( ! MainCashActivityConfg.getCatchAdapterBilling().isRefund()){

              isAllow=true;
            }else {

                Toast.makeText(mainCashActivity,"Plese Save or Close Refund Before Move Tab",1).show();

            isAllow=false;
        }


        // Any price type other than 1 returns false at once, whatever the refund check decided.
        if(statueIndex != 1){

            Toast.makeText(mainCashActivity,"Plese Save or Close Order Before Move Tab",1).show();
            return false;
        }


        return isAllow;
    }



}
