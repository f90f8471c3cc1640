/*
 * Base for an API entry point. Each instance binds an Api and its options to the application
 * context, a looper, an ApiKey and an instance id from the GoogleApiManager, and exposes itself as
 * a connectionless GoogleApiClient. Read and write requests are prepared, handed to the manager
 * with a type code, and returned to the caller. Client settings, for both buildClient and
 * createSignInClient, come from the account and scopes found in the options. Settings2 supplies
 * the exception mapper and looper.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import android.accounts.Account;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public class GoogleApi<O extends Api.ApiOptions>
{
  public static class Settings2
  {
    /**
     * Built once at class load with nothing set, so it holds a DefaultExceptionMapper and the main
     * looper.
     */
    public static final Settings2 DEFAULT_SETTINGS = new Builder().build();
    public final ExceptionMapper exceptionMapper;
    public final Looper looper;

    private Settings2(ExceptionMapper exapper, Account account, Looper looper1)
    {
      exceptionMapper = exapper;
      looper = looper1;
    }

    /**
     * Package-level entry used by Builder.build; it forwards to the private constructor.
     */
    Settings2(ExceptionMapper exapper, Account account, Looper looper1, AccessTag accesstag)
    {
      this(exapper, null, looper1);
    }

    public static class Builder
    {

      private Looper looper;
      private ExceptionMapper exceptionMapper;

      /**
       * Null is rejected here, so build falls back to the default mapper only when this was never
       * called.
       */
      public Builder setExceptionMapper(ExceptionMapper exceptionMapper)
      {
      	Preconditions.checkNotNull(exceptionMapper, "StatusExceptionMapper must not be null.");
      	this.exceptionMapper = exceptionMapper;
      	return this;
      }

      /**
       * Unset fields are filled with defaults before constructing, so the result never holds a
       * null mapper or looper.
       */
      public Settings2 build()
      {
	if (exceptionMapper == null)
	{
	  exceptionMapper = new DefaultExceptionMapper();
	}
	if (looper == null)
	{
	  looper = Looper.getMainLooper();
	}
	return new Settings2(exceptionMapper, null, looper, null);
      }

      public Builder()
      {
      }
    }

  }

  private final Context mContext;
  private final Api<O> api;
  private final O apiOptions;
  private final Looper looper;
  private final ApiKey<O> apiKey;
  private final GoogleApiClient googleApiClient;
  protected final GoogleApiManager apiManager;
  private final int instanceId;
  private final ExceptionMapper exceptionMapper;

  /**
   * Constructor for APIs without options. It keys by ApiKey.ofNoOptions and uses the default
   * mapper. Unlike the public constructor, it does not call apiManager.addApi.
   */
  protected GoogleApi(Context context, Api<O> api, Looper looper)
  {
      Preconditions.checkNotNull(context, "Null context is not permitted.");
      Preconditions.checkNotNull(api, "Api must not be null.");
      Preconditions.checkNotNull(looper, "Looper must not be null.");
      // Storing the application context means a passed-in activity is not retained by this
      // instance.
      mContext = context.getApplicationContext();
      this.api = api;
      apiOptions = null;
      this.looper = looper;
      apiKey = ApiKey.ofNoOptions(api);
      googleApiClient = new ConnectionlessClient<O>(this);
      apiManager = GoogleApiManager.getInstance(mContext);
      instanceId = apiManager.nextInstanceId();
      exceptionMapper = new DefaultExceptionMapper();
  }

  /**
   * Settings must be non-null, but options are not checked, so null options produce a key built by
   * ApiKey.of with null.
   */
  public GoogleApi(Context context, Api<O> api, O options, Settings2 settings)
  {
    Preconditions.checkNotNull(context, "Null context is not permitted.");
    Preconditions.checkNotNull(api, "Api must not be null.");
    Preconditions.checkNotNull(settings, "Settings must not be null; use Settings.DEFAULT_SETTINGS instead.");
    mContext = context.getApplicationContext();
    this.api = api;
    apiOptions = options;
    looper = settings.looper;
    apiKey = ApiKey.of(api, apiOptions);
    googleApiClient = new ConnectionlessClient<O>(this);
    apiManager = GoogleApiManager.getInstance(mContext);
    instanceId = apiManager.nextInstanceId();
    exceptionMapper = settings.exceptionMapper;
    // Registration is the last step, so every final field is assigned before the manager receives
    // this instance.
    apiManager.addApi(this);
  }

  /**
   * Wraps the mapper in a Settings2 through the builder; a null mapper fails the builder's check.
   */
  @Deprecated
  public GoogleApi(Context context, Api<O> api, O options, ExceptionMapper exMapper)
  {
    this(
        context,
        api,
        options,
        new Settings2.Builder().setExceptionMapper(exMapper).build());
  }

  /**
   * prepare is called before submitRequest, and the same request object is returned so the caller
   * can follow it.
   */
  private final <A extends Api.AnyClientKey, T extends ApiMethodImpl<? extends Result, A>> T runRequest(int type, T request)
  {
      request.prepare();
      apiManager.submitRequest(this, type, request);
      return request;
  }

  public <A extends Api.AnyClientKey, T extends ApiMethodImpl<? extends Result, A>> T doRead(T request)
  {
    // Reads are submitted with type 1; doWrite uses 2.
    return runRequest(1, request);
  }

  public <A extends Api.AnyClientKey, T extends ApiMethodImpl<? extends Result, A>> T doWrite(T request)
  {
    return runRequest(2, request);
  }

  /**
   * The same callbacks object is passed for both listener arguments of the client builder.
   */
  public Api.Client buildClient(Looper looper, GoogleApiManager.ClientCallbacks<O> callbacks)
  {
    ClientSettings clientSettings = createClientSettingsBuilder().build();
    return api.getClientBuilder().build(
	mContext,
	looper,
	clientSettings,
	apiOptions,
	callbacks,
	callbacks);
  }

  public final Api<O> getApi()
  {
    return api;
  }

  public final ApiKey<O> getApiKey()
  {
    return apiKey;
  }

  public final int getInstanceId()
  {
    return instanceId;
  }

  public GoogleApiClient asGoogleApiClient()
  {
    return googleApiClient;
  }

  public Looper getLooper()
  {
    return looper;
  }

  /**
   * Returns a {@link ClientSettings.ClientSettingsBuilder} for the API options.
   */
  protected ClientSettings.ClientSettingsBuilder createClientSettingsBuilder()
  {
      // The account comes from the sign-in account when the options carry a non-null one,
      // otherwise from HasAccountOptions, otherwise it stays null. For example, options
      // implementing both interfaces with a null sign-in account fall through to getAccount().
      Account account = null;
      GoogleSignInAccount ghico;
      if (apiOptions instanceof Api.ApiOptions.HasGoogleSignInAccountOptions &&
	      (ghico = ((Api.ApiOptions.HasGoogleSignInAccountOptions)
		apiOptions).getGoogleSignInAccount()) != null)
      {
	account = ghico.tg();
      }
      else if (apiOptions instanceof Api.ApiOptions.HasAccountOptions)
      {
	account = ((Api.ApiOptions.HasAccountOptions) apiOptions).getAccount();
      }
      ClientSettings.ClientSettingsBuilder clientSettingsBuilder = new ClientSettings.ClientSettingsBuilder().setAccount(account);
      Set<Scope> scopes;
      GoogleSignInAccount ghico2;
      // Scopes come only from a non-null sign-in account, so options offering only
      // HasAccountOptions give an account with an empty scope set.
      if (apiOptions instanceof Api.ApiOptions.HasGoogleSignInAccountOptions &&
	      (ghico2 = ((Api.ApiOptions.HasGoogleSignInAccountOptions)
		apiOptions).getGoogleSignInAccount()) != null)
      {
	scopes = ghico2.tl();
      } else {
	scopes = Collections.emptySet();
      }
      // The class name reported is that of mContext, which holds the application context.
      return
	clientSettingsBuilder.setScopes(scopes).setRealClientClassName(mContext.getClass().getName())
	.setClientPackageName(mContext.getPackageName());
  }

  /**
   * Uses the caller's context and handler, but settings from the same builder as buildClient.
   */
  public ConnectionOwner createSignInClient(Context context, Handler handler)
  {
      return new ConnectionOwner(
	  context,
	  handler,
	  createClientSettingsBuilder().build());
  }
}
