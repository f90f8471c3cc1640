/*
 * Exposes one public static array of 32 fixed char values, laid out in four rows of eight.
 */
package com.example;

public final class EncodedCharTable {
   public static final char[] chars = new char[]{
         'J', 'Y', 'B', 'T', 'N', 'L', 'J', 'L',
         'y', 'j', 'l', 'j', 'y', 'l', 'J', 'j',
         'l', 'J', 'Y', 'b', 'i', 'b', 'l', 'x',
         'j', 'j', 'l', 'b', 'i', 'd', 'B', 'i'
   };
}
