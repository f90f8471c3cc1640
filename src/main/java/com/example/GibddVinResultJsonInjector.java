package com.example;

/**
 * Sets the Gson that GibddDetailsScreen hands to its sections.
 */
public final class GibddVinResultJsonInjector {
    public static void injectJsonParser(GibddDetailsScreen instance, com.google.gson.Gson gson) {
        instance.gson = gson;
    }
}
