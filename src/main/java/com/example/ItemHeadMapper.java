/*
 * Declares a Mapper over Schema.Item.Head whose body holds only a constructor.
 */
package com.example;

final class ItemHeadMapper
implements Mapper<Schema.Item.Head> {
    ItemHeadMapper() {
    }
}
