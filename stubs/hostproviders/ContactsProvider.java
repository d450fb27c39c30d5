/* Stand-in for the phone's contacts provider (authority "com.android.contacts"), which Robolectric lacks:
 * contacts (content://com.android.contacts/contacts: _id, display_name, photo_id, custom_ringtone) with
 * insert, query and update, and phone numbers (.../data/phones: _id, contact_id, data1 the number, with the
 * contact's display_name, photo_id and custom_ringtone) with insert and query;
 * in-memory SQLite. Registered by the start and the tests:
 * Robolectric.buildContentProvider(ContactsProvider.class).create("com.android.contacts"). */
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class ContactsProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("create table contacts (_id integer primary key autoincrement, display_name text, photo_id integer default 0, custom_ringtone text)");
		db.execSQL("create table phones (_id integer primary key autoincrement, contact_id integer, data1 text)");
		db.execSQL("create view phones_view as select p._id as _id, p.contact_id as contact_id, p.data1 as data1, c.display_name as display_name,"
				+ " c.photo_id as photo_id, c.custom_ringtone as custom_ringtone from phones p join contacts c on c._id = p.contact_id");
		return true;
	}

	private static boolean phones(Uri uri) {
		return "data".equals(uri.getPathSegments().get(0));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query(phones(uri) ? "phones_view" : "contacts", projection, selection, args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(phones(uri) ? "phones" : "contacts", null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return phones(uri) ? 0 : db.update("contacts", values, selection, args);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
