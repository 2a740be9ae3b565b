package org.renvanix.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public class PrintAlertUtil {
	/**
	 * One dialog is shared by both overloads while it shows on the activity passed; otherwise a new
	 * one is made, since a shown dialog keeps its activity and its style.
	 */
	private static ProgressDialog infoDialog = null;
	
	public static ProgressDialog showDialog(Activity context, String strContent) {
		// A null activity shows nothing and returns null.
		if (context == null) {
			return null;
		}
		if (infoDialog == null || !infoDialog.isShowing() || infoDialog.getOwnerActivity() != context) {
			infoDialog = new ProgressDialog(context);
			infoDialog.setOwnerActivity(context);
			}
		infoDialog.setMessage(strContent);
		infoDialog.setCancelable(false);
		infoDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		infoDialog.show();
		return infoDialog;
	}

	public static ProgressDialog showDialog(Activity context, String strContent,
			int max) {
		if (context == null) {
			return null;
		}
		if (infoDialog == null || !infoDialog.isShowing() || infoDialog.getOwnerActivity() != context) {
			infoDialog = new ProgressDialog(context);
			infoDialog.setOwnerActivity(context);
		}
		infoDialog.setMessage(strContent);
		infoDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		infoDialog.setMax(max);
		infoDialog.setProgress(0);
		infoDialog.show();
		return infoDialog;
	}

	/**
	 * This parameter shadows the shared field, which stays set after dismissal.
	 */
	public static void dismissDialog(ProgressDialog infoDialog) {
		if (infoDialog != null) {
			infoDialog.dismiss();
		}
	}
	
	public static void showToast(Activity ac, String content){
		Toast.makeText(ac, content, Toast.LENGTH_SHORT).show();
	}
}
