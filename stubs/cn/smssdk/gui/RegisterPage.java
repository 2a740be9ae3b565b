// Stand-in for the SMS verification SDK's RegisterPage (a sign-in service, not rebuilt): in place
// of the code-by-SMS step it shows a dialog with the phone number; confirm reports the step as
// complete (result -1) with the phone, cancel reports result 0.
package cn.smssdk.gui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.smssdk.EventHandler;

public class RegisterPage {
	public static final int EVENT_VERIFY_PHONE = 1;

	private final String phone;
	private EventHandler callback = new EventHandler();

	public RegisterPage(String phone) {
		this.phone = phone;
	}

	public void setRegisterCallback(EventHandler callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		new AlertDialog.Builder(context)
		.setTitle("Verify phone")
		.setMessage(phone)
		.setPositiveButton("Confirm", answer(-1))
		.setNegativeButton("Cancel", answer(0)).show();
	}

	private DialogInterface.OnClickListener answer(final int result) {
		return new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.afterEvent(EVENT_VERIFY_PHONE, result, phone);
			}
		};
	}
}
