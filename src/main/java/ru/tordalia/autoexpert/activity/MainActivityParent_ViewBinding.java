/*
 * Connects MainActivityParent to its inflated layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches debounced click listeners that forward to
 * the activity's @OnClick methods. Each clickable view is also kept in a private field so that
 * unbind can detach its listener later. unbind clears the activity's view fields and these
 * references, and may run only once per binding.
 */
package ru.tordalia.autoexpert.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class MainActivityParent_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private MainActivityParent target;

  /**
   * Kept only so unbind can remove the listener; the same view also fills the activity's llShpion
   * field.
   */
  private View shpionButton;

  private View vkButton;

  private View mailButton;

  private View vinButton;

  private View gosNumButton;

  private View shtrafButton;

  private View fsspButton;

  private View phoneButton;

  private View rosPodborButton;

  private View myChecksButton;

  private View notifiesButton;

  public MainActivityParent_ViewBinding(MainActivityParent target, View source) {
    this.target = target;

    // Required lookups throw an exception that names the field when the layout lacks the id or the
    // view has another type, so a layout without one of these ids fails at creation instead of
    // leaving a null field.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mAutoExpert = Utils.findRequiredView(source, R.id.autoExpert_layout_mainToolbar, "field 'mAutoExpert'");
    target.llPurchaise = Utils.findRequiredViewAsType(source, R.id.llPurchaise_NV, "field 'llPurchaise'", LinearLayout.class);
    View view;
    // One view serves both a field and a click method, so it is fetched untyped once, cast for the
    // field and reused for the listener; the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.llShpion_NV, "field 'llShpion' and method 'getShpionVersion'");
    target.llShpion = Utils.castView(view, R.id.llShpion_NV, "field 'llShpion'", LinearLayout.class);
    shpionButton = view;
    // ButterKnife's debouncing listener ignores further clicks until the previous one has been
    // processed on the main thread, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getShpionVersion();
      }
    });
    target.spyPriceTv = Utils.findRequiredViewAsType(source, R.id.spy_price, "field 'spyPriceTv'", TextView.class);
    // From here on the views are bound only for clicks and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.vk_imageButton_navigationView, "method 'openVk'");
    vkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openVk();
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_imageButton_navigationView, "method 'sendMail'");
    mailButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendMail();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_menu_vin, "method 'checkVin'");
    vinButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkVin();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_menu_gosnum, "method 'checkNumberCar'");
    gosNumButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkNumberCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_menu_shtrafy, "method 'checkShtraf'");
    shtrafButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkShtraf();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_menu_fssp, "method 'checkFSSP'");
    fsspButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkFSSP();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_menu_telnum, "method 'checkPhone'");
    phoneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_menu_outdor_diagnistic, "method 'showRosPodbor'");
    rosPodborButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRosPodbor();
      }
    });
    view = Utils.findRequiredView(source, R.id.myChecks_button_navigationView, "method 'showMyChecks'");
    myChecksButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showMyChecks();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_screen_notifies, "method 'onNotifiesClick'");
    notifiesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotifiesClick();
      }
    });
    // Resolved once at bind time through the source view's resources; unbind leaves this string in
    // place because it holds no view.
    target.mVinDialog = source.getContext().getResources().getString(R.string.vin_info);
  }

  @Override
  public void unbind() {
    MainActivityParent target = this.target;
    // A second call fails with this exception instead of dereferencing button fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, while the local copy keeps the activity
    // reachable for the rest of this method.
    this.target = null;

    // After this, any activity code that touches these view fields gets a NullPointerException.
    target.mDrawerLayout = null;
    target.mToolbar = null;
    target.mRatingBar = null;
    target.mAutoExpert = null;
    target.llPurchaise = null;
    target.llShpion = null;
    target.spyPriceTv = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    shpionButton.setOnClickListener(null);
    shpionButton = null;
    vkButton.setOnClickListener(null);
    vkButton = null;
    mailButton.setOnClickListener(null);
    mailButton = null;
    vinButton.setOnClickListener(null);
    vinButton = null;
    gosNumButton.setOnClickListener(null);
    gosNumButton = null;
    shtrafButton.setOnClickListener(null);
    shtrafButton = null;
    fsspButton.setOnClickListener(null);
    fsspButton = null;
    phoneButton.setOnClickListener(null);
    phoneButton = null;
    rosPodborButton.setOnClickListener(null);
    rosPodborButton = null;
    myChecksButton.setOnClickListener(null);
    myChecksButton = null;
    notifiesButton.setOnClickListener(null);
    notifiesButton = null;
  }
}
