/*
 * Runtime-retained parameter annotation with a mode string that defaults to binary and an optional
 * value string.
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
public @interface ParamBinaryMarker {
    String mode() default "binary";

    String value() default "";
}
