/*
 * SQLite access object for the reports table defined by ReportDbHelper. It uses the shared helper
 * instance and must be opened before any query, insert or delete, because open is what sets
 * database. It maps each row into a PersonInfo by column position.
 */
package com.example;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class ReportDao {

    private final ReportDbHelper helper;
    private SQLiteDatabase database;
    /**
     * readRow reads by position in this order: id, mark, pdf_id, creation date, email, link.
     */
    private String[] columns = {
            ReportDbHelper.COLUMN_ID,
            ReportDbHelper.COLUMN_MARK,
            ReportDbHelper.COLUMN_UUID_ID,
            ReportDbHelper.COLUMN_CREATION_DATE,
            ReportDbHelper.COLUMN_EMAIL,
            ReportDbHelper.COLUMN_LINK
    };

    public ReportDao(Context context) {
        this.helper = ReportDbHelper.getInstance(context);
    }

    public void open() throws SQLException {
        database = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public ArrayList<PersonInfo> getAll() {
        ArrayList<PersonInfo> result = new ArrayList<>();
        Cursor cursor = database.query(ReportDbHelper.TABLE_REPORTS, columns, null, null, null, null, null);
        // An empty table leaves the cursor after the last row at once, so the method returns an
        // empty list.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            result.add(readRow(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return result;
    }

    public void deleteById(String id) {
        // The id is bound as a selection argument; an id that matches no row deletes nothing.
        database.delete(ReportDbHelper.TABLE_REPORTS,
                ReportDbHelper.COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Columns land in PersonInfo by position: mark goes to setLastName, pdf_id to setMiddleName,
     * creation date to setBirthTime, email to setEmail and link to setAddress.
     */
    private PersonInfo readRow(Cursor cursor) {
        PersonInfo result = new PersonInfo();
        result.setId(cursor.getString(0));
        result.setLastName(cursor.getString(1));
        result.setMiddleName(cursor.getString(2));
        result.setBirthTime(cursor.getLong(3));
        result.setEmail(cursor.getString(4));
        result.setAddress(cursor.getString(5));
        return result;
    }

    public void insert(String mark, String uuid, long creationDate, String email, String link) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(ReportDbHelper.COLUMN_MARK, mark);
        initialValues.put(ReportDbHelper.COLUMN_UUID_ID, uuid);
        initialValues.put(ReportDbHelper.COLUMN_CREATION_DATE, creationDate);
        initialValues.put(ReportDbHelper.COLUMN_LINK, link);
        initialValues.put(ReportDbHelper.COLUMN_EMAIL, email);
        // mark, uuid and email fill not null columns; SQLiteDatabase.insert reports a failed
        // insert by returning -1 rather than throwing, and the return value is not checked here.
        database.insert(ReportDbHelper.TABLE_REPORTS, null, initialValues);

        Cursor cursor = database.query(ReportDbHelper.TABLE_REPORTS, null, null, null, null, null, null);
        cursor.moveToFirst();
        cursor.close();
    }

}
