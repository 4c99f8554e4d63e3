package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter.Object;

/**
 * One row of the totals list: Text1 is the label (HTML on header rows), Text2 the amount shown.
 * FieldName says which row it is ("GrossAmt", "ServicesAmt", "MinimumCharges", "Discount", "Tax",
 * "NetAmt", "RefundAmt" or a "...Hed" header). Value and Value2 carry the raw rate and amount for
 * the printers. AmountRow is true on the amount rows of the bill and false on header rows.
 */
public class CalculateObject {

    private String Text1;
    private String Text2;
    private boolean ServiceVoid;
    private String FieldName;
    private boolean AmountRow;
    private String Value;
    private String Value2;

    public CalculateObject() {
    }

    public CalculateObject(String text1, String text2, boolean serviceVoid, String fieldName, boolean amountRow, String value, String value2) {
        Text1 = text1;
        Text2 = text2;
        ServiceVoid = serviceVoid;
        FieldName = fieldName;
        AmountRow = amountRow;
        Value = value;
        Value2 = value2;
    }

    public String getText1() {
        return Text1;
    }

    public String getText2() {
        return Text2;
    }

    public boolean isServiceVoid() {
        return ServiceVoid;
    }

    public String getFieldName() {
        return FieldName;
    }

    public String getValue() {
        return Value;
    }

    public String getValue2() {
        return Value2;
    }
}
