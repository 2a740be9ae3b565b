/*
 * Calls moeshowPlugin's underscore-named methods as the game does and checks what each leaves
 * behind: a dialog or toast, or a line in the stub UnityPlayer's message list. Each test gets a
 * fresh activity and an emptied list. After calls that show something, the test idles the main
 * looper so that work they posted has run before the asserts.
 */
package org.renvanix.cameraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The plug-in's own jobs, called as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class PluginTest {
	private moeshowPlugin plugin;

	@Before
	public void launch() {
		// The list is static on the stub, so without clearing it, lines sent during earlier tests
		// would show up in the string comparisons below.
		UnityPlayer.messages.clear();
		// setup() runs create, start and resume, so the first test can check that starting alone
		// made the plug-in Unity's current activity.
		plugin = Robolectric.buildActivity(moeshowPlugin.class).setup().get();
	}

	@Test
	public void startSetsUnitysCurrentActivity() {
		assertSame(plugin, UnityPlayer.currentActivity);
	}

	@Test
	public void loadingSpinnerShowsAndStops() {
		plugin._ShowLoading(plugin);
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("正在加载中...", shadowOf(dialog).getMessage().toString());
		plugin._StopLoading(plugin);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// the next activity's spinner is its own, not one tied to the finished activity
		plugin.finish();
		moeshowPlugin next = Robolectric.buildActivity(moeshowPlugin.class).setup().get();
		next._ShowLoading(next);
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(next, ShadowDialog.getLatestDialog().getOwnerActivity());
	}

	@Test
	public void deviceIdGoesToTheGame() {
		// The shadow telephony manager answers with this id. The expected line shows that the
		// plug-in sends it to AppMain's GetCurrentDeviceIDSucc with IMEI: in front.
		shadowOf((TelephonyManager) plugin.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		plugin._GetCurrentDeviceID();
		// toString wraps the list in brackets, so this is exactly one message.
		assertEquals("[AppMain GetCurrentDeviceIDSucc IMEI:356938035643809]", UnityPlayer.messages.toString());
	}

	@Test
	public void alertMessageToasts() {
		plugin._ShowAlertMsg(plugin, "title", "hello");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alertButtonReportsOnlyConfirm() {
		plugin._ShowAlertButton(plugin, "Title", "Sure?", "OK", "No");
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
		// Clicking the negative button must send nothing to the game.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(UnityPlayer.messages.isEmpty());

		plugin._ShowAlertButton(plugin, "Title", "Sure?", "OK", "No");
		shadowOf(Looper.getMainLooper()).idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// A single item here shows that the positive click sent exactly one message and the
		// earlier negative click sent none.
		assertEquals("[AppMain GetAlertButtonSucc succeed]", UnityPlayer.messages.toString());
	}

	@Test
	public void versionAndRamAreReturned() {
		assertEquals("35", plugin._GetVersion());
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 2147483648 is 2^31, one past Integer.MAX_VALUE, so the expected string shows the size is
		// reported without being cut down to an int.
		memory.totalMem = 2147483648L;
		shadowOf((ActivityManager) plugin.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		assertEquals("2147483648", plugin._GetRAMSize());
	}
}
