/*
 * Callback that receives one result of type R through onResult.
 */
package com.example;

public interface ResultCallback2<R extends Result>
{
    public void onResult(R result);
}
