/*
 * Shows a numeric keypad dialog for the cashier screen. Its mode field tybe decides the prompt,
 * how digits are read and what OK does. Digit keys build the text in txtcls: integer modes keep
 * txtValue in step through parseEntry, while discount mode 3 builds a fraction such as .25 in
 * valeDec. OK either writes the entry to the shared bill adapter in Setting.Setting.CatchAdapter
 * and refreshes the billing list fragment, or checks the number as a staff password through
 * Permission. After a password check it acts, or opens another dialog of this class: mode 2 leads
 * to mode 3 and mode 7 to mode 5.
 */
package com.ralvovio.pos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Calc_DialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Prompt line above the keypad; its text changes per mode in onCreateView.
     */
    TextView txtStats;
    Button btncls0, btncls1, btncls2, btncls3, btncls4, btncls5, btncls6, btncls7, btncls8, btncls9, btnclsC, btnclsok;
    /**
     * Shows the digits typed so far and is the text every parse reads.
     */
    TextView txtcls;
    /**
     * Mode of the dialog: 1 adds people to the open bill, 9 sets people for a chosen table, 10
     * takes a table number, 3 takes a discount and 5 takes a refund bill number. Modes 2, 4, 6, 7,
     * 8 and 11 take a staff password. It is read in onCreateView and onClick, so it must be set
     * before the view is built.
     */
    int tybe;
    View view;
    /**
     * Table that mode 9 sets the people count for; shown in the prompt and used as the index into
     * the tables' bill adapters and grid counts.
     */
    public int Tabelnumber;
    int whereisTabs = Cashier_Activity.whereisTabs;
    /**
     * Copied from Setting.Setting.CatchAdapter when the fragment is constructed; OK reads the
     * shared field again before using it, so a bill switched after the dialog opened is still the
     * one changed.
     */
    Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;
    /**
     * Both fields hold the billing list fragment that is current when this dialog is constructed;
     * different OK branches use one or the other.
     */
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;
    Fragment_Cashier_BillingList FblingList = Fragment_Cashier_BillingList.me;
    /**
     * Item fragment whose remove-default-item button modes 1 and 8 show or hide; this class never
     * assigns it, so it must be set from outside before those paths run.
     */
    Fragment_Cashier_Ityem FragmentItem;
    /**
     * txtValue is the integer typed so far, zero for empty text; RefundUserId is set by a mode 7
     * dialog on the mode 5 dialog it opens.
     */
    int txtValue = 0, RefundUserId;
    /**
     * Discount typed in mode 3 as a fraction: keys 2 then 5 give .25 and 0.25.
     */
    double valeDec;
    ProgressDialog progressDialog;
    /**
     * State of the C key in mode 9: 3 before the view is first built, 1 when the key reads CN and
     * closes the dialog, 0 when it reads C and only clears the entry.
     */
    int buttonCtybe = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default title, kept by mode 10 and by any mode not matched below, since those set no
        // title of their own.
        getDialog().setTitle("My Dialog Title");
        View view = inflater.inflate(R.layout.calc_dialogfragment, container, false);

        txtStats = (TextView) view.findViewById(R.id.Calc_DialogFragment_CLS_TextStats);
        btncls0 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_0);
        btncls1 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_one);
        btncls2 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_tow);
        btncls3 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_tree);
        btncls4 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_4);
        btncls5 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_5);
        btncls6 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_6);
        btncls7 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_7);
        btncls8 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_8);
        btncls9 = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_9);
        btnclsC = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_C);
        btnclsok = (Button) view.findViewById(R.id.Calc_DialogFragment_CLS_OK);

        txtcls = (TextView) view.findViewById(R.id.Calc_DialogFragment_CLS_Text);
        // Only the title and prompt change per mode; the keypad itself is the same for every mode.
        if (tybe == 1) {
            getDialog().setTitle("Peploe QTY");
            txtStats.setText("Please Add People QTY :");
        }
        if (tybe == 9) {
            getDialog().setTitle("Peploe QTY");
            txtStats.setText("Please Add People QTY / Table# " + Integer.toString(Tabelnumber));
            // The check on 3 lets this run only on the first build of the view, so a rebuilt view
            // keeps whatever state the C key had reached.
            if (buttonCtybe == 3) {
                Log.e("start", "2");
                buttonCtybe = 1;
                btnclsC.setText("CN");
            }
        }
        if (tybe == 10) {
            txtStats.setText("Please Insert Table Number");
        }

        // Password modes; the password is typed on the same digit keys and later looked up as an
        // integer.
        if (tybe == 2 || tybe == 4 || tybe == 6 || tybe == 7 || tybe == 8 || tybe == 11) {
            getDialog().setTitle("AdminIstrator Permission");
            txtStats.setText("Plese Inter AdminIstrator Password :");
        }
        if (tybe == 3) {
            getDialog().setTitle("Descount");
            txtStats.setText("Plese Descount :");
        }
        if (tybe == 5) {
            getDialog().setTitle("Refund");
            txtStats.setText("Plese Insert Bill Number :");
        }

        btncls0.setOnClickListener(this);
        btncls1.setOnClickListener(this);
        btncls2.setOnClickListener(this);
        btncls3.setOnClickListener(this);
        btncls4.setOnClickListener(this);
        btncls5.setOnClickListener(this);
        btncls6.setOnClickListener(this);
        btncls7.setOnClickListener(this);
        btncls8.setOnClickListener(this);
        btncls9.setOnClickListener(this);
        btncls0.setOnClickListener(this);
        btnclsC.setOnClickListener(this);
        btnclsok.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each digit case below repeats this pattern with its own digit. In mode 9 the first
            // digit on an empty entry turns the C key from CN back into a plain clear.
            case R.id.Calc_DialogFragment_CLS_one:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        Log.e("start2", Integer.toString(buttonCtybe));
                        btnclsC.setText("C");
                    }
                }
                // Mode 3 starts the text with a point, so the first key is the tenths digit: key 1
                // on empty text shows .1 and sets 0.10, then key 5 gives .15 and 0.15. txtValue is
                // not touched in this mode.
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".1");
                        valeDec = 0.10;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "1");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }


                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "1");
                    // Each digit is appended and the whole text is parsed again, so txtValue
                    // always matches the display. A leading zero is dropped, so "0123" becomes
                    // 123. A digit that would take the text past the int range, such as
                    // 2147483648, is not accepted and is removed again.
                    txtValue = parseEntry();
                } else {
                    // Empty text: the digit alone is the value, so no parse is needed.
                    txtcls.setText("1");
                    txtValue = 1;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_tow:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }

                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".2");
                        valeDec = 0.20;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "2");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }


                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "2");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("2");
                    txtValue = 2;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_tree:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".3");
                        valeDec = 0.30;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "3");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }


                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "3");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("3");
                    txtValue = 3;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_4:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".4");
                        valeDec = 0.40;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "4");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "4");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("4");
                    txtValue = 4;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_5:
                // Single & gives the same result as && here, because both operands are plain
                // booleans with no side effects.
                if (tybe == 9 & txtcls.length() == 0) {
                    buttonCtybe = 0;
                    btnclsC.setText("C");
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".5");
                        valeDec = 0.50;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "5");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "5");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("5");
                    txtValue = 5;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_6:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".6");
                        valeDec = 0.60;
                    } else if (tybe == 3 & txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "6");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "6");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("6");
                    txtValue = 6;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_7:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".7");
                        valeDec = 0.70;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "7");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "7");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("7");
                    txtValue = 7;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_8:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".8");
                        valeDec = 0.80;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "8");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "8");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("8");
                    txtValue = 8;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_9:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        txtcls.setText(".9");
                        valeDec = 0.90;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "9");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "9");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("9");
                    txtValue = 9;
                }

                break;
            // Zero on empty text shows 0 and leaves txtValue at 0; a later key 7 makes the text
            // 07, which parses as 7.
            case R.id.Calc_DialogFragment_CLS_0:
                if (tybe == 9) {
                    if (txtcls.length() == 0) {
                        buttonCtybe = 0;
                        btnclsC.setText("C");
                    }
                }
                if (tybe == 3)
                {
                    if (txtcls.length() == 0) {
                        // Starting with .0 keeps valeDec at zero but lets later keys add
                        // hundredths: .05 gives 0.05.
                        txtcls.setText(".0");
                        valeDec = 0.00;
                    } else if (tybe == 3 && txtcls.length() != 0) {
                        txtcls.setText(txtcls.getText() + "0");
                        valeDec = Double.parseDouble(txtcls.getText().toString());
                    }

                } else if (txtcls.length() != 0) {
                    txtcls.setText(txtcls.getText() + "0");
                    txtValue = parseEntry();
                } else {
                    txtcls.setText("0");
                    txtValue = 0;
                }

                break;
            case R.id.Calc_DialogFragment_CLS_C:
                // Clearing resets both the integer and the decimal value, so OK pressed right
                // after sees empty text.
                txtcls.setText(null);
                txtValue = 0;
                valeDec = 0.00;
                // In mode 9 the C key works in two presses. With CN showing, it closes the dialog
                // without setting a count. With C showing, it clears the entry, then the check
                // below turns the key into CN so that the next press closes.
                if (tybe == 9 && buttonCtybe == 1) {
                    Log.e("start3", Integer.toString(buttonCtybe));
                    dismiss();
                }
                if (tybe == 9 && (buttonCtybe == 0)) {
                    // The text was just cleared above, so this test always passes here.
                    if (txtcls.length() == 0) {
                        buttonCtybe = 1;
                        btnclsC.setText("CN");
                    }
                }
                break;
            case R.id.Calc_DialogFragment_CLS_OK:
                // Read the current shared bill adapter, since the copy taken at construction may
                // be stale.
                CatchAdapter = Setting.Setting.CatchAdapter;
                // Empty text in any mode except 9 and 10 counts as 0 and closes the dialog at
                // once; the break skips every branch below, so no password, discount or refund is
                // applied.
                if ((txtcls.length() == 0) && (tybe != 9 && tybe != 10)) {
                    txtValue = 0;
                    txtcls.setText("0");
                    dismiss();
                    break;
                } else if (tybe == 10) {
                    if (txtcls.length() == 0)
                        CatchAdapter.SelfService = 1000;
                    else if (txtValue == 0) {

                        CatchAdapter.SelfService = 1000;
                    } else
                        CatchAdapter.SelfService = txtValue;
                    // Reads the shared adapter again before handing it to the billing list.
                    CatchAdapter = Setting.Setting.CatchAdapter;
                    FblingList.AdapterSwitcher(CatchAdapter);
                    FblingList.RefreshAdapter();
                    dismiss();

                } else if (tybe == 9) {
                    CatchAdapter = Setting.Setting.CatchAdapter;
                    int TableDefultItemTybe = Setting.Setting.TableDefultItemTybe;
                    int minimumChargeTybe = Setting.Setting.MinimumCharge;

                    double minimumPrice = Setting.Setting.minimumChargePrice;
                    Fragment_Cashier_BillingList fragment_cashier_billingList = Fragment_Cashier_BillingList.me;
                    // A people count is required when the table gets default items (type 1 or 2)
                    // or a minimum charge applies. In that case, empty text or 0 shows a message
                    // and leaves the dialog open for another try. Otherwise an empty entry is
                    // accepted and stores 0 people.
                    if ((TableDefultItemTybe == 1 || TableDefultItemTybe == 2 || minimumChargeTybe != 0) && (txtcls.length() == 0 || txtValue == 0)) {
                        Toast.makeText(getActivity(), "Plese Inter Peple Qty", Toast.LENGTH_LONG).show();
                    } else {
                        // Publishes the selected table, then switches the billing list to that
                        // table's own adapter; AdaobterBillList is indexed by table number, so
                        // Tabelnumber must be a valid index there.
                        Fragment_Cashier_Tables.Tabelnumber = Tabelnumber;

                        CatchAdapter = Fragment_Cashier_Tables.AdaobterBillList.get(Tabelnumber);
                        fragment_cashier_billingList.AdapterSwitcher(CatchAdapter);

                        fragment_cashier_billingList.copyobject();
                        // Reads the shared adapter again after the switch and copyobject, and
                        // writes the count and the table settings to that object.
                        CatchAdapter = Setting.Setting.CatchAdapter;
                        CatchAdapter.peopleQty = txtValue;
                        CatchAdapter.TableDefultItemTybe = TableDefultItemTybe;
                        if (TableDefultItemTybe == 1 || TableDefultItemTybe == 2) {
                            // Runs only for types 1 and 2, after peopleQty and TableDefultItemTybe
                            // are already stored on the adapter.
                            CatchAdapter.AddDefultItem();
                        }
                        // A table opened here starts with the minimum charge active and its price
                        // taken from settings.
                        CatchAdapter.VoidMinemumCharge = false;
                        CatchAdapter.MinimumchargePrice = minimumPrice;
                        // Keeps the table grid's count for this table equal to the bill's count.
                        Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(Tabelnumber, txtValue);
                        Cashier_Activity.me.RestView(1, 2);
                        fragment_cashier_billingList.AdapterSwitcher(CatchAdapter);
                        fragment_cashier_billingList.RefreshAdapter();
                        fragment_cashier_billingList.RefershAdabterForListViewTotal();
                        dismiss();


                    }
                }


                // Mode 1 adds to the existing count instead of replacing it: 4 people plus an
                // entry of 2 gives 6. An entry of 0 does nothing and leaves the dialog open.
                if (txtValue != 0 && tybe == 1) {
                    CatchAdapter = Setting.Setting.CatchAdapter;

                    // This test and the one below are exclusive, so exactly one of the two blocks
                    // runs for a nonzero entry.
                    if (CatchAdapter.TableDefultItemTybe != 2) {
                        CatchAdapter.peopleQty += txtValue;
                        Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(CatchAdapter.tableNumber, CatchAdapter.peopleQty);
                        dismiss();
                    }


                    // Type 2 tables also get default items for the extra people: the count goes
                    // into addmoerepep before addMorePeple is called.
                    if (CatchAdapter.TableDefultItemTybe == 2) {
                        CatchAdapter.addmoerepep = txtValue;
                        CatchAdapter.addMorePeple();
                        CatchAdapter.DefultItyemTybe = 1;
                        // Needs FragmentItem to be set; see that field.
                        FragmentItem.btnRemoveDefultItem.setVisibility(View.VISIBLE);
                        CatchAdapter.peopleQty += txtValue;
                        Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(CatchAdapter.tableNumber, CatchAdapter.peopleQty);
                        FbBlingList.AdapterSwitcher(CatchAdapter);
                        FbBlingList.RefreshAdapter();
                        dismiss();
                    }
                }
                // Stores valeDec as the bill's discount, for example .3 as 0.30; the adapter used
                // is the one read at the start of OK.
                if (tybe == 3)
                {
                    CatchAdapter.Discount = valeDec;
                    FbBlingList.AdapterSwitcher(CatchAdapter);
                    FbBlingList.RefreshAdapter();
                    dismiss();
                }
                // Each password mode looks the typed number up with Permission.getPerbyPassword
                // and checks one permission flag on the result, calling the lookup again to read
                // the user id. A code without that flag shows a message and closes the dialog, so
                // the cashier must open it again.
                if (tybe == 11) {
                    Log.d("txtValue", Integer.toString(txtValue));
                    if (Permission.getPerbyPassword(txtValue).VMincharge) {

                        // Voiding the minimum charge zeroes its price and records which user
                        // approved it.
                        CatchAdapter.MinimumchargePrice = 0.00;
                        CatchAdapter.MinemumChargeUserId = Permission.getPerbyPassword(txtValue).UserId;
                        CatchAdapter.VoidMinemumCharge = true;
                        FbBlingList.AdapterSwitcher(CatchAdapter);
                        FbBlingList.RefreshAdapter();
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                }
                // Same pattern for voiding the service charge: the charge is zeroed and the
                // approving user recorded.
                if (tybe == 6) {
                    Log.d("txtValue", Integer.toString(txtValue));
                    if (Permission.getPerbyPassword(txtValue).VoidService) {

                        CatchAdapter.Service = 0.00;
                        CatchAdapter.ServiceUserId = Permission.getPerbyPassword(txtValue).UserId;

                        CatchAdapter.VoidService = true;
                        FbBlingList.AdapterSwitcher(CatchAdapter);
                        FbBlingList.RefreshAdapter();
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                }


                // Same pattern for voiding tax.
                if (tybe == 4) {
                    Log.d("txtValue", Integer.toString(txtValue));
                    if (Permission.getPerbyPassword(txtValue).Vtax) {

                        CatchAdapter.Taxs = 0.00;
                        CatchAdapter.TaxsUserId = Permission.getPerbyPassword(txtValue).UserId;

                        CatchAdapter.VoidTaxs = true;
                        FbBlingList.AdapterSwitcher(CatchAdapter);
                        FbBlingList.RefreshAdapter();
                        Log.e("VoidTaxs", String.valueOf(CatchAdapter.VoidTaxs));
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                }
                // A valid discount password records the approving user on the bill now, then opens
                // a new mode 3 dialog for the amount and closes this one.
                if (tybe == 2) /////////cheak Password
                {
                    Log.d("ok", Integer.toString(txtValue));
                    if (Permission.getPerbyPassword(txtValue).Vdiscount) {
                        FragmentManager fm = getFragmentManager();
                        CatchAdapter.DiscountUserId = Permission.getPerbyPassword(txtValue).UserId;
                        Calc_DialogFragment edt = new Calc_DialogFragment();
                        edt.show(fm, "Plese Insert Discount");
                        // tybe is set after show(); show() commits a fragment transaction that
                        // runs later on the main thread, so the new dialog's onCreateView already
                        // sees mode 3.
                        edt.tybe = 3;
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                }
                // Mode 5 passes the bill number, the day name from settings and this fragment to
                // PostDataToDBArray.Refund, then shows a progress dialog. This dialog is not
                // dismissed on that path; an entry of 0 just closes it.
                if (tybe == 5) {
                    if (txtValue > 0) {
                        PostDataToDBArray postDataToDBArray = new PostDataToDBArray(getActivity());
                        postDataToDBArray.Refund(txtValue, Setting.Setting.DayName, this);
                        // progressDialog is a field rather than a local, so it stays reachable
                        // through this fragment after onClick returns.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle("Refund");
                        progressDialog.setMessage("Plese Wait...");
                        progressDialog.show();

                    } else {
                        dismiss();
                    }

                }
                if (tybe == 7) /////////////////////// cheak password Refund
                {
                    if (Permission.getPerbyPassword(txtValue).Refund) {
                        FragmentManager fm = getFragmentManager();
                        Calc_DialogFragment edt = new Calc_DialogFragment();
                        edt.show(fm, "Plese Insert Bill Number");
                        edt.tybe = 5;
                        // Hands the approving user's id to the bill number dialog, set in the same
                        // way as tybe after show().
                        edt.RefundUserId = Permission.getPerbyPassword(txtValue).UserId;
                        dismiss();
                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        dismiss();
                    }


                }
                if (tybe == 8) /////////////// Remove Defult ITem
                {
                    // A valid code opens a confirmation dialog; the removal itself happens only in
                    // the confirming button's handler.
                    if (Permission.getPerbyPassword(txtValue).RemoveDefultItem) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Remove Defult Item");
                        builder.setMessage("are you sure you want remove defult item");
                        builder.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
                            // Runs after this keypad has been dismissed; it still reads txtValue
                            // from this fragment to look up the approving user's id and name
                            // again.
                            public void onClick(DialogInterface dialog, int which) {
                                // Timestamp for the removal record: abbreviated month, day, year,
                                // hour, minute and second separated by spaces, with English month
                                // names whatever the device locale.
                                SimpleDateFormat DateFormat = new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);

                                CatchAdapter = Setting.Setting.CatchAdapter;
                                CatchAdapter.RemoveDefultItem(Permission.getPerbyPassword(txtValue).UserId, Permission.getPerbyPassword(txtValue).Name, Setting.Setting.DayName, Setting.Setting.ShiftName, DateFormat.format(new Date()));
                                FragmentItem.btnRemoveDefultItem.setVisibility(View.GONE);

                                FbBlingList.AdapterSwitcher(CatchAdapter);
                                FbBlingList.RefreshAdapter();
                            }
                        });
                        builder.setPositiveButton("No", null);
                        builder.show();
                        // The keypad closes at once, while the confirmation dialog stays open on
                        // its own.
                        dismiss();

                    } else {
                        Toast.makeText(getActivity(), "Sorry invalid password ", Toast.LENGTH_LONG).show();
                        dismiss();
                    }

                }

                break;
        }


    }

    /**
     * Parses the current text, which must end with the digit just appended, and falls back to the
     * previous value when it cannot be parsed.
     */
    private int parseEntry() {
        String text = txtcls.getText().toString();
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            // The keys add only digits, so only overflow can fail here: 214748364 followed by 8
            // gives 2147483648, which fails, and the text goes back to 214748364 with txtValue
            // unchanged.
            txtcls.setText(text.substring(0, text.length() - 1));
            return txtValue;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the window to the keypad's content instead of the dialog's default width.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeAllViews();
        }
    }
}
