// Stand-in for the QQ SDK's Tencent entry point (no registry serves it): only the members the
// project calls. A share is handed to the QQ app as an intent carrying the share's params; QQ's
// answer comes back through the IUiListener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Tencent {
	public static final String QQ_PACKAGE = "com.tencent.mobileqq";

	private final String appId;

	private Tencent(String appId) {
		this.appId = appId;
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		handToQQ(activity, "shareToQQ", params);
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		handToQQ(activity, "shareToQzone", params);
	}

	private void handToQQ(Activity activity, String action, Bundle params) {
		Intent intent = new Intent(action).setPackage(QQ_PACKAGE);
		intent.putExtra("appId", appId);
		intent.putExtras(params);
		activity.startActivity(intent);
	}
}
