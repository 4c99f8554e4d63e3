/*
 * Keeps a TCP connection from a waiter device (system type 2) or a monitor device (system type 3)
 * to a local server, exchanging serialized NetworkObj messages whose double-valued order type
 * selects the action. StartService reads saved settings, asks for missing credentials, probes the
 * server address and calls Start, whose thread connects, opens object streams, sends a startup
 * message and waits for the server's verdict before entering a blocking read loop. Each incoming
 * message goes to requestHandl, which updates shared lists in MainCashActivityConfg and Config and
 * posts UI refreshes to the UI thread. A separate heartbeat thread sends enquire-link messages and
 * disconnects when no message has arrived for too long. Both loops stop when isServerRun is
 * cleared, and progressDialog and networkObjWasSent carry state from a send to the reply that
 * later uses them.
 */
package com.ralvovio.pos.Network.Client;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.Fragment_Billing;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.PendingAdapter;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentTables.GridViewAdapter.TablesAdapter;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.Activity.MainCash.ViewController.ViewController;
import com.ralvovio.pos.AlertDialog.AlertDialogClient.AlertDialogClient;
import com.ralvovio.pos.DialogFragment.CalculatorDialog.MainCalcDialogFragment;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.NoteAndExtra.NoteAndExtra2;
import com.ralvovio.pos.Network.Object.ClientStartupObj;
import com.ralvovio.pos.Network.Object.NetworkListAdapterObj;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Object.TableUseObj;
import com.ralvovio.pos.Service_Network_Client;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

public class Client implements Runnable {
    /**
     * Run flag read by the read loop and the heartbeat loop; cleared by StopService and the
     * disconnect methods, where it also acts as a guard so the shutdown steps run at most once per
     * connection.
     */
    private boolean isServerRun;
    /**
     * Assigned in StartService before Start, because the connection thread posts its toasts and
     * dialog updates through this activity's UI thread.
     */
    private Activity activity;
    private Thread thread;
    private Socket socket;
    private ObjectOutputStream objectOutputStream;
    private ObjectInputStream objectInputStream;
    /**
     * Created on the UI thread in StartService, then replaced by the dialog passed to
     * sendNeedPermissionsToUseTable or to a 3.4 send, so the reply handlers for 3.0, 3.1, 3.5 and
     * 4.5 dismiss the dialog of the request they answer.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only when a message with client order type 3.4 is sent; the 3.5 reply handler rebuilds
     * the table entry from it, so a 3.5 reply depends on an earlier 3.4 send.
     */
    private NetworkObj networkObjWasSent;
    /**
     * Built during the handshake and attached again to every outgoing message with client order
     * type 4.1.
     */
    private ClientStartupObj clientStartupObj;

    /**
     * Runs the checks in order: saved settings, administrator key, monitor id, then a reachability
     * probe that can block for up to 5000 ms, so it belongs on a thread that may wait. Only when
     * the probe succeeds does it call Start; otherwise the work is handed to LocalServerIP.
     */
    public void StartService(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog = new ProgressDialog(activity);
            }
        });
        // Becomes true only when the probe returns a socket; that socket is closed at once because
        // it only tests reachability, and the real connection is opened later in run.
        boolean status = false;
        LocalServerIP localServerIP = new LocalServerIP(activity);
        // Copies the "Setting" preferences (mode 0, private) into Config so later code, including
        // the connection thread, reads them from Config; a missing server address becomes the
        // string "Null".
        SharedPreferences sharedPreferences = activity.getSharedPreferences("Setting", 0);
        Config.setLocalServerIP(sharedPreferences.getString("LocalServerIP", "Null"));
        Config.setClientUserPermissionsKey(sharedPreferences.getInt("ClientUserPermissionsKey", Config.NO_CLIENT_USER_PERMISSIONS_KEY));
        Config.setMonitorId(sharedPreferences.getInt("MonitorId", 0));
        // Without a stored permissions key no connection is attempted; the calculator dialog asks
        // for the administrator password and the method returns.
        if (Config.getClientUserPermissionsKey() == Config.NO_CLIENT_USER_PERMISSIONS_KEY) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            MainCalcDialogFragment dialog = new MainCalcDialogFragment();
            dialog.setParametersClientPassword(8, "Administrator Access", "Plese add password for Administrator", activity);
            dialog.show(fragmentManager, "Administrator Access");
            return;
        }
        // A monitor device (type 3) with no monitor id stops here and asks for one; a waiter
        // device skips this check.
        if (Config.getMonitorId() == 0 && Config.getCurrentSystemType() == 3) {
            AlertDialogClient.setMonitorId(activity);
            return;
        }
        try {
            // Timeouts and other socket errors are only printed, leaving status false so the code
            // below falls back to looking up the server address.
            Socket s = localServerIP.connect(new InetSocketAddress(Config.getLocalServerIP(), Config.getLocalServePort()), 5000);
            if (s != null) {
                status = true;
                s.close();
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set before Start(): the connection thread reads it.
        this.activity = activity;
        if (!status) {
            localServerIP.getServerIP(activity);
        } else {
            Start();
        }
    }

    /**
     * The flag is set before the thread starts so the loops in run and KeepAliveConnection see it
     * as true from their first check.
     */
    void Start() {
        isServerRun = true;
        thread = new Thread(this);
        thread.start();
    }

    /**
     * Text timestamp of the last message received; written by the connection thread in
     * requestHandl and read by the heartbeat thread, hence the synchronized accessors.
     */
    private String enquire_link_LastDateTime;


    /**
     * Polls once per second while isServerRun holds: sends an enquire link every fifth pass and
     * compares the last-received time with the current time. Started from KeepAliveConnection only
     * after a successful handshake.
     */
    public void enquire_link_thread() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                int k = 0;
                int TheLongKeepAlive = 8;
                while (isServerRun) {
                    // k counts one-second passes: passes with k from 0 to 4 only sleep, the sixth
                    // sends and resets k to 0, and k++ then makes it 1, so later sends also come
                    // five passes apart.
                    if (k == 5) {
                        NetworkObj networkObj = new NetworkObj(1.9, "Client Send " + "enquire link");
                        // sendNetworkObj is synchronized, so this write cannot interleave with
                        // UI-driven sends on the same ObjectOutputStream; null dialog and activity
                        // mean nothing is dismissed.
                        sendNetworkObj(networkObj, null, null);
                        k = 0;
                    }

                    // The pattern must match the text produced by
                    // Config.getCurrentDateAndTime(true), the same source requestHandl uses for
                    // the stored timestamp.
                    int segondDif = (int) Config.getDateDiff(new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH), getEnquire_link_LastDateTime(), Config.getCurrentDateAndTime(true));
                    Log.e("111",String.valueOf( segondDif));

                    // Any incoming message, not only the server's 1.9 reply, refreshes the
                    // timestamp, so this fires only when the line has been silent for a gap above
                    // 8 as measured by Config.getDateDiff.
                    if (segondDif > TheLongKeepAlive) {
                        Log.e("ssss",String.valueOf( segondDif));
                        // DisconnectFromServer clears isServerRun, so this loop ends at its next
                        // check; repeated calls after that only log.
                        DisconnectFromServer(null, "Client System it not get enquire_link for more 1 min");
                    }

                    k++;
                    try {
                        // An interrupt is only printed; the loop continues for as long as
                        // isServerRun stays true.
                        Thread.sleep(1000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }

                }
            }
        }

        ).start();
    }

    public synchronized String getEnquire_link_LastDateTime() {
        return enquire_link_LastDateTime;
    }

    public synchronized void setEnquire_link_LastDateTime(String enquire_link_LastDateTime) {
        this.enquire_link_LastDateTime = enquire_link_LastDateTime;
    }

    /**
     * Clearing the flag first means that when closing the socket makes the blocked readObject
     * fail, the resulting DisconnectFromServer call only logs and skips its UI teardown.
     */
    public void StopService() {
        isServerRun = false;
        thread.interrupt();
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connection thread body: connects with a 2000 ms timeout, then runs the handshake and, if it
     * succeeds, the read loop, which blocks this thread until the connection ends.
     */
    @Override
    public void run() {

        socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(Config.getLocalServerIP(), Config.getLocalServePort()), 2000);
            socket.setKeepAlive(true);
            // The && chain runs the steps in order and stops at the first failure: streams must
            // exist before the startup message is written, and the reply is read only after the
            // startup message was sent.
            if (setInputAndOutputStream() && sendStartupObject() && checkResponseStartupObject()) {
                KeepAliveConnection();
            } else {
                // A refused or failed handshake just closes the socket; checkResponseStartupObject
                // has already shown the server's message and dismissed the spinner.
                socket.close();
            }
        } catch (SocketTimeoutException e) {
            // Connect failures also go through DisconnectFromServer, where the streams may still
            // be null, which is why that method checks them before closing.
            DisconnectFromServer(e, "Run KeepAliveConnection-SocketTimeoutException");
            e.printStackTrace();
        } catch (SocketException e) {
            DisconnectFromServer(e, "Run KeepAliveConnection-SocketTimeoutException");
            e.printStackTrace();
        } catch (IOException e) {
            DisconnectFromServer(e, "Run KeepAliveConnection-SocketTimeoutException");
            e.printStackTrace();
        }

    }

    /**
     * Starts the heartbeat, then reads one NetworkObj at a time and hands it to requestHandl on
     * this thread; any read error disconnects, which clears the flag and ends the loop.
     */
    private void KeepAliveConnection() {

        enquire_link_thread();

        while (isServerRun) {

            try {

                final NetworkObj IncomingObj = (NetworkObj) objectInputStream.readObject();
                // Rechecked after the blocking read so that a message arriving after a stop or
                // disconnect is not acted on.
                if (isServerRun) {
                    requestHandl(IncomingObj);

                }

            } catch (SocketTimeoutException e) {
                DisconnectFromServer(e, "KeepAliveConnection-SocketTimeoutException");
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                DisconnectFromServer(e, "KeepAliveConnection-ClassNotFoundException");
                e.printStackTrace();
            } catch (SocketException e) {
                DisconnectFromServer(e, "KeepAliveConnection-IOException");
                e.printStackTrace();
            } catch (IOException e) {
                DisconnectFromServer(e, "KeepAliveConnection-IOException");
                e.printStackTrace();
            }
            try {
                // An 800 ms pause after every message, handled or failed, before the next blocking
                // read.
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks the order type against each code in turn with independent if statements rather than
     * else-if, so a message runs every block whose code matches. Runs on the connection thread:
     * list updates happen here, while view work is posted to the UI thread. The liveness timestamp
     * is refreshed at the end for every message.
     */
    private void requestHandl(final NetworkObj IncomingObj) {

        // The boxed Double is unboxed in each comparison, so codes match only as exact double
        // values such as 3.0 or 4.5.
        final Double serverOrderType = IncomingObj.getServerOrderType();


        // Server answered a request to use a table
        if (serverOrderType == 3.0) {
            final Activity activity = (Activity) Config.getMainContext();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The table list is indexed by the zero-based table number and a null slot
                    // marks a free table.
                    RecyclerAdapterItem temp = MainCashActivityConfg.getTableList().get(IncomingObj.getTableUseObj().getTableNumber());

                    if (temp == null) {
                        // Shown to the user one-based: table number 4 in the request appears as
                        // "Table # 5", while the dialog gets the zero-based number.
                        int n = IncomingObj.getTableUseObj().getTableNumber() + 1;
                        FragmentManager fragmentManager = activity.getFragmentManager();
                        MainCalcDialogFragment dialog = new MainCalcDialogFragment();
                        dialog.setParametersNewTable("Table # " + n, "Please Insert Number Of Persons On The Table", IncomingObj.getTableUseObj().getTableNumber());
                        dialog.show(fragmentManager, "Table # " + n);

                    }


                    if (temp != null) {
                        RecyclerAdapterItem temp2 = MainCashActivityConfg.getTableList().get(IncomingObj.getTableUseObj().getTableNumber());
                        // The object returned by cloneObj, not the list entry itself, becomes the
                        // working adapter for the billing screen.
                        temp2 = temp2.cloneObj();
                        if (IncomingObj.getNetworkListAdapterObj() != null) {
                            Log.e("Copy1", IncomingObj.getNetworkListAdapterObj().toString());
                            // When the server includes its own table data, only the order number,
                            // billing number and adapter id are taken from it; the other fields
                            // stay as in the local entry.
                            RecyclerAdapterItem temp3 = IncomingObj.getNetworkListAdapterObj().restToListAdapterItem(Config.getMainContext());
                            temp2.setOrderNumber(temp3.getOrderNumber());
                            temp2.setBillingNumber(temp3.getBillingNumber());
                            temp2.setAdapterId(temp3.getAdapterId(),"NetWork");
                            Log.e("Copy2", temp2.toString());
                        }

                        MainCashActivityConfg.setTempTableAdapte(temp2);
                        MainCashActivityConfg.setCatchAdapterBilling(temp2);
                        ViewController.ChangeFragment(1, 2, false, (MainCashActivity) Config.getMainContext());
                        Fragment_Billing.RefreshAdapter();
                        // After opening the table, tells the server with a 3.2 message that this
                        // client now uses it, echoing the TableUseObj of the reply.
                        NetworkObj needPermission = new NetworkObj(3.2, "this client  use this table now");
                        needPermission.setTableUseObj(IncomingObj.getTableUseObj());
                        MainCashActivityConfg.getClient().sendNetworkObj(needPermission, null, null);
                    }

                    // Runs on both branches, closing the dialog stored by
                    // sendNeedPermissionsToUseTable.
                    progressDialog.dismiss();


                }
            });


        }


        // Another device is using the requested table
        if (serverOrderType == 3.1) {

            ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Config.getMainContext(), "Sorry the other device is using this table Please wait until you have finished it and try again", Toast.LENGTH_LONG).show();

                    progressDialog.dismiss();
                }
            });

        }

        // A table was changed on another device
        if (serverOrderType == 3.4) {

            // Another device changed a table: the entry is replaced here on the connection thread,
            // using the network object's table number directly as the list index.
            int tableNumber = IncomingObj.getNetworkListAdapterObj().getTabletNumber();
            RecyclerAdapterItem temp = IncomingObj.getNetworkListAdapterObj().restToListAdapterItem(Config.getMainContext());
            MainCashActivityConfg.getTableList().set(tableNumber, temp);
            // Only the table grid (fragment 2) shows this list, so the adapter is refreshed only
            // when that fragment is open.
            if (MainCashActivityConfg.getFragmentNumIsOpen() == 2) {

                ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainCashActivityConfg.getTablesAdapter().notifyDataSetChanged();
                    }
                });
            }


        }


        /*

        Refresh ItemList and NoteAndExtraList

         */


        if (serverOrderType == 3.7) {

            // Stock update: for each incoming item the inner loop finds the first catalog Item2
            // with the same id and copies its quantity; break ends only the inner search. For
            // example, ItemId 12 with Quantity 3 sets the stock of catalog item 12 to 3; ids with
            // no match are ignored.
            for (ItemListObj temp : IncomingObj.getNetworkListAdapterObj().getItemList())
                for (Item2 temp2 : Config.getItemList())

                    if (temp2.getId() == temp.ItemId) {
                        temp2.setQty(temp.Quantity);
                        Log.e("Update Item Stock", temp.toString());
                        break;
                    }


        }


        if (serverOrderType == 3.8) {

            // The same id-matching quantity copy as for items, applied to the note and extra list.
            for (ItemListObj temp : IncomingObj.getNetworkListAdapterObj().getItemList())
                for (NoteAndExtra2 temp2 : Config.getNoteAndExtraList())

                    if (temp2.getId() == temp.ItemId) {
                        temp2.setQty(temp.Quantity);
                        Log.e("Update Note And Extar Stock", temp.toString());
                        break;
                    }
        }


        // A table was cleared
        if (serverOrderType == 3.6) {

            // Setting the slot to null marks the table free, the same convention the 3.0 handler
            // uses to detect an unused table.
            int tableNumber = IncomingObj.getNetworkListAdapterObj().getTabletNumber();
            MainCashActivityConfg.getTableList().set(tableNumber, null);
            if (MainCashActivityConfg.getFragmentNumIsOpen() == 2) {

                ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainCashActivityConfg.getTablesAdapter().notifyDataSetChanged();
                    }
                });
            }

        }


        // New pending order
        if (serverOrderType == 4.1) {
            // New pending order: appended to the synchronized collection, and the pending grid
            // (fragment 7) is refreshed only if it is open.
            MainCashActivityConfg.getPendingObjectsListSync().add(IncomingObj.getPendingObject());
            if (MainCashActivityConfg.getFragmentNumIsOpen() == 7) {
                ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainCashActivityConfg.getPendingAdapter().update();
                    }
                });

            }
        }
        // Pending order updated
        if (serverOrderType == 4.2) {
            // Update is done as remove-by-id then add, so the updated order moves to the end of
            // the collection.
            MainCashActivityConfg.removePendingObjectsByUniqId(IncomingObj.getPendingObject().getUniqId());
            MainCashActivityConfg.getPendingObjectsListSync().add(IncomingObj.getPendingObject());
            if (MainCashActivityConfg.getFragmentNumIsOpen() == 7) {
                ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainCashActivityConfg.getPendingAdapter().update();
                    }
                });

            }

        }

        // Pending order removed
        if (serverOrderType == 4.3) {
            // Removes the pending order with the same unique id as the one in the message.
            MainCashActivityConfg.removePendingObjectsByUniqId(IncomingObj.getPendingObject().getUniqId());

            for (PendingObject temp : MainCashActivityConfg.getPendingObjectsListSync()) {
                temp.getUniqId();
                IncomingObj.getPendingObject().getUniqId();
            }
            if (MainCashActivityConfg.getFragmentNumIsOpen() == 7) {
                ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MainCashActivityConfg.getPendingAdapter().update();
                    }
                });
            }


        }


        // Server heartbeat; its only effect is the timestamp update at the end of this method.
        if (serverOrderType == 1.9) {
            Log.i("LocalClient", "Get enquire_link from main devices");
        }


        // Replace the pending order with the refreshed copy
        if (serverOrderType == 4.5) {

            // Refreshed pending order: the copy from Clone replaces every stored entry with the
            // same unique id.
            PendingObject temp = IncomingObj.getPendingObject().Clone();


            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the collection inside a for-each loop would throw.
            Iterator<PendingObject> iterator = MainCashActivityConfg.getPendingObjectsListSync().iterator();
            while (iterator.hasNext()) {
                PendingObject temp2 = iterator.next();

                if (temp.getUniqId() == temp2.getUniqId()) {
                    iterator.remove();
                }

            }


            MainCashActivityConfg.getPendingObjectsListSync().add(temp);


            // Unlike the other pending cases, this refreshes the adapter whichever fragment is
            // open and also dismisses the stored dialog.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainCashActivityConfg.getPendingAdapter().update();

                    progressDialog.dismiss();
                }
            });


        }


        // Server closed the connection
        if (serverOrderType == 9.9) {
            // Server-initiated close: the server's description becomes the logged reason and the
            // normal reconnect teardown follows.
            DisconnectFromServer(null, IncomingObj.getServerOrderDecs());
        }

        // Work shift was closed
        if (serverOrderType == 9.8) {
            // Work shift closed: the teardown shows the server's message and does not request a
            // reconnect.
            DisconnectFromServerCloseWorkShift(IncomingObj.getServerOrderDecs());
        }

        // Connection refused by the server
        if (serverOrderType == 1.0 || serverOrderType == 1.1) {

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, IncomingObj.getFieldConnectionsMessage(), Toast.LENGTH_SHORT).show();
                }
            });
            DisconnectFromServerCloseWorkShift(IncomingObj.getFieldConnectionsMessage());
        }


        // Server confirmed the items sent for a table
        if (serverOrderType == 3.5) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {


                    RecyclerAdapterItem myAdepterItem = networkObjWasSent.getNetworkListAdapterObj().restToListAdapterItem(activity.getBaseContext());
                    // The rebuilt item holds a one-based table number, so table 5 is stored at
                    // list index 4.
                    int tableNumber = myAdepterItem.getTabletNumber() - 1;
                    //And Now Set The Current RecyclerAdapterItem To TableList Array
                    myAdepterItem.setOrderNumber(IncomingObj.getNetworkListAdapterObj().getOrderNumber());
                    myAdepterItem.setBillingNumber(IncomingObj.getNetworkListAdapterObj().getBillingNumber());
                    myAdepterItem.setAdapterId(IncomingObj.getNetworkListAdapterObj().getAdapterId(),"Client");
                    myAdepterItem.CheckIsNewItem();
                    MainCashActivityConfg.getTableList().set(tableNumber, myAdepterItem);
                    // After saving the table the billing screen falls back to the take-away
                    // adapter before the fragments switch.
                    MainCashActivityConfg.setCatchAdapterBilling(MainCashActivityConfg.getAdapterTakeAway());
                    Fragment_Billing.RefreshAdapter();
                    ViewController.ChangeFragment(2, 1, false, (MainCashActivity) Config.getMainContext());

                    // Dismisses the dialog passed along with the 3.4 send, which sendNetworkObj
                    // left open for this reply.
                    progressDialog.dismiss();


                }
            });
        }
        // Every message, including types no block above handles, counts as proof that the link is
        // alive for the heartbeat check.
        setEnquire_link_LastDateTime(Config.getCurrentDateAndTime(true));
    }

    /*
     * This Method wil be CHECK CONNECTION RESULTS BETWEEN CLIENT AND SERVER
     */


    private boolean checkResponseStartupObject() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.setTitle("Please Wait..");
                progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Receiving Data");
                progressDialog.show();
            }
        });
        try {


            final NetworkObj networkObj = (NetworkObj) objectInputStream.readObject();

            // Rejections close the socket here and return false, so run never enters the read loop
            // and the heartbeat never starts.
            if (networkObj.getServerOrderType() == 1.0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, networkObj.getFieldConnectionsMessage(), Toast.LENGTH_LONG).show();
                    }
                });
                socket.close();
                progressDialog.dismiss();
                return false;
            } else if (networkObj.getServerOrderType() == 1.1) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, networkObj.getFieldConnectionsMessage(), Toast.LENGTH_SHORT).show();

                        FragmentManager fragmentManager = activity.getFragmentManager();
                        MainCalcDialogFragment dialog = new MainCalcDialogFragment();
                        dialog.setParametersClientPassword(8, "Administrator Access", "Plese add password for Administrator", activity);
                        dialog.show(fragmentManager, "Administrator Access");


                    }
                });
                socket.close();
                progressDialog.dismiss();
                return false;
            } else if (networkObj.getServerOrderType() == 2.0) {

                // Marked connected before loading data, so the rest of the app sees an active
                // client once startup completes.
                Config.setClientConnect(true);

                // Waiter setup: loads the catalog, settings and permissions, then rebuilds the
                // table list from the server's snapshot.
                if (Config.getCurrentSystemType() == 2) {
                    Config.StartUpSystemClientWaiter(networkObj.getNoteAndExtra(), networkObj.getItem(), networkObj.getSettingDefaultItem(), networkObj.getCategoryList(), networkObj.getUsersPermissionList(), networkObj.getNetworkSettingObj(), activity.getApplicationContext(), networkObj.getVoidReasonAutoMessages());

                    MainCashActivityConfg.setTablesAdapter(new TablesAdapter());
                    MainCashActivityConfg.setTableList(new ArrayList<RecyclerAdapterItem>());

                    // Null entries are kept as null so each list index still equals the table
                    // number and null still means a free table.
                    for (NetworkListAdapterObj temp : networkObj.getTableList())

                        if (temp != null)
                            MainCashActivityConfg.getTableList().add(temp.restToListAdapterItem(activity.getApplicationContext()));
                        else
                            MainCashActivityConfg.getTableList().add(null);


                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, networkObj.getServerOrderDecs(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity.getApplicationContext(), MainCashActivity.class);

                            // Reuses the open MainCashActivity by switching to the table grid;
                            // otherwise starts the activity.
                            if (MainCashActivityConfg.isMainCashActivityOpen()) {
                                if (Config.getCurrentSystemType() == 2) {
                                    ViewController.ChangeFragment(2, 2, false, (MainCashActivity) Config.getMainContext());
                                }
                            } else activity.startActivity(intent);
                        }
                    });


                }

                // Monitor setup: pending orders go into a synchronized collection because
                // requestHandl changes it on the connection thread while the UI thread displays
                // it.
                if (Config.getCurrentSystemType() == 3) {
                    Config.setClientConnect(true);
                    Config.StartUpSystemClientMonitor(networkObj.getItem(), networkObj.getCategoryList(), networkObj.getUsersPermissionList(), networkObj.getNetworkSettingObj(), activity.getApplicationContext());
                    MainCashActivityConfg.setPendingObjectsListSync(Collections.synchronizedCollection(new ArrayList<PendingObject>()));
                    MainCashActivityConfg.setPendingAdapter(new PendingAdapter(activity));
                    Config.setMonitorSettingList(networkObj.getMonitorSettingList());
                    // Null pending orders are skipped here, unlike null tables, which are kept as
                    // free slots.
                    for (PendingObject temp : networkObj.getPendingObjectsList()) {

                        if (temp != null)
                            MainCashActivityConfg.getPendingObjectsListSync().add(temp);
                    }
                    progressDialog.dismiss();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            Toast.makeText(activity, networkObj.getServerOrderDecs(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity.getApplicationContext(), MainCashActivity.class);

                            if (MainCashActivityConfg.isMainCashActivityOpen()) {
                                // Fragment 7 is the pending grid, the same number requestHandl
                                // checks before refreshing the pending adapter.
                                ViewController.ChangeFragment(7, 2, false, (MainCashActivity) Config.getMainContext());
                            } else activity.startActivity(intent);


                        }
                    });
                }
                progressDialog.dismiss();
                // Only a 2.0 reply returns true and leads run into KeepAliveConnection.
                return true;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached for any unrecognised reply code or after a read error, treating both as a failed
        // handshake.
        progressDialog.dismiss();
        return false;

    }

    /*
     * This Method wil be SEND THE MAIN OBJECT TO SERVER IN ORDER TO START CONNECTION
     */


    private synchronized boolean sendStartupObject() {

        clientStartupObj = new ClientStartupObj(Config.getCurrentSystemType(), Config.getClientUserPermissionsKey(), "Waiter System Try Connect", Config.getMonitorId());
        NetworkObj myObject = new NetworkObj(1.0, "Startup");

        myObject.setClientStartupObj(clientStartupObj);
        try {
            objectOutputStream.writeObject(myObject);
            // Flushed so the server receives the startup message before this thread blocks waiting
            // for the reply.
            objectOutputStream.flush();
            return true;

        } catch (IOException e) {
            e.printStackTrace();

        }
        return false;

    }

    /*
    This Method SEND NETWORK OBJECT TO SERVER TO DO SOMTHING THERE
     */


    public synchronized boolean sendNetworkObj(NetworkObj networkObj, final ProgressDialog progressDialog, final Activity activity) {


        // Pending orders sent as 4.1 carry the startup object, giving the server the sending
        // device's type, key and monitor id.
        if (networkObj.getClientOrderType() == 4.1) {
            Log.e("Send1 =", String.valueOf(networkObj.getPendingObject().getBillingNumber()));

            networkObj.setClientStartupObj(clientStartupObj);
        }
        try {
            // Recorded before the write, so the reply read on the connection thread cannot arrive
            // before the fields are set.
            if (networkObj.getClientOrderType() == 3.4) {
                this.progressDialog = progressDialog;
                this.networkObjWasSent = networkObj;
            }
            objectOutputStream.writeObject(networkObj);
            objectOutputStream.flush();

            // A dialog is dismissed here only if both it and the activity were passed in.
            if (networkObj.getClientOrderType() != 3.4 && progressDialog != null && activity != null)
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });

            if (networkObj.getClientOrderType() == 4.1) {
                Log.e("Send2 =", String.valueOf(networkObj.getPendingObject().getBillingNumber()));
                networkObj.setClientStartupObj(clientStartupObj);
            }

            return true;
        } catch (IOException e) {
            DisconnectFromServer(e, "sendNetworkObj-IOException");
            if (progressDialog != null && activity != null)
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
            return false;
        }


    }

    /**
     * Tears down the connection once: the isServerRun check makes later calls, such as a read
     * failure after a heartbeat timeout, only log. Closes the streams and socket, then, unless
     * MainCashActivity is stopped, posts a UI step that switches fragment (1 for a waiter, 5
     * otherwise) and finishes the activity. Either way it clears the shared client and flags that
     * the client service must run again.
     */
    public void DisconnectFromServer(Exception e, String reason) {
        Log.i("LocalClient", "Socket Close by " + reason);
        if (e != null)
            e.printStackTrace();
        try {
            if (isServerRun) {
                isServerRun = false;

                Config.setClientConnect(false);
                // Streams are not opened yet when the connect itself failed
                if (objectInputStream != null)
                    objectInputStream.close();
                if (objectOutputStream != null)
                    objectOutputStream.close();


                socket.close();
                // Requires the main context to be a MainCashActivity; its isActivityStop flag
                // decides whether UI teardown is attempted.
                final MainCashActivity mainCashActivity = ((MainCashActivity) Config.getMainContext());

                if (!mainCashActivity.isActivityStop) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (Config.getCurrentSystemType() == 2) {
                                ViewController.ChangeFragment(1, 2, false, (MainCashActivity) Config.getMainContext());
                            } else
                                ViewController.ChangeFragment(5, 2, false, (MainCashActivity) Config.getMainContext());
                            mainCashActivity.finish();

                            // Done inside the posted task so the client reference is cleared only
                            // after the activity has been finished.
                            MainCashActivityConfg.setClient(null);
                            MainCashActivityConfg.setNeedReRunClientServices(true);
                        }
                    });

                } else {

                    MainCashActivityConfg.setClient(null);

                    MainCashActivityConfg.setNeedReRunClientServices(true);

                }


            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }


    }

    /**
     * Like DisconnectFromServer, guarded by isServerRun, but it always posts the UI teardown,
     * shows the server's message and does not set the flag that requests a restart of the client
     * service.
     */
    public void DisconnectFromServerCloseWorkShift(String Msg) {
        Log.i("LocalClient", "Socket Close by Close Work Shift");

        try {
            if (isServerRun) {
                isServerRun = false;

                Config.setClientConnect(false);

                // The socket is closed before the streams here, the reverse of the order in
                // DisconnectFromServer.
                socket.close();
                objectInputStream.close();
                objectOutputStream.close();


                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (Config.getCurrentSystemType() == 2) {
                            ViewController.ChangeFragment(1, 2, false, (MainCashActivity) Config.getMainContext());
                        } else
                            ViewController.ChangeFragment(5, 2, false, (MainCashActivity) Config.getMainContext());

                        ((MainCashActivity) Config.getMainContext()).finish();


                        Toast.makeText(activity, Msg, Toast.LENGTH_LONG).show();


                        MainCashActivityConfg.setClient(null);
                    }
                });

            }

        } catch (IOException e2) {
            e2.printStackTrace();
        }

    }

    /**
     * Closes the connection with no run-flag guard and no UI work, then clears the shared client
     * reference.
     */
    public void CloseConnections(Exception e, String reason) {
        if (e != null)
            e.printStackTrace();

        isServerRun = false;
        try {
            isServerRun = false;
            Config.setClientConnect(false);


            socket.close();
            objectInputStream.close();
            objectOutputStream.close();


        } catch (IOException e2) {
            e2.printStackTrace();
        }
        MainCashActivityConfg.setClient(null);

    }


    /*
    Opens the object streams over the socket
     */
    private boolean setInputAndOutputStream() {
        try {
            objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
            objectInputStream = Service_Network_Client.openObjectInputStream(socket.getInputStream());

            return true;
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Asks the server for a table with a 3.0 request carrying the system label, the user's name
     * found by permissions key, the current time and the zero-based table position. The dialog is
     * stored for the 3.0 or 3.1 reply handler to dismiss; sendNetworkObj gets nulls so it does not
     * dismiss it on send.
     */
    public void sendNeedPermissionsToUseTable(int position, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        NetworkObj needPermission = new NetworkObj(3.0, "Get Permissions Request To Open Table");
        needPermission.setTableUseObj(new TableUseObj("Waiter System", Config.getUserPermissionByKey(Config.getClientUserPermissionsKey()).getUserName(), Config.getCurrentDateAndTime(true), position));

        sendNetworkObj(needPermission, null, null);


    }


}
