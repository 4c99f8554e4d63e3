/*
 * Empty class that declares no fields or methods.
 */
package com.ralvovio.pos.Activity.MainCash.Fragments_left.ListAdapter;

public class ListAdapterItem_old {}
