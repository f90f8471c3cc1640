package com.example;

/**
 * Callback run when an operation has finished.
 */
public interface CompletionCallback
{
  /**
   * ConnectionlessCallback calls this on every completion and on cancel.
   */
  public void onComplete();
}
