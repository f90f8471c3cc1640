/*
 * Binds the five TextView fields of an RsaInfoAdapter row holder to the views in the inflated row
 * by id, and clears them again on unbind. The constructor looks up each view and casts it to
 * TextView.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

// ButterKnife finds this binding by its class name
public class RsaInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RsaInfoAdapter.ViewHolder target;

  public RsaInfoAdapter$ViewHolder_ViewBinding(RsaInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or has the wrong type, and
    // the quoted field name goes into that error message.
    target.tvNumberValue = Utils.findRequiredViewAsType(source, R.id.tvNumberValue_AD, "field 'tvNumberValue'", TextView.class);
    target.tvSerialValue = Utils.findRequiredViewAsType(source, R.id.tvSerialValue_AD, "field 'tvSerialValue'", TextView.class);
    target.tvRestrictValue = Utils.findRequiredViewAsType(source, R.id.tvRestrictValue_AD, "field 'tvRestrictValue'", TextView.class);
    target.tvUnqValue = Utils.findRequiredViewAsType(source, R.id.tvUnqValue_AD, "field 'tvUnqValue'", TextView.class);
    target.tvCompanyValue = Utils.findRequiredViewAsType(source, R.id.tvCompanyValue_AD, "field 'tvCompanyValue'", TextView.class);
  }

  @Override
  public void unbind() {
    RsaInfoAdapter.ViewHolder target = this.target;
    // A binding can be cleared only once, because after the first unbind the target is null and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumberValue = null;
    target.tvSerialValue = null;
    target.tvRestrictValue = null;
    target.tvUnqValue = null;
    target.tvCompanyValue = null;
  }
}
