package com.example;

/** A schema value, as ValueMapper is typed on. */
final class Value {
}
