/*
 * Holds one user's id, numeric password, name and the permission flags Permission stores and
 * copies.
 */
package com.ralvovio.pos;

import java.io.Serializable;

class PermissionObj implements Serializable {
    private static final long serialVersionUID = 8584244333731006097L;
    int UserId,Password;
    boolean Vdiscount,Vtax,VMincharge,Refund,VoidService,RemoveDefultItem;
    String Name;
}
