/*
 * Small float helpers for geometry and interpolation; maxDistanceToCorners returns the distance
 * from a point to the farthest of a rectangle's four corners.
 */
package com.example;

public final class MathUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static float lerp(float a, float b, float f) {
        // f 0 gives a and f 1 gives b; for a 0, b 10, f 0.25 the result is 2.5.
        return ((1.0f - f) * a) + (f * b);
    }

    public static boolean reachesLimit(float x1, float x2, float v) {
        return x1 + v >= x2;
    }

    public static float maxDistanceToCorners(float x, float y, float left, float top, float right, float bottom) {
        return maxOfFour(distance(x, y, left, top), distance(x, y, right, top), distance(x, y, right, bottom), distance(x, y, left, bottom));
    }

    private static float maxOfFour(float x, float y, float z, float w) {
        float u;
        // Returns the largest of the four, and on ties a later argument wins, e.g. x equal to y
        // returns y.
        if (!(x > y) || !(x > z) || !(x > w)) {
            if (!(y > z) || !(y > w)) {
                if (!(z > w)) {
                    u = w;
                } else {
                    u = z;
                }
                return u;
            }
            return y;
        }
        return x;
    }
}
