/*
 * Binds the five text views of a FeedbackAdapter row (date, vin, marka, model, reason) from the
 * source view and nulls each one in unbind. unbind works once, and afterwards the holder fields
 * are null.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class FeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FeedbackAdapter.ViewHolder target;

  public FeedbackAdapter$ViewHolder_ViewBinding(FeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.feedback_date_value, "field 'date'", TextView.class);
    target.vin = Utils.findRequiredViewAsType(source, R.id.feedback_vin_value, "field 'vin'", TextView.class);
    target.marka = Utils.findRequiredViewAsType(source, R.id.feedback_marka_value, "field 'marka'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.feedback_model_value, "field 'model'", TextView.class);
    // The reason view uses the id feedback_reason, without the _value suffix that the other ids
    // share.
    target.reason = Utils.findRequiredViewAsType(source, R.id.feedback_reason, "field 'reason'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.vin = null;
    target.marka = null;
    target.model = null;
    target.reason = null;
  }
}
