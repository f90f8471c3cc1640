/*
 * Empty abstract base typed by a client key and a result type.
 */
package com.example;

import com.google.android.gms.common.api.Api;

public abstract class ApiCallBase<A extends Api.AnyClientKey, ResultT>
{
}
