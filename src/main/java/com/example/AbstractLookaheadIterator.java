/*
 * Adapts a subclass's computeNext into an Iterator that computes each element lazily. hasNext
 * computes and caches one element, next hands it out and resets to NOT_READY, and computeNext ends
 * iteration by calling endOfData. Removal throws UnsupportedOperationException.
 */
package com.example;

import com.google.common.base.Preconditions;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

abstract class AbstractLookaheadIterator<T>
implements Iterator<T> {
    @NullableDecl
    private T next;
    private int state = IteratorState.NOT_READY;

    protected AbstractLookaheadIterator() {
    }

    protected abstract T computeNext();

    @NullableDecl
    protected final T endOfData() {
        this.state = IteratorState.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        boolean flag = true;
        Preconditions.checkState(this.state != IteratorState.FAILED);
        // 1: an element is ready, 2: iteration is done, otherwise compute the next element
        switch (IteratorStateSwitchMap.stateOrdinals[this.state - 1]) {
            default: {
                // Marked FAILED before computing, so if computeNext throws, the state stays FAILED
                // and every later hasNext fails its checkState.
                this.state = IteratorState.FAILED;
                this.next = this.computeNext();
                // After endOfData the state is DONE, so control falls through to case 2 and
                // hasNext returns false.
                if (this.state != IteratorState.DONE) {
                    this.state = IteratorState.READY;
                    break;
                }
            }
            case 2: {
                flag = false;
            }
            case 1: {}
        }
        return flag;
    }

    @Override
    public final T next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }
        this.state = IteratorState.NOT_READY;
        T t2 = this.next;
        this.next = null;
        return t2;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
