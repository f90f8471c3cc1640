/*
 * Assigns the RecyclerView with id feedback_list to ProdFeedbackActivity.feedbackList and clears
 * it on unbind. The lookup throws if that view is missing or is not a RecyclerView, and a second
 * unbind throws IllegalStateException.
 */
package ru.tordalia.autoexpert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class ProdFeedbackActivity_ViewBinding implements Unbinder {
    private ProdFeedbackActivity target;

    public ProdFeedbackActivity_ViewBinding(ProdFeedbackActivity target, View view) {
        this.target = target;
        target.feedbackList = Utils.findRequiredViewAsType(view, R.id.feedback_list, "field 'feedbackList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProdFeedbackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.feedbackList = null;
    }
}
