/*
 * Runs a keypad dialog where the cashier enters a discount either as a percentage or as a fixed
 * amount, and keeps it in percentageValue as a fraction of the subtotal. Callers set the static
 * header title, the subtotal and maxDiscount before the dialog shows. onCreateView reads the
 * title, then restores the chosen mode from the default SharedPreferences. Each key press rebuilds
 * the display text, converts it to a fraction, checks it against maxDiscount, and either keeps it
 * or rejects the press with a toast. OK passes a positive fraction to
 * AlertDialogVoidReasons.alertReason and closes the dialog.
 */
package com.ralvovio.pos.DialogFragment.CalculatorDialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvovio.pos.AlertDialog.VoidReasons.AlertDialogVoidReasons;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DiscountDialogFragment extends android.app.DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private TextView txtDisplay_Discount;
    private TextView txtDisplay;

    private RadioButton rbPercentage;
    private RadioButton rbFixedPrice;
    private Button btnClear;
    private Button btnOk;
    private Button btnDot;

    private Button[] numberButtons;
    View view;
    private double subTotal = 0.0;
    /**
     * Discount as a fraction in both modes, so 0.25 means 25%.
     */
    private double percentageValue = 0.0;
    /**
     * Static, so the value set by setHeaderTitle before the fragment exists is the one
     * onCreateView shows.
     */
    static private String headerTitle;
    private SharedPreferences sharedPreferences;
    private RadioGroup radioGroup; // Declare RadioGroup here
    private UsersPermission usersPermission;
    private double maxDiscount;

    /**
     * US symbols force '.' as the separator, so the formatted text always parses back with
     * Double.valueOf.
     */
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
    DecimalFormat decimalFormat = new DecimalFormat("#0.0000", symbols);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.discount_dialogfragment, container, false);
        initializeViews(view);
        setButtonListeners();
        getDialog().setTitle(headerTitle);
        // Must be assigned before loadSavedState, because setChecked there can fire
        // onCheckedChanged, which writes to these preferences.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        loadSavedState();
        this.view = view;

        return view;
    }

    private void initializeViews(View view) {
        txtDisplay_Discount = view.findViewById(R.id.txtDisplay_Discount);
        txtDisplay = view.findViewById(R.id.txtDisplay);

        rbPercentage = view.findViewById(R.id.rbPercentage);
        rbFixedPrice = view.findViewById(R.id.rbFixedPrice);
        btnClear = view.findViewById(R.id.btnClear);
        btnOk = view.findViewById(R.id.btnOk);
        btnDot = view.findViewById(R.id.btnDot);
        radioGroup = view.findViewById(R.id.radioGroup); // Initialize the radio group

        // The prefix "0." makes percentage input a decimal fraction: typing 2 then 5 gives "0.25",
        // which is 25%.
        if(rbPercentage.isChecked()){
            txtDisplay.setText("0." );

        }else {
            txtDisplay.setText("0");

        }
        txtDisplay_Discount.setText(String.valueOf(percentageValue));
        radioGroup.setOnCheckedChangeListener(this); // Set the listener

        // Fills numberButtons, which setButtonListeners iterates, so it has to run before that
        // method.
        initializeNumberButtons(view);
    }

    private void setButtonListeners() {
        for (Button button : numberButtons) {
            button.setOnClickListener(this);
        }
        btnClear.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnDot.setOnClickListener(this);
    }

    private void initializeNumberButtons(View view) {
        numberButtons = new Button[10];
        for (int i = 0; i < numberButtons.length; i++) {
            String idName = "btnNum" + i;
            // Looks up the ids btnNum0 to btnNum9 by name, so index i holds the button for digit
            // i.
            int id = getResources().getIdentifier(idName, "id", getActivity().getPackageName());
            numberButtons[i] = view.findViewById(id);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            handleOkClick();
        } else {
            // Clear and dot also take this path, because handleNumberClick handles their ids too.
            handleNumberClick(v.getId());
        }
    }

    private void handleOkClick() {
        // A zero discount is not forwarded, but the dialog still closes.
        if (percentageValue>0) {
            AlertDialogVoidReasons.alertReason("Discount", getUsersPermission(), percentageValue);
        }
        dismiss();
    }
    public UsersPermission getUsersPermission() {
        return usersPermission;
    }

    public void setUsersPermission(UsersPermission usersPermission) {
        this.usersPermission = usersPermission;
    }
    /**
     * Builds the candidate text from the current display. It validates the text before saving it.
     * A rejected press returns early, so both the display and percentageValue keep their previous
     * values.
     */
    private void handleNumberClick(int id) {
        String inputText = txtDisplay.getText().toString().trim();
        boolean isRbPercentageChecked = rbPercentage.isChecked();

        switch ( id ) {
            case R.id.btnNum0:
                // A second leading zero is blocked only while the text is exactly "0".
                if (!inputText.equals("0")) inputText += "0";
                break;
            case R.id.btnNum1:
                inputText += "1";
                break;
            case R.id.btnNum2:
                inputText += "2";
                break;
            case R.id.btnNum3:
                inputText += "3";
                break;
            case R.id.btnNum4:
                inputText += "4";
                break;
            case R.id.btnNum5:
                inputText += "5";
                break;
            case R.id.btnNum6:
                inputText += "6";
                break;
            case R.id.btnNum7:
                inputText += "7";
                break;
            case R.id.btnNum8:
                inputText += "8";
                break;
            case R.id.btnNum9:
                inputText += "9";
                break;
            case R.id.btnDot:
                // Dot does nothing in percentage mode, where the text already starts with "0.". In
                // fixed mode it adds at most one dot, and an empty entry becomes "0.".
                if (!isRbPercentageChecked && !inputText.contains("."))
                    inputText += inputText.isEmpty() ? "0." : ".";
                if(!isRbPercentageChecked& inputText.equals("")) inputText= "0.";
                break;
            case R.id.btnClear:
                // Clearing goes back to each mode's starting text. "0." still parses as 0.0 below.
                if(rbPercentage.isChecked()){
                    inputText = "0.";
                }else {
                    inputText = "";

                }
                percentageValue = 0.0;
                break;
        }
        if(rbPercentage.isChecked()) {

            // Percentage mode compares the parsed fraction directly with maxDiscount. With a limit
            // of 0.2, typing "0.3" shows the toast and drops the digit.
            if(Double.valueOf(inputText)> maxDiscount){
                Toast.makeText(getContext(), "Your maximum allowable discount limit is "+String.valueOf(maxDiscount), Toast.LENGTH_LONG).show();

            return;}
            percentageValue = Double.valueOf(inputText);

        }else {

            // An empty fixed-amount entry, such as after clear, skips the conversion and keeps
            // percentageValue at 0.
            if(!inputText.equals("")) {
                // Converts the amount into a fraction of the subtotal: an amount of 50 on a
                // subtotal of 200 gives 25 × 0.01 = 0.25.
                double percentage = calculateDiscountPercentage(subTotal, Double.valueOf(inputText)) * 0.01;

                if(percentage>maxDiscount){
                    Toast.makeText(getContext(), "Your maximum allowable discount limit is "+String.valueOf(maxDiscount), Toast.LENGTH_LONG).show();
                    return;
                }
                // calculateDiscountPercentage returns -1 when the amount exceeds the subtotal, and
                // that becomes -0.01 after scaling. This check follows the maxDiscount check,
                // which -0.01 never trips while the limit is zero or more.
                if(percentage == -.01){
                    Toast.makeText(getContext(), "The discount cannot exceed the total purchase amount", Toast.LENGTH_LONG).show();
                    return;
                }
                // Rounds the fraction to four decimals through the US-formatted text: 0.123456 is
                // stored as 0.1235.
                percentageValue = Double.valueOf(decimalFormat.format(percentage));
            }
        }
        txtDisplay.setText(inputText);
        txtDisplay_Discount.setText(String.valueOf(percentageValue));

    }

    public static String getHeaderTitle() {
        return headerTitle;
    }

    public static void setHeaderTitle(String title) {
        headerTitle = title;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int displayWidth = metrics.widthPixels;
            int displayHeight = metrics.heightPixels;
            float displayDPI = metrics.scaledDensity;
            int displayDPI1 = metrics.widthPixels;
            float displayDPI2 = metrics.density;
            int displayDPI3 = metrics.heightPixels;
            float displayDPI4 = metrics.density;

            int dialogWidth;
            // The height is always 90% of the screen. The width depends on the screen's pixel
            // width: 95% up to 1270 px, 75% between 1551 and 1699 px, and 50% otherwise. For
            // example, a width of 1600 gives 1200.
            int dialogHeight = Double.valueOf(displayHeight * 0.9).intValue();

            if (displayWidth <= 1270) {
                dialogWidth = Double.valueOf(displayWidth * 0.95).intValue();
            } else
            {
                Log.e("displayWidth1",String.valueOf(displayWidth));

                float density = getActivity().getResources().getDisplayMetrics().density;
                if (displayWidth > 1550 && displayWidth < 1700) {
                    dialogWidth = Double.valueOf(displayWidth * 0.75).intValue(); // Adjusted size
                } else {
                    dialogWidth = Double.valueOf(displayWidth * 0.5).intValue(); // Default size
                }
            }

            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the view kept from onCreateView and empties its parent container, which detaches it
        // before the fragment's view is torn down.
        View view = this.view;
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        switch (checkedId) {
            case R.id.rbPercentage:
                txtDisplay.setText("0.");
                editor.putString("discountType", "percentage");
                // The fraction label is hidden in percentage mode because the display already
                // shows the fraction itself. In fixed mode the label shows the derived fraction.
                txtDisplay_Discount.setVisibility(View.GONE);
                break;
            case R.id.rbFixedPrice:
                txtDisplay.setText("");
                editor.putString("discountType", "fixedPrice");
                txtDisplay_Discount.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        percentageValue = 0.0;
        txtDisplay_Discount.setText(String.valueOf(percentageValue));
        editor.apply();
    }

    private void loadSavedState() {
        // With no saved value, the dialog defaults to percentage mode.
        String savedDiscountType = sharedPreferences.getString("discountType", "percentage");

        if ("percentage".equals(savedDiscountType)) {
            rbPercentage.setChecked(true);
            txtDisplay.setText("0.");
            txtDisplay_Discount.setVisibility(View.GONE);
        } else {
            rbFixedPrice.setChecked(true);
            txtDisplay.setText("");
            txtDisplay_Discount.setVisibility(View.VISIBLE);
        }
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(Double subTotal) {
        // A null subtotal becomes 0. Then any positive fixed amount is rejected as exceeding the
        // purchase, and an amount of 0 yields 0.
        this.subTotal = subTotal == null ? 0.0 : subTotal; // Default to 0.0 if null
    }


    public double getMaxDiscount() {
        return maxDiscount;
    }

    /**
     * The limit is a fraction on the same scale as percentageValue: 0.2 allows up to 20%.
     */
    public void setMaxDiscount(double maxDiscount) {
     Log.e("maxDiscount",String.valueOf(maxDiscount));
        this.maxDiscount = maxDiscount;
    }
    /**
     * Returns a percentage from 0 to 100, or -1 when the discount is larger than the total.
     * Checking the amount first means a zero total with a positive discount returns -1 and never
     * divides by zero.
     */
    public static double calculateDiscountPercentage(double totalPurchase, double discount) {
        if (discount > totalPurchase) {
            return -1.0;
        }
        if (totalPurchase == 0) {
            return 0;
        }
        return (discount / totalPurchase) * 100;
    }
}
