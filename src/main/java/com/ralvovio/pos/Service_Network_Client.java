/*
 * Keeps one background client link from this device to a main device over a TCP socket that
 * carries Java-serialized NetworkObject messages, and applies what arrives to the kitchen monitor
 * or cashier screens. onStartCommand starts a single thread that loops while isServiceClient is
 * true: it connects to Setting.Setting.localServerIp and NetworkPort, sends a welcome object,
 * opens a filtered object input stream, and passes each object it reads to CheckResiveData until a
 * read fails, then closes everything and retries. The socket, both streams and isConect are
 * static, so SendDataToServer and Disconect work on whatever connection the loop thread currently
 * holds.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * Instances hold only a Context, which CheckResiveData uses to build adapters and the Intent. All
 * connection state is static, so every instance shares one connection.
 */
public class Service_Network_Client {

    Context context;
    /**
     * Set true only after a socket is created and set false when opening a stream or a read fails.
     * SendDataToServer writes nothing while it is false.
     */
    static boolean isConect = false;
    /**
     * Guards onStartCommand against starting a second loop thread. It is set before the thread
     * starts and cleared only when that thread's loop ends.
     */
    static boolean isThredRun = false;
    /**
     * The loop's only exit condition. It is not assigned in this class, so whoever starts the
     * client must set it true first or the thread ends at once.
     */
    static boolean isServiceClient;


    /**
     * Created once per connection, before the input stream, and used by SendDataToServer from any
     * thread.
     */
    static ObjectOutputStream objectOutputStream;
    static ObjectInputStream objectInputStream;


    /**
     * Replaced on each connection attempt. The loop closes it after the read loop ends.
     */
    static Socket clientsocket;
    Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;


    public Service_Network_Client(Context context) {
        this.context = context;
    }

    /**
     * An object stream from another device that reads only the app's own classes, java.* types
     * and primitive arrays; any other class in the stream fails the read. Both generations' links
     * read through it.
     */
    public static ObjectInputStream openObjectInputStream(InputStream in) throws IOException {
        // Takes the class name up to and including the last dot, which gives "com.ralvovio.pos.".
        // Because the dot is kept, a sibling package such as "com.ralvovio.posx" does not match
        // the prefix.
        final String ownPackage = Service_Network_Client.class.getName().substring(0, Service_Network_Client.class.getName().lastIndexOf('.') + 1);
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                String name = desc.getName();
                int dims = 0;
                // Counts the leading '[' characters of an array descriptor. For
                // "[[Ljava.lang.String;" this gives dims 2.
                while (name.charAt(dims) == '[') {
                    dims++;
                }
                String element = name.substring(dims);
                if (dims > 0) {
                    // A one-character remainder is a primitive code such as "I" and becomes "",
                    // which passes. "Ljava.lang.String;" loses its 'L' and ';' and becomes
                    // "java.lang.String".
                    element = element.length() == 1 ? "" : element.substring(1, element.length() - 1);
                }
                // Non-array names are checked exactly as given. The prefix "java." does not cover
                // "javax." or "android." classes.
                if (!(element.isEmpty() || element.startsWith("java.") || element.startsWith(ownPackage))) {
                    // InvalidClassException is an IOException, so a rejected class ends the read
                    // loop in onStartCommand just as a dropped connection does.
                    throw new InvalidClassException(name, "Unexpected class in network stream");
                }
                // An allowed name is still resolved normally, so a class missing on this device
                // raises ClassNotFoundException, which the read loop handles separately.
                return super.resolveClass(desc);
            }

            @Override
            protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                throw new InvalidClassException("Proxy classes are not expected in network stream");
            }
        };
    }

    /**
     * Returns at once. While a loop thread is marked running, further calls do nothing.
     */
    public void onStartCommand()  {
        if (!isThredRun) {
            isThredRun = true;
            Runnable r = new Runnable() {

                @Override
                public void run() {
                    // Shown once per thread start, before the loop condition is checked, so it
                    // appears even if isServiceClient is false.
                    Main_Layout.me.TostShow("please wait try to connect to main device ("+ Setting.Setting.localServerIp + ":" + Setting.Setting.NetworkPort + ")");
                    while (isServiceClient) {

                        try {
                            // Reset before each attempt so that a failed Socket constructor leaves
                            // the flag false for the finally block.
                            isConect = false;
                            // Blocks until the connection is made or fails. A failure lands in the
                            // catch below with isConect still false.
                            clientsocket = new Socket(Setting.Setting.localServerIp, Setting.Setting.NetworkPort);
                            isConect = true;
                        } catch (IOException e) {
                            Log.e("CNetworkErr9", e.toString());
                            // AppsTybe selects who is told about the failure: 2 gets a toast on
                            // Main_Layout, and 3 gets a toast plus a disconnected, refreshed
                            // kitchen grid.
                            if (Setting.Setting.AppsTybe ==2) {
                                Main_Layout.me.TostShow("Sorry the main device is disconect");
                            }
                            if (Setting.Setting.AppsTybe ==3) {
                                Kitchen_Monitor_Activity.ME.ShowTost("Sorry the main device is disconect");
                                Kitchen_Monitor_Activity.ME.isConect = false;
                                Kitchen_Monitor_Activity.ME.RefreshGridView();
                            }
                            isConect = false;
                        }finally {
                            // The finally block runs after both success and failure. Only a
                            // connected attempt goes on to the streams; a failed one falls through
                            // to the sleep.
                            if (isConect) {
                                Log.e("Client", "Server Connected");
                                //Get a communication stream associated with the socket
                                try {
                                    // The output stream is created before the input stream.
                                    // ObjectOutputStream writes its stream header on construction,
                                    // while the ObjectInputStream constructor blocks until the
                                    // peer's header arrives.
                                    objectOutputStream = new ObjectOutputStream(clientsocket.getOutputStream());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A null stream skips the welcome message and the input
                                    // stream. With isConect false, the read loop is skipped and
                                    // cleanup runs.
                                    objectOutputStream = null;
                                    isConect = false;
                                }
                                if (objectOutputStream != null) {
                                    // The welcome object carries this device's AppsTybe as its
                                    // second argument, so the main device can tell what kind of
                                    // client connected.
                                    NetworkObject nnn = new NetworkObject(0, Setting.Setting.AppsTybe, "Welcome Msg");
                                    if (Setting.Setting.AppsTybe == 3) {
                                        Kitchen_Monitor_Activity.ME.isConect = true;
                                    }
                                    nnn.clienWelcomeMsg = "WELCOME_TOKEN_PLACEHOLDER";
                                    nnn.msg = "Samsung";
                                    // isConect is true here, so the write happens. If it fails,
                                    // SendDataToServer closes the socket, and getInputStream below
                                    // then throws, which sets isConect false.
                                    SendDataToServer(nnn);
                                    Log.e("Client", "Send Object");

                                    try {
                                        // Opened only after the welcome is sent. The constructor
                                        // blocks until the main device's stream header arrives.
                                        objectInputStream = openObjectInputStream(clientsocket.getInputStream());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        isConect = false;
                                    }
                                }
                                // The loop has no other exit. Only a failed read or a failed
                                // stream open, each of which sets isConect false, ends it.
                                while (isConect) {
                                    Log.e("Client", "Wait Ressived Object");
                                    try {
                                        // Blocks until a whole object arrives. End of stream, a
                                        // reset socket, or a class rejected by the filter all
                                        // surface as IOException.
                                        NetworkObject NetworkObjectResived = (NetworkObject) objectInputStream.readObject();

                                        // Every object received marks the kitchen screen connected
                                        // again, undoing any false set elsewhere while the link is
                                        // up.
                                        if (Setting.Setting.AppsTybe == 3) {
                                            Kitchen_Monitor_Activity.ME.isConect = true;
                                        }

                                        Log.e("SSSSSSSSSSS", "SSSSSSSSSSSSS RESEIVED SSSSSSSSSSSSSSSSSSSSSSS");
                                        Log.e("OrderTybe", String.valueOf(NetworkObjectResived.OrderTybe));
                                        Log.e("OrderDec", String.valueOf(NetworkObjectResived.Dec));
                                        Log.e("ClinetTybe", String.valueOf(NetworkObjectResived.ClientTybe));
                                        Log.e("SSSSSSSSSSS", "SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS");

                                        // Runs on this loop thread, so the next read waits until
                                        // all the screen updates for this object are done.
                                        CheckResiveData(NetworkObjectResived);

                                    } catch (IOException ex) {
                                        isConect = false;
                                        Log.e("CNetworkErr1", ex.toString());
                                        ex.printStackTrace();
                                        if (Setting.Setting.AppsTybe == 3) {
                                            Kitchen_Monitor_Activity.ME.isConect = false;
                                        }
                                        if (Setting.Setting.AppsTybe == 2) {
                                            // For AppsTybe 2, a lost link is reported through
                                            // Cashier_Activity as well as by dropping out of the
                                            // loop.
                                            Cashier_Activity.me.WaiterDisconect();
                                        }
                                    } catch (ClassNotFoundException ex) {
                                        isConect = false;
                                        Log.e("CNetworkErr2", ex.toString());
                                        if (Setting.Setting.AppsTybe == 3) {
                                            Kitchen_Monitor_Activity.ME.isConect = false;
                                        }
                                        if (Setting.Setting.AppsTybe == 2) {
                                            Cashier_Activity.me.WaiterDisconect();
                                        }
                                    }

                                }
                                // This is always true at this point, because the read loop exits
                                // only once isConect is false.
                                if (!isConect) {

                                    try {
                                        if (Setting.Setting.AppsTybe == 3) {
                                            Kitchen_Monitor_Activity.ME.isConect = false;
                                        }
                                        // The socket is closed before the streams. Stream fields
                                        // are null-checked because either may never have been
                                        // created on this connection.
                                        clientsocket.close();
                                        if (objectInputStream != null) {
                                            objectInputStream.close();
                                        }
                                        if (objectOutputStream != null) {
                                            objectOutputStream.close();
                                        }
                                    } catch (IOException ex) {
                                        ex.printStackTrace();
                                        Log.e("CNetworkErr3", ex.toString());
                                    }
                                    Log.e("Client", "Server is DisConect");
                                }
                            }
                            // wait before the next connection attempt
                            try {
                                // The pause follows both failed connects and ended sessions, so
                                // attempts repeat about every four seconds plus the time connect
                                // takes to fail.
                                Thread.sleep(4000);
                            } catch (InterruptedException e) {
                                // An interrupt is only logged. The loop keeps running, since it
                                // stops only when isServiceClient becomes false.
                                Log.e("CNetworkErr4", e.toString());
                            }
                        }
                    }
                    // Cleared after the loop ends so that a later onStartCommand can start a fresh
                    // thread.
                    isThredRun = false;
                }
            };

            Thread clientThread = new Thread(r);
            clientThread.start();
        }
    }

    /**
     * Branches first on ClientTybe, then on OrderTybe. ClientTybe 3 edits the static
     * Kitchen_Monitor_Activity.AdaopterPending list and refreshes its grid. ClientTybe 2 updates
     * cashier tables and settings. Other combinations change nothing, apart from the kitchen
     * refresh that every ClientTybe 3 message gets.
     */
    public void CheckResiveData(NetworkObject NetworkObjectResived) {
        if (NetworkObjectResived.ClientTybe ==3) {


            // OrderTybe 1 and 2 share the copy loop below. With 3 local entries and 2 received,
            // OrderTybe 1 clears first and leaves 2, while OrderTybe 2 appends and leaves 5 and
            // also turns on the note sound.
            if (NetworkObjectResived.OrderTybe ==1 || NetworkObjectResived.OrderTybe ==2) {
                Log.e("Client", "new new ");
                if (NetworkObjectResived.OrderTybe ==1) {
                    Kitchen_Monitor_Activity.AdaopterPending.clear();
                }
                if (NetworkObjectResived.OrderTybe ==2) {
                    Kitchen_Monitor_Activity.ME.isNoteSound =true;
                }
                for (int i = 0; i < NetworkObjectResived.AdaopterPending.size(); i++) {
                    Log.e("Client1", String.valueOf(NetworkObjectResived.AdaopterPending.get(i).AdaPterTybe));
                    // A new adapter is built with this device's context and
                    // Kitchen_Monitor_Activity.ItemPriorityist, and each received value is copied
                    // into it, instead of the received object being added directly.
                    Pending_Adapter_ListView_Kitchen newNote = new Pending_Adapter_ListView_Kitchen(context, 0, NetworkObjectResived.AdaopterPending.get(i).AdaPterTybe, Kitchen_Monitor_Activity.ItemPriorityist);
                    newNote.OrderNumber = NetworkObjectResived.AdaopterPending.get(i).OrderNumber;
                    newNote.BillingNumber = NetworkObjectResived.AdaopterPending.get(i).BillingNumber;
                    newNote.TimerOrder = NetworkObjectResived.AdaopterPending.get(i).TimerOrder;
                    newNote.Discount = NetworkObjectResived.AdaopterPending.get(i).Discount;
                    newNote.Service = NetworkObjectResived.AdaopterPending.get(i).Service;
                    newNote.Taxs = NetworkObjectResived.AdaopterPending.get(i).Taxs;
                    newNote.MinimumchargePrice = NetworkObjectResived.AdaopterPending.get(i).MinimumchargePrice;
                    newNote.FirstName = NetworkObjectResived.AdaopterPending.get(i).FirstName;
                    newNote.MiddleName = NetworkObjectResived.AdaopterPending.get(i).MiddleName;
                    newNote.LastName = NetworkObjectResived.AdaopterPending.get(i).LastName;
                    newNote.PhoneNumber = NetworkObjectResived.AdaopterPending.get(i).PhoneNumber;
                    newNote.Address = NetworkObjectResived.AdaopterPending.get(i).Address;
                    newNote.CliantNotes = NetworkObjectResived.AdaopterPending.get(i).CliantNotes;
                    newNote.RefundisOpen = NetworkObjectResived.AdaopterPending.get(i).RefundisOpen;
                    newNote.TotalPrice = NetworkObjectResived.AdaopterPending.get(i).TotalPrice;
                    newNote.SelfService = NetworkObjectResived.AdaopterPending.get(i).SelfService;
                    newNote.idAdabter = NetworkObjectResived.AdaopterPending.get(i).idAdabter;
                    newNote.AdaPterTybe = NetworkObjectResived.AdaopterPending.get(i).AdaPterTybe;
                    newNote.tableNumber = NetworkObjectResived.AdaopterPending.get(i).tableNumber;
                    newNote.ViewTybe = NetworkObjectResived.AdaopterPending.get(i).ViewTybe;

                    // addAll copies element references into newNote's own lists. Later changes to
                    // the received lists therefore do not change the lists' membership.
                    newNote.ArrId.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrId);
                    newNote.ArrDec.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrDec);
                    newNote.ArrPrice.addAll((NetworkObjectResived.AdaopterPending.get(i).ArrPrice));
                    newNote.ArrTaxs.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrTaxs);
                    newNote.ArrQty.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrQty);
                    newNote.SendToKat.addAll(NetworkObjectResived.AdaopterPending.get(i).SendToKat);
                    newNote.CheckExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).CheckExtra);

                    newNote.pos.addAll(NetworkObjectResived.AdaopterPending.get(i).pos);
                    newNote.DecExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).DecExtra);
                    newNote.priceExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).priceExtra);
                    newNote.qtyExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).qtyExtra);
                    newNote.idExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).idExtra);
                    newNote.posExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).posExtra);
                    newNote.itemIdExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).itemIdExtra);

                    // Appended at the end, so the kitchen list keeps the order the main device
                    // sent.
                    Kitchen_Monitor_Activity.AdaopterPending.add(newNote);

                }
            }
            // OrderTybe 3 matches on the message's own idAdabter, not on its list. Every local
            // entry with that id is accepted, not just the first.
            if (NetworkObjectResived.OrderTybe ==3) {
                for (int i = 0; i < Kitchen_Monitor_Activity.AdaopterPending.size(); i++) {
                    if (Kitchen_Monitor_Activity.AdaopterPending.get(i).idAdabter == NetworkObjectResived.idAdabter) {
                        Kitchen_Monitor_Activity.AdaopterPending.get(i).AccseptAll();
                    }
                }
            }
            // OrderTybe 5 replaces local entries in place. Each received entry overwrites the
            // first local entry with the same idAdabter at the same index, and received entries
            // with no local match are dropped rather than added.
            if (NetworkObjectResived.OrderTybe == 5) {
                for (int i = 0; i < NetworkObjectResived.AdaopterPending.size(); i++) {
                    for (int y = 0; y < Kitchen_Monitor_Activity.AdaopterPending.size(); y++) {
                        if (Kitchen_Monitor_Activity.AdaopterPending.get(y).idAdabter == NetworkObjectResived.AdaopterPending.get(i).idAdabter) {
                            // The same field-by-field copy as in the OrderTybe 1/2 path. Both
                            // copies must stay in step when a field is added to the kitchen
                            // adapter.
                            Pending_Adapter_ListView_Kitchen newNote = new Pending_Adapter_ListView_Kitchen(context, 0, NetworkObjectResived.AdaopterPending.get(i).AdaPterTybe, Kitchen_Monitor_Activity.ItemPriorityist);
                            newNote.OrderNumber = NetworkObjectResived.AdaopterPending.get(i).OrderNumber;
                            newNote.BillingNumber = NetworkObjectResived.AdaopterPending.get(i).BillingNumber;
                            newNote.TimerOrder = NetworkObjectResived.AdaopterPending.get(i).TimerOrder;

                            newNote.Discount = NetworkObjectResived.AdaopterPending.get(i).Discount;
                            newNote.Service = NetworkObjectResived.AdaopterPending.get(i).Service;
                            newNote.Taxs = NetworkObjectResived.AdaopterPending.get(i).Taxs;
                            newNote.MinimumchargePrice = NetworkObjectResived.AdaopterPending.get(i).MinimumchargePrice;

                            newNote.FirstName = NetworkObjectResived.AdaopterPending.get(i).FirstName;
                            newNote.MiddleName = NetworkObjectResived.AdaopterPending.get(i).MiddleName;
                            newNote.LastName = NetworkObjectResived.AdaopterPending.get(i).LastName;
                            newNote.PhoneNumber = NetworkObjectResived.AdaopterPending.get(i).PhoneNumber;
                            newNote.Address = NetworkObjectResived.AdaopterPending.get(i).Address;
                            newNote.CliantNotes = NetworkObjectResived.AdaopterPending.get(i).CliantNotes;
                            newNote.RefundisOpen = NetworkObjectResived.AdaopterPending.get(i).RefundisOpen;
                            newNote.TotalPrice = NetworkObjectResived.AdaopterPending.get(i).TotalPrice;
                            newNote.SelfService = NetworkObjectResived.AdaopterPending.get(i).SelfService;
                            newNote.idAdabter = NetworkObjectResived.AdaopterPending.get(i).idAdabter;
                            newNote.AdaPterTybe = NetworkObjectResived.AdaopterPending.get(i).AdaPterTybe;
                            newNote.tableNumber = NetworkObjectResived.AdaopterPending.get(i).tableNumber;
                            newNote.ViewTybe = NetworkObjectResived.AdaopterPending.get(i).ViewTybe;

                            newNote.ArrId.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrId);
                            newNote.ArrDec.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrDec);
                            newNote.ArrPrice.addAll((NetworkObjectResived.AdaopterPending.get(i).ArrPrice));
                            newNote.ArrTaxs.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrTaxs);
                            newNote.ArrQty.addAll(NetworkObjectResived.AdaopterPending.get(i).ArrQty);
                            newNote.SendToKat.addAll(NetworkObjectResived.AdaopterPending.get(i).SendToKat);
                            newNote.CheckExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).CheckExtra);

                            newNote.pos.addAll(NetworkObjectResived.AdaopterPending.get(i).pos);
                            newNote.DecExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).DecExtra);
                            newNote.priceExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).priceExtra);
                            newNote.qtyExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).qtyExtra);
                            newNote.idExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).idExtra);
                            newNote.posExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).posExtra);
                            newNote.itemIdExtra.addAll(NetworkObjectResived.AdaopterPending.get(i).itemIdExtra);

                            Kitchen_Monitor_Activity.AdaopterPending.set(y, newNote);
                            // Stops at the first match, so if two local entries share an id, only
                            // the earlier one is replaced.
                            break;

                        }
                    }
                }

            }



            // Runs for every ClientTybe 3 message, including OrderTybe values that matched none of
            // the branches above.
            Kitchen_Monitor_Activity.ME.RefreshGridView();


        } else if (NetworkObjectResived.ClientTybe ==2) {
            // tableCleanNumber is used directly as the index into the table grid's lists. It must
            // be within their size, or List.set throws IndexOutOfBoundsException.
            if (NetworkObjectResived.OrderTybe ==4) {
                Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToNew(NetworkObjectResived.tableCleanNumber);
                Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(NetworkObjectResived.tableCleanNumber, null);
                Cashier_Activity.me.RefreshGridTable();
            }
            // OrderTybe 1 is a full sync. It replaces the bill table list, item data, notes and
            // extras, permissions and settings with the main device's copies.
            if (NetworkObjectResived.OrderTybe ==1) {
                Setting.aarray_getData_itymeFromKategoriID = null;
                Setting.ArrayNoteAndExtra = null;
                Permission.PermissionList = null;
                Setting.AdaobterBillListTable = null;


                // A new list is created and filled with addAll, so later clear and addAll calls on
                // it do not touch the received list object.
                Setting.AdaobterBillListTable = new ArryListNetWork();
                Setting.AdaobterBillListTable.addAll(NetworkObjectResived.AdaobterBillListTable);
                Setting.aarray_getData_itymeFromKategoriID = NetworkObjectResived.aarray_getData_itymeFromKategoriID;
                // The Setting constructor runs before Setting.Setting is read on the next line.
                // localSetting is whatever Setting.Setting holds after that constructor.
                new Setting();

                // keep the local connection settings while taking over the main device's settings
                Setting localSetting = Setting.Setting;
                // The received settings carry the main device's own AppsTybe, so it is forced back
                // to 2 straight after the swap.
                Setting.Setting = NetworkObjectResived.setting;
                Setting.ArrayNoteAndExtra = NetworkObjectResived.ArrayNoteAndExtra;
                Setting.Setting.AppsTybe = 2;

                // Six fields go back to their local values. For example, localServerIp stays the
                // address this loop reconnects to, rather than whatever the main device had
                // stored.
                Setting.Setting.MainServerIp = localSetting.MainServerIp;
                Setting.Setting.NetworkPort = localSetting.NetworkPort;
                Setting.Setting.localServerIp = localSetting.localServerIp;
                Setting.Setting.InternetStats = localSetting.InternetStats;
                Setting.Setting.KitchenPrint = localSetting.KitchenPrint;
                Setting.Setting.KitchenAlretTime = localSetting.KitchenAlretTime;
                Permission.PermissionList = new ArryListNetWork();
                Permission.PermissionList.addAll(NetworkObjectResived.PermissionList);
                // The cashier screen is started only while its bill list is empty.
                // Cashier_Activity.me is cleared first so that nothing uses the old instance
                // before the new one sets it.
                if (Fragment_Cashier_Tables.AdaobterBillList.size() <= 0) {
                    Cashier_Activity.me = null;

                    Intent intent = new Intent(context, Cashier_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Main_Layout.me.startActivity(intent);
                }

            }
            // OrderTybe 3 replaces the bill table list's contents. It then rebuilds one cashier
            // adapter per entry and writes each into its table slot.
            if (NetworkObjectResived.OrderTybe ==3) {
                Setting.AdaobterBillListTable.clear();
                Setting.AdaobterBillListTable.addAll(NetworkObjectResived.AdaobterBillListTable);
                for (int i = 0; i < Setting.AdaobterBillListTable.size(); i++) {
                    // Unlike the kitchen copy, the list fields below are assigned by reference.
                    // The new adapter shares these lists with the entry in
                    // Setting.AdaobterBillListTable.
                    Cashier_Adapter_ListView_BillList newNote = new Cashier_Adapter_ListView_BillList(context, 1, Setting.AdaobterBillListTable.get(i).AdaPterTybe);
                    newNote.RefundisOpen = Setting.AdaobterBillListTable.get(i).RefundisOpen;
                    newNote.DefultItyemTybe = Setting.AdaobterBillListTable.get(i).DefultItyemTybe;
                    newNote.CountryCode = Setting.AdaobterBillListTable.get(i).CountryCode;
                    newNote.PhoneNumber = Setting.AdaobterBillListTable.get(i).PhoneNumber;
                    newNote.FirstName = Setting.AdaobterBillListTable.get(i).FirstName;
                    newNote.MiddleName = Setting.AdaobterBillListTable.get(i).MiddleName;
                    newNote.LastName = Setting.AdaobterBillListTable.get(i).LastName;
                    newNote.Address = Setting.AdaobterBillListTable.get(i).Address;
                    newNote.CliantNotes = Setting.AdaobterBillListTable.get(i).CliantNotes;
                    newNote.OrderNote = Setting.AdaobterBillListTable.get(i).OrderNote;

                    newNote.TimeStr = Setting.AdaobterBillListTable.get(i).TimeStr;
                    newNote.TimeForShow = Setting.AdaobterBillListTable.get(i).TimeForShow;
                    newNote.idAdabter = Setting.AdaobterBillListTable.get(i).idAdabter;
                    newNote.ClinetId = Setting.AdaobterBillListTable.get(i).ClinetId;
                    newNote.VoidService = Setting.AdaobterBillListTable.get(i).VoidService;
                    newNote.VoidTaxs = Setting.AdaobterBillListTable.get(i).VoidTaxs;
                    newNote.VoidMinemumCharge = Setting.AdaobterBillListTable.get(i).VoidMinemumCharge;
                    newNote.UserIdRemDeIttem = Setting.AdaobterBillListTable.get(i).UserIdRemDeIttem;
                    newNote.UserNameRemDeIttem = Setting.AdaobterBillListTable.get(i).UserNameRemDeIttem;
                    newNote.DayNameRemDeIttem = Setting.AdaobterBillListTable.get(i).DayNameRemDeIttem;
                    newNote.ShiftNameRemDeIttem = Setting.AdaobterBillListTable.get(i).ShiftNameRemDeIttem;
                    newNote.DateRemDeIttem = Setting.AdaobterBillListTable.get(i).DateRemDeIttem;

                    newNote.MinimumchargePrice = Setting.AdaobterBillListTable.get(i).MinimumchargePrice;

                    newNote.DecExtra = Setting.AdaobterBillListTable.get(i).DecExtra;
                    newNote.priceExtra = Setting.AdaobterBillListTable.get(i).priceExtra;
                    newNote.qtyExtra = Setting.AdaobterBillListTable.get(i).qtyExtra;
                    newNote.idExtra = Setting.AdaobterBillListTable.get(i).idExtra;
                    newNote.posExtra = Setting.AdaobterBillListTable.get(i).posExtra;
                    newNote.itemIdExtra = Setting.AdaobterBillListTable.get(i).itemIdExtra;
                    newNote.MinemumChargeUserId = Setting.AdaobterBillListTable.get(i).MinemumChargeUserId;

                    newNote.AdaPterTybe = Setting.AdaobterBillListTable.get(i).AdaPterTybe;
                    newNote.tableNumber = Setting.AdaobterBillListTable.get(i).tableNumber;
                    newNote.peopleQty = Setting.AdaobterBillListTable.get(i).peopleQty;
                    newNote.TableDefultItemTybe = Setting.AdaobterBillListTable.get(i).TableDefultItemTybe;
                    newNote.OnDailDefultItemTybe = Setting.AdaobterBillListTable.get(i).OnDailDefultItemTybe;
                    newNote.DeleveryDefultItemTybe = Setting.AdaobterBillListTable.get(i).DeleveryDefultItemTybe;
                    newNote.DriverThruDefultItemTybe = Setting.AdaobterBillListTable.get(i).DriverThruDefultItemTybe;
                    newNote.OnlineDfultItemTybe = Setting.AdaobterBillListTable.get(i).OnlineDfultItemTybe;
                    newNote.CheckIfFirstOrdear = Setting.AdaobterBillListTable.get(i).CheckIfFirstOrdear;
                    newNote.tableTimeStr = Setting.AdaobterBillListTable.get(i).tableTimeStr;
                    newNote.addmoerepep = Setting.AdaobterBillListTable.get(i).addmoerepep;
                    newNote.SelfService = Setting.AdaobterBillListTable.get(i).SelfService;
                    newNote.Taxs = Setting.AdaobterBillListTable.get(i).Taxs;
                    newNote.TaxsStast = Setting.AdaobterBillListTable.get(i).TaxsStast;

                    newNote.Discount = Setting.AdaobterBillListTable.get(i).Discount;

                    newNote.Service = Setting.AdaobterBillListTable.get(i).Service;
                    newNote.DiscountUserId = Setting.AdaobterBillListTable.get(i).DiscountUserId;
                    newNote.TaxsUserId = Setting.AdaobterBillListTable.get(i).TaxsUserId;
                    newNote.ServiceUserId = Setting.AdaobterBillListTable.get(i).ServiceUserId;
                    newNote.RefundUserId = Setting.AdaobterBillListTable.get(i).RefundUserId;
                    newNote.BillingNumRefund = Setting.AdaobterBillListTable.get(i).BillingNumRefund;
                    newNote.CashNumRefund = Setting.AdaobterBillListTable.get(i).CashNumRefund;
                    newNote.TotalRefund = Setting.AdaobterBillListTable.get(i).TotalRefund;
                    newNote.decimalFormat = Setting.AdaobterBillListTable.get(i).decimalFormat;

                    newNote.ArrId = Setting.AdaobterBillListTable.get(i).ArrId;
                    newNote.ArrDec = Setting.AdaobterBillListTable.get(i).ArrDec;
                    newNote.ArrPrice = Setting.AdaobterBillListTable.get(i).ArrPrice;
                    newNote.ArrTaxs = Setting.AdaobterBillListTable.get(i).ArrTaxs;
                    newNote.ArrQty = Setting.AdaobterBillListTable.get(i).ArrQty;
                    newNote.SendToKat = Setting.AdaobterBillListTable.get(i).SendToKat;
                    newNote.CheckExtra = Setting.AdaobterBillListTable.get(i).CheckExtra;
                    newNote.KategoriId = Setting.AdaobterBillListTable.get(i).KategoriId;

                    Log.e("Clinet size1", String.valueOf(newNote.ArrId.size()));
                    Log.e("Clinet size1", String.valueOf(Setting.AdaobterBillListTable.get(i).ArrId.size()));


                    // Each per-table list is indexed by tableNumber. A table number of 7 needs at
                    // least 8 elements in every list, or List.set throws.
                    Fragment_Cashier_Tables.GridTableAdabter.tableStats.set(newNote.tableNumber, Setting.AdaobterBillListTable.get(i).tableStats);
                    Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(newNote.tableNumber, Setting.AdaobterBillListTable.get(i).peopleQty);
                    Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.set(newNote.tableNumber, Setting.AdaobterBillListTable.get(i).tableTimeStr2);
                    Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(newNote.tableNumber, Setting.AdaobterBillListTable.get(i).tableTimeForShow);
                    Fragment_Cashier_Tables.GridTableAdabter.tableTybe.set(newNote.tableNumber, Setting.AdaobterBillListTable.get(i).tableTybe);

                    // Only the slots named by received entries are replaced. Tables missing from
                    // the message keep their previous adapters.
                    Fragment_Cashier_Tables.AdaobterBillList.set(newNote.tableNumber, newNote);
                    // The grid refreshes once per entry, so a message with n entries triggers n
                    // refreshes.
                    Cashier_Activity.me.RefreshGridTable();

                }
            }



        }
    }

    /**
     * Static and callable from any thread. It writes only while isConect is true, which means a
     * message sent while disconnected is dropped without an error.
     */
    public static void SendDataToServer(final NetworkObject NetworkObjectResived) {
        if (isConect) {

            try {
                objectOutputStream.writeObject(NetworkObjectResived);
                // flush pushes the buffered object onto the socket at once, instead of holding it
                // until more data fills the buffer.
                objectOutputStream.flush();
                Log.e("*******", "*****");

                Log.e("Clinet", "Send");

            } catch (IOException e) {
                e.printStackTrace();

                // After a failed write, the streams and socket are closed but isConect is left as
                // is. The loop thread's blocked read then fails, and that path clears the flag and
                // reconnects.
                try {
                    objectOutputStream.close();
                    objectInputStream.close();
                    clientsocket.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                Log.e("CNetworkErr8", e.toString());
            }
        }
    }

    /**
     * Closes both streams but does not change isServiceClient. Closing a socket's stream closes
     * the socket, so the loop's read fails, the loop cleans up, and it reconnects after the pause
     * if isServiceClient is still true.
     */
    public static void Disconect() {
        try {
            if (Setting.Setting.AppsTybe == 3) {
                Kitchen_Monitor_Activity.ME.isConect = false;
            }
            // Both streams are read from the static fields, which hold the most recent
            // connection's streams.
            objectInputStream.close();
            objectOutputStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("CNetworkErr3", ex.toString());
        }
        Log.e("Client", "Server is DisConect");
    }
}
