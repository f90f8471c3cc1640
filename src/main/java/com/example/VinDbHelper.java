/*
 * SQLiteOpenHelper for vins.sqlite at schema version 8, handed out as one lazily created instance
 * built on the application context. onCreate builds the vins table with createdAt included.
 * onUpgrade either rebuilds the table or applies numbered steps, depending on the target version.
 */
package com.example;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VinDbHelper extends SQLiteOpenHelper {

    private static VinDbHelper instance;

    private final String createSql;
    public static final String TABLE_VINS = "vins";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_VIN = "vin";
    public static final String COLUMN_TIME = "createdAt";

    public VinDbHelper(Context context) {
        super(context, "vins.sqlite", null, 8);
        createSql = "create table " + TABLE_VINS + " (" +
                COLUMN_ID + " integer primary key autoincrement, " +
                COLUMN_VIN + " text not null," +
                COLUMN_TIME + " INTEGER NOT NULL DEFAULT 0);";
    }

    public static synchronized VinDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VinDbHelper(context.getApplicationContext());
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(createSql);
    }

    // Targets up to version 6 recreate the table; later ones migrate step by step.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion <= 6) {
            // Dropping the table discards every stored vin before onCreate builds it again.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_VINS);
            onCreate(db);
        } else for (int i = oldVersion + 1; i <= newVersion; i++) {
            switch (i) {
                case 7:
                    db.execSQL("alter table " + TABLE_VINS + " add column " + COLUMN_TIME + " integer not null default 0");
                    break;
                default:
                    break;
            }
        }
    }

}
