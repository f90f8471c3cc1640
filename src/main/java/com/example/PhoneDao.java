/*
 * SQLite access object for the phones table defined by PhoneDbHelper. It uses the shared helper
 * instance and must be opened before any query, insert or delete, because open is what sets
 * database. It reads rows back into UserRecord objects by column position.
 */
package com.example;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class PhoneDao {

    private final PhoneDbHelper helper;
    /**
     * Null until open runs; every other data method dereferences it.
     */
    private SQLiteDatabase database;
    /**
     * readRow relies on this order: id, phone, data, time.
     */
    private String[] columns = {
            PhoneDbHelper.COLUMN_ID,
            PhoneDbHelper.COLUMN_PHONE,
            PhoneDbHelper.COLUMN_DATA,
            PhoneDbHelper.COLUMN_TIME
    };

    public PhoneDao(Context context) {
        this.helper = PhoneDbHelper.getInstance(context);
    }

    public void open() throws SQLException {
        database = helper.getWritableDatabase();
    }

    public void close() {
        // Closes the shared helper, which closes its open database for every holder of the same
        // instance.
        helper.close();
    }

    public ArrayList<UserRecord> getAll() {
        ArrayList<UserRecord> result = new ArrayList<>();
        Cursor cursor = database.query(PhoneDbHelper.TABLE_PHONES, columns, null, null, null, null, null);
        // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            result.add(readRow(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public void insert(String phone, String data) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(PhoneDbHelper.COLUMN_PHONE, phone);
        initialValues.put(PhoneDbHelper.COLUMN_DATA, data);
        // The time column is set from the wall clock in milliseconds at the moment of insert.
        initialValues.put(PhoneDbHelper.COLUMN_TIME, System.currentTimeMillis());
        database.insert(PhoneDbHelper.TABLE_PHONES, null, initialValues);

        Cursor cursor = database.query(PhoneDbHelper.TABLE_PHONES, null, null, null, null, null, null);
        cursor.moveToFirst();
        cursor.close();
    }

    public void deleteById(String id) {
        // The id is passed as a bound argument, so it is compared as a value rather than spliced
        // into the SQL.
        database.delete(PhoneDbHelper.TABLE_PHONES,
                PhoneDbHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    private UserRecord readRow(Cursor cursor) {
        UserRecord result = new UserRecord();
        result.setId(cursor.getString(0));
        result.setPhone(cursor.getString(1));
        result.setData(cursor.getString(2));
        result.setTimestamp(cursor.getLong(3));
        return result;
    }

}
