/*
 * A Mapper over Schema.Spec.Detail, holding only its no-argument constructor.
 */
package com.example;

final class SpecDetailMapper
implements Mapper<Schema.Spec.Detail> {
    SpecDetailMapper() {
    }
}
