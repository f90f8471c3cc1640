/*
 * Looks up the four text views of an AutoInfoAdapter row inside the source view and stores them on
 * the holder, and unbind sets them back to null. The constructor fills the fields, and unbind can
 * run only once per instance.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class AutoInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoInfoAdapter.ViewHolder target;

  public AutoInfoAdapter$ViewHolder_ViewBinding(AutoInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or is not a TextView, and the quoted field name
    // labels that failure.
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName_textView_itemAutoInfo, "field 'carName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price_textView_itemAutoInfo, "field 'price'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date_textView_itemAutoInfo, "field 'date'", TextView.class);
    target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage_textView_itemAutoInfo, "field 'mileage'", TextView.class);
  }

  @Override
  public void unbind() {
    AutoInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets the guard above reject a repeat call.
    this.target = null;

    target.carName = null;
    target.price = null;
    target.date = null;
    target.mileage = null;
  }
}
