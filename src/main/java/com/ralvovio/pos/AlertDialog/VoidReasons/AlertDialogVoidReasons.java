/*
 * Asks the user for a void reason in a dialog and, on OK, applies an action on the billing adapter
 * chosen by DiscountPrice. The spinner copies messages from Config's auto-message list into the
 * reason field, which stays editable. On OK the handler takes the adapter from
 * MainCashActivityConfg. It may then record a voided service, set a discount, remove the default
 * item or open a refund calculator, and it finally refreshes Fragment_Billing.
 */
package com.ralvovio.pos.AlertDialog.VoidReasons;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.JsonObject.UserPermission.UsersPermission;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

public class AlertDialogVoidReasons {

    static private Activity activity;

    public static void alertReason(final String ServiceName, final UsersPermission usersPermission,final Double DiscountPrice) {

         // The cast throws ClassCastException unless Config's main context is a MainCashActivity.
         MainCashActivity mainContext = (MainCashActivity) Config.getMainContext();
         LayoutInflater inflater = (LayoutInflater)mainContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the AlertDialog supplies its own container through
        // setView.
        final View promptsView = inflater.inflate(R.layout.dialog_finish_alert, null, false);
         final EditText reasonEditText = (EditText) promptsView.findViewById(R.id.reasonEditText);

        Spinner spiner1=(Spinner) promptsView.findViewById(R.id.spiner1);

         // The same list feeds this adapter and the listener below, so a selected position maps
         // straight to its message.
         ArrayAdapter adapter = new ArrayAdapter(promptsView.getContext(),android.R.layout.simple_spinner_dropdown_item, Config.getVoidReasonAutoMessage());
          adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spiner1.setAdapter(adapter);
        spiner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing an entry overwrites whatever was typed; the user can still edit the
                // text afterwards.
                reasonEditText.setText((CharSequence) Config.getVoidReasonAutoMessage().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                reasonEditText.setText("");
            }
        });

        new AlertDialog.Builder(mainContext).setView(promptsView)
                .setTitle("Describes the reason")

                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        RecyclerAdapterItem  catchAdapterBilling =MainCashActivityConfg.getCatchAdapterBilling();
                        ServicesVoidedObj serviceVoided;
                        // DiscountPrice is unboxed for each comparison, so null throws here. Any
                        // value other than exactly 55.8 adds a voided record now. With 55.8, the
                        // record is instead built below and handed to the refund dialog.
                        if(DiscountPrice != 55.8) {
                            serviceVoided = new ServicesVoidedObj(ServiceName, Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true)),
                                    usersPermission.getId(), usersPermission.getUserName(), reasonEditText.getText().toString());
                            catchAdapterBilling.getServicesVoidedList().add(serviceVoided);
                        }
                        // Example: 5.0 passes all three tests, so the discount flag is set and 5.0
                        // is stored. The values 0.0, 55.9 and 55.8 leave the discount untouched.
                        if (DiscountPrice != 0.0 && DiscountPrice != 55.9 && DiscountPrice != 55.8) {
                            catchAdapterBilling.setDiscount(true);
                            catchAdapterBilling.setDiscountPrice(DiscountPrice);
                        }
                        // With 55.9 the default item is removed, and a voided record has already
                        // been added above.
                        if (DiscountPrice == 55.9) {
                           catchAdapterBilling.RemoveDefultItem();
                        }
                        if (DiscountPrice == 55.8) {
                            String BillingNumber=Config.convertDayNameToBillingNumber(Config.getCurrentBusinessDayName().getBusinessDayName());
                             // Dashes are removed so the prompt shows the billing number without
                             // them.
                             BillingNumber =BillingNumber.replace("-","");
                             Activity activity=(Activity) Config.getMainContext();
                            FragmentManager fragmentManager = ((MainCashActivity)activity).getFragmentManager();
                            MainCalcDialogFragment newFragment = new MainCalcDialogFragment();
                           // The fragment is shown first. setRefund then passes it the code 12,
                           // the title, the prompt carrying the billing number, and the voided
                           // record.
                           newFragment.show(fragmentManager, "Refund");
                            ServicesVoidedObj voided=new ServicesVoidedObj(ServiceName, Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true)), usersPermission.getId(), usersPermission.getUserName(), reasonEditText.getText().toString());

                          newFragment.setRefund(12, "Refund", "Please enter the last digits after this " + BillingNumber,voided);

                        }

                        // Refreshes the billing list so any record, discount or removal shows at
                        // once; cancel then closes the dialog.
                        Fragment_Billing.RefreshAdapter();
                        dialogInterface.cancel();

                    }
                })

                .setNegativeButton("Cancel",null).show();

        // This refresh runs as soon as the dialog is shown, before the user answers. The refresh
        // inside the OK handler is the one that shows the changes.
        Fragment_Billing.RefreshAdapter();
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void setActivity(Activity activity) {
        AlertDialogVoidReasons.activity = activity;
    }
}
