package com.ralvovio.pos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Items of one category as parallel lists. setItemData appends to its lists in step, so index i
 * refers to the same item in each. setItemImage finds that index by ID.
 */
class Aarry_GetData_Object_ItemByKid  implements  Serializable {
    static final long serialVersionUID = 1L;
    int KategriID;

    List<Integer> Arry_List_ItemImageTybe = new ArrayList<Integer>();
    List<String>          Arry_List_ItemImagePath= new ArrayList<String>();
    List<Double> Arry_List_ItemPriceTakeAway = new ArrayList<Double>();
    List<Double> Arry_List_ItemPriceTable = new ArrayList<Double>();
    List<Double> Arry_List_ItemPriceDelivery= new ArrayList<Double>();
    List<Integer> Arry_List_ItemParcode= new ArrayList<Integer>();
    List<Double> Arry_List_ItemPriceOndial = new ArrayList<Double>();
    List<Double> Arry_List_ItemPriceDriverThru= new ArrayList<Double>();
    List<Double> Arry_List_ItemPriceOnline= new ArrayList<Double>();
    List<Integer> Parcode= new ArrayList<Integer>();
    List<Double> Arry_List_ItemTaxs= new ArrayList<Double>();
    List<Integer>Arry_List_ItemPositions = new ArrayList<Integer>();
    List<Integer>Arry_List_ItemTybe = new ArrayList<Integer>();
    List<String>Arry_List_ItemDesc = new ArrayList<String>();
    List<Integer>Arry_List_ItemID = new ArrayList<Integer>();
}
