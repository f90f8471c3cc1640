/*
 * Declares an empty interface; RemoteStub types its static default field with it.
 */
package com.example;

public interface Listener {

}
