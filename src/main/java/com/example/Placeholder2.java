/*
 * Package-private final class that declares no fields or methods.
 */
package com.example;

final class Placeholder2
{
}
