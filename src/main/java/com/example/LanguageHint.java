/*
 * Wraps a non-empty language code taken from a LanguageHintSource, and gives hints value equality
 * based on that code.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

/**
 * Holds a language code hint.
 */
public class LanguageHint {

    /** Language code suggestion. */
    private final String languageCode;

    /**
     * Returns the suggested language code.
     */
    public String getLanguageCode() {
        return languageCode;
    }

    private LanguageHint(String languageCode) {
        this.languageCode = languageCode;
    }

    /**
     * Returns null instead of a hint when the source is null or its code is null or empty; for
     * example, a source with "" yields null, while one with "en" yields a hint holding "en".
     */
    public static LanguageHint fromLanguageHint(LanguageHintSource languageHintSource) {
        return languageHintSource != null && languageHintSource.getLanguageCode()  != null
                && !languageHintSource.getLanguageCode().isEmpty() ? new LanguageHint(languageHintSource.getLanguageCode()) : null;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            return true;
        } else if (!(o instanceof LanguageHint)) {
            return false;
        } else {
            LanguageHint otherInfo = (LanguageHint)o;
            // Null-safe comparison: two null codes count as equal, and a null code never equals a
            // non-null one.
            if (this.languageCode == null) {
                if (otherInfo.languageCode != null) {
                    result = false;
                } else {
                    result = true;
                }
            } else {
                result = this.languageCode.equals(otherInfo.languageCode);
            }
            return result;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal hints share a hash code.
        return Objects.hashCode(this.languageCode);
    }
}
