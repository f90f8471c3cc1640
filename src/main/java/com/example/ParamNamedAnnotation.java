/*
 * Runtime-retained parameter annotation whose value must always be given, with required false
 * unless set.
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
public @interface ParamNamedAnnotation {
    boolean required() default false;

    String value();
}
