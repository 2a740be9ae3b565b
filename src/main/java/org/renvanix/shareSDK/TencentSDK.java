/*
 * Wraps the QQ SDK for three share kinds: a QQ message and a Qzone post, both with title, summary,
 * target URL and image, and a local image on its own. Each share method stores the activity and a
 * share type before sending, and the one qqShareListener reads those fields when the result
 * arrives, so they reflect the most recent call. The Tencent instance is static, created once with
 * the first activity and shared by all instances.
 */
package org.renvanix.shareSDK;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class TencentSDK {

	public static Tencent mTencent;
	private Activity currActivity;
	/**
	 * 1 for message or Qzone shares, 5 for image-only; only onCancel reads it.
	 */
	private int shareType;
	
	public void tencentInit() {
		if (mTencent == null) {
			System.out.println("Tencent Init");
			mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", currActivity);	
		}
	}
	
	//分享文字消息
	public void shareText(Activity currActivity, String path, String title, String summary, String Url) {
		this.currActivity = currActivity;
		tencentInit();
		System.out.println("Tencent shareText");
		shareType = 1;
		
		Bundle params = new Bundle();
		params.putInt("req_type", 1);
		
		params.putString("title", title);
		params.putString("summary", summary);

		params.putString("appName", "moeshow");
		params.putString("targetUrl", Url);
		
		// path goes in as imageUrl here, while shareImage sends it as imageLocalUrl.
		params.putString("imageUrl", path);
		
		mTencent.shareToQQ(currActivity, params, qqShareListener);
		
	}
	
	//分享空间
	public void shareToZone(Activity currActivity,  String path, String title, String summary, String Url) {
		this.currActivity = currActivity;
		tencentInit();
		System.out.println("Tencent shareToZone");
		shareType = 1;
		
		Bundle params = new Bundle();
		tencentInit();
		
		params.putInt("req_type", 1);
		params.putString("title", title);// 标题
		params.putString("appName", "moeshow");
		// 摘要
		params.putString("summary", summary);

		// 内容地址
		params.putString("targetUrl", Url);
		// Qzone takes imageUrl as a list, so the single path becomes a one-element list.
		ArrayList<String> imageUrls = new ArrayList<String>();
		imageUrls.add(path);

		// 图片地址
		params.putStringArrayList("imageUrl", imageUrls);
		mTencent.shareToQzone(currActivity, params, qqShareListener);
		System.out.println("Tencent shareToZone END");
	}
	
	//分享QQ图片
	public void shareImage(Activity currActivity, String path) {
		this.currActivity = currActivity;
		tencentInit();
		System.out.println("Tencent shareImage");
		shareType = 5;
		Bundle params = new Bundle();
		params.putString("imageLocalUrl", path);
		params.putString("appName", "moeshow");
		params.putInt("req_type", 5);

		mTencent.shareToQQ(currActivity, params, qqShareListener);	
	}
	
	IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        	// 纯图片分享（类型 5）取消时不提示
        	if (shareType != 5) {
        		ShareUtil.toastMessage(currActivity, "取消分享", null);
        	}
            
        }
        @Override
        public void onComplete(Object response) {
            ShareUtil.toastMessage(currActivity, "分享成功", null);
        }
        @Override
        public void onError(UiError e) {

        }
    };
	
}
