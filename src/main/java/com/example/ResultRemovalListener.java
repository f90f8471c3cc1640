/*
 * Callback invoked with a pending result when that result is removed.
 */
package com.example;

import com.google.android.gms.common.api.internal.BasePendingResult;

public interface ResultRemovalListener {
    void onResultRemoved(BasePendingResult<?> result);
}
