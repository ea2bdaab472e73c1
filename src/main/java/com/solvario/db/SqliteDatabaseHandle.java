/*
 * Opens the app's SQLite file at schema version 1 and wraps the single class table, which holds
 * one row per weekly timetable slot keyed by _id. Callers open the database themselves and pass it
 * to selectAll, selectById, insertClass and deleteById, so closing both the SQLiteDatabase and
 * this helper is up to them.
 */
package com.solvario.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabaseHandle extends SQLiteOpenHelper
{

	// 数据库名称
	private static final String	DBNAME			= "superclass.db";
	public SqliteDatabaseHandle(Context context)
	{
		super(context , DBNAME , null , 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// 创建课程表
		String sql = "create table class(" + "_id integer primary key,"
				+ "classname varchar(30) not null," + "tercher varchar(20)," + "start integer not null,"
				+ "end integer not null," + "addr varchar(30)," + "weektype varchar(10) not null,"
				+ "weeknumber integer not null, time integer not null" + ");";
				// The readers depend on this column order: they fetch fields by position, from 0
				// for _id to 8 for time, so adding or reordering columns shifts every getInt and
				// getString.
				db.execSQL(sql);
	}

	/**
	 * The version is 1 and this body is empty, so raising the version number would leave the
	 * existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db , int oldVersion , int newVersion)
	{
	}

	public List<Model> selectAll(SQLiteDatabase db)
	{
		List<Model> list = new ArrayList<Model>();
		Cursor cursor = db.query("class" , null , null , null , null , null , null);
		// On an empty table the cursor is already after the last row, so the loop is skipped and
		// an empty list is returned.
		cursor.moveToFirst();
		Model model = null;
		while (!cursor.isAfterLast())
		{
			model = new Model();
			model.setId(cursor.getInt(0));
			model.setClassname(cursor.getString(1));
			model.setTeacher(cursor.getString(2));
			model.setStart(cursor.getInt(3));
			model.setEnd(cursor.getInt(4));
			model.setAddr(cursor.getString(5));
			model.setWeekType(cursor.getString(6));
			model.setWeeknumber(cursor.getInt(7));
			model.setTime(cursor.getInt(8));
			list.add(model);
			cursor.moveToNext();
		}
		cursor.close();
		return list;
	}
	
	/**
	 * 添加课程
	 * @param db
	 * @param model
	 */
	public void insertClass(SQLiteDatabase db,Model model){
		ContentValues values = new ContentValues();
		values.put("_id", model.getId());
		values.put("classname", model.getClassname());
		values.put("tercher", model.getTeacher());
		values.put("start", model.getStart());
		values.put("end", model.getEnd());
		values.put("addr", model.getAddr());
		values.put("weektype", model.getWeekType());
		values.put("weeknumber", model.getWeeknumber());
		values.put("time", model.getTime());
		// insert returns -1 rather than throwing when a row with this _id already exists, and the
		// result is not kept, so callers check the slot first, as AddActivity.checkTable does.
		db.insert("class", null, values);
	}
	
	/**
	 * 通过id查询数据
	 * @param id
	 * @param db
	 * @return
	 */
	public Model selectById(int id,SQLiteDatabase db){
		String sql = "select * from class where _id='"+id+"';";
		Cursor cursor = db.rawQuery(sql, null);
		// Stays null when no row matches, and callers use that as the test for a free slot; _id is
		// the primary key, so the loop reads at most one row.
		Model model = null;
		while(cursor.moveToNext()){
			model = new Model();
			model.setId(cursor.getInt(0));
			model.setClassname(cursor.getString(1));
			model.setTeacher(cursor.getString(2));
			model.setStart(cursor.getInt(3));
			model.setEnd(cursor.getInt(4));
			model.setAddr(cursor.getString(5));
			model.setWeekType(cursor.getString(6));
			model.setWeeknumber(cursor.getInt(7));
			model.setTime(cursor.getInt(8));
		}
		cursor.close();
		return model;
	}
	
	/**
	 * 通过id删除课程
	 * @param id
	 * @param db
	 * @return
	 */
	public int deleteById(int id,SQLiteDatabase db){
		// Returns the number of rows removed, which is 0 when the id is absent.
		return db.delete("class", "_id="+id, null);
	}
}
