/*
 * Room-backed store for GibddCacheEntry rows in the gibdd_cache table. Writes go through one
 * insertion adapter inside an explicit transaction. Reads bind their arguments at once into a
 * pooled RoomSQLiteQuery and return a Single whose callable runs the query only when subscribed,
 * mapping each cursor row to a GibddCacheEntry by column name. The list read returns rows for one
 * vin updated at or after a given time; the single read also filters by checkType and takes at
 * most one row.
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

public class GibddCacheDaoImpl extends GibddCacheStore {
    /**
     * Used by save and by the deferred callables, which reach it through the outer instance when a
     * Single is subscribed.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GibddCacheEntry> insertAdapter;

    public GibddCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        // Built once per DAO; the statement columns run vin, checkType, content, status,
        // timeUpdate, and bind must fill them index for index in that order.
        this.insertAdapter = new EntityInsertionAdapter<GibddCacheEntry>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that conflicts on a primary or unique key be
                // overwritten instead of failing the save.
                return "INSERT OR REPLACE INTO `gibdd_cache`(`vin`,`checkType`,`content`,`status`,`timeUpdate`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GibddCacheEntry entity) {
                // Nullable strings go through bindNull when absent; status and timeUpdate come
                // from getters and are bound as longs.
                if (entity.getVin() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getVin());
                }
                if (entity.getCheckType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCheckType());
                }
                if (entity.getContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getContent());
                }
                statement.bindLong(4, entity.getStatus());
                statement.bindLong(5, entity.getTimeUpdate());
            }
        };
    }

    @Override
    public void save(final GibddCacheEntry entry) {
        // The transaction wraps the single insert so setTransactionSuccessful commits it; if
        // insert throws, endTransaction in finally runs without the success mark and the insert is
        // rolled back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<GibddCacheEntry>> findAll(final String vin, final long time) {
        // Arguments are bound now, when findAll is called, not when the Single is subscribed; the
        // query object stays acquired until the callable is finalized.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from gibdd_cache where vin=? and timeUpdate>=?", 2);
        // A null vin binds NULL, and vin=NULL is never true in SQL, so the Single then emits an
        // empty list.
        if (vin == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, vin);
        }
        // Rows qualify when timeUpdate is at or after time; with time 1000 a row stamped 1000 is
        // kept and one stamped 999 is dropped.
        sqlQuery.bindLong(2, time);
        return Single.fromCallable(new Callable<List<GibddCacheEntry>>() {
            @Override
            public List<GibddCacheEntry> call() throws Exception {
                Cursor query = GibddCacheDaoImpl.this.database.query(sqlQuery);
                try {
                    // Column positions are looked up by name on each execution, so the mapping
                    // does not depend on column order; a missing column makes
                    // getColumnIndexOrThrow throw IllegalArgumentException.
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("vin");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("checkType");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("content");
                    int columnIndexOrThrow4 = query.getColumnIndexOrThrow("status");
                    int columnIndexOrThrow5 = query.getColumnIndexOrThrow("timeUpdate");
                    List<GibddCacheEntry> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new GibddCacheEntry(
                                query.getString(columnIndexOrThrow),
                                query.getString(columnIndexOrThrow2),
                                query.getString(columnIndexOrThrow3),
                                query.getInt(columnIndexOrThrow4),
                                query.getLong(columnIndexOrThrow5)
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

    @Override
    public Single<GibddCacheEntry> find(final String vin, final String checkType, final long time) {
        // limit 1 means at most one matching row is read even if several share the vin and
        // checkType.
        final RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("select * from gibdd_cache where vin=? and checkType=? and timeUpdate>=? limit 1", 3);
        if (vin == null) {
            sqlQuery.bindNull(1);
        } else {
            sqlQuery.bindString(1, vin);
        }
        // As with vin, a null checkType binds NULL and matches no row, so the Single fails with
        // EmptyResultSetException.
        if (checkType == null) {
            sqlQuery.bindNull(2);
        } else {
            sqlQuery.bindString(2, checkType);
        }
        sqlQuery.bindLong(3, time);
        return Single.fromCallable(new Callable<GibddCacheEntry>() {
            @Override
            public GibddCacheEntry call() throws Exception {
                Cursor query = GibddCacheDaoImpl.this.database.query(sqlQuery);
                try {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("vin");
                    int columnIndexOrThrow2 = query.getColumnIndexOrThrow("checkType");
                    int columnIndexOrThrow3 = query.getColumnIndexOrThrow("content");
                    int columnIndexOrThrow4 = query.getColumnIndexOrThrow("status");
                    int columnIndexOrThrow5 = query.getColumnIndexOrThrow("timeUpdate");
                    GibddCacheEntry gibddCache = null;
                    // moveToFirst returns false on an empty cursor, leaving gibddCache null for
                    // the check below.
                    if (query.moveToFirst()) {
                        gibddCache = new GibddCacheEntry(
                                query.getString(columnIndexOrThrow),
                                query.getString(columnIndexOrThrow2),
                                query.getString(columnIndexOrThrow3),
                                query.getInt(columnIndexOrThrow4),
                                query.getLong(columnIndexOrThrow5)
                        );
                    }
                    // When no row matches, the call throws EmptyResultSetException with the query text rather than
                    // returning null.
                    if (gibddCache != null) {
                        return gibddCache;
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
