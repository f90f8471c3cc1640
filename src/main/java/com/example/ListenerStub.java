/*
 * Subclasses ListenerBinder without adding anything; LocationClient keeps instances keyed by
 * listener for bulk removal.
 */
package com.example;

final class ListenerStub extends ListenerBinder {

}
