/*
 * Finds the six text views and one image view of a DtpInfoAdapter accident row by their _AD ids
 * and assigns them to the holder, and unbind later sets every one of them back to null. unbind
 * clears target first, so a second call throws instead of touching an already cleared holder.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class DtpInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DtpInfoAdapter.ViewHolder target;

  public DtpInfoAdapter$ViewHolder_ViewBinding(DtpInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvMarkModelValue = Utils.findRequiredViewAsType(source, R.id.tvMarkModelValue_AD, "field 'tvMarkModelValue'", TextView.class);
    target.tvYearValue = Utils.findRequiredViewAsType(source, R.id.tvYearValue_AD, "field 'tvYearValue'", TextView.class);
    target.tvDateDtpValue = Utils.findRequiredViewAsType(source, R.id.tvDateDtpValue_AD, "field 'tvDateDtpValue'", TextView.class);
    target.tvTypeDtpValue = Utils.findRequiredViewAsType(source, R.id.tvTypeDtpValue_AD, "field 'tvTypeDtpValue'", TextView.class);
    target.tvRegionDtpValue = Utils.findRequiredViewAsType(source, R.id.tvRegionDtpValue_AD, "field 'tvRegionDtpValue'", TextView.class);
    // Unlike the other fields, this view is looked up as an ImageView, so a layout that gives this
    // id another view type makes the lookup fail.
    target.ivCarCrashedPlaces = Utils.findRequiredViewAsType(source, R.id.ivCarCrashedPlaces_AD, "field 'ivCarCrashedPlaces'", ImageView.class);
    target.tvVehicleDamageStateValue = Utils.findRequiredViewAsType(source, R.id.tvVehicleDamageStateValue_AD, "field 'tvVehicleDamageStateValue'", TextView.class);
  }

  @Override
  public void unbind() {
    DtpInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means the guard above catches repeat calls.
    this.target = null;

    target.tvMarkModelValue = null;
    target.tvYearValue = null;
    target.tvDateDtpValue = null;
    target.tvTypeDtpValue = null;
    target.tvRegionDtpValue = null;
    target.ivCarCrashedPlaces = null;
    target.tvVehicleDamageStateValue = null;
  }
}
