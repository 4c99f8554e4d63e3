/*
 * Serializable message passed over the network, holding an order type, a client type and a
 * description plus optional payload fields. The permission and pending lists start empty, and the
 * other payload references start null.
 */
package com.ralvovio.pos;

import java.io.Serializable;

class NetworkObject implements Serializable
{


    private static final long serialVersionUID = -7242365722911479683L;
    String msg;

    int ClientTybe;
    int OrderTybe;
    //for Advbter
    public int tableCleanNumber=0;


    String Dec;
    Setting setting;
    ArryListNetWork <PermissionObj>PermissionList=new ArryListNetWork<PermissionObj>();
    ArryListNetWork <Peinding_Parameters>AdaopterPending=new ArryListNetWork<Peinding_Parameters>();
    ArryListNetWork <Cashier_Adapter_ListView_BillList_Perametar>AdaobterBillListTable;
    Array_GetData_NoteAndExtra ArrayNoteAndExtra;
    Aarray_GetData_ItymeFromKategoriID aarray_getData_itymeFromKategoriID;
    int idAdabter=0;
    String clienWelcomeMsg;
    String ServerWelcomeMsg;
    public NetworkObject(int Orderbter,int clienTybeMsg,String Decce)
    {
        ClientTybe=clienTybeMsg;
        OrderTybe=Orderbter;
        Dec=Decce;
    }


    /**
     * Sets the same three fields as the constructor, so one instance can be reused for another
     * message. The first argument goes to OrderTybe and the second to ClientTybe, and the payload
     * fields keep their values.
     */
    public void ResetObject(int Orderbter,int clienTybeMsg,String Decce)
    {
        ClientTybe=clienTybeMsg;
        OrderTybe=Orderbter;
        Dec=Decce;
    }
}
