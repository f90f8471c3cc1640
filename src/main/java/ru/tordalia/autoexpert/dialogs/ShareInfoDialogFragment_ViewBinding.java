/*
 * Connects ShareInfoDialogFragment's later view to clickNo and its share view to clickYes, storing
 * each view for unbind. unbind works once: it clears the target, then detaches both listeners.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.example.DebouncingOnClickListener;
import com.example.ViewUtils;

import ru.likemobile.checkauto.pro.R;

public class ShareInfoDialogFragment_ViewBinding implements Unbinder {
  private ShareInfoDialogFragment target;

  private View laterView;

  private View shareView;

  public ShareInfoDialogFragment_ViewBinding(final ShareInfoDialogFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.tvLater_FDSI, "method 'clickNo'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
    view = ViewUtils.findRequiredView(source, R.id.tvShare_FDSI, "method 'clickYes'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
  }

  @Override
  public void unbind() {
    ShareInfoDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the retained views from holding the fragment through the
    // anonymous classes.
    laterView.setOnClickListener(null);
    laterView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
