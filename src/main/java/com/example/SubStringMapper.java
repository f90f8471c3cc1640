/*
 * Declares a Mapper over Schema.Field.Option with only a constructor.
 */
package com.example;

final class SubStringMapper
implements Mapper<Schema.Field.Option> {
    SubStringMapper() {
    }
}
