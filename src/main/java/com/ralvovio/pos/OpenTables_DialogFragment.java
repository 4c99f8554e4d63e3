/*
 * Lets the cashier open a table in a full-screen dialog that shows the table number and billing
 * type, with a keypad for the people count. onClick routes every button: digit keys append to the
 * keypad text and parseKeypad keeps txtValue in step, while the keypad's own OK copies txtValue
 * into PepQtyValue, the value the final OK uses. The final OK writes shared state held elsewhere.
 * This covers the static table index and grid counts in Fragment_Cashier_Tables, the top bar
 * through Cashier_Activity.me, and the adapter shown by Fragment_Cashier_BillingList.me.
 */
package com.ralvovio.pos;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class	 OpenTables_DialogFragment extends DialogFragment implements View.OnClickListener {

    View view;
    // Peples Qty
    Button btncls0, btncls1, btncls2, btncls3, btncls4, btncls5, btncls6, btncls7, btncls8, btncls9, btnclsC, btnclsok;
    TextView txtcls;
    /**
     * Number currently typed on the keypad; it becomes the people count only when the keypad OK is
     * pressed.
     */
    int txtValue;
    Button btnOK, btnCancel;
    TextView txtTableNum, txtPepQty, txtBilingTybe;
    /**
     * Zero-based table index: the label shows it plus one, and the OK handler uses it to pick the
     * adapter and the grid entry.
     */
    int Tabelnumber;
    int PepQtyValue;

    /**
     * These three initializers read shared static state when the fragment object is constructed,
     * not when it is shown, so those values must be set before construction. CatchAdapter is
     * replaced later by the table's own adapter.
     */
    Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;
    int DefultItyemTybe = Setting.Setting.TableDefultItemTybe;
    Context Context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.Context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the CustomDialog style before the dialog is created, since DialogFragment reads
        // the style when it builds its Dialog.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        getDialog().setTitle("My Dialog Title");

        final View view = inflater.inflate(R.layout.opentables_dialogfragment, parent, false);


        btncls0 = view.findViewById(R.id.Opentables_CLS_0);
        btncls1 = view.findViewById(R.id.Opentables_CLS_one);
        btncls2 = view.findViewById(R.id.Opentables_CLS_tow);
        btncls3 = view.findViewById(R.id.Opentables_CLS_tree);
        btncls4 = view.findViewById(R.id.Opentables_CLS_4);
        btncls5 = view.findViewById(R.id.Opentables_CLS_5);
        btncls6 = view.findViewById(R.id.Opentables_CLS_6);
        btncls7 = view.findViewById(R.id.Opentables_CLS_7);
        btncls8 = view.findViewById(R.id.Opentables_CLS_8);
        btncls9 = view.findViewById(R.id.Opentables_CLS_9);
        btnclsC = view.findViewById(R.id.Opentables_CLS_C);
        btnclsok = view.findViewById(R.id.Opentables_CLS_OK);
        txtcls = view.findViewById(R.id.Opentables_CLS_Text);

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
        btnOK = view.findViewById(R.id.Opentables_btn_OK_F);
        btnCancel = view.findViewById(R.id.Opentables_btn_Cancel);
        btnOK.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        txtTableNum = view.findViewById(R.id.Opentables_txt_TablesNum);
        txtPepQty = view.findViewById(R.id.Opentables_txt_PeploeQty);
        // Each new view starts with both counts at zero, so a recreated view drops any count typed
        // before.
        txtValue = 0;
        PepQtyValue = 0;
        // set Table Num
        txtTableNum.setText(txtTableNum.getText() + " " + String.valueOf(Tabelnumber + 1));
        // set Text Bling Tybe Defult Item
        txtBilingTybe = view.findViewById(R.id.Opentables_txt_billingTybe);
        // Minum Charg Table
        if (DefultItyemTybe == 1) {
            // Values 1 to 4 each append one billing label; any other value leaves the label text
            // as the layout set it.
            txtBilingTybe.setText(txtBilingTybe.getText() + " Minimum Charge on Table");
        }
        // Minum Charge Qty
        if (DefultItyemTybe == 2) {
            txtBilingTybe.setText(txtBilingTybe.getText() + " Minimum Charge on Qty");
        }
        // Defult Item Table
        if (DefultItyemTybe == 3) {
            txtBilingTybe.setText(txtBilingTybe.getText() + " Default Item on Table");
        }
        // Defult Item Qty
        if (DefultItyemTybe == 4) {
            txtBilingTybe.setText(txtBilingTybe.getText() + " Default Item on Qty");
        }


        return view;


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Opentables_CLS_0:
                // All digit keys follow this pattern: append the digit, then parse the whole text.
                // For example, "12" plus key 3 gives "123" and txtValue 123, and "0" plus key 5
                // shows "05" while txtValue becomes 5. The else branch starts the text fresh when
                // getText returns null.
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "0");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("0");
                    txtValue = 0;
                }
                break;
            case R.id.Opentables_CLS_one:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "1");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("1");
                    txtValue = 1;
                }

                break;
            case R.id.Opentables_CLS_tow:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "2");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("2");
                    txtValue = 2;
                }

                break;
            case R.id.Opentables_CLS_tree:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "3");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("3");
                    txtValue = 3;
                }

                break;
            case R.id.Opentables_CLS_4:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "4");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("4");
                    txtValue = 4;
                }

                break;
            case R.id.Opentables_CLS_5:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "5");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("5");
                    txtValue = 5;
                }
                break;
            case R.id.Opentables_CLS_6:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "6");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("6");
                    txtValue = 6;
                }
                break;

            case R.id.Opentables_CLS_7:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "7");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("7");
                    txtValue = 7;
                }
                break;
            case R.id.Opentables_CLS_8:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "8");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("8");
                    txtValue = 8;
                }
                break;
            case R.id.Opentables_CLS_9:
                if (txtcls.getText() != null) {
                    txtcls.setText(txtcls.getText() + "9");
                    txtValue = parseKeypad();

                } else {
                    txtcls.setText("9");
                    txtValue = 9;
                }
                break;

            case R.id.Opentables_CLS_C:
                // Clearing empties the text and resets txtValue, but leaves PepQtyValue and its
                // label as they were.
                txtcls.setText(null);
                txtValue = 0;
                break;
            case R.id.Opentables_CLS_OK:
                // Commits the typed number as the people count and shows it in the label; until
                // this runs, the final OK still sees the previous PepQtyValue.
                if (txtcls.getText() != null) {
                    txtPepQty.setText("Peploe Qty :" + txtValue);
                    PepQtyValue = txtValue;
                }
                break;
            case R.id.Opentables_btn_OK_F:


                // For billing types 1 and 2, a zero count stops here with a toast, and break
                // leaves the dialog open so a count can be entered.
                if (DefultItyemTybe == 1
                        || DefultItyemTybe == 2) {
                    if (PepQtyValue == 0) {
                        Toast.makeText(getActivity(), "Plese Inter Peple Qty", Toast.LENGTH_LONG).show();
                        break;
                    }
                }


                // copyobject runs before AdapterSwitcher points the billing list at this table's
                // adapter.
                FbBlingList.copyobject();
                // For Adabter Tables Total
                Fragment_Cashier_Tables.Tabelnumber = Tabelnumber;
                // For Adabter Bilil List Call And Conect
                CatchAdapter = Fragment_Cashier_Tables.AdaobterBillList.get(Tabelnumber);
                // set peple Qty
                CatchAdapter.peopleQty = PepQtyValue;
                // Set Defult Item Tybe
                CatchAdapter.TableDefultItemTybe = DefultItyemTybe;
                //---------------------------------------------------------
                //addOne Defult item
                if (DefultItyemTybe == 1
                        || DefultItyemTybe == 2) {
                    // Only billing types 1 and 2 add a default item, and this happens after
                    // peopleQty and TableDefultItemTybe have been set on the adapter.
                    CatchAdapter.AddDefultItem();
                }
                //---------------------------------------------------------

                // set Peple in Total View
                Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(Tabelnumber, PepQtyValue);

                //Set Top_bar
                Cashier_Activity.me.RestView(1, 2);


                // Switches the list to this table's adapter, then refreshes both the bill list and
                // its total view. Only after that are the save and cancel buttons shown and the
                // dialog closed.
                FbBlingList.AdapterSwitcher(CatchAdapter);
                FbBlingList.RefreshAdapter();
                FbBlingList.RefershAdabterForListViewTotal();
                Log.d("x==", "" + Tabelnumber);
                int x = Tabelnumber + 1;

                FbBlingList.btnTableSave.setVisibility(View.VISIBLE);
                FbBlingList.btnTableCancel.setVisibility(View.VISIBLE);

                dismiss();
                break;
            case R.id.Opentables_btn_Cancel:
                //close the Poopup;
                dismiss();
                break;
            default:
                break;


        }

    }

    /**
     * Called only right after a digit is appended, so the text has at least one character. If the
     * number no longer fits an int, the last digit is removed and the previous value is kept. For
     * example, "2147483647" plus key 0 fails to parse, the display returns to "2147483647", and
     * txtValue stays 2147483647.
     */
    private int parseKeypad() {
        String s = txtcls.getText().toString();
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            txtcls.setText(s.substring(0, s.length() - 1));
            return txtValue;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Widens the dialog window to fill the screen. This is done in onStart because the window
        // exists by then, and the null check covers a fragment not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }

    }

}
