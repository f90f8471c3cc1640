/*
 * Butterknife binding for PhoneCheckActivity. It assigns the answer RecyclerView from source by
 * id, and unbind clears it once.
 */
package ru.tordalia.autoexpert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PhoneCheckActivity_ViewBinding implements Unbinder {
    private PhoneCheckActivity target;

    public PhoneCheckActivity_ViewBinding(PhoneCheckActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.answer_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Since target is nulled first, calling unbind a second time throws IllegalStateException.
        PhoneCheckActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
    }
}
