package com.ralvovio.pos;

import java.io.Serializable;

/**
 * One item record. The fixed serialVersionUID keeps stored copies readable while field changes
 * stay compatible.
 */
class Aarray_GetData_Object implements  Serializable

{
	private static final long serialVersionUID = -1135167756817411146L;
	int Arry_List_ItemPositions ;
	int Arry_List_ItemID ;
	String 		Arry_List_ItemDesc;
	String         Arry_List_ItemImagePath;
	int			Arry_List_ItemImageTybe;
	int         Arry_List_ItemTybe;
	double      Arry_List_ItemParcode;
	double      Arry_List_ItemPriceTakeAway ;
	double      Arry_List_ItemPriceDelivery ;
	double      Arry_List_ItemPriceTabel ;
	double      Arry_List_ItemPriceOnDial ;
	double      Arry_List_ItemPriceDriverThru ;
	double      Arry_List_ItemPriceOnline ;
	String ImageName;
	double     		Arry_List_ItemTaxs;
	int CasheNum;

}
