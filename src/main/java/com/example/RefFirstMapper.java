/*
 * Declares a Mapper over Schema.Ref.First with only a constructor.
 */
package com.example;

final class RefFirstMapper
implements Mapper<Schema.Ref.First> {
    RefFirstMapper() {
    }
}
