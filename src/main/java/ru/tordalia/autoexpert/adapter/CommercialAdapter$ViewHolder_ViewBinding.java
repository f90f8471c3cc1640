/*
 * Binds the left and right text views of a CommercialAdapter row from the source view and nulls
 * them in unbind, which throws if called a second time.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class CommercialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommercialAdapter.ViewHolder target;

  public CommercialAdapter$ViewHolder_ViewBinding(CommercialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout as TextViews, or the lookup fails.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    CommercialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
