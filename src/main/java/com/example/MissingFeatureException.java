/*
 * Unsupported-operation exception that carries the missing Feature and builds its message on
 * demand.
 */
package com.example;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException
extends UnsupportedOperationException
{
    private final Feature missingFeature;

    public MissingFeatureException(Feature feature)
    {
	this.missingFeature = feature;
    }

    @Override
    public final String getMessage()
    {
	String string = String.valueOf(missingFeature);
	// The capacity 8 is the length of "Missing ". A null feature gives "Missing null" through
	// String.valueOf.
	return new StringBuilder(8 + string.length()).append("Missing ").append(string).toString();
    }
}
