/*
 * Opens the SQLite file collect.db at schema version 2 and, when the file is new, creates four
 * tables whose columns are all text apart from an autoincrement _id.
 */
package com.obrarel.RingMore.data.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RingDatabaseHelper extends SQLiteOpenHelper {
  public RingDatabaseHelper(Context context)
  {
    // The null cursor factory means default cursors are used, and version 2 is compared with the
    // file's stored version to choose between onCreate and onUpgrade.
    super(context, "collect.db", null, 2);
  }

  public final void onCreate(SQLiteDatabase database)
  {
    database.execSQL("create table collect (_id integer primary key autoincrement, name varchar(20),cateId varchar(20),ringFile varchar(80),ringPath varchar(80),playCount varchar(20),ringId varchar(20))");
    database.execSQL("create table cache (_id integer primary key autoincrement, cacheId varchar(20),ring_id varchar(20),cate_id varchar(20),ring_name varchar(80),ring_file varchar(80),ring_size varchar(20),ring_duration varchar(20),ring_downloaded varchar(20))");
    // The content and ring tables repeat the seven-column layout of collect, and only cache has
    // its own column names.
    database.execSQL("create table content (_id integer primary key autoincrement, name varchar(20),cateId varchar(20),ringFile varchar(80),ringPath varchar(80),playCount varchar(20),ringId varchar(20))");
    database.execSQL("create table ring (_id integer primary key autoincrement, name varchar(20),cateId varchar(20),ringFile varchar(80),ringPath varchar(80),playCount varchar(20),ringId varchar(20))");
  }

  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    // Version 1 files are left as they are (see the constructor).
  }
}
