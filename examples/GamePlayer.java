// Plays Unity's part and the device's: launches the plug-in under Robolectric as Unity does, then
// runs the script named by -Dscript line by line (README.md gives the lines). Run through JUnitCore
// so that Robolectric hosts it; the name keeps surefire from taking it for a test.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.renvanix.cameraActivity.R;
import org.renvanix.cameraActivity.ShadowHostCamera;
import org.renvanix.cameraActivity.moeshowPlugin;
import org.renvanix.util.FileUtil;
import org.renvanix.util.HostContacts;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class GamePlayer {
	/**
	 * Runs the class through JUnitCore so RobolectricTestRunner hosts play, prints each failure's
	 * trace, and exits 0 on success, 1 otherwise.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(GamePlayer.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Controllers in launch order: index 0 is always the plugin activity, which report never
	 * closes, and the last entry is the screen a tap by view id clicks.
	 */
	private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();
	private moeshowPlugin plugin;
	/**
	 * How many toasts, dialogs and broadcasts have been printed; report prints only entries beyond
	 * these counts, so each is reported once.
	 */
	private int toasts = 0;
	private int dialogs = 0;
	private int broadcasts = 0;

	@Test
	public void play() throws Exception {
		// The provider is registered before the plugin is set up, so contact queries from then on
		// are answered by HostContacts and its rows.
		Robolectric.setupContentProvider(HostContacts.class, ContactsContract.AUTHORITY);
		ActivityController<moeshowPlugin> unity = Robolectric.buildActivity(moeshowPlugin.class).setup();
		screens.add(unity);
		plugin = unity.get();
		// Blank and # lines are skipped, lines starting with _ call a plugin method, and any other
		// line is a device event chosen by its first word.
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
			try {
				try {
					if (line.startsWith("_")) {
						// The -1 limit keeps trailing empty fields, so a line ending in a tab
						// passes an empty last argument.
						call(line.split("\t", -1));
					} else {
						// For "memory 2048" the event is memory and the rest 2048; with no space
						// indexOf is -1, so the rest is the whole line.
						device(line.split(" ")[0], line.substring(line.indexOf(' ') + 1));
					}
				} finally {
					// Settling runs in finally, so queued work is drained and its toasts, dialogs
					// and launches printed even when the step threw.
					settle(before);
				}
			} catch (Throwable e) {
				// A failing step is printed and the script goes on; InvocationTargetException is
				// unwrapped to show the plugin's own exception.
				System.out.println("! " + (e instanceof InvocationTargetException ? e.getCause() : e));
			}
		}
	}

	// 像游戏脚本那样按名字调用插件的方法
	private void call(String[] words) throws Exception {
		// The first public method with this name is called; the words after the name fill its
		// non-Activity parameters in order, and extra words are ignored.
		for (Method method : moeshowPlugin.class.getMethods()) {
			if (!method.getName().equals(words[0])) {
				continue;
			}
			Class<?>[] types = method.getParameterTypes();
			Object[] args = new Object[types.length];
			int next = 1;
			for (int i = 0; i < types.length; i++) {
				// Activity parameters take UnityPlayer.currentActivity and use no word: for
				// (Activity, int, String), words _M, 3, $photo give (currentActivity, 3,
				// FileUtil.jpegName).
				if (types[i] == Activity.class) {
					args[i] = UnityPlayer.currentActivity;
				} else if (types[i] == int.class) {
					args[i] = Integer.parseInt(words[next++]);
				} else if (types[i] == float.class) {
					args[i] = Float.parseFloat(words[next++]);
				} else {
					args[i] = words[next++].replace("$photo", FileUtil.jpegName);
				}
			}
			Object answer = method.invoke(plugin, args);
			if (method.getReturnType() != void.class) {
				System.out.println("returned " + answer);
			}
			return;
		}
		throw new NoSuchMethodException(words[0]);
	}

	// 设备和用户的一方
	private void device(String what, String rest) throws Exception {
		if (what.equals("imei")) {
			shadowOf((TelephonyManager) plugin.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(rest);
		} else if (what.equals("contact")) {
			HostContacts.rows.add(rest.split("\t"));
		} else if (what.equals("memory")) {
			ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
			memory.totalMem = Long.parseLong(rest);
			shadowOf((ActivityManager) plugin.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		} else if (what.equals("microphone")) {
			byte[] wav = Files.readAllBytes(Paths.get(rest));
			// 44-byte header, then 16-bit little-endian samples
			final short[] voice = new short[(wav.length - 44) / 2];
			// Example: a 32044-byte file gives (32044 - 44) / 2 = 16000 samples; an odd leftover
			// byte is dropped.
			ByteBuffer.wrap(wav, 44, voice.length * 2).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(voice);
			// The source replaces any earlier one and fills every read in full, playing the file
			// once and then zeros, so the recorder never runs short.
			ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
				private int at = 0;

				public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
					for (int i = 0; i < size; i++) {
						data[offset + i] = at < voice.length ? voice[at++] : 0;
					}
					return size;
				}
			});
		} else if (what.equals("camera")) {
			Camera.CameraInfo info = new Camera.CameraInfo();
			info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
			// Camera 0 is registered front-facing; the bytes become the shutter's picture.
			ShadowCamera.addCameraInfo(0, info);
			ShadowHostCamera.picture = Files.readAllBytes(Paths.get(rest));
		} else if (what.equals("tap") && (rest.equals("positive") || rest.equals("negative"))) {
			int button = rest.equals("positive") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		} else if (what.equals("tap")) {
			// Any other tap names an R.id field, e.g. btn_shutter, clicked on the topmost screen.
			int id = R.id.class.getField(rest).getInt(null);
			screens.get(screens.size() - 1).get().findViewById(id).performClick();
		} else if (what.equals("answer")) {
			// The plugin activity receives a new intent whose extras come from key=value pairs:
			// answer code=3 name=x gives int extra code 3 and string extra name x.
			Intent intent = new Intent(app, moeshowPlugin.class);
			for (String pair : rest.split(" ")) {
				String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
				if (value.matches("-?\\d+")) {
					intent.putExtra(key, Integer.parseInt(value));
				} else {
					intent.putExtra(key, value);
				}
			}
			screens.get(0).newIntent(intent);
		} else {
			throw new IllegalArgumentException("unknown line");
		}
	}

	// 跑主线程消息，直到后台线程结束、没有新消息（最多 5 秒）
	private void settle(Set<Thread> before) throws Exception {
		// Each pass idles the main looper, reports and sleeps 20 ms; passes repeat for up to 5 s
		// while a thread absent from the snapshot lives or the looper has work, and at least one
		// pass always runs.
		long end = System.currentTimeMillis() + 5000;
		boolean working;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			report();
			Thread.sleep(20);
			working = false;
			for (Thread thread : Thread.getAllStackTraces().keySet()) {
				// Threads from an earlier step that still run are in the snapshot, so they never
				// keep this step waiting.
				working |= !before.contains(thread);
			}
		} while (System.currentTimeMillis() < end && (working || !shadowOf(Looper.getMainLooper()).isIdle()));
	}

	// 启动本应用的 activity，打印 toast、对话框和交给别的应用的 intent
	private void report() throws Exception {
		// A copy is iterated because finishing screens are removed inside the loop; index 0 is
		// never closed.
		for (ActivityController<? extends Activity> screen : new ArrayList<ActivityController<? extends Activity>>(screens)) {
			if (screen != screens.get(0) && screen.get().isFinishing()) {
				screen.pause().stop().destroy();
				screens.remove(screen);
				System.out.println("closed " + screen.get().getClass().getSimpleName());
			}
		}
		Intent intent;
		// Started activities in this app's package are built with their intent and get surfaces;
		// intents to other apps are only printed with their extras.
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			ComponentName component = intent.getComponent();
			if (component != null && component.getPackageName().equals(app.getPackageName())) {
				Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
				ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
				screens.add(screen);
				System.out.println("launched " + cls.getSimpleName());
				createSurfaces(screen.get().getWindow().getDecorView());
			} else {
				System.out.println("intent to " + (component != null ? component.flattenToShortString() : intent.getPackage())
						+ " " + extras(intent.getExtras()));
			}
		}
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (; broadcasts < sent.size(); broadcasts++) {
			System.out.println("broadcast " + sent.get(broadcasts).getAction() + " " + sent.get(broadcasts).getData());
		}
		for (; toasts < ShadowToast.shownToastCount(); toasts++) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (; dialogs < shown.size(); dialogs++) {
			AlertDialog dialog = (AlertDialog) shown.get(dialogs);
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		}
	}

	// 显示 activity 时 Android 创建 SurfaceView 的 surface
	private void createSurfaces(View view) {
		// Walks the view tree depth-first, calling surfaceCreated on every callback of each
		// SurfaceView's fake holder; the list is copied so callbacks that add or remove callbacks
		// do not disturb the loop.
		if (view instanceof SurfaceView) {
			ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
			for (SurfaceHolder.Callback callback : new ArrayList<SurfaceHolder.Callback>(holder.getCallbacks())) {
				callback.surfaceCreated(holder);
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				createSurfaces(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	private static String extras(Bundle bundle) {
		// The TreeMap sorts keys for stable output; byte arrays print as lengths, bitmaps as width
		// x height, nulls are dropped and a null bundle gives {}, e.g. {data=12 bytes}.
		TreeMap<String, Object> extras = new TreeMap<String, Object>();
		if (bundle == null) {
			return extras.toString();
		}
		for (String key : bundle.keySet()) {
			Object value = bundle.get(key);
			if (value instanceof byte[]) {
				value = ((byte[]) value).length + " bytes";
			} else if (value instanceof Bitmap) {
				value = ((Bitmap) value).getWidth() + "x" + ((Bitmap) value).getHeight() + " bitmap";
			}
			if (value != null) {
				extras.put(key, value);
			}
		}
		return extras.toString();
	}
}
