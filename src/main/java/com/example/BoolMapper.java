/*
 * Declares a Mapper over Schema.Group.Entry.Alternate with only a no-argument constructor.
 */
package com.example;

final class BoolMapper
implements Mapper<Schema.Group.Entry.Alternate> {
    BoolMapper() {
    }
}
