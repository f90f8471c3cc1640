/*
 * Value object pairing a list of hinted language strings with an enabled flag; the Builder starts
 * from an empty list and false. Equality compares the lists element by element through
 * List.equals, then the flag.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class LanguageHints
{
    private final List<String> languages;
    private final boolean enabled;

    public List<String> getLanguages()
    {
        return languages;
    }

    private LanguageHints(List<String> languages, boolean enabled)
    {
        // A null list is rejected at construction, so equals and hashCode can call methods on it
        // without checks.
        Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
        this.languages = languages;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object object)
    {
        return object == this ? true : !(object instanceof LanguageHints)
            ? false : ((!languages.equals(((LanguageHints)object).getLanguages())) ? false : enabled == ((LanguageHints)object).enabled);
    }

    @Override
    public int hashCode()
    {
        return Objects.hashCode(languages, Boolean.valueOf(enabled));
    }

    public static class Builder
    {
        private List<String> languages = new ArrayList<>();
        private boolean enabled = false;

        public LanguageHints build()
        {
            return new LanguageHints(languages, enabled);
        }
    }
}
