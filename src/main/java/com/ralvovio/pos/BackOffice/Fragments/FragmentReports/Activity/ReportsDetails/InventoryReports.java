/*
 * Shows an inventory report rendered by a remote web page. loadData builds a URL from the
 * configured web view link, an AppView path chosen by the spinner, and query parameters for token,
 * device id, shop, user id and user name, then loads that URL in the WebView. The spinner position
 * is the report type, and choosing a position calls setType, which stores it and reloads the page.
 * onResume also reloads, so the page is refreshed each time the activity comes back to the front.
 * isLodedPage follows the page's start and finish events.
 */
package com.ralvovio.pos.BackOffice.Fragments.FragmentReports.Activity.ReportsDetails;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class InventoryReports extends AppCompatActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar18)
    ProgressBar progressBar18;
    @BindView(R.id.textViewProgressBar)
    TextView textViewProgressBar;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    private boolean isLodedPage = false;
    /**
     * Taken from intent extras. They stay 0 or null when the extras are missing or reading them
     * throws.
     */
    private int ShopId;
    private int User_Id;
    private String UserName;
    @BindView(R.id.spinner8)
    Spinner spinner8;
    /**
     * The spinner position doubles as the report type: 0 loads ItemsInventory, and any other value
     * loads NoteAndExtraInventory.
     */
    private int Type = 0;
    /**
     * True until the spinner's first selection event has been handled.
     */
    private boolean firstRun = true;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inventory_reports_activty);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Any exception while reading the extras is swallowed, leaving the default values.
                try{
                    this.setShopId(extras.getInt("ShopId"));
                    this.setUser_Id(extras.getInt("UserId"));
                    this.setUserName(extras.getString("UserName"));
                }catch (Exception e){}
            }
        }
        activity = this;

        // The entry order must match the type values used by loadData: index 0 is items and index
        // 1 is notes and extras.
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item_blue, Arrays.asList(new String[]{
                "Items".toUpperCase(), "NoteAndExtra".toUpperCase()}));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner8.setAdapter(adapter);
        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The first selection event fires after the adapter is set. It is skipped when it
                // matches the current type because onResume already loads that page.
                if (!firstRun || position != getType())
                    setType(position);
                // Cleared after the first event, so every later selection goes through setType and
                // reloads the page.
                firstRun = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();

    }

    /**
     * Rebuilds the whole URL on each call, so the token and device id always reflect the current
     * Config values.
     */
    private void loadData() {
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        String token = Config.getToken();
        String deviceId = Config.getMasterDeviceMacAddress();
        String userName = UserName;

         String getUrl = "";
        if (this.getType() == 0)
         getUrl = "ItemsInventory";
        else
            getUrl = "NoteAndExtraInventory";
        // Token, device id and user name are URL-encoded as UTF-8 so reserved characters such as &
        // or = cannot break up the query. If encoding throws, the raw values are used. Shop id and
        // user id are numbers and are appended unencoded.
        try {
            token = URLEncoder.encode(token, StandardCharsets.UTF_8.toString());
            deviceId = URLEncoder.encode(deviceId, StandardCharsets.UTF_8.toString());
            userName = URLEncoder.encode(userName, StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For example, type 0 with shop 3 and user 7 gives the link followed by
        // AppView/ItemsInventory?Token=…&DeviceId=…&ShopId=3&UserId=7&UserName=….
        String url = Config.getWepViewLink()+"AppView/"+getUrl+"?" +
                "Token=" + token + "&DeviceId=" + deviceId
                + "&ShopId=" + this.getShopId() + "&UserId=" + this.getUser_Id() + "&UserName=" + userName;
        this.webView.loadUrl(url);
        // A new client replaces the previous one on every call. Its callbacks show the progress
        // views when a page starts and hide them when it finishes.
        this.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isLodedPage = false;
                textViewProgressBar.setText("Please Wait ...".toUpperCase());
                progressBar18.setVisibility(View.VISIBLE);
                textViewProgressBar.setVisibility(View.VISIBLE);
            }

            public void onPageFinished(WebView view, String url) {
                progressBar18.setVisibility(View.GONE);
                textViewProgressBar.setVisibility(View.GONE);
                isLodedPage = true;
            }
        });
    }

    @OnClick(R.id.buttonClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                this.finish();
                break;
        }
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int shopId) {
        this.ShopId = shopId;
    }

    public int getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(int user_Id) {
        this.User_Id = user_Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        this.UserName = userName;
    }

    public int getType() {
        return Type;
    }

    /**
     * Setting the type always reloads the page, even when the value is unchanged.
     */
    public void setType(int type) {
        Type = type;
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (webView != null)
            webView.destroy();

        super.onDestroy();
    }

}
