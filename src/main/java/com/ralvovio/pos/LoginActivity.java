/*
 * Login screen that also stores a system type number. On start it replaces Setting.Setting and
 * reads currentSystemType from the "Setting" preferences into the text field, the Config
 * permissions key and Setting.Setting.AppsTybe. The Save button writes a new number back to the
 * preferences, AppsTybe and Config. The sign-in button only checks that both fields are non-empty
 * before opening Main_Layout.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovio.pos.Network.Client.LocalServerIP;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Random;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener, Runnable {

    EditText user_text, pass_text,Save_txt;
    Context context;
    Button login_btn,Save_btn;
    ProgressBar prog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Replaces the thread policy with one that permits every operation on this thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        context = getApplicationContext();
        user_text = (EditText) findViewById(R.id.login_user_txt);
        pass_text = (EditText) findViewById(R.id.login_password_txt);
        login_btn = (Button) findViewById(R.id.Login_sgin_in_btn);
        Save_btn = (Button) findViewById(R.id.btn_save_login);
        Save_txt = (EditText) findViewById(R.id.txt_System_tybe_login);
        login_btn.setOnClickListener(this);
        prog = (ProgressBar) findViewById(R.id.login_progress);
        prog.setVisibility(View.GONE);
        // A fresh Setting object here means every value held in the shared Setting.Setting is
        // reset at each login screen.
        Setting.Setting = new Setting();
        SharedPreferences preferencesSetting = getSharedPreferences("Setting", 0);
        // With nothing stored, the field and the permissions key use 1, while AppsTybe below uses
        // 0.
        Save_txt.setText(Integer.toString (preferencesSetting.getInt("currentSystemType", 1)));
        Config.setClientUserPermissionsKey(preferencesSetting.getInt("currentSystemType", 1));
        Setting.Setting.AppsTybe = preferencesSetting
                .getInt("currentSystemType", 0);

        Save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferencesSetting = getSharedPreferences("Setting", 0);
                // The stored value is applied first and is then overwritten in the finally block
                // by the newly entered number.
                Config.setCurrentSystemType(preferencesSetting.getInt("currentSystemType", 1));
                SharedPreferences.Editor editor = preferencesSetting.edit();
                int number = 1;
                try {
                    // Bad input leaves number at 1, so the finally block still saves and applies
                    // 1. Example: "abc" resets the field to "1", shows a toast and stores 1.
                    number = Integer.parseInt(Save_txt.getText().toString());
                } catch  (NumberFormatException ex) {
                    Save_txt.setText("1");
                    Toast.makeText(getApplicationContext(), "Plese Insert Tybe Number", Toast.LENGTH_LONG).show();
                } finally {
                    editor.putInt("currentSystemType", number);
                    Setting.Setting.AppsTybe = number;
                    Config.setCurrentSystemType(number);
                    // commit writes synchronously, so the new type is on disk before the click
                    // handler returns.
                    editor.commit();
                }




            }
        });


        user_text.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false lets the keyboard action go on with its default handling after
                // the fields are checked.
                checkText();  return false;
            }
        });

    }

    /**
     * Returns true when either field is empty, which means the input is rejected. It sets an error
     * on each empty field and clears the error on a filled one.
     */
    public boolean checkText()
    {
        boolean valid1 = false;boolean valid2 = false;

        if (user_text.length() == 0) {
            user_text.setError(getText(R.string.En_login_error_Inter_username));
            valid1 = true;
        }
        else {user_text.setError(null);}

        if (pass_text.length() == 0) {
            pass_text.setError(getText(R.string.En_login_error_Inter_password));
            valid2 = true;
        } else {pass_text.setError(null);}

        if (valid1||valid2)
            return true;

        return false;
    }

    @Override
    public void onClick(View v) {
      if (checkText()) return;
        // startActivity returns without waiting, so the progress bar is hidden again almost at
        // once.
        prog.setVisibility(View.VISIBLE);
          Intent mainLayoutIntent = new Intent(LoginActivity.this, Main_Layout.class);
         startActivity(mainLayoutIntent);
        prog.setVisibility(View.GONE);
      }

    @Override
    public void run() {

    }
    private void ipcheck()
    {

        while (true){
        int min = 0;
        int max = 254;
        Random r = new Random();
        int i1 = r.nextInt(max - min) + min;
        LocalServerIP x = new LocalServerIP();

            String hostIS = "192.168.1." + String.valueOf(i1);
            Socket sock = null;
            try {
                sock = x.connect(new InetSocketAddress(hostIS, 1188), 5000);
                if(sock !=null)
                {
                    try {
                        sock.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (SocketTimeoutException e) {
                e.printStackTrace();

            } catch (SocketException e) {
                e.printStackTrace();

            }
        }

    }
}
