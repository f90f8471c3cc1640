package com.example;

/**
 * Default {@link ExceptionMapper}, used when no other one is given.
 */
public class DefaultExceptionMapper implements ExceptionMapper {
}
