/*
 * Answers every contacts query in tests with one row per entry of rows, under the display-name and
 * number columns, whatever the query's uri, projection, selection or order. getType and the writes
 * do nothing.
 */
package org.renvanix.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's contacts, as the host plays them: a contacts provider answering each query with
 * {@link #rows} (name, number). Register it with Robolectric.setupContentProvider.
 */
public class HostContacts extends ContentProvider {
	/**
	 * Static and shared by every test, so clear it first. Each entry needs exactly two strings,
	 * name then number, or addRow throws.
	 */
	public static final List<String[]> rows = new ArrayList<String[]>();

	public boolean onCreate() {
		return true;
	}

	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(new String[] { Phone.DISPLAY_NAME, Phone.NUMBER });
		for (String[] row : rows) {
			cursor.addRow(row);
		}
		return cursor;
	}

	public String getType(Uri uri) {
		return null;
	}

	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
