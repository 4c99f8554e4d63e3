// Stand-in for html2bitmap's Html2Bitmap (a renderer; the library is not served by the Maven
// registry). It does not render: getBitmap returns a plain white bitmap and appends the HTML it was
// given to receipts.html in the printer stand-in's folder (system property "pos.printer.dir",
// default target/printer-output under the working directory), so a run can read what each receipt
// said.
package com.izettle.html2bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.izettle.html2bitmap.content.WebViewContent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Html2Bitmap {
    private static final int DEFAULT_WIDTH = 576;
    private static final int LINE_HEIGHT = 32;
    private static final Object FILE_LOCK = new Object();

    private final WebViewContent content;
    private final int bitmapWidth;

    private Html2Bitmap(WebViewContent content, int bitmapWidth) {
        this.content = content;
        this.bitmapWidth = bitmapWidth;
    }

    public Bitmap getBitmap() {
        String html = content != null && content.getHtml() != null ? content.getHtml() : "";
        saveHtml(html);
        int lines = html.split("\n", -1).length;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, Math.max(1, lines) * LINE_HEIGHT, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static void saveHtml(String html) {
        File file = new File(System.getProperty("pos.printer.dir", "target/printer-output"), "receipts.html");
        synchronized (FILE_LOCK) {
            file.getParentFile().mkdirs();
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                writer.write("<!-- receipt " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " -->\n");
                writer.write(html);
                writer.write("\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static class Builder {
        private Context context;
        private WebViewContent content;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContent(WebViewContent content) {
            this.content = content;
            return this;
        }

        public Html2Bitmap build() {
            return new Html2Bitmap(content, DEFAULT_WIDTH);
        }
    }
}
