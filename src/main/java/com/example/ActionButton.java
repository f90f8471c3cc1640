/*
 * Models a dialog button as a label, an integer code and an optional Bundle, and moves it between
 * Android components as a Parcelable. The parcel constructor reads text, code and extras in the
 * same order that writeToParcel writes them. The nested ActionEvent pairs an action number with a
 * Bundle.
 */
package com.example;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ActionButton implements Parcelable {
    public static final ActionButton.Creator<ActionButton> CREATOR = new ActionButton.Creator<ActionButton>() {
        @Override
        public ActionButton createFromParcel(Parcel in) {
            return new ActionButton(in);
        }

        @Override
        public ActionButton[] newArray(int size) {
            return new ActionButton[size];
        }
    };

    public String text;
    public int code;
    public Bundle extras;

    public ActionButton(String text, int code, Bundle extras) {
        this.text = text;
        this.code = code;
        this.extras = extras;
    }

    public ActionButton(String text) {
        this.text = text;
        // With this constructor, code is -1 and extras stays null.
        this.code = -1;
    }

    protected ActionButton(Parcel in) {
        text = in.readString();
        code = in.readInt();
        // The read order must match writeToParcel. This class's loader is passed so that the
        // Bundle's contents can be unmarshalled.
        extras = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(code);
        dest.writeBundle(extras);
    }

    public static final class ActionEvent {

        final int action;

        private final Bundle extras;

        double randomWeight = 0.0d;

        public ActionEvent(int action, Bundle extras) {
            this.action = action;
            this.extras = extras;
            // Each event gets a fresh value in the range [0, 1) when it is constructed.
            this.randomWeight = Math.random();
        }

        public int getAction() {
            return action;
        }

        public Bundle getExtras() {
            return extras;
        }
    }
}
