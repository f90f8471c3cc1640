/*
 * Binds the single title TextView of a VinSwipeAdapter row holder by id, throwing if it is
 * missing, and nulls it on unbind.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

// ButterKnife finds this binding by its class name
public class VinSwipeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VinSwipeAdapter.ViewHolder target;

  public VinSwipeAdapter$ViewHolder_ViewBinding(VinSwipeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    VinSwipeAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
