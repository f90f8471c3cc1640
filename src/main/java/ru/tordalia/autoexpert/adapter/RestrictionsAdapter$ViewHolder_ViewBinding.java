/*
 * Binds the left and right text views of a RestrictionsAdapter row and clears both in unbind,
 * which throws if an earlier call already cleared target.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class RestrictionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RestrictionsAdapter.ViewHolder target;

  public RestrictionsAdapter$ViewHolder_ViewBinding(RestrictionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These are the same ids as the CommercialAdapter row, since both use the two-column layout.
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    RestrictionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
