/*
 * Keeps ring records in the SQLite table ring, which has the same six text columns as the
 * favorites table. Rows can be added, removed by ringId, listed by _id descending, or looked up by
 * ringId. Every method takes its own handle from the RingDatabaseHelper and closes it before
 * returning, and every read turns rows into CollectBean objects.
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
 * 铃声数据数据低层的数据操作封装
 */
public final class RingDao {
	// DatabaseHelper作用是管理数据库的创建、更新
	private RingDatabaseHelper dbHelper; 
	
	/**
	 * The helper is made once per DAO instance, and each method asks it for a new handle.
	 */
	public RingDao(Context context){
		this.dbHelper = new RingDatabaseHelper(context);
	}
	
	/**
	 * 添加一条铃声数据
	 * @param name    名称
	 * @param cateId  分类ID
	 * @param ringFile 铃声路径
	 * @param ringPath  铃声目录路径
	 * @param playCount  播放次数
	 * @param ringId    铃声ID
	 */
	public void insert(String name,String cateId,String ringFile,String ringPath,String playCount,String ringId){
		// Parameters are bound, not concatenated, so any text in name or path is stored as given;
		// a repeated ringId adds another row.
		SQLiteDatabase db = dbHelper.getWritableDatabase();//可写SQLiteDatabase
		//通过db执行SQL语句
		db.execSQL("insert into ring " +
				"(name,cateId,ringFile,ringPath,playCount,ringId) " +
				"values (?,?,?,?,?,?)",
				new Object[]{name,cateId,ringFile,ringPath,playCount,ringId});
		db.close();
	}
	
	/**
	 * 删除一个铃声数据
	 * @param ringId 铃声Id
	 */
	public void deleteByRingId(String ringId){
		// Deletes all rows with this ringId in one statement; when none match, nothing changes and
		// no error is raised.
		SQLiteDatabase db = dbHelper.getWritableDatabase();//可写SQLiteDatabase
		//通过db执行SQL语句
		db.execSQL("delete from ring where ringId = ?" , new Object[]{ringId});
		db.close();
	}
	
	/**
	 * 查询所有铃声数据
	 * @return List
	 */
	public List queryAll(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();//可读SQLiteDatabase
		// A null handle yields null, the same result as a failed read, whereas a table with no
		// rows yields an empty list.
		if(db != null) {
			List rings = null;
			Cursor cursor = null;
			try {
				// 通过db执行SQL语句
				cursor = db.rawQuery("select * from ring order by _id desc",
						null);
				// The list is created only after the query succeeds; on an exception the partial
				// list is discarded and null is returned.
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
	
	/**
	 * 根据铃声ID查询铃声数据
	 * @param ringId 铃声Id
	 * @return List
	 */
	public List queryByRingId(String ringId){
		SQLiteDatabase db = dbHelper.getReadableDatabase();//可读SQLiteDatabase
		if(db != null) {
			Cursor cursor = null;
			List rings = null;
			try{
				// distinct drops only rows that are equal in every selected column.
				cursor = db.rawQuery("select distinct* from ring where  ringId = ?", new String[]{ringId});
				rings = new ArrayList();
				while(cursor.moveToNext()){
					CollectBean collectBean = new CollectBean();
					collectBean.setName(cursor.getString(cursor.getColumnIndex("name")));
					collectBean.setCateId(cursor.getString(cursor.getColumnIndex("cateId")));
					collectBean.setPlayCount(cursor.getString(cursor.getColumnIndex("playCount")));
					collectBean.setRingFile(cursor.getString(cursor.getColumnIndex("ringFile")));
					collectBean.setRingId(cursor.getString(cursor.getColumnIndex("ringId")));
					collectBean.setRingPath(cursor.getString(cursor.getColumnIndex("ringPath")));
					rings.add(collectBean);
				}
			}catch(Exception exception){
				exception.printStackTrace();
				return null;
			}finally{
				if(cursor != null)
					cursor.close();
				if(db != null)
					db.close();
			}
			// Returns an empty list when no row matches, so its size tells whether the ring is
			// stored.
			return rings;
		}
		return null;
	}
}
