/*
 * Runs a TCP listener for the cashier device. It admits waiter clients (type 2) and kitchen
 * monitor clients (type 3), then relays order and table updates between them and the cashier's
 * screens and database. onStartCommand starts a background thread that binds the configured port
 * and reads one serialized welcome object per connection through a class-filtering stream. When
 * the welcome string matches and the per-type limit allows, the thread wraps the socket in a
 * ServerThred kept in the static ListClient. The Send methods look clients up in that shared list.
 * Reserved applies an incoming update to the cashier's static table and pending lists, saves it
 * through SqliteDB and broadcasts the result back to the matching client type.
 */
package com.ralvovio.pos;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All client state is static, so a separately constructed instance, as Reserved creates, still
 * reaches the clients admitted by the listener thread.
 */
public class Service_Network_Server extends Service {

    /**
     * Holds the most recently accepted connection; the listener thread overwrites it on every loop
     * pass, and each catch block closes whatever it holds at that moment.
     */
    Socket socket = null;
    /**
     * Registry of every admitted client handler, shared by all instances. The listener thread only
     * ever adds to it, and the Send methods scan it by index.
     */
    static List<ServerThred> ListClient = new ArrayList<>();
    Context context;
    /**
     * Value handed to the next admitted ServerThred as its third constructor argument. It advances
     * only after a handler is registered, so refused connections do not consume a value and
     * admitted clients get consecutive values.
     */
    static int Count;
    /**
     * Loop condition for the listener thread. It is static and not set in this class, so it must
     * already be true when the thread reaches the loop, or the port is bound and no connection is
     * ever accepted.
     */
    static boolean isRunigServersNetowrk;

    /**
     * Running tallies of registered waiter and kitchen monitor handlers; they are only incremented
     * here, while the admission limits are worked out by recounting ListClient instead.
     */
    static int TotalWaiterClinet, TotalMonitorClinet;

    /**
     * Stream for the connection being handled. It is passed on to the ServerThred together with
     * the socket, so the handler keeps reading from the stream whose header was already consumed
     * here.
     */
    ObjectInputStream objectInputStream;

    /**
     * Each call starts a fresh listener thread and returns at once, so the blocking accept loop
     * never runs on the service's main thread.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

     Runnable runnable=new Runnable() {
      @Override
      public void run() {

          try {
            // Waits two seconds before binding; an interrupt is only logged and binding goes
            // ahead.
            java.lang.Thread.sleep(2000);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }

          ServerSocket serverSocket = null;
          // If the port cannot be bound, the thread logs and ends with no retry, while the service
          // itself stays started.
          try {
            serverSocket = new ServerSocket(Setting.Setting.NetworkPort);
          } catch (IOException e) {
            e.printStackTrace();

            Log.e("NetworkErr0", e.toString());
            return;
          }

          Log.e("check123","123");
          // The flag is re-read only after accept returns and that connection has been handled,
          // because accept blocks until a client arrives.
          while (isRunigServersNetowrk) {

              Log.e("wait conect", "*****");
            try {
              // If accept below throws, socket still refers to this unconnected instance, so the
              // outer catch's shutdown calls act on it rather than on the previous client's
              // socket.
              socket = new Socket();
              socket = serverSocket.accept();
              socket.setReuseAddress(true);
              // A 20000 ms read timeout. A client that connects but stays silent for 20 seconds
              // raises SocketTimeoutException on the welcome read and is dropped by the matching
              // catch below; the timeout stays set on the socket handed to ServerThred.
              socket.setSoTimeout(20000);
              Log.d("Server", "Same one try conect");

              try  {
                  Log.e("Server"," try get msg");
                  // The ObjectInputStream constructor itself reads the serialization header, so a
                  // client that closes early, stalls or sends non-serialized bytes already fails
                  // here and lands in the EOF, timeout or corrupted-stream catches.
                  objectInputStream = new ObjectInputStream(socket.getInputStream()) {
                      // Each class descriptor in the incoming object graph is checked by name
                      // before it is loaded. A rejected name throws InvalidClassException, an
                      // IOException that none of the narrower catches take, so the outer
                      // IOException handler closes the socket.
                      @Override
                      protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                          if (!isAcceptedClass(desc.getName())) {
                              throw new InvalidClassException(desc.getName(), "Unexpected class in network message");
                          }
                          return super.resolveClass(desc);
                      }

                      // Dynamic proxy descriptors are refused outright, whatever interfaces they
                      // list.
                      @Override
                      protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                          throw new InvalidClassException("Proxy classes are not accepted in network messages");
                      }
                  };
                  Log.e("Server"," getmessages");
                  try {
                      Log.e("Server", "Convert to Object");
                      // A null object goes to the else branch below, and an object of another
                      // class throws ClassCastException; both paths close the socket.
                      NetworkObject networkObject = (NetworkObject) objectInputStream.readObject();
                      // The welcome field must equal the fixed string exactly; calling equals on
                      // the literal keeps a null field from throwing.
                      if(networkObject != null && "WELCOME_TOKEN_PLACEHOLDER".equals(networkObject.clienWelcomeMsg)) {

                          Log.e("Client Msg :", networkObject.clienWelcomeMsg);
                          Log.e("Client Tybe",networkObject.msg);
                          // Only types 2 and 3 have cases; any other value matches nothing, so
                          // that connection is neither registered nor closed in this method.
                          switch (networkObject.ClientTybe) {
                              case 2: {

                                  //Waiter StuffClient
                                  int stuffClientCount = 0;

                                  // Counts live waiter handlers by rescanning ListClient rather
                                  // than reading TotalWaiterClinet.
                                  for (int i = 0; i < ListClient.size(); i++) {
                                      if (ListClient.get(i).ClientTybe == 2) {
                                          stuffClientCount++;
                                      }
                                  }

                                  // Admits only while the count is below the configured limit.
                                  // With WaiterClientCount 3 and two type-2 entries, the count is
                                  // 2 and the client is admitted; once three are registered, the
                                  // next count is 3 and that client is refused.
                                  if (stuffClientCount < Setting.Setting.WaiterClientCount && stuffClientCount != Setting.Setting.WaiterClientCount) {
                                      Log.e("Server", "add Waiter Client ");
                                      // The already-open objectInputStream is handed over rather
                                      // than a new one, because a second ObjectInputStream on the
                                      // same socket would try to read another header that the
                                      // client does not send.
                                      ServerThred serverThread = new ServerThred(socket, 2, Count, objectInputStream);
                                      // Registration, the counter and the tally change only when
                                      // the handler reports that it started; otherwise nothing is
                                      // recorded.
                                      if (serverThread.isTthredwork) {
                                          ListClient.add(serverThread);
                                          Count++;
                                          TotalWaiterClinet++;
                                      }
                                  } else {
                                      Log.e("Server", "You have maximim count of Waiter Client ");
                                      // Shuts both directions before closing; an IOException from
                                      // these calls escapes to the outer catch.
                                      socket.shutdownInput();
                                      socket.shutdownOutput();
                                      socket.close();
                                  }

                                  break;
                              }
                              case 3: {

                                  //KitchenClientMonitor
                                  int monitorClientCount = 0;
                                  // Same admission rule as for waiters, counted over type-3
                                  // entries and checked against kitchenMonitorCount.
                                  for (int i = 0; i < ListClient.size(); i++) {
                                      if (ListClient.get(i).ClientTybe == 3) {
                                          monitorClientCount++;
                                      }
                                  }

                                  if (monitorClientCount < Setting.Setting.kitchenMonitorCount && monitorClientCount != Setting.Setting.kitchenMonitorCount) {
                                      ServerThred serverThred = new ServerThred(socket, 3, Count, objectInputStream);

                                      if (serverThred.isTthredwork) {
                                          ListClient.add(serverThred);
                                          Count++;
                                          TotalMonitorClinet++;
                                      }
                                  } else {

                                      // The refused monitor gets no reply; its connection is
                                      // simply closed.
                                      Log.e("Server", "You have maximim count of KitchenMonitor Client ");
                                      socket.shutdownInput();
                                      socket.shutdownOutput();
                                      socket.close();
                                  }
                                  break;
                              }
                          }
                      }
                      else
                      {
                        // Reached for a null object or a wrong welcome string; the connection is
                        // closed without any reply.
                        Log.e("Disconect Cleint", "Welcome msg wrong");
                        socket.shutdownInput();
                        socket.shutdownOutput();
                        socket.close();
                      }
                  } catch (ClassNotFoundException | ClassCastException e) {
                      // ClassNotFoundException comes from a descriptor that passed the name filter
                      // but has no local class; ClassCastException comes from an accepted object
                      // that is not a NetworkObject.
                      e.printStackTrace();
                      Log.e("NetworkErr1", e.toString());

                      socket.shutdownInput();
                      socket.shutdownOutput();
                      socket.close();

                  }
              }
              catch (EOFException e) {

                  // The client closed the stream before a whole welcome object, or even the stream
                  // header, arrived.
                  Log.e("Server", "Client Disconect befor send welecome");

                  Log.e("NetworkErr2", e.toString());
                  socket.shutdownInput();
                  socket.shutdownOutput();
                  socket.close();

              }
              catch (SocketTimeoutException e) {
                  // No bytes arrived for 20 seconds on this connection, per the timeout set above.
                  Log.e("Server1", " is time out");
                  Log.e("NetworkErr3", e.toString());

                  socket.shutdownInput();
                  socket.shutdownOutput();
                  socket.close();

              }
              catch (StreamCorruptedException e)
              {
                // The received bytes were not a valid Java serialization stream.
                e.printStackTrace();
              Log.e("Server1", " object faild resevid");

              socket.shutdownInput();
              socket.shutdownOutput();
              socket.close();

              }
            } catch (IOException e) {
              // Catches accept failures, rejected classes, and IOExceptions thrown by the close
              // calls in the handlers above; the loop then continues with the next accept.
              e.printStackTrace();
              Log.e("NetworkErr4",e.toString());

              try {
                // These calls can themselves fail, for example on a socket that is already closed
                // or was never connected, which the nested catch only logs.
                socket.shutdownInput();
                socket.shutdownOutput();
                socket.close();
              } catch (IOException e1) {
                e1.printStackTrace();

                Log.e("NetworkErr5",e1.toString());
              }

            }
          }
      }
    };

      Thread th=new Thread(runnable);
      th.start();


        // Returns the base class's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Binding is not supported; other code reaches the clients through the Send methods, which use
     * only the static client list.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Accepts or rejects a binary class name. Leading '[' marks are stripped first. A one-letter
     * remainder is a primitive array: "[I" becomes "I" and is accepted. An object array's "L...;"
     * wrapper is removed, so "[[Ljava.lang.String;" becomes "java.lang.String". The result must
     * then start with this package's prefix or with java.lang., java.util., java.text. or
     * java.math.
     */
    private static boolean isAcceptedClass(String name) {
        String className = name;
        boolean isArray = className.startsWith("[");
        while (className.startsWith("[")) {
            className = className.substring(1);
        }
        if (isArray) {
            if (className.length() == 1) {
                return true;
            }
            if (className.startsWith("L") && className.endsWith(";")) {
                className = className.substring(1, className.length() - 1);
            }
        }
        String ownName = NetworkObject.class.getName();
        // NetworkObject is used without an import, so it lives in com.ralvovio.pos and the prefix
        // is "com.ralvovio.pos."; keeping the trailing dot stops a package that merely starts with
        // the same text from matching.
        String appPackage = ownName.substring(0, ownName.lastIndexOf('.') + 1);
        return className.startsWith(appPackage)
                || className.startsWith("java.lang.")
                || className.startsWith("java.util.")
                || className.startsWith("java.text.")
                || className.startsWith("java.math.");
    }

    /**
     * Delivers the object to every registered handler whose ClientTybe equals the argument and
     * logs the handler id and order fields for each delivery. Per-handler results are ignored, and
     * when nothing matches, nothing is sent.
     */
    public void SendByClientTybe(int ClientTybe, NetworkObject networkObject) {
        for (int i = 0; i < ListClient.size(); i++) {
            if (ClientTybe == ListClient.get(i).ClientTybe) {
                ListClient.get(i).SendtoCleint(networkObject);
                Log.e("SSSSSSSSSSS","SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS");
                Log.e("GenericId",String.valueOf(ListClient.get(i).GenericId));
                Log.e("OrderTybe",String.valueOf(networkObject.OrderTybe));
                Log.e("OrderDec",String.valueOf(networkObject.Dec));
                Log.e("ClinetTybe",String.valueOf(networkObject.ClientTybe));
                Log.e("ClinetTybe1",String.valueOf(ClientTybe));
                Log.e("SSSSSSSSSSS","SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS");
            }

        }
    }

    /**
     * Returns SendtoCleint's result for the handler with the given GenericId, or false when none
     * matches. If several match, only the last result is kept: true then false returns false.
     */
    public boolean Send(int Gennereteid, NetworkObject networkObject) {
        boolean checksend = false;
        for (int i = 0; i < ListClient.size(); i++) {

            if (Gennereteid == ListClient.get(i).GenericId) {

                checksend=ListClient.get(i).SendtoCleint(networkObject);

            }
        }
        return checksend;
    }

    /**
     * Sends to every registered handler regardless of type and ignores their results.
     */
    public void SendAll(NetworkObject networkObject) {
        for (int i = 0; i < ListClient.size(); i++) {

            ListClient.get(i).SendtoCleint(networkObject);

        }

    }

    /**
     * Applies an update received from a client. A waiter message (ClientTybe 2) with OrderTybe 2
     * has each bill entry rebuilt, saved and echoed to all waiters. A kitchen message (ClientTybe
     * 3) with OrderTybe 4 replaces the matching pending orders and rebroadcasts them, and resets
     * tables for entries of type 9. Other combinations change no data, though every type-3 message
     * still refreshes the pending grid.
     */
    public void Reserved(NetworkObject networkObject) {
        switch (networkObject.ClientTybe) {
            case 2: {
                if (networkObject.OrderTybe == 2) {

                     // Each entry in the incoming list is handled on its own, so one message with
                     // several tables produces one save and one broadcast per entry.
                     for (int i = 0; i <networkObject.AdaobterBillListTable.size() ; i++) {
                        Cashier_Adapter_ListView_BillList_Perametar adapter_listView_billList=networkObject.AdaobterBillListTable.get(i);
                       // The received parameter object is a plain carrier, so each field is copied
                       // onto a fresh adapter built with the cashier activity's context before it
                       // can be saved; a field added to either class must be copied here too.
                       Cashier_Adapter_ListView_BillList billList = new Cashier_Adapter_ListView_BillList(Cashier_Activity.me.context, 1, adapter_listView_billList.AdaPterTybe);
                       Log.e("fill Adabter","1");
                       billList.RefundisOpen = adapter_listView_billList.RefundisOpen;
                       billList.DefultItyemTybe = adapter_listView_billList.DefultItyemTybe;
                       billList.CountryCode = adapter_listView_billList.CountryCode;
                       billList.PhoneNumber = adapter_listView_billList. PhoneNumber;
                       billList.FirstName = adapter_listView_billList.FirstName;
                       billList.MiddleName = adapter_listView_billList.MiddleName;
                       billList.LastName = adapter_listView_billList.LastName;
                       billList.Address = adapter_listView_billList.Address;
                       billList.CliantNotes = adapter_listView_billList.CliantNotes;
                       billList.OrderNote = adapter_listView_billList.OrderNote;
                       billList.TimeStr =adapter_listView_billList.TimeStr;
                       billList.TimeForShow = adapter_listView_billList.TimeForShow;
                       billList.idAdabter = adapter_listView_billList.idAdabter;
                       billList.ClinetId = adapter_listView_billList.ClinetId;
                       billList.VoidService = adapter_listView_billList.VoidService;
                       billList.VoidTaxs = adapter_listView_billList.VoidTaxs;
                       billList.VoidMinemumCharge = adapter_listView_billList.VoidMinemumCharge;
                       billList.UserIdRemDeIttem = adapter_listView_billList.UserIdRemDeIttem;
                       billList.UserNameRemDeIttem = adapter_listView_billList.UserNameRemDeIttem;
                       billList.DayNameRemDeIttem = adapter_listView_billList.DayNameRemDeIttem;
                       billList.ShiftNameRemDeIttem =adapter_listView_billList.ShiftNameRemDeIttem;
                       billList.DateRemDeIttem = adapter_listView_billList.DateRemDeIttem;
                       billList.MinimumchargePrice =adapter_listView_billList.MinimumchargePrice;
                       billList.DecExtra = adapter_listView_billList.DecExtra;
                       billList.priceExtra = adapter_listView_billList.priceExtra;
                       billList.qtyExtra = adapter_listView_billList.qtyExtra;
                       billList.idExtra = adapter_listView_billList.idExtra;
                       billList.posExtra = adapter_listView_billList.posExtra;
                       billList.itemIdExtra = adapter_listView_billList.itemIdExtra;
                       billList.MinemumChargeUserId = adapter_listView_billList.MinemumChargeUserId;
                       billList.AdaPterTybe = adapter_listView_billList.AdaPterTybe;
                       billList.tableNumber = adapter_listView_billList.tableNumber;
                       billList.peopleQty =adapter_listView_billList.peopleQty;
                       billList.TableDefultItemTybe = adapter_listView_billList.TableDefultItemTybe;
                       billList.OnDailDefultItemTybe = adapter_listView_billList.OnDailDefultItemTybe;
                       billList.DeleveryDefultItemTybe = adapter_listView_billList.DeleveryDefultItemTybe;
                       billList.DriverThruDefultItemTybe = adapter_listView_billList.DriverThruDefultItemTybe;
                       billList.OnlineDfultItemTybe = adapter_listView_billList.OnlineDfultItemTybe;
                       billList.CheckIfFirstOrdear = adapter_listView_billList.CheckIfFirstOrdear;
                       billList.tableTimeStr = adapter_listView_billList.tableTimeStr;
                       billList.addmoerepep = adapter_listView_billList.addmoerepep;
                       billList.SelfService =adapter_listView_billList.SelfService;
                       billList.Taxs = adapter_listView_billList.Taxs;
                       billList.TaxsStast = adapter_listView_billList.TaxsStast;
                       billList.Discount = adapter_listView_billList.Discount;
                       billList.Service = adapter_listView_billList.Service;
                       billList.DiscountUserId = adapter_listView_billList.DiscountUserId;
                       billList.TaxsUserId =  adapter_listView_billList.TaxsUserId;
                       billList.ServiceUserId = adapter_listView_billList.ServiceUserId;
                       billList.RefundUserId = adapter_listView_billList.RefundUserId;
                       billList.BillingNumRefund = adapter_listView_billList.BillingNumRefund;
                       billList.CashNumRefund = adapter_listView_billList.CashNumRefund;
                       billList.TotalRefund = adapter_listView_billList.TotalRefund;
                       billList.decimalFormat = adapter_listView_billList.decimalFormat;
                       billList.ArrId = adapter_listView_billList.ArrId;
                       billList.ArrDec =adapter_listView_billList.ArrDec;
                       billList.ArrPrice = adapter_listView_billList.ArrPrice;
                       billList.ArrTaxs = adapter_listView_billList.ArrTaxs;
                       billList.ArrQty =adapter_listView_billList.ArrQty;
                       billList.SendToKat = adapter_listView_billList.SendToKat;
                       billList.CheckExtra = adapter_listView_billList.CheckExtra;

                        billList.KategoriId=adapter_listView_billList.KategoriId;

                       // Used directly as a 0-based index into the cashier's bill list and the
                       // grid's lists below, unlike the pending path, which subtracts one.
                       int tableNumber = billList.tableNumber;
                       // SaveTable stores the adapter in the cashier's bill list only when it has
                       // items, so for an empty order the reply below reads whatever entry that
                       // index already held.
                       SaveTable(billList);
                       Log.e("tablenumber is ", String.valueOf(tableNumber));
                       // Builds a reply holding exactly one entry, made from the cashier's own
                       // state for this table plus the grid's status, time and type at that index,
                       // so every waiter sees the cashier's merged view.
                       NetworkObject networkObject1=new NetworkObject(3, 2, "Server Saved Update for table and send new up date for Waiter");
                       Cashier_Adapter_ListView_BillList_Perametar list=new Cashier_Adapter_ListView_BillList_Perametar();

                       ArryListNetWork<Cashier_Adapter_ListView_BillList_Perametar> listBillList=new ArryListNetWork<>();
                       list.RefundisOpen =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).RefundisOpen;
                       list.DefultItyemTybe =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DefultItyemTybe;
                       list.CountryCode =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).CountryCode;
                       list.PhoneNumber =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).PhoneNumber;
                       list.FirstName =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).FirstName;
                       list.MiddleName =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).MiddleName;
                       list.LastName =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).LastName;
                       list.Address =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).Address;
                       list.CliantNotes =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).CliantNotes;
                       list.OrderNote =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).OrderNote;
                       list.TimeStr =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).TimeStr;
                       list.TimeForShow =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).TimeForShow;
                       list.idAdabter =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).idAdabter;
                       list.ClinetId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ClinetId;
                       list.VoidService =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).VoidService;
                       list.VoidTaxs =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).VoidTaxs;
                       list.VoidMinemumCharge =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).VoidMinemumCharge;
                       list.UserIdRemDeIttem =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).UserIdRemDeIttem;
                       list.UserNameRemDeIttem =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).UserNameRemDeIttem;
                       list.DayNameRemDeIttem =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DayNameRemDeIttem;
                       list.ShiftNameRemDeIttem =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ShiftNameRemDeIttem;
                       list.DateRemDeIttem =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DateRemDeIttem;
                       list.MinimumchargePrice =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).MinimumchargePrice;
                       list.DecExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DecExtra;
                       list.priceExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).priceExtra;
                       list.qtyExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).qtyExtra;
                       list.idExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).idExtra;
                       list.posExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).posExtra;
                       list.itemIdExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).itemIdExtra;
                       list.MinemumChargeUserId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).MinemumChargeUserId;
                       list.AdaPterTybe =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).getAdaPterTybe();
                       list.tableNumber =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).tableNumber;
                       list.peopleQty =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).peopleQty;
                       list.TableDefultItemTybe =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).TableDefultItemTybe;
                       list.OnDailDefultItemTybe =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).OnDailDefultItemTybe;
                       list.DeleveryDefultItemTybe =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DeleveryDefultItemTybe;
                       list.DriverThruDefultItemTybe =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DriverThruDefultItemTybe;
                       list.OnlineDfultItemTybe =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).OnlineDfultItemTybe;
                       list.CheckIfFirstOrdear =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).CheckIfFirstOrdear;
                       list.tableTimeStr =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).tableTimeStr;
                       list.addmoerepep =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).addmoerepep;
                       list.SelfService =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).SelfService;
                       list.Taxs =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).Taxs;
                       list.TaxsStast =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).TaxsStast;
                       list.Discount =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).Discount;
                       list.Service =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).Service;
                       list.DiscountUserId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).DiscountUserId;
                       list.TaxsUserId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).TaxsUserId;
                       list.ServiceUserId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ServiceUserId;
                       list.RefundUserId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).RefundUserId;
                       list.BillingNumRefund =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).BillingNumRefund;
                       list.CashNumRefund =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).CashNumRefund;
                       list.TotalRefund =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).TotalRefund;
                       list.decimalFormat =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).decimalFormat;
                       list.ArrId =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ArrId;
                       list.ArrDec =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ArrDec;
                       list.ArrPrice =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ArrPrice;
                       list.ArrTaxs =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ArrTaxs;
                       list.ArrQty =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).ArrQty;
                       list.SendToKat =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).SendToKat;
                       list.CheckExtra =   Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).CheckExtra;
                       list.KategoriId =  Fragment_Cashier_Tables.AdaobterBillList.get(tableNumber).KategoriId;
                       // These four values come from the grid adapter's parallel lists at the same
                       // index, which SaveTable has just updated.
                       list.tableStats =  Fragment_Cashier_Tables.GridTableAdabter.tableStats.get(tableNumber);
                       list.tableTimeForShow =  Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.get(tableNumber);
                       list.tableTimeStr2 =  Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.get(tableNumber);
                       list.tableTybe =  Fragment_Cashier_Tables.GridTableAdabter.tableTybe.get(tableNumber);
                       Log.e("CHECK TableNumber", String.valueOf(list.tableNumber));

                       listBillList.add(list);

                       networkObject1.AdaobterBillListTable=listBillList;
                       // Broadcasts to all waiter handlers, the sender included.
                       SendByClientTybe(2,networkObject1);

                   }

                }
                break;

            }

            case 3: {
                if (networkObject.OrderTybe == 4) {
                    Log.e("Server", "Resevid");
                    // Each incoming pending entry is processed independently: a possible table
                    // reset first, then replacement of the cashier's matching pending entry.
                    for (int i = 0; i < networkObject.AdaopterPending.size(); i++) {
                        Log.e("TableNumber1",String.valueOf(networkObject.AdaopterPending.get(i).AdaPterTybe));
                        // An adapter type of 9 marks an entry whose table is reset here.
                        if (networkObject.AdaopterPending.get(i).AdaPterTybe == 9) {
                            Log.e("TableNumber",String.valueOf(networkObject.AdaopterPending.get(i).AdaPterTybe));
                            // Pending entries number tables from one while the grid is indexed
                            // from zero, so table 5 clears grid index 4.
                            int realTableNunber = networkObject.AdaopterPending.get(i).tableNumber - 1;
                            // Resets the grid slot and nulls its display time, tells the waiters
                            // which index was cleaned, and then redraws the cashier's table grid.
                            Fragment_Cashier_Tables.GridTableAdabter.ChangeTableToNew(realTableNunber);

                            String strEmpty =null;
                            Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(realTableNunber, strEmpty);

                            NetworkObject networkObject1 = new NetworkObject(4, 2, "Clean Table");
                            networkObject1.tableCleanNumber = realTableNunber;
                            SendByClientTybe(2, networkObject1);

                            Cashier_Activity.me.RefreshGridTable();


                        }

                        // Looks for the cashier's pending entry with the same idAdabter and
                        // replaces it with a copy built from the incoming one; the break after the
                        // first match leaves any later duplicate untouched.
                        for (int j = 0; j < Fragment_Cashier_pending.AdaopterPending.size(); j++) {
                            if (Fragment_Cashier_pending.AdaopterPending.get(j).idAdabter == networkObject.AdaopterPending.get(i).idAdabter) {

                                Pending_Adapter_ListView peindingList = new Pending_Adapter_ListView(Cashier_Activity.me.context, 0, networkObject.AdaopterPending.get(i).AdaPterTybe);
                                peindingList.OrderNumber = networkObject.AdaopterPending.get(i).OrderNumber;
                                peindingList.BillingNumber = networkObject.AdaopterPending.get(i).BillingNumber;
                                peindingList.TimerOrder = networkObject.AdaopterPending.get(i).TimerOrder;
                                peindingList.Discount = networkObject.AdaopterPending.get(i).Discount;
                                peindingList.Service = networkObject.AdaopterPending.get(i).Service;
                                peindingList.Taxs = networkObject.AdaopterPending.get(i).Taxs;
                                peindingList.MinimumchargePrice = networkObject.AdaopterPending.get(i).MinimumchargePrice;
                                peindingList.FirstName = networkObject.AdaopterPending.get(i).FirstName;
                                peindingList.MiddleName = networkObject.AdaopterPending.get(i).MiddleName;
                                peindingList.LastName = networkObject.AdaopterPending.get(i).LastName;
                                peindingList.PhoneNumber = networkObject.AdaopterPending.get(i).PhoneNumber;
                                peindingList.Address = networkObject.AdaopterPending.get(i).Address;
                                peindingList.CliantNotes = networkObject.AdaopterPending.get(i).CliantNotes;
                                peindingList.RefundisOpen = networkObject.AdaopterPending.get(i).RefundisOpen;
                                peindingList.TotalPrice = networkObject.AdaopterPending.get(i).TotalPrice;
                                peindingList.SelfService = networkObject.AdaopterPending.get(i).SelfService;

                                peindingList.idAdabter = networkObject.AdaopterPending.get(i).idAdabter;
                                peindingList.AdaPterTybe = networkObject.AdaopterPending.get(i).AdaPterTybe;
                                peindingList.tableNumber = networkObject.AdaopterPending.get(i).tableNumber;
                                // Starts at 0; the loop below recomputes it from the copied
                                // SendToKat list.
                                peindingList.ViewTybe = 0;

                                peindingList.ArrId.addAll(networkObject.AdaopterPending.get(i).ArrId);
                                peindingList.ArrDec.addAll(networkObject.AdaopterPending.get(i).ArrDec);
                                peindingList.ArrPrice.addAll(networkObject.AdaopterPending.get(i).ArrPrice);
                                peindingList.ArrTaxs.addAll(networkObject.AdaopterPending.get(i).ArrTaxs);
                                peindingList.ArrQty.addAll(networkObject.AdaopterPending.get(i).ArrQty);
                                peindingList.SendToKat.addAll(networkObject.AdaopterPending.get(i).SendToKat);
                                peindingList.CheckExtra.addAll(networkObject.AdaopterPending.get(i).CheckExtra);
                                peindingList.pos.addAll(networkObject.AdaopterPending.get(i).pos);

                                peindingList.DecExtra.addAll(networkObject.AdaopterPending.get(i).DecExtra);
                                peindingList.priceExtra.addAll(networkObject.AdaopterPending.get(i).priceExtra);
                                peindingList.qtyExtra.addAll(networkObject.AdaopterPending.get(i).qtyExtra);
                                peindingList.idExtra.addAll(networkObject.AdaopterPending.get(i).idExtra);
                                peindingList.posExtra.addAll(networkObject.AdaopterPending.get(i).posExtra);
                                peindingList.itemIdExtra.addAll(networkObject.AdaopterPending.get(i).itemIdExtra);

                                Fragment_Cashier_pending.AdaopterPending.set(j, peindingList);

                                // Any SendToKat entry equal to 0 leaves ViewTybe at 0; only when
                                // every entry is non-zero does it end at 3. For [1, 1, 0] it is
                                // set to 3, then 3, then 0, and the loop stops; [1, 1] ends at 3;
                                // an empty list keeps 0.
                                for (int dd = 0; dd < Fragment_Cashier_pending.AdaopterPending.get(j).SendToKat.size(); dd++) {
                                    if (Fragment_Cashier_pending.AdaopterPending.get(j).SendToKat.get(dd).equals(0)) {
                                        Fragment_Cashier_pending.AdaopterPending.get(j).ViewTybe = 0;
                                        break;
                                    } else {
                                        Fragment_Cashier_pending.AdaopterPending.get(j).ViewTybe = 3;
                                    }


                                }
                                SqliteDB db = new SqliteDB(Cashier_Activity.me.context);
                                // The rebuilt entry is written to the database before it is
                                // broadcast.
                                db.PeindingUpdate(Fragment_Cashier_pending.AdaopterPending.get(j));
                                // The received object is reused as the outgoing message, reset to
                                // the values given here, and then forwarded to all kitchen
                                // monitors.
                                networkObject.ResetObject(5, 3, "UpdatePeinding");

                                // A new instance is enough to reach the connected monitors because
                                // ListClient is static.
                                Service_Network_Server networkService = new Service_Network_Server();
                                networkService.SendByClientTybe(3, networkObject);

                                break;


                            }
                        }
                    }
                }
            }
                // Runs for every message from a type-3 client, whatever its OrderTybe.
                Cashier_Activity.me.RefreshGridPeinding();
                break;
        }
    }

    /**
     * Persists a bill received from a waiter. A bill with no items only causes a redraw of the
     * table grid. Otherwise it marks the grid slot with status 2 and the bill's people count, runs
     * the adapter's pending, void and kitchen steps, and then inserts or updates the table row and
     * item rows depending on whether this is the table's first order. Finally it stores the
     * adapter in the cashier's bill list at its table index.
     */
    private void SaveTable(Cashier_Adapter_ListView_BillList adapter_listView_billList) {
        int tableNumber = adapter_listView_billList.tableNumber;
        if (adapter_listView_billList.ArrId.size() > 0) {
            adapter_listView_billList.AddOnPindingList();
            adapter_listView_billList.SaveVoidDefultItem();
            SqliteDB db = new SqliteDB(Cashier_Activity.me.context);

            Fragment_Cashier_Tables.GridTableAdabter.tableStats.set(tableNumber, 2);
            Fragment_Cashier_Tables.GridTableAdabter.peopleQty.set(tableNumber, adapter_listView_billList.peopleQty);

            //Time
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);
            SimpleDateFormat hoursFormat = new SimpleDateFormat("(HH:mm)", Locale.ENGLISH);


            // Called before the item rows are written, so the SendToKat values saved below are
            // those present after this call.
            adapter_listView_billList.SendToKat();


            // A CheckIfFirstOrdear value other than 2 means the table has no saved order yet; it
            // is set to 2 in this branch so the next bill for the table takes the update branch.
            if (adapter_listView_billList.CheckIfFirstOrdear != 2)
            {
                //first Order
                Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.set(tableNumber, dateFormat.format(new Date()));
                // The first order stamps the table with a full date-time string for storage and an
                // hour-minute string in parentheses for display; later orders keep these stamps.
                Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.set(tableNumber, hoursFormat.format(new Date()));

                adapter_listView_billList.CheckIfFirstOrdear = 2;

                // Inserts the table row with the grid values just set, the fixed state 2, and the
                // bill's discount, tax, service and minimum-charge settings with the users who
                // applied them.
                db.SaveTable(Fragment_Cashier_Tables.GridTableAdabter.tableStats.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.peopleQty.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.tableTybe.get(tableNumber), tableNumber, 2, adapter_listView_billList.Discount, adapter_listView_billList.Taxs, adapter_listView_billList.Service, adapter_listView_billList.MinimumchargePrice, adapter_listView_billList.DiscountUserId, adapter_listView_billList.TaxsUserId, adapter_listView_billList.ServiceUserId, adapter_listView_billList.MinemumChargeUserId, adapter_listView_billList.VoidTaxs, adapter_listView_billList.VoidService, adapter_listView_billList.VoidMinemumCharge);

                // ArrId, ArrDec, ArrPrice, ArrQty, SendToKat and CheckExtra are parallel lists
                // read at the same index, so each must be at least as long as ArrId.
                for (int i = 0; i < adapter_listView_billList.ArrId.size(); i++) {

                    db.SaveItemTable(tableNumber, adapter_listView_billList.ArrId.get(i), adapter_listView_billList.ArrDec.get(i), adapter_listView_billList.ArrPrice.get(i), adapter_listView_billList.ArrQty.get(i), adapter_listView_billList.SendToKat.get(i), adapter_listView_billList.KategoriId, adapter_listView_billList.CheckExtra.get(i));

                }

                // Extras come from a second set of parallel lists driven by idExtra; each row is
                // saved with the bill's type, table number and adapter id.
                for (int i = 0; i < adapter_listView_billList.idExtra.size(); i++) {

                    int idExtra = adapter_listView_billList.idExtra.get(i);
                    int position = adapter_listView_billList.posExtra.get(i);
                    int itemIdExtra = adapter_listView_billList.itemIdExtra.get(i);
                    int qtyExtra = adapter_listView_billList.qtyExtra.get(i);
                    double priceExtra = adapter_listView_billList.priceExtra.get(i);
                    String DecExtra = adapter_listView_billList.DecExtra.get(i);

                    int tybe = adapter_listView_billList.getAdaPterTybe();
                    int tablenumber = tableNumber;
                    int idadapterbill = adapter_listView_billList.idAdabter;

                    db.SaveNoteExtraTable(idExtra, position, itemIdExtra, qtyExtra, priceExtra, DecExtra, tybe, tablenumber, idadapterbill);

                }

            } else {
                //2_Order and more
                db.UpdateTable(Fragment_Cashier_Tables.GridTableAdabter.tableStats.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.peopleQty.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.get(tableNumber), Fragment_Cashier_Tables.GridTableAdabter.tableTybe.get(tableNumber), tableNumber, 2, adapter_listView_billList.Discount, adapter_listView_billList.Taxs, adapter_listView_billList.Service, tableNumber, adapter_listView_billList.MinimumchargePrice, adapter_listView_billList.DiscountUserId, adapter_listView_billList.TaxsUserId, adapter_listView_billList.ServiceUserId, adapter_listView_billList.MinemumChargeUserId, adapter_listView_billList.VoidTaxs, adapter_listView_billList.VoidService, adapter_listView_billList.VoidMinemumCharge);

                // Removes the existing item rows for this table and bill type first, so
                // re-inserting the full item list below does not duplicate them.
                db.DeleteItemTable(tableNumber, adapter_listView_billList.getAdaPterTybe());
                for (int i = 0; i < adapter_listView_billList.ArrId.size(); i++) {

                    db.SaveItemTable(tableNumber, adapter_listView_billList.ArrId.get(i), adapter_listView_billList.ArrDec.get(i), adapter_listView_billList.ArrPrice.get(i), adapter_listView_billList.ArrQty.get(i), adapter_listView_billList.SendToKat.get(i), adapter_listView_billList.KategoriId, adapter_listView_billList.CheckExtra.get(i));

                }

                for (int i = 0; i < adapter_listView_billList.idExtra.size(); i++) {

                   int idExtra = adapter_listView_billList.idExtra.get(i);
                    int position = adapter_listView_billList.posExtra.get(i);
                    int itemIdExtra = adapter_listView_billList.itemIdExtra.get(i);
                    int qtyExtra = adapter_listView_billList.qtyExtra.get(i);
                    double priceExtra = adapter_listView_billList.priceExtra.get(i);
                    String DecExtra = adapter_listView_billList.DecExtra.get(i);

                    int tybe = adapter_listView_billList.getAdaPterTybe();
                    int tablenumber = tableNumber;
                                  int idadapterbill = adapter_listView_billList.idAdabter;

                   db.SaveNoteExtraTable(idExtra, position, itemIdExtra, qtyExtra, priceExtra, DecExtra, tybe, tablenumber, idadapterbill);

                }

            }

            // Makes this adapter the cashier's current bill for the table; Reserved reads this
            // entry back for its reply.
            Fragment_Cashier_Tables.AdaobterBillList.set(adapter_listView_billList.tableNumber, adapter_listView_billList);


        }

        // Runs whether or not anything was saved.
        Cashier_Activity.me.RefreshGridTable();

    }


}
