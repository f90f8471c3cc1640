/*
 * Builds strings of the form ClassName{name=value, ...}. Each add call appends a ValueHolder to a
 * linked list, and toString walks the list in insertion order. The head is an empty placeholder
 * node, so appending never checks for an empty list, and holderTail makes each append
 * constant-time.
 */
package com.example;

import com.google.common.base.Preconditions;

import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class ToStringHelper {
    private final String className;
    private final ValueHolder holderHead = new ValueHolder();
    private ValueHolder holderTail = this.holderHead;
    private boolean omitNullValues = false;

    ToStringHelper(String className) {
        this.className = Preconditions.checkNotNull(className);
    }

    public final ToStringHelper addBoolean(String name, boolean value) {
        return this.addHolder(name, String.valueOf(value));
    }

    public final ToStringHelper addFloat(String name, float value) {
        return this.addHolder(name, String.valueOf(value));
    }

    public final ToStringHelper addInt(String name, int value) {
        return this.addHolder(name, String.valueOf(value));
    }

    /**
     * For example, toStringHelper("P").addInt("x", 1).addBoolean("ok", true) gives P{x=1,
     * ok=true}.
     */
    @Override
    public final String toString() {
        String arrayString;
        StringBuilder sb = new StringBuilder(32).append(this.className).append('{');
        boolean separatorNeeded = false;
        for (ValueHolder valueHolder = this.holderHead.next; valueHolder != null; valueHolder = valueHolder.next) {
            Object value = valueHolder.value;
            // The first entry gets no separator, and each later entry is preceded by ", ".
            sb.append(separatorNeeded ? ", " : "");
            separatorNeeded = true;
            if (valueHolder.name != null) {
                sb.append(valueHolder.name).append('=');
            }
            if (value == null || !value.getClass().isArray()) {
                sb.append(value);
                continue;
            }
            // Wrapping the array in a one-element array lets deepToString handle any element type.
            // An int[] {1, 2} gives [[1, 2]], and cutting the outer brackets leaves [1, 2].
            arrayString = Arrays.deepToString(new Object[]{value});
            sb.append(arrayString, 1, arrayString.length() - 1);
        }
        return sb.append('}').toString();
    }

    private final ToStringHelper addHolder(String name, @NullableDecl Object value) {
        ValueHolder valueHolder = new ValueHolder();
        this.holderTail.next = valueHolder;
        this.holderTail = valueHolder;
        valueHolder.value = value;
        valueHolder.name = Preconditions.checkNotNull(name);
        return this;
    }
}
