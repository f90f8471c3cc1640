package com.example;

/** A mapper of one schema part; the *Mapper classes implement it. */
interface Mapper<T> {
}
