/*
 * Value object for text recognition: a list of hinted languages, an integer model type and an
 * enabled flag, read through getters. The nested Builder starts from an empty list, model type 1
 * and false, and the private constructor refuses a null list. Equality and hashing cover all three
 * fields, with the list compared element by element.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TextRecognizerOptions
{
    private final List<String> languages;
    private final int modelType;
    private final boolean enabled;

    public List<String> getLanguages()
    {
        return languages;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public int getModelType()
    {
        return modelType;
    }

    private TextRecognizerOptions(final List<String> languages, final int modelType, final boolean enabled)
    {
        Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
        this.languages = languages;
        this.modelType = modelType;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object object)
    {
        // Identity returns true before any field is read; otherwise languages are compared through
        // the other object's getter, then modelType, then enabled.
        return ((this != object) ? !(object instanceof TextRecognizerOptions) ? false : ((!languages.equals(
            ((TextRecognizerOptions)object).getLanguages())) ? false : ((
            modelType != ((TextRecognizerOptions)object).modelType)
            ? false : enabled == ((TextRecognizerOptions)object).enabled)) : true);
    }

    public int hashCode()
    {
        return Objects.hashCode(languages, Integer.valueOf(modelType), Boolean.valueOf(enabled));
    }

    public static class Builder
    {
        private List<String> languages = new ArrayList<>();
        private int modelType = 1;
        private boolean enabled = false;

        public TextRecognizerOptions build()
        {
            return new TextRecognizerOptions(languages, modelType, enabled);
        }
    }
}
