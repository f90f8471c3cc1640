/*
 * Empty abstract base parameterized by a Result type.
 */
package com.example;

public abstract class ResultHolder<R extends Result>
{
}
