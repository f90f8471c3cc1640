/*
 * Lets callers decide whether individual fields or whole classes are skipped.
 */
package com.example;

public interface FieldExclusionStrategy
{
    boolean shouldSkipField(FieldAttributes fieldAttributes);

    boolean shouldSkipClass(Class<?> cls);
}
