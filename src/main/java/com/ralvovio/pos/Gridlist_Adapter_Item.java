/*
 * Fills a cashier grid in one of two modes chosen by SelectGrid: 1 lists the items of the category
 * entry at index KategroiId, and 2 lists the categories themselves. Each cell shows a description,
 * with a price appended for items that is chosen by PriceTybe. An image-type code selects the
 * picture: 1 shows text only, 2 shows a mipmap resource named by the stored path, 3 uses a colour
 * resource as the text background, and 4 shows a bitmap decoded from a file path. whereisTabs and
 * PriceTybe are copied from Cashier_Activity's statics when the adapter is built, so later changes
 * there do not reach an existing adapter.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class Gridlist_Adapter_Item extends BaseAdapter {
    Context context;
    int whereisTabs = Cashier_Activity.whereisTabs;
    /**
     * The price type is fixed at construction, so showing a different price column needs a new
     * adapter.
     */
    int PriceTybe = Cashier_Activity.PriceTybe;
    int SelectGrid;
    /**
     * KategroiId is used as a list index into ListGetDataItemByIdKa, not matched against a stored
     * id.
     */
    int KategroiId = 0;
    List<Aarray_GetData_Object_Kategori> ListGetDataKategori;
    List<Aarry_GetData_Object_ItemByKid> ListGetDataItemByIdKa;
    RelativeLayout ImgeLayout;
    Animation animation;


    public Gridlist_Adapter_Item(Context c, List<Aarray_GetData_Object_Kategori> List, int Grid, int Kid, List<Aarry_GetData_Object_ItemByKid> ListItem) {

        context = c;
        SelectGrid = Grid;
        ListGetDataKategori = List;
        KategroiId = Kid;
        ListGetDataItemByIdKa = ListItem;

        // A single Animation instance is shared by every view in every cell this adapter creates.
        animation = AnimationUtils.loadAnimation(c, R.anim.animation_move);

    }

    @Override
    public int getCount() {

        try {
            int Count = 0;
            // Any SelectGrid value other than 1 or 2 gives a count of 0.
            if (SelectGrid == 1) {
                Count = ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemID.size();
            }

            if (SelectGrid == 2) {

                Count = ListGetDataKategori.size();
            }
            return Count;
        } catch (IndexOutOfBoundsException e) {
            // The toast appears only when the exception message is exactly this text; any other
            // message is only logged. In both cases the grid shows no cells.
            if ("Index: 0, Size: 0".equals(e.getMessage())) {
                Log.d("Err", e.getMessage());
                Toast.makeText(context, "No Item Inserted on Databse Plese Check Setting", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("Err", e.getMessage());
            }
            return 0;
        }

    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Registers a one-shot pre-draw listener that logs the view's measured size on its next draw.
     * The listener removes itself first so it fires only once, and returning true lets that draw
     * go ahead.
     */
    public void getImageSiz(ImageView imageView2) {
        final ImageView imageView = imageView2;

        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                int finalHeight = imageView.getMeasuredHeight();
                Log.e("Screen = ", "Height: " + finalHeight + " Width: " + imageView.getMeasuredWidth());

                return true;
            }
        });


    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh view is inflated on every call, so no background, visibility or animation from
        // another cell can carry over.
        convertView = LayoutInflater.from(context).inflate(R.layout.gridview__cashier_item_d, viewGroup, false);

        TextView textView =
                (TextView) convertView
                        .findViewById(R.id.Text_gridview_Cashier_Ityem);


        ImageView Imgea = (ImageView) convertView.findViewById(R.id.Img_a1);


        if (SelectGrid == 1) {

            String price = "";
            // A PriceTybe outside 1 to 5 leaves the price empty, so the text becomes the
            // description plus a trailing space; for example, "Tea" with price 2.5 gives "Tea
            // 2.5".
            if (PriceTybe == 1) {
                price = Double.toString(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemPriceTakeAway.get(position));
            }

            if (PriceTybe == 2) {
                price = Double.toString(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemPriceTable.get(position));
            }

            if (PriceTybe == 3) {
                price = Double.toString(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemPriceOndial.get(position));
            }

            if (PriceTybe == 4) {
                price = Double.toString(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemPriceDelivery.get(position));
            }
            if (PriceTybe == 5) {
                price = Double.toString(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemPriceDriverThru.get(position));
            }


            // An image-type code outside 1 to 4 leaves the text and image at the layout's
            // defaults.
            if (ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImageTybe.get(position) == 1) {
                Imgea.setVisibility(View.GONE);
                textView.setText(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemDesc.get(position) + " " + price);
                textView.startAnimation(animation);
            }

            if (ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImageTybe.get(position) == 2) {
                // getIdentifier looks the name up at runtime and returns 0 when no such resource
                // exists in com.ralvovio.pos.
                Imgea.setImageResource(context.getResources().getIdentifier("com.ralvovio.pos:mipmap/" + ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImagePath.get(position), null, null));

                textView.setText(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemDesc.get(position) + " " + price);
                textView.startAnimation(animation);
                Imgea.startAnimation(animation);
            }
            if (ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImageTybe.get(position) == 3) {
                Imgea.setVisibility(View.GONE);
                // If the colour name is not found, getIdentifier returns 0, and
                // setBackgroundResource(0) removes the background.
                textView.setBackgroundResource(context.getResources().getIdentifier("com.ralvovio.pos:color/" + ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImagePath.get(position), null, null));
                textView.setText(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemDesc.get(position) + " " + price);
                textView.startAnimation(animation);
                Imgea.startAnimation(animation);
            }
            if (ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImageTybe.get(position) == 4) {
                // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves
                // the image empty.
                Imgea.setImageBitmap(BitmapFactory.decodeFile(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemImagePath.get(position)));
                textView.setText(ListGetDataItemByIdKa.get(KategroiId).Arry_List_ItemDesc.get(position) + " " + price);
                textView.startAnimation(animation);
                Imgea.startAnimation(animation);
            }
        }

        if (SelectGrid == 2) {


            // Categories use the same image-type codes as items but show no price.
            if (ListGetDataKategori.get(position).KategoriImageTybe == 1) {
                Imgea.setVisibility(View.GONE);
                textView.setText(ListGetDataKategori.get(position).KategoriDesc);
                textView.startAnimation(animation);
            }

            if (ListGetDataKategori.get(position).KategoriImageTybe == 2) {
                Imgea.setImageResource(context.getResources().getIdentifier("com.ralvovio.pos:mipmap/" + ListGetDataKategori.get(position).KategoriImagePath, null, null));
                textView.setText(ListGetDataKategori.get(position).KategoriDesc);
                Imgea.startAnimation(animation);
                textView.startAnimation(animation);

            }
            if (ListGetDataKategori.get(position).KategoriImageTybe == 3) {
                Imgea.setVisibility(View.GONE);
                textView.setBackgroundResource(context.getResources().getIdentifier("com.ralvovio.pos:color/" + ListGetDataKategori.get(position).KategoriImagePath, null, null));
                textView.setText(ListGetDataKategori.get(position).KategoriDesc);
                Imgea.startAnimation(animation);
                textView.startAnimation(animation);
            }
            if (ListGetDataKategori.get(position).KategoriImageTybe == 4) {
                Imgea.setImageBitmap(BitmapFactory.decodeFile(ListGetDataKategori.get(position).KategoriImagePath));
                textView.setText(ListGetDataKategori.get(position).KategoriDesc);
                Imgea.startAnimation(animation);
                textView.startAnimation(animation);
            }

        }

        return convertView;
    }

}
