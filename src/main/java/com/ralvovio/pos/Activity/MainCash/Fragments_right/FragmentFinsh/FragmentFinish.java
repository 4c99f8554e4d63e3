/*
 * Runs the payment step of the cash register for the bill currently held in MainCashActivityConfg:
 * it shows the net or refund amount, takes a tendered cash amount or a card number on a keypad,
 * works out change, and lets the cashier void service, tax or minimum charge or set a discount.
 * Three fields hold the screen state: paymentType (0 cash, 1 to 3 card), screenType (keypad phase)
 * and screenValue (last typed text), and each setter updates its field and the matching views
 * together. The final button works in two presses: with screenType 1 it computes change, otherwise
 * it disables itself and saves. A sale goes through SaveBilling, which builds a BillingNew and
 * sends it through Retrofit in SaveBillOnServer; a refund goes through SaveBillingRefund on an
 * AsyncTask. Each save stops the activity's footer thread first and restarts it afterwards, and
 * each ends in RestAdapter, which takes the bill off its list and switches screens by price type;
 * a refund does this only after a 200 response.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentFinsh;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.CalculateTotal;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemRefundObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.SupTotalObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.FragmentItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.AlertDialog.VoidReasons.AlertDialogVoidReasons;
import com.ralvovio.pos.ApiController.ApiControllerSet;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.DiscountDialogFragment;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.JsonObject.Api_Client;
import com.ralvovio.pos.JsonObject.BillingNew.BillingItemsById;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNew;
import com.ralvovio.pos.JsonObject.BillingNew.BillingNoteAndExtrasById;
import com.ralvovio.pos.JsonObject.BillingNew.BillingVoidServicesById;
import com.ralvovio.pos.JsonObject.BillingNew.ItemRefundById;
import com.ralvovio.pos.JsonObject.BillingNew.Netwotk.BillingNewInterface;
import com.ralvovio.pos.JsonObject.ResponseObject;
import com.ralvovio.pos.Network.Object.NetworkListAdapterObj;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Server.Server;
import com.ralvovio.pos.Printers.Object.PosPrintObject;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;
import com.ralvovio.pos.SyncData.SharedPreferenceshandler;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no bill data of its own: every total, flag and item list is read from
 * MainCashActivityConfg and Config each time it is needed, so values shown here follow whatever
 * those holders contain at the moment of the call.
 */
public class FragmentFinish extends Fragment {

    /**
     * Display fields bound by ButterKnife in onCreateView; they are only usable between that bind
     * and the unbind in onDestroyView.
     */
    @BindView(R.id.finsh_SupTotal)  TextView finshTxtSubtotal;
    @BindView(R.id.finsh_CHECK)     TextView finshtxtCechk;
    @BindView(R.id.finsh_txtTybe)   TextView finshTxtTybe;
    @BindView(R.id.finsh_Pay)       TextView finshtxtPay;
    @BindView(R.id.finsh_Change)    TextView finshtxtChange;
    @BindView(R.id.finsh_Clc_Text)  TextView finshClcText;

    /**
     * Keypad buttons; all twelve are routed through onViewClickedCls, which picks amount entry or
     * card-number entry from paymentType.
     */
    @BindView(R.id.finsh_Clc_one)   Button finshClcOne;
    @BindView(R.id.finsh_Clc_tow)   Button finshClcTow;
    @BindView(R.id.finsh_Clc_tree)  Button finshClcTree;
    @BindView(R.id.finsh_Clc_4)     Button finshClcFore;
    @BindView(R.id.finsh_Clc_5)     Button finshClcFifty;
    @BindView(R.id.finsh_Clc_6)     Button finshClcSex;
    @BindView(R.id.finsh_Clc_7)     Button finshClcSeven;
    @BindView(R.id.finsh_Clc_8)     Button finshClcEight;
    @BindView(R.id.finsh_Clc_9)     Button finshClcNine;
    @BindView(R.id.finsh_Clc_dot)   Button finshClcDot;
    @BindView(R.id.finsh_Clc_0)     Button finshClc0;
    @BindView(R.id.finsh_Clc_C)     Button finshClcC;


    /**
     * Action buttons: the void buttons are shown or hidden in onCreateView depending on the bill,
     * and the three card buttons toggle the payment type in cardTypeClick.
     */
    @BindView(R.id.finsh_FianlOK)           Button finshFianlOK;
    @BindView(R.id.finsh_BACK)              Button finshBACK;
    @BindView(R.id.finsh_VoidMinmum)        Button finshVoidMinmum;
    @BindView(R.id.finsh_VoidTax)           Button finshVoidTax;
    @BindView(R.id.finsh_discount)          Button finshDiscount;
    @BindView(R.id.finsh_VoidSer)           Button finshVoidSer;
    @BindView(R.id.finsh_visa)              Button finshVisa;
    @BindView(R.id.finsh_master)            Button finshMaster;
    @BindView(R.id.finsh_american_express)  Button finshAmericanExpress;

    /**
     * Quick-amount buttons whose labels come from Config.getPriceButton1 to 6; a configured value
     * of zero leaves the button red, and priceButtonClick ignores a click on it.
     */
    @BindView(R.id.finsh_price1)            Button finshPrice1;
    @BindView(R.id.finsh_price2)            Button finshPrice2;
    @BindView(R.id.finsh_price3)            Button finshPrice3;
    @BindView(R.id.finsh_price4)            Button finshPrice4;
    @BindView(R.id.finsh_price5)            Button finshPrice5;
    @BindView(R.id.finsh_price6)            Button finshPrice6;



    /**
     * Kept from the bind call so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    /**
     * Shared formatter for every amount on this screen, built in onCreateView, so methods that
     * format amounts assume onCreateView has already run.
     */
    DecimalFormat decimalFormat;
    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cashier_finsh,container,false);
        // Binding has to come first, because every statement below writes to a bound view.
        unbinder = ButterKnife.bind(this, view);

        // US symbols fix the decimal separator as a dot on any device locale, which also keeps
        // formatted text readable by Double.parseDouble in finalOkButton; "#0.000" gives three
        // decimals, e.g. 12.5 becomes "12.500" and 0.25 becomes "0.250".
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        decimalFormat = new DecimalFormat("#0.000", symbols);

        // The SupTotalObj carries both the sale subtotal and the refund amount; which one is shown
        // depends on the bill's refund flag.
        SupTotalObj supTotalObj = MainCashActivityConfg.getListAdapterTotal().getSupTotal();

        // A refund bill shows its refund amount in place of the subtotal. The "Pay" text written
        // here into the change field is replaced at the end of this method by "Change : 0".
        if (!MainCashActivityConfg.getCatchAdapterBilling().isRefund()){
            finshClcText.setText(decimalFormat.format(supTotalObj.getSubTotal()));
            finshTxtSubtotal.setText("Net amt :"+decimalFormat.format(supTotalObj.getSubTotal()));
            finshtxtChange.setText("Pay : 0.000");
        }else {
            finshClcText.setText(decimalFormat.format(supTotalObj.getRefundAmt()));
            finshTxtSubtotal.setText("Net amt :"+decimalFormat.format(supTotalObj.getRefundAmt()));
            finshtxtChange.setText("Pay : 0.000");
        }



        // Publishes this instance and an open flag through MainCashActivityConfg; onDestroy sets
        // the flag back to false.
        MainCashActivityConfg.setIsFragmentFinishOpen(true);
        MainCashActivityConfg.setFragmentFinish(this);

        // Each quick-price button gets its configured amount as a label, e.g. 5 is shown as
        // "5.000"; a zero value turns it red, and priceButtonClick then does nothing for that
        // button.
        if (Config.getPriceButton1() != 0){
            finshPrice1.setText(decimalFormat.format(Config.getPriceButton1()));
        }else {
            finshPrice1.setBackgroundResource(android.R.color.holo_red_dark);
        }
        if (Config.getPriceButton2() != 0){
            finshPrice2.setText(decimalFormat.format(Config.getPriceButton2()));
        }else {
            finshPrice2.setBackgroundResource(android.R.color.holo_red_dark);
        }
        if (Config.getPriceButton3() != 0){
            finshPrice3.setText(decimalFormat.format(Config.getPriceButton3()));
        }else {
            finshPrice3.setBackgroundResource(android.R.color.holo_red_dark);
        }
        if (Config.getPriceButton4() != 0){
            finshPrice4.setText(decimalFormat.format(Config.getPriceButton4()));
        }else {
            finshPrice4.setBackgroundResource(android.R.color.holo_red_dark);
        }
        if (Config.getPriceButton5() != 0){
            finshPrice5.setText(decimalFormat.format(Config.getPriceButton5()));
        }else {
            finshPrice5.setBackgroundResource(android.R.color.holo_red_dark);
        }
        if (Config.getPriceButton6() != 0){
            finshPrice6.setText(decimalFormat.format(Config.getPriceButton6()));
        }else {
            finshPrice6.setBackgroundResource(android.R.color.holo_red_dark);
        }

        // sizeOfButtonBottom counts the visible bottom buttons. It starts at 1 for the discount
        // button, whose visibility this method leaves alone, and adds one per void button shown.
        // Example: a bill with added service and tax but zero minimum charges gives 1 + 1 + 1 = 3.
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        int sizeOfButtonBottom = 1;

        if (listAdapterItem.isAddedService()){
            finshVoidSer.setVisibility(View.VISIBLE);
            sizeOfButtonBottom++;
        }else {
            finshVoidSer.setVisibility(View.GONE);
        }
        if (listAdapterItem.getMinimumCharges() != 0){
            finshVoidMinmum.setVisibility(View.VISIBLE);
            sizeOfButtonBottom++;
        }else {
            finshVoidMinmum.setVisibility(View.GONE);
        }
        if (listAdapterItem.isAddedTax()){
            finshVoidTax.setVisibility(View.VISIBLE);
            sizeOfButtonBottom++;
        }else {
            finshVoidTax.setVisibility(View.GONE);
        }


        // Screen width in dp is pixels divided by density; e.g. 1600 px at density 2.0 is 800 dp,
        // which takes the narrow branch below.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        Activity lis = getActivity();
        lis.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int with = displaymetrics.widthPixels;

        float dpWidth  = displaymetrics.widthPixels / displaymetrics.density;
        // Wide screens change only text size: 18 sp with three bottom buttons and 14 sp with four.
        // With one or two buttons the layout's sizes stay as they are.
        if (dpWidth > 820){
            if (sizeOfButtonBottom == 3){
                finshVoidTax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                finshVoidSer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                finshVoidMinmum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                finshDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            if (sizeOfButtonBottom == 4){
                finshVoidTax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                finshVoidSer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                finshVoidMinmum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                finshDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }

        Log.e("with",String.valueOf(dpWidth));
        // Narrow screens also shorten the void labels and shrink the text to 8 sp for three
        // buttons or 6 sp for four. A width of exactly 820 dp matches neither branch and keeps the
        // layout defaults.
        if (dpWidth < 820){
            if (sizeOfButtonBottom == 3){
                finshVoidTax.setText("TAX");
                finshVoidSer.setText("SERVICES");
                finshVoidMinmum.setText("MIN CHARGES");
                finshVoidTax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                finshVoidSer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                finshVoidMinmum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                finshDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            }
            if (sizeOfButtonBottom == 4){
                finshVoidTax.setText("TAX");
                finshVoidSer.setText("SERVICES");
                finshVoidMinmum.setText("MIN CHARGES");
                finshVoidTax.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
                finshVoidSer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
                finshVoidMinmum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
                finshDiscount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
            }
        }



        // For price type 1 the check button is hidden on a sale but kept on a refund.
        if (MainCashActivityConfg.getCatchAdapterBilling().getPriceType() == 1) {
            if (!MainCashActivityConfg.getCatchAdapterBilling().isRefund()) {
                finshtxtCechk.setVisibility(View.GONE);
            }
        }

        // The screen opens in cash mode, which matches the paymentType field's default of 0.
        finshTxtTybe.setText("Payment method : Cash");
        finshtxtChange.setText("Change : 0");

        return view;
    }
    /**
     * Converts dp to pixels by multiplying by the display density; e.g. 10 dp at density 1.5 gives
     * 15 px.
     */
    public static float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }


    // Type fom select enable button (0 = cash - 1 = visa(CreditCard) - 2 = master(CreditCard) - 3 = AmericenEcspras(CreditCard))

    private int paymentType = 0;

    /**
     * Read by the keypad, price and save paths to decide between the cash and card behaviour.
     */
    public int getPaymentType() {
        return paymentType;
    }

    //Payment Type

    public void setPaymentType(int paymentType) {

        // Only codes 0 to 3 change the method label; any other value leaves the label as it was
        // but is still stored below.
        if(paymentType == 0){
            finshTxtTybe.setText("Payment method : Cash");
        }
        if(paymentType == 1){
            finshTxtTybe.setText("Payment method : VisaCard");
        }
        if(paymentType == 2){
            finshTxtTybe.setText("Payment method : MasterCard");
        }
        if(paymentType == 3){
            finshTxtTybe.setText("Payment method : AmericanExpress");
        }
        // Every change of payment type clears the pay and change labels, so any change computed
        // earlier is no longer shown.
        finshtxtPay.setText("Pay : 0.0");
        finshtxtChange.setText("Change : 0");
        // The field is stored last. setScreenValue reads it to choose between cash and card
        // display, so callers have to set a card type before calling setScreenValue(""), as
        // cardTypeClick does.
        this.paymentType = paymentType;
    }


    //type from page (0 = reset - 1 = perent 0 to 9 - 2 = calculat - 3 = card number)
    private int screenType = 0;

    /**
     * Read by the keypad and the final button: 1 means an amount is being typed, and 2 means
     * change has been computed.
     */
    public int getScreenType() {
        return screenType;
    }

    //Screen Type

    public void setScreenType(int screenType) {
        // Phase 0 on a sale redraws the subtotal, sets the final button to PAY and takes the
        // highlight off all three card buttons.
        if (screenType == 0 && !MainCashActivityConfg.getCatchAdapterBilling().isRefund()){
            SupTotalObj supTotalObj = MainCashActivityConfg.getListAdapterTotal().getSupTotal();
            finshClcText.setText(decimalFormat.format(supTotalObj.getSubTotal()));
            finshTxtSubtotal.setText("Net Amt :"+decimalFormat.format(supTotalObj.getSubTotal()));
            finshFianlOK.setText("PAY");
            finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
            finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
            finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
        }
        // Phase 0 on a refund redraws the refund amount and colours it by sign: below zero is red
        // with a "Refund amt" label, above zero is green with "Net amt", and exactly zero uses
        // dark and white with "Refund amt".
        if (screenType == 0 && MainCashActivityConfg.getCatchAdapterBilling().isRefund()){
            SupTotalObj supTotalObj = MainCashActivityConfg.getListAdapterTotal().getSupTotal();
            finshClcText.setText(decimalFormat.format(supTotalObj.getRefundAmt()));
            if (supTotalObj.getRefundAmt() < 0){
                finshTxtSubtotal.setText("Refund amt :"+decimalFormat.format(supTotalObj.getRefundAmt()));
                finshClcText.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
                finshTxtSubtotal.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Red));
            }
            if (supTotalObj.getRefundAmt() > 0){
                finshTxtSubtotal.setText("Net amt :"+decimalFormat.format(supTotalObj.getRefundAmt()));
                finshClcText.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Green));
                finshTxtSubtotal.setTextColor(Config.getMainContext().getResources().getColor(R.color.light_Green));
            }
            if (supTotalObj.getRefundAmt() == 0){
                finshTxtSubtotal.setText("Refund amt :"+decimalFormat.format(supTotalObj.getRefundAmt()));
                finshClcText.setTextColor(Config.getMainContext().getResources().getColor(R.color.dark));
                finshTxtSubtotal.setTextColor(Config.getMainContext().getResources().getColor(R.color.White));
            }

            finshFianlOK.setText("PAY");
            finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
            finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
            finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
        }
        // Phase 1 labels the final button CALCULATE and phase 2 labels it PAY; phase 3, used for
        // card entry, changes no label but is stored like the others.
        if(screenType == 1){
            finshFianlOK.setText("CALCULATE");
        }
        if (screenType == 2){
            finshFianlOK.setText("PAY");
        }
        this.screenType = screenType;
    }

    /**
     * Goes back to the starting state: phase 0 redraws the current total and card highlights, then
     * cash mode resets the method, pay and change labels.
     */
    public void updateSubTotal(){
        setScreenType(0);
        setPaymentType(0);
    }


    //Screen Value

    private String screenValue = "0.00";
    /**
     * In cash mode this holds the whole typed amount; in card mode it holds only the last digit
     * passed in.
     */
    public String getScreenValue() {
        return screenValue;
    }

    // Cash: shows the typed amount. Card: appends to the card number, grouped by "-" every four digits

    public void setScreenValue(String screenValue) {
        // The value is stored in both modes, but in card mode the full number exists only as the
        // display text, which SaveBilling reads for the card number.
        this.screenValue = screenValue;
        // Cash mode replaces the whole display with the value and resets its colour to dark,
        // undoing the red or green a refund total may have set.
        if (getPaymentType() == 0){
            finshClcText.setText(String.valueOf(screenValue));
            finshClcText.setTextColor(Config.getMainContext().getResources().getColor(R.color.dark));
        }else {
            // An empty value clears the display before anything is appended; this is how
            // cardTypeClick starts a new number and how the C key erases one.
            if (screenValue == ""){
                finshClcText.setText("");
            }
            String textFrom = finshClcText.getText().toString();
            // Digits are appended until the text reaches 24 characters. A dash is inserted before
            // the new digit when the current text length is 4, 9, 14 or 19; e.g. "1234" plus "5"
            // gives "1234-5". This allows at most five groups of four, 20 digits in all.
            if (textFrom.length() < 24) {
                if (textFrom.length() == 4 || textFrom.length() == 9 || textFrom.length() == 14 || textFrom.length() == 19 || textFrom.length() == 24) {
                    textFrom = textFrom + "-" + screenValue;
                    finshClcText.setText(textFrom);
                } else {
                    textFrom = textFrom + screenValue;
                    finshClcText.setText(textFrom);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields must not be touched; the setters above write to
        // them, so calls that arrive after this point would reach released views.
        unbinder.unbind();
    }

    // Cheack Out

    @OnClick(R.id.finsh_CHECK)
    public void CeckOutClick(View view){

        // Queues a print of the current bill only when a print service is configured; the
        // arguments are the same as those of the second job queued after a save in
        // SaveBillOnServer.
        if (Config.getPosPrintServices() != null) {
            RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
            Config.getPosPrintServices().addOnQue(
                    new PosPrintObject(listAdapterItem,
                            0,
                            Config.getCurrentSystemType(),
                            true,
                            (MainCashActivity) Config.getMainContext(),
                            false,
                            Config.getMainContext()));
        }
    }

    // Calulator View Controler

     @OnClick({R.id.finsh_visa,R.id.finsh_master,R.id.finsh_american_express,R.id.finsh_price1,R.id.finsh_price2,R.id.finsh_price3,R.id.finsh_price4,R.id.finsh_price5,R.id.finsh_price6
         ,R.id.finsh_discount,R.id.finsh_VoidMinmum,R.id.finsh_VoidTax,R.id.finsh_Clc_7,R.id.finsh_Clc_8,R.id.finsh_Clc_9,R.id.finsh_Clc_4,R.id.finsh_Clc_5,R.id.finsh_Clc_6
         ,R.id.finsh_Clc_one,R.id.finsh_Clc_tow,R.id.finsh_Clc_tree,R.id.finsh_Clc_C,R.id.finsh_Clc_0,R.id.finsh_Clc_dot,R.id.finsh_BACK,R.id.finsh_FianlOK})
     public void onViewClicked(View view){

        // Reads the view ID and keeps nothing; the specific handlers below carry each button's
        // behaviour.
        view.getId();
    }

    // Card type selection

    @OnClick({R.id.finsh_visa,R.id.finsh_master,R.id.finsh_american_express})
    public void cardTypeClick(View view){


        // Each card button toggles. Pressing a card that isn't selected highlights it green,
        // resets the other two, sets phase 3, stores the card code and clears the display for a
        // card number. Pressing the selected card again returns to cash and phase 0, which redraws
        // the total.
        switch (view.getId()){
            case R.id.finsh_visa:
                if (getPaymentType() != 1) {
                    finshVisa.setBackgroundResource(android.R.color.holo_green_light);
                    finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
                    // setPaymentType has to run before setScreenValue("") so the empty value takes
                    // the card branch and clears the display instead of showing an empty cash
                    // amount.
                    setScreenType(3);
                    setPaymentType(1);
                    setScreenValue("");
                }else {
                    finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
                    // Going back to cash also runs setScreenType(0), which writes the total back
                    // over the partly typed card number.
                    setPaymentType(0);
                    setScreenType(0);
                }
                break;
            case R.id.finsh_master:
                if (getPaymentType() != 2) {
                    finshMaster.setBackgroundResource(android.R.color.holo_green_light);
                    finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
                    setScreenType(3);
                    setPaymentType(2);
                    setScreenValue("");
                }else {
                    finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
                    setPaymentType(0);
                    setScreenType(0);
                }
                break;
            case R.id.finsh_american_express:

                if (getPaymentType() != 3) {
                    finshAmericanExpress.setBackgroundResource(android.R.color.holo_green_light);
                    finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
                    setScreenType(3);
                    setPaymentType(3);
                    setScreenValue("");
                }else {
                    finshVisa.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshMaster.setBackgroundResource(android.R.drawable.btn_default_small);
                    finshAmericanExpress.setBackgroundResource(android.R.drawable.btn_default_small);
                    setPaymentType(0);
                    setScreenType(0);
                }
                break;
        }

    }

    // Keypad: amount in cash mode, card number otherwise

    @OnClick({R.id.finsh_Clc_7,R.id.finsh_Clc_8,R.id.finsh_Clc_9,R.id.finsh_Clc_4,R.id.finsh_Clc_5,R.id.finsh_Clc_6
            ,R.id.finsh_Clc_one,R.id.finsh_Clc_tow,R.id.finsh_Clc_tree,R.id.finsh_Clc_C,R.id.finsh_Clc_0,R.id.finsh_Clc_dot})
    public void onViewClickedCls(View view){
        // Cash mode builds an amount; any card mode appends card digits instead, so the same keys
        // mean different things depending on the selected payment type.
        if (paymentType == 0){
            calculatorButton(view);
        }else {
            cardNumberButton(view);
        }
    }
    private void calculatorButton(View view){
        // The first key pressed in any phase other than 1 replaces the display, and later keys
        // append; each key then sets phase 1. Example from phase 0: pressing 1 shows "1", then 2
        // shows "12", then dot shows "12.". A dot pressed first shows "0.".
        switch (view.getId()) {

            case R.id.finsh_Clc_0:
                if (getScreenType() != 1){
                    setScreenValue("0");
                }else {
                    setScreenValue(getScreenValue()+"0");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_4:
                if (getScreenType() != 1){
                    setScreenValue("4");
                }else {
                    setScreenValue(getScreenValue()+"4");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_5:
                if (getScreenType() != 1){
                    setScreenValue("5");
                }else {
                    setScreenValue(getScreenValue()+"5");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_6:

                if (getScreenType() != 1){
                    setScreenValue("6");
                }else {
                    setScreenValue(getScreenValue()+"6");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_7:
                if (getScreenType() != 1){
                    setScreenValue("7");
                }else {
                    setScreenValue(getScreenValue()+"7");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_8:
                if (getScreenType() != 1){
                    setScreenValue("8");
                }else {
                    setScreenValue(getScreenValue()+"8");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_9:
                if (getScreenType() != 1){
                    setScreenValue("9");
                }else {
                    setScreenValue(getScreenValue()+"9");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_dot:
                if (getScreenType() != 1){
                    setScreenValue("0.");
                }else {
                    setScreenValue(getScreenValue()+".");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_one:
                if (getScreenType() != 1){
                    setScreenValue("1");
                }else {
                    setScreenValue(getScreenValue()+"1");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_tow:
                if (getScreenType() != 1){
                    setScreenValue("2");
                }else {
                    setScreenValue(getScreenValue()+"2");
                }
                setScreenType(1);
                break;
            case R.id.finsh_Clc_tree:
                if (getScreenType() != 1){
                    setScreenValue("3");
                }else {
                    setScreenValue(getScreenValue()+"3");
                }
                setScreenType(1);
                break;
            // C acts only in phases 1 and 2: it returns to phase 0, which redraws the total.
            // screenValue keeps the old text, but the next digit replaces it because the phase is
            // no longer 1.
            case R.id.finsh_Clc_C:
                if(getScreenType() == 1 || getScreenType() == 2){setScreenType(0);}
                break;
        }

        }
    private void cardNumberButton(View view){
        // Each digit is passed on alone and setScreenValue appends it with dash grouping; the dot
        // key has no case here, so it does nothing while a card is selected.
        switch (view.getId()) {

            case R.id.finsh_Clc_0:
                setScreenValue("0");
                break;
            case R.id.finsh_Clc_4:
                if (getScreenType() != 1) {
                    setScreenValue("4");
                } else {
                    setScreenValue("4");
                }
                break;
            case R.id.finsh_Clc_5:
                setScreenValue("5");
                break;
            case R.id.finsh_Clc_6:
                setScreenValue("6");
                break;
            case R.id.finsh_Clc_7:
                setScreenValue("7");
                break;
            case R.id.finsh_Clc_8:
                setScreenValue("8");
                break;
            case R.id.finsh_Clc_9:
                setScreenValue("9");
                break;
            case R.id.finsh_Clc_one:
                setScreenValue("1");
                break;
            case R.id.finsh_Clc_tow:
                setScreenValue("2");
                break;
            case R.id.finsh_Clc_tree:
                setScreenValue("3");
                break;
            // C clears the whole card number, because an empty value resets the display in
            // setScreenValue.
            case R.id.finsh_Clc_C:
                setScreenValue("");
                break;
        }
    }

    // PRICE Button Clicker

    @OnClick({R.id.finsh_price1,R.id.finsh_price2,R.id.finsh_price3,R.id.finsh_price4,R.id.finsh_price5,R.id.finsh_price6})
    public void priceButtonClick(View view){
        // Quick amounts apply only in cash mode. The display gets the raw String.valueOf text of
        // the configured price, not the three-decimal label, and phase 1 lets further digits
        // append to it, e.g. "5.0" followed by 0 gives "5.00".
        if (getPaymentType() == 0){
            switch (view.getId()){
                case R.id.finsh_price1:
                    if (Config.getPriceButton1() != 0) {
                        setScreenValue(String.valueOf(Config.getPriceButton1()));
                        setScreenType(1);
                    }
                    break;
                case R.id.finsh_price2:
                    if (Config.getPriceButton2() != 0) {
                        setScreenValue(String.valueOf(Config.getPriceButton2()));
                        setScreenType(1);
                    }
                    break;
                case R.id.finsh_price3:
                    if (Config.getPriceButton3() != 0) {
                        setScreenValue(String.valueOf(Config.getPriceButton3()));
                        setScreenType(1);
                    }
                    break;

                case R.id.finsh_price4:
                    if (Config.getPriceButton4() != 0) {
                        setScreenValue(String.valueOf(Config.getPriceButton4()));
                        setScreenType(1);
                    }
                    break;

                case R.id.finsh_price5:
                    if (Config.getPriceButton5() != 0) {
                        setScreenValue(String.valueOf(Config.getPriceButton5()));
                        setScreenType(1);
                    }
                    break;

                case R.id.finsh_price6:
                    if (Config.getPriceButton6() != 0) {
                        setScreenValue(String.valueOf(Config.getPriceButton6()));
                        setScreenType(1);
                    }
                    break;
            }

        }
    }

    // Back OnClick

    @OnClick(R.id.finsh_BACK)
    public void backsOnclick(){
        // Swaps the item fragment into the right-hand container in place of this screen; commit
        // runs the swap asynchronously on the main thread.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        FragmentItem fragmentItem = new FragmentItem();
        fragmentTransaction.replace(R.id.F_Cashier_Item,fragmentItem);
        fragmentTransaction.commit();
    }

    // final Ok Button

    @OnClick(R.id.finsh_FianlOK)
    public void  finalOkButton(View view){
        // First press, in phase 1: change is the typed amount minus the total, or minus the refund
        // amount on a refund. Example: total 7.250 and typed "10" give 2.750; typed "5" gives
        // -2.250, which is shown without blocking the next press.
        if (getScreenType() == 1) {
            double Pay = Double.parseDouble(getScreenValue());
            finshtxtPay.setText("Pay : "+getScreenValue());
            double toqalAmt;

            if (!MainCashActivityConfg.getCatchAdapterBilling().isRefund()) {
                 toqalAmt = MainCashActivityConfg.getListAdapterTotal().getSupTotal().getSubTotal();
            }else {
                toqalAmt = MainCashActivityConfg.getListAdapterTotal().getSupTotal().getRefundAmt();
            }

            double newPay = Pay - toqalAmt;
            DecimalFormat decimalFormat = this.decimalFormat;
            // The display now shows the change and phase 2 is set, so the next press of this
            // button takes the save branch.
            setScreenValue(String.valueOf(decimalFormat.format(newPay)));
            finshtxtChange.setText("Change : " + decimalFormat.format(newPay));
            setScreenType(2);
        } else {

            // The button is disabled before saving so repeated taps during the request don't
            // submit the bill a second time.
            finshFianlOK.setEnabled(false);

            // Sales print, then save through SaveBilling; refunds go to SaveBillingRefund.
            if (!MainCashActivityConfg.getCatchAdapterBilling().isRefund()) {
                Print();
                SaveBilling();
            } else {
                SaveBillingRefund();
            }
        }

    }
    // Save Biling Refund

    private Boolean SaveBillingRefund(){

        // Copies the bill's items and their extras into request objects with id 0 and both boolean
        // flags false, keeping the order of the adapter's lists.
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        List<BillingItemsById> billingItemsByIds = new ArrayList<>();
        for (ItemListObj itemItemList :listAdapterItem.getItemList()) {
            List<BillingNoteAndExtrasById> billingNoteAndExtrasByIds = new ArrayList<>();
            for (ExtraItemObj extraItem :itemItemList.ExtraItemsList) {
                billingNoteAndExtrasByIds.add(new BillingNoteAndExtrasById(0,
                        extraItem.getDescription(),
                        extraItem.getItemId(),
                        extraItem.getPrice(),
                        extraItem.getQuantity(),
                        extraItem.getOrnQuantity(),
                        extraItem.getPriceOnOneItem(),
                        false,extraItem.getPosition()));
            }
            billingItemsByIds.add(new BillingItemsById(0,
                    itemItemList.Description,
                    itemItemList.ItemId,
                    itemItemList.Price,
                    itemItemList.Quantity,
                    itemItemList.Position,
                    false,
                    itemItemList.PriceOnOneItem,
                    itemItemList.HaveExtra,
                    itemItemList.isDefaultItem,
                    false,
                    billingNoteAndExtrasByIds));

        }
        // Each recorded void (service, tax and so on) goes with the bill, keeping its user and
        // note.
        List<BillingVoidServicesById> billingVoidServicesByIds = new ArrayList<>();
        for (ServicesVoidedObj x : listAdapterItem.getServicesVoidedList()) {
            billingVoidServicesByIds.add(new BillingVoidServicesById(0,
                    x.getServiceName(),
                    x.getDateAndTime(),
                    x.getUserId(),
                    x.getUserName(),
                    x.getNote()));
        }
        // Refund lines come from FilterRefundItemList and are logged one by one as they are added.
        List<ItemRefundById> itemRefundByIds = new ArrayList<>();
        for (ItemRefundObj itemRefund : listAdapterItem.FilterRefundItemList()) {
            itemRefundByIds.add(new ItemRefundById(0,
                    itemRefund.getDescription(),
                    itemRefund.getItemId(),
                    itemRefund.getPrice(),
                    itemRefund.getQuantity(),
                    itemRefund.getPriceOnOneItem(),
                    itemRefund.getItemType()));
            Log.e("print",itemRefund.toString());
        }
        SupTotalObj supTotal = MainCashActivityConfg.getListAdapterTotal().getSupTotal();
        // The bill is built with the refund flag true and the adapter's own net price. Unlike
        // SaveBilling, the payment type and card number come from the adapter and not from this
        // screen, and the refund lines fill the last argument.
        final BillingNew billingNew = new BillingNew(listAdapterItem.getAdapterId(),
                listAdapterItem.getPriceType(),
                listAdapterItem.getBillingNumber(),
                listAdapterItem.getOrderNumber(),
                true,
                listAdapterItem.isHaveMinimumCharge(),
                listAdapterItem.getTabletNumber(),
                Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true)),
                listAdapterItem.getNetPrice(),
                supTotal.getTaxAmount(),
                listAdapterItem.isAddedTax(),
                listAdapterItem.getAddedTaxPrice(),
                listAdapterItem.isDiscount(),
                listAdapterItem.getDiscountPrice(),
                listAdapterItem.getAddedServicePrice(),
                listAdapterItem.isAddedService(),
                supTotal.getSubTotal(),
                listAdapterItem.isRemoveMinimumCharge(),
                listAdapterItem.isRemoveService(),
                listAdapterItem.isRemoveTax(),
                listAdapterItem.isDiscount(),
                listAdapterItem.getNumberOfPersons(),
                listAdapterItem.getTableStats(),
                listAdapterItem.isSelfService(),
                listAdapterItem.getDateTime(),
                listAdapterItem.getClientFirstName(),
                listAdapterItem.getClientMiddleName(),
                listAdapterItem.getClientLastName(),
                String.valueOf(listAdapterItem.getClientPhoneNumber()),
                listAdapterItem.getClientAddress(),
                listAdapterItem.getClientComment(),
                listAdapterItem.getClientOrderNote(),
                String.valueOf(listAdapterItem.getClientCuntryCode()),
                listAdapterItem.getClientId(),
                listAdapterItem.isSetDefuletItemOnthisAdapter(),
                listAdapterItem.getGridViewPossions(),
                listAdapterItem.getMinimumCharges(),
                listAdapterItem.getMinimumChargesPrice(),
                Config.getCurrentBusinessDayName().getBusinessDayName(),
                Config.getCurrentBusinessDayName().getShiftName(),
                billingItemsByIds,
                billingVoidServicesByIds,
                Config.getCurrentBusinessDayName().getUserIdOpenCash(),
                listAdapterItem.getPaymentType(),
                listAdapterItem.getCardNumber(),
                itemRefundByIds);

        // Runs on Config.THREAD_POOL_EXECUTOR. onPreExecute and onPostExecute run on the UI
        // thread, and the request runs in doInBackground between them.
        new AsyncTask<Void, Integer, ResponseObject>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The footer thread is stopped before the request starts and is started again in
                // every branch of onPostExecute.
                if (Config.getMainContext() != null) {
                    MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                    if (mainCashActivity.isRunThreadFooter()) {
                        mainCashActivity.StopFooterThread("Save Refund");
                    }
                }
            }
            @Override
            protected ResponseObject doInBackground(Void... voids) {
                // Sends the token, shop id, master device MAC, business day name and billing
                // number together with the whole refund bill.
                return ApiControllerSet.saveRefund(Config.getToken(),
                Config.getShopId(),
                Config.getMasterDeviceMacAddress(),
                billingNew.getDayName(),
                billingNew.getBillingNumber(),
                        getActivity(),
                        billingNew,Config.getMainContext());
            }

            @Override
            protected void onPostExecute(ResponseObject responseObject) {
                // Only HTTP 200 clears the bill through RestAdapter. Code 0 shows a
                // network-failure message, 401 logs out, and any other code shows a message with
                // that code, so on failure the refund bill stays current.
                if (responseObject.getHttpCode() == 200) {
                    RestAdapter();
                    if (Config.getMainContext() != null) {
                        MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                        if (!mainCashActivity.isRunThreadFooter()) {
                            mainCashActivity.StartThreadFooter("Save Refund");
                        }
                    }
                }else if (responseObject.getHttpCode() == 0) {
                    Toast.makeText(getActivity(), "\"Network failure :( inform the user and possibly retry\"", Toast.LENGTH_LONG).show();
                    if (Config.getMainContext() != null) {
                        MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                        if (!mainCashActivity.isRunThreadFooter()) {
                            mainCashActivity.StartThreadFooter("Save Refund");
                        }
                    }
                } else  if (responseObject.getHttpCode() == 401) {
                    Config.Logout((Activity) Config.getMainContext());
                    if (Config.getMainContext() != null) {
                        MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                        if (!mainCashActivity.isRunThreadFooter()) {
                            mainCashActivity.StartThreadFooter("Save Refund");
                        }
                    }
                } else {
                    if (Config.getMainContext() != null) {
                        MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                        if (!mainCashActivity.isRunThreadFooter()) {
                            mainCashActivity.StartThreadFooter("Save Refund");
                        }
                    }
                    Toast.makeText(getActivity(), "\"Network failure  Error code ="+responseObject.getHttpCode(), Toast.LENGTH_LONG).show();
                }

                }

        }.executeOnExecutor(Config.THREAD_POOL_EXECUTOR);
        // Returns as soon as the task is queued, before any result arrives; finalOkButton ignores
        // the value.
        return true;
    }

    // void sevserve Method

    @OnClick(R.id.finsh_VoidSer)
    public void voidServesOnclick(){

        final RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();

        // When a service void is already recorded, the button offers to undo it. Otherwise a user
        // with the void-services permission confirms and then gives a reason, and other users get
        // the administrator password dialog.
        if (listAdapterItem.isServiceVoid("VoidServices")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Void Service");
            builder.setMessage("are you sure you rest services");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Removes the "VoidServices" record and refreshes the billing list so the bill
                    // is redrawn without the void.
                    listAdapterItem.removeServiceVoid("VoidServices");
                    Fragment_Billing.RefreshAdapter();
                }
            });
            builder.setNegativeButton("No",null);
            builder.show();
        }
        else {

            if (MainCashActivityConfg.getCurrentUsersPermission().getVoidServices()){

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Void Service");
                builder.setMessage("are you sure you want void services");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The reason dialog receives the void key, the current user's permissions
                        // and an amount of 0.0.
                        AlertDialogVoidReasons.alertReason("VoidServices", MainCashActivityConfg.getCurrentUsersPermission(),0.0);
                    }
                });
                builder.setNegativeButton("No",null);
                builder.show();
            }else {
                FragmentManager fm = getFragmentManager();
                MainCalcDialogFragment editNamedialog = new MainCalcDialogFragment();
                // The code passed to the password dialog differs per button in this class: 2 for
                // service, 4 for tax, 5 for discount and 6 for minimum charge.
                editNamedialog.setParametersVoids(2, "Administrator Access", "Plese add password for Administrator");
                editNamedialog.show(fm, "Administrator Access");
            }
        }
    }

    // void tax Method

    @OnClick(R.id.finsh_VoidTax)
    public void voidTaxOnclick(){
        final RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();


        // Same pattern as the service void, using the "VoidTax" key and password code 4.
        if (listAdapterItem.isServiceVoid("VoidTax")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Void Tax");
            builder.setMessage("are you sure you rest tax");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    listAdapterItem.removeServiceVoid("VoidTax");
                    Fragment_Billing.RefreshAdapter();
                }
            });
            builder.setNegativeButton("No",null);
            builder.show();
        }
        else {

            if (MainCashActivityConfg.getCurrentUsersPermission().getVoidTax()){
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Void Tax");
                builder.setMessage("are you sure you want void tax");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AlertDialogVoidReasons.alertReason("VoidTax", MainCashActivityConfg.getCurrentUsersPermission(),0.0);

                    }
                });
                builder.setNegativeButton("No",null);
                builder.show();

            }else {
                FragmentManager fm = getFragmentManager();
                MainCalcDialogFragment editNamedialog = new MainCalcDialogFragment();
                editNamedialog.setParametersVoids(4, "Administrator Access", "Plese add password for Administrator");
                editNamedialog.show(fm, "Administrator Access");
            }
        }
    }

    @OnClick(R.id.finsh_discount)
    public void discountOnclick(){
        final RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();


        // Removing a discount also sets its price to 0.0 and clears the discount flag, besides
        // removing the "Discount" record.
        if (listAdapterItem.isServiceVoid("Discount")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Discount");
            builder.setMessage("are you sure you want remove discount");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    listAdapterItem.removeServiceVoid("Discount");
                    listAdapterItem.setDiscountPrice(0.0);
                    listAdapterItem.setDiscount(false);
                    Fragment_Billing.RefreshAdapter();
                }
            });
            builder.setNegativeButton("No",null);
            builder.show();
        }
        else {

            // Users allowed to discount get the discount dialog with the gross amount from
            // CalculateTotal and their maximum discount narrowed to float; other users get the
            // password dialog with code 5.
            if (MainCashActivityConfg.getCurrentUsersPermission().getMakeDiscount()) {
                CalculateTotal calculateTotal = MainCashActivityConfg.getListAdapterTotal().getCalculateTotal();
                FragmentManager fm = getFragmentManager();
                DiscountDialogFragment discountDialogFragment = new DiscountDialogFragment();
                discountDialogFragment.setSubTotal(calculateTotal.getGrossAMT());
                discountDialogFragment.setMaxDiscount(MainCashActivityConfg.getCurrentUsersPermission().getMaxDiscountPrice().floatValue());
                discountDialogFragment.setUsersPermission(MainCashActivityConfg.getCurrentUsersPermission());
                discountDialogFragment.show(fm, "Administrator Access");
            }else {
                FragmentManager fm = getFragmentManager();
                MainCalcDialogFragment editNamedialog = new MainCalcDialogFragment();
                editNamedialog.setParametersVoids(5, "Administrator Access", "Plese add password for Administrator");
                editNamedialog.show(fm, "Administrator Access");
            }
        }
    }





    // void minmum Method

    @OnClick(R.id.finsh_VoidMinmum)
    public void voidVoidMinmumOnclick(){


        final RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();


        // Same pattern as the service void, using the "VoidMinimumCharge" key and password code 6.
        if (listAdapterItem.isServiceVoid("VoidMinimumCharge")){
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Void Minimum Charge");
            builder.setMessage("are you sure you rest Minimum Charge");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    listAdapterItem.removeServiceVoid("VoidMinimumCharge");
                    Fragment_Billing.RefreshAdapter();
                }
            });
            builder.setNegativeButton("No",null);
            builder.show();
        }
        else {
            if (MainCashActivityConfg.getCurrentUsersPermission().getVoidMinimumCharge()){

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Void Minimum Charge");
                builder.setMessage("are you sure you want void minimum charge");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialogVoidReasons.alertReason("VoidMinimumCharge", MainCashActivityConfg.getCurrentUsersPermission(),0.0);
                    }
                });
                builder.setNegativeButton("No",null);
                builder.show();
            }else {

                FragmentManager fm = getFragmentManager();
                MainCalcDialogFragment editNamedialog = new MainCalcDialogFragment();
                editNamedialog.setParametersVoids(6, "Administrator Access", "Please add password for Administrator");
                editNamedialog.show(fm, "Administrator Access");
            }
        }
    }

    // Save Billing
    public boolean SaveBilling(){

        // An empty bill isn't sent. A price type 1 bill gets a fresh takeaway adapter;
        // btnCancelHanler then handles price types 2 to 5, and false is returned.
        int sizeOfItemlist = MainCashActivityConfg.getCatchAdapterBilling().getItemList().size();
        if (sizeOfItemlist == 0){
            if (MainCashActivityConfg.getCatchAdapterBilling().getPriceType() == 1){
                MainCashActivityConfg.RestAdapterTakeAway();
            }
            btnCancelHanler();
            return false;
        }

        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        List<BillingItemsById> billingItemsByIds = new ArrayList<>();
        // These lists collect the lines whose stock is updated after the loop: new items and their
        // extras with warehouse type 1.
        List<ItemListObj> itemlistNewItem  =new ArrayList<>();
        List<ExtraItemObj> itemlistNewExtraItem  =new ArrayList<>();
        for (ItemListObj itemItemList :listAdapterItem.getItemList()) {
            List<BillingNoteAndExtrasById> billingNoteAndExtrasByIds = new ArrayList<>();
            for (ExtraItemObj extraItem :itemItemList.ExtraItemsList) {
                    billingNoteAndExtrasByIds.add(new BillingNoteAndExtrasById(0,
                            extraItem.getDescription(),
                            extraItem.getItemId(),
                            extraItem.getPrice(),
                            extraItem.getQuantity(),
                            extraItem.getOrnQuantity(),
                            extraItem.getPriceOnOneItem(),
                            false,extraItem.getPosition()));
                // An extra is counted only when its parent item is new and its warehouse type is
                // non-null and equal to 1; the null check comes first because the boxed value is
                // unboxed for the comparison.
                if (itemItemList.isNewItem && extraItem.getWareHouseType() != null){if (extraItem.getWareHouseType() == 1){itemlistNewExtraItem.add(extraItem);}}
            }
            // An item is counted for stock when its warehouse type is non-null, it is new, and the
            // type equals 1, checked in that order.
            if (itemItemList.WareHouseType != null){if (itemItemList.isNewItem) {if (itemItemList.WareHouseType == 1) {itemlistNewItem.add(itemItemList);}}}
            billingItemsByIds.add(new BillingItemsById(0,
                    itemItemList.Description,
                    itemItemList.ItemId,
                    itemItemList.Price,
                    itemItemList.Quantity,
                    itemItemList.Position,
                    false,
                    itemItemList.PriceOnOneItem,
                    itemItemList.HaveExtra,
                    itemItemList.isDefaultItem,
                    false,
                    billingNoteAndExtrasByIds));

        }
        List<BillingVoidServicesById> billingVoidServicesByIds = new ArrayList<>();
        for (ServicesVoidedObj x : listAdapterItem.getServicesVoidedList()) {
            billingVoidServicesByIds.add(new BillingVoidServicesById(0,
                    x.getServiceName(),
                    x.getDateAndTime(),
                    x.getUserId(),
                    x.getUserName(),
                    x.getNote()));
        }
        SupTotalObj supTotal = MainCashActivityConfg.getListAdapterTotal().getSupTotal();

        // Numbers change only when the bill has new items. A bill with both numbers at 0 gets a
        // billing number and an order number from Config, as elements 0 and 1 of the returned
        // array; a bill that already has numbers keeps its billing number, e.g. 15, and gets only
        // a new order number.
        if (MainCashActivityConfg.getCatchAdapterBilling().isHaveNewItemOnList()){
            if (MainCashActivityConfg.getCatchAdapterBilling().getBillingNumber() == 0 && MainCashActivityConfg.getCatchAdapterBilling().getOrderNumber() == 0 ){
                int[] array = Config.UpdateOrderBillingNumberAndOrderNumber(Config.getMainContext());
                MainCashActivityConfg.getCatchAdapterBilling().setBillingNumber(array[0]);
                MainCashActivityConfg.getCatchAdapterBilling().setOrderNumber(array[1]);
            }else {
                int OrderNumber = Config.UpdateOrderNumber(Config.getMainContext());
                MainCashActivityConfg.getCatchAdapterBilling().setOrderNumber(OrderNumber);
            }
        }
        int paymentType = getPaymentType();
        String cardNumber = "0";
        // For card payments the card number is the display text with its dashes, e.g.
        // "1234-5678-9012-3456"; cash sends "0".
        if (getPaymentType() != 0) {
            cardNumber = finshClcText.getText().toString();
        }
        // Stock is updated before the bill is sent, so it changes whatever the server later
        // answers.
        SharedPreferenceshandler.updateStockItem(itemlistNewItem,"Items",getContext());
        SharedPreferenceshandler.updateStockNoteAndExtra(itemlistNewExtraItem,"NotesAndExtra",getContext());
          // Unlike a refund, the bill goes out with the refund flag false, a net price of 0.0,
          // this screen's payment type and card number, and null for refund lines.
          SaveBillOnServer(new BillingNew(listAdapterItem.getAdapterId(),
                listAdapterItem.getPriceType(),
                listAdapterItem.getBillingNumber(),
                listAdapterItem.getOrderNumber(),
                false,
                listAdapterItem.isHaveMinimumCharge(),
                listAdapterItem.getTabletNumber(),
                Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true)),
                0.0,
                supTotal.getTaxAmount(),
                listAdapterItem.isAddedTax(),
                listAdapterItem.getAddedTaxPrice(),
                listAdapterItem.isDiscount(),
                listAdapterItem.getDiscountPrice(),
                listAdapterItem.getAddedServicePrice(),
                listAdapterItem.isAddedService(),
                supTotal.getSubTotal(),
                listAdapterItem.isRemoveMinimumCharge(),
                listAdapterItem.isRemoveService(),
                listAdapterItem.isRemoveTax(),
                listAdapterItem.isDiscount(),
                listAdapterItem.getNumberOfPersons(),
                listAdapterItem.getTableStats(),
                listAdapterItem.isSelfService(),
                listAdapterItem.getDateTime(),
                listAdapterItem.getClientFirstName(),
                listAdapterItem.getClientMiddleName(),
                listAdapterItem.getClientLastName(),
                String.valueOf(listAdapterItem.getClientPhoneNumber()),
                listAdapterItem.getClientAddress(),
                listAdapterItem.getClientComment(),
                listAdapterItem.getClientOrderNote(),
                String.valueOf(listAdapterItem.getClientCuntryCode()),
                listAdapterItem.getClientId(),
                listAdapterItem.isSetDefuletItemOnthisAdapter(),
                listAdapterItem.getGridViewPossions(),
                listAdapterItem.getMinimumCharges(),
                listAdapterItem.getMinimumChargesPrice(),
                Config.getCurrentBusinessDayName().getBusinessDayName(),
                Config.getCurrentBusinessDayName().getShiftName(),
                billingItemsByIds,
                billingVoidServicesByIds,
                Config.getCurrentBusinessDayName().getUserIdOpenCash(),
                paymentType,
                cardNumber,null),
                MainCashActivityConfg.getCatchAdapterBilling(),FragmentFinish.this,getContext());
        // Returns right after the request is queued; the result arrives later in
        // SaveBillOnServer's callbacks.
        return true;
    }



    private boolean RestAdapter(){

        // Type and adapter are read once at the start, so the price-type branches below still act
        // on the bill being closed even after the refund block has replaced the current adapter.
        int type = MainCashActivityConfg.getCatchAdapterBilling().getPriceType();
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();

        // A refund resets the takeaway adapter, makes it current and returns to screen 1; the
        // price-type branch matching the refunded bill then runs as well.
        if (listAdapterItem.isRefund()){
            MainCashActivityConfg.RestAdapterTakeAway();
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            Fragment_Billing.RefreshAdapter();
            ViewController.ChangeFragment(1,1,false, (MainCashActivity) Config.getMainContext());
        }

        // Price type 1 marks the bill pending with its billing and order numbers, resets the
        // takeaway adapter and returns to screen 1.
        if (type == 1) {
            listAdapterItem.setPending(listAdapterItem.getBillingNumber(),listAdapterItem.getOrderNumber());
            MainCashActivityConfg.RestAdapterTakeAway();
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            Fragment_Billing.RefreshAdapter();
            ViewController.ChangeFragment(1,1,false, (MainCashActivity) Config.getMainContext());
        }
        // Price type 2 frees the table slot at table number minus one, e.g. table 5 clears slot 4,
        // makes the takeaway adapter current and goes to screen 2. When the system type is 1, the
        // cleared slot index, not the table number, is sent to all waiters.
        if(type == 2 ){
            listAdapterItem.setPending(listAdapterItem.getBillingNumber(),listAdapterItem.getOrderNumber());
            Server.RemoveUseTable(0);
            int tableNumber = listAdapterItem.getTabletNumber() - 1;
            MainCashActivityConfg.getTableList().set(tableNumber,null);
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            Fragment_Billing.RefreshAdapter();
            ViewController.ChangeFragment(2,1,false, (MainCashActivity) Config.getMainContext());
            if (Config.getCurrentSystemType() == 1) {
                NetworkObj networkObj = new NetworkObj("Finshe update Adapter Table to null", Double.valueOf(3.6));
                NetworkListAdapterObj networkListAdapterObj = new NetworkListAdapterObj();
                networkListAdapterObj.setTabletNumber(tableNumber);
                networkObj.setNetworkListAdapterObj(networkListAdapterObj);
                Server.sendForAllWaiters(networkObj);
            }
        }
        // Price types 3, 4 and 5 remove the bill from their own list at its grid position, unless
        // that position is -1, and then show their screen; type 5 also calls CheckIsNewItem first.
        if(type == 3 ){
            listAdapterItem.setPending(listAdapterItem.getBillingNumber(),listAdapterItem.getOrderNumber());
            if (listAdapterItem.getGridViewPossions() != -1) {
                MainCashActivityConfg.getOndaliList().remove(listAdapterItem.getGridViewPossions());
            }

            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            Fragment_Billing.RefreshAdapter();
            ViewController.ChangeFragment(3,1,false, (MainCashActivity) Config.getMainContext());
        }
        if(type == 4 ){
            listAdapterItem.setPending(listAdapterItem.getBillingNumber(),listAdapterItem.getOrderNumber());
            if (listAdapterItem.getGridViewPossions() != -1) {
                MainCashActivityConfg.getDeliveryList().remove(listAdapterItem.getGridViewPossions());
            }
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            Fragment_Billing.RefreshAdapter();
            ViewController.ChangeFragment(4,1,false, (MainCashActivity) Config.getMainContext());
        }
        if(type == 5 ){

            listAdapterItem.setPending(listAdapterItem.getBillingNumber(),listAdapterItem.getOrderNumber());
            listAdapterItem.CheckIsNewItem();
            if (listAdapterItem.getGridViewPossions() != -1) {
                MainCashActivityConfg.getDrivethruList().remove(listAdapterItem.getGridViewPossions());
            }
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            Fragment_Billing.RefreshAdapter();
            ViewController.ChangeFragment(5,1,false, (MainCashActivity) Config.getMainContext());
        }
        // Returns false on every path; neither caller reads the result.
        return false;
    }

    // Leaves an empty bill and returns to its list screen

    private void btnCancelHanler(){
        // For an empty bill of price type 2 to 5, the takeaway adapter becomes current and that
        // type's screen is shown; type 1 is handled by SaveBilling before this call.
        RecyclerAdapterItem listAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
        if(listAdapterItem.getPriceType() == 2 ){
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            ViewController.ChangeFragment(2,1,false, (MainCashActivity) Config.getMainContext());
            Fragment_Billing.RefreshAdapter();

            // With a table bill, system type 1 frees the table locally, while system type 2 sends
            // a NetworkObj through the client and shows a progress dialog during the send.
            if (Config.getCurrentSystemType() == 1) {
                Server.RemoveUseTable(0);
            }
            if (Config.getCurrentSystemType() == 2) {
                NetworkObj networkObj = new NetworkObj(Double.valueOf(3.3), "Finshe Use this Table");
                ProgressDialog progressDialog = MainCashActivityConfg.getProgressDialog(Config.getMainContext(), null, "Save ...");
                progressDialog.show();
                MainCashActivityConfg.getClient().sendNetworkObj(networkObj, progressDialog, (Activity) Config.getMainContext());
            }
        }
        if(listAdapterItem.getPriceType() == 3 ){
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            ViewController.ChangeFragment(3,1,false, (MainCashActivity) Config.getMainContext());
            Fragment_Billing.RefreshAdapter();
        }
        if(listAdapterItem.getPriceType() == 4){
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            ViewController.ChangeFragment(4,1,false, (MainCashActivity) Config.getMainContext());
            Fragment_Billing.RefreshAdapter();
        }
        if(listAdapterItem.getPriceType() == 5 ){
            MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
            ViewController.ChangeFragment(5,1,false, (MainCashActivity) Config.getMainContext());
            Fragment_Billing.RefreshAdapter();
        }

    }

    private void Print(){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the open flag set in onCreateView so other code can tell the screen is gone.
        MainCashActivityConfg.setIsFragmentFinishOpen(false);
    }

    /**
     * Static, so the callbacks use the fragment and context passed in and not an enclosing
     * instance; RestAdapter is called through fragmentFinish.
     */
    private static void SaveBillOnServer(final BillingNew billingNewList, final RecyclerAdapterItem listAdapterItem, final FragmentFinish fragmentFinish, final Context context) {

        // A non-cancelable spinner blocks the screen until either callback dismisses it after the
        // bill has been reset.
        final ProgressDialog progressBar = new ProgressDialog(context);
        progressBar.setTitle("SAVE");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setCancelable(false);
        progressBar.setMessage("Please Wait..");
        progressBar.show();

        if (Config.getMainContext() != null) {
            MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
            if (mainCashActivity.isRunThreadFooter()) {
                mainCashActivity.StopFooterThread("Save Bill");
            }
        }

        // The endpoint takes a list, so the single bill is wrapped in a one-element list.
        List<BillingNew> billingNewArrayList = new ArrayList<>();
        billingNewArrayList.add(billingNewList);
        // Retrofit's enqueue runs the call in the background and, on Android, delivers onResponse
        // or onFailure on the main thread, where the UI updates below are made.
        Api_Client.getRetrofit()
                .create(BillingNewInterface.class)
                .AddNew(Config.getToken(), Config.getShopId(), Config.getMasterDeviceMacAddress(), false, billingNewArrayList)
                .enqueue(new Callback<List<BillingNew>>() {
                    @Override
                    public void onResponse(Call<List<BillingNew>> call, Response<List<BillingNew>> response) {

                        // Two print jobs: the first, with the fourth argument false, only when the
                        // bill has new items; the second, with true, every time. The receipt
                        // prints whatever status the server returns.
                        if (listAdapterItem.isHaveNewItemOnList()) {
                            if (Config.getPosPrintServices() != null) {
                                Config.getPosPrintServices().addOnQue(
                                        new PosPrintObject(listAdapterItem,
                                                0,
                                                Config.getCurrentSystemType(),
                                                false,
                                                (MainCashActivity) Config.getMainContext(),
                                                false,
                                                Config.getMainContext()));
                            }
                        }


                        if (Config.getPosPrintServices() != null) {
                            Config.getPosPrintServices().addOnQue(
                                    new PosPrintObject(listAdapterItem,
                                            0,
                                            Config.getCurrentSystemType(),
                                            true,
                                            (MainCashActivity) Config.getMainContext(),
                                            false,
                                            Config.getMainContext()));
                        }


                        // Any code other than 200, 401 included, stores the bill locally under
                        // "Billing" and marks billing as unsynced, so the bill is kept for later
                        // sending.
                        if (response.code() != 200) {
                            SharedPreferenceshandler.saveBigJsonObject(billingNewList, "Billing", Config.getMainContext());
                            Config.setBillingSynced(false, Config.getMainContext(), true);
                        }
                        // Bills of price types 2 to 5 are removed from local history by adapter
                        // id; takeaway bills of type 1 aren't.
                        if (billingNewList.getPriceType() == 2 || billingNewList.getPriceType() == 3 || billingNewList.getPriceType() == 4 || billingNewList.getPriceType() == 5) {
                            SharedPreferenceshandler.DeleteObjHistory(billingNewList.getAdapterId(), context.getApplicationContext(), "History", 1);
                        }
                        // The bill is cleared whatever the response code, so the screen moves on
                        // even when the server rejected the bill.
                        fragmentFinish.RestAdapter();
                        progressBar.dismiss();
                        // Logout on 401 comes after the bill has been reset and the dialog
                        // dismissed.
                        if (response.code() == 401) {
                            Config.Logout((Activity) Config.getMainContext());
                        }
                        if (Config.getMainContext() != null) {
                            MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                            if (!mainCashActivity.isRunThreadFooter()) {
                                mainCashActivity.StartThreadFooter("Save Bill");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BillingNew>> call, Throwable t) {
                        // With no response at all, the same prints are queued and the bill is
                        // always saved locally as unsynced before it is cleared.
                        if (listAdapterItem.isHaveNewItemOnList()) {
                            if (Config.getPosPrintServices() != null) {
                                Config.getPosPrintServices().addOnQue(
                                        new PosPrintObject(listAdapterItem,
                                                0,
                                                Config.getCurrentSystemType(),
                                                false,
                                                (MainCashActivity) Config.getMainContext(),
                                                false,
                                                Config.getMainContext()));
                            }
                        }

                        if (Config.getPosPrintServices() != null) {
                            Config.getPosPrintServices().addOnQue(
                                    new PosPrintObject(listAdapterItem,
                                            0,
                                            Config.getCurrentSystemType(),
                                            true,
                                            (MainCashActivity) Config.getMainContext(),
                                            false,
                                            Config.getMainContext()));
                        }


                        SharedPreferenceshandler.saveBigJsonObject(billingNewList, "Billing", Config.getMainContext());
                        Config.setBillingSynced(false, Config.getMainContext(), true);
                        if (billingNewList.getPriceType() == 2 || billingNewList.getPriceType() == 3 || billingNewList.getPriceType() == 4 || billingNewList.getPriceType() == 5) {
                            SharedPreferenceshandler.DeleteObjHistory(billingNewList.getAdapterId(), context.getApplicationContext(), "History", 1);
                        }
                        fragmentFinish.RestAdapter();
                        progressBar.dismiss();
                        if (Config.getMainContext() != null) {
                            MainCashActivity mainCashActivity = (MainCashActivity) Config.getMainContext();
                            if (!mainCashActivity.isRunThreadFooter()) {
                                mainCashActivity.StartThreadFooter("Save Bill");
                            }
                        }

                    }
                });

    }
}
