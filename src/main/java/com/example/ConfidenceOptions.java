/*
 * Immutable pair of a confidence float and an enabled flag, built through the nested Builder with
 * defaults 0.5 and false. Equality and hashing both cover the two fields, so instances compare and
 * hash by content.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ConfidenceOptions
{
    private final float confidence;
    private final boolean enabled;

    private ConfidenceOptions(float confidence, boolean enabled)
    {
        this.confidence = confidence;
        this.enabled = enabled;
    }

    public boolean equals(final Object obj)
    {
        boolean equal = true;
        if (this != obj)
        {
            if (!(obj instanceof ConfidenceOptions))
            {
                equal = false;
            }
            else
            {
                ConfidenceOptions confidenceOptions = (ConfidenceOptions) obj;
                // Float.compare is used rather than != so that NaN equals NaN and 0.0f differs
                // from -0.0f, which keeps equals consistent with the hash of the boxed Float.
                if (Float.compare(confidence, confidenceOptions.confidence) != 0 || enabled != confidenceOptions.enabled)
                {
                    equal = false;
                }
            }
        }
        return equal;
    }

    public int hashCode()
    {
        return Objects.hashCode(Float.valueOf(confidence), Boolean.valueOf(enabled));
    }

    public static class Builder
    {
        private float confidence = 0.5f;
        private boolean enabled = false;

        public ConfidenceOptions build()
        {
            return new ConfidenceOptions(confidence, enabled);
        }
    }
}
