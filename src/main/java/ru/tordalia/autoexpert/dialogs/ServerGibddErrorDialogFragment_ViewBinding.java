/*
 * Wires ServerGibddErrorDialogFragment's two actions: the tvLaterTry_FDGE view calls clickYes and
 * the tvGoToSite_FDGE view calls clickGoToSite. Both views are kept so unbind can detach their
 * listeners. unbind nulls the target first, so a second call throws.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;

import butterknife.Unbinder;

import com.example.DebouncingOnClickListener;
import com.example.ViewUtils;

import ru.likemobile.checkauto.pro.R;

public class ServerGibddErrorDialogFragment_ViewBinding implements Unbinder {
  private ServerGibddErrorDialogFragment target;

  private View yesView;

  private View goToSiteView;

  public ServerGibddErrorDialogFragment_ViewBinding(
      final ServerGibddErrorDialogFragment target, View source) {
    this.target = target;

    View view;
    view = ViewUtils.findRequiredView(source, R.id.tvLaterTry_FDGE, "method 'clickYes'");
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYes();
      }
    });
    // The shared local view is reassigned, while goToSiteView keeps its own reference for unbind.
    view = ViewUtils.findRequiredView(source, R.id.tvGoToSite_FDGE, "method 'clickGoToSite'");
    goToSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGoToSite();
      }
    });
  }

  @Override
  public void unbind() {
    ServerGibddErrorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    yesView.setOnClickListener(null);
    yesView = null;
    goToSiteView.setOnClickListener(null);
    goToSiteView = null;
  }
}
