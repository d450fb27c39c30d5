/*
 * Shows a message as a short-duration Android toast on the given context.
 */
package com.obrarel.RingMore.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
	public static void show(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
