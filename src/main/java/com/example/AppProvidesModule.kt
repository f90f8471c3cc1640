/*
 * Builds the app's shared objects from one Application: the context, three DAOs, AppPrefs, the
 * Room history database and the objects layered on them. The layers feed upward: AppPrefs feeds
 * CacheDurationPolicy, which with HistoryDatabase forms VinHistoryRepository, and ProDetailsLoader
 * combines that with ReportClient and Gson. Apart from context(), every method builds a new object
 * on each call.
 */
package com.example

import android.app.Application
import android.arch.persistence.room.Room
import android.content.Context

import com.google.gson.Gson

import ru.tordalia.autoexpert.db.HistoryDatabase

class AppProvidesModule(val app: Application) {

    fun context(): Context = app

    fun provideVinDao(ctx: Context): VinDao = VinDao(ctx)

    fun providePhoneDao(ctx: Context): PhoneDao = PhoneDao(ctx)

    fun provideReportDao(ctx: Context): ReportDao = ReportDao(ctx)

    fun provideSettings(ctx: Context) = AppPrefs(ctx)

    fun provideHistoryDatabase(ctx: Context): HistoryDatabase {
        // Room applies migration1To2 and then migration2To3 in order; for any version jump with no
        // migration path, fallbackToDestructiveMigration drops and recreates the tables, losing
        // stored history.
        return Room.databaseBuilder(ctx, HistoryDatabase::class.java, "history.db")
            .addMigrations(HistoryDatabase.migration1To2, HistoryDatabase.migration2To3)
            .fallbackToDestructiveMigration()
            .build()
    }

    fun provideTtlProvider(prefs: AppPrefs): CacheDurationPolicy {
        return CacheDurationPolicy(prefs)
    }

    fun provideHistoryCache(db: HistoryDatabase,
                            ttlProvider: CacheDurationPolicy) = VinHistoryRepository(db, ttlProvider)

    fun provideGateway(ctx: Context, api: ReportClient, cache: VinHistoryRepository, gson: Gson) = ProDetailsLoader(ctx, api, cache, gson)

    fun provideDataStore(ctx: Context, prefs: AppPrefs) = AppRatingHelper(ctx, prefs)

    /**
     * settings.task is read once, when the client is created.
     */
    fun provideApi(ctx: Context, settings: AppPrefs): ReportClient = ReportClient(ctx, settings.task, settings)
}
