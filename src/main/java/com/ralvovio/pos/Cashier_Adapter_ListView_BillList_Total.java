/*
 * Builds the totals panel under a cashier bill as label/value rows: a header, item total,
 * discount, tax, service, minimum charge and net price, or a refund breakdown. Each computation
 * re-reads the current bill from Setting.Setting.CatchAdapter, whose price lists, rates, flags and
 * order type drive the figures. notifyDataSetChanged runs FillData, which clears and refills three
 * parallel row lists; getCount and getView then render from those lists. getTotalPrice caches its
 * sum in TotalPrice, which GetFinalPrice reads. Every branch therefore adds the Total Price row
 * before any row that needs the final price.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class Cashier_Adapter_ListView_BillList_Total extends ArrayAdapter<String> {
    /**
     * Cached results shared between methods: getTotalPrice writes TotalPrice, GetFinalPrice reads
     * it and writes FinalPrice, and GetRefund writes FRefund; Discount, Tax, Service and Refund
     * are copied from the bill on every GetFinalPrice call.
     */
    double TotalPrice, Service = 0.0, Discount, Refund = 0.0, FRefund = 0.0, Tax, FinalPrice;
    Context context;
    DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US); //PUT the system specific locale by calling Locale.getDefault() if required
    DecimalFormat decimalFormat = new DecimalFormat("#0.000", symbols);
    /**
     * decimalFormat gives money three decimals (12.5 becomes "12.500") and decimalFormat2 gives
     * rates two (0.16 becomes "0.16"); both use US symbols, so the separator is always '.'.
     */
    DecimalFormat decimalFormat2 = new DecimalFormat("#0.00", symbols);
    /**
     * Parallel row lists: at each index DataText1 holds the HTML label, DataText2 the plain value
     * and Tybe the row kind, where 0 marks a header row; the three grow in step so one size counts
     * the rows.
     */
    ArrayList<String> DataText1 = new ArrayList<>(), DataText2 = new ArrayList<>();
    ArrayList<Integer> Tybe = new ArrayList<>();
    /**
     * These three are read from static state once, when the adapter is built; of them only
     * CatchAdapter is re-read later, at the start of each computing method.
     */
    int whereisTabs = Cashier_Activity.whereisTabs;
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;
    Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;
    Fragment_Cashier_Finsh fragment_cashier_finsh ;

    /**
     * The row lists start empty, so getCount is 0 until FillData runs, normally through
     * notifyDataSetChanged.
     */
    public Cashier_Adapter_ListView_BillList_Total(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

    /**
     * Sums every item price and then every extra price of the current bill and caches the result;
     * items 4.000 and 2.500 with one extra 0.750 give 7.250, and empty lists give 0.0.
     */
    public double getTotalPrice() {
        CatchAdapter = Setting.Setting.CatchAdapter;
        ArrayList<Double> ArrPrice = CatchAdapter.ArrPrice;
        double TT = 0.0, RR = 0.0;
        for (int i = 0; i < ArrPrice.size(); i++) {
            TT += ArrPrice.get(i);
        }
        for (int i = 0; i < CatchAdapter.priceExtra.size(); i++) {
            RR += CatchAdapter.priceExtra.get(i);
        }
         return TotalPrice = TT + RR;
    }

    /**
     * Follows the global mode from getMinimumCharge: mode 1 charges MinimumchargePrice once, mode
     * 2 multiplies it by peopleQty (5.0 for 4 people gives 20.0), and modes 0 or 3 or a voided
     * minimum charge give 0.0.
     */
    public double GetMinimumChargre() {
        CatchAdapter = Setting.Setting.CatchAdapter;
        double T = 0.0;
        int M = Setting.Setting.getMinimumCharge();
        if (M == 1 && !CatchAdapter.VoidMinemumCharge) {
            T = CatchAdapter.MinimumchargePrice;
        }
        if (M == 2 && !CatchAdapter.VoidMinemumCharge) {
            T = CatchAdapter.MinimumchargePrice * (double) CatchAdapter.peopleQty;
        }
        if (CatchAdapter.VoidMinemumCharge) {
            T = 0.0;
        }
        return T;
    }

    /**
     * Reads the TotalPrice field without recomputing it, so getTotalPrice must be called first.
     * Discount, Tax and Service are fractions of the total. Types 1, 3, 4, 5 and 6 return total -
     * discount + tax with no service. Example: 10 with 0.1 and 0.16 gives 10 - 1 + 1.6 = 10.6.
     * Type 2 also adds service and may apply the minimum charge.
     */
    public double GetFinalPrice(int ADapterTybe) {
        // The rates are refreshed from the bill on each call, so a changed discount or tax shows
        // up on the next call with no other reset.
        CatchAdapter = Setting.Setting.CatchAdapter;
        Discount = CatchAdapter.Discount;
        Tax = CatchAdapter.Taxs;
        Service = CatchAdapter.Service;
        Refund = CatchAdapter.TotalRefund;

        if (CatchAdapter.RefundisOpen && ADapterTybe == 2) {

            if (CatchAdapter.MinimumchargePrice == 0 || CatchAdapter.VoidMinemumCharge) {
                FinalPrice = 0.0;
                Double DisValue = TotalPrice * Discount;
                Double TaxValue = TotalPrice * Tax;
                Double SerValue = TotalPrice * Service;
                FinalPrice = (FinalPrice = TotalPrice - DisValue) + TaxValue;
                if (TotalPrice == 0) {
                    FinalPrice = 0.0;
                }
            }
            if (CatchAdapter.MinimumchargePrice == 0) {
                boolean MinChargre = CatchAdapter.VoidMinemumCharge;
            }
        }

        if (ADapterTybe == 1 || ADapterTybe == 3 || ADapterTybe == 5 || ADapterTybe == 4 || ADapterTybe == 6) {
            FinalPrice = 0.0;
            Double DisValue = TotalPrice * Discount;
            Double TaxValue = TotalPrice * Tax;
            Double SerValue = TotalPrice * Service;
            FinalPrice = (FinalPrice = TotalPrice - DisValue) + TaxValue;
            if (TotalPrice == 0) {
                FinalPrice = 0.0;
            }
        }
        // For tables the blocks below run in order and later ones overwrite FinalPrice. The first
        // gives total - discount + tax + service, e.g. 10 with 0.1, 0.16 and 0.12 gives 10 - 1 +
        // 1.6 + 1.2 = 11.8. The mode 1 and mode 2 blocks then replace it when the minimum charge
        // applies.
        if (ADapterTybe == 2) {
            FinalPrice = 0.0;
            Double DisValue = TotalPrice * Discount;
            Double TaxValue = TotalPrice * Tax;
            Double Service_Value = TotalPrice * Service;

            if (Setting.Setting.getMinimumCharge() == 0 || Setting.Setting.getMinimumCharge() == 3 || CatchAdapter.VoidMinemumCharge) {
                FinalPrice = (FinalPrice = TotalPrice - DisValue) + TaxValue;
                FinalPrice = FinalPrice + Service_Value;
            }

            if (CatchAdapter.RefundisOpen && CatchAdapter.VoidMinemumCharge) {
                FinalPrice = (FinalPrice = TotalPrice - DisValue) + TaxValue;
                FinalPrice = FinalPrice + Service_Value;



            }


            // && binds tighter than ||, so this runs for mode 1 without a voided minimum charge,
            // or for an open refund with a non-voided, non-zero MinimumchargePrice in any mode.
            if (Setting.Setting.getMinimumCharge() == 1 && !CatchAdapter.VoidMinemumCharge || CatchAdapter.RefundisOpen && !CatchAdapter.VoidMinemumCharge && CatchAdapter.MinimumchargePrice != 0) {
                double T = CatchAdapter.MinimumchargePrice;
                // Both sides scale by the same factor 1 - Discount + Tax + Service, so with a
                // positive factor the larger base wins. Minimum 20 against total 15 with rates
                // 0.1, 0.16 and 0.12 gives 23.6 against 17.7, so 23.6 is charged.
                double MiniChargre_Total = (T - (T * Discount) + (T * Tax) + (T * Service));
                double TotalAfter_Disc = (TotalPrice - (TotalPrice * Discount) + (TotalPrice * Tax) + (TotalPrice * Service));
                if (MiniChargre_Total > TotalAfter_Disc) {
                    FinalPrice = CatchAdapter.MinimumchargePrice;
                    Double SerV = CatchAdapter.MinimumchargePrice * Service;
                    Double DisV = CatchAdapter.MinimumchargePrice * Discount;
                    Double TaxV = CatchAdapter.MinimumchargePrice * Tax;
                    FinalPrice = (FinalPrice = (FinalPrice = FinalPrice - DisV) + TaxV) + SerV;
                }
                else {
                    FinalPrice = (FinalPrice = (FinalPrice = TotalPrice - DisValue) + TaxValue) + Service_Value;
                }
            }
            if (Setting.Setting.getMinimumCharge() == 2 && !CatchAdapter.VoidMinemumCharge) {
                // Mode 2 takes the per-person minimum times peopleQty as its base, e.g. 8.0 for 3
                // people gives 24.0, and then compares as mode 1 does; with peopleQty 0 the base
                // is 0, so any positive total wins.
                double T = CatchAdapter.MinimumchargePrice * (double) CatchAdapter.peopleQty;
                double MiniChargre_Total = (T - (T * Discount) + (T * Tax) + (T * Service));
                double TotalAfter_Disc = (TotalPrice - (TotalPrice * Discount) + (TotalPrice * Tax) + (TotalPrice * Service));
                if (MiniChargre_Total > TotalAfter_Disc) {
                    FinalPrice = CatchAdapter.MinimumchargePrice * (double) CatchAdapter.peopleQty;
                    Double SerV = (CatchAdapter.MinimumchargePrice * (double) CatchAdapter.peopleQty) * Service;
                    Double DisV = (CatchAdapter.MinimumchargePrice * (double) CatchAdapter.peopleQty) * Discount;
                    Double TaxV = (CatchAdapter.MinimumchargePrice * (double) CatchAdapter.peopleQty) * Tax;
                    FinalPrice = (FinalPrice = (FinalPrice = FinalPrice - DisV) + TaxV) + SerV;
                }
                else {
                    FinalPrice = (FinalPrice = (FinalPrice = TotalPrice - DisValue) + TaxValue) + Service_Value;
                }
            }
        }

        return FinalPrice;
    }

    /**
     * Rebuilds the rows before the base class tells the list to redraw, so getCount and getView
     * work from the new lists.
     */
    @Override
    public void notifyDataSetChanged() {
    	FillData();
        super.notifyDataSetChanged();
    }
 
    /**
     * Clears and refills the three row lists for the current bill. An open refund takes the refund
     * branch. Otherwise one branch for each order type 1 to 5 adds a header, Total Price, optional
     * rate rows and Net Price. For any other type no rows are added and getCount returns 0.
     */
    public void FillData() {
        CatchAdapter = Setting.Setting.CatchAdapter;
        DataText1.clear();
        DataText2.clear();
        Tybe.clear();

        // Refund rows list the total, the rates in effect, the amount before the refund and the
        // difference from GetRefund. The After Refund row then reads the FinalPrice that GetRefund
        // leaves behind, so GetRefund must be added first.
        if (CatchAdapter.RefundisOpen) {
            String TableDisplay = "";
            if (CatchAdapter.getAdaPterTybe() == 1) {
                TableDisplay = "TakeAway";
            }
            if (CatchAdapter.getAdaPterTybe() == 2) {
                // tableNumber counts from zero but is shown counting from one, so 4 is shown as
                // "Table# :5".
                TableDisplay = "Table# :" + ( CatchAdapter.tableNumber+1);
            }
            if (CatchAdapter.getAdaPterTybe() == 3) {
                TableDisplay = "OnDail";
            }
            if (CatchAdapter.getAdaPterTybe() == 4) {
                TableDisplay = "Delivery";
            }
            if (CatchAdapter.getAdaPterTybe() == 5) {
                TableDisplay = "DriveThru";
            }
            if (CatchAdapter.getAdaPterTybe() == 6) {
                TableDisplay = "Online";
            }
            // The <br> tags split the header into lines when getView renders it through
            // Html.fromHtml.
            DataText1.add("Refund <br> #"+Integer.toString(CatchAdapter.BillingNumRefund)+"<br>"+TableDisplay);
            DataText2.add("");
            Tybe.add(0);

            DataText1.add("Total Price");
            DataText2.add(decimalFormat.format(getTotalPrice()));
            Tybe.add(1);
            if (CatchAdapter.Service != 0 &&!CatchAdapter.VoidService) {
                DataText1.add("Service");
                DataText2.add(decimalFormat.format(CatchAdapter.Service));
                Tybe.add(8);
            }
            if (CatchAdapter.Taxs != 0 &&!CatchAdapter.VoidTaxs) {
                DataText1.add("Tax");
                DataText2.add("%" + CatchAdapter.Taxs);
                Tybe.add(7);
            }

            // The minimum-charge row appears only for tables (type 2) with a non-zero, non-voided
            // minimum.
            if (CatchAdapter.MinimumchargePrice != 0 &&!CatchAdapter.VoidMinemumCharge&&CatchAdapter.AdaPterTybe==2) {
                DataText1.add("MinChargre");
                DataText2.add(decimalFormat.format(CatchAdapter.MinimumchargePrice));
                Tybe.add(12);
            }

            if (CatchAdapter.Discount != 0) {
                DataText1.add("Discount");
                DataText2.add(decimalFormat.format(CatchAdapter.Discount));
                Tybe.add(8);
            }


            DataText1.add("Before Refund");
            DataText2.add(decimalFormat.format(CatchAdapter.TotalRefund));
            Tybe.add(12);

            DataText1.add("Refund");
            DataText2.add(decimalFormat.format(GetRefund()));
            Tybe.add(12);


            DataText1.add("After Refund");
            DataText2.add(decimalFormat.format(FinalPrice));
            Tybe.add(12);

        }


        if (CatchAdapter.getAdaPterTybe() == 1 && !CatchAdapter.RefundisOpen) {

            String TableDisplay = "";
            // SelfService 1000 marks plain self service and 0 marks takeaway; any other value is a
            // self-service table number, e.g. 7 shows "Self Service Table# 7".
            if (CatchAdapter.getAdaPterTybe() == 1 && CatchAdapter.SelfService == 1000) {
                TableDisplay = "Self Service";
            }

            if (CatchAdapter.getAdaPterTybe() == 1 && CatchAdapter.SelfService == 0) {
                TableDisplay = "TakeAway";
            }

            if (CatchAdapter.getAdaPterTybe() == 1 && CatchAdapter.SelfService != 1000 && CatchAdapter.SelfService != 0) {
                TableDisplay = "Self Service "+"Table# " +  CatchAdapter.SelfService;
            }


            DataText1.add(TableDisplay);
            DataText2.add("");
            Tybe.add(0);

            DataText1.add("Total Price");
            DataText2.add(decimalFormat.format(getTotalPrice()));
            Tybe.add(1);

            if (CatchAdapter.Discount != 0) {
                DataText1.add("Discount");
                // Rates print as stored with two decimals after a % sign, so a Discount of 0.1
                // shows "%0.10".
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Discount));
                Tybe.add(6);
            }

            // For takeaway the tax row depends only on VoidTaxs, so a zero rate still shows
            // "%0.00".
            if (!CatchAdapter.VoidTaxs) {
                DataText1.add("Tax");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Taxs));
                Tybe.add(7);
            }

            DataText1.add("Net Price");
            DataText2.add(decimalFormat.format(GetFinalPrice(1)));
            Tybe.add(11);

        }

        if (CatchAdapter.getAdaPterTybe() == 2 && !CatchAdapter.RefundisOpen) {
            String TablesMandatory_Str = "";
            String minimumChargre = "";

            // The global TableDefultItemTybe picks the extra header line: 1 adds the tables text,
            // 2 the people text, and other values add none.
            if (Setting.Setting.TableDefultItemTybe == 1) {
                TablesMandatory_Str = "Tables Mandatory Requests";
            }

            if (Setting.Setting.TableDefultItemTybe == 2) {
                TablesMandatory_Str = "People Mandatory Requests";
            }

            // Modes 1, 2 and 3 each add a matching header line; mode 0 leaves it empty.
            if (Setting.Setting.getMinimumCharge() != 0) {
                if (Setting.Setting.getMinimumCharge() == 1) {
                    minimumChargre = "Minimum Chargre by Table";
                }
                if (Setting.Setting.getMinimumCharge() == 2) {
                    minimumChargre = "Minimum Chargre by People";
                }
                if (Setting.Setting.getMinimumCharge() == 3) {
                    minimumChargre = "Remove Minimum Chargre";
                }

            }

            // With a people count the header lists it; with none, the table number is wrapped in
            // an oblique paragraph instead.
            if (CatchAdapter.peopleQty != 0) {
                String x = "People# " + CatchAdapter.peopleQty;
                DataText1.add("Table# " + (CatchAdapter.tableNumber+1) + "<br>" + x + "<br>" + TablesMandatory_Str + "<br>" + minimumChargre);
                DataText2.add("");
                Tybe.add(0);
            } else {
                DataText1.add("<p style='font-style:oblique' > Table# " + (CatchAdapter.tableNumber+1) + "</p> <br>" + TablesMandatory_Str + "<br>" + minimumChargre);
                DataText2.add("");
                Tybe.add(0);
            }

            DataText1.add("Total Price");
            DataText2.add(decimalFormat.format(getTotalPrice()));

            Tybe.add(1);
            if (CatchAdapter.Discount != 0) {
                DataText1.add("Discount");
                DataText2.add(decimalFormat.format(CatchAdapter.Discount));
                Tybe.add(3);
            }

            // Whether this row appears follows the global Setting.Setting.Service, while the value
            // shown is this bill's own Service rate.
            if (Setting.Setting.Service != 0) {
                DataText1.add("Service");
                DataText2.add(decimalFormat.format(CatchAdapter.Service));
                Tybe.add(8);
            }

            // The tax row follows the global TaxsAllBills switch rather than whether this bill's
            // rate is zero.
            if (Setting.Setting.TaxsAllBills != 0) {
                DataText1.add("Tax");
                // Shows the tax rate of the current bill.
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Taxs));
                Tybe.add(7);
            }

            // Mode 3 still adds this row, and it shows 0.000 because GetMinimumChargre charges
            // only in modes 1 and 2.
            if (Setting.Setting.getMinimumCharge() != 0) {
                DataText1.add("MinChargre");
                DataText2.add(decimalFormat.format(GetMinimumChargre()));
                Tybe.add(12);
            }


            DataText1.add("Net Price");
            // Type 2 adds service and the minimum-charge comparison, so Net Price can equal the
            // minimum charge rather than the item total.
            DataText2.add(decimalFormat.format(GetFinalPrice(2)));
            Tybe.add(11);

        }

        if (CatchAdapter.getAdaPterTybe() == 3 && !CatchAdapter.RefundisOpen) {
            // MiddleName and LastName are dropped when they equal the literal strings "Unknown" or
            // "Null"; a null field would throw NullPointerException from equals.
            String F_Name = "Name :" + CatchAdapter.FirstName;
            String M_Name = !CatchAdapter.MiddleName.equals("Unknown") && !CatchAdapter.MiddleName.equals("Null") ? CatchAdapter.MiddleName : "";
            String L_Name = !CatchAdapter.LastName.equals("Unknown") && !CatchAdapter.LastName.equals("Null") ? CatchAdapter.LastName : "";
            String PhoneNum = "PhoneNumber :" + CatchAdapter.CountryCode + " " + CatchAdapter.PhoneNumber;
            String Addres = "Address :" + CatchAdapter.Address;
            String ClaintsN = "ClientNotes :" + CatchAdapter.CliantNotes;
            String OrderCommints = "OrderComments :" + CatchAdapter.OrderNote;
            // Client notes and order comments share the last header line, separated by "|".
            DataText1.add("ONDAIL ORDER<br>" + F_Name + " " + M_Name + " " + L_Name + "<br>" + PhoneNum + "<br>" + Addres + "<br>" + ClaintsN + "|" + OrderCommints);
            DataText2.add("");
            Tybe.add(0);


            DataText1.add("Total Price");
            DataText2.add(decimalFormat.format(getTotalPrice()));
            Tybe.add(1);
            if (CatchAdapter.Discount != 0) {
                DataText1.add("Discount");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Discount));
                Tybe.add(6);
            }

            if (CatchAdapter.Taxs != 0) {
                DataText1.add("Tax");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Taxs));
                Tybe.add(7);
            }

            DataText1.add("Net Price");
            // GetFinalPrice handles type 1 the same way as types 3, 4 and 5, so passing 1 here
            // gives the same result as passing the bill's own type.
            DataText2.add(decimalFormat.format(GetFinalPrice(1)));
            Tybe.add(11);

        }

        if (CatchAdapter.getAdaPterTybe() == 4 && !CatchAdapter.RefundisOpen) {
            String F_Name = "Name :" + CatchAdapter.FirstName;
            String M_Name = !CatchAdapter.MiddleName.equals("Unknown") && !CatchAdapter.MiddleName.equals("Null") ? CatchAdapter.MiddleName : "";
            String L_Name = !CatchAdapter.LastName.equals("Unknown") && !CatchAdapter.LastName.equals("Null") ? CatchAdapter.LastName : "";
            String PhoneNum = "PhoneNumber :" + CatchAdapter.CountryCode + " " + CatchAdapter.PhoneNumber;
            String Addres = "Address :" + CatchAdapter.Address;
            String ClaintsN = "ClaintsNotes :" + CatchAdapter.CliantNotes;
            String OrderCommints = "OrderComments :" + CatchAdapter.OrderNote;
            DataText1.add("DELIVERY<br>" + F_Name + " " + M_Name + " " + L_Name + "<br>" + PhoneNum + "<br>" + Addres + "<br>" + ClaintsN + "|" + OrderCommints);
            DataText2.add("");
            Tybe.add(0);

            DataText1.add("Total Price");
            DataText2.add(decimalFormat.format(getTotalPrice()));
            Tybe.add(1);
            if (CatchAdapter.Discount != 0) {
                DataText1.add("Discount");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Discount));
                Tybe.add(6);
            }

            if (CatchAdapter.Taxs != 0) {
                DataText1.add("Tax");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Taxs));
                Tybe.add(7);
            }

            DataText1.add("Net Price");
            DataText2.add(decimalFormat.format(GetFinalPrice(1)));
            Tybe.add(11);

        }

        if (CatchAdapter.getAdaPterTybe() == 5 && !CatchAdapter.RefundisOpen) {
            DataText1.add("DRIVE THRU");
            DataText2.add("");
            Tybe.add(0);

            DataText1.add("Total Price");
            DataText2.add(decimalFormat.format(getTotalPrice()));
            Tybe.add(1);

            if (CatchAdapter.Discount != 0) {
                DataText1.add("Discount");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Discount));
                Tybe.add(6);
            }

            if (CatchAdapter.Taxs != 0) {
                DataText1.add("Tax");
                DataText2.add("%" + decimalFormat2.format(CatchAdapter.Taxs));
                Tybe.add(7);
            }

            DataText1.add("Net Price");
            DataText2.add(decimalFormat.format(GetFinalPrice(1)));
            Tybe.add(11);
        }



        // When the global checkFraFinshopen flag is set, the finish fragment is refreshed after
        // each rebuild so it shows the new figures.
        if (Setting.Setting.checkFraFinshopen){
        fragment_cashier_finsh.Refresh();
        }
    }

    /**
     * Recomputes the final price for the bill's own type and subtracts TotalRefund, e.g. 10.6 -
     * 12.0 = -1.4. This also leaves FinalPrice set for the After Refund row.
     */
    private double GetRefund() {
        CatchAdapter = Setting.Setting.CatchAdapter;
        FRefund = GetFinalPrice(CatchAdapter.AdaPterTybe) - CatchAdapter.TotalRefund;
        return FRefund;
    }

    @Override
    public int getCount() {
        // DataText1 sets the count; DataText2 and Tybe are filled in step with it.
        return this.DataText1.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row view is inflated for every position from the totals row layout.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.listview_cashier_billlist_total_d, parent, false);
        TextView TotalBill = row.findViewById(R.id.TextTotal);
        TextView TotalBill2 = row.findViewById(R.id.TextTotal2);

        // Non-header rows show the HTML label on the left and the plain value on the right.
        if (Tybe.get(position) != 0) {
            TotalBill.setText(Html.fromHtml(DataText1.get(position)));
            TotalBill2.setText(DataText2.get(position));
        }

        // Header rows (kind 0) are bold and centred, and the value view is GONE so the label fills
        // the row.
        if (Tybe.get(position) == 0) {
            TotalBill.setText(Html.fromHtml(DataText1.get(position)));
            TotalBill.setTypeface(TotalBill.getTypeface(), Typeface.BOLD);
            TotalBill.setGravity(Gravity.CENTER);
            TotalBill2.setVisibility(View.GONE);
        }

        return row;
    }

}
