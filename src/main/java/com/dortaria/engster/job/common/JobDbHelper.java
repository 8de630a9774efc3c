/*
 * Persists jobs in one SQLite table where each row holds an autoincrement id and the job's
 * Java-serialized bytes. insert serializes the holder's Job and writes the new row id back into
 * the holder, so remove can later delete by that id. getJobs rebuilds a holder from every row.
 * Serialization failures are caught and become a null blob on write or a null Job on read, so
 * callers must handle holders whose job is null. Each of insert, remove, getJobs and clear is
 * synchronized on the helper instance.
 */
package com.dortaria.engster.job.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dortaria.engster.db.common.DBTableBuilder;
import com.dortaria.engster.utils.L;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class JobDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "jobs_db";
	private static final int DB_VERSION = 1;

	private static final String TABLE_NAME = "jobs_table";
	private static final String ID = "_id";
	private static final String JOB = "job";

	private JobSerializer mJavaSerializer = new JavaSerializer();

	public JobDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase.execSQL(new DBTableBuilder(TABLE_NAME)
				.addIntColumn(ID).setPrimaryKey().setAutoincrement()
				.addByteColumn(JOB)
				.build());
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		// Any schema version change discards all stored jobs and recreates an empty table.
		sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME + ";");
		onCreate(sqLiteDatabase);
	}

	public synchronized void insert(JobHolder job){

		ContentValues cv = new ContentValues();
		cv.put(JOB, getSerializeBaseJob(job));

		SQLiteDatabase db = getWritableDatabase();
		long id = db.insert(TABLE_NAME, null, cv);

		// db.insert returns -1 when the row cannot be written, and the holder then carries -1,
		// which a later remove matches against no row.
		job.setId(id);
	}

	public synchronized void remove(JobHolder job){
		getWritableDatabase().delete(TABLE_NAME, ID + "=?", new String[]{String.valueOf(job.getId())});
	}

	public synchronized List<JobHolder> getJobs(){
		Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
		if(cursor == null){
			return new ArrayList<>();
		}
		try {
			List<JobHolder> result = new ArrayList<>(cursor.getCount());
			while (cursor.moveToNext()){
				JobHolder job = new JobHolder();
				job.setId(cursor.getLong(cursor.getColumnIndex(ID)));

				// A blob that cannot be read yields a null Job for that holder rather than
				// aborting the whole list.
				job.setJob(safeDeserialize(cursor.getBlob(cursor.getColumnIndex(JOB))));
				result.add(job);
			}
			return result;
		} finally {
			cursor.close();
		}
	}

	public synchronized void clear(){
		getWritableDatabase().delete(TABLE_NAME, null, null);
	}

	private Job safeDeserialize(byte[] bytes){
		try {
			return mJavaSerializer.deserialize(bytes);
		} catch (Throwable throwable) {
			L.e(throwable, "error while deserializing job");
		}
		return null;
	}

	private byte[] getSerializeBaseJob(JobHolder holder){
		return safeSerialize(holder.getJob());
	}

	private byte[] safeSerialize(Object object){
		try {
			return mJavaSerializer.serialize(object);
		} catch (Throwable throwable) {
			// object cannot be null here, because JavaSerializer returns null for a null argument
			// without throwing, so getClass is only reached for a real object.
			L.e(throwable, "error while serializing object %s", object.getClass().getSimpleName());
		}
		return null;
	}

	public interface JobSerializer {

		byte[] serialize(Object o) throws IOException;

		<T extends Job> T deserialize(byte[] serialized) throws IOException, ClassNotFoundException;
	}

	public static class JavaSerializer implements JobSerializer {

		@Override
		public byte[] serialize(Object o) throws IOException {
			if (o == null) {
				return null;
			}
			ByteArrayOutputStream stream = null;
			try {
				stream = new ByteArrayOutputStream();
				new ObjectOutputStream(stream).writeObject(o);
				return stream.toByteArray();
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		}

		@Override
		public <T extends Job> T deserialize(byte[] serialized) throws IOException, ClassNotFoundException {
			// Null or empty input returns null without opening a stream, which covers the null
			// blob stored when serialization failed.
			if (serialized == null || serialized.length == 0) {
				return null;
			}
			ObjectInputStream ois = null;
			try {
				ois = new ObjectInputStream(new ByteArrayInputStream(serialized));
				// T erases to Job, so this cast checks only for Job; a stored non-Job object
				// throws ClassCastException, which safeDeserialize catches as a Throwable.
				return (T) ois.readObject();
			} finally {
				if (ois != null) {
					ois.close();
				}
			}
		}
	}
}
