/*
 * Interface with one method, iterate, that yields the pieces of toSplit for a Splitter.
 */
package com.example;

import java.util.Iterator;

interface SplittingStrategy {
    public Iterator<String> iterate(Splitter splitter, CharSequence toSplit);
}
