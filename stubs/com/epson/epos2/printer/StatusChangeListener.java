// Stand-in for the Epson ePOS2 printer SDK's StatusChangeListener (the SDK is not served by the
// Maven registry). The stand-in printer never changes status, so it never calls this.
package com.epson.epos2.printer;

public interface StatusChangeListener {
    void onPtrStatusChange(Printer printer, int eventType);
}
