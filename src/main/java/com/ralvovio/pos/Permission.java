/*
 * Keeps a static list of user permission entries and looks them up by user id or by numeric
 * password, returning a new PermissionObj filled from the match. PermissionList starts null, so it
 * must be assigned before any of these methods run.
 */
package com.ralvovio.pos;

import java.io.Serializable;
import java.util.ArrayList;

public class Permission implements Serializable {
    private static final long serialVersionUID = -1766818172968165930L;
    /**
     * getPermissionList returns it as an ArrayList, so ArryListNetWork is an ArrayList of
     * PermissionObj.
     */
    static ArryListNetWork<PermissionObj> PermissionList;

    /**
     * Inserts at index, shifting later entries up, so index must lie from 0 to the list size. du
     * goes to Vdiscount, dx to Vtax, mi to VMincharge, v to Refund, vs to VoidService and rd to
     * RemoveDefultItem.
     */
    public static void setPermissionList(int index,int user_id,int password,String n,boolean du,boolean dx,boolean mi,int cfc,boolean v,boolean vs,boolean rd)
    {
        PermissionList.add(index,new PermissionObj());
        PermissionList.get(index).UserId=user_id;
        PermissionList.get(index).Password =password;
        PermissionList.get(index).Name =n;
        PermissionList.get(index).Vdiscount =du;
        PermissionList.get(index).Vtax =dx;
        PermissionList.get(index).VMincharge =mi;
        PermissionList.get(index).Refund =v;
        PermissionList.get(index).VoidService=vs;
        PermissionList.get(index).RemoveDefultItem =rd;
    }

    /**
     * Scans the whole list, copying each entry with this id into a fresh object, so with duplicate
     * ids the last wins; with no match every field keeps its default.
     */
    public static PermissionObj getPerbyiUserd(int user_id)
    {
        PermissionObj permissionObj=new PermissionObj();
        for(int i=0;i<PermissionList.size();i++)
        {
            if(user_id==PermissionList.get(i).UserId)
            {
                permissionObj.Name=PermissionList.get(i).Name;
                permissionObj.Password=PermissionList.get(i).Password;
                permissionObj.Vdiscount=PermissionList.get(i).Vdiscount;
                permissionObj.Vtax=PermissionList.get(i).Vtax;
                permissionObj.VMincharge=PermissionList.get(i).VMincharge;
                permissionObj.Refund=PermissionList.get(i).Refund;
                permissionObj.VoidService=PermissionList.get(i).VoidService;
                permissionObj.RemoveDefultItem=PermissionList.get(i).RemoveDefultItem;
            }
        }
        return permissionObj;
    }

    /**
     * Same scan keyed by password, also copying UserId; two users sharing a password resolve to
     * the later one.
     */
    public static PermissionObj getPerbyPassword(int pass)
    {
        PermissionObj permissionObj=new PermissionObj();
        for(int i=0;i<PermissionList.size();i++)
        {
            if(pass==(PermissionList.get(i).Password ))
            {
                permissionObj.Name=PermissionList.get(i).Name;
                permissionObj.Password=PermissionList.get(i).Password;
                permissionObj.Vdiscount=PermissionList.get(i).Vdiscount;
                permissionObj.Vtax=PermissionList.get(i).Vtax;
                permissionObj.UserId=PermissionList.get(i).UserId;
                permissionObj.VMincharge=PermissionList.get(i).VMincharge;
                permissionObj.Refund=PermissionList.get(i).Refund;
                permissionObj.VoidService=PermissionList.get(i).VoidService;
                permissionObj.RemoveDefultItem=PermissionList.get(i).RemoveDefultItem;
            }
        }
        return permissionObj;
    }

    /**
     * Returns the live list, so changes through it affect later lookups.
     */
    public static ArrayList<PermissionObj> getPermissionList() {
        return PermissionList;
    }
}
