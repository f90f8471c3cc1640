/*
 * equal treats two nulls or one shared reference as equal, returns false for a null o1, and
 * otherwise defers to o1.equals(o2).
 */
package com.example;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class Objects
extends CharMatchers {
    public static boolean equal(@NullableDecl Object o1, @NullableDecl Object o2) {
        return o1 == o2 || o1 != null && o1.equals(o2);
    }
}
