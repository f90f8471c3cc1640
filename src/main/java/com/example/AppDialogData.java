/*
 * Holds what a dialog renders as a Parcelable: an icon resource, a title, a text, up to three
 * ActionButtons and a layout resource. There are no public setters, so instances come either from
 * the nested Builder, which writes the private fields directly, or from the parcel constructor.
 * writeToParcel and the parcel constructor must keep the same field order: icon, text, title,
 * first, second and third button, then layout. Adding a field means changing both methods in step.
 */
package com.example;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import ru.likemobile.checkauto.pro.R;

public final class AppDialogData implements Parcelable {
    public static final Creator<AppDialogData> CREATOR = new Creator<AppDialogData>() {
        @Override
        public AppDialogData createFromParcel(Parcel in) {
            return new AppDialogData(in);
        }

        @Override
        public AppDialogData[] newArray(int size) {
            return new AppDialogData[size];
        }
    };

    private int iconRes;
    private CharSequence text;
    private CharSequence title;
    private ActionButton firstButton;
    private ActionButton secondButton;
    private ActionButton thirdButton;
    /**
     * Starts as the base dialog layout unless Builder.setLayout overrides it. The parcel
     * constructor replaces it with the value that was written.
     */
    private int layout = R.layout.base_design_app_dialog;

    protected AppDialogData(Parcel in) {
        iconRes = in.readInt();
        // CharSequences go through TextUtils, so styled spans written by TextUtils.writeToParcel
        // survive the round trip.
        text = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        // Any button slot may be null, and readParcelable gives null back for a slot written from
        // a null field.
        firstButton = in.readParcelable(ActionButton.class.getClassLoader());
        secondButton = in.readParcelable(ActionButton.class.getClassLoader());
        thirdButton = in.readParcelable(ActionButton.class.getClassLoader());
        layout = in.readInt();
    }

    /**
     * Builder uses this to fill fields in place. iconRes starts at 0, layout at its default, and
     * every other field at null.
     */
    protected AppDialogData() {
    }

    public int getIconRes() {
        return iconRes;
    }

    public CharSequence getText() {
        return text;
    }

    public CharSequence getTitle() {
        return title;
    }

    public ActionButton getFirstButton() {
        return firstButton;
    }

    public ActionButton getSecondButton() {
        return secondButton;
    }

    public ActionButton getThirdButton() {
        return thirdButton;
    }

    public int getLayout() {
        return layout;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(iconRes);
        TextUtils.writeToParcel(text, dest, 0);
        TextUtils.writeToParcel(title, dest, 0);
        dest.writeParcelable(firstButton, flags);
        dest.writeParcelable(secondButton, flags);
        dest.writeParcelable(thirdButton, flags);
        dest.writeInt(layout);
    }

    public static class Builder {
        protected AppDialogData data = new AppDialogData();

        public Builder setIconRes(int iconRes) {
            data.iconRes = iconRes;
            return this;
        }

        public Builder setLayout(int layout) {
            data.layout = layout;
            return this;
        }

        /**
         * Picks one of two fixed drawables: true gives the success icon and false gives the info
         * icon. It overwrites any value set earlier through setIconRes.
         */
        public Builder setSuccessIcon(boolean success) {
            if (success) data.iconRes = R.drawable.ic_succes;
            else data.iconRes = R.drawable.ic_info;
            return this;
        }

        public Builder setText(CharSequence text) {
            data.text = text;
            return this;
        }

        public Builder setTitle(CharSequence text) {
            data.title = text;
            return this;
        }

        public Builder setFirstButton(ActionButton button) {
            data.firstButton = button;
            return this;
        }

        public Builder setSecondButton(ActionButton button) {
            data.secondButton = button;
            return this;
        }

        public Builder setThirdButton(ActionButton button) {
            data.thirdButton = button;
            return this;
        }

        /**
         * Returns the same instance that the builder keeps editing, so setter calls made after
         * build() also change the returned object.
         */
        public AppDialogData build() {
            return data;
        }
    }
}
