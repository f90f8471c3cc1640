package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

/**
 * Binds the input field and layout, and routes taps on tvCheck_AV to checkVin.
 */
public class VinActivity_ViewBinding implements Unbinder {
  private VinActivity target;

  private View checkButton;

  public VinActivity_ViewBinding(VinActivity target, View source) {
    this.target = target;

    target.etVin = Utils.a(source, R.id.etVin_AV, "field 'etVin'", EditText.class);
    target.llCheck = Utils.a(source, R.id.llCheck_AV, "field 'llCheck'", LinearLayout.class);
    View view;
    // tvCheck_AV has no field; the view is kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tvCheck_AV, "method 'checkVin'");
    checkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkVin();
      }
    });
  }

  @Override
  public void unbind() {
    VinActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVin = null;
    target.llCheck = null;

    // Removing the listener drops the view's reference to the activity.
    checkButton.setOnClickListener(null);
    checkButton = null;
  }
}
