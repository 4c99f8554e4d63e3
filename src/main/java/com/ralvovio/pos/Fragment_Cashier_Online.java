/*
 * Online tab of the cashier screen that only inflates its layout; both listener methods are empty,
 * so clicks and item taps do nothing.
 */
package com.ralvovio.pos;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

public class Fragment_Cashier_Online extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container != null) {
            view = inflater.inflate(R.layout.fragment_cashier_online_layout, container, false);
        }
        // When no container is given, nothing is inflated and the field keeps whatever it held
        // before.
        return view;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


}
