/*
 * Runs a socket server on the main POS device. It accepts client devices of system type 2, counted
 * as waiters, and type 3, counted as kitchen monitors, and exchanges serialized NetworkObj
 * messages with them. StartService creates the shared client and table-use collections and starts
 * the accept loop in run, so it must be called before any static send or table method. Each
 * accepted socket becomes a ClientObj whose constructor performs the handshake and sends the first
 * data, then starts a reader thread and an enquire_link watchdog thread. readRequest dispatches
 * requests by order type to table locks, the shared table list, pending orders and saved history.
 */
package com.ralvovio.pos.Network.Server;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ExtraItemObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ItemListObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object.ServicesVoidedObj;
import com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.RecyclerAdapterItem;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.PendingObject;
import com.ralvovio.pos.Activity.MainCash.Fragments_right.FragmentPending.GridViewAdapter.Object.Sort;
import com.ralvovio.pos.Activity.MainCash.MainCashActivity;
import com.ralvovio.pos.JsonObject.Item.Item2;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveAdapter;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveItemsById;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveNoteAndExtrasById;
import com.ralvovio.pos.JsonObject.SaveAdapter.SaveVoidServicesById;
import com.ralvovio.pos.Network.Object.ClientStartupObj;
import com.ralvovio.pos.Network.Object.NetworkListAdapterObj;
import com.ralvovio.pos.Network.Object.NetworkObj;
import com.ralvovio.pos.Network.Object.NetworkSettingObj;
import com.ralvovio.pos.Network.Object.TableUseObj;
import com.ralvovio.pos.Printers.Object.PosPrintObject;
import com.ralvovio.pos.Service_Network_Client;
import com.ralvovio.pos.StaticConfig.Config;
import com.ralvovio.pos.StaticConfig.MainCashActivityConfg;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Keeps the server-wide state in static fields, so every ClientObj and any outside caller reach
 * the same client and table-use collections. The instance fields belong to the running server,
 * which the constructor registers as the static server.
 */
public class Server  implements Runnable{

    //region setting
    private static boolean isServerRun;
    /**
     * Most recently constructed Server, set by the constructor and by setServer.
     */
    private static Server server;
    /**
     * Clients that passed the handshake. StartService replaces it with a new synchronized list on
     * every start, so entries from an earlier start are no longer reachable through it.
     */
    private static Collection<ClientObj> clientObjCollection;
    private static ArrayList<TableUseObj> TableClientUseList1;
    /**
     * Number of listed type-2 clients. run increments it on accept and the remove methods
     * decrement it; it is read and written only through the synchronized accessors.
     */
    private int CountWaiterDevice=0;
    /**
     * Number of listed type-3 clients, kept the same way as CountWaiterDevice.
     */
    private int CountKitchenDevice=0;
    /**
     * Tables currently held by clients. Each entry is tagged with the holder's uniqueId, so
     * RemoveUseTable can release all of one client's tables at once.
     */
    private static Collection<TableUseObj> tableUseObjCollections;
    /**
     * Opened in run on the configured local port and closed by StopService, which also unblocks a
     * waiting accept.
     */
    private ServerSocket serverSocket;
    private Thread thread;
    //endregion

    //region methods

    public static boolean isTableAvailable(int TableId) {
        // Starts as available and becomes false on any match. The scan does not stop early, so
        // duplicate entries for the same table give the same result.
        boolean res = true;
        for (TableUseObj Team : tableUseObjCollections) {
            if (TableId == Team.getTableNumber()) {
                res = false;
            }
        }
        return res;
    }

    /**
     * Sends one object to each type-2 client and returns true regardless of delivery. The null
     * check lets it be called before StartService has created the collection.
     */
    public static boolean sendForAllWaiters(NetworkObj networkObj )  {
        if (clientObjCollection!=null){
            for (ClientObj clientObj:clientObjCollection) {
                if (clientObj.getClientStartupObj().getSystemType()==2){
                    clientObj.Send(networkObj);
                }
            }
        }
        return true;
    }

    public synchronized int getCountWaiterDevice() {
        return CountWaiterDevice;
    }

    public synchronized void setCountWaiterDevice(int countWaiterDevice) {
        CountWaiterDevice = countWaiterDevice;
    }

    public synchronized int getCountKitchenDevice() {
        return CountKitchenDevice;
    }

    public synchronized void setCountKitchenDevice(int countKitchenDevice) {
        CountKitchenDevice = countKitchenDevice;
    }

    /**
     * Removes the entry with this uniqueId and lowers the counter for its type. Removing through
     * the iterator lets the list change during the scan without a ConcurrentModificationException.
     */
    private void removeFromClientList(int UniqueID) {
        Iterator<ClientObj> iterator = clientObjCollection.iterator();
        while (iterator.hasNext()) {
            ClientObj clientObj =iterator.next();
            if (clientObj.getUniqueId() == UniqueID) {
                if (clientObj.getClientStartupObj().getSystemType()==2){
                    Config.getServer().setCountWaiterDevice(getCountWaiterDevice()-1);
                }
                if (clientObj.getClientStartupObj().getSystemType()==3){
                    Config.getServer().setCountKitchenDevice(getCountKitchenDevice()-1);
                }
                iterator.remove();
            }
        }
    }

    /**
     * Works like removeFromClientList but matches on the trimmed address, so every listed client
     * from that IP is removed and each one lowers its counter.
     */
    private void removeFromClientListByIp(String IP) {
        Iterator<ClientObj> iterator = clientObjCollection.iterator();
        while (iterator.hasNext()) {
            ClientObj clientObj =iterator.next();
            if (clientObj.getClientIP().trim().equals(IP.trim())) {
                if (clientObj.getClientStartupObj().getSystemType()==2){
                    setCountWaiterDevice(getCountWaiterDevice()-1);
                }
                if (clientObj.getClientStartupObj().getSystemType()==3){
                    setCountKitchenDevice(getCountKitchenDevice()-1);
                }
                iterator.remove();
            }
        }
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Server.server = server;
    }

    /**
     * Tells every client at this address to quit. quitConnection sends a failure message, waits
     * three seconds and closes the socket; any exception from the loop is only printed.
     */
    private static synchronized void RemoveClientByIP(String IP)  {
        try {
            for (ClientObj clientObj:clientObjCollection) {
                if (clientObj.getClientIP().trim().equals(IP.trim())||clientObj.getClientIP()==IP){
                    clientObj.quitConnection("'RemoveClientByIP' the host " + IP + "it's already exist","Rest IP Address",1.0,true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the pending order that has the same uniqId in the shared list. It refreshes the
     * pending view when fragment 7 is open, then forwards the order to every type-3 client except
     * the one whose id is ClientId.
     */
    private static boolean UpdatePendingObject(PendingObject pendingObj, final int ClientId){
        Log.e("getData", pendingObj.toString());

        //***remove old pending object from list
        MainCashActivityConfg.removePendingObjectsByUniqId(pendingObj.getUniqId());
        //***upload pending object on list
            MainCashActivityConfg.getPendingObjectsListSync().add(pendingObj);
        //***upload pager if open
        if (MainCashActivityConfg.getFragmentNumIsOpen() == 7) {
            ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Adapter updates must run on the UI thread, and this method runs on a client
                    // reader thread, hence runOnUiThread.
                    MainCashActivityConfg.getPendingAdapter().update();
                }
            });
        }
        //***Send to all other Monitor
        for (ClientObj clientObj:clientObjCollection) {
            // Skips the client that sent the change, so it does not get its own update back.
            if (clientObj.getClientStartupObj().getSystemType()==3&&clientObj.getUniqueId()!= ClientId){
                // Order type 4.2 marks a pending-object update pushed to monitors; each monitor
                // gets its own NetworkObj.
                NetworkObj networkObj =new NetworkObj("send to monitor update pending object",4.2);
                networkObj.setPendingObject(pendingObj.Clone());
                clientObj.Send(networkObj);
            }
        }
        return true;
    }

    /**
     * Sends to each type-2 client except clientId. Unlike the one-argument overload it has no null
     * check, so StartService must already have run.
     */
    public static boolean sendForAllWaiters(NetworkObj networkObj ,int clientId)  {
        for (ClientObj clientObj:clientObjCollection) {
            if (clientObj.getClientStartupObj().getSystemType()==2&&clientObj.getUniqueId()!=clientId){
                clientObj.Send(networkObj);
            }
        }
        return true;
    }

    /**
     * Sends to every listed client whatever its type; StopService uses it for the 9.9 shutdown
     * notice.
     */
    public static boolean sendForAll(NetworkObj networkObj )  {
        for (ClientObj clientObj:clientObjCollection) {
            clientObj.Send(networkObj);
        }
        return true;
    }

    /**
     * Every client gets a quit message with this reason and then waits out quitConnection's
     * three-second pause before closing. The call therefore takes about three seconds per client:
     * four clients take roughly twelve seconds.
     */
    public static synchronized void RemoveAllClients(String reason) {
        try {
            for (ClientObj clientObj : clientObjCollection) {
                clientObj.quitConnection("quitConnection",reason,1.0,true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases every table held by clientId. It is called on a 3.3 request, at the end of a 3.4
     * update and from socketClose, so a client that disconnects frees its tables.
     */
    public static synchronized void RemoveUseTable(int clientId) {
        Iterator<TableUseObj> iterator = tableUseObjCollections.iterator();
        while (iterator.hasNext()) {
            TableUseObj tableUse = iterator.next();
            if (tableUse.getClientId() == clientId) {
                iterator.remove();
                continue;
            }
        }
    }

    /**
     * Adds without looking for an existing entry for the table; availability is checked separately
     * through getTableAvailable on order type 3. If duplicates exist, getTableAvailable returns
     * the one added first, because it returns at the first match.
     */
    public static synchronized void SaveUseTable(TableUseObj tableUse) {
        Log.e("zzz", tableUse.toString());
        tableUseObjCollections.add(tableUse);
    }

    /**
     * Returns the entry of the client holding tableNumber, or null when no client holds it.
     * readRequest treats null as free, and null entries in the collection are skipped.
     */
    public static synchronized TableUseObj getTableAvailable(int tableNumber) {
        Log.e("Size", String.valueOf(tableUseObjCollections.size()));
        for (TableUseObj member : tableUseObjCollections) {
            if (member != null) {
                Log.e("TableNumber1", String.valueOf( member.getTableNumber()));
                Log.e("TableNumber2", String.valueOf(tableNumber));
                if (tableNumber == member.getTableNumber()) {
                    return member;
                }
            }
        }
        return null;
    }

    public static boolean isIsServerRun() {
        return isServerRun;
    }

    public static void setIsServerRun(boolean isServerRun) {
        Server.isServerRun = isServerRun;
    }

    /**
     * True when any listed client has the same trimmed address. The handshake uses it to turn away
     * a new connection from an address that is already listed.
     */
    private static boolean isClientListHaveThisIP(String IP)  {
        boolean result=false;
        for (ClientObj clientObj:clientObjCollection) {
            if (clientObj.getClientIP().trim().equals(IP.trim())||clientObj.getClientIP()==IP){
                result=true;
            }
        }
        return result;
    }

    /**
     * Sends the object to each type-3 client and returns true regardless of delivery; Send closes
     * any client whose write fails.
     */
    public static boolean sendForAllMonitors(NetworkObj networkObj )  {
        if (networkObj.getServerOrderType()==4.2){
            networkObj.getPendingObject().getPendingItemObjList().get(0).setQty(99);
        }

        for (ClientObj clientObj:clientObjCollection) {
            if (clientObj.getClientStartupObj().getSystemType()==3){
                clientObj.Send(networkObj);
            }
        }
        return true;
    }

    //endregion

    //region constructor
    public Server() {
        // Registers this instance as the static server at construction, so getServer works before
        // StartService, which also registers it with Config.
        server=this;
    }
    //endregion

    //region start and stop server
    public boolean isActive()  {
        // thread is set only by StartService, so calling this earlier throws NullPointerException.
        return thread.isAlive();
    }

    /**
     * Fresh synchronized collections are created on every start, so a restart forgets earlier
     * clients and table locks. The flag is set before the thread starts so that run enters its
     * loop.
     */
    public void StartService() {
        isServerRun =true;
        clientObjCollection= Collections.synchronizedCollection(new ArrayList<ClientObj>());
        tableUseObjCollections=Collections.synchronizedCollection(new ArrayList<TableUseObj>());
        Config.setServer(this);
        thread =new Thread(this);
        thread.start();
    }

    /**
     * Clears isServerRun and stops the accept thread first, then closes serverSocket so that a
     * blocked accept returns. Only after that do clients get the 9.9 notice and have their sockets
     * closed. Exceptions from stopping the thread are ignored.
     */
    public void StopService(Exception ex, String lastMethod) {
        isServerRun=false;
        try {
            thread.stop();
        } catch (Exception e) {
        }
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // sendForAll comes before the socket closes, so connected clients receive the 9.9
            // notice first.
            sendForAll(new NetworkObj(lastMethod,9.9));
            for (ClientObj clientObj : clientObjCollection) {
                clientObj.socketClose(ex, lastMethod);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region use 1 thread to get all nnew connections and push to collection
    @Override
    public void run()  {
        try {
            // A failure to bind or to accept throws IOException, which ends the loop, so no new
            // clients are taken until StartService runs again.
            serverSocket=new ServerSocket(Config.getLocalServePort());
            while (isServerRun) {
                // Blocks until a client connects; isServerRun is rechecked only after each
                // connection.
                Socket socket = serverSocket.accept();
                socket.setReuseAddress(true);
                // The 2000 ms read timeout makes readObject throw SocketTimeoutException every two
                // idle seconds, which ClientObj.run ignores so its loop can recheck
                // threadKeepAlive. The timeout also covers the handshake read in the ClientObj
                // constructor, so a client must send its startup object within two seconds.
                socket.setSoTimeout(2000);
                // The constructor runs the whole handshake on this accept thread, so the next
                // client waits until it finishes, including any three-second quit pause.
                ClientObj clientObj=new ClientObj(socket);
                // threadKeepAlive is set only when the handshake passed, so rejected connections
                // are neither listed nor counted.
                if (clientObj.isThreadKeepAlive()){
                    clientObjCollection.add(clientObj);
                    if (clientObj.getClientStartupObj().getSystemType()==2){
                        Config.getServer().setCountWaiterDevice(getCountWaiterDevice()+1);
                    }
                    if (clientObj.getClientStartupObj().getSystemType()==3){
                        Config.getServer().setCountKitchenDevice(getCountKitchenDevice()+1);
                    }
                }
            }
        } catch (IOException e) {
           e.printStackTrace();
        }
    }
    //endregion

    //region class for clients

    class ClientObj implements Runnable{
        /**
         * Random id in 0..9999 that no listed client had at creation. It tags the tables this
         * client holds and keeps this client out of broadcasts it triggered.
         */
        private final int uniqueId;
        private ObjectOutputStream objectOutputStream;
        private Socket socket;
        private boolean threadKeepAlive;
        private ObjectInputStream objectInputStream;
        private Thread thread;
        private String ClientIP;
        /**
         * Time of the last request received, written by readRequest on the reader thread and
         * compared by the watchdog thread.
         */
        private String enquire_link_LastDateTime;

        /**
         * The client's startup data, stored only after permission is granted; the quota and
         * monitor-id scans skip entries where it is still null.
         */
        private ClientStartupObj clientStartupObj;

        /**
         * Handshake order is streams, then startup validation, then first data, then threads. If
         * either check fails, no thread starts and threadKeepAlive stays false, so run neither
         * lists nor counts the client.
         */
        public ClientObj(Socket socket){
            this.socket=socket;
            uniqueId =createUniqueId();
            ClientIP=socket.getInetAddress().getHostAddress();
            Log.i("LocalServer","Get new Connections from IP ="+socket.getInetAddress().getHostAddress());
            Log.i("LocalServer","Register new id for client ="+getUniqueId());
            if (setObjectStream() &&checkStarupOBJandSecurity() ){
                    sendStartupObjectAndFirstData();
                    // Keep-alive is enabled only after the first data has been sent.
                    ConfigSocket(socket);
                    threadKeepAlive =true;
                    thread =new Thread(this);
                    thread.start();
                    // The watchdog starts after the reader thread, because both loops depend on
                    // threadKeepAlive already being true.
                    enquire_link_thread();
            }
        }

        /**
         * Enables TCP keep-alive probes; a failure closes the connection through socketClose.
         */
        private void ConfigSocket(Socket socket) {
            try {
                socket.setKeepAlive(true);
                
            } catch (SocketException e) {
                e.printStackTrace();
                socketClose(e,"setKeepAlive-Config");
            }
        }

        /**
         * The loop ticks once per second. Every fifth tick it sends a 1.9 enquire_link, and on
         * each tick it compares the last-request time with now, closing the socket once
         * getDateDiff exceeds 8. Any request from the client passes through readRequest, which
         * resets that time.
         */
        public void enquire_link_thread() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    int i=0;
                    while (threadKeepAlive) {
                        // i counts 0 to 5 and is then reset. The first probe therefore goes out
                        // about five seconds after start, and later ones every five seconds.
                        if (i==5){
                            NetworkObj Obj =new NetworkObj("Server send enquire_link to client",1.9);
                            Send(Obj);
                            i=0;
                        }

                        if ((int)Config.getDateDiff(new SimpleDateFormat("yyyy-MMM-dd HH:mm:ss", Locale.ENGLISH),getEnquire_link_LastDateTime(),Config.getCurrentDateAndTime(true))>8){
                            // socketClose clears threadKeepAlive, which ends this loop and the
                            // reader loop.
                            socketClose(null,"main system it not get enquire_link for more 1 min");
                        }
                        i++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }

        /**
         * Synchronized because the reader thread writes this value while the watchdog thread reads
         * it.
         */
        public synchronized String getEnquire_link_LastDateTime() {
            return enquire_link_LastDateTime;
        }

        public synchronized void setEnquire_link_LastDateTime(String enquire_link_LastDateTime) {
            this.enquire_link_LastDateTime = enquire_link_LastDateTime;
        }

        public String getClientIP() {
            return ClientIP;
        }

        public void setClientIP(String clientIP) {
            ClientIP = clientIP;
        }

        /**
         * Builds a single 2.0 reply and sends it before the reader thread starts. Every client
         * gets permissions, items and network settings; type 2 also gets notes, categories, void
         * messages and tables, and type 3 gets pending orders and monitor settings.
         */
        private void sendStartupObjectAndFirstData() {
            //***send normal operation network object first object
            NetworkObj networkObj=new NetworkObj("Successful connection ",2.0);

            //***put Permission user on user it connect
            networkObj.setUsersPermissionList(Config.getUsersPermissionList());
            //***put items list on network object
            networkObj.setItem(Config.getItemList());
            for (Item2 item:Config.getItemList()){
                Log.e("ServerCheck",item.toString());
            }

            Log.e("***********","**********************");

            for (Item2 item:networkObj.getItem()){
                Log.e("ServerCheck1",item.toString());
            }


            networkObj.setNetworkSettingObj(new NetworkSettingObj());
            networkObj.getNetworkSettingObj().ServerGetSetting();

            //***put data on waiter system and self service waiter system
            if (clientStartupObj.getSystemType()==2){
                //***0 put note and extra on network object
                networkObj.setNoteAndExtra(Config.getNoteAndExtraList());
                //***4 put setting item on object
                networkObj.setSettingDefaultItem(Config.getSettingDefaultItem());
                //***1 put category network object
                networkObj.setCategoryList(Config.getCategoryList());
                //***5 put void reason auto message
                networkObj.setVoidReasonAutoMessages(Config.getVoidReasonAutoMessage());
                //***2 put table list if system it waiter system
                ArrayList<NetworkListAdapterObj> tables=new ArrayList<>();
                // Null table slots are sent as null entries, so positions in the sent list match
                // the table-list indexes that 3.4 updates write back to.
                for (RecyclerAdapterItem recyclerAdapterItem:MainCashActivityConfg.getTableList()) {
                    if (recyclerAdapterItem!=null){
                        NetworkListAdapterObj obj=new NetworkListAdapterObj();
                        obj.setFromListAdapterItem(recyclerAdapterItem);
                        tables.add(obj);
                    }else {
                        tables.add(null);
                    }
                }
                networkObj.setTableList(tables);
            }


        //***3 put pending object list and pending monitor setting if system it Monitor System
        if (clientStartupObj.getSystemType()==3) {
            //***put pending object list
            ArrayList<PendingObject> pendingObjects=new ArrayList<>();
            // Null pending entries are dropped, so this list need not line up with the shared
            // pending list.
            for (PendingObject pendingObject :MainCashActivityConfg.getPendingObjectsListSync()) {
                if (pendingObject!=null){
                    pendingObjects.add(pendingObject);
                }
            }
            networkObj.setPendingObjectsList(pendingObjects);
            //***put monitor setting list
            networkObj.setMonitorSettingList(Config.getMonitorSettingList());
        }
            //***send first object to client
            Send(networkObj);
        }

        /**
         * Draws a random id in 0..9999 and draws again while any listed client already has it. For
         * example, if 42 is drawn while a listed client holds 42, the loop repeats. The connection
         * being built is not listed yet.
         */
        private int createUniqueId() {
            int uid;
            boolean uInd;
            do {
                uid = new Random().nextInt(10000);
                uInd = false;
                for (ClientObj c : clientObjCollection) {
                    if (c.getUniqueId() == uid) {
                        uInd = true;
                    }
                }
            } while (uInd);
            return uid;
        }

        /**
         * Counts listed clients of the requested type and rejects when the count already reaches
         * the quota. With a waiter quota of 3 and three type-2 clients listed, 3 >= 3 sends the
         * over-quota message and returns false. Any type other than 2 or 3 is rejected without a
         * message.
         */
        private boolean checkLicense(NetworkObj networkObj){
            //***check license key with number  of system it's open
                //region <q>waiter</q>
                if (networkObj.getClientStartupObj().getSystemType()==2){
                    int count=0;
                    for (ClientObj clientObj:clientObjCollection) {
                        if (clientObj.getClientStartupObj()!=null){
                            if (clientObj.getClientStartupObj().getSystemType()==2){
                                count++;
                            }
                        }
                    }

                    //**over number of quota allow to open waiter system
                    if (count>=Config.getWaiterSystemQTY()){
                        quitConnection("license is over quota","license is over quota you cant connect over "+Config.getWaiterSystemQTY()+" waiter system in same time" ,1.0,true);
                        return false;
                    }else {
                        return true;
                    }
                }
                //endregion
                //region <q>monitor</q>
                else if (networkObj.getClientStartupObj().getSystemType()==3){
                    int count=0;
                    for (ClientObj clientObj:clientObjCollection) {
                        if (clientObj.getClientStartupObj()!=null){
                            if (clientObj.getClientStartupObj().getSystemType()==3){
                                count++;
                            }
                        }
                    }
                    //**over number of quota allow to open monitor system
                    if (count>=Config.getMonitorsSystemQTY()){
                        quitConnection("license is over quota","license is over quota you cant connect over "+Config.getMonitorsSystemQTY()+" monitor system in same time" ,1.0,true);
                        return false;
                    }else {
                        return true;
                    }
                }
                //endregion
                else {
                    return false;
                }
        }

        /**
         * Only type-2 clients need an open work shift; other types pass this check.
         */
        private boolean checkWorkShiftOpen(NetworkObj networkObj){
            if (networkObj.getClientStartupObj().getSystemType()==2){
                if (!Config.getCurrentBusinessDayName().getShiftOpen()){
                    quitConnection("Work Shift close","the Work shift on main devices its close",1.0,true);
                    return false;
                }
            }
            return true;
        }

        public ClientStartupObj getClientStartupObj() {
            return clientStartupObj;
        }

        public void setClientStartupObj(ClientStartupObj clientStartupObj) {
            this.clientStartupObj = clientStartupObj;
        }

        /**
         * Sends a failure object with the given order type, waits three seconds when
         * cantCheckPermission is true so the client can read it, then closes through socketClose.
         * The permission check passes false, so that rejection closes at once.
         */
        private void quitConnection(String text,String reason,Double order,boolean cantCheckPermission){
            NetworkObj networkObj =new NetworkObj("Field Connections send message",order);
            networkObj.setServerFieldConnections(text,reason);
            Send(networkObj);
            //**wait on client to check object and closing on method List
            if (cantCheckPermission){
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            socketClose(null,"quitConnection :"+reason);
        }

        /**
         * Synchronized so the reader, watchdog and broadcast threads cannot interleave two objects
         * on one stream. A failed write closes this client.
         */
        private synchronized void Send(NetworkObj Network) {
            try {
                objectOutputStream.writeObject(Network);
                objectOutputStream.flush();
            } catch (IOException f) {
                socketClose(f,"Send when try send object");
            }
        }
        //region else
        private boolean setObjectStream()  {
            try {
                // The ObjectOutputStream constructor writes its stream header immediately, so the
                // client can open its input stream before this side opens its own.
                objectOutputStream=new ObjectOutputStream(socket.getOutputStream());
                objectInputStream=Service_Network_Client.openObjectInputStream(socket.getInputStream());
                return true;
            } catch (IOException ex) {
                // On failure the peer gets a plain-text notice, then the client is closed.
                sendFailedConnectionsMessage();
                socketClose(ex,"'setObjectStream' because not received welcome object correct ");
                return false;
            }
        }



        /**
         * Reads one object and grants access only when its order type is 1 and it passes, in
         * order, the duplicate-IP check, the quota check, and then either permission plus monitor
         * id for type 3, or open shift plus permission for other types. A startup object of
         * another order type returns false without a quit message.
         */
        private boolean checkStarupOBJandSecurity()  {
            //**get start up object
            NetworkObj clientStartupObj=null;
            boolean Permission=false;
            try {
                clientStartupObj= (NetworkObj) objectInputStream.readObject();
                //***check order type
                if (clientStartupObj.getClientOrderType()==1){

                    //***check if the client didn't open previously on system
                    if (isClientListHaveThisIP(socket.getInetAddress().getHostAddress())){
                        // A listed address makes every client from it quit and also rejects this
                        // attempt, so the device has to connect again once the old session is
                        // gone.
                        RemoveClientByIP(socket.getInetAddress().getHostAddress());
                        return  false;
                    }
                    //**check license of number system it can open
                    if (checkLicense(clientStartupObj)) {
                        //***check monitor if it line from first
                        if (clientStartupObj.getClientStartupObj().getSystemType() == 3) {
                            //**check user Permissions
                            Permission= (checkUserPermissions(clientStartupObj));
                            //**is permission good
                            if (Permission) {
                                Permission=checkMonitorId(clientStartupObj);
                            }
                        } else {
                            if (checkWorkShiftOpen(clientStartupObj)) {
                                //**check user Permissions if system it not monitor
                                Permission =(checkUserPermissions(clientStartupObj));
                            }
                        }
                    }
                }
                if (Permission){
                    // The startup data is stored only on success; the quota and monitor-id scans
                    // of later handshakes depend on it being set.
                    setClientStartupObj(clientStartupObj.getClientStartupObj());
                }
                return Permission;
            } catch (ClassNotFoundException e) {
                sendFailedConnectionsMessage();
                return false;
            } catch (IOException e) {
                sendFailedConnectionsMessage();
                return false;
            }
        }

        /**
         * Rejects a monitor whose monitor id matches that of an already listed type-3 client.
         */
        private boolean checkMonitorId(NetworkObj clientStartupObj){
            for (ClientObj clientObj:clientObjCollection) {
                if (clientObj.getClientStartupObj()!=null){
                    //**check if a monitor with the same id is already connected
                    if (clientObj.getClientStartupObj().getMonitorId()==clientStartupObj.getClientStartupObj().getMonitorId()
                            && clientObj.getClientStartupObj().getSystemType()==3){

                        quitConnection("The Monitor already connected","The Monitor System have id "+clientObj.getClientStartupObj().getMonitorId()+" is already connected" ,1.0,true);
                        return false;
                    }
                }
            }
            return true;
        }


        /**
         * Looks the key up in Config and requires the matching flag: open waiter system for type
         * 2, open kitchen monitor for type 3. Anything else, including an unknown key, gets a 1.1
         * quit without the three-second pause.
         */
        private boolean checkUserPermissions(NetworkObj clientStartupObj){
            //**check user Permissions waiter system
            if (clientStartupObj.getClientStartupObj().getSystemType()==2
                    && Config.getUserPermissionByKey(clientStartupObj.getClientStartupObj().getUserPermissionsKey()) != null
                    && Config.getUserPermissionByKey(clientStartupObj.getClientStartupObj().getUserPermissionsKey()).getOpenWaiterSystem()){

                return true;

            }
            //**check user Permissions monitor system
            else if (clientStartupObj.getClientStartupObj().getSystemType()==3
                    && Config.getUserPermissionByKey(clientStartupObj.getClientStartupObj().getUserPermissionsKey()) != null
                    && Config.getUserPermissionByKey(clientStartupObj.getClientStartupObj().getUserPermissionsKey()).getOpenKitchenMonitor()){

                return true;

            }else {
                quitConnection("User Key","this user doesn't have permissions to open system" ,1.1,false);
                return false;
            }
        }

        public boolean isThreadKeepAlive() {
            return threadKeepAlive;
        }

        public void setThreadKeepAlive(boolean threadKeepAlive) {
            this.threadKeepAlive = threadKeepAlive;
        }

        /**
         * Releases held tables and drops the client from the list by id and then by IP, each
         * removal lowering the device counter. It then clears threadKeepAlive so both loops end
         * and shuts the socket. Removing by IP also drops any other listed client from the same
         * address.
         */
        public void socketClose(Exception exception, String lastMethod) {
            Log.i("LocalServer","Socket Close by "+lastMethod);
            if (exception!=null){
                exception.printStackTrace();
            }
            try {
                RemoveUseTable(uniqueId);
                removeFromClientList(getUniqueId());
                removeFromClientListByIp(this.ClientIP.trim());
                threadKeepAlive=false;
                // threadKeepAlive is already false here, so an IOException during shutdown still
                // leaves both loops ending.
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
            } catch (IOException f) {
                Log.i("LocalServer","Function socketClose");
            }

            try {
                if (thread!=null){
                    // Exceptions from stopping the reader thread are logged and otherwise ignored.
                    thread.stop();
                }
            } catch (Exception e) {
                Log.i("LocalServer","Function socketClose");
                e.printStackTrace();
            }
        }

        //endregion

        //region user

        public int getUniqueId() {
            return uniqueId;
        }

        //endregion

        private void sendFailedConnectionsMessage()  {
            try {
                // Writes plain text rather than a serialized object, for a peer that could not
                // complete the object handshake, then closes the writer and the client.
                BufferedWriter socketOut =new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
                socketOut.write("Server : DemoPos ");
                socketOut.write(" Software version : "+String.valueOf(Config.getSystemVersion()));
                socketOut.write(" Message : "+"Failed Connections Object");
                socketOut.flush();
                socketOut.close();
                socketClose(null,"sendFailedConnectionsMessage");
            } catch (IOException e) {
                Log.i("Server","Close Connections by sendFailedConnectionsMessage");
            }
        }

        public Socket getSocket() {
            return socket;
        }

        public void setSocket(Socket socket) {
            this.socket = socket;
        }

        /**
         * Reads one request at a time. Timeouts from the 2000 ms socket timeout are ignored so the
         * loop can recheck threadKeepAlive, while class or I/O errors close the client. The second
         * check drops an object that arrived after a close.
         */
        @Override
        public void run() {
            while (threadKeepAlive) {
                try {
                    NetworkObj clientObject = (NetworkObj) objectInputStream.readObject();
                    if (threadKeepAlive) {
                        readRequest(clientObject);
                    }
                } catch (SocketTimeoutException e) {
                    //**read timeout: keep waiting for the next object
                } catch (ClassNotFoundException c) {
                    socketClose(c, "threadKeepAlive-ClassNotFoundException");
                } catch (IOException e) {
                    socketClose(e, "threadKeepAlive-ClassNotFoundException");
                }
            }
            try {
                Thread.sleep(800);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }

        /**
         * Handles the order types 3, 3.2, 3.3, 3.4, 4.1 and 1.9 in separate if blocks matched by
         * exact value. Every request, even one of an unknown type, refreshes the enquire_link time
         * at the end.
         */
        private  void readRequest(NetworkObj networkObj){
            Double clientOrderType = networkObj.getClientOrderType();
            Log.e("clientRequestId =", String.valueOf(clientOrderType));
            //**check table available and signal for client with permission
            if (clientOrderType == 3) {
                // Type 3 asks whether a table can be opened. A null holder means it is free, and a
                // 3.0 reply carries the table's current adapter id, billing and order numbers;
                // otherwise a 3.1 reply returns the holder's entry.
                final TableUseObj tableUser = getTableAvailable(networkObj.getTableUseObj().getTableNumber());
                //**send to client can use this table
                NetworkObj network;
                if (tableUser == null) {
                    network =new NetworkObj("Send response you can open table",3.0);
                    network.setTableUseObj(networkObj.getTableUseObj());
                    try {
                        // Errors reading the table list are printed and the 3.0 reply is still
                        // sent, without list data.
                        RecyclerAdapterItem recyclerAdapterItem = MainCashActivityConfg.getTableList().get(networkObj.getTableUseObj().getTableNumber());
                        if (recyclerAdapterItem!=null){
                            NetworkListAdapterObj obj=new NetworkListAdapterObj();
                            obj.setAdapterId(recyclerAdapterItem.getAdapterId());
                            obj.setBillingNumber(recyclerAdapterItem.getBillingNumber());
                            obj.setOrderNumber(recyclerAdapterItem.getOrderNumber());
                            network.setNetworkListAdapterObj(obj);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    network =new NetworkObj("Send response you cant  open table its busy ",3.1);
                    network.setTableUseObj(tableUser);
                }
                Send(network);
            }
            //**save use table
            if (clientOrderType == 3.2) {
                // The holder id comes from this connection, not from the client's object, so
                // RemoveUseTable can find it later.
                TableUseObj tableUse = networkObj.getTableUseObj();
                tableUse.setClientId(getUniqueId());
                SaveUseTable(tableUse);
            }
            //**remove use table
            if (clientOrderType == 3.3) {
                RemoveUseTable(getUniqueId());
            }
            // Applies a client's edited table. It assigns numbers and queues kitchen printing for
            // new items, confirms with 3.5, stores the table in the list, broadcasts 3.4 to other
            // waiters, releases this client's locks and saves history.
            if (clientOrderType == 3.4) {
                NetworkObj network =new NetworkObj("Update Confirm for Table",3.5);
                //**get Table position on table list
                int TableListPosIndex = networkObj.getNetworkListAdapterObj().getTabletNumber() - 1;
                //**convert object network to list adapter item
                Log.e("checkNewtwork999", String.valueOf(networkObj.getNetworkListAdapterObj().getAdapterId()));
                // TableListPosIndex above turns the 1-based tablet number into a list index, so
                // tablet 5 goes to index 4.
                RecyclerAdapterItem recyclerAdapterItem1 = networkObj.getNetworkListAdapterObj().restToListAdapterItem(Config.getMainContext());
                //**update billing and order number and item and adapterId if have it
                Log.e("checkNewtwork", recyclerAdapterItem1.toString());
                //region <q>New Items</q>
                if (recyclerAdapterItem1.isHaveNewItemOnList()) {

                    //***update order and billing number
                    if (recyclerAdapterItem1.getBillingNumber()==0 && recyclerAdapterItem1.getOrderNumber()==0) {
                        // A table with neither number gets both: index 0 is the billing number and
                        // index 1 the order number. A table that already has a number only gets a
                        // new order number.
                        int[] Order_Billing_number = Config.UpdateOrderBillingNumberAndOrderNumber(Config.getMainContext());
                        recyclerAdapterItem1.setBillingNumber(Order_Billing_number[0]);
                        recyclerAdapterItem1.setOrderNumber(Order_Billing_number[1]);
                    } else {
                        recyclerAdapterItem1.setOrderNumber(Config.UpdateOrderNumber(Config.getMainContext()));
                    }
                    //**update adapter id     **********only when adapter id not initial
                    if (recyclerAdapterItem1.getAdapterId() == 0) {
                        // An adapter id is assigned only when it is still 0, so an existing table
                        // keeps its id.
                        recyclerAdapterItem1.setAdapterId(Config.getNewIdForAdapter(), "Network");
                    }


                    //***print kitchen print and monitor and print it
                    if (Config.getPosPrintServices()!=null){
                        // Printing is queued only when the print service exists; without it new
                        // items are still numbered but not printed.
                        Config.getPosPrintServices().addOnQue(new PosPrintObject(recyclerAdapterItem1.cloneObj(),0,2, false ,(MainCashActivity) Config.getMainContext(),true,Config.getMainContext()));
                    }

                }
                //endregion
                else if (recyclerAdapterItem1.getBillingNumber()==0){
                    //***update billing number if it zero
                    recyclerAdapterItem1.setBillingNumber(Config.UpdateBillingNumber(Config.getMainContext()));
                }

                //**send confirm to client
                NetworkListAdapterObj obj =new NetworkListAdapterObj();
                obj.setAdapterId(recyclerAdapterItem1.getAdapterId());
                obj.setBillingNumber(recyclerAdapterItem1.getBillingNumber());
                obj.setOrderNumber(recyclerAdapterItem1.getOrderNumber());
                network.setNetworkListAdapterObj(obj);
                // The confirmation carries the final adapter id and numbers, so the sender can
                // adopt them.
                Send(network);
                //**update table member
                MainCashActivityConfg.getTableList().set(TableListPosIndex,recyclerAdapterItem1);

                recyclerAdapterItem1.setPending(recyclerAdapterItem1.getBillingNumber(),recyclerAdapterItem1.getOrderNumber());
                recyclerAdapterItem1.updateStockAndUpdateNewItem();
                //**send new table placement to all client
                NetworkObj obj1 = new NetworkObj("Update Table list",3.4);
                NetworkListAdapterObj obJ=new NetworkListAdapterObj();
                obJ.setFromListAdapterItem(recyclerAdapterItem1);
                obJ.setTabletNumber(networkObj.getNetworkListAdapterObj().getTabletNumber());
                obj1.setNetworkListAdapterObj(obJ);
                // The sender is left out because it already got the 3.5 confirmation.
                sendForAllWaiters(obj1,getUniqueId());

                // Releasing the lock lets other waiters open this table again.
                RemoveUseTable(getUniqueId());
                //region <q>Save History</q>
                final Activity context= (Activity) Config.getMainContext();
                final RecyclerAdapterItem finalRecyclerAdapterItem = recyclerAdapterItem1;
                final int finalTableListPosIndex = TableListPosIndex;
                    // History is saved on this reader thread before the UI is notified.
                    SaveToHistory(finalTableListPosIndex, finalRecyclerAdapterItem,context.getApplicationContext());
                //endregion
                //region <q>Notify Adapter</q>
                if (MainCashActivityConfg.getFragmentNumIsOpen()==2){
                    ((Activity) Config.getMainContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs only when fragment 2 is open, and on the UI thread, because
                            // adapters may only change there.
                            MainCashActivityConfg.getTablesAdapter().notifyDataSetChanged();
                        }
                    });
                }
                //endregion
            }
            //**save pending object order
            if (clientOrderType == 4.1){

                // Stores the object returned by Clone and forwards it to other monitors, leaving
                // out the id in the sender's startup object. It then saves history, removes old
                // pending objects and confirms with 4.5.
                PendingObject pendingObj=networkObj.getPendingObject().Clone();
                UpdatePendingObject(pendingObj,networkObj.getClientStartupObj().getUniqueId());
                //**save pending object history
                Config.SavePendingObjHistory(pendingObj,Config.getMainContext());
                //**remove old pending objects
                Sort.RemoveOldPendingObj();
                //**send Confirmation
                NetworkObj networkObj2=new NetworkObj("Confirm pending object",4.5);
                networkObj2.setPendingObject(pendingObj);
                Send(networkObj2);
            }
            if (clientOrderType==1.9){
                Log.i("LocalServer","Get enquire_link from client IP ="+socket.getInetAddress().getHostAddress());
            }

            // Any request counts as a sign of life for the watchdog.
            setEnquire_link_LastDateTime(Config.getCurrentDateAndTime(true));
        }
    }

    /**
     * Converts the table's items, extras and voided services into save records, all with id 0,
     * makes sure billing and order numbers are set, and stores one SaveAdapter under the adapter
     * id.
     */
    private void SaveToHistory(int finalTableListPosIndex, RecyclerAdapterItem finalRecyclerAdapterItem,Context context) {
        finalRecyclerAdapterItem.setGridViewPossions(finalTableListPosIndex);//**set table
        //***parse ItemListObj
        List<SaveItemsById> savedListItem = new ArrayList<>();
        for (ItemListObj item : finalRecyclerAdapterItem.getItemList()) {
            //***parse NoteAndExtrasListObj
            List<SaveNoteAndExtrasById> savedListExtra = new ArrayList<>();
            for (ExtraItemObj noteAndExtrasListObj : item.ExtraItemsList) {
                savedListExtra.add(new SaveNoteAndExtrasById(0,
                        noteAndExtrasListObj.getDescription()
                        , noteAndExtrasListObj.getItemId(), noteAndExtrasListObj.getPrice(),
                        noteAndExtrasListObj.getQuantity(),
                        noteAndExtrasListObj.getOrnQuantity(),
                        noteAndExtrasListObj.getPriceOnOneItem(),
                        false,
                        noteAndExtrasListObj.getPosition(),
                        noteAndExtrasListObj.getStockQty(),
                        noteAndExtrasListObj.getWareHouseType()));
            }
            savedListItem.add(new SaveItemsById(0,
                    item.Description
                    , item.ItemId, item.Price, item.Quantity, item.Position, false, item.PriceOnOneItem, item.HaveExtra, item.isDefaultItem, false, savedListExtra,item.Printers, item.WareHouseType,item.stockQty));
        }
        //***parse ServicesVoidedObj
        List<SaveVoidServicesById> savedListVoid = new ArrayList<>();
        for (ServicesVoidedObj servicesVoidedObj : finalRecyclerAdapterItem.getServicesVoidedList()) {
            savedListVoid.add(new SaveVoidServicesById(0,
                    servicesVoidedObj.getServiceName(), servicesVoidedObj.getDateAndTime(),
                    servicesVoidedObj.getUserId(), servicesVoidedObj.getUserName(), servicesVoidedObj.getNote()));
        }

        // A table still lacking both numbers gets them here, billing from index 0 and order from
        // index 1, as in readRequest.
        if (finalRecyclerAdapterItem.getBillingNumber() == 0 && finalRecyclerAdapterItem.getOrderNumber() == 0) {
            int[] OrderNumAndBillingNum = Config.UpdateOrderBillingNumberAndOrderNumber(context);
            finalRecyclerAdapterItem.setBillingNumber(OrderNumAndBillingNum[0]);
            finalRecyclerAdapterItem.setOrderNumber(OrderNumAndBillingNum[1]);
        }

        if (finalRecyclerAdapterItem.getOrderNumber() == 0 && finalRecyclerAdapterItem.getOrderNumber() != 0) {

            finalRecyclerAdapterItem.setOrderNumber(Config.UpdateOrderNumber(context));

        }

        // The record uses the current time converted to local time, plus the business day, shift
        // and cash-opening user from Config, so it reflects the moment of saving.
        SaveAdapter saveAdapter = new SaveAdapter(finalRecyclerAdapterItem.getAdapterId(), finalRecyclerAdapterItem.getPriceType(),
                finalRecyclerAdapterItem.getBillingNumber(), finalRecyclerAdapterItem.getOrderNumber(), false, finalRecyclerAdapterItem.isHaveMinimumCharge(),
                finalRecyclerAdapterItem.getTabletNumber(), Config.convertDateAndTimeToLocalDateAndTime(Config.getCurrentDateAndTime(true)), finalRecyclerAdapterItem.getNetPrice(), 0.0,
                finalRecyclerAdapterItem.isAddedTax(), finalRecyclerAdapterItem.getAddedTaxPrice(), finalRecyclerAdapterItem.isDiscount()
                , finalRecyclerAdapterItem.getDiscountPrice(), finalRecyclerAdapterItem.getAddedServicePrice(),
                finalRecyclerAdapterItem.isAddedService(), 0.0, finalRecyclerAdapterItem.isRemoveMinimumCharge(), finalRecyclerAdapterItem.isRemoveService(), finalRecyclerAdapterItem.isRemoveTax(),
                finalRecyclerAdapterItem.isDiscount(), finalRecyclerAdapterItem.getNumberOfPersons(), finalRecyclerAdapterItem.getTableStats(), finalRecyclerAdapterItem.isSelfService(),
                finalRecyclerAdapterItem.getDateTime(), finalRecyclerAdapterItem.getClientFirstName(), finalRecyclerAdapterItem.getClientMiddleName(),
                finalRecyclerAdapterItem.getClientLastName(), String.valueOf(finalRecyclerAdapterItem.getClientPhoneNumber()), finalRecyclerAdapterItem.getClientAddress(),
                finalRecyclerAdapterItem.getClientComment(), finalRecyclerAdapterItem.getClientOrderNote(), String.valueOf(finalRecyclerAdapterItem.getClientCuntryCode()),
                finalRecyclerAdapterItem.getClientId(), finalRecyclerAdapterItem.isSetDefuletItemOnthisAdapter(), finalRecyclerAdapterItem.getGridViewPossions(),
                finalRecyclerAdapterItem.getMinimumCharges(), finalRecyclerAdapterItem.getMinimumChargesPrice(), Config.getCurrentBusinessDayName().getBusinessDayName(),
                Config.getCurrentBusinessDayName().getShiftName(), savedListItem, savedListVoid,
                Config.getCurrentBusinessDayName().getUserIdOpenCash(), finalRecyclerAdapterItem.getPaymentType(), finalRecyclerAdapterItem.getCardNumber());
        // Stored under the table's adapter id; the 3.4 path sets that id to a new value first when
        // it was still 0.
        Config.SaveAdapterHistory(saveAdapter, context, finalRecyclerAdapterItem.getAdapterId());
    }

}
