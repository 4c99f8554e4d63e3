// Stand-in for the Epson ePOS2 printer SDK's PrinterStatusInfo (the SDK is not served by the Maven
// registry). Handed to ReceiveListener.onPtrReceive; the callers read none of its members.
package com.epson.epos2.printer;

public class PrinterStatusInfo {
}
