/*
 * Runtime-retained parameter annotation with one boolean flag that stays false unless set.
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
public @interface ParamFlagAnnotation {
    boolean flag() default false;
}
