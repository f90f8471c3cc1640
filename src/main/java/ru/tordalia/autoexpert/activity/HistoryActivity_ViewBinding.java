/*
 * Binds HistoryActivity's ten display views with Butter Knife: the constructor looks each one up
 * by id in the source view and assigns it to the matching activity field, and unbind clears them
 * again.
 */
package ru.tordalia.autoexpert.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type makes the binding fail
    // here, before fillVehicleInfo ever touches the field.
    target.tvMarkModelValue = Utils.findRequiredViewAsType(source, R.id.tvMarkModelValue_AH, "field 'tvMarkModelValue'", TextView.class);
    target.tvYearValue = Utils.findRequiredViewAsType(source, R.id.tvYearValue_AH, "field 'tvYearValue'", TextView.class);
    target.tvVINValue = Utils.findRequiredViewAsType(source, R.id.tvVINValue_AH, "field 'tvVINValue'", TextView.class);
    target.tvBodyValue = Utils.findRequiredViewAsType(source, R.id.tvBodyValue_AH, "field 'tvBodyValue'", TextView.class);
    target.tvColorValue = Utils.findRequiredViewAsType(source, R.id.tvColorValue_AH, "field 'tvColorValue'", TextView.class);
    target.tvEngineVolumeValue = Utils.findRequiredViewAsType(source, R.id.tvEngineVolumeValue_AH, "field 'tvEngineVolumeValue'", TextView.class);
    target.tvPoverVolume = Utils.findRequiredViewAsType(source, R.id.tvPoverVolume_AH, "field 'tvPoverVolume'", TextView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tvTypeValue_AH, "field 'tvTypeValue'", TextView.class);
    target.llPower = Utils.findRequiredViewAsType(source, R.id.llPowerAH, "field 'llPower'", LinearLayout.class);
    target.tvOwnerPeriodInfo = Utils.findRequiredViewAsType(source, R.id.tvOwnerPeriodInfo_AH, "field 'tvOwnerPeriodInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Unbinding twice throws. Afterwards all ten view fields on the activity are null, so nothing
    // that writes to them may run after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMarkModelValue = null;
    target.tvYearValue = null;
    target.tvVINValue = null;
    target.tvBodyValue = null;
    target.tvColorValue = null;
    target.tvEngineVolumeValue = null;
    target.tvPoverVolume = null;
    target.tvTypeValue = null;
    target.llPower = null;
    target.tvOwnerPeriodInfo = null;
  }
}
