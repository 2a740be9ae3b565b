/*
 * Opens the SMSSDK phone registration page prefilled with a number and sends
 * AppMain.VerifyPhoneSucc once the page reports completion. initSMSSDK uses the activity stored by
 * sendSMS, so sendSMS must set it first.
 */
package org.renvanix.shareSDK;

import android.app.Activity;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.gui.RegisterPage;

import com.unity3d.player.UnityPlayer;

public class ShareSMSSDK {

	private static String APPKEY = "YOUR_SMSSDK_APPKEY";
	private static String APPSECRET = "YOUR_SMSSDK_APPSECRET";
	
	private Activity currActivity;
	
	// 初始化短信SDK
    private void initSMSSDK() {
    	SMSSDK.initSDK(currActivity, APPKEY, APPSECRET);
    }
    
    
    
	public void sendSMS(Activity activity, String phone) {
		currActivity = activity;
		// Called on every sendSMS, not once, so each verification initialises the SDK again.
		initSMSSDK();
        // 创建注册页面
        RegisterPage page = new RegisterPage(phone);
        page.setRegisterCallback(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                // 解析注册结果，-1 表示完成
                if (result == -1) {
                    UnityPlayer.UnitySendMessage("AppMain","VerifyPhoneSucc", "");
                }
            }
        });
        page.show(activity);	
	}
	

}
