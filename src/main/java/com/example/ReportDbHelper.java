/*
 * SQLiteOpenHelper for report.sqlite at schema version 2, handed out as one lazily created
 * instance built on the application context. onCreate builds the reports table with pdf_link
 * already present. onUpgrade adds that column when going from version 1 to 2. Both creation and
 * upgrade are logged.
 */
package com.example;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ReportDbHelper extends SQLiteOpenHelper {

    private static ReportDbHelper instance;

    public static final String TABLE_REPORTS = "reports";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_MARK = "mark";
    public static final String COLUMN_UUID_ID = "pdf_id";
    public static final String COLUMN_CREATION_DATE = "pdf_creation_date";
    public static final String COLUMN_EMAIL = "pdf_email";
    public static final String COLUMN_LINK = "pdf_link";
    private final String createSql;

    public ReportDbHelper(Context context) {
        super(context, "report.sqlite", null, 2);
        // Apart from _id, pdf_link is the only column without a not null constraint, which lets
        // the upgrade add it to existing rows.
        createSql = "create table " + TABLE_REPORTS + " (" + COLUMN_ID + " integer primary key autoincrement, " +
                COLUMN_MARK + " text not null, " +
                COLUMN_UUID_ID + " text not null, " +
                COLUMN_EMAIL + " integer not null, " +
                COLUMN_CREATION_DATE + " text not null, " +
                COLUMN_LINK + " text);";
    }

    public static synchronized ReportDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ReportDbHelper(context.getApplicationContext());
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(createSql);
        Log.e("PDFReportDBHelper", "pdf database created");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the exact 1 to 2 step is handled; any other pair of versions leaves the schema
        // unchanged and only logs.
        if (oldVersion == 1 && newVersion == 2) {
            db.execSQL("ALTER TABLE " + TABLE_REPORTS + " ADD COLUMN " + COLUMN_LINK + " TEXT;");
        }
        Log.e("PDFReportDBHelper", "pdf database upgraded form v." + oldVersion + " to v." + newVersion);

    }


}
