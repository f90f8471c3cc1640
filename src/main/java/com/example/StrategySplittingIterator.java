/*
 * Finds separators with the strategy's matcher. Each separator is one character, so the next piece
 * begins at separatorPosition + 1.
 */
package com.example;

final class StrategySplittingIterator
extends SplittingIterator {
    private final CharMatcherSplittingStrategy strategy;

    StrategySplittingIterator(CharMatcherSplittingStrategy strategy, Splitter splitter, CharSequence toSplit) {
        super(splitter, toSplit);
        this.strategy = strategy;
    }

    @Override
    final int separatorStart(int start) {
        // After a trailing separator, start equals length, which indexIn accepts and answers with
        // -1.
        return this.strategy.charMatcher.indexIn(this.toSplit, start);
    }

    @Override
    final int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }
}
