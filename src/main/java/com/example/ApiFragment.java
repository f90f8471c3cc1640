/*
 * Fragment that registers with a GoogleApiManager on start and resume while it holds API keys, and
 * removes itself on stop. Connection errors and lifecycle readiness are passed on to the same
 * manager.
 */
package com.example;

public class ApiFragment extends BaseFragment
{
    private ArraySet<ApiKey<?>> keys = new ArraySet<>();
    private GoogleApiManager apiManager;

    protected ApiFragment(GoogleApiManager apiManager)
    {
	super(null);
	this.apiManager = apiManager;
    }

    @Override
    public void onStart()
    {
	super.onStart();
	registerIfNotEmpty();
    }

    @Override
    public void onResume()
    {
	super.onResume();
	registerIfNotEmpty();
    }

    @Override
    public void onStop()
    {
	super.onStop();
	apiManager.removeFragment(this);
    }

    @Override
    protected final void onConnectionError(ConnectionResult connectionResult, int errorCode)
    {
	this.apiManager.onConnectionError(connectionResult, (int) errorCode);
    }

    @Override
    protected final void onLifecycleReady()
    {
	apiManager.onCompletion();
    }

    final ArraySet<ApiKey<?>> getKeys()
    {
 	return keys;
    }

    /**
     * Registration happens only when keys is non-empty, so a fragment without keys never
     * registers.
     */
    private final void registerIfNotEmpty() {
	if (!keys.isEmpty())
	{
	    apiManager.registerFragment(this);
	}
    }
}
