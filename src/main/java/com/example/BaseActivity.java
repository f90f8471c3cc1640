package com.example;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

/**
 * The activity base of the older screens, the camera screen and the design dialogs' hosts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else {
            setTitle(title);
        }
    }

    public void initToolbar(String title) {
        setToolbarTitle(title);
    }
}
