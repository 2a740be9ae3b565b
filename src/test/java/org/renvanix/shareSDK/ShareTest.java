/*
 * Calls moeshowPlugin's share and phone-verification methods as the game does and checks what each
 * hands to the other app: handedTo takes the next started intent, asserts its target package and
 * returns its extras. QQ's answers are played by calling the plug-in's listener directly. Weibo's
 * come as a new intent to the same activity, and verification by clicking the stub RegisterPage's
 * dialog. Each test gets a fresh activity, an emptied message list and an 8 by 6 PNG to share.
 */
package org.renvanix.shareSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;

import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvanix.cameraActivity.moeshowPlugin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** Sharing to WeChat, QQ and Weibo, and phone verification, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Kept so that newIntent can deliver Weibo's answers to this same activity.
	 */
	private ActivityController<moeshowPlugin> controller;
	private moeshowPlugin plugin;
	private String png;

	@Before
	public void launch() throws Exception {
		UnityPlayer.messages.clear();
		controller = Robolectric.buildActivity(moeshowPlugin.class).setup();
		plugin = controller.get();
		png = new File(plugin.getFilesDir(), "share.png").getPath();
		FileOutputStream out = new FileOutputStream(png);
		// 8 wide and 6 high; the Weibo test reads back the width 8 to show that the shared bitmap
		// came from this file.
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** What the plug-in handed to another app since the last call, as its extras. */
	private Bundle handedTo(String app) {
		shadowOf(Looper.getMainLooper()).idle();
		// Each call takes the next started intent; when none was started this is null and the next
		// line throws.
		Intent intent = shadowOf(plugin).getNextStartedActivity();
		// The stubs' intents name only a package, so both an explicit component and a bare package
		// are accepted.
		String target = intent.getComponent() != null ? intent.getComponent().getPackageName() : intent.getPackage();
		assertEquals(app, target);
		return intent.getExtras();
	}

	private String lastToast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void weChatGetsEmoticonImageAndText() {
		// Both paths point at the same file, so this only shows that a path comes back as the
		// emoji path and that some thumbnail bytes are made.
		plugin._SendEmoticonContent(png, png, 1);
		Bundle emoji = handedTo("com.tencent.mm");
		assertEquals(png, emoji.getString("_wxemojiobject_emojiPath"));
		assertTrue(emoji.getByteArray("_wxobject_thumbdata").length > 0);
		assertEquals(1, emoji.getInt("_wxapi_sendmessagetowx_req_scene"));

		plugin._SendMediaContent(png, 2);
		Bundle image = handedTo("com.tencent.mm");
		assertEquals(png, image.getString("_wximageobject_imagePath"));
		assertEquals(2, image.getInt("_wxapi_sendmessagetowx_req_scene"));

		plugin._SendTextContent("hello", "a greeting", 0);
		Bundle text = handedTo("com.tencent.mm");
		assertEquals("hello", text.getString("_wxtextobject_text"));
		assertEquals("a greeting", text.getString("_wxobject_description"));
		assertEquals(0, text.getInt("_wxapi_sendmessagetowx_req_scene"));
	}

	@Test
	public void qqSharesAndItsAnswersToast() {
		plugin._SendEmoticonQQMessage(png);
		Bundle image = handedTo("com.tencent.mobileqq");
		assertEquals(5, image.getInt("req_type"));
		assertEquals(png, image.getString("imageLocalUrl"));
		// The stub Tencent ignores the listener it is given, so the test fetches the plug-in's
		// listener and calls it itself.
		TencentSDK qq = ReflectionHelpers.getField(plugin, "mTencentSDK");
		qq.qqShareListener.onCancel();
		// Cancelling the emoticon share shows no toast, while cancelling the link share below
		// does.
		assertNull(lastToast());
		qq.qqShareListener.onComplete(null);
		assertEquals("分享成功", lastToast());

		// The second argument picks the form: 0 hands imageUrl over as a string, 1 as a one-item
		// list, and 2 starts no activity.
		plugin._SendQQMessageWithImage(png, 0, "http://example.com", "Title", "Summary");
		Bundle friend = handedTo("com.tencent.mobileqq");
		assertEquals("Title", friend.getString("title"));
		assertEquals("Summary", friend.getString("summary"));
		assertEquals("http://example.com", friend.getString("targetUrl"));
		assertEquals(png, friend.getString("imageUrl"));
		qq.qqShareListener.onCancel();
		assertEquals("取消分享", lastToast());

		plugin._SendQQMessageWithImage(png, 1, "http://example.com", "Title", "Summary");
		assertEquals(Arrays.asList(png), handedTo("com.tencent.mobileqq").getStringArrayList("imageUrl"));

		plugin._SendQQMessageWithImage(png, 2, "http://example.com", "Title", "Summary");
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(plugin).getNextStartedActivity());
	}

	@Test
	public void weiboSharesAndItsAnswerComesBackThroughANewIntent() {
		plugin._SendWBImageContent(png, "a title");
		Bundle both = handedTo("com.sina.weibo");
		assertEquals("a title", both.getString("text"));
		assertEquals(8, ((Bitmap) both.getParcelable("image")).getWidth());
		// An empty title leaves out the text extra; below, an empty path leaves out the image.
		plugin._SendWBImageContent(png, "");
		assertFalse(handedTo("com.sina.weibo").containsKey("text"));
		plugin._SendWBImageContent("", "words");
		assertFalse(handedTo("com.sina.weibo").containsKey("image"));
		new WeiboSDK().ShareTextToWeibo(plugin, "text alone");
		Bundle text = handedTo("com.sina.weibo");
		assertEquals("text alone", text.getString("text"));
		assertFalse(text.containsKey("image"));

		// The stub Weibo API reads ERR_CODE from the new intent into errCode; 0 and 1 each give a
		// toast.
		controller.newIntent(new Intent().putExtra(WeiboShareSDK.ERR_CODE, 0));
		assertEquals("分享成功", lastToast());
		controller.newIntent(new Intent().putExtra(WeiboShareSDK.ERR_CODE, 1));
		assertEquals("取消分享", lastToast());
		controller.newIntent(new Intent().putExtra(WeiboShareSDK.ERR_CODE, 2));
		shadowOf(Looper.getMainLooper()).idle();
		// Two toasts in all shows that code 2 added none.
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void phoneIsVerifiedOnlyOnConfirm() {
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			plugin._VerifyPhoneByReg(plugin, "13800138000");
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			assertEquals("13800138000", shadowOf(dialog).getMessage().toString());
			// Checked before each click, so on the second pass it shows that the cancel click sent
			// nothing.
			assertTrue(UnityPlayer.messages.isEmpty());
			dialog.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The text part is empty, although the stub RegisterPage hands the phone number to the
		// callback.
		assertEquals("[AppMain VerifyPhoneSucc ]", UnityPlayer.messages.toString());
	}
}
