/*
 * One node of ToStringHelper's list, holding an optional name, a value and the link to the next
 * node.
 */
package com.example;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

final class ValueHolder {
    @NullableDecl
    ValueHolder next;
    @NullableDecl
    String name;
    @NullableDecl
    Object value;
}
