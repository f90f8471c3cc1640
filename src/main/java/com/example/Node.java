package com.example;

/** A schema node, as NodeMapper is typed on. */
final class Node {
}
