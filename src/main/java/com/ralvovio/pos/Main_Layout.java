/*
 * Hosts the start screen. Five image buttons all route to onClick, which picks what to start from
 * the button id and then from a configured mode. For the second button the mode is
 * Setting.Setting.AppsTybe, which leads to account sign-in, the cashier screen through a network
 * client service, the kitchen monitor, or the cash-day and shift checks; the fifth button uses
 * Config.getCurrentSystemType instead. onCreate stores the instance in the static context and me
 * fields, which onClick and TostShow read later. The screen also shows the first non-loopback IPv4
 * address found by getIPAddress.
 */
package com.ralvovio.pos;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.Network.Client.Client;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Main_Layout extends AppCompatActivity implements  View.OnClickListener {

    /**
     * Created only when the third button is pressed.
     */
    ProgressDialog progressDialog;
	ImageButton btn1,btn2,btn3,btn4,btn5;
	 /**
	  * Static references set at the end of onCreate, so they hold the most recently created
	  * instance; click handling and TostShow rely on them.
	  */
	 static Context context;
	 SQLiteDatabase sql; 
	 SqliteDB sqliteDB1;
	 TextView Textapptybe,TextipServer;
     static Main_Layout me;
   
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		btn1=(ImageButton) (findViewById(R.id.Main_linear_btn1));
		btn2=(ImageButton) findViewById(R.id.Main_linear_btn2);
		btn3=(ImageButton) findViewById(R.id.Main_linear_btn3);
		btn4=(ImageButton) findViewById(R.id.Main_linear_btn4);
		btn5=(ImageButton) findViewById(R.id.Main_linear_btn5);
		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		
		Textapptybe=(TextView)findViewById(R.id.Main_text_apptyb);
		TextipServer=(TextView)findViewById(R.id.Main_text_IpServer);
        // Only system type 1 runs the start-up routine here, passing null.
        if(Config.getCurrentSystemType()==1) {
            Config.StartUpSystem(null);
        }

      //Check IP 

       TextipServer.setText("Local IP : "+getIPAddress(true));
        
		context=this;
		me=this;

		
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
            // Shows a toast for every key press, then returns the default handling's result, so
            // keys such as Back keep their normal effect.
            Toast.makeText(this, "dddd", Toast.LENGTH_SHORT).show();
        return super.onKeyDown(keyCode, event);
    }


	@Override
	public void onClick(View v) {
		
		 

		switch(v.getId())
		{
		 
		case R.id.Main_linear_btn1:
			// The first button does nothing.
			break; 
		case R.id.Main_linear_btn2:




		if(Setting.Setting.AppsTybe==8)
        {
           Intent it=new Intent(context,Accountsign_Activity.class);
        	 me.startActivity(it);	
        }


/*Start Cashieer Apps*/
    if(Setting.Setting.AppsTybe==2)
    {
      //------------------------------------------------------------------------------------------
        boolean sitat = false;
        // Opening the cashier screen takes two presses. The first press only creates and starts
        // the client service, and sitat makes the other two checks skip that click. A later press
        // opens Cashier_Activity if the service reports a connection. If it does not, the press
        // clears isServiceClient, so the press after that starts a fresh client.
        if(!Service_Network_Client.isServiceClient){
            Service_Network_Client s=new Service_Network_Client(context);
            Service_Network_Client.isServiceClient=true;
            s.onStartCommand();
            sitat=true;
        }
        if(Service_Network_Client.isServiceClient&&Service_Network_Client.isConect&&!sitat){
            Intent ff=new Intent(this, Cashier_Activity.class);
            startActivity(ff);
            sitat=false;
        }
        if(Service_Network_Client.isServiceClient&&!Service_Network_Client.isConect&&!sitat){
            Service_Network_Client.isServiceClient=false;
   }
    }

/*Start Kitchen Monitor Apps*/
        if(Setting.Setting.AppsTybe==3)
        {
            
        	Intent ff=new Intent(this, Kitchen_Monitor_Activity.class);
 		    startActivity(ff);
		
        }


/* Start Service APP */
        if(Setting.Setting.AppsTybe==0)
        {
        	
        	 // Runs two day checks for id 1. If both are true, two shift dialogs appear on the
        	 // same click; if neither is, the new-cash prompt appears instead.
        	 sqliteDB1=new SqliteDB(this);
           // Uses an English locale so the date string keeps Latin digits whatever the device
           // locale.
           SimpleDateFormat dateformet=new SimpleDateFormat("yyy-MM-dd",Locale.ENGLISH);
             boolean CheckYstrDay= sqliteDB1.CheckStartDayAsYast(1);
             boolean  CheckTodayDay= sqliteDB1.CheckStartDayAsToday(1);    
             
             
             if(CheckTodayDay) {
            
             String shiftExit=    sqliteDB1.CheckShiftOpen(1, 0);
             
             FragmentManager f=this.getFragmentManager();
        		            	
            	 ShiftStart_DialogFragment Shift=new ShiftStart_DialogFragment();
            	 // Passes the open-shift text from CheckShiftOpen(1, 0), today's formatted date
            	 // and mode 0.
            	 Shift.Info(shiftExit,dateformet.format(new Date()), 0, 1,context);
            	 Shift.show(f, "Start New Cashe Day Or Shift");
             }
             
             
             if(     CheckYstrDay )
             {
             	String ShiftYastNote=   sqliteDB1.CheckShiftOpen(1, 1);
            	String dayNote=   sqliteDB1.CheckDaysOpen(1);
                 
               Calendar cl2 = Calendar.getInstance();
               cl2.add(Calendar.DATE,-1);

               FragmentManager f=this.getFragmentManager();
           	
          	 ShiftStart_DialogFragment Shift=new ShiftStart_DialogFragment();
          	 // This dialog gets mode 1, with the open-shift text from CheckShiftOpen(1, 1) and the
          	 // day text from CheckDaysOpen(1) in place of today's date.
          	 Shift.Info(ShiftYastNote,dayNote, 1, 1,context);
          	 Shift.show(f, "Start New Cashe Day  Or Shift");
             	
             	
             }
             
             
           if(!CheckTodayDay&&!CheckYstrDay)
        	   {
        	 
            
             AlertDialog.Builder NewCashBuilder=new AlertDialog.Builder(this);
             NewCashBuilder.setTitle("Open New Cash");
             NewCashBuilder.setMessage("You Want Open New Cash Start From Now");
             
             
             // The confirming "Yas" label sits on the negative button and starts a new cash day
             // for id 1. "No" is on the positive button with no listener, so it only dismisses the
             // dialog.
             NewCashBuilder.setNegativeButton("Yas",new
            		 
            		 DialogInterface.OnClickListener()
             {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					
					sqliteDB1.StartNewCashDay(1);
					
				}
				 
             
             });
             
             NewCashBuilder.setPositiveButton("No", null);
            
             NewCashBuilder.show();
        	   }
        	   

           
        }


		
		break;
		case R.id.Main_linear_btn3:
            // The progress dialog is shown before SqliteDB.copydb runs. PostDataToDB is then built
            // with the static context set in onCreate and starts the first-day check with mode 0.
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Start UP First Time");
            progressDialog.setMessage("Plese Wait...");
            progressDialog.show();
			   SqliteDB.copydb(this);


            PostDataToDB P=new PostDataToDB(Main_Layout.context);
	   		 P. CheckDay_Start_FirstTime(0,this);

			
			   break;
		case R.id.Main_linear_btn4:
			
			// The server check runs on every press, and the sync service then toggles. It starts
			// only when no sync is flagged and AppsTybe is 0; otherwise the flag is cleared and
			// nothing is stopped here.
			CheckServerIsUp C=new CheckServerIsUp(this);
	        C.Check();


            if(!SyncDatabase.isRunigServersSync&&Setting.Setting.AppsTybe==0) {
                SyncDatabase.isRunigServersSync=true;
				Intent SynceIntiput=new Intent(this,SyncDatabase.class);
				startService(SynceIntiput);
				}
            else
            {
                SyncDatabase.isRunigServersSync=false;
}
			
			break;
		case R.id.Main_linear_btn5:


            // System type 3 starts a Client and stores it in MainCashActivityConfg. Type 2 asks
            // for an administrator password through the calculator dialog with code 8, and type 1
            // opens MainCashActivity.
            if(Config.getCurrentSystemType()==3){
            Client client=new Client();
            client.StartService(this);
            MainCashActivityConfg.setClient(client);}

            if(Config.getCurrentSystemType()==2)
            {
				MainCalcDialogFragment nfg=new MainCalcDialogFragment();
				FragmentManager f=this.getFragmentManager();
				nfg.setParametersClientPassword(8, "Administrator Access", "Plese add password for Administrator", this);
				nfg.show(f, "Administrator Access");
			}
			
			
	         if(Config.getCurrentSystemType()==1)
	         {   	 
	      	Intent cash_Activity=new Intent(context, MainCashActivity.class);
	         me.startActivity(cash_Activity);
	         }

			break;
		default: break;

		
			
		
		}
		
	}

    /**
     * Posts the toast through runOnUiThread so it can be called from a background thread. It uses
     * the static context, not the instance it is called on.
     */
    public void TostShow(final String Msg)
	{
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context,Msg,Toast.LENGTH_LONG).show();
            }
        });

	}

    /**
     * The single "Yas" button has an empty listener, so pressing it only closes the dialog.
     */
    public void showErrmsg(String Title,String Massge)
    {
        AlertDialog.Builder ee=new AlertDialog.Builder(this);
        ee.setTitle(Title);
        ee.setMessage(Massge);

        ee.setNegativeButton("Yas", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        ee.show();

    }
	
	
	
	@Override
	protected void onResume() {
		super.onResume();


	}
	
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
	}
	
    /**
     * Returns the first non-loopback address, in interface order, that matches the requested
     * family; IPv4 and IPv6 are told apart by whether a colon is present. For example, with
     * useIPv4 false, "fe80::1%wlan0" becomes "FE80::1". Returns an empty string when nothing
     * matches or when listing the interfaces throws.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':')<0;

                        if (useIPv4) {
                            if (isIPv4) 
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop IPv6 zone index
                                return delim<0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) { } // exceptions are ignored
        return "";
    }
	

	
}
