package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

/**
 * Links WebActivity's annotated fields, strings and the orange header click to activity_web.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View orangeContainerView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    View view = Utils.findRequiredView(source, R.id.orangeContainer, "field 'orangeContainer' and method 'clickOnOrangeHeader'");
    target.orangeContainer = Utils.castView(view, R.id.orangeContainer, "field 'orangeContainer'", LinearLayout.class);
    orangeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnOrangeHeader();
      }
    });
    target.rebyeText = Utils.findRequiredViewAsType(source, R.id.rebyeText, "field 'rebyeText'", TextView.class);
    target.rebye1 = source.getContext().getResources().getString(R.string.rebye1);
    target.rebye2 = source.getContext().getResources().getString(R.string.rebye2);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.orangeContainer = null;
    target.rebyeText = null;

    orangeContainerView.setOnClickListener(null);
    orangeContainerView = null;
  }
}
