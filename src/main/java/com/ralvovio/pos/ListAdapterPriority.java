/*
 * Pairs an adapter type with its priority; priority 0 keeps that type's orders off the kitchen
 * grid.
 */
package com.ralvovio.pos;

class ListAdapterPriority {
    int AdapterTybe ;
    int Priority ;
}
