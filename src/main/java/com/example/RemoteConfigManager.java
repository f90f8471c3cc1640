/*
 * Builds and caches one RemoteConfigInstance per namespace for a single Firebase app. Construction
 * records the app id, then hands two callables to the executor: one obtains the "firebase"
 * instance through getInstance, and the other runs the container loader. getInstance assembles the
 * namespace's file-backed caches, shared-preference settings and a fetch client built on an API
 * service. createInstance then stores the result in instancesByNamespace. The manager's own lock
 * guards that map and customHeaders; the synchronized methods and createApiService take it.
 */
package com.example;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Creates and caches {@link RemoteConfigInstance} objects, one per namespace.
 */
public class RemoteConfigManager {

  /**
   * One shared pool used by every manager and passed to cache clients, fetch clients and
   * instances.
   */
  private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

  private static final Clock clock = DefaultClock.getInstance();
  private static final Random RANDOM = new Random();

  private final Context context;
  private final String appId;
  private final FirebaseApp firebaseApp;
  private final FirebaseInstanceId firebaseInstanceId;
  private final AnalyticsConnector analyticsConnector;
  /**
   * At most one instance per namespace string; entries are added only by createInstance, and this
   * class never removes them.
   */
  private final Map<String, RemoteConfigInstance> instancesByNamespace = new HashMap<>();
  private final EventsPublisher eventsPublisher;
  /**
   * Copied into the settings builder's headers each time the createApiService callback runs.
   */
  private Map<String, String> customHeaders = new HashMap<>();

  private String baseUrl = "https://firebaseremoteconfig.googleapis.com/";

  RemoteConfigManager(
      Context context,
      FirebaseApp firebaseApp,
      FirebaseInstanceId firebaseInstanceId,
      AnalyticsConnector analyticsConnector,
      EventsPublisher eventsPublisher
  ) {
    // The public path uses the shared EXECUTOR and builds the container loader from the app's
    // application id.
    this(
        context,
        EXECUTOR,
        firebaseApp,
        firebaseInstanceId,
        analyticsConnector,
        eventsPublisher,
        new ConfigContainerLoader(
            context,
            firebaseApp.getOptions().getApplicationId()
        )
    );
  }

  private RemoteConfigManager(
      Context context,
      Executor executor,
      FirebaseApp firebaseApp,
      FirebaseInstanceId firebaseInstanceId,
      AnalyticsConnector analyticsConnector,
      EventsPublisher eventsPublisher,
      ConfigContainerLoader configContainerLoader
  ) {
    this.context = context;
    this.firebaseApp = firebaseApp;
    this.firebaseInstanceId = firebaseInstanceId;
    this.analyticsConnector = analyticsConnector;
    this.eventsPublisher = eventsPublisher;

    // Read once so that every store file and settings file name for this manager uses the same id.
    this.appId = firebaseApp.getOptions().getApplicationId();

    // initialize the default instance
    Tasks.call(executor, new DefaultInstanceCallable(this));
    // initialize the config loader
    Tasks.call(executor, ConfigLoaderCallable.create(configContainerLoader));
  }

  /**
   * Returns the instance for the given namespace, creating it on first use.
   *
   * @param namespace the namespace to get remote config for
   * @return the instance for the namespace
   */
  public synchronized RemoteConfigInstance getInstance(String namespace) {
    // The stores, settings and fetch client are built on every call, even when the namespace
    // already has an instance; createInstance then ignores them and returns the cached one.
    final ConfigCacheClient fetch = createStore(namespace, "fetch");
    final ConfigCacheClient activate = createStore(namespace, "activate");
    final ConfigCacheClient defaults = createStore(namespace, "defaults");
    // The preferences name has the form frc_appId_namespace_settings; for example, app id A and
    // namespace firebase give frc_A_firebase_settings.
    final SharedPreferences sharedPreferences = context.getSharedPreferences(
        String.format("%s_%s_%s_%s", "frc", appId, namespace, "settings"),
        Context.MODE_PRIVATE
    );
    final ConfigSettings settings = new ConfigSettings(sharedPreferences);
    final ConfigFetchClient fetchClient = new ConfigFetchClient(
        context, 
        firebaseApp.getOptions().getApplicationId(), 
        firebaseInstanceId, 
        eventsPublisher, 
        namespace, 
        EXECUTOR, 
        clock, 
        RANDOM, 
        fetch, 
        createApiService(
            firebaseApp.getOptions().getApiKey(),
            settings
        ), 
        settings
    );
    return createInstance(
        firebaseApp,
        namespace,
        analyticsConnector,
        EXECUTOR,
        fetch,
        activate,
        defaults, 
        fetchClient, 
        new ConfigRealtimeHandler(activate, defaults), 
        settings
    );
  }

  /**
   * Synchronized so the check and the insert happen under one lock; the lock is re-entrant, so the
   * call from getInstance goes ahead. initialize runs before put, so if initialize throws, no
   * entry is stored and a later call tries again.
   */
  private synchronized RemoteConfigInstance createInstance(
      FirebaseApp firebaseApp,
      String namespace,
      AnalyticsConnector analyticsConnector,
      Executor executor,
      ConfigCacheClient fetch,
      ConfigCacheClient activate,
      ConfigCacheClient defaults,
      ConfigFetchClient fetchClient,
      ConfigRealtimeHandler realtimeHandler,
      ConfigSettings settings
  ) {
    if (!instancesByNamespace.containsKey(namespace)) {
      RemoteConfigInstance instance = new RemoteConfigInstance(
          context,
          firebaseApp,
          // only the "firebase" namespace gets the analytics connector
          namespace.equals("firebase") ? analyticsConnector : null,
          executor,
          fetch,
          activate,
          defaults,
          fetchClient,
          realtimeHandler,
          settings
      );
      instance.initialize();
      instancesByNamespace.put(namespace, instance);
    }
    return instancesByNamespace.get(namespace);
  }

  private ConfigCacheClient createStore(String namespace, String variant) {
    return createConfigStore(context, appId, namespace, variant);
  }

  /**
   * Needs only its arguments and EXECUTOR. The file name has the form
   * frc_applicationId_namespace_variant.json; for example, app A, namespace firebase and variant
   * fetch give frc_A_firebase_fetch.json.
   */
  public static ConfigCacheClient createConfigStore(
      Context context,
      String applicationId,
      String namespace,
      String variant
  ) {
    String fileName = String.format(
        "%s_%s_%s_%s.json",
        "frc",
        applicationId,
        namespace,
        variant
    );
    return ConfigCacheClient.getInstance(
        EXECUTOR,
        ConfigStorageHelper.openStorage(context, fileName)
    );
  }

  /**
   * The connect timeout is settings.getFetchTimeout() seconds converted to milliseconds, so 60
   * becomes 60000. The read timeout is fixed at 5000 ms. Inside the callback, this refers to the
   * manager, so copying headers takes the same lock as getInstance and reads customHeaders as they
   * are when the callback runs.
   */
  private ConfigFetchService createApiService(
      String firebaseOptionsApiKey,
      ConfigSettings settings
  ) {
    ApiKeyHeader apiKeyHeader = new ApiKeyHeader(firebaseOptionsApiKey);
    synchronized (this) {
      return ((ConfigFetchServiceBuilder) new ConfigFetchServiceBuilder(
          new JsonConverterFactory(),
          ApiClientFactory.createDefault(),
          (settingsBuilder) -> {
            settingsBuilder.setConnectTimeout(
                (int) TimeUnit.SECONDS.toMillis(settings.getFetchTimeout())
            );
            settingsBuilder.setReadTimeout(
                (int) TimeUnit.SECONDS.toMillis(5)
            );
            synchronized (this) {
              for(Map.Entry<String, String> entry : customHeaders.entrySet()) {
                settingsBuilder.getHeaders().put(entry.getKey(), entry.getValue());
              }
            }
          }
      ).baseUrl(baseUrl))
          .withHeader(apiKeyHeader)
          .build();
    }
  }
}
