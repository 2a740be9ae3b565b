/*
 * Shows the message as a short Toast on the given activity and ignores the log level.
 */
package org.renvanix.shareSDK;

import android.app.Activity;
import android.widget.Toast;

public class ShareUtil {
	// The third argument is not used: every caller passes null.
	public static void toastMessage(Activity activity, String message, String logLevel) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}
}
