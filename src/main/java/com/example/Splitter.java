/*
 * Splits text into an unmodifiable list of strings. on wraps a separator matcher in a
 * CharMatcherSplittingStrategy, and split drains the iterator that strategy builds, which reads
 * trimmer and limit straight from this Splitter. With a ',' matcher, "a,,b" gives [a, , b] and ""
 * gives one empty string.
 */
package com.example;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    private final SplittingStrategy strategy;
    private final boolean omitEmptyStrings;
    final CharMatcher trimmer;
    final int limit;

    private Splitter(SplittingStrategy strategy) {
        this(strategy, false, NoneCharMatcher.NONE, Integer.MAX_VALUE);
    }

    private Splitter(SplittingStrategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = false;
        this.trimmer = trimmer;
        this.limit = Integer.MAX_VALUE;
    }

    public static Splitter on(CharMatcher separatorMatcher) {
        Preconditions.checkNotNull(separatorMatcher);
        return new Splitter(new CharMatcherSplittingStrategy(separatorMatcher));
    }

    public final List<String> split(CharSequence sequence) {
        // A null input fails here with NullPointerException before any iterator is made.
        Preconditions.checkNotNull(sequence);
        Iterator<String> iterator = this.strategy.iterate(this, sequence);
        ArrayList<String> arrayList = new ArrayList<String>();
        while (iterator.hasNext()) {
            String part = iterator.next();
            arrayList.add(part);
        }
        return Collections.unmodifiableList(arrayList);
    }
}
