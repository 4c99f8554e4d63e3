/*
 * Screen with three package buttons, set up from the email, user type and free-package flag passed
 * in as intent extras. The free button is enabled only when that flag is set. In mode 1, the free
 * button opens Choice_Pakages_Activty with the email, and the buy button asks
 * PostDataToDBArray.getOffers to fetch offers for the email and user type. A key press in mode 1
 * shows a toast, and in mode 2 it restores the buttons and returns to mode 1.
 */
package com.ralvovio.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Select_Packages_Activty extends AppCompatActivity implements View.OnClickListener {

    Button btnBuy, btnFree, btnSelect;
     String Email;
    boolean FreePack;
    ProgressBar PrgBar;
   String UserTybe;


    /**
     * Screen mode: clicks act only in mode 1, and mode 2 is the state that a key press resets back
     * to 1.
     */
    int ActivetyTybe = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packageselect_layout);


        btnFree= (Button) findViewById(R.id.select_pack_freeBtn);
        btnBuy= (Button) findViewById(R.id.select_pack_buyBtn);
        btnSelect= (Button) findViewById(R.id.select_pack_oldBtn);

        btnSelect.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        btnFree.setOnClickListener(this);
        PrgBar = (ProgressBar) findViewById(R.id.login_progress);

        Intent intent = getIntent();
        Email = intent.getStringExtra("Email");
        // Defaults to false when the extra is missing, which leaves the free button disabled.
        FreePack=intent.getBooleanExtra("FreePack",false);
        UserTybe = intent.getStringExtra("UserTybe");
        if(FreePack){
            btnFree.setEnabled(true);
        }else{
          btnFree.setEnabled(false);
          }


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // keyCode is not checked, so every key runs this method. The mode-1 check comes before the
        // mode-2 reset, so a press that resets to 1 does not also show the toast.
        if(ActivetyTybe == 1) {
            Toast.makeText(this, "Sorry you cannot go back", Toast.LENGTH_SHORT).show();

        }

        if(ActivetyTybe == 2) {
            ActivetyTybe = 1;
            PrgBar.setVisibility(View.GONE);
            btnFree.setVisibility(View.VISIBLE);
            btnSelect.setVisibility(View.VISIBLE);
            btnBuy.setVisibility(View.VISIBLE);

            btnFree.setBackgroundDrawable(getResources().getDrawable(R.drawable.delivery_button));
            btnFree.setText(" GET FREE PACKAGEG");

            btnBuy.setBackgroundDrawable(getResources().getDrawable(R.drawable.ondail_button));
            btnBuy.setText("BUY NEW PACKAGEG");

            btnSelect.setBackgroundDrawable(getResources().getDrawable(R.drawable.takaway_pending_icon));
            btnSelect.setText("SELECT EXISTING PACKAGE");
        }

        // Returning false reports the key as not handled by this method.
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_pack_freeBtn:
                if(ActivetyTybe == 1) {


                    Intent intent1 = new Intent(this, Choice_Pakages_Activty.class);
                    intent1.putExtra("Email",Email);
                    this.startActivity(intent1);
                }
                    break;
            case R.id.select_pack_buyBtn:
                if(ActivetyTybe == 1) {
                    PostDataToDBArray Offers = new PostDataToDBArray(getApplicationContext());
                    // getOffers receives this activity, while PostDataToDBArray itself is built
                    // with the application context.
                    Offers.getOffers( Email,UserTybe , Select_Packages_Activty.this);
                }
                    break;
        }

    }

}
