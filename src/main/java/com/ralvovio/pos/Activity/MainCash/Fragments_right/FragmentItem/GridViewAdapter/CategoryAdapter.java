/*
 * Feeds a grid with one cell per category in the list passed in. Each cell is inflated fresh from
 * one of two layouts, chosen by the category's color. A color of 0 selects the image layout and
 * loads the category's Base64 image through Glide. Any other color selects the color layout and
 * tints its drawable. In both cases the quantity badge is hidden, the name is shown and the shared
 * move animation starts on the label, while getCategoryID maps a grid position back to a category
 * id.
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
import com.ralvovio.pos.JsonObject.Category.Category2;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.util.List;

public class CategoryAdapter  extends BaseAdapter {
    /**
     * May be null, in which case getCount reports zero cells.
     */
    List<Category2> categoryList;
    /**
     * Loaded once in the constructor from the main context and shared by every cell, so
     * Config.getMainContext() must already be set when the adapter is built.
     */
    Animation animation;

    public CategoryAdapter(List<Category2> categoryList) {
        this.categoryList = categoryList;
        animation= AnimationUtils.loadAnimation(Config.getMainContext(),R.anim.animation_move);
    }

    @Override
    public int getCount() {
        if (categoryList == null) {
            return 0;
        } else {
            return categoryList.size();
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


        LayoutInflater Temp = LayoutInflater.from(Config.getMainContext());
        View ret = null;



        // Color 0 stands for no color and picks the image layout; a color such as 0xFFFF0000 takes
        // the else branch instead and tints the cell red.
        if (categoryList.get(position).getColor()==0) {
            ret = Temp.inflate(R.layout.gridview__cashier_item_d, parent, false);
            ConstraintLayout layout_Qty= (ConstraintLayout) ret.findViewById(R.id.layout_Qty);
             TextView Text_gridview_Cashier_Ityem = (TextView) ret.findViewById(R.id.Text_gridview_Cashier_Ityem);
            ImageView img = (ImageView) ret.findViewById(R.id.Img_a1);
            layout_Qty.setVisibility(View.GONE);

            if (categoryList.get(position).getImage() != null) {
                // Bad Base64 makes decode throw; the exception is swallowed, so the cell still
                // shows its name, just without an image.
                try {
                    Glide.with(Config.getMainContext()).load(Base64.decode(categoryList.get(position).getImage(), Base64.DEFAULT)).into(img);
                } catch (Exception e) {

                }
            }
            Text_gridview_Cashier_Ityem.setText(categoryList.get(position).getName());

            Text_gridview_Cashier_Ityem.startAnimation(animation);
        } else {

            ret = Temp.inflate(R.layout.gridview__cashier_item_color_d, parent, false);
            TextView Text_gridview_Cashier_Ityem = (TextView) ret.findViewById(R.id.Text_gridview_Cashier_Ityem);
            ImageView img = (ImageView) ret.findViewById(R.id.Img_a1);
            ConstraintLayout layout_Qty= (ConstraintLayout) ret.findViewById(R.id.layout_Qty);
            layout_Qty.setVisibility(View.GONE);


                // Throws if the layout's ImageView has no drawable; the exception is ignored and
                // the cell stays untinted.
                try {
                    img.getDrawable().setColorFilter(categoryList.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
                } catch (Exception e) {

                }


            Text_gridview_Cashier_Ityem.setText(categoryList.get(position).getName());
            Text_gridview_Cashier_Ityem.startAnimation(animation);
        }
        return ret;
    }
    /**
     * Reads straight from the list, so the position must be below getCount().
     */
    public int getCategoryID(int position) {
        return categoryList.get(position).getId();
    }

}
