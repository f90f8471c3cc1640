/*
 * Immutable settings holding a frame limit, a scale factor and an enabled flag, with DEFAULT built
 * once from the Builder's values (10, 1, false). Equality and hashing both cover all three fields.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ImageSettings
{
    /**
     * Equal to, though not the same object as, any instance built from an untouched Builder,
     * because equals compares fields.
     */
    public static final ImageSettings DEFAULT = new Builder().build();

    private final int maxFrames;
    private final int scaleFactor;
    private final boolean enabled;

    private ImageSettings(int maxFrames, int scaleFactor, boolean enabled)
    {
        this.maxFrames = maxFrames;
        this.scaleFactor = scaleFactor;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object object)
    {
        // Identity returns true at once; an object of another type or any differing field returns
        // false.
        return ((this != object) ? !(object instanceof ImageSettings) ? false : ((maxFrames != ((ImageSettings)object).maxFrames) ? false :
            ((scaleFactor != ((ImageSettings)object).scaleFactor) ? false : ((enabled != ((ImageSettings)object).enabled) ? false : true))) : true);
    }

    public int hashCode()
    {
        return Objects.hashCode(Integer.valueOf(maxFrames), Integer.valueOf(scaleFactor), Boolean.valueOf(enabled));
    }

    public static class Builder
    {
        private int maxFrames = 10;
        private int scaleFactor = 1;
        private boolean enabled = false;

        public ImageSettings build()
        {
            return new ImageSettings(maxFrames, scaleFactor, enabled);
        }
    }
}
