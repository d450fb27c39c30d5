/*
 * Stores favorited rings in the SQLite table collect through a RingDatabaseHelper built from the
 * caller's context. Each method opens its own database handle and closes it before returning, so
 * no connection is kept between calls. Rows carry six text columns (name, cateId, ringFile,
 * ringPath, playCount, ringId), and reads map each row into a CollectBean, with the full listing
 * ordered by _id descending.
 */
package com.obrarel.RingMore.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obrarel.RingMore.data.model.RingDatabaseHelper;
import com.obrarel.RingMore.model.CollectBean;

import java.util.ArrayList;
import java.util.List;

/** 
 * 收藏铃声数据低层的数据操作封装
 */
public final class CollectDao {
	// DatabaseHelper作用是管理数据库的创建、更新
	private RingDatabaseHelper dbHelper; 
	
	/**
	 * Only builds the helper; no database is opened until a method runs.
	 */
	public CollectDao(Context context){
		this.dbHelper = new RingDatabaseHelper(context);
	}
	
	/**
	 * 添加一条收藏铃声
	 * @param name    名称
	 * @param cateId  分类ID
	 * @param ringFile 铃声路径
	 * @param ringPath  铃声目录路径
	 * @param playCount  播放次数
	 * @param ringId    铃声ID
	 */
	public void insert(String name,String cateId,String ringFile,String ringPath,String playCount,String ringId){
		// Values are bound as ? parameters, so quotes in a name cannot break the statement. No
		// duplicate check is made here, so calling this twice with one ringId stores two rows.
		SQLiteDatabase db = dbHelper.getWritableDatabase();//可写SQLiteDatabase
		//通过db执行SQL语句
		db.execSQL("insert into collect " +
				"(name,cateId,ringFile,ringPath,playCount,ringId) " +
				"values (?,?,?,?,?,?)",
				new Object[]{name,cateId,ringFile,ringPath,playCount,ringId});
		db.close();
	}
	
	/**
	 * 删除一条收藏铃声
	 * @param ringId 铃声Id
	 */
	public void deleteByRingId(String ringId){
		// Removes every row whose ringId matches, whether zero or many; an unknown id is not an
		// error.
		SQLiteDatabase db = dbHelper.getWritableDatabase();//可写SQLiteDatabase
		//通过db执行SQL语句
		db.execSQL("delete from collect where ringId = ?" , new Object[]{ringId});
		db.close();
	}
	
	/**
	 * 查询所有收藏铃声
	 * @return List
	 */
	public List queryAll(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();//可读SQLiteDatabase
		// A null handle makes the method return null, just as a failed read does, so callers must
		// tell that apart from an empty list.
		if(db != null) {
			List rings = null;
			Cursor cursor = null;
			try {
				// 通过db执行SQL语句
				cursor = db.rawQuery("select * from collect order by _id desc",
						null);
				rings = new ArrayList();
				while (cursor.moveToNext()) {
					CollectBean collectBean = new CollectBean();
					collectBean.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					collectBean.setCateId(cursor.getString(cursor
							.getColumnIndex("cateId")));
					collectBean.setPlayCount(cursor.getString(cursor
							.getColumnIndex("playCount")));
					collectBean.setRingFile(cursor.getString(cursor
							.getColumnIndex("ringFile")));
					collectBean.setRingId(cursor.getString(cursor
							.getColumnIndex("ringId")));
					collectBean.setRingPath(cursor.getString(cursor
							.getColumnIndex("ringPath")));
					rings.add(collectBean);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				// Any failure while reading drops the rows already gathered and returns null; the
				// finally block still closes the cursor and the database.
				return null;
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
			return rings;
		}
		return null;
	}

	/**
	 * 根据铃声ID查询收藏铃声
	 * @param ringId 铃声Id
	 * @return List
	 */
	public List queryByRingId(String ringId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();//可读SQLiteDatabase
		if(db!=null) {
			Cursor cursor = null;
			List rings = null;
			try {
				// An empty list means there is no favorite row for that ringId, while null means
				// the query or reading failed.
				cursor = db.rawQuery(
						"select distinct* from collect where  ringId = ?",
						new String[] { ringId });
				rings = new ArrayList();
				while (cursor.moveToNext()) {
					CollectBean collectBean = new CollectBean();
					collectBean.setName(cursor.getString(cursor
							.getColumnIndex("name")));
					collectBean.setCateId(cursor.getString(cursor
							.getColumnIndex("cateId")));
					collectBean.setPlayCount(cursor.getString(cursor
							.getColumnIndex("playCount")));
					collectBean.setRingFile(cursor.getString(cursor
							.getColumnIndex("ringFile")));
					collectBean.setRingId(cursor.getString(cursor
							.getColumnIndex("ringId")));
					collectBean.setRingPath(cursor.getString(cursor
							.getColumnIndex("ringPath")));
					rings.add(collectBean);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
				return null;
			} finally {
				if (cursor != null)
					cursor.close();
				if (db != null)
					db.close();
			}
			return rings;
		}
		return null;
		
	}
}
