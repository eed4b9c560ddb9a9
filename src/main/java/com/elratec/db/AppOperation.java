/*
 * Reads and writes rows of the shlok table through a DatabaseWrapper helper. open() stores a
 * writable database in the shared database field, and every query method reads that field, so open
 * must be called first. getAllShlok_name and gettotalSize give callers the list of names and the
 * row count, and get_sholk returns one description by zero-based cursor position. Callers use an
 * index in the name list as the position passed to get_sholk.
 */
package com.elratec.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public class AppOperation {

	/**
	 * Set only by open(). Until then it is null, so every query method depends on an earlier
	 * open().
	 */
	SQLiteDatabase database;
	private DatabaseWrapper dbHelper;
	Context _context;
	/**
	 * Projection for getAllShlok_name, so that query fetches only the name column.
	 */
	private static final String Shlok_name_column[]={DatabaseWrapper.shlok_name};

	public AppOperation(Context context) {
		dbHelper = new DatabaseWrapper(context);
		_context=context;

	}

	public void open() throws SQLException {
		database = dbHelper.getWritableDatabase();
	}

	public void close() {
		dbHelper.close();
	}

	public void InsertShlok(String name_s,String desc_shlok){
		ContentValues cv=new ContentValues();
		cv.put(DatabaseWrapper.shlok_name, name_s);
		cv.put(DatabaseWrapper.shlok_description, desc_shlok);
		database.insert(DatabaseWrapper.Shlok_Table, null, cv);
	}
	
	/**
	 * Loads every row, moves to the zero-based position value and reads that row's description.
	 * For example, value 2 gives the third row in cursor order. An empty table returns "".
	 */
	public String get_sholk(int value){
		String shlok_desc="";
		Cursor cursor=database.rawQuery("Select * from "+DatabaseWrapper.Shlok_Table, null);
		if(cursor.getCount() > 0)
		{
			cursor.moveToPosition(value);
			shlok_desc=cursor.getString(cursor.getColumnIndex(DatabaseWrapper.shlok_description));
				
		}
		cursor.close();
		return shlok_desc;
	}

	public ArrayList<String> getAllShlok_name(){
		ArrayList<String> alldata=new ArrayList<String>();
		// The null arguments mean no filter, grouping or ordering.
		Cursor cur=database.query(DatabaseWrapper.Shlok_Table, Shlok_name_column, null, null, null, null, null);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cur.moveToFirst();
		while(!cur.isAfterLast()){
			alldata.add(cur.getString(cur.getColumnIndex(DatabaseWrapper.shlok_name)));
			cur.moveToNext();
		}
		cur.close();
		return alldata;
	}
	/**
	 * Gives the same descriptions get_sholk reads, but for all rows, each in its own
	 * StringBuilder.
	 */
	public ArrayList<StringBuilder> getAllShlok(){
		ArrayList<StringBuilder> all_data=new ArrayList<StringBuilder>();
		StringBuilder sb;
		
		Cursor cursor=database.rawQuery("Select * from "+DatabaseWrapper.Shlok_Table, null);
		// The do-while reads before it tests, so it needs at least one row. That is why the count
		// is checked first.
		if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
				sb=new StringBuilder();
				sb.append(cursor.getString(cursor
						.getColumnIndex(DatabaseWrapper.shlok_description)));
				all_data.add(sb);
			}
				while(cursor.moveToNext());
			}
		cursor.close();
		
		return all_data;
	}
	
	/**
	 * Counts rows by loading the whole table. MainActivity uses this count as the upper bound for
	 * stepping.
	 */
	public int gettotalSize(){
		Cursor cursor = database.rawQuery("select * from "+DatabaseWrapper.Shlok_Table, null);
		int counter = cursor.getCount();
		cursor.close();
		Log.d("get the total size of db", "my counter"+counter);
		return counter;
	}


}
