/*
 * Contract for a call outcome that can report its Status.
 */
package com.example;

import com.google.android.gms.common.api.Status;

public interface Result
{
    public Status getStatus();
}
