package com.ralvovio.pos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class Aarray_GetData_Object_Kategori  implements Serializable
{
	private static final long serialVersionUID = 3819919338635343319L;
	int KategoriID;
	String KategoriDesc;
	int      KategoriImageTybe; 
	int      KategoriPositions; 
	int 		Kategoritybe; 
	String      KategoriImagePath;
	String ImageName;
	int CashNum;
	int       KategoriSize; 

    /**
     * Never filled by setKategori; per-category items live in Aarry_GetData_Object_ItemByKid.
     */
    List<Integer>Arry_List_ItemId = new ArrayList<Integer>();


}
