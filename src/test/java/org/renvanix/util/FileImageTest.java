package org.renvanix.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.renvanix.cameraActivity.moeshowPlugin;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;

/** The jobs that read the phone's files and contacts, or write files, as the game calls them. */
@RunWith(RobolectricTestRunner.class)
public class FileImageTest {
	private moeshowPlugin plugin;

	@Before
	public void launch() {
		UnityPlayer.messages.clear();
		plugin = Robolectric.buildActivity(moeshowPlugin.class).setup().get();
	}

	private static void savePng(Bitmap bitmap, File file) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	@Test
	public void gifIsMadeFromNumberedFrames() throws Exception {
		File frames = plugin.getFilesDir();
		int[] colours = { Color.RED, Color.GREEN, Color.BLUE };
		for (int i = 0; i < 3; i++) {
			Bitmap frame = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
			frame.eraseColor(colours[i]);
			savePng(frame, new File(frames, "hash" + i + ".png"));
		}
		plugin._SaveGifByPathAndHashAndCountAndDelay(frames + "/", "hash", 3, 0.2f);

		String gif = Environment.getExternalStorageDirectory() + "/moeshow/gif/hash.gif";
		assertEquals("[AppMain SaveGifSucc " + gif + "]", UnityPlayer.messages.toString());
		byte[] bytes = Files.readAllBytes(new File(gif).toPath());
		String text = new String(bytes, "ISO-8859-1");
		assertTrue(text.startsWith("GIF89a"));
		// the looping extension with a count of 0: for ever
		assertTrue(text.contains("NETSCAPE2.0\u0003\u0001\u0000\u0000"));
		ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
		reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(bytes)));
		assertEquals(3, reader.getNumImages(true));
		for (int i = 0; i < 3; i++) {
			assertEquals(colours[i], reader.read(i).getRGB(5, 5));
		}
		// each graphic control extension holds the delay: 20/100 s
		int delays = 0;
		for (int at = text.indexOf("\u0021\u00f9\u0004"); at >= 0; at = text.indexOf("\u0021\u00f9\u0004", at + 1)) {
			assertEquals(20, (bytes[at + 4] & 0xff) | (bytes[at + 5] & 0xff) << 8);
			delays++;
		}
		assertEquals(3, delays);
	}

	@Test
	public void photoRegionIsSavedToTheGallery() throws Exception {
		Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		int[] blue = new int[20 * 30];
		java.util.Arrays.fill(blue, Color.BLUE);
		photo.setPixels(blue, 0, 20, 20, 0, 20, 30);
		File file = new File(plugin.getFilesDir(), "photo.png");
		savePng(photo, file);

		plugin._SavePhotoByPathWithRect(plugin, file.getPath(), "22&5&10&8");
		Bitmap crop = BitmapFactory.decodeFile(FileUtil.jpegName);
		assertEquals(10, crop.getWidth());
		assertEquals(8, crop.getHeight());
		assertTrue(Color.blue(crop.getPixel(5, 4)) > 200 && Color.red(crop.getPixel(5, 4)) < 50);
		List<Intent> broadcasts = shadowOf(plugin.getApplication()).getBroadcastIntents();
		assertEquals(Uri.parse("file://" + FileUtil.jpegName), broadcasts.get(broadcasts.size() - 1).getData());
		assertEquals(1, shadowOf(plugin.getContentResolver()).getInsertStatements().size());

		String saved = FileUtil.jpegName;
		plugin._SavePhotoByPathWithRect(plugin, file.getPath() + ".missing", "0&0&1&1");
		assertEquals(saved, FileUtil.jpegName);
		assertEquals(1, shadowOf(plugin.getContentResolver()).getInsertStatements().size());
	}

	@Test
	public void contactsGoToTheGameAsJson() {
		Robolectric.setupContentProvider(HostContacts.class, ContactsContract.AUTHORITY);
		HostContacts.rows.clear();
		plugin._GetContacts();
		HostContacts.rows.add(new String[] { "Ann", "13800138000" });
		HostContacts.rows.add(new String[] { "Bo", "+8613900139000" });
		plugin._GetContacts();
		assertArrayEquals(new Object[] { "AppMain GetContactsSucc []",
				"AppMain GetContactsSucc [{\"name\":\"Ann\",\"phone\":\"13800138000\"},{\"name\":\"Bo\",\"phone\":\"+8613900139000\"}]" },
				UnityPlayer.messages.toArray());
	}
}
