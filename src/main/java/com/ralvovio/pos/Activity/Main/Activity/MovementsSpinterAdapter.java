/*
 * Empty subclass of SyncDataFun that adds no members of its own.
 */
package com.ralvovio.pos.Activity.Main.Activity;

import com.ralvovio.pos.SyncData.SyncDataFun;

public class MovementsSpinterAdapter extends SyncDataFun {
}
