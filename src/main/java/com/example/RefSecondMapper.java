/*
 * Declares a Mapper over Schema.Ref.Second with a no-argument constructor only.
 */
package com.example;

final class RefSecondMapper
implements Mapper<Schema.Ref.Second> {
    RefSecondMapper() {
    }
}
