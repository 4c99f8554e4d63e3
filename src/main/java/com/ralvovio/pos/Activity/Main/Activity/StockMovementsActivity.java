/*
 * Shows the server's stock movements web page for one shop and user inside a WebView, with a
 * spinner that chooses one of four movement views. The shop, user, user name and selected view
 * (Type) come from intent extras on a fresh start, or from saved state after a restore. onResume
 * builds the page URL from these values plus the token and device id held by Config. When the user
 * picks a spinner entry, the code checks the matching entry or returning permission: if granted,
 * setType stores the position and reloads the page; otherwise an administrator key dialog opens
 * and the old position is reselected. The close button starts a one-time background sync, which
 * onDestroy cancels if it is still running.
 */
package com.ralvovio.pos.Activity.Main.Activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.R;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.SyncData.SyncDataFromServer;
import com.ralvovio.pos.SyncData.SyncDataFun;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class StockMovementsActivity extends SyncDataFun {

    /**
     * Same object as this, kept so the spinner listener can reach getFragmentManager through
     * StockMovementsActivity.this.activity.
     */
    Activity activity;

    /**
     * Selected spinner position, from 0 to 3; loadData sends it plus one as movementsType.
     */
    private int Type=0;
    private int ShopId;
    private int User_Id;
    private boolean isRunSync;
    private boolean isLodedPage =false;
    /**
     * True until the spinner's first selection callback, which is swallowed so the starting
     * selection neither checks permissions nor reloads the page.
     */
    private boolean firstRun=true;
    private String UserName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar18)
    ProgressBar progressBar18;
    @BindView(R.id.textViewProgressBar)
    TextView textViewProgressBar;
    @BindView(R.id.buttonClose)
    Button buttonClose;
    @BindView(R.id.spinner8)
    Spinner spinner8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_movements_activty);

        ButterKnife.bind(this);
        activity=this;

        // Extras are read only on a fresh start. After a restore, Type, ShopId, User_Id and
        // UserName come from the saved state.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if(extras != null) {
                setType(extras.getInt("Type"));
                this.ShopId =extras.getInt("ShopId");
                setUser_Id(extras.getInt("UserId"));
                setUserName(extras.getString("UserName"));
            }
        } else {
            this.Type = savedInstanceState.getInt("Type");
            this.ShopId = savedInstanceState.getInt("ShopId");
            setUser_Id(savedInstanceState.getInt("UserId"));
            setUserName(savedInstanceState.getString("UserName"));
        }

        // The item order fixes what Type means: 0 and 2 are entry views, 1 and 3 are returning
        // views, and the listener below relies on these positions.
        ArrayAdapter<String> spinerDataAdp = new ArrayAdapter<String>(this, R.layout.spinner_item_blue, Arrays.asList("Stock Entry Items".toUpperCase(),"Stock Returning Items".toUpperCase(),"Stock Entry Note And Extra".toUpperCase(),"Stock Returning Note And Extra".toUpperCase()));

        spinerDataAdp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner8.setAdapter(spinerDataAdp);
        // Shows the passed or restored Type in the spinner before the listener is attached.
        spinner8.setSelection(getType());


        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner reports its starting selection once after setup; that call only
                // clears firstRun, so only later picks by the user are permission-checked.
                if(!firstRun)
                {
                    if(position == 0 || position==2 )
                    {
                        // Entry views need getOpenStockEntry for the current user; with it,
                        // setType switches to the view and reloads the page.
                        if(Config.getUserPermissionById(getUser_Id()).getOpenStockEntry()){
                            setType(position);

                        }else{


                            // Without the permission, an administrator key dialog is shown; the
                            // code passed to it differs by position (17 for 0, 18 for 2).
                            FragmentManager fm =StockMovementsActivity.this.activity.getFragmentManager();
                            MainCalcDialogFragment pd = new MainCalcDialogFragment();
                            if (position == 0) {
                                pd.setParametersClientPassword(17, " StockMovements", "Please  enter key for Administrator".toUpperCase(), StockMovementsActivity.this.activity);
                            }
                            if (position == 2) {
                                pd.setParametersClientPassword(18, " StockMovements", "Please  enter key for Administrator".toUpperCase(), StockMovementsActivity.this.activity);

                            }
                            // Reselects the current Type so the spinner goes back to the view
                            // still on screen; because firstRun is already false, this also
                            // reloads the page.
                            setType(getType());
                            pd.show(fm, " StockMovements");
                        }
                    }
                    else if(position == 1 || position==3)
                    {
                        System.err.println("UserId="+User_Id);
                        // Returning views check getOpenStockReturning instead, and pass codes 19
                        // and 20 for positions 1 and 3.
                        if(Config.getUserPermissionById(getUser_Id()).getOpenStockReturning()){
                            setType(position);
                        }else{
                            FragmentManager fm =StockMovementsActivity.this.activity.getFragmentManager();
                            MainCalcDialogFragment pd = new MainCalcDialogFragment();
                            if (position == 1) {
                                pd.setParametersClientPassword(19, " StockMovements", "Please  enter key for Administrator".toUpperCase(), StockMovementsActivity.this.activity);

                            }
                            if (position == 3) {
                                pd.setParametersClientPassword(20,  " StockMovements", "Please  enter key for Administrator".toUpperCase(), StockMovementsActivity.this.activity);

                            }
                            pd.show(fm,  " StockMovements");
                            // As in the entry branch, the spinner is set back to the current Type,
                            // here after the dialog is shown.
                            setType(getType());
                        }


                    }
                }else{
                    firstRun=false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }


    /**
     * Builds the movements URL from Config values and this screen's state and loads it into the
     * WebView. It also attaches a client that shows the progress bar and label while a page loads
     * and hides them when it finishes. Both onResume and setType call it, so returning to the
     * screen or changing the view reloads the page.
     */
    @SuppressWarnings("deprecation")
    private void loadData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // setSafeBrowsingEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            System.err.println("SAdasdkiiasdoaskuasjkasdhd");

            webView.getSettings().setSafeBrowsingEnabled(false); // api 26
        }

        webView.getSettings().setJavaScriptEnabled(true);

        String token=Config.getToken();
        String deviceId=Config.getMasterDeviceMacAddress();
        // Spinner positions start at zero but movementsType is sent starting at one: position 2
        // gives movementsType=3.
        int type=getType()+1;


        String userName=this.UserName;
        // Token, device id and user name are percent-encoded so that spaces, & or = in them cannot
        // break the query string; if encoding throws, the raw values are used.
        try {
            token= URLEncoder.encode(token, StandardCharsets.UTF_8.toString());
            deviceId=URLEncoder.encode(deviceId,StandardCharsets.UTF_8.toString());
            userName=URLEncoder.encode(userName,StandardCharsets.UTF_8.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }



        String url = Config.getWepViewLink()+"AppView/Movements?Token="+token+"&DeviceId="+deviceId+"&ShopId="+this.ShopId +"&UserId="+getUser_Id()+"&UserName="+userName+"&movementsType="+type;
        // the token is masked in the log
        Log.e("Url",url.replace("Token="+token,"Token=***"));

        webView.loadUrl(url);

        // WebViewClient callbacks run on the UI thread, so they can change the progress views
        // directly.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                textViewProgressBar.setText("Please Wait ...".toUpperCase());
                progressBar18.setVisibility(View.VISIBLE);
                textViewProgressBar.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                progressBar18.setVisibility(View.GONE);
                textViewProgressBar.setVisibility(View.GONE);
                isLodedPage =true;
            }
        });
    }

    /**
     * Starts syncing Items, NotesAndExtra and StockInventory only when no sync has been started,
     * none is running and none has finished. setSyncFirstTime(true) then blocks a second start
     * from further taps.
     */
    @OnClick(R.id.buttonClose)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buttonClose:
                if (!isSyncFirstTime() && !isRunSysnc() && !isFinishSync() ) {
                    String[] data=new String[]{"Items","NotesAndExtra","StockInventory"};
                    setAsyncTask(new SyncDataFromServer(this,false));
                    getAsyncTask().execute(data);
                    setSyncFirstTime(true);
                }

                break;
        }
    }

    public int getType() {
        return Type;
    }

    /**
     * Stores the position and mirrors it in the spinner, then reloads the page once firstRun is
     * false. During onCreate firstRun is still true, so the first page load is left to onResume.
     */
    public void setType(int type) {
        this.Type = type;
        spinner8.setSelection(type);
        if(type!=getType() || !firstRun)
        {
            loadData();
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

    /**
     * Saves under the same keys that onCreate reads back on restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("Type", getType());
        outState.putInt("ShopId", this.ShopId);
        outState.putInt("UserId", getUser_Id());
        outState.putString("UserName", getUserName());
    }

    @Override
    protected void onDestroy() {
        // A sync that is still running has its flags reset and its task cancelled with
        // interruption allowed.
        if (isRunSysnc()) {
            setSyncFirstTime(false);
            setRunSysnc(false);
            getAsyncTask().cancel(true);
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code returns true, so each key event this activity receives is consumed, Back
        // included, and none reaches the default handling; the separate branches do not change
        // that.
        if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_APP_SWITCH)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_POWER)) {
            return true;
        }
        return true;
    }

}
