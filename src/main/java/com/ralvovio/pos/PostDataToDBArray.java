/*
 * Sends point-of-sale and account requests as form-encoded Volley POSTs to PHP scripts under the
 * backend address, and writes each JSON reply straight into the dialogs, activities and adapters
 * the caller passes in. Each method that sends builds a string map, which always includes the
 * database address and name from Setting.Setting, wraps it in a StringRequest whose getParams
 * returns that map, and queues it through MyApplication. The listener runs when the reply arrives,
 * not when the method returns, so the objects passed in are changed later. Replies are a JSON
 * object whose "Data" (or "GetData") array holds inner arrays by index, and most sections are
 * parsed in their own try block. Refund rebuilds a past bill into a new bill-list adapter and
 * installs it in the billing list fragment; the other methods fill client details or drive the
 * signup and package screens.
 */
package com.ralvovio.pos;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PostDataToDBArray {
	/**
	 * Read from the fragment's static me once, when this object is built, so Refund's reply
	 * installs its adapter into that fragment instance and not one created afterwards.
	 */
	Fragment_Cashier_BillingList FbBlingList = Fragment_Cashier_BillingList.me;
	/**
	 * Only a starting snapshot of the shared adapter; the methods re-read
	 * Setting.Setting.CatchAdapter just before each use instead of relying on this copy.
	 */
	Cashier_Adapter_ListView_BillList CatchAdapter = Setting.Setting.CatchAdapter;
	/**
	 * Used for Toasts, for building adapters in Refund and for reaching the request queue through
	 * MyApplication.getInstance.
	 */
	Context context;

	/**
	 * These endpoint URLs are built once, when the class is loaded, by appending a script path to
	 * the backend_address string resource read through the application context.
	 */
	private static final String Url_Refund = MyApplication.getAppContext().getString(R.string.backend_address) + "JSON/PostRefund.php";
	private static final String Url_CleintInfo = MyApplication.getAppContext().getString(R.string.backend_address) + "JSON/PostClientPhNumber.php";
	private static final String Url_NewAcount = MyApplication.getAppContext().getString(R.string.backend_address) + "JSON/PostNewAcount.php";
	private static final String Url_GetOffers = MyApplication.getAppContext().getString(R.string.backend_address) + "JSON/GetOfferPackage.php";
	private static final String Url_NewtPackage = MyApplication.getAppContext().getString(R.string.backend_address) + "JSON/PostNewtPackage.php";

	/**
	 * The context is kept for the whole life of this object and is used by every request and reply
	 * handler below.
	 */
	public PostDataToDBArray(Context Context) {
		context = Context;
	}

	/**
	 * Fetches bill BillNumber of day DayName and, if it exists, rebuilds it as a new refund
	 * adapter that replaces the billing list's content. The network error, unreadable reply, bad
	 * header and empty header paths close calc_dialogFragment and its progressDialog; the success
	 * path closes them once the item rows are read.
	 */
	public void Refund(final int BillNumber, final String DayName, final Calc_DialogFragment calc_dialogFragment) {
		// Setting values are read when Refund is called, not when the request is sent.
		final Map MapData = new HashMap<String, String>();
		MapData.put("BillNumber", String.valueOf(BillNumber));
		MapData.put("DayName", DayName);
		MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
		MapData.put("DatabaseName", Setting.Setting.DatabseName);

		StringRequest stringRequest = new StringRequest(Request.Method.POST, Url_Refund, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				Cashier_Adapter_ListView_BillList OldAdapter = null;
				boolean FoundArr = false;
				JSONObject jsonobject = null;
				JSONArray arry = null;
				JSONArray jsonArray;
				// Holds the last header row's Stats value so it can be passed to RestView after
				// the adapter is installed.
				int TybeOfPaterOld = 0;
				try {
					// An unreadable body stops here with the dialogs closed, so none of the
					// sections below run against a null object.
					jsonobject = new JSONObject(response);
				} catch (JSONException e) {
					e.printStackTrace();
					calc_dialogFragment.dismiss();
					calc_dialogFragment.progressDialog.dismiss();
					Toast.makeText(context, "Sorry can't read the server reply, please try again", 1).show();
					return;
				}
				Cashier_Activity me = Cashier_Activity.me;
				// Re-read so the handler sees the shared adapter as it is when the reply arrives.
				CatchAdapter = Setting.Setting.CatchAdapter;

				// Bill header
				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[0] is the bill header; only a non-empty header sets FoundArr and
					// creates the adapter that every later section writes into.
					jsonArray = arry.getJSONArray(0);
					Log.d("check", response.toString());
					if (jsonArray.length() > 0) {
						OldAdapter = new Cashier_Adapter_ListView_BillList(context,
								android.R.layout.simple_list_item_1, 7);
						FoundArr = true;
						// The refund user id chosen in the dialog is carried onto the new adapter.
						OldAdapter.RefundUserId = calc_dialogFragment.RefundUserId;
					} else {
						// An empty header means no such bill: FoundArr stays false, so the adapter
						// is not installed at the end.
						FoundArr = false;
						calc_dialogFragment.dismiss();
						calc_dialogFragment.progressDialog.dismiss();
						Toast.makeText(context, "Sorry Invild Biling Number", 1).show();
					}
					// One header row is expected; with several, each writes the same fields, so
					// the last row wins, including TybeOfPaterOld.
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);

						int BillingNum = jsonObjectvg.getInt("BillingNum");
						String DayName = jsonObjectvg.getString("Day_Name");
						String ShiftName = jsonObjectvg.getString("Shift_Name");
						String Date = jsonObjectvg.getString("Date");
						int PepQTY = jsonObjectvg.getInt("PepQTY");
						int TybeOfPater = jsonObjectvg.getInt("Stats");
						int TabelNum = jsonObjectvg.getInt("TableNum");
						int CashNum = jsonObjectvg.getInt("CashNum");
						String BillingsTybe = jsonObjectvg.getString("Billing_Type");
						double Tax = jsonObjectvg.getDouble("Tax");
						double Discount = jsonObjectvg.getDouble("Discount");
						double Total = jsonObjectvg.getDouble("Total");
						double Service = jsonObjectvg.getDouble("Service");
						double MiniMumCharge = jsonObjectvg.getDouble("MinimumCharge");

						OldAdapter.peopleQty = PepQTY;
						OldAdapter.tableNumber = TabelNum;
						OldAdapter.CashNumRefund = CashNum;
						OldAdapter.BillingNumRefund = BillingNum;
						OldAdapter.MinimumchargePrice = MiniMumCharge;
						OldAdapter.Taxs = Tax;
						OldAdapter.Discount = Discount;
						OldAdapter.Service = Service;
						OldAdapter.TotalRefund = Total;
						// The item section below branches on getAdaPterTybe(), comparing it with 1
						// to 6 to pick which price field of the item to use.
						OldAdapter.setAdaPterTybe(TybeOfPater);

						TybeOfPaterOld = TybeOfPater;

						OldAdapter.RefundisOpen = true;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					FoundArr = false;
					calc_dialogFragment.dismiss();
					calc_dialogFragment.progressDialog.dismiss();
					Toast.makeText(context, "Sorry can't read the server reply, please try again", 1).show();
					return;
				}
				// Bill items
				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[1] holds one row per unit sold; rows for the same item at the same
					// position are folded into one line whose quantity grows.
					jsonArray = arry.getJSONArray(1);
					Log.d("check", jsonArray.toString());
					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
						int Billing_Num = jsonObjectvg.getInt("Billing_Num");
						String Day_Name = jsonObjectvg.getString("Day_Name");
						int Pos = jsonObjectvg.getInt("Position");
						int ItemId = jsonObjectvg.getInt("ItemId");
						String ItemName = jsonObjectvg.getString("ItemName");
						int extr = jsonObjectvg.getInt("CheckExtar");
						// A row joins an existing line only when check_ItemExsit returns something
						// other than 99999 that also equals this row's Position; anything else
						// appends a new line.
						int ItemPos = OldAdapter.check_ItemExsit(ItemId, Pos);
						if (ItemPos != 99999 && ItemPos == Pos) {
							// Item already listed at this position: add one more unit
							if (OldAdapter.getAdaPterTybe() == 1) {
								OldAdapter.ArrPrice.set(ItemPos, OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceTakeAway
										+ OldAdapter.getPriceItem(ItemPos));
							}
							if (OldAdapter.getAdaPterTybe() == 2) {
								OldAdapter.ArrPrice.set(ItemPos, OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceTabel
										+ OldAdapter.getPriceItem(ItemPos));
							}
							if (OldAdapter.getAdaPterTybe() == 3) {
								OldAdapter.ArrPrice.set(ItemPos, OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceOnDial
										+ OldAdapter.getPriceItem(ItemPos));
							}
							if (OldAdapter.getAdaPterTybe() == 4) {
								OldAdapter.ArrPrice.set(ItemPos, OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceDelivery
										+ OldAdapter.getPriceItem(ItemPos));
							}
							if (OldAdapter.getAdaPterTybe() == 5) {
								OldAdapter.ArrPrice.set(ItemPos, OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceDriverThru
										+ OldAdapter.getPriceItem(ItemPos));
							}
							if (OldAdapter.getAdaPterTybe() == 6) {
								OldAdapter.ArrPrice.set(ItemPos, OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceOnline
										+ OldAdapter.getPriceItem(ItemPos));
							}
							OldAdapter.ArrQty.set(ItemPos, OldAdapter.getQtyItem(ItemPos) + 1);
							// SendToKat is set back to 0 on the line, the same value new lines
							// start with.
							OldAdapter.SendToKat.set(ItemPos, 0);
						} else {

							// Price stays 0.00 when the kind is outside 1 to 6, so such a line is
							// added with no price.
							double Price = 0.00;
							if (OldAdapter.getAdaPterTybe() == 4) {
								Price = OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceDelivery;
							}
							if (OldAdapter.getAdaPterTybe() == 1) {
								Price = OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceTakeAway;
							}
							if (OldAdapter.getAdaPterTybe() == 2) {
								Price = OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceTabel;
							}
							if (OldAdapter.getAdaPterTybe() == 3) {
								Price = OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceOnDial;
							}
							if (OldAdapter.getAdaPterTybe() == 5) {
								Price = OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceDriverThru;
							}
							if (OldAdapter.getAdaPterTybe() == 6) {
								Price = OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemPriceOnline;
							}

							// Each of the six parallel lists grows by exactly one, so a line has
							// the same index in all of them.
							OldAdapter.ArrId.add(ItemId);
							OldAdapter.ArrDec.add(OldAdapter.GetData.getItemById(ItemId).Arry_List_ItemDesc);
							OldAdapter.ArrPrice.add(Price);
							OldAdapter.ArrQty.add(1);
							OldAdapter.SendToKat.add(0);
							OldAdapter.CheckExtra.add(false);
						}
					}
					// The dialogs close here, after the items, so the user waits until the bill's
					// lines are rebuilt.
					calc_dialogFragment.dismiss();
					calc_dialogFragment.progressDialog.dismiss();
				} catch (JSONException e2) {
					// A parse error in the items leaves the dialogs open, and the sections below
					// still run.
					e2.printStackTrace();
				}

				// Notes and extras
				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[5] is read before Data[2] to Data[4]; every section has its own try, so
					// a missing or bad section skips only itself.
					jsonArray = arry.getJSONArray(5);

					for (int i = 0; i < jsonArray.length(); i++) {

						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
						int IdExtra = jsonObjectvg.getInt("IdExtra");
						int Position = jsonObjectvg.getInt("posExtra");
						int itemIdExtra = jsonObjectvg.getInt("itemIdExtra");
						String DecExtra = jsonObjectvg.getString("DecExtra");

						// A found extra has its quantity raised by one and its price recomputed
						// for the new quantity rather than added, e.g. quantity 1 becomes 2 and
						// the price becomes getPricebyQTY(IdExtra, 2).
						int pos = OldAdapter.check_NoteAndExtraExsit(IdExtra, itemIdExtra, Position);
						// A new adapter is made per row only to look up extra prices by quantity.
						SpicalItem_ListItemAdabter AdabterNote = new SpicalItem_ListItemAdabter(context, 0, 0);

						if (pos != 99999) {
							OldAdapter.idExtra.set(pos, IdExtra);
							OldAdapter.itemIdExtra.set(pos, itemIdExtra);
							OldAdapter.DecExtra.set(pos, DecExtra);
							int QTY = OldAdapter.getQtyNoteExtra(IdExtra) + 1;
							double Price = AdabterNote.getPricebyQTY(IdExtra, QTY);
							OldAdapter.qtyExtra.set(pos, QTY);
							OldAdapter.priceExtra.set(pos, Price);
							OldAdapter.posExtra.set(pos, Position);
						} else {
							// The stored position is the extra's row in the refunded bill, as rebuilt above.
							int Pos = Position;
							OldAdapter.idExtra.add(IdExtra);
							OldAdapter.itemIdExtra.add(itemIdExtra);
							OldAdapter.DecExtra.add(DecExtra);
							// A new extra starts at quantity 1 with the one-unit price.
							OldAdapter.qtyExtra.add(1);
							double Price = AdabterNote.getPricebyQTY(IdExtra, 1);
							OldAdapter.priceExtra.add(Price);
							OldAdapter.posExtra.add(Pos);
						}
					}
				} catch (JSONException E) {
					E.printStackTrace();
				}
				// Discount UserId
				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[2] names the user who gave the discount and its value, which replaces
					// the Discount taken from the header; with several rows the last wins.
					jsonArray = arry.getJSONArray(2);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
						int DiscountUserId = jsonObjectvg.getInt("User_Id");
						double txtOrderDiscountPercent = jsonObjectvg.getDouble("Discount");
						OldAdapter.DiscountUserId = DiscountUserId;
						OldAdapter.Discount = txtOrderDiscountPercent;

					}

				} catch (JSONException E) {
					E.printStackTrace();
				}

				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[3]: any row marks tax as voided and records who voided it.
					jsonArray = arry.getJSONArray(3);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
						int TaxsUserId = jsonObjectvg.getInt("User_Id");
						OldAdapter.TaxsUserId = TaxsUserId;
						OldAdapter.VoidTaxs = true;
					}
				} catch (JSONException E) {
					E.printStackTrace();
				}
				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[4]: any row marks service as voided and records who voided it.
					jsonArray = arry.getJSONArray(4);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
						int ServiceUserId = jsonObjectvg.getInt("User_Id");
						OldAdapter.ServiceUserId = ServiceUserId;
						OldAdapter.VoidService = true;
					}
				} catch (JSONException E) {
					E.printStackTrace();
				}

				try {
					arry = jsonobject.getJSONArray("Data");
					// Data[6]: any row marks the minimum charge as voided and records who voided
					// it.
					jsonArray = arry.getJSONArray(6);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
						int MinemumChargeUserId = jsonObjectvg.getInt("User_Id");
						OldAdapter.MinemumChargeUserId = MinemumChargeUserId;
						OldAdapter.VoidMinemumCharge = true;
					}
				} catch (JSONException E) {
					E.printStackTrace();
				}

				// Only a found bill is installed: stored in the fragment's static AdapterRefund,
				// switched into the list, the totals adapter rebuilt and the list refreshed, then
				// the activity view reset with the bill's Stats value.
				if (FoundArr) {
					OldAdapter.RefundisOpen = true;

					Fragment_Cashier_BillingList.AdapterRefund = OldAdapter;
					FbBlingList.AdapterSwitcher(OldAdapter);
					// Re-read after AdapterSwitcher so this field reflects the shared adapter as
					// it stands after the switch.
					CatchAdapter = Setting.Setting.CatchAdapter;
					FbBlingList.CreatAdabterForListViewTotal();
					FbBlingList.RefreshAdapter();

					// me was read from Cashier_Activity.me when the reply arrived, so the activity
					// current at that moment is reset.
					me.RestView(1, TybeOfPaterOld);
				}
			}

		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure closes both dialogs and reports a connection problem; no
				// adapter is created.
				Log.d("ERR", error.toString());
				calc_dialogFragment.dismiss();
				calc_dialogFragment.progressDialog.dismiss();
				Toast.makeText(context, "Sorry can't connect to Server Please check your internet connection", 1).show();
			}
		}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return MapData;
			}
		};

		MyApplication.getInstance(context).addToRequestQueue(stringRequest);
	}

	/**
	 * Looks up a client by country code and phone number and fills client_information.
	 * CDiaCln.frgTybe reports the outcome: 1 when found, 0 when not found, 2 on a network error.
	 * Data[0] holds the client rows and Data[1] their addresses.
	 */
	public void getClientInfo(final int Countrycode, final int PhoneNumber,
			final Client_information client_information,
			final Cls_PhoneNumbe_DialogFragment CDiaCln) {
		final Map MapData = new HashMap<String, String>();
		MapData.put("CountryCode", Integer.toString(Countrycode));
		MapData.put("PhoneNumber", String.valueOf(PhoneNumber));
		MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
		MapData.put("DatabaseName", Setting.Setting.DatabseName);

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				Url_CleintInfo, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						JSONObject jsonobject = null;
						JSONArray arry = null;
						JSONArray jsonArray;

						try {
							// An unreadable body closes the dialogs and returns before any field
							// of client_information is touched.
							jsonobject = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
							CDiaCln.dismiss();
							CDiaCln.progressDialog.dismiss();
							Toast.makeText(context, "Sorry can't read the server reply, please try again", 1).show();
							return;
						}

						try {
							arry = jsonobject.getJSONArray("Data");
							jsonArray = arry.getJSONArray(0);
							Log.d("check", response.toString());
							if (jsonArray.length() > 0) {
								CDiaCln.frgTybe = 1;
								// The typed number is stored first and then overwritten by each
								// returned row.
								client_information.CountryCodes = Countrycode;
								client_information.PhoneNumber = PhoneNumber;

								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsonObjectvg = jsonArray
											.getJSONObject(i);

									int id = jsonObjectvg.getInt("id");
									int CountryCode = jsonObjectvg
											.getInt("CountryCode");
									// This local PhoneNumber shadows the method parameter for the
									// rest of the loop body.
									int PhoneNumber = jsonObjectvg
											.getInt("PhoneNumber");
									String FirstName = jsonObjectvg
											.getString("FirstName");
									String Middlename = jsonObjectvg
											.getString("Middlename");
									String LastName = jsonObjectvg
											.getString("LastName");
									String Comment = jsonObjectvg
											.getString("Comment");
									int TotalOrder = jsonObjectvg
											.getInt("TotalOrder");

									Log.e("000", "000");
									client_information.ClinetId = id;
									client_information.CountryCodes = CountryCode;
									client_information.PhoneNumber = PhoneNumber;
									client_information.STtxtFristName = FirstName;
									client_information.STtxtLastName = LastName;
									client_information.STtxtMiddleName = Middlename;
									client_information.STtxtComent = Comment;
									client_information.TotalOrder = TotalOrder;
									// In edit mode the current shared adapter's order note is put
									// in the comment box; a NullPointerException there is caught
									// and ignored.
									if (client_information.EditAllinfoFromButton == true) {
										CatchAdapter = Setting.Setting.CatchAdapter;

										try {
											client_information.txtOrderComent
													.setText(CatchAdapter.OrderNote);
										} catch (NullPointerException E) {
										}

									}

								}
								CDiaCln.dismiss();
								CDiaCln.progressDialog.dismiss();
							} else {
								CDiaCln.frgTybe = 0;
								// Not found: the typed number is kept and, in edit mode, the name
								// and notes come from the current shared adapter, with TotalOrder
								// reset to 0.0.
								client_information.CountryCodes = Countrycode;
								client_information.PhoneNumber = PhoneNumber;

								if (client_information.EditAllinfoFromButton == true) {
									CatchAdapter = Setting.Setting.CatchAdapter;
									client_information.ClinetId = CatchAdapter.ClinetId;
									client_information.STtxtFristName = CatchAdapter.FirstName;
									client_information.STtxtLastName = CatchAdapter.LastName;
									client_information.STtxtMiddleName = CatchAdapter.MiddleName;
									client_information.STtxtComent = CatchAdapter.CliantNotes;
									client_information.TotalOrder = 0.0;
									try {
										client_information.txtOrderComent
												.setText(CatchAdapter.OrderNote);
									} catch (NullPointerException E) {
									}
								}
								CDiaCln.dismiss();
								CDiaCln.progressDialog.dismiss();
								Toast.makeText(context,
										"Cant  find client information ", 1)
										.show();
							}

						} catch (JSONException e1) {
							// A bad client section shows an error Toast and closes the dialogs,
							// but the address section below still runs.
							e1.printStackTrace();
							Log.e("errrr", e1.getMessage());
							Toast.makeText(context, "Eorr 01500000000", 1)
									.show();
							CDiaCln.dismiss();
							CDiaCln.progressDialog.dismiss();
						}

						try {
							arry = jsonobject.getJSONArray("Data");
							jsonArray = arry.getJSONArray(1);
							Log.d("check", jsonArray.toString());

							// Outside edit mode every stored address and its id are appended in
							// server order.
							if (client_information.EditAllinfoFromButton == false) {
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsonObjectvg = jsonArray
											.getJSONObject(i);
									String Address = jsonObjectvg
											.getString("Address");
									int idA = jsonObjectvg.getInt("id");
									client_information.ListAddress
											.add(Address);
									client_information.idAddress.add(idA);
								}

							}

							if (client_information.EditAllinfoFromButton == true) {
								CatchAdapter = Setting.Setting.CatchAdapter;

								// The order's current address goes first with a placeholder id,
								// replaced by the stored id if the server knows that address
								client_information.ListAddress
										.add(CatchAdapter.Address);
								client_information.idAddress.add(-929);
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsonObjectvg = jsonArray
											.getJSONObject(i);
									String Address = jsonObjectvg
											.getString("Address");
									int idA = jsonObjectvg.getInt("id");
									// A server address equal to the order's is not added again.
									// E.g. order address A and rows (B, 7) then (A, 3): B is
									// appended with 7, then 3 replaces -929, giving addresses [A,
									// B] with ids [3, 7].
									if (!CatchAdapter.Address.equals(Address)) {
										client_information.ListAddress
												.add(Address);
										client_information.idAddress.add(idA);
									} else {
										for (int j = 0; j < client_information.idAddress
												.size(); j++) {
											if (client_information.idAddress
													.get(j) == -929) {
												client_information.idAddress
														.set(j, idA);
											}
										}

									}

								}
							}
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.d("ERR", error.toString());

						// A network error keeps the typed number and sets frgTybe to 2.
						CDiaCln.frgTybe = 2;
						client_information.CountryCodes = Countrycode;
						client_information.PhoneNumber = PhoneNumber;

						CDiaCln.dismiss();
						CDiaCln.progressDialog.dismiss();
						Toast.makeText(
								context,
								"Sorry can't connect to Server Please check your internet connection",
								1).show();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return MapData;
			}
		};

		MyApplication.getInstance(context).addToRequestQueue(stringRequest);
	}

	public void getAcountInfo(final String Email, final String Password) {
	}


	
	/**
	 * Registers a new account from the signup form. A true Check in the reply opens package
	 * selection for this Email as a new user with the free-package flag; false shows a Toast and
	 * re-enables the form through EnableAllnubut.
	 */
	public void AddNewAcount(final String Email, final String Password,final String FirstName,
			final String MiddleName,final String LastName,final String CompanyName
			,final String PhoneNumber,final String Country,final Accountsign_Activity AccSingneActi) {
		final Map MapData = new HashMap<String, String>();
		MapData.put("Email", Email);
		MapData.put("Password", Password);
		MapData.put("FirstName", FirstName);
		MapData.put("MiddleName", MiddleName);
		MapData.put("LastName", LastName);
		MapData.put("CompanyName", CompanyName);
		MapData.put("PhoneNumber", PhoneNumber);
		MapData.put("Country",Country);
		MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
		MapData.put("DatabaseName", Setting.Setting.DatabseName);

		StringRequest stringRequest = new StringRequest(Request.Method.POST,Url_NewAcount, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						JSONObject jsonobject = null;
						JSONArray arry = null;
						JSONArray jsonArray;

						try {
							// An unreadable reply re-enables the form so the user can try again.
							jsonobject = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
							AccSingneActi.EnableAllnubut();
							Toast.makeText(context,"please check internet connection and try again",0).show();
							return;
						}

						try {
							arry = jsonobject.getJSONArray("Data");
							jsonArray = arry.getJSONArray(0);
							// Check starts false, so an empty Data[0] counts as rejected; with
							// several rows the last one decides.
							boolean Respons = false;
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
										Respons = jsonObjectvg.getBoolean("Check");
								}
							if (Respons){
								// The extras Email, FreePack and UserTybe are what the package
								// screen receives about this signup.
								Intent in = new Intent(AccSingneActi, Select_Packages_Activty.class);
								in.putExtra("Email", Email);
								in.putExtra("FreePack", true);
								in.putExtra("UserTybe", "New");

								AccSingneActi.startActivity(in);
								Toast.makeText(context,"DataIsSaved",0).show();
							}else {
								Toast.makeText(context,"Someone already has that Email." +
										" Note that we ignore periods and capitalization in usernames. Try another",0).show();
								AccSingneActi.EnableAllnubut();
							}
						} catch (JSONException e1) {
							e1.printStackTrace();

						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.d("ERR", error.toString());
						// A network error also re-enables the form.
						AccSingneActi.EnableAllnubut();
						Toast.makeText(context,"please check internet connection and try again",0).show();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return MapData;
			}
		};

		MyApplication.getInstance(context).addToRequestQueue(stringRequest);
	}

	/**
	 * Registers a package for Email with its key, hardware id, time zone and renewal prices. The
	 * key field and OK button are disabled and the progress bar shown before the request is
	 * queued.
	 */
	public void AddnewPackage(final String Email,final String KeyName
			,final String PackageTybe,final String HardWearId,final String TimeCityName
			,final Long TimeZone,final double RenwMonth,final double Renw6Month
			,final double RenewYearly,final String OfferTybeName,final Choice_Pakages_Activty CousPacka) {
		final Map MapData = new HashMap<String, String>();
		CousPacka.TextKeyName.setEnabled(false);
		CousPacka.btnOk.setEnabled(false);
		CousPacka.PrgBar.setVisibility(View.VISIBLE);
		MapData.put("Email", Email);
		MapData.put("KeyName", KeyName);
		MapData.put("PackageTybe", PackageTybe);
		MapData.put("HardWearId", HardWearId);
		MapData.put("TimeCityName", TimeCityName);
		// Numbers go out as their Java string forms, e.g. a RenwMonth of 10.0 is posted as "10.0"
		// and a null TimeZone as "null".
		MapData.put("TimeZone", String.valueOf(TimeZone));
		MapData.put("RenwMonth", String.valueOf(RenwMonth));
		MapData.put("Renw6Month", String.valueOf(Renw6Month));
		MapData.put("RenewYearly", String.valueOf(RenewYearly));
		MapData.put("OfferTybeName",OfferTybeName);
		MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
		MapData.put("DatabaseName", Setting.Setting.DatabseName);

		StringRequest stringRequest = new StringRequest(Request.Method.POST,Url_NewtPackage, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						JSONObject jsonobject = null;
						JSONArray arry = null;
						JSONArray jsonArray;

						try {
							jsonobject = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						try {
							arry = jsonobject.getJSONArray("Data");
							jsonArray = arry.getJSONArray(0);
							// Check starts false; with several rows the last one decides which
							// Toast is shown.
							boolean Respons = false;
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
								Respons = jsonObjectvg.getBoolean("Check");
							}
							// Either way the app is restarted from its launch activity
							if (Respons){
								Toast.makeText(context,"Please check your email to activate your package",0).show();
								// This local context shadows the field, so the launch intent comes
								// from the activity's base context while the Toast above uses the
								// field.
								Context context = CousPacka.getBaseContext();
								Intent in = context.getPackageManager()
										.getLaunchIntentForPackage(context.getPackageName());
								// CLEAR_TOP means that if the launch activity is already in the
								// task, the activities above it are closed instead of a new copy
								// being stacked on top.
								in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								CousPacka.startActivity(in);
							}else {
								Toast.makeText(context,"please check your email to activate your package Sometimes it may take 30 minutes",0).show();
								Context context = CousPacka.getBaseContext();
								Intent in = context.getPackageManager()
										.getLaunchIntentForPackage(context.getPackageName());
								in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								CousPacka.startActivity(in);
							}
						} catch (JSONException e1) {
							e1.printStackTrace();

						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return MapData;
			}
		};

		MyApplication.getInstance(context).addToRequestQueue(stringRequest);
	}

	/**
	 * Fetches renewal prices for Email and UserType and shows one button per non-zero price. The
	 * three buttons stay hidden and the progress bar visible until a reply arrives.
	 */
	public void getOffers(final String Email,final String UserTybe
			,final Select_Packages_Activty SelectAct) {

		final Map MapData = new HashMap<String, String>();
		MapData.put("Email", Email);
		MapData.put("UserType",UserTybe);
		MapData.put("DatabaseAddres", Setting.Setting.DatabaseAddres);
		MapData.put("DatabaseName", Setting.Setting.DatabseName);
		SelectAct.PrgBar.setVisibility(View.VISIBLE);
		SelectAct.btnFree.setVisibility(View.GONE);
		SelectAct.btnSelect.setVisibility(View.GONE);
		SelectAct.btnBuy.setVisibility(View.GONE);
		StringRequest stringRequest = new StringRequest(Request.Method.POST,Url_GetOffers, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {

						JSONObject jsonobject = null;
						JSONArray arry = null;
						JSONArray jsonArray;

						try {
							jsonobject = new JSONObject(response);
						} catch (JSONException e) {
							e.printStackTrace();
						}

						try {
							// This script's reply uses the key GetData, not Data.
							arry = jsonobject.getJSONArray("GetData");
							jsonArray = arry.getJSONArray(0);
							// Prices start at 0, so a price missing from the reply leaves its
							// button hidden; with several rows the last row's values are used.
							double Renew = 0.000;
							double Renew6 = 0.000;
							double Renewyear = 0.000;

							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject jsonObjectvg = jsonArray.getJSONObject(i);
								Renew = jsonObjectvg.getDouble("Monthly");
								Renew6 = jsonObjectvg.getDouble("6Month");
								Renewyear = jsonObjectvg.getDouble("Yearly");
							}
							// btnFree carries the monthly price, btnBuy the 6-month and btnSelect
							// the yearly; e.g. Monthly 9.5 gives the label "Monthly :9.5$".
							if (Renew != 0){
								SelectAct.btnFree.setVisibility(View.VISIBLE);
								SelectAct.btnFree.setText("Monthly :"+Renew+"$");
								SelectAct.btnFree.setBackgroundDrawable(SelectAct.getResources().getDrawable(R.drawable.ondail__pending_icon));
								}
							if (Renew6 != 0){
								SelectAct.btnBuy.setVisibility(View.VISIBLE);
								SelectAct.btnBuy.setText("6 Months :"+Renew6+"$");
								SelectAct.btnBuy.setBackgroundDrawable(SelectAct.getResources().getDrawable(R.drawable.ondail__pending_icon));
							}
							if (Renewyear != 0){
								SelectAct.btnSelect.setVisibility(View.VISIBLE);
								SelectAct.btnSelect.setText("Yearly :"+Renewyear+"$");
								SelectAct.btnSelect.setBackgroundDrawable(SelectAct.getResources().getDrawable(R.drawable.ondail__pending_icon));
							}

							SelectAct.PrgBar.setVisibility(View.GONE);
							// ActivetyTybe becomes 2 once the price buttons are shown, and 1 on a
							// network error.
							SelectAct.ActivetyTybe = 2;
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}

				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network error all three buttons come back with their default labels
						// and backgrounds, so the user can still choose.
						SelectAct.ActivetyTybe = 1;
						SelectAct.PrgBar.setVisibility(View.GONE);
						SelectAct.btnFree.setVisibility(View.VISIBLE);
						SelectAct.btnSelect.setVisibility(View.VISIBLE);
						SelectAct.btnBuy.setVisibility(View.VISIBLE);
						SelectAct.btnFree.setBackgroundDrawable(SelectAct.getResources().getDrawable(R.drawable.delivery_button));
						SelectAct.btnFree.setText(" GET FREE PACKAGEG");
						SelectAct.btnBuy.setBackgroundDrawable(SelectAct.getResources().getDrawable(R.drawable.ondail_button));
						SelectAct.btnBuy.setText("BUY NEW PACKAGEG");
						SelectAct.btnSelect.setBackgroundDrawable(SelectAct.getResources().getDrawable(R.drawable.takaway_pending_icon));
						SelectAct.btnSelect.setText("SELECT EXISTING PACKAGE");
						Toast.makeText(context,"please check internet connection and try again",0).show();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return MapData;
			}
		};

		MyApplication.getInstance(context).addToRequestQueue(stringRequest);
	}

}
