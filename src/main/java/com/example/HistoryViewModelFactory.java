package com.example;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.tordalia.autoexpert.db.HistoryDatabase;
import ru.tordalia.autoexpert.ui.history.HistoryViewModel;

/**
 * A new HistoryViewModel on each get().
 */
public final class HistoryViewModelFactory implements Factory<HistoryViewModel> {
    private final Provider<VinDao> vinDaoProvider;
    private final Provider<HistoryDatabase> historyDatabaseProvider;
    private final Provider<PhoneDao> phoneDaoProvider;
    private final Provider<ReportDao> reportDaoProvider;

    private HistoryViewModelFactory(Provider<VinDao> vinDaoProvider, Provider<HistoryDatabase> historyDatabaseProvider, Provider<PhoneDao> phoneDaoProvider, Provider<ReportDao> reportDaoProvider) {
        this.vinDaoProvider = vinDaoProvider;
        this.historyDatabaseProvider = historyDatabaseProvider;
        this.phoneDaoProvider = phoneDaoProvider;
        this.reportDaoProvider = reportDaoProvider;
    }

    @Override
    public HistoryViewModel get() {
        return new HistoryViewModel(vinDaoProvider.get(), historyDatabaseProvider.get(), phoneDaoProvider.get(), reportDaoProvider.get());
    }

    public static HistoryViewModelFactory create(Provider<VinDao> vinDaoProvider, Provider<HistoryDatabase> historyDatabaseProvider, Provider<PhoneDao> phoneDaoProvider, Provider<ReportDao> reportDaoProvider) {
        return new HistoryViewModelFactory(vinDaoProvider, historyDatabaseProvider, phoneDaoProvider, reportDaoProvider);
    }
}
