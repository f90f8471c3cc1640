/*
 * Splits on any single character the held matcher accepts. Each iterate call gets its own fresh
 * iterator, so one Splitter can split many inputs.
 */
package com.example;

import java.util.Iterator;

final class CharMatcherSplittingStrategy
implements SplittingStrategy {
    final CharMatcher charMatcher;

    CharMatcherSplittingStrategy(CharMatcher charMatcher) {
        this.charMatcher = charMatcher;
    }

    @Override
    public final Iterator<String> iterate(Splitter splitter, CharSequence toSplit) {
        return new StrategySplittingIterator(this, splitter, toSplit);
    }
}
