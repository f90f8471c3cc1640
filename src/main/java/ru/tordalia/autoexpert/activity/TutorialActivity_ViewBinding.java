package ru.tordalia.autoexpert.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.tordalia.autoexpert.view.SimpleViewPagerIndicator;
import ru.likemobile.checkauto.pro.R;

/**
 * Binds pager, indicator and the skip text, and attaches click handlers for skip and next.
 */
public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View skipView;

  private View nextButton;

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.pager = Utils.a(source, R.id.tutorial_pager, "field 'pager'", ViewPager.class);
    target.simpleIndicator = Utils.a(source, R.id.page_indicator, "field 'simpleIndicator'", SimpleViewPagerIndicator.class);
    View view;
    // The skip view is both a field and a click target, so it is found once and reused for the
    // cast field and the listener.
    view = Utils.findRequiredView(source, R.id.tutorial_skip, "field 'skipTv' and method 'onSkipClick'");
    target.skipTv = Utils.b(view, R.id.tutorial_skip, "field 'skipTv'", TextView.class);
    skipView = view;
    // The debouncing listener ignores rapid repeat taps, so onSkipClick does not start the main
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
    // The next button has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tutorial_next_btn, "method 'onNextClick'");
    nextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.simpleIndicator = null;
    target.skipTv = null;

    // Listeners are removed so the views no longer hold the activity after unbinding.
    skipView.setOnClickListener(null);
    skipView = null;
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
