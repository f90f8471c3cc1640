package ru.tordalia.autoexpert.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A result line that shows a waiting text while its check runs, then the result text.
 */
public class LoadingView extends AppCompatTextView {

    private boolean loading;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startLoading() {
        loading = true;
        setVisibility(View.VISIBLE);
        setCompoundDrawables(null, null, null, null);
        setText(ru.likemobile.checkauto.pro.R.string.loading_data);
    }

    public void stopLoading() {
        loading = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void reset() {
        loading = false;
        setText("");
        setCompoundDrawables(null, null, null, null);
        setVisibility(View.GONE);
    }
}
