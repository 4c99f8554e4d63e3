/*
 * Shows the items of one category in a grid, each labelled with the price for the active price
 * type. Every getCount call rebuilds ItemList by filtering the global item list in Config on
 * CategoryID, so a new category set through setCategoryID shows up on the next grid refresh.
 * getView first copies the current price type from MainCashActivityConfg and picks the matching
 * price. It then inflates the image layout for color 0 or the tinted layout otherwise, and shows a
 * stock badge only for warehouse type 1 with a known quantity. getItemListByPosition returns the
 * item behind a clicked cell.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentItem.GridViewAdapter;

import android.graphics.PorterDuff;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemAdapter  extends BaseAdapter implements Serializable {
    private static final long serialVersionUID = 8537193948882513213L;

    /**
     * Category whose items FillItemListByCategoryID keeps; it is compared with each item's
     * getCategoryId().
     */
    int CategoryID ;



    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    List<Item2> ItemList;


    Animation animation;

    /**
     * Leaves ItemList and animation null and both ints at 0, so the setters must supply a list and
     * an animation before the grid draws.
     */
    public ItemAdapter() {
    }

    /**
     * The list starts empty and is only filled on the first getCount call.
     */
    public ItemAdapter(int PriceType,int categoryID) {
        this.CategoryID = categoryID;
        ItemList=new ArrayList<>();
        animation = AnimationUtils.loadAnimation(Config.getMainContext(), R.anim.animation_move);
        this.PriceType=PriceType;
    }

    public List<Item2> getItemList() {
        return ItemList;
    }

    public void setItemList(List<Item2> itemList) {
        ItemList = itemList;
    }

    public Animation getAnimation() {
        return animation;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        PriceType = priceType;
    }

    /**
     * Overwritten from MainCashActivityConfg at the start of every getView, so a value from
     * setPriceType lasts only until the next cell is drawn.
     */
    int PriceType;


    /**
     * Clears and refills ItemList in place, keeping the global order; if Config's list is null,
     * the previous contents stay as they were.
     */
    private void FillItemListByCategoryID() {
        if (Config.getItemList() != null) {
            ItemList.clear();
            for (Item2 i : Config.getItemList()) {
                if (i.getCategoryId() == getCategoryID())
                    ItemList.add(i);
            }
        }

    }

    @Override
    public int getCount() {
        // Refiltering on every count keeps the positions passed to getView in line with the list
        // the grid has just counted.
        FillItemListByCategoryID();
        if (ItemList == null) {
            return 0;
        } else {
            return ItemList.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        setPriceType(MainCashActivityConfg.getPriceTypeIsOpen());
        LayoutInflater Temp = LayoutInflater.from(Config.getMainContext());
        View ret = null;

        // Stays 0.0 when the price type is outside 1 to 6.
        Double Price = 0.0;
        Integer WareHouseType=ItemList.get(position).getWareHouseType();
        Integer Qty=ItemList.get(position).getQty();



        // For example, price type 2 uses getPriceTable(), so an item "Tea" with a table price of
        // 1.5 is labelled "Tea 1.5".
        switch (PriceType) {
            case 1:
                Price = ItemList.get(position).getPriceTakeAway();
                break;
            case 2:
                Price = ItemList.get(position).getPriceTable();
                break;
            case 3:
                Price = ItemList.get(position).getPriceOnDial();
                break;
            case 4:
                Price = ItemList.get(position).getPriceDelivery();
                break;
            case 5:
                Price = ItemList.get(position).getPriceDriveThru();
                break;
            case 6:
                Price = ItemList.get(position).getPriceOnline();
                break;
            default:
                Price = 0.0;
                break;
        }

        // Color 0 means no tint: the image layout is used and the Base64 image is loaded through
        // Glide.
        if (ItemList.get(position).getColor()==0) {
            ret = Temp.inflate(R.layout.gridview__cashier_item_d, parent, false);
            TextView Text_gridview_Cashier_Ityem = (TextView) ret.findViewById(R.id.Text_gridview_Cashier_Ityem);
            ImageView img = (ImageView) ret.findViewById(R.id.Img_a1);
            ConstraintLayout layout_Qty= (ConstraintLayout) ret.findViewById(R.id.layout_Qty);
            TextView textViewQty= (TextView) ret.findViewById(R.id.textViewQty);
            Text_gridview_Cashier_Ityem.startAnimation(animation);
            if (ItemList.get(position).getImage() != null) {
                try {
                    Glide.with(Config.getMainContext()).load(Base64.decode(ItemList.get(position).getImage(), Base64.DEFAULT)).into(img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The badge shows only when both values are present and the warehouse type is 1; for
            // example, type 1 with Qty 12 shows "12", while type 2 or a null Qty hides it.
            if (WareHouseType!=null&&Qty!=null){
                if (WareHouseType==1) {
                    layout_Qty.setVisibility(View.VISIBLE);
                    textViewQty.setText(String.valueOf(Qty));

                }else
                {
                    layout_Qty.setVisibility(View.GONE);

                }
            }else
            {
                layout_Qty.setVisibility(View.GONE);
            }
            // The Double is appended through string concatenation, so a price of 2 shows as "Tea
            // 2.0".
            Text_gridview_Cashier_Ityem.setText(ItemList.get(position).getName() + " " + Price);
        } else {
            ret = Temp.inflate(R.layout.gridview__cashier_item_color_d, parent, false);
            TextView Text_gridview_Cashier_Ityem = (TextView) ret.findViewById(R.id.Text_gridview_Cashier_Ityem);
            ImageView img = (ImageView) ret.findViewById(R.id.Img_a1);
            ConstraintLayout layout_Qty= (ConstraintLayout) ret.findViewById(R.id.layout_Qty);
            TextView textViewQty= (TextView) ret.findViewById(R.id.textViewQty);

            // The tint fails silently when the ImageView has no drawable.
            try {
                img.getDrawable().setColorFilter(ItemList.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {

            }
            if (WareHouseType!=null&&Qty!=null){
                if (WareHouseType==1) {
                    layout_Qty.setVisibility(View.VISIBLE);
                    textViewQty.setText(String.valueOf(Qty));

                }else
                {
                    layout_Qty.setVisibility(View.GONE);

                }
            }else
            {
                layout_Qty.setVisibility(View.GONE);
            }
            Text_gridview_Cashier_Ityem.setText(ItemList.get(position).getName() + " " + Price);
        }
        return ret;
    }
    /**
     * The position indexes the list as it was last filtered by getCount.
     */
    public Item2 getItemListByPosition(int position) {
        return ItemList.get(position);
    }


}
