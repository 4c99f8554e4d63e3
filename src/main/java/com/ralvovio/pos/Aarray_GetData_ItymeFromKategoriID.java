package com.ralvovio.pos;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded menu in memory: a flat item list, the category list, and per-category item
 * groups. context and sqliteDB are transient, so after deserialization they are null until set
 * again.
 */
public class Aarray_GetData_ItymeFromKategoriID implements Serializable  {

	private static final long serialVersionUID = 9087510257032775792L;
 int ID ;
 String test ="";
	transient Context context;


 int 	 number1 =450;
		int  	 Knumber =15;
		 List<Aarray_GetData_Object> ListGetDataItem = new ArrayList<Aarray_GetData_Object>();
		 List<Aarray_GetData_Object_Kategori> ListGetDataKategori = new ArrayList<Aarray_GetData_Object_Kategori>();
		 List<Aarry_GetData_Object_ItemByKid> ListGetDataItemByIdKa = new ArrayList<Aarry_GetData_Object_ItemByKid>();
		List<PremesForDefultItem> DefultItemID = new ArrayList<PremesForDefultItem>();
		transient SqliteDB sqliteDB;

public Aarray_GetData_ItymeFromKategoriID(Context context) {
		this.context=context;
		 sqliteDB = new SqliteDB(context);
		 test="Sample User";


	}
		/**
		 * Inserts at index, so index must be between 0 and the current size, or add throws
		 * IndexOutOfBoundsException. arraynumber is the total item count. For example, with 10
		 * items the image load starts when index 9 arrives.
		 */
		public void setItemData(int index, int itemID,String desc,int itemTybeImg,double PriceTackWay,double PriceTable,double PriceDekvry,int Kategori_id,int itymePostioan,int ItemTybe,
								double itemTaxs,int arraynumber,double  priceOnDial, double priceDriveThru,double priceOnline,int Parcod)
		{

			ListGetDataItem.add(index, new Aarray_GetData_Object());
			ListGetDataItem.get(index).Arry_List_ItemID=itemID;
			ListGetDataItem.get(index).Arry_List_ItemDesc=desc;
			ListGetDataItem.get(index).Arry_List_ItemImagePath="Non";
			ListGetDataItem.get(index).Arry_List_ItemImageTybe=itemTybeImg;
			ListGetDataItem.get(index).Arry_List_ItemPriceTakeAway=PriceTackWay;
			ListGetDataItem.get(index).Arry_List_ItemPriceTabel=PriceTable;
			ListGetDataItem.get(index).Arry_List_ItemPriceDelivery=PriceDekvry;
			ListGetDataItem.get(index).Arry_List_ItemPriceOnDial=priceOnDial;
			ListGetDataItem.get(index).Arry_List_ItemPriceDriverThru=priceDriveThru;
			ListGetDataItem.get(index).Arry_List_ItemPriceOnline=priceOnline;
			ListGetDataItem.get(index).Arry_List_ItemParcode=Parcod;
			ListGetDataItem.get(index).Arry_List_ItemPositions=itymePostioan;
			ListGetDataItem.get(index).Arry_List_ItemTybe =ItemTybe;
			ListGetDataItem.get(index).Arry_List_ItemTaxs =itemTaxs;

         // Items are grouped only into holders that setKategori already created. An item whose
         // category is not yet registered goes to the flat list only.
         for(int a=0;a<ListGetDataItemByIdKa.size();a++)
		 {
			 if(ListGetDataItemByIdKa.get(a).KategriID==Kategori_id)
			 {
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemID.add(itemID);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemDesc.add(desc);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemImagePath.add("Non");
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemImageTybe.add(itemTybeImg);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPriceTakeAway.add(PriceTackWay);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPriceTable.add(PriceTable);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPriceDelivery.add(PriceDekvry);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPriceOndial.add(priceOnDial);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPriceDriverThru.add(priceDriveThru);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPriceOnline.add(priceOnline);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemPositions.add(itymePostioan);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemTybe.add(ItemTybe);
				 ListGetDataItemByIdKa.get(a).Arry_List_ItemTaxs.add(itemTaxs);
			 }
		 }

			int coutn = arraynumber-1;
		Log.d(Integer.toString(coutn), Integer.toString(index));

			// once the last item is in, load the item images
			if(coutn==index)
		    {
               sqliteDB.getItem_Image();

		    }

		}
		/**
		 * Category and its empty item holder are inserted at the same index, keeping both lists
		 * aligned. All holders exist before getItem is started, which setItemData needs to group
		 * items.
		 */
		public void setKategori(int arraynumber ,int index, int KataogriID, String Desc, int KategoriImageTybe,int KategoriPositions,int Kategoritybe)
		{
			ListGetDataKategori.add(index, new Aarray_GetData_Object_Kategori());
			ListGetDataKategori.get(index).KategoriID=KataogriID;
			ListGetDataKategori.get(index).KategoriDesc=Desc;

			ListGetDataKategori.get(index).KategoriImageTybe=KategoriImageTybe;
			ListGetDataKategori.get(index).KategoriPositions =KategoriPositions;
			ListGetDataKategori.get(index).Kategoritybe =Kategoritybe;

					ListGetDataItemByIdKa.add(index, new Aarry_GetData_Object_ItemByKid());
					ListGetDataItemByIdKa.get(index).KategriID=KataogriID;



			// once the last category is in, load category images and then the items
			int arir = arraynumber-1;
			if(arir==index)
			{
				Log.d("Fianl22", "**********");

				sqliteDB.getCategory_Image();
				sqliteDB.getItem();


			}



		}
		/**
		 * Only applied when chaseNum equals Setting.Setting.CashNum; other values are ignored.
		 * Every category with a matching ID is updated.
		 */
		public void setKategoriImage(int KataogriID, String KategoriImagePath,int chaseNum,String imageName)
		{
             for (int a=0 ;a<ListGetDataKategori.size();a++)
			 {
				 if(ListGetDataKategori.get(a).KategoriID==KataogriID && chaseNum==Setting.Setting.CashNum)
				 {
					 ListGetDataKategori.get(a).KategoriImagePath=KategoriImagePath;
					 ListGetDataKategori.get(a).CashNum=chaseNum;
					 ListGetDataKategori.get(a).ImageName=imageName;

				 }
			 }
		}
		/**
		 * The flat list is updated only when Cashnum matches Setting.Setting.CashNum. The
		 * per-category paths are set for any Cashnum.
		 */
		public void setItemImage(int ITIMID, String ITIMIMAGE_PATH,String imagename,int Cashnum)
		{     Log.d("CasheNum", Integer.toString(Cashnum));
			for (int a=0 ;a<ListGetDataItem.size();a++)
			{

				if( ListGetDataItem.get(a).Arry_List_ItemID==ITIMID && Cashnum==Setting.Setting.CashNum)
				{
					ListGetDataItem.get(a).Arry_List_ItemImagePath=ITIMIMAGE_PATH;
					ListGetDataItem.get(a).CasheNum=Cashnum;
					ListGetDataItem.get(a).ImageName=imagename;
				}
			}      for(int q=0;q<ListGetDataItemByIdKa.size();q++)
			{ 	for(int i=0;i<ListGetDataItemByIdKa.get(q).Arry_List_ItemID.size();i++)
			{
			if(ListGetDataItemByIdKa.get(q).Arry_List_ItemID.get(i)==ITIMID)
			{     Log.d("Z =", Integer.toString(i));
				Log.d(ListGetDataItemByIdKa.get(q).Arry_List_ItemDesc.get(i),ITIMIMAGE_PATH);
				Log.d("*****", "****************");
				ListGetDataItemByIdKa.get(q).Arry_List_ItemImagePath.set(i, ITIMIMAGE_PATH);
			}



			}
			}
		}



	/**
	 * Returns the take-away price of the last matching item, or 0 when the ID is not found.
	 */
	public double getDoubleprice(int TABLE_ITEM_IDM)
	{
		double prise=0;
		for(int a=0;a<ListGetDataItem.size();a++)
		{
			if(TABLE_ITEM_IDM==ListGetDataItem.get(a).Arry_List_ItemID)
			{
				prise = ListGetDataItem.get(a).Arry_List_ItemPriceTakeAway;
			}
		}

		return prise;
	}

	/**
	 * Returns a new object, left at defaults (0 or null) when not found; the last match wins. ID,
	 * image path and Parcode are not copied.
	 */
	public Aarray_GetData_Object getItemById(int itemId)
	{    Aarray_GetData_Object object = new Aarray_GetData_Object();
		for(int a=0;a<ListGetDataItem.size();a++)
		{
			if(itemId==ListGetDataItem.get(a).Arry_List_ItemID)
			{
				object.Arry_List_ItemPositions = ListGetDataItem.get(a).Arry_List_ItemPositions;
				object.Arry_List_ItemDesc = ListGetDataItem.get(a).Arry_List_ItemDesc;
				object.Arry_List_ItemImageTybe = ListGetDataItem.get(a).Arry_List_ItemImageTybe;
				object.Arry_List_ItemPriceDelivery = ListGetDataItem.get(a).Arry_List_ItemPriceDelivery;
				object.Arry_List_ItemPriceDriverThru = ListGetDataItem.get(a).Arry_List_ItemPriceDriverThru;
				object.Arry_List_ItemPriceOnDial = ListGetDataItem.get(a).Arry_List_ItemPriceOnDial;
				object.Arry_List_ItemPriceOnline = ListGetDataItem.get(a).Arry_List_ItemPriceOnline;
				object.Arry_List_ItemPriceTakeAway = ListGetDataItem.get(a).Arry_List_ItemPriceTakeAway;
				object.Arry_List_ItemPriceTabel = ListGetDataItem.get(a).Arry_List_ItemPriceTabel;
				object.Arry_List_ItemTaxs = ListGetDataItem.get(a).Arry_List_ItemTaxs;
				object.Arry_List_ItemTybe = ListGetDataItem.get(a).Arry_List_ItemTybe;
			}
		}

		return object;
	}

	/**
	 * Appends without checking, so duplicate IDs are kept.
	 */
	public void setDefultItemID(int PremItemId,int adapterTybe) {

		PremesForDefultItem object = new PremesForDefultItem();
		object.ItemId=PremItemId;
		object.AdapterTybe=adapterTybe;
		DefultItemID.add(object);
	}
}
