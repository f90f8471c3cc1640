/*
 * Declares a Mapper over Schema.Part.Tail with only a constructor.
 */
package com.example;

final class PartTailMapper
implements Mapper<Schema.Part.Tail> {
    PartTailMapper() {
    }
}
