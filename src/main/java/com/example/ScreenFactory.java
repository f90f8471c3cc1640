package com.example;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PdfRepository from RepositoryModule.provideRepository, which combines an ReportClient
 * with a ReportDao.
 */
public final class ScreenFactory implements Factory<PdfRepository> {
    private final RepositoryModule module;

    private final Provider<ReportClient> sessionProvider;

    private final Provider<ReportDao> repositoryProvider;

    public ScreenFactory(RepositoryModule module, Provider<ReportClient> sessionProvider,
                        Provider<ReportDao> repositoryProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public PdfRepository get() {
        return provideScreen();
    }

    public PdfRepository provideScreen() {
        return provideScreen(module, sessionProvider, repositoryProvider);
    }

    public static PdfRepository provideScreen(RepositoryModule instance,
                                                 Provider<ReportClient> sessionProvider, Provider<ReportDao> repositoryProvider) {
        // The ReportClient is resolved before the ReportDao. Both suppliers run on every call, so
        // any work they do to build their values is repeated per get().
        return proxyProvideScreen(instance, sessionProvider.get(), repositoryProvider.get());
    }

    public static ScreenFactory create(RepositoryModule module,
                                          Provider<ReportClient> sessionProvider, Provider<ReportDao> repositoryProvider) {
        return new ScreenFactory(module, sessionProvider, repositoryProvider);
    }

    public static PdfRepository proxyProvideScreen(RepositoryModule instance,
                                                              ReportClient session, ReportDao repository) {
        // A null from the module is rejected here with the message shown.
        return Preconditions.checkNotNull(instance.provideRepository(session, repository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
