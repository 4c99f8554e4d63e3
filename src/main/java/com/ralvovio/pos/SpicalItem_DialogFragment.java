/*
 * Lets the cashier pick extras for one menu item and writes the result into the bill list adapter
 * held in Setting. In mode 1 the item at CatogrePosition and ItemPosition is added as new bill
 * rows, one per unit, each followed by the extras whose chosen quantity is non-zero. In mode 2 the
 * existing bill row at ItemPosition is reset to one unit and its extras are replaced. The extras
 * grid adapter built in onCreateView is what onClick reads back. After either mode the billing
 * list is refreshed and the dialog closes.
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
import android.widget.GridView;
import android.widget.Toast;

import java.util.List;

public class SpicalItem_DialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so the list reference is read from Setting once when the class loads. Pointing
     * Setting's field at another list later does not change it.
     */
    static  List<Aarry_GetData_Object_ItemByKid> ListGetDataItemByIdKa=Setting.aarray_getData_itymeFromKategoriID.ListGetDataItemByIdKa;
    GridView gr;
    View view;
    SpicalItem_ListItemAdabter Adapter;
    /**
     * In mode 1 an index into the category's item lists; in mode 2 the index of a row in the bill
     * adapter.
     */
    int ItemPosition;
    int CatogrePosition;
    Double itemPrice;
    /**
     * Zero means add a single unit. Otherwise checkRadioname picks whether it is an amount of
     * money (1) or a unit count (2). It must be set before OK is pressed, since comparing it with
     * 0 unboxes it.
     */
    Double TextValue;
    //==radio Box Index
    int checkRadioname;
    Button btnok,btnCancel;
    /**
     * Reloaded from Setting in onCreateView and onClick, so the adapter current at that moment is
     * the one changed.
     */
    Cashier_Adapter_ListView_BillList CatchAdapter=Setting.Setting.CatchAdapter;
     /**
      * Taken from the static instance when this object is created; onClick refreshes it after
      * editing the bill.
      */
     Fragment_Cashier_BillingList FblingList=Fragment_Cashier_BillingList.me;

    /**
     * 1 adds new bill rows, 2 edits the bill row at ItemPosition. The grid adapter also receives
     * it.
     */
    int mode=1;
    Context Context;


    public void setContext(Context c){
        this.Context=c;
    }

    /**
     * Replaces any context given through setContext with the one the fragment is attached to.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.Context=context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         CatchAdapter=Setting.Setting.CatchAdapter;
         getDialog().setTitle("My Dialog Title");
         View v = inflater.inflate(R.layout.spicalitem_dialogfragment, container, false);
         btnok=(Button)v.findViewById(R.id.ListView_Spic_btnok);
         btnCancel=(Button)v.findViewById(R.id.ListView_Spic_btcanel);
         btnok.setOnClickListener(this);
         btnCancel.setOnClickListener(this);

         // Back presses and outside taps cannot close the dialog; only the two buttons do.
         this.setCancelable(false);


         gr=(GridView)v.findViewById(R.id.Gridview_Spic_item);
         SpicalItem_ListItemAdabter CatAdapter=new SpicalItem_ListItemAdabter(Context,mode,ItemPosition);
        // The adapter gets a reference to itself before filldatat loads its rows.
        CatAdapter.MeAdabter=CatAdapter;
        CatAdapter.filldatat();
        gr.setAdapter(CatAdapter);
        // Kept so onClick reads the extras and quantities from the same adapter the grid shows.
        this.Adapter=CatAdapter;
        return v;
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }

    @Override
    public void onClick(View v) {
        CatchAdapter=Setting.Setting.CatchAdapter;
        switch (v.getId()){
            case R.id.ListView_Spic_btnok :
                  if (mode==1){
                            // One unit with its selected extras; extras left at quantity zero in
                            // the grid are skipped.
                            if (TextValue==0){
                                this.CatchAdapter.addtID(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemID.get(ItemPosition));
                                this.CatchAdapter.addtArrDec(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemDesc.get(ItemPosition));
                                this.CatchAdapter.addtArrPrice(itemPrice);
                                this.CatchAdapter.addtArrQty(1);
                                this.CatchAdapter.addtSendToKat(0);
                                this.CatchAdapter.addCheckExtra(true);
                                this.CatchAdapter.setKategoriId(CatogrePosition);
                                 // idExtra, itemIdExtra, DecExtra, qtyExtra, priceExtra and
                                 // posExtra are appended together, so one index describes one
                                 // extra across all six lists.
                                 for (int i = 0; i < Adapter.idExtra.size(); i++) {


                                    if (Adapter.qtyExtra.get(i)!=0){
                                        Log.e("check0","1" );
                                        CatchAdapter.idExtra.add(Adapter.idExtra.get(i));
                                        CatchAdapter.itemIdExtra.add(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemID.get(ItemPosition));
                                        CatchAdapter.DecExtra.add(Adapter.getDec(Adapter.idExtra.get(i)));
                                        CatchAdapter.qtyExtra.add(Adapter.qtyExtra.get(i));
                                        CatchAdapter.priceExtra.add(Adapter.getPrice(Adapter.idExtra.get(i)));
                                        // Read after the item's add calls, this is ArrId's last
                                        // index, which ties the extra to the row just added.
                                        int pos=CatchAdapter.ArrId.size()-1;
                                        Log.e("check0",String.valueOf(pos) );
                                        CatchAdapter.posExtra.add(pos);

                                     }
                            }
                        }

                        if (TextValue!=0&&checkRadioname==1){
                            // Amount mode: units are the whole part of amount divided by price.
                            // For example, 25 at a price of 10 gives 2.5, so two rows, each with
                            // its extras.
                            Double total=TextValue/itemPrice;
                            Integer qty=total.intValue();
                            Double QtyPrice = qty * itemPrice;
                            // An amount below the price still buys one unit: 5 at 10 gives 0,
                            // which is raised to 1.
                            if (TextValue<itemPrice){qty=1;}
                            // With a price of zero the division above gives Infinity, but no rows
                            // are added and only the message appears.
                            if (itemPrice==0){Toast.makeText(getActivity(), "Plese Choice Qty", Toast.LENGTH_LONG).show();}
                            if (itemPrice!=0){
                                   for (int i = 0; i < qty; i++) {

                                       CatchAdapter.addtID(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemID.get(ItemPosition));
                                       CatchAdapter.addtArrDec(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemDesc.get(ItemPosition));
                                       CatchAdapter.addtArrPrice(itemPrice);
                                       CatchAdapter.addtArrQty(1);
                                       CatchAdapter.addtSendToKat(0);
                                       CatchAdapter.setKategoriId(CatogrePosition);
                                       CatchAdapter.addCheckExtra(true);

                                        for (int e = 0; e < Adapter.idExtra.size(); e++) {
                                        if (Adapter.qtyExtra.get(e)!=0){
                                            Log.e("check0","1" );
                                            CatchAdapter.idExtra.add(Adapter.idExtra.get(e));
                                            CatchAdapter.DecExtra.add(Adapter.getDec(Adapter.idExtra.get(e)));
                                            CatchAdapter.itemIdExtra.add(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemID.get(ItemPosition));

                                            CatchAdapter.qtyExtra.add(Adapter.qtyExtra.get(e));
                                            CatchAdapter.priceExtra.add(Adapter.getPrice(Adapter.idExtra.get(e)));
                                            int pos=CatchAdapter.ArrId.size()-1;
                                            Log.e("check0",String.valueOf(pos) );
                                            CatchAdapter.posExtra.add(pos);

                                        }
                                        }
                                }
                            }
                        }

                        if (TextValue!=0&&checkRadioname==2){
                            Double QtyPrice = itemPrice;
                            // Count mode: the amount is truncated to whole units, so 3.7 adds
                            // three rows at the item price.
                            Integer qty = TextValue.intValue();
                            Double total = qty * QtyPrice;
                            for (int i = 0; i < qty; i++) {
                                Log.e("check0","1" );
                                CatchAdapter.addtID(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemID.get(ItemPosition));
                                CatchAdapter.addtArrDec( ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemDesc.get(ItemPosition));
                                CatchAdapter.addtArrPrice(itemPrice);
                                CatchAdapter.addtArrQty(1);
                                CatchAdapter.addtSendToKat(0);
                                CatchAdapter.setKategoriId(CatogrePosition);
                                CatchAdapter.addCheckExtra(true);
                                for (int e = 0; e < Adapter.idExtra.size(); e++) {
                                    if (Adapter.qtyExtra.get(e) != 0) {
                                        Log.e("check0", "2");
                                        CatchAdapter.idExtra.add(Adapter.idExtra.get(e));
                                        CatchAdapter.DecExtra.add(Adapter.getDec(Adapter.idExtra.get(e)));
                                        CatchAdapter.qtyExtra.add(Adapter.qtyExtra.get(e));
                                        CatchAdapter.itemIdExtra.add(ListGetDataItemByIdKa.get(CatogrePosition).Arry_List_ItemID.get(ItemPosition));
                                        CatchAdapter.priceExtra.add(Adapter.getPrice(Adapter.idExtra.get(e)));
                                        int pos=CatchAdapter.ArrId.size()-1;
                                        Log.e("check0",String.valueOf(pos) );
                                        CatchAdapter.posExtra.add(pos);

                                    }
                                }
                            }
                        }

                    }

                        if (mode == 2) {
                        // Collapses the row to one unit at its unit price. For example, price 30
                        // with quantity 3 becomes price 10 with quantity 1.
                        Double total=CatchAdapter.ArrPrice.get(ItemPosition)/CatchAdapter.ArrQty.get(ItemPosition);
                        CatchAdapter.ArrQty.set(ItemPosition,1);
                        CatchAdapter.ArrPrice.set(ItemPosition,total);
                        // Removes every extra linked to this row. After a removal the next element
                        // shifts into slot i, so i is stepped back to check it too.
                        for (int i = 0; i < CatchAdapter.idExtra.size(); i++) {
                            if (CatchAdapter.posExtra.get(i) == ItemPosition) {
                                CatchAdapter.idExtra.remove(i);
                                CatchAdapter.itemIdExtra.remove(i);
                                CatchAdapter.DecExtra.remove(i);
                                CatchAdapter.qtyExtra.remove(i);
                                CatchAdapter.priceExtra.remove(i);
                                CatchAdapter.posExtra.remove(i);
                                CatchAdapter.CheckExtra.set(ItemPosition,false);
                                i--;
                            }
                        }
                        // The grid's non-zero extras are then added back, linked to this row and
                        // to the item ID looked up from it. CheckExtra is set true for the row
                        // whenever one is added.
                        for (int i = 0; i < Adapter.idExtra.size(); i++) {
                            if (Adapter.qtyExtra.get(i)!=0){
                           Log.e("88 ="+CatogrePosition,String.valueOf(ItemPosition));
                            CatchAdapter.idExtra.add(Adapter.idExtra.get(i));
                            CatchAdapter.itemIdExtra.add(CatchAdapter.getIdbyposion(ItemPosition));
                            CatchAdapter.DecExtra.add(Adapter.getDec(Adapter.idExtra.get(i)));
                            CatchAdapter.qtyExtra.add(Adapter.qtyExtra.get(i));
                            CatchAdapter.priceExtra.add(Adapter.getPrice(Adapter.idExtra.get(i)));
                            CatchAdapter.posExtra.add(ItemPosition);
                            CatchAdapter.CheckExtra.set(ItemPosition,true);
                            }

                        }
                    }

                // Runs after either mode, so the bill list shows the changed rows before the
                // dialog closes.
                FblingList.RefreshAdapter();

                 dismiss();
                break;
            case R.id.ListView_Spic_btcanel:
                dismiss();
                break;
        }
   }
    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // Makes the dialog window fill the screen in both directions once the dialog exists.
        if (dialog != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

 }
