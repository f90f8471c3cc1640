/*
 * Common base type for every home list entry, with no data of its own.
 */
package com.example

open class HomeEntry()
