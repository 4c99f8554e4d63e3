/*
 * Backs a grid of selectable extras, one cell per entry of the configured extra list, and keeps a
 * list of the chosen extras with their quantities and prices. getView draws each cell with either
 * an image layout or a colour-tinted layout. It shows the price for the current price type and the
 * chosen quantity, and tags the plus and minus buttons with the cell position. onClick reads that
 * tag, changes the matching chosen entry, checks stock where the warehouse type is 1, and calls
 * notifyDataSetChanged so the counts redraw. The chosen list is static, so every instance reads
 * and writes the same list, and the latest constructor call decides which list that is.
 */
package com.ralvovio.pos.DialogFragment.NoteAndExtraDialog.GridViewAdapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.ArrayList;
import java.util.List;

public class NoteAndExtraGridAdapter extends BaseAdapter implements View.OnClickListener {
    Context context;
    /**
     * Entries to show, taken from the global config when the adapter is created. Grid size and
     * positions follow this list, and onClick indexes it with the position stored on each button.
     */
    List<NoteAndExtra2> noteAndExtraDefault = Config.getNoteAndExtraList();
    /**
     * Selects which price getPriceExtra reads, from 1 to 6; any other value prices every extra at
     * 0.0.
     */
    int PriceType;
    /**
     * Copied into every newly added chosen entry through setPosition.
     */
    private Integer itemPosition;
    /**
     * True when the constructor was given an existing list of chosen extras, false when it started
     * with an empty one.
     */
    public boolean isEdit;
    /**
     * Static, so there is one list for the whole process: each new adapter replaces it, and
     * getExtraItemObjList gives callers the same list the buttons change.
     */
    static List<ExtraItemObj> extraItemObjList;

    public NoteAndExtraGridAdapter(Context context, int PriceType, List<ExtraItemObj> list, Integer itemPosition) {
        this.context = context;
        this.PriceType = PriceType;
        this.itemPosition = itemPosition;
        // A null list starts an empty selection. Otherwise the caller's list object itself is
        // stored, so plus and minus presses change it in place.
        if (list == null) {
            extraItemObjList = new ArrayList<>();
            isEdit = false;
        } else {
            isEdit = true;
            setExtraItemObjList(list);
        }

    }

    public List<NoteAndExtra2> getNoteAndExtraDefault() {
        return noteAndExtraDefault;
    }

    public void setNoteAndExtraDefault(List<NoteAndExtra2> noteAndExtraDefault) {
        this.noteAndExtraDefault = noteAndExtraDefault;
    }

    public static List<ExtraItemObj> getExtraItemObjList() {
        return extraItemObjList;
    }

    public static void setExtraItemObjList(List<ExtraItemObj> extraItemObjList) {
        NoteAndExtraGridAdapter.extraItemObjList = extraItemObjList;
    }

    public Context getContext() {
        return context;
    }

    public Integer getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(Integer itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    @Override
    public int getCount() {
        return noteAndExtraDefault.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Two view types let the grid recycle image cells and colour cells separately, so getView only
     * receives a convertView inflated from the layout that matches its branch.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Type 0 is the image layout (colour 0) and type 1 the tinted layout; this must agree with the
     * branch test in getView.
     */
    @Override
    public int getItemViewType(int position) {
        return noteAndExtraDefault.get(position).getColor() == 0 ? 0 : 1;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {


        // A colour of 0 means the cell shows the entry's own image; any other value is used as a
        // tint on the colour layout's drawable.
        if (noteAndExtraDefault.get(i).getColor() == 0) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.gridview_noteandextra_d2, viewGroup, false);
            }
            TextView text = (TextView) view.findViewById(R.id.Text_gridview_Note);
            ImageView image = (ImageView) view.findViewById(R.id.Img_gridview_Note);
            TextView textqty = (TextView) view.findViewById(R.id.Textqty_Img_gridview_Note);
            Button BtnPlus = (Button) view.findViewById(R.id.BtnPlus_gridview_Note);
            Button ButnMin = (Button) view.findViewById(R.id.ButnMin_gridview_Note);
            // The row position is stored under a resource-id key on each button. The shared
            // onClick can then find which entry was pressed, even after the view is recycled for
            // another row.
            BtnPlus.setTag(R.string.btn_SPdubl_valu1, i);
            ButnMin.setTag(R.string.btn_SPremoveD_valu1, i);
            ButnMin.setOnClickListener(this);
            BtnPlus.setOnClickListener(this);
            Double price = getPriceExtra(noteAndExtraDefault.get(i));
            text.setText(noteAndExtraDefault.get(i).getName() + " " + price);

            // Chosen quantity, or 0 if the extra is not yet in the chosen list.
            int qty = getQty(noteAndExtraDefault.get(i).getId());
            // Stock is shown only for warehouse type 1, as chosen/stock: with 2 chosen and a stock
            // of 5 the label reads 2/5. Any other case shows just the chosen count.
            if (noteAndExtraDefault.get(i).getWareHouseType() == null && noteAndExtraDefault.get(i).getQty() == null) {
                textqty.setText(String.valueOf(qty));
            } else {
                if (noteAndExtraDefault.get(i).getWareHouseType() != null && noteAndExtraDefault.get(i).getWareHouseType() == 1) {
                    textqty.setText(qty + "/" + noteAndExtraDefault.get(i).getQty());
                } else {
                    textqty.setText(String.valueOf(qty));
                }
            }

            if (noteAndExtraDefault.get(i).getImage() != null) {

                try {
                    // The image field is Base64 text and is decoded to bytes for Glide. A decode
                    // or load error is only printed, and the cell keeps its current image.
                    Glide.with(Config.getMainContext()).load(Base64.decode(noteAndExtraDefault.get(i).getImage(), Base64.DEFAULT)).into(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.gridview_noteandextra_color_d2, viewGroup, false);
            }
            TextView text = (TextView) view.findViewById(R.id.Text_gridview_Note);
            ImageView image = (ImageView) view.findViewById(R.id.Img_gridview_Note);
            TextView textqty = (TextView) view.findViewById(R.id.Textqty_Img_gridview_Note);
            Button BtnPlus = (Button) view.findViewById(R.id.BtnPlus_gridview_Note);
            Button ButnMin = (Button) view.findViewById(R.id.ButnMin_gridview_Note);
            BtnPlus.setTag(R.string.btn_SPdubl_valu1, i);
            ButnMin.setTag(R.string.btn_SPremoveD_valu1, i);
            ButnMin.setOnClickListener(this);
            BtnPlus.setOnClickListener(this);
            Double price = getPriceExtra(noteAndExtraDefault.get(i));
            text.setText(noteAndExtraDefault.get(i).getName() + " " + price);
            int qty = getQty(noteAndExtraDefault.get(i).getId());

            if (noteAndExtraDefault.get(i).getWareHouseType() == null && noteAndExtraDefault.get(i).getQty() == null) {
                textqty.setText(String.valueOf(qty));
            } else {
                if (noteAndExtraDefault.get(i).getWareHouseType() != null && noteAndExtraDefault.get(i).getWareHouseType() == 1) {
                    textqty.setText(qty + "/" + noteAndExtraDefault.get(i).getQty());
                } else {
                    textqty.setText(String.valueOf(qty));
                }
            }
            // Tints the layout's existing drawable with the entry colour; SRC_ATOP keeps the
            // drawable's shape and paints the colour over it. An error here is ignored and the
            // cell keeps its previous look.
            try {
                image.getDrawable().setColorFilter(noteAndExtraDefault.get(i).getColor(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {

            }

        }

        return view;
    }

    /**
     * Linear search of the chosen list by item id. The first match wins, and 0 means not chosen.
     */
    private int getQty(int id) {
        for (ExtraItemObj e : getExtraItemObjList()) {
            if (e.getItemId() == id) {
                return e.getQuantity();
            }
        }
        return 0;
    }

    /**
     * Index of the first configured entry whose id matches, or -1 when none does.
     */
    private int getPosition(Long id) {
        int p = 0;
        for (NoteAndExtra2 n : getNoteAndExtraDefault()) {
            if (n.getId() == id) {
                return p;
            }
            p++;
        }
        return -1;
    }

    /**
     * Picks one of six per-channel prices; for example, PriceType 2 returns the table price.
     */
    private Double getPriceExtra(NoteAndExtra2 noteAndExtra2) {
        Double price = 0.0;
        switch (getPriceType()) {
            case 1: {
                price = noteAndExtra2.getPriceTakeAway();
                break;
            }
            case 2: {
                price = noteAndExtra2.getPriceTable();
                break;
            }
            case 3: {
                price = noteAndExtra2.getPriceOnDial();
                break;
            }
            case 4: {
                price = noteAndExtra2.getPriceDelivery();
                break;
            }
            case 5: {
                price = noteAndExtra2.getPriceDriveThru();
                break;
            }
            case 6: {
                price = noteAndExtra2.getPriceOnline();
                break;
            }
        }
        return price;
    }

    @Override
    public void onClick(View v) {

        // Plus raises the quantity of an existing chosen entry, or adds a new one with quantity 1.
        if (v.getId() == R.id.BtnPlus_gridview_Note) {

            boolean add = true;
            int i = (int) v.getTag(R.string.btn_SPdubl_valu1);
            NoteAndExtra2 noteAndExtra = noteAndExtraDefault.get(i);
            for (ExtraItemObj e : getExtraItemObjList()) {
                if (e.getItemId() == noteAndExtra.getId()) {
                    // With warehouse type 1, adding is refused once the chosen quantity reaches
                    // the stock. Stock 3 and quantity 3 gives 0, so the toast shows and the method
                    // returns without redrawing.
                    if (noteAndExtra.getWareHouseType() != null && noteAndExtra.getWareHouseType() == 1 && noteAndExtra.getQty() - (e.getQuantity()) <= 0) {
                        Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                        return;
                    }
                    e.setQuantity(getQty(e.getItemId()) + 1);
                    // Price is recomputed as unit price times the new quantity, e.g. 2.0 × 3 =
                    // 6.0, rather than incremented.
                    e.setPrice(getPriceExtra(noteAndExtra) * e.getQuantity());
                    add = false;
                    break;
                }
            }
            if (add) {
                // A new entry needs at least one unit in stock when the warehouse type is 1.
                if (noteAndExtra.getWareHouseType() != null && noteAndExtra.getWareHouseType() == 1 && noteAndExtra.getQty() <= 0) {
                    Toast.makeText(getContext(), "This product is out of stock", Toast.LENGTH_LONG).show();
                    return;
                }
                // The new entry gets the description, the unit price as both price and unit price,
                // the stock values and the adapter's item position.
                ExtraItemObj extraItemObj = new ExtraItemObj();
                extraItemObj.setItemId(noteAndExtra.getId());
                extraItemObj.setDescription(noteAndExtra.getName());
                extraItemObj.setQuantity(1);
                extraItemObj.setPrice(getPriceExtra(noteAndExtra));
                extraItemObj.setOrnQuantity(1);
                extraItemObj.setPosition(itemPosition);
                extraItemObj.setPriceOnOneItem(getPriceExtra(noteAndExtra));
                extraItemObj.setWareHouseType(noteAndExtra.getWareHouseType());
                extraItemObj.setStockQty(noteAndExtra.getQty());
                getExtraItemObjList().add(extraItemObj);
            }
        }
        if (v.getId() == R.id.ButnMin_gridview_Note) {
            int i = (int) v.getTag(R.string.btn_SPremoveD_valu1);
            Log.e("adasdasd1", String.valueOf(1111));
            NoteAndExtra2 noteAndExtra = noteAndExtraDefault.get(i);
            for (ExtraItemObj e : getExtraItemObjList()) {
                if (e.getItemId() == noteAndExtra.getId()) {
                    // Minus removes the entry when its quantity would drop to 0. Otherwise it
                    // subtracts one unit price, e.g. quantity 3 at 6.0 with unit 2.0 becomes 2 at
                    // 4.0. Minus on an extra that is not in the list changes nothing.
                    int ornQuantity = e.getQuantity() - 1;
                    if (ornQuantity <= 0) {
                        // The break right after remove stops the for-each before it touches the
                        // list again, which would otherwise throw ConcurrentModificationException.
                        getExtraItemObjList().remove(e);
                        break;
                    } else {
                        Log.e("adasdasd", String.valueOf(ornQuantity));
                        e.setQuantity(ornQuantity);
                        e.setPrice(e.getPrice() - getPriceExtra(noteAndExtra));
                        break;
                    }
                }
            }
        }
        // Redraws every cell so the new quantities and stock labels appear; the out-of-stock
        // returns above skip this.
        notifyDataSetChanged();
    }
}
