/*
 * A Mapper over Schema.Ref.Third that holds only its constructor.
 */
package com.example;

final class RefThirdMapper
implements Mapper<Schema.Ref.Third> {
    RefThirdMapper() {
    }
}
