/*
 * Wires ErrorDialogFragment's tvLaterTry_FDE view so a click calls clickNo. It keeps the view so
 * unbind can detach the listener. unbind clears the target first, so calling it twice throws.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.example.DebouncingOnClickListener;
import com.example.ViewUtils;

import ru.likemobile.checkauto.pro.R;

public class ErrorDialogFragment_ViewBinding implements Unbinder {
  private ErrorDialogFragment target;

  private View laterView;

  public ErrorDialogFragment_ViewBinding(final ErrorDialogFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.tvLaterTry_FDE, "method 'clickNo'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNo();
      }
    });
  }

  @Override
  public void unbind() {
    ErrorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    laterView.setOnClickListener(null);
    laterView = null;
  }
}
