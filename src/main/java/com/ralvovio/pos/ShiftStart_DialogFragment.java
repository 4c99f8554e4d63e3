/*
 * Asks the cashier what to do when a cash day is still open: resume the shift, start a new shift,
 * open a new cash day, or cancel. Info (or setContext) must supply the shift, date, day code, cash
 * number and context before the view is built, because onCreateView reads them at once.
 * onSaveInstanceState stores the four values under fixed keys, and onCreateView reads them back
 * after recreation. Each action writes to SqliteDB, then opens Cashier_Activity and dismisses the
 * dialog.
 */
package com.ralvovio.pos;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class  ShiftStart_DialogFragment  extends DialogFragment implements View.OnClickListener {
    String Shift,Date;
    TextView txtStats;
    Button btnRes,btnNew,btnCancel,btnNewDay;
    int DayCode,CashNum;
    Context context;
    public void  setContext(Context context){
        this.context=context;
    }
    /**
     * Shift must not be null, since onCreateView calls Shift.equals on it.
     */
    public void Info(String Shift,String Date,int DayCode,int CashNum,Context context){
        this.Date=Date;
        this.Shift=Shift;
        this.DayCode=DayCode;
        this.CashNum=CashNum;
         this.context=context;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A context cannot go in the Bundle, so after recreation it is taken from the hosting
        // activity.
        if(savedInstanceState!=null){
            Shift=savedInstanceState.getString("Shift");
            Date=savedInstanceState.getString("Date");
            DayCode=savedInstanceState.getInt("DayCode");
            CashNum=savedInstanceState.getInt("CashNum");
            context=getActivity();
        }
        getDialog().setTitle("Work Shift");
        View v = inflater.inflate(R.layout.shiftstart_dialogfragment, container, false);
        txtStats = (TextView) v.findViewById(R.id.txt_message);

        btnNew=(Button)v.findViewById(R.id.btn_NewShift);
        btnRes=(Button)v.findViewById(R.id.btn_Resume);
        btnCancel=(Button)v.findViewById(R.id.btn_Cancel);
        btnNewDay=(Button)v.findViewById(R.id.btn_New_CashDay);
        btnNew.setOnClickListener(this);
        btnRes.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnNewDay.setOnClickListener(this);
        txtStats.setText("The Cash Day ("+Date+") Is Still Open With Shift ("+Shift+") What Do You Want Do ?");
        // New shift is hidden when the open shift is "F", and new cash day when DayCode is 0.
        // Resume and cancel always stay.
        if(Shift.equals("F")) btnNew.setVisibility(View.GONE);
        if(DayCode==0) btnNewDay.setVisibility(View.GONE);
        return v;
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Shift",Shift);
        outState.putString("Date",Date);
        outState.putInt("DayCode",DayCode);
        outState.putInt("CashNum",CashNum);
    }
    @Override
    public void onClick(View v) {
        // Final so the anonymous Yes listener below can still reach it after onClick returns.
        final  SqliteDB db =new SqliteDB(getActivity());
        switch (v.getId()){
            case R.id.btn_New_CashDay:
                AlertDialog.Builder ad1=new AlertDialog.Builder(getActivity());
                ad1.setTitle("Open New Cash");
                ad1.setMessage("You Want Open New Cash Start From Now");
                // "Yes" sits in the negative slot and "No" has no listener, so only Yes changes
                // data. It closes the shift, then the day, then starts a new cash day for the same
                // cash number, in that order.
                ad1.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        db.CloseShift(Date,Shift,CashNum);
                        db.CloseDay(Date,CashNum);
                        db.StartNewCashDay(CashNum);
                        Setting.Setting.isBressYas=true;
                        // The flag is true only while Cashier_Activity is being started.
                        if (Setting.Setting.isBressYas){
                         Intent intent =new Intent(context,Cashier_Activity.class);
                         context.startActivity(intent);
                       Setting.Setting.isBressYas=false;
                        }

                    }
                });
                ad1.setPositiveButton("No",null);
                ad1.show();
                // This dialog closes at once while the confirmation stays up. Its listener uses
                // the stored context, not getActivity(), which is null once this fragment is
                // detached.
                this.dismiss();
                break;
            case R.id.btn_Cancel:

                this.dismiss();
                break;
            case R.id.btn_NewShift:
                    // The current shift is closed before a new one is created for the same date,
                    // shift name and cash number.
                    db.CloseShift(Date,Shift,CashNum);
                    db.CreatNewShift(Date,Shift,CashNum);
                    db.getBillingNum(Date);
                Intent intent2 =new Intent(context,Cashier_Activity.class);
                startActivity(intent2);
                this.dismiss();

                break;
            case R.id.btn_Resume:
                    // Resuming only records a "Resume" status and puts the day and shift names
                    // into Setting before opening the cashier screen.
                    db.SaveStatsShift(Shift,Date,"Resume",CashNum);
                    db.getBillingNum(Date);
                 Setting.Setting.setDayName(Date);
                Setting.Setting.setShiftName(Shift);
                Log.d("Date = ",Date);
                Intent intent3 =new Intent(context,Cashier_Activity.class);
                startActivity(intent3);
                this.dismiss();
               break;

        }
    }

}
