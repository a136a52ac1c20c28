/*
 * Shows a short toast whose body is a custom TextView holding the text with the given drawable
 * resource on its left.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtil {
    public static void showToast(Context context, String text, int icon) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        TextView view = new TextView(context);
        view.setText(text);
        // Arguments are left, top, right, bottom; zero leaves that side empty.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        toast.setView(view);
        toast.show();
    }
}
