// Stand-in for the old Weibo share SDK's WeiboShareSDK (no registry serves it): a share is handed
// to the Weibo app as an intent carrying the text and the image; the app's answer comes back as an
// intent whose int extra ERR_CODE is read into BaseResponse.errCode.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WeiboShareSDK {
	public static final String WEIBO_PACKAGE = "com.sina.weibo";
	public static final String ERR_CODE = "_weibo_resp_errcode";

	public static IWeiboShareAPI createWeiboAPI(Context context, final String appKey) {
		return new IWeiboShareAPI() {
			public boolean registerApp() {
				return true;
			}

			public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request) {
				WeiboMultiMessage message = request.multiMessage;
				Intent intent = new Intent("com.sina.weibo.sdk.action.SHARE").setPackage(WEIBO_PACKAGE);
				intent.putExtra("appKey", appKey);
				intent.putExtra("transaction", request.transaction);
				if (message.textObject != null) {
					intent.putExtra("text", message.textObject.text);
				}
				if (message.mediaObject != null) {
					intent.putExtra("image", message.mediaObject.image);
				}
				activity.startActivity(intent);
				return true;
			}

			public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
				if (intent == null || !intent.hasExtra(ERR_CODE)) {
					return false;
				}
				BaseResponse answer = new BaseResponse();
				answer.errCode = intent.getIntExtra(ERR_CODE, -1);
				response.onResponse(answer);
				return true;
			}
		};
	}
}
