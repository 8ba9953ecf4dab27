/*
 * Shows a text as a short Toast; like any Toast, it must be called on a thread with a Looper,
 * normally the main thread.
 */
package app.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the guidance screens.
 */
public class ToastUtil {
	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
