/*
 * Home entry that HomeAdapter shows with the header layout.
 */
package com.example

open class HomeHeaderItem : HomeEntry()
