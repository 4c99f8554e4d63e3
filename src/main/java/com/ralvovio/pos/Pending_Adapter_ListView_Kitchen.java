/*
 * Holds one order's items for a kitchen monitor list and turns them into rows. Items enter
 * parallel lists through the addt* methods, AddPosDefult numbers them, and sortItem copies them
 * into ItemSortedLIst with prioritized items first. getCount and getView then read ItemSortedLIst
 * and size, showing the prioritized items followed, for most adapter types, by a footer row with
 * client details. Extras join their item through matching pos values and are drawn as subscript
 * lines under it. The accept methods write 3 into SendToKat, which getView highlights, and
 * AccseptAllSpecial also sends a snapshot of the order to the server.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Space;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public  class Pending_Adapter_ListView_Kitchen extends ArrayAdapter<String> implements Cloneable{

    Context context;
    int idAdabter;
    int OnDailDefultItemTybe,TableDefultItemTybe  ,DeleveryDefultItemTybe,OnlineDfultItemTybe,DriverThruDefultItemTybe;
    int AdaPterTybe;
    Pending_Adapter_ListView_Kitchen Adabter;
    Aarray_GetData_ItymeFromKategoriID GetData;
    /**
     * Rebuilt by sortItem from the parallel lists; getView reads its rows from here by position.
     */
    ArrayList<Peinding_Parameters_Sorte>ItemSortedLIst=new ArrayList<>();
    SimpleDateFormat sdf=new SimpleDateFormat("(HH:mm)", Locale.ENGLISH);
    SimpleDateFormat sdf2=new SimpleDateFormat("MMM d yyyy HH mm ss", Locale.ENGLISH);
    int CountryCode;
    int PhoneNumber=0;
    String Address="",CliantNotes="",TimeStr="00:00:00",TimeForShow="00:00:00";
    String FirstName,LastName,MiddleName;
    int OrderNumber=0,BillingNumber=0;
    int tableNumber;
    int peopleQty;
    String TimerOrder="00:00:00";
    boolean RefundisOpen=false;
    /**
     * Number of item rows that getCount shows, set by sortItem; the position equal to it is the
     * footer row.
     */
    int size=0;
    String OrderNote;
    int ClinetId=0;
    boolean VoidService=false,VoidTaxs=false,VoidMinemumCharge=false;
    Fragment_Cashier_BillingList FblingList=Fragment_Cashier_BillingList.me;
    double MinimumchargePrice=0;
    int UserIdRemDeIttem;
    String ShiftNameRemDeIttem,DateRemDeIttem,UserNameRemDeIttem,DayNameRemDeIttem;
    int CashNumRefund;
    int MinemumChargeUserId;
    /**
     * Priority ids read by AccseptAllSpecial; sortItem takes its own list as a parameter instead.
     */
    ArrayList<Integer> WightListItem;
    /**
     * Extras as parallel lists, entry x of each describing one extra, which belongs to the item
     * whose pos equals posExtra x. getView walks them up to idExtra.size(), so the other lists
     * need at least that many entries.
     */
    ArrayList<String> DecExtra=new ArrayList<>();
    ArrayList<Double> priceExtra=new ArrayList<>();
    ArrayList<Integer> qtyExtra=new ArrayList<>();
    ArrayList<Integer> idExtra=new ArrayList<>();
    ArrayList<Integer> posExtra=new ArrayList<>();
    ArrayList<Integer> itemIdExtra=new ArrayList<>();

    double TotalPrice=0;
    public int ViewTybe=0;
    public int AdapterPriorityNumber=0;
    int CheckIfFirstOrdear=0;
    Date tableTimeStr=null;
    int addmoerepep=0;
    int SelfService=0;

        double Taxs=0;
        int TaxsStast=0;
        double Discount=0;
        double Service=0;
        int DiscountUserId=0,TaxsUserId=0,ServiceUserId=0,RefundUserId=0;

        int BillingNumRefund=0;
        double TotalRefund=0;

    DecimalFormatSymbols symbols=new DecimalFormatSymbols(Locale.US);
    /**
     * US symbols keep a dot as the decimal point whatever the device locale, with three decimals:
     * 2.5 prints as 2.500.
     */
    DecimalFormat decimalFormat =new DecimalFormat("#0.000",symbols);

        //Parameters :
        ArrayList<Integer> ArrId=new ArrayList<>();
        /**
         * Entry i of each list describes the same item, so sortItem needs every list at least as
         * long as ArrId, including pos.
         */
        ArrayList<String> ArrDec=new ArrayList<>();
        ArrayList<Double> ArrPrice=new ArrayList<>();
        ArrayList<Double> ArrTaxs=new ArrayList<>();
        ArrayList<Integer> ArrQty=new ArrayList<>();
        /**
         * 3 is the value the accept methods write and getView highlights; RestSendToCat writes 0.
         */
        ArrayList<Integer> SendToKat=new ArrayList<>();
        ArrayList<Boolean> CheckExtra=new ArrayList<>();
        ArrayList<Integer> pos =new ArrayList<>();
        ArrayList<Boolean> Priority =new ArrayList<>();
        int KategoriId;

    /**
     * viewTybe goes to ArrayAdapter as its resource id; TybeAdater is the adapter type that
     * getCount, getView, sortItem and AccseptAllSpecial branch on.
     */
    public Pending_Adapter_ListView_Kitchen(Context con, int viewTybe, int TybeAdater, ArrayList<Integer> WightListItem) {
        super(con, viewTybe);
        setAdaPterTybe(TybeAdater);
        this.context=con;
        this.WightListItem=WightListItem;
    }
    /**
     * With a non-empty ListWight, show-all off and adapter type other than 9, items whose id is in
     * ListWight come first with Priority true and are counted in size, and the rest follow with
     * Priority false. Otherwise all items are prioritized. Example: ArrId [5,7,9] and ListWight
     * [9,5] give 5, 9, 7 with size 2, keeping ArrId order. Each entry's ArrTaxs is set to 0.0.
     */
    public void sortItem(ArrayList<Integer> ListWight)
    {
        ItemSortedLIst.clear();
        // Priority is reused as a per-item record of which ids matched, so it must be cleared
        // before a new pass.
        Priority.clear();
        size=0;
        if(ListWight.size()!=0 && Setting.Setting.MonitorShowAllItem==false && getAdaPterTybe()!=9)
        {
            // Every item starts unmarked, so the second pass can find the ones left over.
            for (int i = 0 ; i < ArrId.size() ; i++) {
                    Priority.add(false);
            }
            for(int i=0;i < ArrId.size();i++)
            {
                for(int x=0;x<ListWight.size();x++)
                {

                    if(ListWight.get(x).equals(ArrId.get(i)))
                    {
                        Peinding_Parameters_Sorte peinding_parameters_sorte=new Peinding_Parameters_Sorte();
                        peinding_parameters_sorte.ArrId=ArrId.get(i);
                        peinding_parameters_sorte.ArrDec=ArrDec.get(i);
                        peinding_parameters_sorte.ArrPrice=ArrPrice.get(i);
                        peinding_parameters_sorte.ArrTaxs=0.0;
                        peinding_parameters_sorte.ArrQty=ArrQty.get(i);
                        peinding_parameters_sorte.SendToKat=SendToKat.get(i);
                        peinding_parameters_sorte.CheckExtra=CheckExtra.get(i);
                        peinding_parameters_sorte.pos=pos.get(i);
                        peinding_parameters_sorte.Priority=true;
                        Priority.set(i,true);
                        size++;
                        ItemSortedLIst.add(peinding_parameters_sorte);
                        // Stops at the first match, so an id listed twice in ListWight still adds
                        // the item once.
                        break;
                    }

                }
            }
            // Unmatched items go after all matched ones and are not counted in size, so getCount
            // leaves them out.
            for(int x=0;x < Priority.size();x++)
            {
                if(Priority.get(x)==false)
                {
                    Peinding_Parameters_Sorte peinding_parameters_sorte=new Peinding_Parameters_Sorte();
                    peinding_parameters_sorte.ArrId=ArrId.get(x);
                    peinding_parameters_sorte.ArrDec=ArrDec.get(x);
                    peinding_parameters_sorte.ArrPrice=ArrPrice.get(x);
                    peinding_parameters_sorte.ArrTaxs=0.0;
                    peinding_parameters_sorte.ArrQty=ArrQty.get(x);
                    peinding_parameters_sorte.SendToKat=SendToKat.get(x);
                    peinding_parameters_sorte.CheckExtra=CheckExtra.get(x);
                    peinding_parameters_sorte.pos=pos.get(x);
                    peinding_parameters_sorte.Priority=false;
                    ItemSortedLIst.add(peinding_parameters_sorte);
                }
            }
        }
        else
        {
            for(int x=0;x < ArrId.size();x++)
            {
                Peinding_Parameters_Sorte peinding_parameters_sorte=new Peinding_Parameters_Sorte();
                peinding_parameters_sorte.ArrId=ArrId.get(x);
                peinding_parameters_sorte.ArrDec=ArrDec.get(x);
                peinding_parameters_sorte.ArrPrice=ArrPrice.get(x);
                peinding_parameters_sorte.ArrTaxs=0.0;
                peinding_parameters_sorte.ArrQty=ArrQty.get(x);
                peinding_parameters_sorte.SendToKat=SendToKat.get(x);
                peinding_parameters_sorte.CheckExtra=CheckExtra.get(x);
                peinding_parameters_sorte.pos=pos.get(x);
                peinding_parameters_sorte.Priority=true;
                ItemSortedLIst.add(peinding_parameters_sorte);
                size++;
            }
        }
    }



    public int getAdapterPriorityNumber() {
        return AdapterPriorityNumber;
    }

    /**
     * Cloneable lets the inherited clone succeed; the copy is field by field, so both adapters
     * share the same lists.
     */
    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public void setTableNumber(int tableNumber) {
        this.tableNumber = tableNumber;
    }

    public void setTableTimeStr(Date tableTimeStr) {
        this.tableTimeStr = tableTimeStr;
    }

    public void setPeopleQty(int peopleQty) {
        this.peopleQty = peopleQty;
    }

    public int getTableNumber() {
        return tableNumber;
    }

    public Date getTableTimeStr() {
        return tableTimeStr;
    }

    public int getPeopleQty() {
        return peopleQty;
    }

    public void setAdaPterTybe(int tybe){
        this.AdaPterTybe=tybe;
        String s=String.valueOf(tybe);
        Log.e("SetAdabter",s);
    }

    public int getAdaPterTybe(){
        return AdaPterTybe;
    }
    public void setAdabter(Pending_Adapter_ListView_Kitchen a){
        this.Adabter=a;
    }


    public void addtArrQty(int i) {
        ArrQty.add(i);
    }

    public void addtSendToKat(int i) {
        SendToKat.add(i);
    }

    public void addtArrPrice(Double i) {
        ArrPrice.add(i);
    }

    public void addtArrDec(String i) {
        ArrDec.add(i);
    }
    public void addtID(int id) {ArrId.add(id);}

    public void addCheckExtra(boolean i) {
        CheckExtra.add(i);
    }

    public ArrayList<String> getArrDec() {
        return ArrDec;
    }

    public void setContext(Context context){
        this.context=context;
    }
    public void setKategoriId(int id){this.KategoriId=id;}
    public int getKategoriId(){return KategoriId;}

    /**
     * Adds one footer row to size when the type is not 1, 2, 5 or 9 and ItemSortedLIst has items.
     * Example: size 2 with type 3 gives 3 rows, the footer at position 2; type 5 gives 2 rows and
     * no footer.
     */
    @Override
    public int getCount( ) {
        int s=size;
        // one extra row for the client details footer
        if(getAdaPterTybe()!=1 && getAdaPterTybe() !=2 )
            if(ItemSortedLIst.size()>0 && getAdaPterTybe()!=5 && getAdaPterTybe()!=9)
                s=s+1;

        return s;
    }
    /**
     * Inflates a fresh listview_pending_d row on each call. Position size shows client details,
     * other positions show one item with its extras, and an item without priority yields a Space
     * unless show-all is on.
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {

       View rowView=null;
        // position==size is tested before ItemSortedLIst.get(position), so the footer row never
        // indexes the list.
        if(Setting.Setting.MonitorShowAllItem==true || position==size ||  ItemSortedLIst.get(position).Priority)
        {
            rowView= new Space(context);
            rowView = view;

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.listview_pending_d, parent, false);

            TextView TextViewDescriptions = (TextView) rowView
                    .findViewById(R.id.TextView_Pending_Descriptions);

            TextView TextViewQty = (TextView) rowView
                    .findViewById(R.id.TextView_Pending_Qty);
            TextView TextViewPrice = (TextView) rowView
                    .findViewById(R.id.TextView_Pending_Price);

            if(position==size){
                TextViewQty.setVisibility(View.GONE);
                TextViewPrice.setVisibility(View.GONE);
                // An unset name part or order note shows as empty text. The parts are split by <br>
                // line breaks, and "|" separates the client notes from the order comments.
                String StPhoneNumber="<br>PhoneNumber :"+CountryCode+" "+PhoneNumber;
                String StrAddress="<br>Address :"+Address;
                String StrClintNotes="<br>ClientNotes :"+CliantNotes;
                String StrOdrearNot="OrderComments :"+Objects.toString(OrderNote, "");
                String StrFirstName=Objects.toString(FirstName, "");
                String StrFullNaem=StrFirstName+" "+Objects.toString(MiddleName, "")+" "+Objects.toString(LastName, "");
                String ItemArr=StrFullNaem+(StPhoneNumber)+(StrAddress)+(StrClintNotes)+"|"+(StrOdrearNot);
                Spanned sp= Html.fromHtml(ItemArr);
                TextViewDescriptions.setText(sp);
            }else{

                // Each column gets the item in black, then one subscript line per extra, so
                // description, quantity and price stay aligned line by line.
                String StrItemDEc="<font color='black'>"+ItemSortedLIst.get(position).ArrDec+"</font>";
                String StrQty="<font color='black'>"+ItemSortedLIst.get(position).ArrQty.toString()+"</font>";
                String StrPrce="<font color='black'>"+decimalFormat.format(ItemSortedLIst.get(position).ArrPrice)+"</font>";

                // Extras match by pos, not by item id; two extras at the item's pos add two lines
                // to each column in list order.
                for (int x=0;x<idExtra.size();x++){


                    if(ItemSortedLIst.get(position).pos==posExtra.get(x))
                    {
                        StrItemDEc+="<br><sub>"+DecExtra.get(x)+"</sub>";
                        StrQty+="<br><sub>"+String.valueOf(qtyExtra.get(x))+"</sub>";
                        String StringPrice=decimalFormat.format(priceExtra.get(x));
                        StrPrce+="<br><sub>"+StringPrice+"</sub>";

                    }
                }
                Spanned sp= Html.fromHtml(StrItemDEc);
                TextViewDescriptions.setText(sp);
                // Type 9 shows descriptions only; quantity and price are blanked.
                if(getAdaPterTybe()!=9)
                {
                    Spanned SpanndQty = Html.fromHtml(StrQty);
                    Spanned SpanndPrice = Html.fromHtml(StrPrce);
                    TextViewQty.setText(SpanndQty);
                    TextViewPrice.setText(SpanndPrice);
                }
                else
                {
                    TextViewQty.setText("");
                    TextViewPrice.setText("");
                }
                // Items holding 3 are drawn white on dark red, but only while
                // Kitchen_Monitor_Activity.viewTybe is 0.
                if(ItemSortedLIst.get(position).SendToKat==3 && Kitchen_Monitor_Activity.viewTybe==0 )
                {
                    TextViewDescriptions.setTextColor(context.getResources().getColor(android.R.color.white));
                    TextViewQty.setTextColor(context.getResources().getColor(android.R.color.white));
                    TextViewPrice.setTextColor(context.getResources().getColor(android.R.color.white));
                    TextViewDescriptions.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
                    TextViewQty.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
                    TextViewPrice.setBackgroundColor(context.getResources().getColor(android.R.color.holo_red_dark));
                }
            }


        }
        else
        {
            // The Space keeps the position filled while hiding the item, whose description is
            // logged.
            Space space=new Space(context);
            Log.e("9998",ItemSortedLIst.get(position).ArrDec);
            return space;
        }

      return rowView;
    }

    public void RestSendToCat() {
            for(int i=0;i<SendToKat.size();i++)
                SendToKat.set(i,0);
    }
    /**
     * Marks every item with 3 and sets ViewTybe to 3 locally; unlike AccseptAllSpecial it sends
     * nothing.
     */
    public void AccseptAll()
    {
        for(int i=0;i<SendToKat.size();i++)
            SendToKat.set(i,3);
        ViewTybe=3;
    }

    /**
     * Appends 0 through ArrId.size()-1, so each item's pos is its index; a second call appends a
     * second run.
     */
    public void AddPosDefult()
    {
        for(int i=0;i<ArrId.size();i++)
            pos.add(i);
    }

    /**
     * Marks with 3 the items whose id is in WightListItem, or every item for type 9, then sends
     * the order if anything was marked or show-all is on. Example: ArrId [4,6] with WightListItem
     * [6] marks index 1 only and sends.
     */
    public void AccseptAllSpecial(){

        boolean On=false;
        for(int i=0;i<ArrId.size();i++){
            if(getAdaPterTybe()!=9) {
                for (int y = 0; y < WightListItem.size(); y++) {
                    if (ArrId.get(i).equals(WightListItem.get(y))) {
                        SendToKat.set(i,3);
                        On = true;
                        break;
                    }
                }
            }else
            {
                SendToKat.set(i,3);
                On=true;
            }
        }
        if(On==true || Setting.Setting.MonitorShowAllItem==true)
        {
            ViewTybe=3;
            NetworkObject networkObject=new NetworkObject(4,3,"Cleint Accipt all");
            // The snapshot takes the header fields and the elements of every parallel list through
            // addAll, including SendToKat with the new 3s.
            Peinding_Parameters peinding_parameters=new Peinding_Parameters();
            peinding_parameters.OrderNumber=OrderNumber;
            peinding_parameters.BillingNumber=BillingNumber;
            peinding_parameters.TimerOrder=TimerOrder;
            peinding_parameters.Discount=Discount;
            peinding_parameters.Service=Service;
            peinding_parameters.Taxs=Taxs;
            peinding_parameters.MinimumchargePrice=MinimumchargePrice;
            peinding_parameters.FirstName=FirstName;
            peinding_parameters.MiddleName=MiddleName;
            peinding_parameters.LastName=LastName;
            peinding_parameters.PhoneNumber=PhoneNumber;
            peinding_parameters.Address=Address;
            peinding_parameters.CliantNotes=CliantNotes;
            peinding_parameters.RefundisOpen=RefundisOpen;
            peinding_parameters.TotalPrice=TotalPrice;
            peinding_parameters.SelfService=SelfService;
            peinding_parameters.idAdabter=idAdabter;
            peinding_parameters.AdaPterTybe=AdaPterTybe;
            peinding_parameters.tableNumber=tableNumber;
            peinding_parameters.ViewTybe=ViewTybe;

            peinding_parameters.ArrId.addAll(ArrId);
            peinding_parameters.ArrDec.addAll(ArrDec);
            peinding_parameters.ArrPrice.addAll(ArrPrice);
            peinding_parameters.ArrTaxs.addAll(ArrTaxs);
            peinding_parameters.ArrQty.addAll(ArrQty);
            peinding_parameters.SendToKat.addAll(SendToKat);
            peinding_parameters.CheckExtra.addAll(CheckExtra);
            peinding_parameters.pos.addAll(pos);

            peinding_parameters.DecExtra.addAll(DecExtra);
            peinding_parameters.priceExtra.addAll(priceExtra);
            peinding_parameters.qtyExtra.addAll(qtyExtra);
            peinding_parameters.idExtra.addAll(idExtra);
            peinding_parameters.posExtra.addAll(posExtra);
            peinding_parameters.itemIdExtra.addAll(itemIdExtra);

            networkObject.AdaopterPending.add(peinding_parameters);
            Service_Network_Client.SendDataToServer(networkObject);
        }
    }

}
