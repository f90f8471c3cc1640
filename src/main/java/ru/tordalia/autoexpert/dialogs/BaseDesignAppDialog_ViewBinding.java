/*
 * Binds BaseDesignAppDialog's views with ButterKnife. The constructor finds the dialog's views in
 * the inflated layout and assigns them to the fragment's fields. It attaches click listeners that
 * call onButtonClick1 to onButtonClick3 on the three buttons. unbind reverses this once, nulling
 * the fields and removing the listeners so the views no longer reach the fragment.
 */
package ru.tordalia.autoexpert.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class BaseDesignAppDialog_ViewBinding implements Unbinder {
  private BaseDesignAppDialog target;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  public BaseDesignAppDialog_ViewBinding(final BaseDesignAppDialog target, View source) {
    this.target = target;

    // Optional lookups return null when the id is absent. Required lookups fail with the quoted
    // field name, so bad_text and all three buttons must exist in every layout the model names.
    target.image = Utils.findOptionalViewAsType(source, R.id.bad_image, "field 'image'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.bad_text, "field 'text'", TextView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.bad_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bad_btn1, "field 'btn1' and method 'onButtonClick1'");
    target.btn1 = Utils.castView(view, R.id.bad_btn1, "field 'btn1'", TextView.class);
    btn1View = view;
    // Uses ButterKnife's debouncing listener, which ignores a second tap arriving before the first
    // has been handled, so a double tap fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_btn2, "field 'btn2' and method 'onButtonClick2'");
    target.btn2 = Utils.castView(view, R.id.bad_btn2, "field 'btn2'", TextView.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_btn3, "field 'btn3' and method 'onButtonClick3'");
    target.btn3 = Utils.castView(view, R.id.bad_btn3, "field 'btn3'", TextView.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick3();
      }
    });
  }

  @Override
  public void unbind() {
    BaseDesignAppDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.text = null;
    target.title = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;

    // The views may outlive the binding, so their listeners are removed to stop them holding the
    // fragment.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
  }
}
