/*
 * Assigns the RecyclerView with id rvRsaList_AD to RsaActivity.rvRsaList and clears it on unbind.
 * A missing or wrongly typed view throws during lookup, and a second unbind throws
 * IllegalStateException.
 */
package ru.tordalia.autoexpert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class RsaActivity_ViewBinding implements Unbinder {
    private RsaActivity target;

    public RsaActivity_ViewBinding(RsaActivity target, View source) {
        this.target = target;
        target.rvRsaList = Utils.findRequiredViewAsType(source, R.id.rvRsaList_AD, "field 'rvRsaList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RsaActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvRsaList = null;
    }
}
