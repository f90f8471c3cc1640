/*
 * Immutable wrapper for a single float threshold, set to 0.5 by the nested Builder, with equality
 * and hashing based only on that value, so two default-built instances are equal and hash alike.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ThresholdOptions
{
    private final float threshold;

    private ThresholdOptions(float threshold)
    {
        this.threshold = threshold;
    }

    public boolean equals(final Object obj)
    {
        boolean equal = true;
        if (this != obj)
        {
            if (!(obj instanceof ThresholdOptions))
            {
                equal = false;
            }
            else if (threshold != ((ThresholdOptions) obj).threshold)
            {
                equal = false;
            }
        }
        return equal;
    }

    public int hashCode()
    {
        // Hashes the boxed float, the only state the object holds.
        return Objects.hashCode(Float.valueOf(threshold));
    }

    public static class Builder
    {
        /**
         * Default threshold, copied unchanged into the instance by build.
         */
        private float threshold = 0.5f;

        public ThresholdOptions build()
        {
            return new ThresholdOptions(threshold);
        }
    }
}
