/*
 * Shows a full-screen dialog with a grid of extras for one item. On OK it either adds that item to
 * a billing list or edits an existing line. Callers first call setParameters for a new item or
 * setParametersForEdit for an existing line; both store the RecyclerAdapterItem that onCreateView
 * reads, so one of them must run before the dialog is shown. onCreateView builds a
 * NoteAndExtraGridAdapter and stores it in a static field, and onClick reads it back to learn
 * whether the grid is in edit mode and which extras were chosen. Every button press, and any
 * pause, ends with the dialog dismissed.
 */
package com.ralvovio.pos.DialogFragment.NoteAndExtraDialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.DialogFragment.NoteAndExtraDialog.GridViewAdapter.NoteAndExtraGridAdapter;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.util.List;

public class NoteAndExtraDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Static, so all instances share it; each onCreateView replaces it with the adapter of the
     * dialog being built.
     */
    static NoteAndExtraGridAdapter noteAndExtraGridAdapter;
    Button btnok;
    Button btnCancel;
    GridView gr;
    Item2 item;
    View view;
    RecyclerAdapterItem listAdapterItem;
    /**
     * Stays null unless setParametersForEdit supplies a list, so for a new item the grid adapter
     * receives null.
     */
    List<ExtraItemObj> ExtraItemObjectList = null;
    /**
     * Only setParametersForEdit sets ItemPosition and ItemQty, and only setParameters sets
     * RadioButtonType.
     */
    int ItemPosition, ItemQty, PriceType,RadioButtonType;
    Double ClsTextValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has effect only before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle("My Dialog Title");

        view = inflater.inflate(R.layout.spicalitem_dialogfragment, container, false);


        btnok = (Button) view.findViewById(R.id.ListView_Spic_btnok);
        btnCancel = (Button) view.findViewById(R.id.ListView_Spic_btcanel);

        btnok.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Disables back-press and outside-touch dismissal, so the dialog closes only through its
        // buttons or onPause.
        setCancelable(false);
        gr = (GridView) view.findViewById(R.id.Gridview_Spic_item);
        // listAdapterItem must already be set, because its item count is passed to the grid
        // adapter.
        noteAndExtraGridAdapter = new NoteAndExtraGridAdapter(getActivity(), getPriceType(), getExtraItemObjectList(),listAdapterItem.getItemList().size());
        gr.setAdapter(noteAndExtraGridAdapter);


        return view;
    }

    /**
     * Edit path: position and quantity identify the existing line that onClick later replaces
     * through editItem.
     */
    public void setParametersForEdit(Item2 item, RecyclerAdapterItem RecyclerAdapterItemObj, List<ExtraItemObj> ExtraItemObjectList, int priceType, int ItemPos, int itemQty) {
        setItem(item);
        setPriceType(priceType);
        setExtraItemObjectList(ExtraItemObjectList);
        this.ItemPosition=ItemPos;
        this.ItemQty=itemQty;
        setListAdapterItem(RecyclerAdapterItemObj);

    }


    /**
     * With radioType 2, onClick reads clsText as a quantity; with any other value it reads clsText
     * as a price.
     */
    public void setParameters(Item2 item2, RecyclerAdapterItem RecyclerAdapterItemObj, int radioType, Double clsText, int PriceType ) {

        setItem(item2);
        setRadioButtonType(radioType);
        setPriceType(PriceType);
        setClsTextValue(clsText);
        setListAdapterItem(RecyclerAdapterItemObj);

    }


    public int getPriceType() {
        return PriceType;
    }

    public void setPriceType(int priceType) {
        this.PriceType = priceType;
    }


    public Item2 getItem() {
        return item;
    }

    public void setItem(Item2 item) {
        this.item = item;
    }


    public List<ExtraItemObj> getExtraItemObjectList() {
        return ExtraItemObjectList;
    }

    public void setExtraItemObjectList(List<ExtraItemObj> extraItemObjectList) {
        ExtraItemObjectList = extraItemObjectList;
    }

    public Double getClsTextValue() {
        return ClsTextValue;
    }

    public void setClsTextValue(Double clsTextValue) {
        ClsTextValue = clsTextValue;
    }

    public int getRadioButtonType() {
        return RadioButtonType;
    }

    public void setRadioButtonType(int radioButtonType) {
        RadioButtonType = radioButtonType;
    }

    public RecyclerAdapterItem getListAdapterItem() {
        return listAdapterItem;
    }


    public static NoteAndExtraGridAdapter getNoteAndExtraGridAdapter() {
        return noteAndExtraGridAdapter;
    }

    public static void setNoteAndExtraGridAdapter(NoteAndExtraGridAdapter noteAndExtraGridAdapter) {
        NoteAndExtraDialogFragment.noteAndExtraGridAdapter = noteAndExtraGridAdapter;
    }

    public void setListAdapterItem(RecyclerAdapterItem listAdapterItem) {
        this.listAdapterItem = listAdapterItem;
    }


    @Override
    public void onClick(View v) {
        // On OK, isEdit on the shared grid adapter decides between adding a new line and editing
        // an existing one. Cancel skips both branches but still refreshes and dismisses.
        if (v.getId() == R.id.ListView_Spic_btnok)
        {
            if (!getNoteAndExtraGridAdapter().isEdit)

            {
                // An amount of 0 becomes 1, so a zero entry adds one unit, or one item priced at
                // 1.
                if (ClsTextValue == 0)
                {
                    ClsTextValue = (double) 1;
                }

                if (RadioButtonType == 2)
                {
                    // intValue truncates the amount, so 2.7 adds 2 units. The extras come from the
                    // grid adapter's static accessor.
                    listAdapterItem.AddItemByQty(item, ClsTextValue.intValue(),NoteAndExtraGridAdapter.getExtraItemObjList());

                } else
                {
                    // The Double is passed unchanged, so an amount of 2.5 is used as a price of
                    // 2.5.
                    listAdapterItem.AddItemByPrice(item, ClsTextValue, NoteAndExtraGridAdapter.getExtraItemObjList());
                }

            }


        }
        if (v.getId() == R.id.ListView_Spic_btnok && getNoteAndExtraGridAdapter().isEdit)
        {
                listAdapterItem.editItem(ItemPosition, getItem(), ItemQty, NoteAndExtraGridAdapter.getExtraItemObjList());
        }
        // Runs for every click, including Cancel, so the billing list and fragment are redrawn
        // even when nothing changed.
        MainCashActivityConfg.getCatchAdapterBilling().notifyDataSetChanged();
        Fragment_Billing.RefreshAdapter();
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog. Setting MATCH_PARENT
        // for both sizes after super.onStart makes the dialog window fill the screen.
        if (dialog != null) {
            int width;
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Dismissing on pause means the dialog does not survive leaving the screen, and any
        // unconfirmed choice is lost.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every child of the inflated view's parent, detaching the layout from the old
        // container before the view is recreated.
        if (view != null) {
            ViewGroup parentViewGroup = (ViewGroup) view.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeAllViews();
            }
        }
    }
}
