/*
 * Serializable record linking an image name and path to an item and cash number.
 */
package com.ralvovio.pos;

import java.io.Serializable;

class PremImageNote implements Serializable{
    private static final long serialVersionUID = 6636222301395893620L;
    int id;
    String Name;
    String Pathe;
    int ItemId;
    int CashNumber;
}
