/*
 * Implements LocationProviderApi with an empty body, adding no fields or methods.
 */
package com.example;

public final class EmptyCallback implements LocationProviderApi {

}
