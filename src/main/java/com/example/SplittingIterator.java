/*
 * Produces the pieces between separators, one per computeNext call, while subclasses locate
 * separators through separatorStart and separatorEnd. offset holds where the next piece begins, or
 * -1 once the final piece has been returned, and the Splitter's trimmer trims each piece at both
 * ends.
 */
package com.example;

abstract class SplittingIterator
extends AbstractLookaheadIterator<String> {
    private final CharMatcher trimmer;
    private final boolean omitEmpty;
    final CharSequence toSplit;
    private int limit;
    private int offset = 0;

    protected SplittingIterator(Splitter splitter, CharSequence toSplit) {
        this.trimmer = splitter.trimmer;
        this.omitEmpty = false;
        this.limit = splitter.limit;
        this.toSplit = toSplit;
    }

    @Override
    protected final String computeNext() {
        int start = this.offset;
        while (this.offset != -1) {
            // If a separator is found, the piece ends at it and the next begins after it. If none
            // is left, the piece runs to the end and offset becomes -1. For "a,b" on ',', the
            // first call returns "a" with offset 2, and the second returns "b" with offset -1.
            int end = this.separatorStart(this.offset);
            if (end == -1) {
                end = this.toSplit.length();
                this.offset = -1;
            } else {
                this.offset = this.separatorEnd(end);
            }
            if (this.offset == start) {
                // Empty separator match: step forward so the search makes progress.
                this.offset++;
                if (this.offset > this.toSplit.length()) {
                    this.offset = -1;
                }
                continue;
            }
            while (start < end && this.trimmer.matches(this.toSplit.charAt(start))) {
                ++start;
            }
            while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                --end;
            }
            if (this.omitEmpty && start == end) {
                start = this.offset;
                continue;
            }
            // When only one piece is allowed, it takes all remaining text, trimmed only at its end
            // because start was trimmed above.
            if (this.limit == 1) {
                end = this.toSplit.length();
                this.offset = -1;
                while (end > start && this.trimmer.matches(this.toSplit.charAt(end - 1))) {
                    --end;
                }
            } else {
                --this.limit;
            }
            return this.toSplit.subSequence(start, end).toString();
        }
        // Reached once offset is -1. endOfData marks the iterator DONE, so hasNext returns false
        // and this null is never handed out.
        this.endOfData();
        return null;
    }

    abstract int separatorStart(int start);

    abstract int separatorEnd(int separatorPosition);
}
