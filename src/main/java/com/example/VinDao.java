/*
 * SQLite access object for the vins table defined by VinDbHelper. It uses the shared helper
 * instance and must be opened before use; a failure to open becomes an IllegalStateException. Rows
 * are read into VinRecord objects by column position, and insertIfAbsent skips a vin already
 * stored.
 */
package com.example;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class VinDao {

    private final VinDbHelper helper;
    private SQLiteDatabase database;
    private String[] columns = {
            VinDbHelper.COLUMN_ID,
            VinDbHelper.COLUMN_VIN,
            VinDbHelper.COLUMN_TIME
    };

    public VinDao(Context context) {
        this.helper = VinDbHelper.getInstance(context);
    }

    public void open() {
        try {
            // An open failure is printed and rethrown, so the caller sees it here rather than
            // at a later query, insert or delete.
            database = helper.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("Could not open the vins database", e);
        }
    }

    public void close() {
        helper.close();
    }

    public ArrayList<VinRecord> getAll() {
        ArrayList<VinRecord> result = new ArrayList<>();
        Cursor cursor = database.query(VinDbHelper.TABLE_VINS, columns, null, null, null, null, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            result.add(readRow(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    /**
     * Checks by reading every row and comparing; with A and B stored, passing B returns early,
     * while C is inserted with the current time.
     */
    public void insertIfAbsent(String vin) {
        ArrayList<VinRecord> vins = getAll();
        for (VinRecord vinRecord : vins) {
            // String.equals is exact and case-sensitive, so a vin that differs only in letter case
            // counts as new.
            if (vinRecord.getVin().equals(vin)) {
                return;
            }
        }
        ContentValues initialValues = new ContentValues();
        initialValues.put(VinDbHelper.COLUMN_VIN, vin);
        initialValues.put(VinDbHelper.COLUMN_TIME, System.currentTimeMillis());
        database.insert(VinDbHelper.TABLE_VINS, null, initialValues);

        Cursor cursor = database.query(VinDbHelper.TABLE_VINS, null, null, null, null, null, null);
        cursor.moveToFirst();
        cursor.close();
    }

    public void deleteById(String id) {
        // The id is bound as an argument; an id that matches no row deletes nothing.
        database.delete(VinDbHelper.TABLE_VINS,
                VinDbHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    private VinRecord readRow(Cursor cursor) {
        VinRecord result = new VinRecord();
        result.setId(cursor.getString(0));
        result.setVin(cursor.getString(1));
        result.setTimestamp(cursor.getLong(2));
        return result;
    }

}
