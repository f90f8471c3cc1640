/*
 * Binds PhoneInfoDialogFragment's views with ButterKnife. It assigns the required description view
 * and wires the cancel and detail views to clickCancel and clickDetail. unbind may run once; it
 * clears the field and both listeners so the views stop referencing the fragment.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PhoneInfoDialogFragment_ViewBinding implements Unbinder {
  private PhoneInfoDialogFragment target;

  private View cancelView;

  private View detailView;

  public PhoneInfoDialogFragment_ViewBinding(final PhoneInfoDialogFragment target, View source) {
    this.target = target;

    // A layout without tvDescription_FDPI fails here, with the field name in the message.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription_FDPI, "field 'tvDescription'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel_FDPI, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    // The shared local view is reassigned, while detailView keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.tvDetail_FDPI, "method 'clickDetail'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
  }

  @Override
  public void unbind() {
    PhoneInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDescription = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
