/*
 * Holds one entry of the id list that the storage handler keeps in Config. Each entry links an
 * adapter id and a type code to the numbered storage slot that holds that object's JSON, so a
 * later save or delete can find the same slot again.
 */
package com.ralvovio.pos.StaticConfig.Object;

/*
Type=1 ==> SaveAdapter
Type=2 ==> PendingObject
 */
public class IdAdapterHistoryObj {
    private int IdAdapter;
    private int index;
    private int Type;

    public int getIdAdapter() {
        return IdAdapter;
    }

    public void setIdAdapter(int idAdapter) {
        IdAdapter = idAdapter;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    @Override
    public String toString() {
        return "IdAdapterHistoryObj{" +
                "IdAdapter=" + IdAdapter +
                ", index=" + index +
                ", Type=" + Type +
                '}';
    }
}
