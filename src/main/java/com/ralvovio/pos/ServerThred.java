/*
 * Serves one accepted client socket: the constructor wraps the socket's output in an object
 * stream, draws a random id not used by the entries in Service_Network_Server.ListClient, and
 * starts the thread. For client type 3 or 2 it then sends one startup NetworkObject, built either
 * from the pending orders or from settings, permissions and the table bill list. The run loop
 * blocks reading NetworkObjects from the caller-supplied input stream and hands each one to
 * Service_Network_Server.Reserved. isTthredwork is the shared flag: a failed setup, socket option
 * or read clears it, which stops the loop and makes SendtoCleint return false. When a read fails,
 * the socket is shut and closed, and this client's entry is dropped from ListClient along with its
 * type counter.
 */
package com.ralvovio.pos;

import android.util.Log;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Random;

/**
 * Each instance owns one socket and its two object streams; receiving runs on this thread, while
 * the startup sends run on the thread that calls the constructor.
 */
class ServerThred
  extends Thread
{
  private Socket socket;
  /**
   * Random id in 0 to 9999 set by CreatgenericId; ColseConection matches on it to find this
   * client's entry in ListClient.
   */
  int GenericId;
  /**
   * True while the connection is usable; run loops on it and SendtoCleint writes only while it
   * holds. It is cleared on a failed output stream, socket option or read, and nothing sets it
   * back to true.
   */
  boolean isTthredwork = true;
  int ClientNum;
  /**
   * 2 makes the constructor send the waiter startup data and ColseConection decrement
   * TotalWaiterClinet; 3 does the same with the monitor data and TotalMonitorClinet. Other values
   * send nothing at start and touch no counter.
   */
  int ClientTybe;
  
  /**
   * The input stream is taken ready-made from the caller, while the output stream is created here;
   * the order of the later steps matters, as noted below.
   */
  public ServerThred(Socket socket, int ClientTybe, int ClientNum, ObjectInputStream objectInputStream) {
    this.GenericId = 0;
    this.isTthredwork = true;
    
    this.ClientNum = ClientNum;
    this.ClientTybe = ClientTybe;
    this.objectInputStream = objectInputStream;
    
    try
    {
      this.objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
    }
    catch (IOException e)
    {
      // If the output stream cannot be created, the socket is shut in both directions and closed,
      // and the flag is cleared so run skips its loop and SendtoCleint sends nothing; construction
      // still goes on to pick an id and start the thread.
      try
      {
        socket.shutdownInput();
        socket.shutdownOutput();
        socket.close();
      } catch (IOException e1) {
        e1.printStackTrace();
      }
      e.printStackTrace();
      this.isTthredwork = false;
    }
    
    // The id is chosen before start() so it is already set when run or ColseConection reads it.
    CreatgenericId();
    
    // The field must be set before start(), since run calls setSoTimeout on it right away.
    this.socket = socket;
    // The reader thread is started before the startup data is sent, so incoming objects may
    // already be read while the startup message is still being written on the calling thread.
    start();
    // The two checks are disjoint, so at most one startup message is sent per client.
    if (ClientTybe == 3) {
      StartUpMonitor();
    }
    if (ClientTybe == 2) {
      StartUpWaiter();
    }
  }
  
  /**
   * Sends one NetworkObject with the values 1 and 2 and a description, carrying the shared Setting
   * object, the items-by-category data, the permission entries, the note/extra data and a snapshot
   * of the table bill list. The repeated type check makes it do nothing for any other client type.
   */
  private void StartUpWaiter() {
    if (this.ClientTybe == 2) {
      Log.e("StartUpWaiter", String.valueOf(this.ClientTybe));
      NetworkObject networkObject = new NetworkObject(1, 2, "Setting for Waiter");
      
      networkObject.setting = Setting.Setting;
      
      networkObject.aarray_getData_itymeFromKategoriID = Setting.aarray_getData_itymeFromKategoriID;
      
      // addAll adds the permission entries to the list the message already holds instead of
      // replacing that list, while the neighbouring fields are assigned the shared objects
      // themselves.
      networkObject.PermissionList.addAll(Permission.PermissionList);
      
      networkObject.ArrayNoteAndExtra = Setting.ArrayNoteAndExtra;
      
      Log.e("size S 33", String.valueOf(Setting.ArrayNoteAndExtra.ListNoteANDExtra.size()));
      fillAdabterTable(networkObject);
      SendtoCleint(networkObject);
    }
  }
  
  /**
   * Replaces the message's table list with a new one and adds one parameter object per entry of
   * Fragment_Cashier_Tables.AdaobterBillList, copying its fields one by one. With an empty bill
   * list the message carries an empty table list.
   */
  private void fillAdabterTable(NetworkObject networkObject) {
    networkObject.AdaobterBillListTable = new ArryListNetWork<>();
    for (int i = 0; i < Fragment_Cashier_Tables.AdaobterBillList.size() ; i++) {
      Cashier_Adapter_ListView_BillList_Perametar Perametar = new Cashier_Adapter_ListView_BillList_Perametar();
      Perametar.RefundisOpen = Fragment_Cashier_Tables.AdaobterBillList.get(i).RefundisOpen;
      Perametar.DefultItyemTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).DefultItyemTybe;
      Perametar.CountryCode = Fragment_Cashier_Tables.AdaobterBillList.get(i).CountryCode;
      
      Perametar.PhoneNumber = Fragment_Cashier_Tables.AdaobterBillList.get(i).PhoneNumber;
      Perametar.FirstName = Fragment_Cashier_Tables.AdaobterBillList.get(i).FirstName;
      Perametar.MiddleName = Fragment_Cashier_Tables.AdaobterBillList.get(i).MiddleName;
      Perametar.LastName = Fragment_Cashier_Tables.AdaobterBillList.get(i).LastName;
      Perametar.Address = Fragment_Cashier_Tables.AdaobterBillList.get(i).Address;
      Perametar.CliantNotes = Fragment_Cashier_Tables.AdaobterBillList.get(i).CliantNotes;
      Perametar.OrderNote = Fragment_Cashier_Tables.AdaobterBillList.get(i).OrderNote;
      Perametar.TimeStr = Fragment_Cashier_Tables.AdaobterBillList.get(i).TimeStr;
      Perametar.TimeForShow = Fragment_Cashier_Tables.AdaobterBillList.get(i).TimeForShow;
      Perametar.idAdabter = Fragment_Cashier_Tables.AdaobterBillList.get(i).idAdabter;
      Perametar.ClinetId = Fragment_Cashier_Tables.AdaobterBillList.get(i).ClinetId;
      Perametar.VoidService = Fragment_Cashier_Tables.AdaobterBillList.get(i).VoidService;
      Perametar.VoidTaxs = Fragment_Cashier_Tables.AdaobterBillList.get(i).VoidTaxs;
      Perametar.VoidMinemumCharge = Fragment_Cashier_Tables.AdaobterBillList.get(i).VoidMinemumCharge;
      Perametar.UserIdRemDeIttem = Fragment_Cashier_Tables.AdaobterBillList.get(i).UserIdRemDeIttem;
      Perametar.UserNameRemDeIttem = Fragment_Cashier_Tables.AdaobterBillList.get(i).UserNameRemDeIttem;
      Perametar.DayNameRemDeIttem = Fragment_Cashier_Tables.AdaobterBillList.get(i).DayNameRemDeIttem;
      Perametar.ShiftNameRemDeIttem = Fragment_Cashier_Tables.AdaobterBillList.get(i).ShiftNameRemDeIttem;
      Perametar.DateRemDeIttem = Fragment_Cashier_Tables.AdaobterBillList.get(i).DateRemDeIttem;
      Perametar.MinimumchargePrice = Fragment_Cashier_Tables.AdaobterBillList.get(i).MinimumchargePrice;
      Perametar.DecExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).DecExtra;
      Perametar.priceExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).priceExtra;
      Perametar.qtyExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).qtyExtra;
      Perametar.idExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).idExtra;
      Perametar.posExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).posExtra;
      Perametar.itemIdExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).itemIdExtra;
      
      Perametar.MinemumChargeUserId = Fragment_Cashier_Tables.AdaobterBillList.get(i).MinemumChargeUserId;
      
      Perametar.AdaPterTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).getAdaPterTybe();
      Perametar.tableNumber = Fragment_Cashier_Tables.AdaobterBillList.get(i).tableNumber;
      
      Perametar.peopleQty = Fragment_Cashier_Tables.AdaobterBillList.get(i).peopleQty;
      
      Perametar.TableDefultItemTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).TableDefultItemTybe;
      Perametar.OnDailDefultItemTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).OnDailDefultItemTybe;
      Perametar.DeleveryDefultItemTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).DeleveryDefultItemTybe;
      Perametar.DriverThruDefultItemTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).DriverThruDefultItemTybe;
      Perametar.OnlineDfultItemTybe = Fragment_Cashier_Tables.AdaobterBillList.get(i).OnlineDfultItemTybe;
      Perametar.CheckIfFirstOrdear = Fragment_Cashier_Tables.AdaobterBillList.get(i).CheckIfFirstOrdear;
      Perametar.tableTimeStr = Fragment_Cashier_Tables.AdaobterBillList.get(i).tableTimeStr;
      Perametar.addmoerepep = Fragment_Cashier_Tables.AdaobterBillList.get(i).addmoerepep;
      
      Perametar.SelfService = Fragment_Cashier_Tables.AdaobterBillList.get(i).SelfService;
      
      Perametar.Taxs = Fragment_Cashier_Tables.AdaobterBillList.get(i).Taxs;
      Perametar.TaxsStast = Fragment_Cashier_Tables.AdaobterBillList.get(i).TaxsStast;
      Perametar.Discount = Fragment_Cashier_Tables.AdaobterBillList.get(i).Discount;
      Perametar.Service = Fragment_Cashier_Tables.AdaobterBillList.get(i).Service;
      Perametar.DiscountUserId = Fragment_Cashier_Tables.AdaobterBillList.get(i).DiscountUserId;
      Perametar.TaxsUserId = Fragment_Cashier_Tables.AdaobterBillList.get(i).TaxsUserId;
      Perametar.ServiceUserId = Fragment_Cashier_Tables.AdaobterBillList.get(i).ServiceUserId;
      Perametar.RefundUserId = Fragment_Cashier_Tables.AdaobterBillList.get(i).RefundUserId;
      Perametar.BillingNumRefund = Fragment_Cashier_Tables.AdaobterBillList.get(i).BillingNumRefund;
      Perametar.CashNumRefund = Fragment_Cashier_Tables.AdaobterBillList.get(i).CashNumRefund;
      Perametar.TotalRefund = Fragment_Cashier_Tables.AdaobterBillList.get(i).TotalRefund;
      Perametar.decimalFormat = Fragment_Cashier_Tables.AdaobterBillList.get(i).decimalFormat;
      
      Perametar.ArrId = Fragment_Cashier_Tables.AdaobterBillList.get(i).ArrId;
      Perametar.ArrDec = Fragment_Cashier_Tables.AdaobterBillList.get(i).ArrDec;
      Perametar.ArrPrice = Fragment_Cashier_Tables.AdaobterBillList.get(i).ArrPrice;
      Perametar.ArrTaxs = Fragment_Cashier_Tables.AdaobterBillList.get(i).ArrTaxs;
      Perametar.ArrQty = Fragment_Cashier_Tables.AdaobterBillList.get(i).ArrQty;
      Perametar.SendToKat = Fragment_Cashier_Tables.AdaobterBillList.get(i).SendToKat;
      Perametar.CheckExtra = Fragment_Cashier_Tables.AdaobterBillList.get(i).CheckExtra;
      Perametar.KategoriId = Fragment_Cashier_Tables.AdaobterBillList.get(i).KategoriId;
      // These four values come from the GridTableAdabter lists at the same index i, so each of
      // those lists needs at least as many entries as AdaobterBillList or get(i) throws
      // IndexOutOfBoundsException; the intValue calls also need non-null elements.
      Perametar.tableStats = Fragment_Cashier_Tables.GridTableAdabter.tableStats.get(i).intValue();
      
      Perametar.tableTimeForShow = Fragment_Cashier_Tables.GridTableAdabter.tableTimeForShow.get(i);
      
      Perametar.tableTimeStr2 = Fragment_Cashier_Tables.GridTableAdabter.tableTimeStr.get(i);
      Perametar.tableTybe = Fragment_Cashier_Tables.GridTableAdabter.tableTybe.get(i).intValue();
      
      networkObject.AdaobterBillListTable.add(Perametar);
    }
  }
  
  /**
   * The input stream comes from the caller and is read only by run; the output stream is built in
   * the constructor and written only by SendtoCleint.
   */
  ObjectInputStream objectInputStream; ObjectOutputStream objectOutputStream;
  
  // Picks a random id that no connected client is using yet.
  public void CreatgenericId() {
    // Starts at 1 so the loop body runs at least once.
    int collision = 1;
    while (collision != 0) {
      Random rnd = new Random();
      // nextInt(10000) gives 0 to 9999. Example: with clients holding 17 and 42, a draw of 42 sets
      // collision to 1 and the loop draws again, while a draw of 5 leaves it at 0 and becomes the
      // id.
      int x = rnd.nextInt(10000);
      collision = 0;
      // Every entry is compared even after a match, since the scan has no early exit; only whether
      // collision ends at zero matters.
      for (int i = 0; i < Service_Network_Server.ListClient.size(); i++) {
        Log.e("GenericId x =", String.valueOf(x));
        Log.e("GenericId List =", String.valueOf(Service_Network_Server.ListClient.get(i).GenericId));
        if (x == Service_Network_Server.ListClient.get(i).GenericId) {
          Log.e("GenericId OK =", "ok");
          collision = 1;
        }
      }
      if (collision == 0) {
        this.GenericId = x;
        Log.e("GenericId", String.valueOf(x));
      }
    }
  }
  
  /**
   * Builds one message with the value 1, the client type and a description, holding one
   * Peinding_Parameters per entry of Fragment_Cashier_pending.AdaopterPending, and sends it. An
   * empty pending list still sends a message with no entries.
   */
  public void StartUpMonitor() {
    if (this.ClientTybe == 3) {
      NetworkObject NetworkObject = new NetworkObject(1, this.ClientTybe, "StartupDataForMonitor");
      
      for (int A = 0; A < Fragment_Cashier_pending.AdaopterPending.size() ; A++) {
        Peinding_Parameters peinding_Parameters = new Peinding_Parameters();
        
        peinding_Parameters.OrderNumber = Fragment_Cashier_pending.AdaopterPending.get(A).OrderNumber;
        peinding_Parameters.BillingNumber = Fragment_Cashier_pending.AdaopterPending.get(A).BillingNumber;
        peinding_Parameters.TimerOrder = Fragment_Cashier_pending.AdaopterPending.get(A).TimerOrder;
        peinding_Parameters.Discount = Fragment_Cashier_pending.AdaopterPending.get(A).Discount;
        peinding_Parameters.Service = Fragment_Cashier_pending.AdaopterPending.get(A).Service;
        peinding_Parameters.Taxs = Fragment_Cashier_pending.AdaopterPending.get(A).Taxs;
        peinding_Parameters.MinimumchargePrice = Fragment_Cashier_pending.AdaopterPending.get(A).MinimumchargePrice;
        
        peinding_Parameters.FirstName = Fragment_Cashier_pending.AdaopterPending.get(A).FirstName;
        peinding_Parameters.MiddleName = Fragment_Cashier_pending.AdaopterPending.get(A).MiddleName;
        peinding_Parameters.LastName = Fragment_Cashier_pending.AdaopterPending.get(A).LastName;
        peinding_Parameters.PhoneNumber = Fragment_Cashier_pending.AdaopterPending.get(A).PhoneNumber;
        peinding_Parameters.Address = Fragment_Cashier_pending.AdaopterPending.get(A).Address;
        peinding_Parameters.CliantNotes = Fragment_Cashier_pending.AdaopterPending.get(A).CliantNotes;
        
        peinding_Parameters.RefundisOpen = Fragment_Cashier_pending.AdaopterPending.get(A).RefundisOpen;
        
        peinding_Parameters.TotalPrice = Fragment_Cashier_pending.AdaopterPending.get(A).TotalPrice;
        
        peinding_Parameters.SelfService = Fragment_Cashier_pending.AdaopterPending.get(A).SelfService;
        
        peinding_Parameters.idAdabter = Fragment_Cashier_pending.AdaopterPending.get(A).idAdabter;
        peinding_Parameters.AdaPterTybe = Fragment_Cashier_pending.AdaopterPending.get(A).AdaPterTybe;
        peinding_Parameters.tableNumber = Fragment_Cashier_pending.AdaopterPending.get(A).tableNumber;
        peinding_Parameters.ViewTybe = Fragment_Cashier_pending.AdaopterPending.get(A).ViewTybe;
        
        // The item and extra lists are filled with addAll, so the lists held by the new object
        // receive the source elements rather than being replaced by the source list objects,
        // unlike the scalar fields above.
        peinding_Parameters.ArrId.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).ArrId);
        peinding_Parameters.ArrDec.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).ArrDec);
        peinding_Parameters.ArrPrice.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).ArrPrice);
        peinding_Parameters.ArrTaxs.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).ArrTaxs);
        peinding_Parameters.ArrQty.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).ArrQty);
        peinding_Parameters.SendToKat.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).SendToKat);
        peinding_Parameters.CheckExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).CheckExtra);
        
        peinding_Parameters.pos.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).pos);
        
        peinding_Parameters.DecExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).DecExtra);
        peinding_Parameters.priceExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).priceExtra);
        peinding_Parameters.qtyExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).qtyExtra);
        peinding_Parameters.idExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).idExtra);
        peinding_Parameters.posExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).posExtra);
        peinding_Parameters.itemIdExtra.addAll(Fragment_Cashier_pending.AdaopterPending.get(A).itemIdExtra);
        
        NetworkObject.AdaopterPending.add(peinding_Parameters);
      }
      SendtoCleint(NetworkObject);
    }
  }
  
  /**
   * Writes the object and flushes so it reaches the socket at once. Returns true only when both
   * succeed; it returns false when the flag is already cleared or an IOException occurs, and a
   * failure here neither clears the flag nor closes the socket.
   */
  public boolean SendtoCleint(NetworkObject networkObject) {
    if (this.isTthredwork) {
      try {
        this.objectOutputStream.writeObject(networkObject);
        this.objectOutputStream.flush();
        return true;
      } catch (IOException e) {
        e.printStackTrace();
        Log.e("NetworkErr6", e.toString());
      }
    }
    return false;
  }
  
  @Override
  public void run()
  {
    NetworkObject networkObject = null;
    
    // A timeout of 0 means no timeout, so readObject blocks for as long as the peer sends nothing
    // instead of failing with SocketTimeoutException.
    try { this.socket.setSoTimeout(0);
    } catch (SocketException e1)
    {
      e1.printStackTrace();
      this.isTthredwork = false;
    }
    
    while (this.isTthredwork) {
      try {
        networkObject = (NetworkObject)this.objectInputStream.readObject();
        
        // Each received object goes to a fresh Service_Network_Server instance's Reserved method
        // before the logging below.
        new Service_Network_Server().Reserved(networkObject);
        
        Log.e("*********", "*******Resevid Data******");
        
        Log.e("Resevid Object from", String.valueOf(networkObject.ClientTybe));
        Log.e("Order Number =", String.valueOf(networkObject.OrderTybe));
        Log.e("Msg  = ", networkObject.Dec);
        
        Log.e("*********", "*****************");
      }
      catch (IOException e) {
        Log.e("NetworkErr7", e.toString());
        e.printStackTrace();
        this.isTthredwork = false;
        ColseConection();
      } catch (ClassNotFoundException e) {
        Log.e("NetworkErr8", e.toString());
        this.isTthredwork = false;
        ColseConection();
      } finally {
        Log.e("is 3", Boolean.toString(this.isTthredwork));
      }
    }
  }
  
  /**
   * Shuts both directions, then closes the socket in finally so the close happens even if a
   * shutdown call throws; afterwards this client is removed from ListClient and its type counter
   * is decremented.
   */
  private void ColseConection()
  {
    try
    {
      this.socket.shutdownInput();
      this.socket.shutdownOutput();
    } catch (IOException e) {
      e.printStackTrace();
      Log.e("NetworkErr9", e.toString());
    } finally {
      try {
        this.socket.close();
      } catch (IOException e) {
        Log.e("NetworkErr9", e.toString());
      }
      // Matching is by GenericId, which CreatgenericId drew to differ from the other listed
      // clients; the counter change depends on ClientTybe in the same way as the constructor's
      // startup choice.
      for (int i = 0; i < Service_Network_Server.ListClient.size(); i++) {
        if (Service_Network_Server.ListClient.get(i).GenericId == this.GenericId) {
          Service_Network_Server.ListClient.remove(i);
          Log.e("ColseConection", "GenericId : " + this.GenericId);
          if (this.ClientTybe == 2) {
            Service_Network_Server.TotalWaiterClinet -= 1;
          }
          if (this.ClientTybe == 3) {
            Service_Network_Server.TotalMonitorClinet -= 1;
          }
        }
      }
    }
  }
}
