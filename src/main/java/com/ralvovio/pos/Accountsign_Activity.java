package com.ralvovio.pos;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Sign-up screen. It validates the form, then disables it and hands the data to PostDataToDBArray.
 */
public class Accountsign_Activity extends AppCompatActivity implements View.OnClickListener {
    Spinner SpCuntry ;
    EditText EmailText;
    EditText PasswordText;
    EditText PasswordConfirm;
    EditText FirstNameText;
    EditText MiddleNameText;
    EditText LastNameText;
    EditText PhoneText;
    EditText CompanyText;
    Button btnSingUp;
    ProgressBar PrgBar ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.accountsign_activity);
        SpCuntry =(Spinner)findViewById(R.id.login_Country_sp);
        EmailText= (EditText)findViewById(R.id.login_Email_txt);
        PasswordText=(EditText)findViewById(R.id.login_password_txt_first);
        PasswordConfirm=(EditText)findViewById(R.id.login_password_txt_Con);
        FirstNameText = (EditText)findViewById(R.id.login_Firstname_txt);
        MiddleNameText=(EditText)findViewById(R.id.login_MiddleName_txt);
        LastNameText=(EditText)findViewById(R.id.login_LastName_txt);
        PhoneText=(EditText)findViewById(R.id.login_PhoneNumber_txt);
        CompanyText=(EditText)findViewById(R.id.login_CompanyName_txt);
        btnSingUp =(Button)findViewById(R.id.Login_sgin_up_btn);
        PrgBar=(ProgressBar)findViewById(R.id.login_progress);
        btnSingUp.setOnClickListener(this);
        SetCuntryList();
        PrgBar.setVisibility(View.GONE);
    }
    /**
     * Builds the list from every available locale's country name in the default locale. Blank and
     * duplicate names are dropped before sorting.
     */
    private  void SetCuntryList( )
    {

        ArrayList<String> countryArray = new ArrayList<String>();

        // unique, non-empty country names of all available locales
        for (Locale locale : Locale.getAvailableLocales())
        {
            String country1=locale.getDisplayCountry();

            if (country1.trim().length()>0 && !countryArray.contains(country1))
            {
                countryArray.add(country1);
            }
        }
        Collections.sort(countryArray) ;
        for( String Cs : countryArray)
        {
            System.out.println(Cs);
        }

        // Inserted after sorting so the placeholder stays at position 0, which checkInput treats
        // as no country chosen.
        countryArray.add(0,"Select Country");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,android.R.layout.simple_spinner_dropdown_item,countryArray);

        SpCuntry.setAdapter(adapter);

    }
    /**
     * Runs every check before returning, so all errors show at once. As a side effect, an empty
     * phone becomes "0" and an empty company becomes "null", and those values are then sent.
     */
    private  boolean  checkInput ()
    {
        boolean emailChick=true;
        boolean PasswordChick=true;
        boolean ContusrChrck =true;
        boolean countryChick=true;

        if (android.util.Patterns.EMAIL_ADDRESS.matcher(EmailText.getText()).matches())
        {

        }else
        {
            emailChick=false;
            EmailText.setError("Invalid email format");
        }

        // length() counts characters in the field; fewer than 8 fails.
        if(PasswordText.length()< 8)
        {
            PasswordChick=false;
            PasswordText.setError("Use at least 8 characters");
        }
        if (!PasswordText.getText().toString().equals(PasswordConfirm.getText().toString()))
        {
            PasswordConfirm.setError("These passwords don't match. Try again?");
            PasswordChick=false;
        }

        if (FirstNameText.length()==0)
        {
            ContusrChrck =false;
            FirstNameText.setError("You can't leave this empty");
        }
        if(MiddleNameText.length()== 0)
        {
            ContusrChrck =false;
            MiddleNameText.setError("You can't leave this empty");
        }
        if(LastNameText.length()==0)
        {
            ContusrChrck =false;
            LastNameText.setError("You can't leave this empty");
        }
        // ArrayAdapter uses the position as item id, so 0 is the "Select Country" placeholder.
        if (SpCuntry.getSelectedItemId() == 0)
        {
            countryChick=false;
            // simple_spinner_dropdown_item rows are TextViews, so the cast holds. Only the
            // displayed row's text changes, not the adapter data.
            TextView errorText = (TextView)SpCuntry.getSelectedView();
            errorText.setError("anything here, just to add the icon");
            errorText.setTextColor(Color.RED);
            errorText.setText("Please select Country");

        }
        if(PhoneText.length()==0)
        {
            PhoneText.setText("0");

        }
        if(CompanyText.length()==0)
        {
            CompanyText.setText("null");
        }


        if (emailChick == false)
        {
            return false;
        }else if (PasswordChick ==false )
        {
            return false;
        }else if (ContusrChrck==false)
        {
            return false;
        }else if (countryChick==false)
        {
            return false;

        }else
        return true;
    }
    /**
     * The confirm field is sent as the password; checkInput has already required it to equal the
     * first field. The form stays disabled after the call.
     */
    @Override
    public void onClick(View v) {
        if(checkInput()==true)
        {
            DisableAllnubut();
         PostDataToDBArray webServer = new PostDataToDBArray(this);
         webServer.AddNewAcount( EmailText.getText().toString(),PasswordConfirm.getText().toString(),FirstNameText.getText().toString(),
         MiddleNameText.getText().toString(),LastNameText.getText().toString(),CompanyText.getText().toString(),PhoneText.getText().toString(),
         SpCuntry.getSelectedItem().toString(),this);
        }

    }
    public void  DisableAllnubut()
    {
        SpCuntry.setEnabled(false);
        EmailText.setEnabled(false);
        PasswordText.setEnabled(false);
        PasswordConfirm.setEnabled(false);
        FirstNameText.setEnabled(false);
        MiddleNameText.setEnabled(false);
        LastNameText.setEnabled(false);
        PhoneText.setEnabled(false);
        CompanyText.setEnabled(false);
        btnSingUp.setEnabled(false);
        PrgBar.setEnabled(false);
        btnSingUp.setEnabled(false);
        SpCuntry.setEnabled(false);
        PrgBar.setVisibility(View.VISIBLE);
    }
    public void  EnableAllnubut()
    {
        SpCuntry.setEnabled(true);
        EmailText.setEnabled(true);
        PasswordText.setEnabled(true);
        PasswordConfirm.setEnabled(true);
        FirstNameText.setEnabled(true);
        MiddleNameText.setEnabled(true);
        LastNameText.setEnabled(true);
        PhoneText.setEnabled(true);
        CompanyText.setEnabled(true);
        btnSingUp.setEnabled(true);
        PrgBar.setEnabled(true);
        btnSingUp.setEnabled(true);
        SpCuntry.setEnabled(true);
        PrgBar.setVisibility(View.GONE);
    }
}
