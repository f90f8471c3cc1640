/*
 * Weak reference to a Throwable that compares by referent identity, usable as a map key that still
 * works after the referent is collected.
 */
package com.example;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class ThrowableReference
extends WeakReference<Throwable> {
    private final int identityHash;

    public ThrowableReference(Throwable referent, ReferenceQueue<Throwable> referenceQueue) {
        super(referent, referenceQueue);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // The hash is captured now because get() turns null once the referent is collected, and a
        // stored key must keep its hash to be removed.
        this.identityHash = System.identityHashCode(referent);
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        if (this == that) {
            return true;
        }
        ThrowableReference other = (ThrowableReference)that;
        return this.identityHash == other.identityHash && this.get() == other.get();
    }
}
