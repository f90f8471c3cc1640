/*
 * Immutable value holding a mode int and multiLine and sparse flags, built by the nested Builder
 * with defaults 1, false and false. equals and hashCode both cover all three fields.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

public class TextDetectorOptions
{
    private final int mode;
    private final boolean multiLine;
    private final boolean sparse;

    private TextDetectorOptions(int mode, boolean multiLine, boolean sparse)
    {
        this.mode = mode;
        this.multiLine = multiLine;
        this.sparse = sparse;
    }

    public boolean equals(final Object obj)
    {
        boolean equal = true;
        if (this != obj)
        {
            if (!(obj instanceof TextDetectorOptions))
            {
                equal = false;
            }
            else
            {
                TextDetectorOptions textDetectorOptions = (TextDetectorOptions) obj;
                // Any single differing field makes the objects unequal; the order of the checks
                // only decides which mismatch is found first.
                if (textDetectorOptions.mode != mode || textDetectorOptions.sparse != sparse || textDetectorOptions.multiLine != multiLine)
                {
                    equal = false;
                }
            }
        }
        return equal;
    }

    public int hashCode()
    {
        // Covers the same three fields as equals, so equal options always hash alike.
        return Objects.hashCode(Integer.valueOf(mode), Boolean.valueOf(sparse), Boolean.valueOf(multiLine));
    }

    public static class Builder
    {
        private int mode = 1;
        private boolean multiLine = false;
        private boolean sparse = false;

        public TextDetectorOptions build()
        {
            return new TextDetectorOptions(mode, multiLine, sparse);
        }
    }
}
