/*
 * Serializable pair of an item id and an adapter type.
 */
package com.ralvovio.pos;

import java.io.Serializable;

class PremesForDefultItem implements Serializable {
    private static final long serialVersionUID = -8907511073799123716L;
    int ItemId;
    int AdapterTybe;


}
