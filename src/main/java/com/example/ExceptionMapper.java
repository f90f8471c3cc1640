/*
 * Marker interface; GoogleApi settings default it to DefaultExceptionMapper.
 */
package com.example;

public interface ExceptionMapper
{

}
