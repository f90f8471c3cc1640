/*
 * Room-backed store for GosNumEntry rows in the gos_num table, each pairing a gosNum with a vin
 * and a createdAt value. save and remove each run one adapter call inside their own transaction.
 * getAll returns a Single that reads the whole table only when subscribed and maps rows by column
 * name.
 */
package com.example;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public class GosNumDaoImpl extends GosNumCacheStore {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GosNumEntry> insertAdapter;
    /**
     * Matches rows by both gosNum and vin, so removing an entry deletes only rows holding that
     * exact pair.
     */
    private final EntityDeletionOrUpdateAdapter<GosNumEntry> deleteAdapter;

    public GosNumDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<GosNumEntry>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE overwrites a stored row that conflicts on a primary or unique
                // key instead of failing.
                return "INSERT OR REPLACE INTO `gos_num`(`gosNum`,`vin`,`createdAt`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GosNumEntry entity) {
                if (entity.getGosNum() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGosNum());
                }
                if (entity.getVin() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getVin());
                }
                statement.bindLong(3, entity.getCreatedAt());
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<GosNumEntry>(database) {
            @Override
            public String createQuery() {
                // Both key values are bound from the entity passed to remove; createdAt plays no
                // part in the match.
                return "DELETE FROM `gos_num` WHERE `gosNum` = ? AND `vin` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GosNumEntry entity) {
                if (entity.getGosNum() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getGosNum());
                }
                // A null vin binds NULL, and `vin` = NULL is never true in SQL, so such an entry
                // removes nothing.
                if (entity.getVin() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getVin());
                }
            }
        };
    }

    @Override
    public void save(final GosNumEntry entry) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void remove(final GosNumEntry entry) {
        // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the delete back, leaving the table as it was.
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<GosNumEntry>> getAll() {
        // The query takes no arguments, hence the binding count of 0.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from gos_num", 0);
        return Single.fromCallable(new Callable<List<GosNumEntry>>() {
            @Override
            public List<GosNumEntry> call() throws Exception {
                // The query runs on whichever thread subscribes to the Single, not on the thread
                // that called getAll.
                Cursor query = GosNumDaoImpl.this.database.query(sqlQuery);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("gosNum");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("vin");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("createdAt");
                    // An empty table gives an empty list, since the loop body never runs.
                    List<GosNumEntry> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new GosNumEntry(
                                query.getString(columnIndexOrThrow),
                                query.getString(columnIndexOrThrow2),
                                query.getLong(columnIndexOrThrow3)
                        ));
                    }
                    if (arrayList != null) {
                        return arrayList;
                    }
                    throw new EmptyResultSetException("Query returned empty result set: " + sqlQuery.getSql());
                } finally {
                    query.close();
                }
            }

            // Releases the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                sqlQuery.release();
            }
        });
    }
}
