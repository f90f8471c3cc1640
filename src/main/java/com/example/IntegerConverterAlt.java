/*
 * A second Converter from Integer to Value, again holding only a package-private constructor.
 */
package com.example;

final class IntegerConverterAlt
implements Converter<Integer, Value> {
    IntegerConverterAlt() {
    }
}
