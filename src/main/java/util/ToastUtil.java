/*
 * Shows a toast with the given text and duration, created and shown in one call.
 */
package util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * length is Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(Context context, String text, int length) {
        Toast.makeText(context, text, length).show();
    }
}
