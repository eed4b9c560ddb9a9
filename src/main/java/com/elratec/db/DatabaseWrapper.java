package com.elratec.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt database from assets. createDataBase copies the asset file into the app's
 * databases folder once. onCreate only builds the empty table when the helper itself creates the
 * file.
 */
public class DatabaseWrapper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "NityamNiyamNidhi.db";
	public static final int DATABASE_VERSION = 1;
	public static final String Shlok_Table="Shlok_Table";
	public static final String shlok_id="shlok_id";
	public static final String shlok_name="shlok_name";
	public static final String shlok_description="shlok_description";
	

	/**
	 * Static and set by the constructor, so checkDataBase and copyDataBase need an instance to
	 * have been built first.
	 */
	private static String DATABASE_PATH = "";
	public SQLiteDatabase database;

	private static final String ShlokTable="create table "+Shlok_Table+ " ("+DatabaseWrapper.shlok_id+" integer primary key autoincrement, "+
	              shlok_name+" text,"+
			      shlok_description+
			      " text);";


	static Context _context;

	public DatabaseWrapper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		_context = context;
		// The helper's own databases folder, where getWritableDatabase opens DATABASE_NAME.
		DATABASE_PATH = _context.getDatabasePath(DATABASE_NAME).getParent()
		+ "/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(ShlokTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	public boolean openDataBase() throws SQLException {
		database = SQLiteDatabase.openDatabase(DATABASE_PATH + DATABASE_NAME,
				null, SQLiteDatabase.OPEN_READWRITE);
		return database.isOpen();
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		boolean mDataBaseExist = checkDataBase();

		if (!mDataBaseExist) {
			// Opening through the helper creates the databases folder and a file, so
			// FileOutputStream has a directory to write into. The copy then overwrites that file.
			this.getReadableDatabase();
			try {
				copyDataBase();
			} catch (IOException mIOException) {
				mIOException.printStackTrace();
				throw new Error("Error copying database");
			} finally {
				// Releases the handle opened above whether or not the copy succeeded.
				this.close();
			}
			
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {
		try {
			String mPath = DATABASE_PATH + DATABASE_NAME;
			File file = new File(mPath);

			// Only existence is checked. copyDataBase deletes the file when a copy fails, so that
			// copy is tried again.
			if (file.exists())
				return true;

		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering byte stream.
	 * */
	private void copyDataBase() throws IOException {

		String outFileName = DATABASE_PATH + DATABASE_NAME;
		try (InputStream mInputStream = _context.getAssets().open(
					DATABASE_NAME);
				OutputStream mOutputStream = new FileOutputStream(outFileName)) {
			// Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
			byte[] buffer = new byte[1024];
			int length;

			while ((length = mInputStream.read(buffer)) > 0) {
				mOutputStream.write(buffer, 0, length);
			}

			mOutputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
			// A partial file would pass checkDataBase on the next start, so it goes and the copy is
			// tried again then.
			new File(outFileName).delete();
			throw e;
		}
	}

	@Override
	public synchronized void close() {
		AppOperation app = new AppOperation(_context);
		if (app.database != null) {
			app.database.close();
		}
		// Asks SQLite to free memory it does not need before the helper closes its own connection.
		SQLiteDatabase.releaseMemory();
		super.close();
	}

}
