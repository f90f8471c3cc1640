/*
 * SQLiteOpenHelper for phone.sqlite at schema version 2, handed out as one lazily created instance
 * built on the application context. onCreate builds the current phones table directly. onUpgrade
 * adds the createdAt column when the schema moves up to version 2.
 */
package com.example;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PhoneDbHelper extends SQLiteOpenHelper {

    private static PhoneDbHelper instance;

    private final String createSql;
    public static final String TABLE_PHONES = "phones";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_PHONE = "phone";
    public static final String COLUMN_TIME = "createdAt";
    public static final String COLUMN_DATA = "data";

    public PhoneDbHelper(Context context) {
        super(context, "phone.sqlite", null, 2);
        // New databases get createdAt in the create statement, so only upgrades need the alter
        // step.
        createSql = "create table " + TABLE_PHONES + " (" +
                COLUMN_ID + " integer primary key autoincrement, " +
                COLUMN_PHONE + " text not null, " +
                COLUMN_TIME + " INTEGER NOT NULL DEFAULT 0," +
                COLUMN_DATA + " text not null);";
    }

    /**
     * synchronized means concurrent first calls create only one instance; using the application
     * context keeps an activity from being held by the static field.
     */
    public static synchronized PhoneDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PhoneDbHelper(context.getApplicationContext());
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    // Applies every migration step from the old version up to the new one.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both bounds are inclusive; in an upgrade from 1 to 2, i takes 1 then 2, and only case 2
        // runs the alter.
        for (int i = oldVersion; i <= newVersion; i++) {
            switch (i) {
                case 2:
                    db.execSQL("alter table " + TABLE_PHONES + " add column " + COLUMN_TIME + " integer not null default 0");
                    break;
                default:
                    break;
            }
        }
    }
}
