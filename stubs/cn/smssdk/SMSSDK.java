// Stand-in for the SMS verification SDK (a sign-in service, not rebuilt): only the members the
// project calls. It sends nothing.
package cn.smssdk;

import android.content.Context;

public class SMSSDK {
	public static void initSDK(Context context, String appKey, String appSecret) {
	}
}
