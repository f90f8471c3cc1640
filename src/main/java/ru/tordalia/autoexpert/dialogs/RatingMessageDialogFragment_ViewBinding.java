/*
 * Wires RatingMessageDialogFragment's later-try view to clickLater and its set-rating view to
 * clickYes. No fields are bound; both views are kept only so unbind can remove their listeners. A
 * second unbind throws.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class RatingMessageDialogFragment_ViewBinding implements Unbinder {
  private RatingMessageDialogFragment target;

  private View laterView;

  private View yesView;

  public RatingMessageDialogFragment_ViewBinding(final RatingMessageDialogFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvLaterTry_FDRM, "method 'clickLater'");
    laterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLater();
      }
    });
    // Each anonymous listener captures the final target, so clicks keep reaching the fragment
    // until unbind removes the listener.
    view = Utils.findRequiredView(source, R.id.tvSetRating_FDRM, "method 'clickYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
  }

  @Override
  public void unbind() {
    RatingMessageDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    laterView.setOnClickListener(null);
    laterView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
