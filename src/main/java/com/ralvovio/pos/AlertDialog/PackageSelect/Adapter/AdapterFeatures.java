/*
 * Shows a list of feature descriptions in a RecyclerView, with one row for each string in the
 * array given at construction. Each row is inflated from package_features_d, and its views are
 * bound through ButterKnife in ViewHolder. onBindViewHolder sets only the text, so imageView7
 * keeps whatever the layout defines.
 */
package com.ralvovio.pos.AlertDialog.PackageSelect.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvovio.pos.R;

public class AdapterFeatures extends RecyclerView.Adapter<AdapterFeatures.ViewHolder> {
    private final String[] FeaturesName;
    private final Context context;



    public AdapterFeatures(Context context, String[] featuresName) {
        this.context = context;
        FeaturesName = featuresName;
    }

    public String[]  getFeaturesName() {
        return FeaturesName;
    }


    public Context getContext() {
        return context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView, while the RecyclerView itself attaches the row later.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.package_features_d, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position runs from 0 to getItemCount()-1, so it always indexes inside the array.
        holder.textViewDesc.setText(getFeaturesName()[position]);

    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so an empty array shows no rows and a null array
        // throws here.
        return getFeaturesName().length;
    }

    public class ViewHolder extends  RecyclerView.ViewHolder{

        @BindView(R.id.imageView7)
        ImageView imageView7;
        @BindView(R.id.textViewDesc)
        TextView textViewDesc;


        public ViewHolder( View itemView) {
            super(itemView);
            // bind fills imageView7 and textViewDesc through the generated binding class, so both
            // are set before onBindViewHolder uses the holder.
            ButterKnife.bind(this,itemView);
        }
    }
}
