package com.ralvovio.pos;

/**
 * Element type of the unused item list in Fragment_Cashier_Tables.CreatAdaobterBillListForTabels.
 * Nothing is read from it, so it carries no fields.
 */
class ClsItemToInvoice {
}
