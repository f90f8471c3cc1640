/*
 * Looks up the RecyclerView for DtpActivity in the inflated layout and stores it in the activity's
 * field; unbind clears that field and throws if it is called a second time.
 */
package ru.tordalia.autoexpert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class DtpActivity_ViewBinding implements Unbinder {
  private DtpActivity target;

  public DtpActivity_ViewBinding(DtpActivity target, View source) {
    this.target = target;

    target.rvDtpList = Utils.findRequiredViewAsType(source, R.id.rvDtpList_AD, "field 'rvDtpList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DtpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDtpList = null;
  }
}
