/*
 * Screen for registering a package: it shows the device id, a key-name field and a spinner of
 * every available time zone. Pressing OK checks that the key name is non-empty. It then hands the
 * email from the launching intent, the key name, the device id, the chosen zone label and its
 * whole-hour offset to PostDataToDBArray.AddnewPackage with fixed plan values.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Choice_Pakages_Activty extends AppCompatActivity  implements View.OnClickListener {
    TextView TextDviceId;
    EditText TextKeyName;
    Button btnOk;
    Spinner TimeSp;
    /**
     * Filled in the same order as the spinner items, so a spinner position indexes the matching
     * hour offset and zone id.
     */
    ArrayList<Long> TimeHoure = new ArrayList<>();
    ArrayList<String> TimeZoneSelect = new ArrayList<>();
    ProgressBar PrgBar;
     String Email;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packagechoice_layout);
        TextDviceId = (TextView) findViewById(R.id.cheice_package_textdeviceId);
        TextKeyName = (EditText) findViewById(R.id.cheice_package_keyName);
        btnOk = (Button) findViewById(R.id.cheice_package_btnOk);
        TimeSp = (Spinner) findViewById(R.id.cheice_package_TimeSp);
        btnOk.setOnClickListener(this);
        TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        TextDviceId.setText(telephonyManager.getDeviceId());
        PrgBar = (ProgressBar) findViewById(R.id.login_progress);
        Email=getIntent().getStringExtra("Email");
        SetTimeToSpinner();



    }

    private void SetTimeToSpinner() {

        ArrayList<String> timeItems = new ArrayList<String>();

        String[] idArray = TimeZone.getAvailableIDs();

        for (String id : idArray) {

            TimeZone tz = TimeZone.getTimeZone(id);
            long hours = TimeUnit.MILLISECONDS.toHours(tz.getRawOffset());
            // toHours truncates toward zero, so the remainder keeps its sign and abs drops it. For
            // a raw offset of -3:30, hours is -3 and total minutes -210, so -210 - (-180) = -30,
            // giving minutes 30.
            long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(tz.getRawOffset())
                    - TimeUnit.HOURS.toMinutes(hours));

            TimeHoure.add(hours);
            TimeZoneSelect.add(tz.getID());
            // Negative hours print their own minus sign through %d, so only positive ones need an
            // explicit plus; zero gives (GMT0:00).
            String pt = hours > 0 ? String.format("(GMT+%d:%02d) %s", hours, minutes, tz.getID()) : String.format("(GMT%d:%02d) %s", hours, minutes, tz.getID());

            timeItems.add(pt);
        }



        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timeItems);
        TimeSp.setAdapter(adapter);
    }




    @Override
    public void onClick(View v) {
        if (TextKeyName.getText().toString().length() == 0){
            TextKeyName.setError("You can't leave this empty");  }
        else {
            // Only the whole-hour part is sent, so a +5:30 zone yields 5.
            Long TimeStart = TimeHoure.get(TimeSp.getSelectedItemPosition());
            PostDataToDBArray PostDb= new PostDataToDBArray(this);
            PostDb.AddnewPackage(Email, TextKeyName.getText().toString(), "Free30Day", TextDviceId.getText().toString(),TimeSp.getSelectedItem().toString(), TimeStart, 0.0, 0.0, 0.0, "Standard",this);
        }


    }
}
