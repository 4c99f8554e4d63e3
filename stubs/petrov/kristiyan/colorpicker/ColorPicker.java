// Stand-in for the ColorPicker library (petrov.kristiyan.colorpicker; not served by the Maven
// registry): a plain AlertDialog showing a grid of the colours it is given; a tapped colour goes to
// the listener's onChooseColor(position, color), the Cancel button or back to onCancel. The callers
// call show() before setColors, so setColors fills the grid of a dialog that may already be shown.
package petrov.kristiyan.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ScrollView;

public class ColorPicker {
    private static final int COLUMNS = 5;

    private final Activity activity;
    private final GridLayout grid;
    private OnChooseColorListener onChooseColorListener;
    private AlertDialog dialog;

    public interface OnChooseColorListener {
        void onChooseColor(int position, int color);

        void onCancel();
    }

    public ColorPicker(Activity activity) {
        this.activity = activity;
        this.grid = new GridLayout(activity);
        grid.setColumnCount(COLUMNS);
    }

    public ColorPicker setOnChooseColorListener(OnChooseColorListener listener) {
        this.onChooseColorListener = listener;
        return this;
    }

    public ColorPicker setColors(int resId) {
        TypedArray array = activity.getResources().obtainTypedArray(resId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            TypedValue value = array.peekValue(i);
            if (value.type >= TypedValue.TYPE_FIRST_INT && value.type <= TypedValue.TYPE_LAST_INT) {
                colors[i] = value.data;
            } else {
                colors[i] = Color.parseColor(value.coerceToString().toString().trim());
            }
        }
        array.recycle();
        fillGrid(colors);
        return this;
    }

    public void show() {
        ScrollView scrollView = new ScrollView(activity);
        scrollView.addView(grid);
        dialog = new AlertDialog.Builder(activity)
                .setView(scrollView)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (onChooseColorListener != null) {
                            onChooseColorListener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (onChooseColorListener != null) {
                            onChooseColorListener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
    }

    private void fillGrid(int[] colors) {
        grid.removeAllViews();
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        int margin = size / 8;
        for (int i = 0; i < colors.length; i++) {
            final int position = i;
            final int color = colors[i];
            View swatch = new View(activity);
            swatch.setBackgroundColor(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (onChooseColorListener != null) {
                        onChooseColorListener.onChooseColor(position, color);
                    }
                }
            });
            grid.addView(swatch, params);
        }
    }
}
