package ru.tordalia.autoexpert.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.example.GibddCacheEntry;
import com.example.GosNumEntry;
import com.example.VinDbHelper;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The history database of an older app version opens through the app's migrations, rows kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryDatabaseMigrationTest {

    @Test
    public void aVersionOneDatabaseIsMigratedKeepingItsPlateEntries() {
        Application app = RuntimeEnvironment.getApplication();
        // Version 1 held only the plate table, without createdAt.
        SQLiteDatabase old = app.openOrCreateDatabase("history.db", 0, null);
        old.execSQL("CREATE TABLE `gos_num` (`gosNum` TEXT NOT NULL, `vin` TEXT NOT NULL, PRIMARY KEY(`gosNum`, `vin`))");
        old.execSQL("INSERT INTO `gos_num` VALUES ('А123ВС77', 'XTA210990Y2766389')");
        old.setVersion(1);
        old.close();

        HistoryDatabase db = android.arch.persistence.room.Room.databaseBuilder(app, HistoryDatabase.class, "history.db").addMigrations(HistoryDatabase.Companion.getMigration1To2(), HistoryDatabase.Companion.getMigration2To3()).fallbackToDestructiveMigration().build();
        // Room refuses the main thread; the app reads and writes on io, as here.
        List<GosNumEntry> plates = db.gibddCacheDao().getAll().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, plates.size());
        assertEquals(new GosNumEntry("А123ВС77", "XTA210990Y2766389", 0L), plates.get(0));

        // The cache table added by the migration takes and returns entries.
        Single.fromCallable(() -> {
            db.gosNumDao().save(new GibddCacheEntry("XTA210990Y2766389", "history", "{}", 200, 1000L));
            return true;
        }).subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("{}", db.gosNumDao().find("XTA210990Y2766389", "history", 500L).subscribeOn(Schedulers.io()).blockingGet().getContent());
        // Entries older than the given time are not returned.
        assertEquals(0, db.gosNumDao().findAll("XTA210990Y2766389", 2000L).subscribeOn(Schedulers.io()).blockingGet().size());
        db.close();
    }

    @Test
    public void aVersionSevenVinDatabaseOpensKeepingItsVins() {
        Application app = RuntimeEnvironment.getApplication();
        // Version 7 already had createdAt.
        SQLiteDatabase old = app.openOrCreateDatabase("vins.sqlite", 0, null);
        old.execSQL("create table vins (_id integer primary key autoincrement, vin text not null, createdAt INTEGER NOT NULL DEFAULT 0)");
        old.execSQL("insert into vins (vin, createdAt) values ('XTA210990Y2766389', 1000)");
        old.setVersion(7);
        old.close();

        SQLiteDatabase db = new VinDbHelper(app).getWritableDatabase();
        assertEquals(8, db.getVersion());
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "vins"));
        db.close();
    }
}
