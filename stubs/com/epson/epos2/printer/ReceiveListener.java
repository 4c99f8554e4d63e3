// Stand-in for the Epson ePOS2 printer SDK's ReceiveListener (the SDK is not served by the Maven
// registry): the print-result callback, code 0 meaning success.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printer, int code, PrinterStatusInfo status, String printJobId);
}
