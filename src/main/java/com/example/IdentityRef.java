/*
 * Serves as a map key that holds a throwable weakly. The identity hash is taken once at
 * construction, so hashCode stays the same after the referent is collected. Two references are
 * equal only when both the hash and the current referent match.
 */
package com.example;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/** Weak reference that compares its referent by identity. */
final class IdentityRef extends WeakReference<Throwable> {
    private final int identityHash;

    public IdentityRef(Throwable referent, ReferenceQueue<Throwable> q) {
        super(referent, q);
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.identityHash = System.identityHashCode(referent);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.identityHash;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        // This check lets a reference polled from its queue, with its referent already cleared,
        // still match its own map entry.
        if (this == o) {
            return true;
        }
        IdentityRef otherRef = (IdentityRef) o;
        return this.identityHash == otherRef.identityHash && get() == otherRef.get();
    }
}
