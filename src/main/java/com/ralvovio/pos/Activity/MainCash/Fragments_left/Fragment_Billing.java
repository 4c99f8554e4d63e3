/*
 * Shows the current bill as a swipeable RecyclerView of items above a ListView of totals, both fed
 * by adapters held statically in MainCashActivityConfg. onCreateView must run before the static
 * RefreshAdapter, because RefreshAdapter reuses the two static list views saved here. Swiping an
 * editable row left paints a delete background and icon, then removes the item and refreshes both
 * lists. The finish button swaps the right-hand container to FragmentFinish, and a long click on
 * an editable row opens the note and extra dialog in edit mode.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentFinsh.FragmentFinish;
import com.ralvovio.pos.DialogFragment.NoteAndExtraDialog.NoteAndExtraDialogFragment;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.util.List;

public class Fragment_Billing extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Static so that RefreshAdapter, which has no instance, can reach the bill list; it holds the
     * view from the latest onCreateView.
     */
    static RecyclerView lv;
    /**
     * Static for the same reason as the bill list; it shows the totals rows.
     */
    static ListView lvT;
    ViewGroup viewGroup ;
    /**
     * Reused on every swipe frame for the background and the icon.
     */
    private Paint p = new Paint();

    Button btnfinsh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashier_billinglist_layout,container,false);
        lv = view.findViewById(R.id.ListView_Cashier_BillList);

        lvT = view.findViewById(R.id.ListView_Cashier_BillList_Total);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        btnfinsh = view.findViewById(R.id.Cashier_BillLis_finsh);
        btnfinsh.setOnClickListener(this);
        // The layout manager is set before the adapter so the rows are laid out vertically as soon
        // as data arrives.
        lv.setLayoutManager(linearLayoutManager);


        lv.setAdapter(MainCashActivityConfg.getCatchAdapterBilling());

        lv.setClickable(true);
        // Wires the swipe callback below, so only rows it allows can be swiped left to delete.
        ItemTouchHelper itemTouchHelper=new ItemTouchHelper(ListItemCallBack);
        itemTouchHelper.attachToRecyclerView(lv);

        lvT.setAdapter(MainCashActivityConfg.getListAdapterTotal());

        // The finish button is kept only when the system type is 1 and is hidden for any other
        // type.
        if (Config.getCurrentSystemType() != 1){
            btnfinsh.setVisibility(View.GONE);
        }

        RefreshAdapter();

        viewGroup = container;

        return view;
    }

    /**
     * Called after the bill changes to redraw both lists; it resets each adapter after notifying
     * it and scrolls the bill to index size minus one, so the newest item stays in view.
     */
    public static void RefreshAdapter(){
        MainCashActivityConfg.getCatchAdapterBilling().notifyDataSetChanged();
        lv.setAdapter(MainCashActivityConfg.getCatchAdapterBilling());
        lv.scrollToPosition(MainCashActivityConfg.getCatchAdapterBilling().getItemList().size() - 1);
        MainCashActivityConfg.getListAdapterTotal().notifyDataSetChanged();
        lvT.setAdapter(MainCashActivityConfg.getListAdapterTotal());
    }
    ItemTouchHelper.SimpleCallback ListItemCallBack = new ItemTouchHelper.SimpleCallback(0,ItemTouchHelper.LEFT) {
        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView,@NonNull RecyclerView.ViewHolder viewHolder) {
            RecyclerAdapterItem recyclerAdapterItem = com.ralvovio.pos.StaticConfig.MainCashActivityConfg.getCatchAdapterBilling();

            if(viewHolder instanceof RecyclerAdapterItem.ViewHolder && !recyclerAdapterItem.isItemDefault(viewHolder.getAdapterPosition()) && recyclerAdapterItem.isNewItem(viewHolder.getAdapterPosition()))
                return super.getSwipeDirs(recyclerView, viewHolder);
            else
                return 0;
        }

        @Override
        public void onChildDraw( @NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if(viewHolder instanceof RecyclerAdapterItem.ViewHolder){
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE){
                    View itemview = viewHolder.itemView;
                    float height = (float)itemview.getBottom() - (float)itemview.getTop();
                    float width = height/3;
                    float bottam = itemview.getBottom();
                    float top = itemview.getTop();
                    float m = height/2;

                    if(dX < 0) {
                        p.setColor(Color.parseColor("#ff0303"));
                        RectF background = new RectF((float) itemview.getRight() + dX, (float) itemview.getTop(), (float) itemview.getRight(), (float) itemview.getBottom());
                        c.drawRect(background, p);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.delete_list1);
                        RectF icon_dest = new RectF(
                                (float) itemview.getRight() - (3*m),
                                (float) itemview.getTop() + width,
                                (float) itemview.getRight() - width,
                                (float) itemview.getBottom() - width);

                        c.drawBitmap(bitmap, null, icon_dest, p);
                    }
                }
                // The row is moved only for holders of the adapter's type, because the super call
                // sits inside the instanceof check.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            RecyclerAdapterItem recyclerAdapterItem = com.ralvovio.pos.StaticConfig.MainCashActivityConfg.getCatchAdapterBilling();
            if(viewHolder instanceof RecyclerAdapterItem.ViewHolder) {
                recyclerAdapterItem.RemoveItem(viewHolder.getAdapterPosition());
                recyclerAdapterItem.notifyDataSetChanged();
                RefreshAdapter();
            }
        }
    };

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.Cashier_BillLis_finsh){
            // go to FragmentFinish

            FragmentManager FM = getFragmentManager();
            FragmentTransaction FT = FM.beginTransaction();
            // Replaces whatever fragment is in F_Cashier_Item with a new FragmentFinish.
            FT.replace(R.id.F_Cashier_Item, new FragmentFinish());
            FT.commit();
        }

    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.ListView_Cashier_BillList){
            RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getCatchAdapterBilling();
            if(!recyclerAdapterItem.isItemDefault(position) && recyclerAdapterItem.isNewItem(position)) {

                int Qty = recyclerAdapterItem.getItemQty(position);
                Item2 item2 = recyclerAdapterItem.getItemListObject(position);
                List<ExtraItemObj> extraItemObjList = recyclerAdapterItem.getNoteAndExtraLists(position);

                FragmentManager fm = getFragmentManager();
                NoteAndExtraDialogFragment frag = new NoteAndExtraDialogFragment();
                frag.setParametersForEdit(item2,recyclerAdapterItem,extraItemObjList, MainCashActivityConfg.getPriceTypeIsOpen(), position, Qty);
                frag.show(fm, "Special Item");
                recyclerAdapterItem.notifyDataSetChanged();

            }
        }

        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
