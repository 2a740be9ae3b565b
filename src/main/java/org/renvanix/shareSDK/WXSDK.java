/*
 * Sends WeChat share requests for an emoji, an image file or text: each public method builds a
 * WXMediaMessage, and send registers the app once, stamps a transaction id and posts the request
 * for the given scene.
 */
package org.renvanix.shareSDK;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXEmojiObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//微信分享，scene：0 会话，1 朋友圈，2 收藏
public class WXSDK {
	private static final String APP_ID = "YOUR_WX_APP_ID";
	private IWXAPI api = null;

	// 注册到微信，只注册一次
	private void regToWX(Activity activity) {
		// The api is kept after the first call, so later shares reuse the one created from the
		// first activity passed.
		if (api == null) {
			api = WXAPIFactory.createWXAPI(activity, APP_ID, false);
			api.registerApp(APP_ID);
		}
	}

	public void ShareEmoticonToWx(Activity activity, int scene, String path, String thumbPath) {
		WXMediaMessage msg = new WXMediaMessage(new WXEmojiObject(path));
		msg.setThumbImage(BitmapFactory.decodeFile(thumbPath));
		send(activity, scene, "emoji", msg);
	}

	public void ShareImageToWX(Activity activity, int scene, String path) {
		WXImageObject imgObj = new WXImageObject();
		imgObj.setImagePath(path);
		send(activity, scene, "img", new WXMediaMessage(imgObj));
	}

	public void ShareTextToWx(Activity activity, int scene, String text, String desc) {
		WXMediaMessage msg = new WXMediaMessage(new WXTextObject(text));
		msg.description = desc;
		send(activity, scene, "text", msg);
	}

	private void send(Activity activity, int scene, String type, WXMediaMessage msg) {
		regToWX(activity);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The id is the type followed by the current time in milliseconds, so two shares of one
		// type in the same millisecond get the same id.
		req.transaction = type + System.currentTimeMillis();
		req.message = msg;
		req.scene = scene;
		api.sendReq(req);
	}
}
