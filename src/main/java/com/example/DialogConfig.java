/*
 * Text settings for a two-button dialog: title, message, positive and negative button labels, and
 * whether it can be cancelled. Values are set only through the nested DialogConfigBuilder, which
 * writes the private fields of the one instance it holds.
 */
package com.example;

public final class DialogConfig {
    private String title;
    private String message;
    private String positiveButtonText;
    private String negativeButtonText;
    /**
     * Starts as true; the String fields stay null unless their setter is called.
     */
    private boolean cancelable = true;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public static class DialogConfigBuilder {
        protected DialogConfig config = new DialogConfig();

        public DialogConfigBuilder setTitle(String title) {
            config.title = title;
            return this;
        }

        public DialogConfigBuilder setMessage(String message) {
            config.message = message;
            return this;
        }

        public DialogConfigBuilder setNegativeButtonText(String text) {
            config.negativeButtonText = text;
            return this;
        }

        public DialogConfigBuilder setPositiveButtonText(String text) {
            config.positiveButtonText = text;
            return this;
        }

        public DialogConfigBuilder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        /**
         * Hands out the builder's own instance, so setter calls made later still modify it.
         */
        public DialogConfig build() {
            return config;
        }
    }
}
