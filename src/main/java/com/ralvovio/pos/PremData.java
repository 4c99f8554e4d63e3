/*
 * Serializable holder for an item's id, text, image type, code and six separate prices.
 */
package com.ralvovio.pos;

import java.io.Serializable;

class PremData  implements Serializable {
    private static final long serialVersionUID = 1922723012099841704L;
    int Id;
    String Dec;
    int ImageTybe;
    int Parcod;
    double PriceOnline;
    double PriceOnDial;
    double PriceDriveThru;
    double PriceTable;
    double PriceDelivery;
    double PriceTakway;
}
