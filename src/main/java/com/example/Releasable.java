/*
 * Single-method contract for objects that can release what they hold.
 */
package com.example;

public interface Releasable
{
  void release();
}
