/*
 * Plain View subclass that only exposes public icon, iconRes and text fields for other code to set
 * and read.
 */
package com.example;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class IconTextView extends View {

    public Drawable icon;
    public int iconRes;
    public CharSequence text;

    public IconTextView(Context context) {
        super(context);
    }

}
