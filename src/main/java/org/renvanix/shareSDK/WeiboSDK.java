/*
 * Sends text or image shares to the Weibo client and turns its reply into a toast. regToWeibo
 * creates and registers the share API once per instance and records the activity that later toasts
 * use. Each send builds a WeiboMultiMessage, tags it with the current time in milliseconds as its
 * transaction and hands it over. The client's reply arrives as an intent that moeshowPlugin passes
 * to handleResponse, which dispatches to onResponse, so handleResponse works only after a share
 * has created mWeiboShareAPI.
 */
package org.renvanix.shareSDK;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

//微博分享
public class WeiboSDK implements IWeiboHandler.Response{
	private static final String TAG = "WeiboSDK";
    /** 微博微博分享接口实例 */
    private IWeiboShareAPI  mWeiboShareAPI = null;
    /**
     * Updated on every share; onResponse toasts on whichever activity shared last.
     */
    private Activity currActivity = null;
	
    private void regToWeibo(Activity activity) {
    	currActivity = activity;
    	if (mWeiboShareAPI == null) {
            // 创建微博 SDK 接口实例
            mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(currActivity, "YOUR_WEIBO_APP_KEY");
    		// 注册第三方应用到新浪微博客户端中，注册成功后该应用就显示在微博的应用列表中。
    		mWeiboShareAPI.registerApp();
    	}
    }
    
	public void ShareTextToWeibo(Activity activity, String text) {
		System.out.println("ShareTextToWeibo");
		regToWeibo(activity);
		 // 初始化微博的分享消息
        TextObject textObject = new TextObject();
        textObject.text = text;
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // Transaction id as decimal text, e.g. a clock of 1234567 ms becomes "1234567".
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        
        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(activity, request);
	}
	
	public void ShareImageToWeibo(Activity activity, String path, String text) {
		System.out.println("ShareTextToWeibo");
		regToWeibo(activity);
		 // 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // An empty text leaves textObject unset, so only the image is shared.
        if (!"".equals(text)) {
        	TextObject textObject = new TextObject();
            textObject.text = text;
            weiboMessage.textObject = textObject;
        }
        
        // An empty path sends no image. Otherwise the whole file is decoded into memory at full
        // size; a file that cannot be decoded sends no image either.
        if (!"".equals(path)) {
            
            ImageObject imageObject = new ImageObject();
            Bitmap bmp = BitmapFactory.decodeFile(path);
            if (bmp != null) {
                imageObject.setImageObject(bmp);
                weiboMessage.mediaObject = imageObject;
            }
        }
        
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        
        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI.sendRequest(activity, request);
	}

	// 微博客户端的回应（moeshowPlugin.onNewIntent 收到的 intent）交给 onResponse
	public void handleResponse(Intent intent) {
		// Uses mWeiboShareAPI from an earlier share; this object must have shared before a reply
		// arrives.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}

	// 处理微博客户端返回的分享结果：0 成功，1 取消
	public void onResponse(BaseResponse baseResp) {
		// Any other error code falls to default and shows nothing.
		switch (baseResp.errCode) {
	        case 0:
	        	ShareUtil.toastMessage(currActivity, "分享成功", null);
	            break;
	        case 1:
	        	ShareUtil.toastMessage(currActivity, "取消分享",null);
	            break;
	        default:
	            break;
		}
		
	}
}
