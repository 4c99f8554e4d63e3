/*
 * Fills a RecyclerView of report rows from one of two lists, chosen once by the type passed to the
 * constructor: type 0 shows item quantities with unit and total price, and any other type shows
 * notes and extras with name and quantity only. Every row starts from the drawable the layout
 * provided. The row's color then decides whether that drawable stays, an embedded Base64 image is
 * loaded over it with Glide, or it is tinted. When the image decode fails, a fallback color is
 * written back into the list entry, so later binds of that entry take the tint path.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails.Adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvovio.pos.JsonObject.Reports.ReportItemQtyList;
import com.ralvovio.pos.JsonObject.Reports.ReportNoteAndExtraQtyList;
import com.ralvovio.pos.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AdapterInventoryItems  extends RecyclerView.Adapter<AdapterInventoryItems.ViewHolder> {
    /**
     * Rows for type 0; may be null, which getItemCount treats as empty.
     */
    private List<ReportItemQtyList> reportItemQtyLists;
    /**
     * Rows for any type other than 0, with the same null handling.
     */
    private List<ReportNoteAndExtraQtyList> reportNoteAndExtraQtyLists;
    /**
     * Fixed for the adapter's life; onBindViewHolder and getItemCount both branch on it, so the
     * list it selects must be the one that is populated.
     */
    private int type;
    private Context c;
    public AdapterInventoryItems(List<ReportItemQtyList> reportItemQtyLists, List<ReportNoteAndExtraQtyList> reportNoteAndExtraQtyLists , Context context, int type) {
        this.reportItemQtyLists = reportItemQtyLists;
        this.reportNoteAndExtraQtyLists = reportNoteAndExtraQtyLists;
        this.type = type;
        c = context;
    }
    @Override
    public AdapterInventoryItems.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Space space = new Space(c);
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing the parent with false lets the layout params come from the parent while leaving
        // the attach to the RecyclerView.
        View view = inflater.inflate(R.layout.inventory_item_d, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterInventoryItems.ViewHolder holder, int position) {
        // Holders are reused across positions, so a pending Glide load from the previous row is
        // cancelled and the default drawable and its tint are restored before binding; without
        // this a recycled row could show the last row's image or color.
        Glide.with(c).clear(holder.imageView);
        holder.imageView.setImageDrawable(holder.defaultDrawable);
        if (holder.defaultDrawable != null) {
            holder.defaultDrawable.clearColorFilter();
        }


        if (type == 0) {
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            // US symbols keep a dot separator whatever the device locale, and three decimals are
            // always shown, e.g. 12.5 becomes "12.500" and 0 becomes "0.000".
            DecimalFormat format = new DecimalFormat("#0.000", otherSymbols);

            // With a null color the image view keeps its default drawable for this row.
            if (reportItemQtyLists.get(position).getColor() != null) {

                // Color 0 means the row shows its image if it has one; a null or empty image
                // string leaves the default drawable untinted.
                if (reportItemQtyLists.get(position).getColor() == 0) {
                    if (reportItemQtyLists.get(position).getImage() != null
                            && !reportItemQtyLists.get(position).getImage().equals("")) {

                        try {
                            Glide.with(c).load(Base64.decode(reportItemQtyLists.get(position).getImage(), Base64.DEFAULT))
                                    .into(holder.imageView);
                        } catch (Exception e) {
                            // Base64.decode throws on malformed input; the row then falls back to
                            // a fixed tint, stored on the entry so the next bind tints directly
                            // instead of decoding again.
                            reportItemQtyLists.get(position).setColor(0xff22c1b8);

                            // The drawable here is still the default set above, since the failed
                            // load never replaced it.
                            holder.imageView.getDrawable().setColorFilter(reportItemQtyLists.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);

                            e.printStackTrace();
                        }
                    } 

                }
                 else {
                    // Any non-zero color tints the default drawable; SRC_ATOP keeps its shape and
                    // replaces its colors, and the catch covers an image view with no drawable.
                    try {
                        holder.imageView.getDrawable().setColorFilter(reportItemQtyLists.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }

            }

            holder.textName.setText(reportItemQtyLists.get(position).getItemName());
            holder.textQty.setText(String.valueOf(reportItemQtyLists.get(position).getQty()));
            holder.textViewItemPriceName.setText(String.valueOf(format.format(reportItemQtyLists.get(position).getPriceName())));
            holder.textViewItemTotalPrice.setText(String.valueOf(format.format(reportItemQtyLists.get(position).getTotalPrice())));
        }
        // Note rows set only name and quantity; the price fields keep whatever the inflated layout
        // holds.
        if (type == 1) {

            if (reportNoteAndExtraQtyLists.get(position).getColor() != null) {

                if (reportNoteAndExtraQtyLists.get(position).getColor() == 0) {
                    if (reportNoteAndExtraQtyLists.get(position).getImage() != null
                            && !reportNoteAndExtraQtyLists.get(position).getImage().equals("")) {

                        try {
                            Glide.with(c).load(Base64.decode(reportNoteAndExtraQtyLists.get(position).getImage(), Base64.DEFAULT))
                                    .into(holder.imageView);
                        } catch (Exception e) {

                            e.printStackTrace();
                            // Same fallback as for item rows, with its own fixed color written
                            // back to the entry.
                            reportNoteAndExtraQtyLists.get(position).setColor(-2277816);

                            holder.imageView.getDrawable().setColorFilter(reportNoteAndExtraQtyLists.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);

                        }
                    } 

                } else {
                    holder.imageView.getDrawable().setColorFilter(reportNoteAndExtraQtyLists.get(position).getColor(), PorterDuff.Mode.SRC_ATOP);
                }

            }

            holder.textName.setText(reportNoteAndExtraQtyLists.get(position).getItemName());
            holder.textQty.setText(String.valueOf(reportNoteAndExtraQtyLists.get(position).getQty()));
        }

    }

    @Override
    public int getItemCount() {
        // Type 0 counts item rows and every other type counts note rows; a null list yields zero
        // rows, so binding never reads it.
        if (type == 0) {
            if (reportItemQtyLists == null) {
                return 0;
            } else {
                return reportItemQtyLists.size();

            }
        } else {
            if (reportNoteAndExtraQtyLists == null) {
                return 0;
            } else {
                return reportNoteAndExtraQtyLists.size();

            }
        }

    }

    /**
     * Holds one row's views; ButterKnife fills the annotated fields in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_a2)
        ImageView imageView;
        @BindView(R.id.textViewItemName)
        TextView textName;
        @BindView(R.id.textViewItemQty)
        TextView textQty;
        @BindView(R.id.textViewItemPriceName)
        TextView textViewItemPriceName;
        @BindView(R.id.textViewItemTotalPrice)
        TextView textViewItemTotalPrice;
        Drawable defaultDrawable;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured right after binding, before any bind has tinted or replaced it, so
            // onBindViewHolder can restore the layout's own image on each reuse.
            defaultDrawable = imageView.getDrawable();
        }

      
    }
}
