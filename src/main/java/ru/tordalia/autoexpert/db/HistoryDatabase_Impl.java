/*
 * Implements Room storage for two tables. gos_num holds a plate text and a VIN with a creation
 * time, keyed by both. gibdd_cache holds content, a status and an update time, keyed by VIN and
 * check type. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and validates
 * these tables for schema version 3, and the factory from the configuration turns it into the real
 * SQLite helper. The invalidation tracker watches both tables, and clearAllTables empties them
 * together. The two DAO accessors each lazily create one store, shared between threads through
 * volatile fields.
 */
package ru.tordalia.autoexpert.db;

import com.example.GibddCacheDaoImpl;
import com.example.GibddCacheStore;
import com.example.GosNumCacheStore;
import com.example.GosNumDaoImpl;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class HistoryDatabase_Impl extends HistoryDatabase {
  /**
   * Holds the GosNumDaoImpl that gibddCacheDao() creates on its first call. It is volatile so the
   * unlocked read in the double-checked lock sees a fully built instance.
   */
  private volatile GosNumCacheStore gosNumDao;

  /**
   * Holds the GibddCacheDaoImpl that gosNumDao() creates on its first call, published the same
   * way.
   */
  private volatile GibddCacheStore gibddCacheDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room takes 3 as the schema version. The first hash string after the delegate is compared
    // with the hash stored in room_master_table to decide whether the database on disk matches
    // this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gos_num` (`gosNum` TEXT NOT NULL, `vin` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`gosNum`, `vin`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gibdd_cache` (`vin` TEXT NOT NULL, `checkType` TEXT NOT NULL, `content` TEXT NOT NULL, `status` INTEGER NOT NULL, `timeUpdate` INTEGER NOT NULL, PRIMARY KEY(`vin`, `checkType`))");
        // room_master_table keeps a single row with id 42. The hash written here is the same
        // string passed to RoomOpenHelper below, so a freshly created database passes the identity
        // check when it opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"44bde254230df32d1f1b1817f0cdfb93\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; the INSERT OR REPLACE in createAllTables
        // overwrites its row when the tables are rebuilt.
        _db.execSQL("DROP TABLE IF EXISTS `gos_num`");
        _db.execSQL("DROP TABLE IF EXISTS `gibdd_cache`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker set up before user callbacks run, so
        // a callback that queries through this database finds it ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Describes the expected gos_num schema. The last Column argument is the 1-based position
        // in the primary key: gosNum is 1, vin is 2, and createdAt has 0 because it is not a key
        // column. All three columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsGosNum = new HashMap<String, TableInfo.Column>(3);
        _columnsGosNum.put("gosNum", new TableInfo.Column("gosNum", "TEXT", true, 1));
        _columnsGosNum.put("vin", new TableInfo.Column("vin", "TEXT", true, 2));
        _columnsGosNum.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGosNum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGosNum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGosNum = new TableInfo("gos_num", _columnsGosNum, _foreignKeysGosNum, _indicesGosNum);
        final TableInfo _existingGosNum = TableInfo.read(_db, "gos_num");
        // Any difference between the expected table and the one on disk aborts the open. This
        // covers columns, types, nullability, key order, foreign keys and indices, and the message
        // prints both descriptions.
        if (! _infoGosNum.equals(_existingGosNum)) {
          throw new IllegalStateException("Migration didn't properly handle gos_num(ru.tordalia.autoexpert.db.GosNumEntry).\n"
                  + " Expected:\n" + _infoGosNum + "\n"
                  + " Found:\n" + _existingGosNum);
        }
        // Runs the same check for gibdd_cache, whose key is vin then checkType; content, status
        // and timeUpdate are non-key columns.
        final HashMap<String, TableInfo.Column> _columnsGibddCache = new HashMap<String, TableInfo.Column>(5);
        _columnsGibddCache.put("vin", new TableInfo.Column("vin", "TEXT", true, 1));
        _columnsGibddCache.put("checkType", new TableInfo.Column("checkType", "TEXT", true, 2));
        _columnsGibddCache.put("content", new TableInfo.Column("content", "TEXT", true, 0));
        _columnsGibddCache.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsGibddCache.put("timeUpdate", new TableInfo.Column("timeUpdate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGibddCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGibddCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGibddCache = new TableInfo("gibdd_cache", _columnsGibddCache, _foreignKeysGibddCache, _indicesGibddCache);
        final TableInfo _existingGibddCache = TableInfo.read(_db, "gibdd_cache");
        if (! _infoGibddCache.equals(_existingGibddCache)) {
          throw new IllegalStateException("Migration didn't properly handle gibdd_cache(ru.tordalia.autoexpert.db.GibddCacheEntry).\n"
                  + " Expected:\n" + _infoGibddCache + "\n"
                  + " Found:\n" + _existingGibddCache);
        }
      }
    }, "44bde254230df32d1f1b1817f0cdfb93", "24aa341d9d0cd69c2914d18d488b27ab");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Listing both tables means observers are told when a write changes either of them.
    return new InvalidationTracker(this, "gos_num","gibdd_cache");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If either DELETE throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the transaction back, so both tables are emptied or neither is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `gos_num`");
      _db.execSQL("DELETE FROM `gibdd_cache`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public GosNumCacheStore gibddCacheDao() {
    // The fast path returns the existing store without locking. The second null check inside the
    // lock stops two threads from each creating a store.
    if (gosNumDao != null) {
      return gosNumDao;
    } else {
      synchronized(this) {
        if(gosNumDao == null) {
          gosNumDao = new GosNumDaoImpl(this);
        }
        return gosNumDao;
      }
    }
  }

  @Override
  public GibddCacheStore gosNumDao() {
    // Uses the same double-checked lazy creation as above, producing the GibddCacheDaoImpl.
    if (gibddCacheDao != null) {
      return gibddCacheDao;
    } else {
      synchronized(this) {
        if(gibddCacheDao == null) {
          gibddCacheDao = new GibddCacheDaoImpl(this);
        }
        return gibddCacheDao;
      }
    }
  }
}
