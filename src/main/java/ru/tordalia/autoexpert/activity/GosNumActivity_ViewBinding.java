/*
 * Binds GosNumActivity's views with Butter Knife: the constructor looks up the number field and
 * layout by id and routes clicks on the check view to checkVin, and unbind undoes all of this.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class GosNumActivity_ViewBinding implements Unbinder {
  private GosNumActivity target;

  private View checkView;

  public GosNumActivity_ViewBinding(final GosNumActivity target, View source) {
    this.target = target;

    View view;
    target.etNumberCar = Utils.findRequiredViewAsType(source, R.id.etGosNum_AV, "field 'etNumberCar'", EditText.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.llCheck_AV, "field 'llCheck'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCheck_AV, "method 'checkVin'");
    checkView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a burst of taps does not call checkVin repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVin();
      }
    });
  }

  @Override
  public void unbind() {
    GosNumActivity target = this.target;
    // A second unbind throws; the check view is kept in a field so its listener can be cleared
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumberCar = null;
    target.llCheck = null;

    checkView.setOnClickListener(null);
    checkView = null;
  }
}
