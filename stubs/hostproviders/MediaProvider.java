/* Stand-in for the phone's media provider (authority "media"), which Robolectric lacks: the audio rows of
 * MediaStore.Audio.Media (content://media/<volume>/audio/media[/<id>]) with insert, query, update and delete,
 * _id first, then _data, title, mime_type, is_ringtone, is_notification, is_alarm, is_music; an in-memory
 * SQLite table per volume (internal, external). Registered by the start and the tests:
 * Robolectric.buildContentProvider(MediaProvider.class).create("media"). Scanning (call "scan_file", what
 * MediaScannerConnection asks) adds a row to the external volume for an existing file that has none yet. */
package hostproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

public class MediaProvider extends ContentProvider {
	private SQLiteDatabase db;

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		return true;
	}

	private String table(Uri uri) {
		String table = "audio_" + uri.getPathSegments().get(0).replaceAll("\\W", "_");
		db.execSQL("create table if not exists " + table + " (_id integer primary key autoincrement, _data text,"
				+ " title text, mime_type text, is_ringtone integer, is_notification integer, is_alarm integer, is_music integer)");
		return table;
	}

	private static String where(Uri uri, String selection) {
		return uri.getPathSegments().size() > 3 ? DatabaseUtils.concatenateWhere("_id = " + ContentUris.parseId(uri), selection) : selection;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		return db.query(table(uri), projection, where(uri, selection), args, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update(table(uri), values, where(uri, selection), args);
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete(table(uri), where(uri, selection), args);
	}

	@Override
	public synchronized Bundle call(String method, String arg, Bundle extras) {
		if (!"scan_file".equals(method) || !new File(arg).isFile()) {
			return null;
		}
		Uri external = Uri.parse("content://media/external/audio/media");
		Cursor cursor = query(external, new String[] { "_id" }, "_data = ?", new String[] { arg }, null);
		Bundle result = new Bundle();
		if (cursor.moveToFirst()) {
			result.putParcelable("android.intent.extra.STREAM", ContentUris.withAppendedId(external, cursor.getLong(0)));
		} else {
			ContentValues values = new ContentValues();
			values.put("_data", arg);
			values.put("title", new File(arg).getName().replaceAll("\\.[^.]*$", ""));
			values.put("mime_type", "audio/*");
			values.put("is_music", true);
			result.putParcelable("android.intent.extra.STREAM", insert(external, values));
		}
		cursor.close();
		return result;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
