/*
 * Inflates the cashier's online panel layout and returns it unattached to the container; its click
 * and item-click handlers have empty bodies, and it keeps no state.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentOnline;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.ralvovio.pos.R;

public class FragmentOnline extends Fragment implements View.OnClickListener , AdapterView.OnItemClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cashier_online_layout, container, false);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
