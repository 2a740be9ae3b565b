/*
 * Unity-facing Android activity: script calls land on its underscore-prefixed methods, which post
 * work to the UI thread of the activity passed in, drive a lazily created share wrapper for Weibo,
 * WeChat, QQ or SMS verification, or compute a value. Results travel back to Unity through
 * UnitySendMessage to the AppMain object, each under its own callback name. The share wrappers and
 * the AndroidTomCat instance live in fields so that repeated calls reuse them. Weibo replies
 * re-enter through onNewIntent and go to the same WeiboSDK that sent the share.
 */
package org.renvanix.cameraActivity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.example.androidtomcat.AndroidTomCat;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.renvanix.shareSDK.ShareSMSSDK;
import org.renvanix.shareSDK.TencentSDK;
import org.renvanix.shareSDK.WXSDK;
import org.renvanix.shareSDK.WeiboSDK;
import org.renvanix.util.ContactUtil;
import org.renvanix.util.FileImageUtil;
import org.renvanix.util.PrintAlertUtil;

/**
 * 
 * 脚本响应入口类
 *
 */
public class moeshowPlugin extends UnityPlayerActivity {

	/**
	 * Set in onCreate and used as the Toast context in _ShowAlertMsg.
	 */
	Context mContext = null;
	/**
	 * Holds the activity passed to the most recent _ShowAlertButton or _VerifyPhoneByReg call.
	 */
	Activity currentActivity = null;
	
	/**
	 * Null whenever no session is running: _StartTom creates it only when null and _StopTom stops
	 * and clears it, so at most one runs and a second start is ignored until a stop.
	 */
	private AndroidTomCat mTomCat = null;
	private TencentSDK mTencentSDK = null;
	private WXSDK mWxSDK = null;
	private WeiboSDK mWeiboSDK = null;
	/**
	 * Each wrapper is created on first use and reused after that; mWeiboSDK must stay the same
	 * object because onNewIntent routes Weibo replies to it.
	 */
	private ShareSMSSDK mSmssdk = null;
	
	//进度条对象
    private  ProgressDialog infoDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		System.out.println("--------onCreate---------");
		super.onCreate(savedInstanceState);
		mContext = this;
	}
	
	// 分享后微博客户端的回应以新 intent 回到本 activity
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Null until the first Weibo share, so intents arriving before any share reach only the
		// base class.
		if (mWeiboSDK != null) {
			mWeiboSDK.handleResponse(intent);
		}
	}
	
	//显示加载
    public void _ShowLoading(final Activity currentActivity) {
    	// Posted to the UI thread because the dialog is created there, and infoDialog is written
    	// from that thread.
    	currentActivity.runOnUiThread(new Runnable() {
    		public void run() {
    		// Only the latest dialog is kept. If _ShowLoading runs twice while the first still
    		// shows, PrintAlertUtil hands back that same dialog, so _StopLoading reaches it.
    		infoDialog = PrintAlertUtil.showDialog(currentActivity, "正在加载中...");
    	}	
    	});
    }
    
    //关闭加载
    public void _StopLoading(final Activity currentActivity) {
    	currentActivity.runOnUiThread(new Runnable() {
    		public void run() {
    			// Dismisses whatever dialog _ShowLoading stored last; when both calls pass the
    			// same activity, the posted runnables run in call order, so a stop follows a
    			// pending show.
    			PrintAlertUtil.dismissDialog(infoDialog);
    		}	
    	});
    	
    }
    

    //读取联系人列表
    public void _GetContacts() {
    	// Runs on the calling thread, not the UI thread; the contact string goes to
    	// AppMain.GetContactsSucc as returned.
    	ContactUtil contact = new ContactUtil();
    	String conString = contact.GetContacts(this);
    	UnityPlayer.UnitySendMessage("AppMain","GetContactsSucc", conString);	
    }
    
    //发送微博
    public void _SendWBImageContent(String path, String title) {
    	if (mWeiboSDK == null) {
    		mWeiboSDK = new WeiboSDK();
    	}
    	// An empty title or path leaves that part out of the Weibo message.
    	mWeiboSDK.ShareImageToWeibo(this, path,title);
    }
    
    //微信发送表情
    public void _SendEmoticonContent(String path, String thumbpath, int scene) {
    	if (mWxSDK == null) {
    		mWxSDK = new WXSDK();
    	}
    	mWxSDK.ShareEmoticonToWx(this, scene, path,thumbpath);
    }
    
    //微信分享图片
    public void _SendMediaContent(String path, int scene) {
    	if (mWxSDK == null) {
    		mWxSDK = new WXSDK();
    	}
    	mWxSDK.ShareImageToWX(this, scene, path);
    }
    
    
    //WX消息分享
    public void _SendTextContent(String text, String desc, int scene) {
    	if (mWxSDK == null) {
    		mWxSDK = new WXSDK();
    	}

    	mWxSDK.ShareTextToWx(this, scene, text, desc);
    	
    }
    
    //分享QQ图片
    public void _SendEmoticonQQMessage(String filePath) {
    	if (mTencentSDK == null) {
    		mTencentSDK = new TencentSDK();
    	}
    	mTencentSDK.shareImage(this, filePath);
    }
    
    //分享QQ消息 0 朋友 1 空间
    public void _SendQQMessageWithImage(String filepath, 
    		int scene, String url, String title, String desc) {
    	if (mTencentSDK == null) {
    		mTencentSDK = new TencentSDK();
    	}
    	
    	// scene 0 sends a QQ message and 1 posts to Qzone; any other value shares nothing.
    	// filepath is used as the image in both cases.
    	if (scene == 0)
    		mTencentSDK.shareText(this, filepath, title, desc, url);
    	else if (scene==1)
    		mTencentSDK.shareToZone(this, filepath, title, desc, url);
    }
	
	//启动相机系统
    public void _FaceDetector(final Activity currentActivity) {
    	System.out.println("--------StartCamera---------");
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		// Opens CameraActivity on top of the given activity; nothing is reported back to
        		// Unity here.
        		Intent intent = new Intent(currentActivity, CameraActivity.class);
        		currentActivity.startActivity(intent);
        	}
    	});
 
    }
    
    //启动Tom系统
    public void _StartTom(final Activity currentActivity) {
    	System.out.println("--------StartTomCat---------");
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		if (mTomCat == null) {
        			mTomCat = new AndroidTomCat(currentActivity);
            		mTomCat.StartTomCat();
        		}
        	}
    	});
    }
    
    //主动停止
    public void _StopTom(final Activity currentActivity) {
    	System.out.println("--------_StopTom---------");
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		if (mTomCat!=null) {
        			mTomCat.StopTomCat();
        			// Cleared after stopping so that the next _StartTom builds a fresh instance.
        			mTomCat = null;
        		}
        	}
    	});
    }
    
    //默认动画播放完成调用
    public void _PlayTomEnd(final Activity currentActivity) {
    	System.out.println("--------_PlayTomEnd---------");
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		if (mTomCat!=null) {
        			// Has no effect if no session has been started or after _StopTom.
        			mTomCat.PlayTomEnd();
        		}
        	}
    	});
    }
    
    //Unity下载GIF完成调用此保存方法
    public void _SaveGifByPathAndHashAndCountAndDelay(String pathChar, String hashChar, int count, float delay) {
    	String gifPath = FileImageUtil.saveGif(pathChar, hashChar, count, delay);
    	System.out.println("------- gifPath ------: " + gifPath); 
    	if (gifPath !=  "") {
    		UnityPlayer.UnitySendMessage("AppMain","SaveGifSucc", gifPath);
    	}
    }
    
    //剪切照片保存到相册 
    public void _SavePhotoByPathWithRect(final Activity currentActivity, final String path, final String rect) {
    	System.out.println("--------_SavePhotoByPathWithRect---------");
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		// Runs on the UI thread of the given activity; no result is sent back to Unity.
        		FileImageUtil.cutImageToGallery(currentActivity, path, rect);
        	}
    	});
    }  
	
	// 获取设备ID
    public void _GetCurrentDeviceID()	{

    	TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE); 
    	
    	// The "IMEI:" prefix is part of the value sent to AppMain.GetCurrentDeviceIDSucc.
    	String deviceId = "IMEI:" + tm.getDeviceId();
    	Log.i("_GetCurrentDeviceID","-------"+deviceId +"-----------");
    	
    	UnityPlayer.UnitySendMessage("AppMain","GetCurrentDeviceIDSucc", deviceId);
    }
    
    
    // 显示提示窗口信息
    public void _ShowAlertMsg(final Activity currentActivity, final String title, final String message) {
    	System.out.println("---------Android -- _ShowAlertMsg ---------");
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		// Only message is shown, as a long Toast.
        		Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
        	}
        });
    }
    
    /**
     * Shared positive-button listener: any confirm press sends "succeed" to
     * AppMain.GetAlertButtonSucc, whichever dialog it came from.
     */
    private DialogInterface.OnClickListener GetAlertButtonSucc = new DialogInterface.OnClickListener(){
 	   public void onClick(DialogInterface dialog, int which){
 		   UnityPlayer.UnitySendMessage("AppMain","GetAlertButtonSucc", "succeed");
 	   }     
    };
    
    // 显示有按钮的提示窗口
    public void _ShowAlertButton(final Activity currentActivity, final String title, final String message, final String confirm, final String cancel) {
    	System.out.println("---------JAVA -- _ShowAlertButton ---------");
    	this.currentActivity = currentActivity;
    	currentActivity.runOnUiThread(new Runnable() {
        	public void run() {
        		// The cancel button has no listener, so cancelling only closes the dialog and
        		// Unity gets no message.
        		new AlertDialog.Builder(currentActivity)
        		.setTitle(title)
        		.setMessage(message)
        		.setPositiveButton(confirm, GetAlertButtonSucc)
        		.setNegativeButton(cancel, null).show();
        	}
        });
    }
    
    
    public void _VerifyPhoneByReg(final Activity currentActivity, final String phone) {
    	 System.out.println("-------JAVA--------_VerifyPhoneByReg-------------");
    	 this.currentActivity = currentActivity;
    	 currentActivity.runOnUiThread(new Runnable() {
         	public void run() {
         		if (mSmssdk == null)
         			mSmssdk = new ShareSMSSDK();
         		// Runs on the UI thread because sendSMS shows a registration page; the wrapper is
         		// reused across calls.
         		mSmssdk.sendSMS(currentActivity, phone);
         	}
         });
    }
    

    //获取设备版本
    public String _GetVersion() {
     	  // API level as decimal text, e.g. SDK_INT 23 gives "23".
     	  return String.valueOf(Build.VERSION.SDK_INT);
     }
    

    
    //获取设备RAM大小
    public String _GetRAMSize()	{
    	System.out.println("-- _GetRAMSize 获取设备内存 --");
    	// Byte count as decimal text, e.g. a total of 2 GiB gives "2147483648".
    	return String.valueOf(getTotalRAMSize());
    }
    
    /**
     * 计算总内存
     * @return 返回结果单位为字节
     */
    public long getTotalRAMSize() {
    	ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
    	ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
    	// getMemoryInfo fills memInfo in place, so it must run before totalMem is read.
    	am.getMemoryInfo(memInfo);
    	return memInfo.totalMem;
    }

}
