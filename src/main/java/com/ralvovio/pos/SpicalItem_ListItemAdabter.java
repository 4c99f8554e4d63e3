/*
 * Backs a grid of note-and-extra options for one bill item, showing each option's description and
 * channel price and letting the user raise or lower a per-option count. Option data comes from the
 * shared Setting.ArrayNoteAndExtra list. Counts live in the parallel lists idExtra and qtyExtra,
 * which stay empty until filldatat fills them, so getView and getQty show 0 for everything before
 * that call. The price column is chosen by CatchAdapter.getAdaPterTybe(), re-read from Setting on
 * each render and price call. getPrice and getPricebyQTY multiply that unit price by a quantity.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SpicalItem_ListItemAdabter extends BaseAdapter{

    Context context;
    /**
     * Bill row whose saved extras are restored in mode 2, matched against CatchAdapter.posExtra.
     */
    int ItemPosition;
    /**
     * 1 starts every option at zero, 2 restores saved counts for ItemPosition, and any other value
     * leaves the count lists empty.
     */
    int mode = 0;
    Array_GetData_NoteAndExtra GetItemList ;
    /**
     * The initializer captures the bill adapter only once, so filldatat, getView and the price
     * methods re-read it from Setting before using it.
     */
    Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;
    SpicalItem_ListItemAdabter MeAdabter;
    GridView gridView;

    List<String> DecExtra = new ArrayList<>();
    List<Double> priceExtra = new ArrayList<>();
    /**
     * qtyExtra.get(i) is the count for option id idExtra.get(i); the code always appends to both
     * lists together, so their indices stay aligned.
     */
    List<Integer> qtyExtra = new ArrayList<>();
    List<Integer> idExtra = new ArrayList<>();

    /**
     * Scans every option and returns the description of the last one whose Id matches; an unknown
     * id gives the empty string.
     */
    public String getDec(int id){
        String dec = "";

        for (int i = 0; i < GetItemList.ListNoteANDExtra.size(); i++){
           if (GetItemList.ListNoteANDExtra.get(i).Id == id){
               dec = GetItemList.ListNoteANDExtra.get(i).Dec;
           }
        }
        return dec;
    }

    /**
     * Returns the Id of the option at list index position. Because the loop compares indexes
     * rather than indexing directly, a position outside the list yields 0 instead of throwing.
     */
    public int getId(int position){
        int id =0 ;
        for (int i = 0; i < GetItemList.ListNoteANDExtra.size(); i++){
            if(position == i){
                id = GetItemList.ListNoteANDExtra.get(i).Id;
            }
        }
        return id;
    }

    /**
     * Looks up the stored count for an option id, taking the last match; ids that filldatat has
     * not added give 0.
     */
    public int getQty(int id){
        int qty =0 ;
        for (int i = 0; i < idExtra.size(); i++){
            if(id == idExtra.get(i)){
                qty = qtyExtra.get(i);
            }
        }
        return qty;
    }

    /**
     * One cell per option in the shared list, however many counts filldatat has loaded.
     */
    @Override
    public int getCount() {
        return GetItemList.ListNoteANDExtra.size();
    }

    /**
     * No item objects or stable ids are exposed; callers go through getId and getQty instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    /**
     * Only stores the arguments and the shared option list; the count lists stay empty until
     * filldatat runs.
     */
    public SpicalItem_ListItemAdabter(Context ctext, int mode1, int ItemPositoin1) {
        context = ctext;
        mode = mode1;
        ItemPosition =ItemPositoin1;


        GetItemList = Setting.ArrayNoteAndExtra;
    }

    /**
     * Appends to idExtra and qtyExtra without clearing them first.
     */
    public void filldatat(){
        CatchAdapter = Setting.Setting.CatchAdapter;
        // Mode 1 adds one zero-count entry per option, in list order.
        if (mode == 1) {
            for (int i = 0; i < GetItemList.ListNoteANDExtra.size(); i++) {
                idExtra.add(GetItemList.ListNoteANDExtra.get(i).Id);
                qtyExtra.add(0);
            }
        }

        // Mode 2 first copies the bill's saved extras for this row, then adds zero entries for
        // options not yet present. For example, with saved id 7 (count 2) at this row and options
        // 5 and 7, the result is idExtra [7, 5] and qtyExtra [2, 0].
        if (mode == 2) {

            for (int i = 0; i < CatchAdapter.idExtra.size(); i++) {
                if (ItemPosition == CatchAdapter.posExtra.get(i)) {
                    idExtra.add(CatchAdapter.idExtra.get(i));
                    qtyExtra.add(CatchAdapter.qtyExtra.get(i));
                }
            }
            for (int i = 0; i < GetItemList.ListNoteANDExtra.size(); i++) {
                boolean check = false;
                for (int a = 0; a < idExtra.size(); a++) {
                    if (idExtra.get(a) == GetItemList.ListNoteANDExtra.get(i).Id) {
                        check = true;
                    }
                }
                if (check == false) {
                    idExtra.add(GetItemList.ListNoteANDExtra.get(i).Id);
                    qtyExtra.add(0);
                }
            }
        }
    }

    /**
     * Inflates a fresh cell on every call and ignores the recycled view v, so each
     * notifyDataSetChanged rebuilds every cell.
     */
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View gridView = inflater.inflate(R.layout.gridview_noteandextra_d, parent, false);
        TextView NoteText_item = (TextView) gridView.findViewById(R.id.Text_gridview_Note);
        ImageView Img = (ImageView) gridView.findViewById(R.id.Img_gridview_Note);
        final TextView qty = (TextView) gridView.findViewById(R.id.Textqty_Img_gridview_Note);
        final Button btnPlus = (Button) gridView.findViewById(R.id.BtnPlus_gridview_Note);
        final Button btnMin = (Button) gridView.findViewById(R.id.ButnMin_gridview_Note);

        CatchAdapter = Setting.Setting.CatchAdapter;
        // The tags carry the cell's option id, so the shared click logic can find that option's
        // entry in idExtra.
        btnPlus.setTag(R.string.btn_SPdubl_valu1,position);
        btnPlus.setTag(R.string.btn_SPdubl_valu2,getId(position));
        btnMin.setTag(R.string.btn_SPremoveD_valu1,position);
        btnMin.setTag(R.string.btn_SPremoveD_valu2,getId(position));

        double price = 0;

        // Only the six channel types 1 to 6 set a price; any other type leaves price at 0.
        if (CatchAdapter.getAdaPterTybe() == 1) {
            price = GetItemList.ListNoteANDExtra.get(position).PriceTakway;
            Log.e("price",String.valueOf(price));
        }

        if (CatchAdapter.getAdaPterTybe() == 2) {
            price = GetItemList.ListNoteANDExtra.get(position).PriceTable;
        }

        if (CatchAdapter.getAdaPterTybe() == 3) {
            price = GetItemList.ListNoteANDExtra.get(position).PriceOnDial;
            Log.e("price",String.valueOf(GetItemList.ListNoteANDExtra.get(position).PriceOnDial));
        }

        if (CatchAdapter.getAdaPterTybe() == 4) {
            price = GetItemList.ListNoteANDExtra.get(position).PriceDelivery;
        }

        if (CatchAdapter.getAdaPterTybe() == 5) {
            price = GetItemList.ListNoteANDExtra.get(position).PriceDriveThru;
        }

        if (CatchAdapter.getAdaPterTybe() == 6) {
            price = GetItemList.ListNoteANDExtra.get(position).PriceOnline;
        }

        // ImageTybe picks how the option is drawn: 1 text only, 2 a mipmap named by getImagePathe,
        // 3 a color resource behind the text, 4 a bitmap decoded from a file path. Each of these
        // cases shows the description followed by the price.
        if (GetItemList.ListNoteANDExtra.get(position).ImageTybe == 1) {
            Img.setVisibility(View.GONE);
            NoteText_item.setText(GetItemList.ListNoteANDExtra.get(position).Dec + " " + price);
        }
        if (GetItemList.ListNoteANDExtra.get(position).ImageTybe == 2) {
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no resource has that name.
            final int resourceId = resources.getIdentifier("com.ralvovio.pos" + ":mipmap/"
                            + GetItemList.getImagePathe(GetItemList.ListNoteANDExtra.get(position).Id),
                    null, null);
            Img.setImageResource(resourceId);
            NoteText_item.setText(GetItemList.ListNoteANDExtra.get(position).Dec + " " + price);
        }

        if (GetItemList.ListNoteANDExtra.get(position).ImageTybe == 3) {
            Img.setVisibility(View.GONE);
            Resources resources = context.getResources();
            final int resourceId = resources.getIdentifier("com.ralvovio.pos" + ":color/"
                            + GetItemList.getImagePathe(GetItemList.ListNoteANDExtra.get(position).Id),
                    null, null);
            NoteText_item.setBackgroundResource(resourceId);
            NoteText_item.setText(GetItemList.ListNoteANDExtra.get(position).Dec + " " + price);
        }

        if (GetItemList.ListNoteANDExtra.get(position).ImageTybe == 4) {
            Img.setImageBitmap(BitmapFactory.decodeFile(GetItemList.getImagePathe(GetItemList.ListNoteANDExtra.get(position).Id)));
            NoteText_item.setText(GetItemList.ListNoteANDExtra.get(position).Dec + " " + price);
        }


        // Shows the stored count for this cell's option, or 0 if filldatat has not added that
        // option.
        int ideQty = getId(position);
        qty.setText("");
        qty.setText(Integer.toString(getQty(ideQty)));


        // Increments every entry with the tapped id, then redraws the grid so the new count
        // appears.
        btnPlus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int a = (int) view.getTag(R.string.btn_SPdubl_valu1);
                int id = (int) view.getTag(R.string.btn_SPdubl_valu2);

                for (int i = 0; i < idExtra.size(); i++){
                    Log.e("idsize",String.valueOf(idExtra.get(i)));
                    if (id == idExtra.get(i)) {
                        Log.e("id", "ok");
                        int p = qtyExtra.get(i);
                        p++;
                        qtyExtra.set(i,p);
                    }
                }
                MeAdabter.notifyDataSetChanged();
            }
        });

        btnMin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int a = (int) view.getTag(R.string.btn_SPremoveD_valu1);
                int id = (int) view.getTag(R.string.btn_SPremoveD_valu2);

                for (int i = 0; i < idExtra.size(); i++){
                    if (id == idExtra.get(i)) {
                        int p = qtyExtra.get(i);
                        // Counts are not decremented below zero.
                        if (p != 0) {
                            p--;
                            qtyExtra.set(i, p);
                        }
                    }
                }

                Log.e("id", "errr");
                MeAdabter.notifyDataSetChanged();
            }
        });

        return gridView;
    }

    /**
     * Total for one option: its channel unit price times the count in qtyExtra. For example, a
     * unit price of 2.5 with count 3 gives 7.5. An unknown id or a type outside 1 to 6 gives 0.0,
     * and if ids repeat, the last matching option wins.
     */
    public Double getPrice(int id){
        Double price = 0.0;
        CatchAdapter = Setting.Setting.CatchAdapter;
        for (int i = 0; i < GetItemList.ListNoteANDExtra.size(); i++){
            if(id == GetItemList.ListNoteANDExtra.get(i).Id) {
                int q = getQty(id);
                Double unitPrice = 0.0;

                if (CatchAdapter.getAdaPterTybe() == 1) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceTakway;
                }

                if (CatchAdapter.getAdaPterTybe() == 2) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceTable;
                }

                if (CatchAdapter.getAdaPterTybe() == 3) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceOnDial;
                }

                if (CatchAdapter.getAdaPterTybe() == 4) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceDelivery;
                }

                if (CatchAdapter.getAdaPterTybe() == 5) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceDriveThru;
                }

                if (CatchAdapter.getAdaPterTybe() == 6) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceOnline;
                }
                price = unitPrice*q;
                Log.e("xxx",String.valueOf(unitPrice));
            }
        }
        Log.e("xxx",String.valueOf(price));
        return price;
    }

    /**
     * Uses the same channel lookup as getPrice but multiplies by the caller's q instead of the
     * stored count.
     */
    public Double getPricebyQTY(int id, int q){
        Double price = 0.0;
        CatchAdapter = Setting.Setting.CatchAdapter;
        for (int i = 0; i < GetItemList.ListNoteANDExtra.size(); i++){
            if(id == GetItemList.ListNoteANDExtra.get(i).Id) {
                Double unitPrice = 0.0;

                if (CatchAdapter.getAdaPterTybe() == 1) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceTakway;
                }

                if (CatchAdapter.getAdaPterTybe() == 2) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceTable;
                }

                if (CatchAdapter.getAdaPterTybe() == 3) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceOnDial;
                }

                if (CatchAdapter.getAdaPterTybe() == 4) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceDelivery;
                }

                if (CatchAdapter.getAdaPterTybe() == 5) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceDriveThru;
                }

                if (CatchAdapter.getAdaPterTybe() == 6) {
                    unitPrice = GetItemList.ListNoteANDExtra.get(i).PriceOnline;
                }
                price = unitPrice*q;
                Log.e("xxx",String.valueOf(unitPrice));
            }
        }
        Log.e("xxx",String.valueOf(price));
        return price;
    }
}
