/*
 * Reads every phone row from the contacts provider into a JSON array of name and phone objects.
 */
package org.renvanix.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactUtil {

	// 读取通讯录：[{"name":..., "phone":...}, ...]
	public String GetContacts(Context context) {
		JSONArray contacts = new JSONArray();
		Cursor cursor = context.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		if (cursor == null) {
			return contacts.toString();
		}
		try {
			// One entry per phone row, so a contact with two numbers appears twice; columns 0 and
			// 1 follow the projection order, and a JSONException ends the loop, returning the
			// entries collected so far.
			while (cursor.moveToNext()) {
				JSONObject contact = new JSONObject();
				contact.put("name", cursor.getString(0));
				contact.put("phone", cursor.getString(1));
				contacts.put(contact);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return contacts.toString();
	}
}
