/*
 * Contract for types offering a no-argument resetRating method.
 */
package com.example;

public interface RatingResettable {
    void resetRating();
}
