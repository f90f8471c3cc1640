package ru.tordalia.autoexpert.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.tordalia.autoexpert.view.LoadingView;
import ru.likemobile.checkauto.pro.R;

/**
 * Looks up tvDownload in the layout; unbind clears it again.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.tvDownload = Utils.a(source, R.id.tvDownload_AS, "field 'tvDownload'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownload = null;
  }
}
