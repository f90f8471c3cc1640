/*
 * Binds VersionProDialogFragment's views: the skip view calls clickCancel and the buy view calls
 * clickDetail. Both views are stored so unbind can detach their listeners. After the first unbind
 * the target is null, and another call throws.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.example.DebouncingOnClickListener;
import com.example.ViewUtils;

import ru.likemobile.checkauto.pro.R;

public class VersionProDialogFragment_ViewBinding implements Unbinder {
  private VersionProDialogFragment target;

  private View skipView;

  private View buyView;

  public VersionProDialogFragment_ViewBinding(final VersionProDialogFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.tvSkip_FDVP, "method 'clickCancel'");
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
    // Taps on the buy view go to clickDetail, so renaming that handler requires changing this call
    // too.
    view = ViewUtils.findRequiredView(source, R.id.tvBuy_FDVP, "method 'clickDetail'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDetail();
      }
    });
  }

  @Override
  public void unbind() {
    VersionProDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    skipView.setOnClickListener(null);
    skipView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
