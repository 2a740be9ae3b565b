// Stand-in for the SMS verification SDK (a sign-in service, not rebuilt): only the members the
// project calls. It keeps the app key it was given and sends nothing.
package cn.smssdk;

import android.content.Context;

public class SMSSDK {
	static String appKey;

	public static void initSDK(Context context, String key, String secret) {
		appKey = key;
	}
}
