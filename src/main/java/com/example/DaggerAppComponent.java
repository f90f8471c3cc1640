/*
 * Assembles the application's object graph with Dagger's Android injection support.
 * DaggerAppComponent.builder() collects modules, build() fills in defaults and calls the private
 * constructor, and initialize then creates every provider once, in dependency order. The
 * application receives dispatching injectors whose maps pair sixteen activity classes and one
 * service class with providers of per-type builders. When one of those instances is injected, its
 * builder is seeded with it and built into a subcomponent whose injectMembers draws shared
 * dependencies from the outer component's fields. Providers wrapped in DoubleCheck give every
 * caller the same instance for the component's lifetime, while builder providers return a new
 * builder on each request.
 */
package com.example;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import android.arch.lifecycle.ViewModel;

import ru.tordalia.autoexpert.CheckAutoApp;
import ru.tordalia.autoexpert.aaaMVP.presentation.activity.ExpertReportBuyActivity_mvp;
import ru.tordalia.autoexpert.activity.FsspActivity;
import ru.tordalia.autoexpert.activity.PhoneActivity;
import ru.tordalia.autoexpert.activity.PhoneCheckActivity;
import ru.tordalia.autoexpert.activity.WebActivity;
import ru.tordalia.autoexpert.activity.WebActivityVinSearchByGosnum;
import ru.tordalia.autoexpert.activity.WebActivityVinSearchByVIN;
import ru.tordalia.autoexpert.db.HistoryDatabase;
import ru.tordalia.autoexpert.dialogs.BaseDesignAppDialog;
import ru.tordalia.autoexpert.dialogs.RatingMessageDialogFragment;
import ru.tordalia.autoexpert.ui.edtp.DtpBoardingActivity;
import ru.tordalia.autoexpert.ui.eosago.OsagoBoardingActivity;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultActivity;
import ru.tordalia.autoexpert.ui.gibdd.GibddVinResultViewModel;
import ru.tordalia.autoexpert.ui.gosnum.GosNumActivity;
import ru.tordalia.autoexpert.ui.history.HistoryActivity;
import ru.tordalia.autoexpert.ui.history.HistoryViewModel;
import ru.tordalia.autoexpert.ui.home.HomeViewModel;
import ru.tordalia.autoexpert.ui.home.MainScreenActivity;
import ru.tordalia.autoexpert.ui.splash.SplashActivity;
import ru.tordalia.autoexpert.ui.splash.SplashViewModel;
import ru.tordalia.autoexpert.ui.tutorial.TutorialActivity;
import ru.tordalia.autoexpert.ui.tutorial.TutorialViewModel;
import ru.tordalia.autoexpert.ui.vin.VinActivity;
import ru.tordalia.autoexpert.utils.ReportGenerateService;

/**
 * Instances come only from AppComponentBuilder.build(), because the constructor is private. Each
 * instance runs initialize on its own, so two components hold separate DoubleCheck singletons and
 * never share an AppPrefs, RxBus or Gson.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Seventeen builder providers follow, one per subcomponent. initialize fills each with an
   * anonymous provider whose get() constructs a new builder, and activityInjectorMap or
   * serviceInjectorMap reads them. A builder keeps the one instance it was seeded with, so a fresh
   * builder per request keeps one injection's target out of the next.
   */
  private Provider<SplashSubcomponent.Factory.Builder> splashBuilderProvider;

  private Provider<MainScreenSubcomponent.Factory.Builder> mainScreenBuilderProvider;

  private Provider<VinSubcomponent.Factory.Builder> vinBuilderProvider;

  private Provider<FsspSubcomponent.Factory.Builder> fsspBuilderProvider;

  private Provider<GosNumSubcomponent.Factory.Builder> gosNumBuilderProvider;

  private Provider<HistorySubcomponent.Factory.Builder> historyBuilderProvider;

  private Provider<PhoneSubcomponent.Factory.Builder> phoneBuilderProvider;

  private Provider<TutorialSubcomponent.Factory.Builder> tutorialBuilderProvider;

  private Provider<PhoneCheckSubcomponent.Factory.Builder> phoneCheckBuilderProvider;

  private Provider<GibddVinResultSubcomponent.Factory.Builder> gibddVinBuilderProvider;

  private Provider<VinSearchByGosnumSubcomponent.Factory.Builder> vinByGosnumBuilderProvider;

  private Provider<VinSearchByVinSubcomponent.Factory.Builder> vinByVinBuilderProvider;

  private Provider<ExpertReportSubcomponent.Factory.Builder> expertReportBuilderProvider;

  private Provider<WebSubcomponent.Factory.Builder> webBuilderProvider;

  private Provider<OsagoBoardingSubcomponent.Factory.Builder> osagoBoardingBuilderProvider;

  private Provider<DtpBoardingSubcomponent.Factory.Builder> dtpBoardingBuilderProvider;

  /**
   * The only builder provider keyed by a Service class rather than an Activity class;
   * serviceInjectorMap is its sole reader.
   */
  private Provider<ReportServiceSubcomponent.Factory.Builder> reportServiceBuilderProvider;

  /**
   * Held as a plain factory, not behind DoubleCheck, and passed to DaoProviderFactory; initialize
   * creates it from appModule before any provider that takes it.
   */
  private ApplicationProviderFactory cacheModule;

  /**
   * Passed to most of the DoubleCheck-wrapped factories in initialize, so it is created before all
   * of them; each create call captures the reference the field holds at that moment.
   */
  private ContextProviderFactory contextModule;

  /**
   * Singleton AppPrefs provider. It is handed on as a provider rather than a value to many
   * factories, including HelperFactory.provideHelper in getCustomBillingFactory.
   */
  private Provider<AppPrefs> userRepositoryProvider;

  /**
   * BuyEventTracker singleton; the application, ReportListener and the expert-report screen all
   * receive this same instance.
   */
  private Provider<BuyEventTracker> storageProvider;

  /**
   * LogStore singleton from presenterModule; the application gets it, and the main screen gets it
   * twice, both fields holding the same object.
   */
  private Provider<LogStore> dialogProvider;

  /**
   * ReportClient singleton. Besides several screens, it feeds the splash view-model factory,
   * notificationProvider and reportProvider, so it is assigned before them.
   */
  private Provider<ReportClient> apiProvider;

  /**
   * AppRatingHelper singleton shared by the rating dialog, the main screen and the gibdd result
   * screen.
   */
  private Provider<AppRatingHelper> navigatorProvider;

  /**
   * RxBus singleton from uiModule. Six activities receive it twice, once through RxBusInjector and
   * once through their own injector, and DoubleCheck makes both fields the same object.
   */
  private Provider<RxBus> loggerProvider;

  /**
   * ReportDao singleton; its only consumers are notificationProvider and historyViewModelFactory,
   * which are both created after it.
   */
  private Provider<ReportDao> networkProvider;

  /**
   * PdfRepository singleton built from apiProvider and networkProvider; HistoryActivity and
   * ReportGenerateService receive the same instance.
   */
  private Provider<PdfRepository> notificationProvider;

  /**
   * RetrofitFactory module copied from the builder; read only by createAppFactory, at injection
   * time rather than during initialize.
   */
  private RetrofitFactory billingModule;

  /**
   * Gson singleton from preferencesModule. The same Gson object reaches createAppFactory,
   * reportProvider and the gosnum and gibdd screens.
   */
  private Provider<Gson> analyticsProvider;

  /**
   * RemoteConfig singleton from paymentModule; the splash and home view-model factories,
   * connectivityProvider, vinResultProvider and seven screens depend on it.
   */
  private Provider<RemoteConfig> preferencesProvider;

  /**
   * Not wrapped in DoubleCheck; this field and the two view-model factories after it exist so the
   * view-model map can hold their references, and the component adds no caching to them.
   */
  private SplashViewModelFactory splashViewModelFactory;

  private HomeViewModelFactory homeViewModelFactory;

  /**
   * VinDao singleton; the vin and gibdd screens get it directly and the history view-model factory
   * gets the provider.
   */
  private Provider<VinDao> historyRepositoryProvider;

  /**
   * HistoryDatabase singleton; historyViewModelFactory and paymentProvider take it, and
   * GosNumActivity receives the instance.
   */
  private Provider<HistoryDatabase> historyDatabaseProvider;

  /**
   * PhoneDao singleton whose only consumer is historyViewModelFactory.
   */
  private Provider<PhoneDao> carInfoProvider;

  private HistoryViewModelFactory historyViewModelFactory;

  /**
   * Provider of a map from each of five ViewModel classes to the provider that creates it;
   * adManagerProvider is its only consumer.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactories;

  /**
   * One ViewModelFactory over that map, shared by seven screens: splash, main, history, tutorial,
   * gibdd result and both boarding screens.
   */
  private Provider<ViewModelFactory> adManagerProvider;

  /**
   * SettingsModule copied from the builder and read only by getCustomBillingFactory.
   */
  private SettingsModule priceModule;

  /**
   * OsagoRouter singleton injected into the main screen, the gibdd result screen and the OSAGO
   * boarding screen.
   */
  private Provider<OsagoRouter> connectivityProvider;

  /**
   * CacheDurationPolicy singleton whose only consumer is paymentProvider.
   */
  private Provider<CacheDurationPolicy> repositoryProvider;

  /**
   * VinHistoryRepository singleton used by reportProvider and by the gosnum, gibdd result and
   * expert-report screens.
   */
  private Provider<VinHistoryRepository> paymentProvider;

  /**
   * ProDetailsLoader singleton built from four other providers; only GibddVinResultActivity
   * receives it.
   */
  private Provider<ProDetailsLoader> reportProvider;

  /**
   * DtpRouter singleton from gibddModule; only GibddVinResultActivity receives it.
   */
  private Provider<DtpRouter> vinResultProvider;

  /**
   * All fields are assigned inside initialize during construction, so every provider exists before
   * any inject method can run.
   */
  private DaggerAppComponent(AppComponentBuilder appComponentBuilder) {
    initialize(appComponentBuilder);

  }

  /**
   * Returns a new builder each time; appProvidesModule must be called on it before build, or build
   * throws IllegalStateException.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Maps each activity class to the provider of its subcomponent builder. A key and its builder
   * must belong together: each builder's seedInstance casts its argument to its own activity type, so a
   * mismatched pair fails with ClassCastException at injection time.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectorMap() {
    // The 16 passed to newMapBuilder matches the sixteen .put entries below. Adding a screen adds one entry
    // here and raises this count by one.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(16)
        .put(SplashActivity.class, (Provider) splashBuilderProvider)
        .put(MainScreenActivity.class, (Provider) mainScreenBuilderProvider)
        .put(VinActivity.class, (Provider) vinBuilderProvider)
        .put(FsspActivity.class, (Provider) fsspBuilderProvider)
        .put(GosNumActivity.class, (Provider) gosNumBuilderProvider)
        .put(HistoryActivity.class, (Provider) historyBuilderProvider)
        .put(PhoneActivity.class, (Provider) phoneBuilderProvider)
        .put(TutorialActivity.class, (Provider) tutorialBuilderProvider)
        .put(PhoneCheckActivity.class, (Provider) phoneCheckBuilderProvider)
        .put(GibddVinResultActivity.class, (Provider) gibddVinBuilderProvider)
        .put(WebActivityVinSearchByGosnum.class, (Provider) vinByGosnumBuilderProvider)
        .put(WebActivityVinSearchByVIN.class, (Provider) vinByVinBuilderProvider)
        .put(ExpertReportBuyActivity_mvp.class, (Provider) expertReportBuilderProvider)
        .put(WebActivity.class, (Provider) webBuilderProvider)
        .put(OsagoBoardingActivity.class, (Provider) osagoBoardingBuilderProvider)
        .put(DtpBoardingActivity.class, (Provider) dtpBoardingBuilderProvider)
        .build();
  }

  /**
   * Wraps a freshly assembled activity map on every call. DispatchingAndroidInjector looks up the
   * concrete class of the object it injects, so an Activity subclass without its own key finds no
   * factory.
   */
  @SuppressWarnings("rawtypes")
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(activityInjectorMap());
  }

  /**
   * The map is empty, so no receiver type has a binding and any receiver passed to this injector
   * finds no factory.
   */
  @SuppressWarnings("rawtypes")
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.<BroadcastReceiver>newDispatchingAndroidInjector(Collections
        .<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
            emptyMap());
  }

  /**
   * Empty like the receiver map. SplashSubcomponentImpl and MainScreenSubcomponentImpl also hand
   * this injector to injectFrameworkFragmentInjector.
   */
  @SuppressWarnings("rawtypes")
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.<Fragment>newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * A single entry, rebuilt on each call as an immutable singletonMap; any Service other than
   * ReportGenerateService has no binding.
   */
  @SuppressWarnings("rawtypes")
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      serviceInjectorMap() {
    return Collections.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>singletonMap(ReportGenerateService.class, (Provider) reportServiceBuilderProvider);
  }

  @SuppressWarnings("rawtypes")
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.<Service>newDispatchingAndroidInjector(serviceInjectorMap());
  }

  /**
   * Empty map, like the receiver one: no content provider type can be injected through it.
   */
  @SuppressWarnings("rawtypes")
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.<ContentProvider>newDispatchingAndroidInjector(Collections
        .<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            emptyMap());
  }

  /**
   * Calls AuthInterceptorFactory.createAppFactory anew each time, with the RetrofitFactory module
   * and the shared Gson, so every AutoExpertApi injection receives the result of a separate call
   * rather than a cached builder.
   */
  private retrofit2.Retrofit.Builder createAppFactory() {
    return AuthInterceptorFactory.createAppFactory(billingModule, analyticsProvider.get());
  }

  /**
   * Not cached: the main screen calls this twice and the gibdd result and expert-report screens
   * once each, and every call runs HelperFactory.provideHelper again. It passes the AppPrefs
   * provider itself, not its value.
   */
  private BillingFactory getCustomBillingFactory() {
    return HelperFactory.provideHelper(priceModule, userRepositoryProvider);
  }

  /**
   * Order matters: each create call receives the values of the fields it names at that moment, so
   * a provider must be assigned before any later factory that takes it. Moving a line above its
   * inputs would pass null. The builder providers come first because they depend on nothing.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final AppComponentBuilder appComponentBuilder) {
    // Anonymous inner providers keep a reference to this component, which the non-static builder
    // classes need for their constructors. Each get() returns a new, unseeded builder.
    this.splashBuilderProvider = new Provider<SplashSubcomponent.Factory.Builder>() {
      @Override
      public SplashSubcomponent.Factory.Builder get() {
        return new SplashSubcomponentBuilder();
      }
    };
    this.mainScreenBuilderProvider = new Provider<MainScreenSubcomponent.Factory.Builder>() {
      @Override
      public MainScreenSubcomponent.Factory.Builder get() {
        return new MainScreenSubcomponentBuilder();
      }
    };
    this.vinBuilderProvider = new Provider<VinSubcomponent.Factory.Builder>() {
      @Override
      public VinSubcomponent.Factory.Builder get() {
        return new VinSubcomponentBuilder();
      }
    };
    this.fsspBuilderProvider = new Provider<FsspSubcomponent.Factory.Builder>() {
      @Override
      public FsspSubcomponent.Factory.Builder get() {
        return new FsspSubcomponentBuilder();
      }
    };
    this.gosNumBuilderProvider = new Provider<GosNumSubcomponent.Factory.Builder>() {
      @Override
      public GosNumSubcomponent.Factory.Builder get() {
        return new GosNumSubcomponentBuilder();
      }
    };
    this.historyBuilderProvider = new Provider<HistorySubcomponent.Factory.Builder>() {
      @Override
      public HistorySubcomponent.Factory.Builder get() {
        return new HistorySubcomponentBuilder();
      }
    };
    this.phoneBuilderProvider = new Provider<PhoneSubcomponent.Factory.Builder>() {
      @Override
      public PhoneSubcomponent.Factory.Builder get() {
        return new PhoneSubcomponentBuilder();
      }
    };
    this.tutorialBuilderProvider = new Provider<TutorialSubcomponent.Factory.Builder>() {
      @Override
      public TutorialSubcomponent.Factory.Builder get() {
        return new TutorialSubcomponentBuilder();
      }
    };
    this.phoneCheckBuilderProvider = new Provider<PhoneCheckSubcomponent.Factory.Builder>() {
      @Override
      public PhoneCheckSubcomponent.Factory.Builder get() {
        return new PhoneCheckSubcomponentBuilder();
      }
    };
    this.gibddVinBuilderProvider = new Provider<GibddVinResultSubcomponent.Factory.Builder>() {
      @Override
      public GibddVinResultSubcomponent.Factory.Builder get() {
        return new GibddVinResultSubcomponentBuilder();
      }
    };
    this.vinByGosnumBuilderProvider = new Provider<VinSearchByGosnumSubcomponent.Factory.Builder>() {
      @Override
      public VinSearchByGosnumSubcomponent.Factory.Builder get() {
        return new VinSearchByGosnumSubcomponentBuilder();
      }
    };
    this.vinByVinBuilderProvider = new Provider<VinSearchByVinSubcomponent.Factory.Builder>() {
      @Override
      public VinSearchByVinSubcomponent.Factory.Builder get() {
        return new VinSearchByVinSubcomponentBuilder();
      }
    };
    this.expertReportBuilderProvider = new Provider<ExpertReportSubcomponent.Factory.Builder>() {
      @Override
      public ExpertReportSubcomponent.Factory.Builder get() {
        return new ExpertReportSubcomponentBuilder();
      }
    };
    this.webBuilderProvider = new Provider<WebSubcomponent.Factory.Builder>() {
      @Override
      public WebSubcomponent.Factory.Builder get() {
        return new WebSubcomponentBuilder();
      }
    };
    this.osagoBoardingBuilderProvider = new Provider<OsagoBoardingSubcomponent.Factory.Builder>() {
      @Override
      public OsagoBoardingSubcomponent.Factory.Builder get() {
        return new OsagoBoardingSubcomponentBuilder();
      }
    };
    this.dtpBoardingBuilderProvider = new Provider<DtpBoardingSubcomponent.Factory.Builder>() {
      @Override
      public DtpBoardingSubcomponent.Factory.Builder get() {
        return new DtpBoardingSubcomponentBuilder();
      }
    };
    // Registered only in serviceInjectorMap; the activity map does not include it.
    this.reportServiceBuilderProvider = new Provider<ReportServiceSubcomponent.Factory.Builder>() {
      @Override
      public ReportServiceSubcomponent.Factory.Builder get() {
        return new ReportServiceSubcomponentBuilder();
      }
    };
    // Both plain factories take appModule, which build() has already checked is non-null.
    this.cacheModule = ApplicationProviderFactory.create(appComponentBuilder.appModule);
    this.contextModule = ContextProviderFactory.create(appComponentBuilder.appModule);
    // DoubleCheck makes the first get() create the AppPrefs and every later get() return the same
    // object. Many later factories take this provider, so it is assigned early.
    this.userRepositoryProvider = DoubleCheck.provider(PreferencesProviderFactory.create(appComponentBuilder.appModule, contextModule));
    // Takes networkModule, a GibddCacheModule instance, together with cacheModule and the AppPrefs
    // provider, both of which are assigned above.
    this.storageProvider = DoubleCheck.provider(DaoProviderFactory.create(appComponentBuilder.networkModule, cacheModule, userRepositoryProvider));
    this.dialogProvider =
        DoubleCheck.provider(TrackerFactory.create(appComponentBuilder.presenterModule, contextModule));
    this.apiProvider =
        DoubleCheck.provider(RepositoryProviderFactory.create(appComponentBuilder.appModule, contextModule, userRepositoryProvider));
    this.navigatorProvider =
        DoubleCheck.provider(ServiceFactory.create(appComponentBuilder.appModule, contextModule, userRepositoryProvider));
    // The only provider built from uiModule, and it needs no other provider.
    this.loggerProvider = DoubleCheck.provider(BusFactory.create(appComponentBuilder.uiModule));
    this.networkProvider = DoubleCheck.provider(RepositoryFactory.create(appComponentBuilder.appModule, contextModule));
    // Needs apiProvider and networkProvider; both are assigned above, so neither is null here.
    this.notificationProvider =
        DoubleCheck.provider(ScreenFactory.create(appComponentBuilder.repositoryModule, apiProvider, networkProvider));
    // Stored for createAppFactory, which reads it only when an AutoExpertApi is injected, so its
    // place in this method affects no create call.
    this.billingModule = appComponentBuilder.billingModule;
    this.analyticsProvider =
        DoubleCheck.provider(ReportFactory.create(appComponentBuilder.preferencesModule));
    // RemoteConfig must exist before the two view-model factories and connectivityProvider, all of
    // which take it.
    this.preferencesProvider = DoubleCheck.provider(ReportProviderFactory.create(appComponentBuilder.paymentModule));
    // Receives three providers that are already assigned: AppPrefs, ReportClient and RemoteConfig.
    this.splashViewModelFactory =
        SplashViewModelFactory.create(userRepositoryProvider, apiProvider, preferencesProvider);
    this.homeViewModelFactory = HomeViewModelFactory.create(preferencesProvider);
    this.historyRepositoryProvider
        = DoubleCheck.provider(DatabaseFactory.create(appComponentBuilder.appModule, contextModule));
    this.historyDatabaseProvider
        = DoubleCheck.provider(HistoryDatabaseProviderFactory.create(appComponentBuilder.appModule, contextModule));
    this.carInfoProvider =
        DoubleCheck.provider(CacheFactory.create(appComponentBuilder.appModule, contextModule));
    // Takes four providers: VinDao, HistoryDatabase and PhoneDao from just above, and ReportDao
    // from earlier.
    this.historyViewModelFactory =
        HistoryViewModelFactory.create(historyRepositoryProvider, historyDatabaseProvider, carInfoProvider, networkProvider);
    // Five view-model entries, matching the 5 passed to builder. The three factories created above must
    // exist first, because this map holds their references. GibddVinResultViewModel and
    // TutorialViewModel use providers that take no arguments.
    this.viewModelFactories = MapProviderFactory
        .<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(SplashViewModel.class, (Provider) splashViewModelFactory)
        .put(HomeViewModel.class, (Provider) homeViewModelFactory)
        .put(
            GibddVinResultViewModel.class,
            (Provider) GibddVinResultViewModelProvider.create())
        .put(TutorialViewModel.class, (Provider) TutorialViewModelProvider.create())
        .put(HistoryViewModel.class, (Provider) historyViewModelFactory)
        .build();
    // The map provider must already be assigned; wrapping in DoubleCheck means all seven screens
    // share one ViewModelFactory.
    this.adManagerProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelFactories));
    // Read later by getCustomBillingFactory at injection time.
    this.priceModule = appComponentBuilder.priceModule;
    // Built from vinModule, an OsagoRouterFactory instance, with context, AppPrefs and
    // RemoteConfig.
    this.connectivityProvider =
        DoubleCheck.provider(ConnectivityFactory.create(appComponentBuilder.vinModule, contextModule, userRepositoryProvider, preferencesProvider));
    this.repositoryProvider =
        DoubleCheck.provider(SettingsFactory.create(appComponentBuilder.appModule, userRepositoryProvider));
    // Needs historyDatabaseProvider and repositoryProvider, so it must follow both.
    this.paymentProvider =
        DoubleCheck.provider(HistoryRepositoryProviderFactory.create(appComponentBuilder.appModule, historyDatabaseProvider, repositoryProvider));
    // Needs paymentProvider from the previous statement, together with the ReportClient and Gson
    // providers.
    this.reportProvider =
        DoubleCheck.provider(DataSourceProviderFactory.create(appComponentBuilder.appModule, contextModule, apiProvider, paymentProvider, analyticsProvider));
    // Takes gibddModule, a DtpRouterFactory instance, with the same three inputs as
    // connectivityProvider.
    this.vinResultProvider =
        DoubleCheck.provider(VinResultFactory.create(appComponentBuilder.gibddModule, contextModule, userRepositoryProvider, preferencesProvider));
  }

  /**
   * Injects the application: its per-type injectors and its own members.
   */
  @Override
  public void inject(CheckAutoApp app) {
    injectAutoApp(app);
  }


/**
 * Sets only the BuyEventTracker singleton, through BillingRouterInjector.injectRouter.
 */
@Override
  public void inject(ReportListener listener) {
    injectReportListener(listener);
  }

  /**
   * Gives the dialog the shared AppRatingHelper.
   */
  @Override
  public void inject(RatingMessageDialogFragment ratingMessageDialogFragment) {
    injectRatingDialog(ratingMessageDialogFragment);
  }

  /**
   * Gives the dialog the shared RxBus.
   */
  @Override
  public void inject(BaseDesignAppDialog baseDesignAppDialog) {
    injectBaseDialog(baseDesignAppDialog);
  }

  /**
   * Gives the API object the Retrofit.Builder from a fresh createAppFactory call.
   */
  @Override
  public void inject(AutoExpertApi api) {
    injectAutoExpertApi(api);
  }

  /**
   * Order: the five per-type injectors are set through DaggerApplication_MembersInjector first, then injectSetInjected, then the
   * application's own members. Each injector method reassembles its map on this call.
   */
  private CheckAutoApp injectAutoApp(CheckAutoApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The value injected here is the component itself, not something it provides.
    CheckAutoAppInjector.injectReportService(instance, this);
    // These two values come from DoubleCheck providers, so the application holds the same
    // BuyEventTracker and LogStore that the screens receive.
    CheckAutoAppInjector.injectBillingStore(instance, storageProvider.get());
    CheckAutoAppInjector.injectGlobalLogger(instance, dialogProvider.get());
    return instance;
  }

  private ReportListener injectReportListener(ReportListener instance) {
    BillingRouterInjector.injectRouter(instance, storageProvider.get());
    return instance;
  }

  private RatingMessageDialogFragment injectRatingDialog(RatingMessageDialogFragment instance) {
    RatingDialogInjector.injectRatingHelper(instance, navigatorProvider.get());
    return instance;
  }

  private BaseDesignAppDialog injectBaseDialog(BaseDesignAppDialog instance) {
    DialogInjector.injectRxBus(instance, loggerProvider.get());
    return instance;
  }

  private AutoExpertApi injectAutoExpertApi(AutoExpertApi instance) {
    AutoExpertApiInjector.injectAuthInterceptor(instance, createAppFactory());
    return instance;
  }

  /**
   * Only appModule has a setter, so the other ten module fields are always null until build()
   * gives each a new default instance.
   */
  public static final class AppComponentBuilder {
    private AppProvidesModule appModule;

    private GibddCacheModule networkModule;

    private LogStoreModule presenterModule;

    private StoreModule uiModule;

    private RepositoryModule repositoryModule;

    private GsonModule preferencesModule;

    private RetrofitFactory billingModule;

    private ConfigFactory paymentModule;

    private SettingsModule priceModule;

    private OsagoRouterFactory vinModule;

    private DtpRouterFactory gibddModule;

    /**
     * Reached only through DaggerAppComponent.builder().
     */
    private AppComponentBuilder() {
    }

    /**
     * Throws IllegalStateException, naming the module class, if appProvidesModule was never
     * called. Calling build twice on one builder reuses the modules filled in the first time but
     * returns a second component with its own singletons.
     */
    public AppComponent build() {
      if(appModule == null) {
        throw new IllegalStateException(AppProvidesModule.class.getCanonicalName() + " must be set");
      }
      // The ten blocks that follow give each unset module a new default instance, so the create
      // calls in initialize never receive a null module.
      if(networkModule == null) {
        this.networkModule = new GibddCacheModule();
      }
      if(presenterModule == null) {
        this.presenterModule = new LogStoreModule();
      }
      if(uiModule == null) {
        this.uiModule = new StoreModule();
      }
      if(repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if(preferencesModule == null) {
        this.preferencesModule = new GsonModule();
      }
      if(billingModule == null) {
        this.billingModule = new RetrofitFactory();
      }
      if(paymentModule == null) {
        this.paymentModule = new ConfigFactory();
      }
      if(priceModule == null) {
        this.priceModule = new SettingsModule();
      }
      if(vinModule == null) {
        this.vinModule = new OsagoRouterFactory();
      }
      if(gibddModule == null) {
        this.gibddModule = new DtpRouterFactory();
      }
      // Passes the builder itself, and initialize reads the module fields straight from it.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so appModule is never stored as null. A
     * second call replaces the earlier module.
     */
    public AppComponentBuilder appProvidesModule(AppProvidesModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

  }

  /**
   * Builder for the splash subcomponent. seedInstance is the untyped setter: its argument must be a
   * SplashActivity or the cast throws. buildImpl refuses to run until an activity is set.
   */
  final class SplashSubcomponentBuilder extends SplashSubcomponent.Factory.Builder {
    /**
     * Checked for null in buildImpl; SplashSubcomponentImpl does not copy it.
     */
    private SplashActivity activity;

    private SplashSubcomponentBuilder() {
    }

    /**
     * Delegates to buildImpl, so build also throws until seedInstance or setActivity has run.
     */
    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((SplashActivity) object);
    }

    /**
     * Each successful call returns a new SplashSubcomponentImpl.
     */
    public SplashSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    /**
     * checkNotNull rejects null here with NullPointerException, before buildImpl's
     * IllegalStateException check could be reached.
     */
    public void setActivity(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  /**
   * Inner class: injectMembers reaches DaggerAppComponent's providers and its fragmentInjector through
   * the outer instance.
   */
  final class SplashSubcomponentImpl implements SplashSubcomponent.Factory {
    /**
     * Ignores the builder; the activity to inject arrives again as the argument of inject.
     */
    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {

    }

    /**
     * Own map for support Fragment types, empty. It is passed alongside the application-level fragment injector.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    /**
     * Casts and forwards, so an argument that is not a SplashActivity throws ClassCastException.
     */
    @Override
    public void inject(Object object) {
      inject((SplashActivity) object);
    }

    public void inject(SplashActivity splashActivity) {
      injectMembers(splashActivity);
    }

    /**
     * The two fragment injectors go in first through DaggerAppCompatActivity_MembersInjector, then
     * the screen's own fields: the shared ViewModelFactory and AppPrefs.
     */
    private SplashActivity injectMembers(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      // Qualified with DaggerAppComponent.this because this class declares its own
      // fragmentInjector; an unqualified call would return the support-fragment injector instead
      // of the framework one.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      SplashInjector.injectViewModelFactory(instance, adManagerProvider.get());
      SplashInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      return instance;
    }

  }

  /**
   * Same contract as the splash builder: seedInstance needs a MainScreenActivity, and buildImpl throws until
   * one is set.
   */
  final class MainScreenSubcomponentBuilder extends MainScreenSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private MainScreenActivity activity;

    private MainScreenSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((MainScreenActivity) object);
    }

    public MainScreenSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(MainScreenActivity.class.getCanonicalName() + " must be set");
      }
      return new MainScreenSubcomponentImpl(this);
    }

    public void setActivity(MainScreenActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  /**
   * Like the splash implementation, it hands the activity both its own empty support-fragment
   * injector and the component's framework one.
   */
  final class MainScreenSubcomponentImpl implements MainScreenSubcomponent.Factory {
    private MainScreenSubcomponentImpl(MainScreenSubcomponentBuilder builder) {

    }

    /**
     * Builds a new empty map on every call, so no support fragment under the main screen has a
     * binding.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.<android.support.v4.app.Fragment>newDispatchingAndroidInjector(Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>emptyMap());
    }

    @Override
    public void inject(Object object) {
      inject((MainScreenActivity) object);
    }

    public void inject(MainScreenActivity mainScreenActivity) {
      injectMembers(mainScreenActivity);
    }

    /**
     * After the two fragment injectors, ten fields are set from shared singletons and from two
     * billing factory calls.
     */
    private MainScreenActivity injectMembers(MainScreenActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerAppComponent.this.fragmentInjector());
      MainScreenInjector.injectViewModelFactory(instance, adManagerProvider.get());
      // getCustomBillingFactory runs here and again for the secondary field, so the two billing
      // fields come from two separate provideHelper calls.
      MainScreenInjector.injectBillingFactory(instance, getCustomBillingFactory());
      MainScreenInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      MainScreenInjector.injectRatingHelper(instance, navigatorProvider.get());
      MainScreenInjector.injectSecondaryBillingFactory(instance, getCustomBillingFactory());
      MainScreenInjector.injectRemoteConfig(instance, preferencesProvider.get());
      MainScreenInjector.injectOsagoProvider(instance, connectivityProvider.get());
      MainScreenInjector.injectRxBus(instance, loggerProvider.get());
      // Both LogStore fields receive the same singleton, because dialogProvider is wrapped in
      // DoubleCheck.
      MainScreenInjector.injectLogStore(instance, dialogProvider.get());
      MainScreenInjector.injectSecondaryLogStore(instance, dialogProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a VinActivity; buildImpl throws until one is set.
   */
  final class VinSubcomponentBuilder extends VinSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private VinActivity activity;

    private VinSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((VinActivity) object);
    }

    public VinSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(VinActivity.class.getCanonicalName() + " must be set");
      }
      return new VinSubcomponentImpl(this);
    }

    public void setActivity(VinActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  /**
   * Unlike splash and main screen, this subcomponent has no injector for support Fragment types.
   */
  final class VinSubcomponentImpl implements VinSubcomponent.Factory {
    /**
     * Keeps nothing from the builder; every dependency is read from the outer component at inject
     * time.
     */
    private VinSubcomponentImpl(VinSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      // A non-VinActivity argument throws ClassCastException here.
      inject((VinActivity) object);
    }

    public void inject(VinActivity vinActivity) {
      injectMembers(vinActivity);
    }

    /**
     * RxBus and ReportClient each reach the activity twice, once through the base-class injectors
     * and once through VinInjector; DoubleCheck makes each pair the same instance.
     */
    private VinActivity injectMembers(VinActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      BaseVinActivityInjector.injectApi(instance, apiProvider.get());
      BaseVinActivityInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      VinInjector.injectApi(instance, apiProvider.get());
      VinInjector.injectRxBus(instance, loggerProvider.get());
      // VinDao is the singleton that the gibdd result screen and the history view-model factory
      // also use.
      VinInjector.injectVinDao(instance, historyRepositoryProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs an FsspActivity; buildImpl throws until one is set.
   */
  final class FsspSubcomponentBuilder extends FsspSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private FsspActivity activity;

    private FsspSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((FsspActivity) object);
    }

    public FsspSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(FsspActivity.class.getCanonicalName() + " must be set");
      }
      return new FsspSubcomponentImpl(this);
    }

    public void setActivity(FsspActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class FsspSubcomponentImpl implements FsspSubcomponent.Factory {
    private FsspSubcomponentImpl(FsspSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((FsspActivity) object);
    }

    public void inject(FsspActivity fsspActivity) {
      injectMembers(fsspActivity);
    }

    /**
     * Three fields: RxBus, ReportClient and AppPrefs; this screen gets no view-model factory.
     */
    private FsspActivity injectMembers(FsspActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      FsspActivityInjector.injectApi(instance, apiProvider.get());
      FsspActivityInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a GosNumActivity; buildImpl throws until one is set.
   */
  final class GosNumSubcomponentBuilder extends GosNumSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private GosNumActivity activity;

    private GosNumSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((GosNumActivity) object);
    }

    public GosNumSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(GosNumActivity.class.getCanonicalName() + " must be set");
      }
      return new GosNumSubcomponentImpl(this);
    }

    public void setActivity(GosNumActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class GosNumSubcomponentImpl implements GosNumSubcomponent.Factory {
    private GosNumSubcomponentImpl(GosNumSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((GosNumActivity) object);
    }

    public void inject(GosNumActivity gosNumActivity) {
      injectMembers(gosNumActivity);
    }

    /**
     * Seven injections. RxBus is set twice with one instance, and the HistoryDatabase and
     * VinHistoryRepository singletons are shared with the history view-model factory and other
     * screens.
     */
    private GosNumActivity injectMembers(GosNumActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      GosNumInjector.injectHistoryDatabase(instance, historyDatabaseProvider.get());
      GosNumInjector.injectRxBus(instance, loggerProvider.get());
      GosNumInjector.injectApi(instance, apiProvider.get());
      GosNumInjector.injectVinHistory(instance, paymentProvider.get());
      // The same Gson instance that createAppFactory and reportProvider use.
      GosNumInjector.injectJsonParser(instance, analyticsProvider.get());
      GosNumInjector.injectRemoteConfig(instance, preferencesProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a HistoryActivity; buildImpl throws until one is set.
   */
  final class HistorySubcomponentBuilder extends HistorySubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private HistoryActivity activity;

    private HistorySubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((HistoryActivity) object);
    }

    public HistorySubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(HistoryActivity.class.getCanonicalName() + " must be set");
      }
      return new HistorySubcomponentImpl(this);
    }

    public void setActivity(HistoryActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class HistorySubcomponentImpl implements HistorySubcomponent.Factory {
    private HistorySubcomponentImpl(HistorySubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((HistoryActivity) object);
    }

    public void inject(HistoryActivity historyActivity) {
      injectMembers(historyActivity);
    }

    /**
     * HistoryInjector sets the shared ViewModelFactory and HistoryExtraInjector sets the rest.
     * RxBus is set twice with one instance.
     */
    private HistoryActivity injectMembers(HistoryActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      HistoryInjector.injectViewModelFactory(instance, adManagerProvider.get());
      HistoryExtraInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      // The PdfRepository singleton, which ReportGenerateService also receives.
      HistoryExtraInjector.injectPdfRepository(instance, notificationProvider.get());
      HistoryExtraInjector.injectRxBus(instance, loggerProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a PhoneActivity; buildImpl throws until one is set.
   */
  final class PhoneSubcomponentBuilder extends PhoneSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private PhoneActivity activity;

    private PhoneSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((PhoneActivity) object);
    }

    public PhoneSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(PhoneActivity.class.getCanonicalName() + " must be set");
      }
      return new PhoneSubcomponentImpl(this);
    }

    public void setActivity(PhoneActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class PhoneSubcomponentImpl implements PhoneSubcomponent.Factory {
    private PhoneSubcomponentImpl(PhoneSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((PhoneActivity) object);
    }

    public void inject(PhoneActivity phoneActivity) {
      injectMembers(phoneActivity);
    }

    /**
     * Only RxBus and AppPrefs.
     */
    private PhoneActivity injectMembers(PhoneActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      PhoneActivityInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a TutorialActivity; buildImpl throws until one is set.
   */
  final class TutorialSubcomponentBuilder extends TutorialSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private TutorialActivity activity;

    private TutorialSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((TutorialActivity) object);
    }

    public TutorialSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(TutorialActivity.class.getCanonicalName() + " must be set");
      }
      return new TutorialSubcomponentImpl(this);
    }

    public void setActivity(TutorialActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class TutorialSubcomponentImpl implements TutorialSubcomponent.Factory {
    private TutorialSubcomponentImpl(TutorialSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((TutorialActivity) object);
    }

    public void inject(TutorialActivity tutorialActivity) {
      injectMembers(tutorialActivity);
    }

    /**
     * Uses BoardingActivityInjector, the same one as both boarding screens; TutorialViewModel is
     * among the five keys in the shared view-model map.
     */
    private TutorialActivity injectMembers(TutorialActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      BoardingActivityInjector.injectViewModelFactory(instance, adManagerProvider.get());
      BoardingActivityInjector.injectRemoteConfig(instance, preferencesProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a PhoneCheckActivity; buildImpl throws until one is set.
   */
  final class PhoneCheckSubcomponentBuilder extends PhoneCheckSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private PhoneCheckActivity activity;

    private PhoneCheckSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((PhoneCheckActivity) object);
    }

    public PhoneCheckSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(PhoneCheckActivity.class.getCanonicalName() + " must be set");
      }
      return new PhoneCheckSubcomponentImpl(this);
    }

    public void setActivity(PhoneCheckActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class PhoneCheckSubcomponentImpl implements PhoneCheckSubcomponent.Factory {
    private PhoneCheckSubcomponentImpl(PhoneCheckSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((PhoneCheckActivity) object);
    }

    public void inject(PhoneCheckActivity phoneCheckActivity) {
      injectMembers(phoneCheckActivity);
    }

    /**
     * RxBus, AppPrefs and ReportClient, each a shared singleton.
     */
    private PhoneCheckActivity injectMembers(PhoneCheckActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      PhoneCheckActivityInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      PhoneCheckActivityInjector.injectApi(instance, apiProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a GibddVinResultActivity; buildImpl throws until one is set.
   */
  final class GibddVinResultSubcomponentBuilder extends GibddVinResultSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private GibddVinResultActivity activity;

    private GibddVinResultSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((GibddVinResultActivity) object);
    }

    public GibddVinResultSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(GibddVinResultActivity.class.getCanonicalName() + " must be set");
      }
      return new GibddVinResultSubcomponentImpl(this);
    }

    public void setActivity(GibddVinResultActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class GibddVinResultSubcomponentImpl implements GibddVinResultSubcomponent.Factory {
    private GibddVinResultSubcomponentImpl(GibddVinResultSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((GibddVinResultActivity) object);
    }

    public void inject(GibddVinResultActivity gibddVinResultActivity) {
      injectMembers(gibddVinResultActivity);
    }

    /**
     * The largest member set: thirteen injections drawing on eleven distinct providers plus one
     * getCustomBillingFactory call. RxBus is set twice with one instance.
     */
    private GibddVinResultActivity injectMembers(GibddVinResultActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      GibddVinResultInjector.injectAppRatingHelper(instance, navigatorProvider.get());
      GibddVinResultInjector.injectViewModelFactory(instance, adManagerProvider.get());
      GibddVinResultInjector.injectProDetailsLoader(instance, reportProvider.get());
      GibddVinResultInjector.injectVinDao(instance, historyRepositoryProvider.get());
      GibddVinResultInjector.injectApi(instance, apiProvider.get());
      GibddVinResultInjector.injectRemoteConfig(instance, preferencesProvider.get());
      // A separate provideHelper call from those the main and expert-report screens make.
      GibddVinResultInjector.injectBillingFactory(instance, getCustomBillingFactory());
      GibddVinResultInjector.injectVinHistoryRepository(instance, paymentProvider.get());
      GibddVinResultInjector.injectRxBus(instance, loggerProvider.get());
      GibddVinResultInjector.injectOsagoProvider(instance, connectivityProvider.get());
      GibddVinResultInjector.injectVinResultProvider(instance, vinResultProvider.get());
      // The Gson field is set through its own injector class, GibddVinResultJsonInjector, after
      // all the others.
      GibddVinResultJsonInjector.injectJsonParser(instance, analyticsProvider.get());
      return instance;
    }

  }

  /**
   * The field is named gosnum and set by setGosnum. seedInstance must receive a
   * WebActivityVinSearchByGosnum, and buildImpl throws until one is set.
   */
  final class VinSearchByGosnumSubcomponentBuilder extends VinSearchByGosnumSubcomponent.Factory.Builder {
    private WebActivityVinSearchByGosnum gosnum;

    private VinSearchByGosnumSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setGosnum((WebActivityVinSearchByGosnum) object);
    }

    public VinSearchByGosnumSubcomponent.Factory buildImpl() {
      if(gosnum == null) {
        throw new IllegalStateException(WebActivityVinSearchByGosnum.class.getCanonicalName() + " must be set");
      }
      return new VinSearchByGosnumSubcomponentImpl(this);
    }

    public void setGosnum(WebActivityVinSearchByGosnum gosnum) {
      this.gosnum = Preconditions.checkNotNull(gosnum);
    }

  }

  /**
   * Keeps nothing from the builder; inject casts its argument to WebActivityVinSearchByGosnum.
   */
  final class VinSearchByGosnumSubcomponentImpl implements VinSearchByGosnumSubcomponent.Factory {
    private VinSearchByGosnumSubcomponentImpl(VinSearchByGosnumSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((WebActivityVinSearchByGosnum) object);
    }

    public void inject(WebActivityVinSearchByGosnum webActivityVinSearchByGosnum) {
      injectMembers(webActivityVinSearchByGosnum);
    }

    /**
     * Only RxBus and AppPrefs.
     */
    private WebActivityVinSearchByGosnum injectMembers(WebActivityVinSearchByGosnum instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      WebActivityVinSearchByGosnumInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      return instance;
    }

  }

  /**
   * The field is named vin and set by setVin. seedInstance must receive a WebActivityVinSearchByVIN, and
   * buildImpl throws until one is set.
   */
  final class VinSearchByVinSubcomponentBuilder extends VinSearchByVinSubcomponent.Factory.Builder {
    /**
     * Checked for null in buildImpl.
     */
    private WebActivityVinSearchByVIN vin;

    private VinSearchByVinSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setVin((WebActivityVinSearchByVIN) object);
    }

    public VinSearchByVinSubcomponent.Factory buildImpl() {
      if(vin == null) {
        throw new IllegalStateException(WebActivityVinSearchByVIN.class.getCanonicalName() + " must be set");
      }
      return new VinSearchByVinSubcomponentImpl(this);
    }

    public void setVin(WebActivityVinSearchByVIN vin) {
      this.vin = Preconditions.checkNotNull(vin);
    }

  }

  final class VinSearchByVinSubcomponentImpl implements VinSearchByVinSubcomponent.Factory {
    private VinSearchByVinSubcomponentImpl(VinSearchByVinSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((WebActivityVinSearchByVIN) object);
    }

    public void inject(WebActivityVinSearchByVIN webActivityVinSearchByVIN) {
      injectMembers(webActivityVinSearchByVIN);
    }

    /**
     * Only RxBus and AppPrefs, the same as the gosnum search screen.
     */
    private WebActivityVinSearchByVIN injectMembers(WebActivityVinSearchByVIN instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      WebActivityVinSearchByVINInjector.injectAppPrefs(instance, userRepositoryProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs an ExpertReportBuyActivity_mvp; its setter is still named setActivity.
   */
  final class ExpertReportSubcomponentBuilder extends ExpertReportSubcomponent.Factory.Builder {
    /**
     * Checked for null in buildImpl under this name.
     */
    private ExpertReportBuyActivity_mvp activityMvp;

    private ExpertReportSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((ExpertReportBuyActivity_mvp) object);
    }

    public ExpertReportSubcomponent.Factory buildImpl() {
      if(activityMvp == null) {
        throw new IllegalStateException(ExpertReportBuyActivity_mvp.class.getCanonicalName() + " must be set");
      }
      return new ExpertReportSubcomponentImpl(this);
    }

    public void setActivity(ExpertReportBuyActivity_mvp activityMvp) {
      this.activityMvp = Preconditions.checkNotNull(activityMvp);
    }

  }

  final class ExpertReportSubcomponentImpl implements ExpertReportSubcomponent.Factory {
    private ExpertReportSubcomponentImpl(ExpertReportSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((ExpertReportBuyActivity_mvp) object);
    }

    public void inject(ExpertReportBuyActivity_mvp expertReportBuyActivity_mvp) {
      injectMembers(expertReportBuyActivity_mvp);
    }

    /**
     * Six injections; RxBus is set twice with one instance. BuyEventTracker is the same singleton
     * held by the application and ReportListener.
     */
    private ExpertReportBuyActivity_mvp injectMembers(ExpertReportBuyActivity_mvp instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      ExpertReportBuyInjector.injectBillingStore(instance, storageProvider.get());
      ExpertReportBuyInjector.injectApiService(instance, apiProvider.get());
      ExpertReportBuyInjector.injectReportRepository(instance, paymentProvider.get());
      // Another separate getCustomBillingFactory call.
      ExpertReportBuyInjector.injectBillingFactory(instance, getCustomBillingFactory());
      ExpertReportBuyInjector.injectRxBus(instance, loggerProvider.get());
      ExpertReportBuyInjector.injectRemoteConfig(instance, preferencesProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a WebActivity; buildImpl throws until one is set.
   */
  final class WebSubcomponentBuilder extends WebSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private WebActivity activity;

    private WebSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((WebActivity) object);
    }

    public WebSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(WebActivity.class.getCanonicalName() + " must be set");
      }
      return new WebSubcomponentImpl(this);
    }

    public void setActivity(WebActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class WebSubcomponentImpl implements WebSubcomponent.Factory {
    private WebSubcomponentImpl(WebSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((WebActivity) object);
    }

    public void inject(WebActivity webActivity) {
      injectMembers(webActivity);
    }

    /**
     * RxBus is the only dependency, set once through RxBusInjector and once through
     * WebActivityInjector, with the same instance both times.
     */
    private WebActivity injectMembers(WebActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      WebActivityInjector.injectRxBus(instance, loggerProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs an OsagoBoardingActivity; buildImpl throws until one is set.
   */
  final class OsagoBoardingSubcomponentBuilder extends OsagoBoardingSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private OsagoBoardingActivity activity;

    private OsagoBoardingSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((OsagoBoardingActivity) object);
    }

    public OsagoBoardingSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(OsagoBoardingActivity.class.getCanonicalName() + " must be set");
      }
      return new OsagoBoardingSubcomponentImpl(this);
    }

    public void setActivity(OsagoBoardingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class OsagoBoardingSubcomponentImpl implements OsagoBoardingSubcomponent.Factory {
    private OsagoBoardingSubcomponentImpl(OsagoBoardingSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((OsagoBoardingActivity) object);
    }

    public void inject(OsagoBoardingActivity osagoBoardingActivity) {
      injectMembers(osagoBoardingActivity);
    }

    /**
     * The same boarding fields as the tutorial and DTP boarding screens, plus the OsagoRouter
     * singleton.
     */
    private OsagoBoardingActivity injectMembers(OsagoBoardingActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      BoardingActivityInjector.injectViewModelFactory(instance, adManagerProvider.get());
      BoardingActivityInjector.injectRemoteConfig(instance, preferencesProvider.get());
      OsagoBoardingInjector.injectOsagoProvider(instance, connectivityProvider.get());
      return instance;
    }

  }

  /**
   * seedInstance needs a DtpBoardingActivity; buildImpl throws until one is set.
   */
  final class DtpBoardingSubcomponentBuilder extends DtpBoardingSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setActivity and checked in buildImpl.
     */
    private DtpBoardingActivity activity;

    private DtpBoardingSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setActivity((DtpBoardingActivity) object);
    }

    public DtpBoardingSubcomponent.Factory buildImpl() {
      if(activity == null) {
        throw new IllegalStateException(DtpBoardingActivity.class.getCanonicalName() + " must be set");
      }
      return new DtpBoardingSubcomponentImpl(this);
    }

    public void setActivity(DtpBoardingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

  }

  final class DtpBoardingSubcomponentImpl implements DtpBoardingSubcomponent.Factory {
    private DtpBoardingSubcomponentImpl(DtpBoardingSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      inject((DtpBoardingActivity) object);
    }

    public void inject(DtpBoardingActivity dtpBoardingActivity) {
      injectMembers(dtpBoardingActivity);
    }

    /**
     * The same three fields as the tutorial screen, with no screen-specific injector.
     */
    private DtpBoardingActivity injectMembers(DtpBoardingActivity instance) {
      RxBusInjector.injectRxBus(instance, loggerProvider.get());
      BoardingActivityInjector.injectViewModelFactory(instance, adManagerProvider.get());
      BoardingActivityInjector.injectRemoteConfig(instance, preferencesProvider.get());
      return instance;
    }

  }

  /**
   * Builder for the only service subcomponent. seedInstance needs a ReportGenerateService, and buildImpl
   * throws until one is set.
   */
  final class ReportServiceSubcomponentBuilder extends ReportServiceSubcomponent.Factory.Builder {
    /**
     * Set by seedInstance or setService; checkNotNull rejects null before buildImpl's check.
     */
    private ReportGenerateService service;

    private ReportServiceSubcomponentBuilder() {
    }

    @Override
    public AndroidInjector build() {
      return buildImpl();
    }

    @Override
    public void seedInstance(Object object) {
      setService((ReportGenerateService) object);
    }

    public ReportServiceSubcomponent.Factory buildImpl() {
      if(service == null) {
        throw new IllegalStateException(ReportGenerateService.class.getCanonicalName() + " must be set");
      }
      return new ReportServiceSubcomponentImpl(this);
    }

    public void setService(ReportGenerateService service) {
      this.service = Preconditions.checkNotNull(service);
    }

  }

  /**
   * Injects a service, not an activity, so there is no RxBusInjector step and no fragment
   * injector.
   */
  final class ReportServiceSubcomponentImpl implements ReportServiceSubcomponent.Factory {
    private ReportServiceSubcomponentImpl(ReportServiceSubcomponentBuilder builder) {

    }

    @Override
    public void inject(Object object) {
      // An argument that is not a ReportGenerateService throws ClassCastException.
      inject((ReportGenerateService) object);
    }

    public void inject(ReportGenerateService reportGenerateService) {
      injectMembers(reportGenerateService);
    }

    /**
     * PdfRepository is the DoubleCheck singleton that HistoryActivity also receives, so both work
     * with one instance.
     */
    private ReportGenerateService injectMembers(ReportGenerateService instance) {
      ReportServiceInjector.injectPdfRepository(instance, notificationProvider.get());
      return instance;
    }

  }
}
