package com.ralvovio.pos;

import java.io.Serializable;
import java.util.List;

/**
 * Notes and extras, plus their images, kept in two append-only lists. Duplicates are kept.
 */
public class Array_GetData_NoteAndExtra implements Serializable{
	private static final long serialVersionUID = 3058697223045518711L;
	ArryListNetWork<PremData>ListNoteANDExtra = new ArryListNetWork<PremData>();
	ArryListNetWork<PremImageNote>ListNoteANDExtraImage = new ArryListNetWork<PremImageNote>();
		
		
		
		public void setPremNoteANDExtra(int Id, String Dec,int ImageTybe,double PriceTakway,double PriceTable,double PriceDelivery,
				double PriceOnDial,double PriceDriveThru,double PriceOnline,int Parcod )
		{      PremData pre = new PremData();
				pre.Id=Id;
				pre.Dec=Dec;
				pre.ImageTybe=ImageTybe;
				pre.PriceTakway=PriceTakway;
				pre.PriceTable=PriceTable;
				pre.PriceDelivery=PriceDelivery;
				pre.PriceOnDial=PriceOnDial;
				pre.PriceDriveThru=PriceDriveThru;
				pre.PriceOnline=PriceOnline;
				pre.Parcod=Parcod;
				ListNoteANDExtra.add(pre);
	      
		}
		public void setDataListNoteANDExtraImage(int itemId,String pathe,String name,int CashNumber)
		{
			PremImageNote pre = new PremImageNote();
			pre.ItemId=itemId;
			pre.Pathe=pathe;   
			pre.Name=name;   
			pre.CashNumber=CashNumber;
			ListNoteANDExtraImage.add(pre);
		}
		/**
		 * Returns the last matching path, or an empty string when nothing matches.
		 */
		public  String getImagePathe(int NoteAndExtraId)
	    {  String ImagaPath="";
	    	for (int a = 0; a< ListNoteANDExtraImage.size() ; a++)
	    	{
	    		if(NoteAndExtraId == ListNoteANDExtraImage.get(a).ItemId)
	    		{
	    			ImagaPath=ListNoteANDExtraImage.get(a).Pathe;   
	    	    }
	    	}	    	
	    	
	    	return  ImagaPath;
	    }
	    /**
	     * Returns the live list, not a copy, so caller changes alter this object.
	     */
	    public List<PremData> getListNoteANDExtra()
	    {
	    	return ListNoteANDExtra;
	    }
	    public List<PremImageNote> getListNoteANDExtraImage()
	    {
	    	return ListNoteANDExtraImage;
	    }
}
