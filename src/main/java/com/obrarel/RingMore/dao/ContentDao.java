/*
 * Writes and looks up ring rows in the SQLite table content, using the same six text columns and
 * the same CollectBean mapping as the other DAOs. Each call opens a database through its
 * RingDatabaseHelper and closes it within that same call.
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
 * 铃声内容数据低层的数据操作封装
 */
public final class ContentDao {
	// DatabaseHelper作用是管理数据库的创建、更新
	private RingDatabaseHelper dbHelper; 
	
	public ContentDao(Context context){
		this.dbHelper = new RingDatabaseHelper(context);
	}
	
	/**
	 * 添加一条铃声内容
	 * @param name    名称
	 * @param cateId  分类ID
	 * @param ringFile 铃声路径
	 * @param ringPath  铃声目录路径
	 * @param playCount  播放次数
	 * @param ringId    铃声ID
	 */
	public void insert(String name,String cateId,String ringFile,String ringPath,String playCount,String ringId){
		// There is no duplicate check, so inserting the same ringId twice leaves two rows in
		// content.
		SQLiteDatabase db = dbHelper.getWritableDatabase();//可写SQLiteDatabase
		//通过db执行SQL语句
		db.execSQL("insert into content " +
				"(name,cateId,ringFile,ringPath,playCount,ringId) " +
				"values (?,?,?,?,?,?)",
				new Object[]{name,cateId,ringFile,ringPath,playCount,ringId});
		db.close();
	}

	/**
	 * 根据铃声ID查询铃声内容
	 * @param ringId 铃声Id
	 * @return List
	 */
	public List queryByRingId(String ringId){
		// The result is an empty list when no row has this ringId, or null if the query or the row
		// reading throws. The cursor and database are closed on both paths.
		SQLiteDatabase db = dbHelper.getReadableDatabase();//可读SQLiteDatabase
		Cursor cursor = null;
		List rings = null;
		try{
			cursor = db.rawQuery("select distinct* from content where  ringId = ?", new String[]{ringId});
			rings = new ArrayList();
			// Columns are found by name on every row, so their order in the table does not matter.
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
		return rings;
	}
}
