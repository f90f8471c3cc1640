package com.example;

/** The character filter that the *Filter singletons stand for. */
interface Filter {
}
