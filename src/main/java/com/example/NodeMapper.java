/*
 * Declares a Mapper over Node with nothing but a package-private constructor.
 */
package com.example;

final class NodeMapper
implements Mapper<Node> {
    NodeMapper() {
    }
}
