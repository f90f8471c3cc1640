/*
 * A Mapper over Schema.Ref.Fourth whose body is just a constructor.
 */
package com.example;

final class RefFourthMapper
implements Mapper<Schema.Ref.Fourth> {
    RefFourthMapper() {
    }
}
