/*
 * Parameter annotation kept at runtime with a mandatory value and a required flag that defaults to
 * false.
 */
package com.example;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamNamedMarker {
    boolean required() default false;

    String value();
}
