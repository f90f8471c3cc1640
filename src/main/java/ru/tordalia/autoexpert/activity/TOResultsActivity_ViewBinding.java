package ru.tordalia.autoexpert.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

/**
 * Looks up recyclerView in the layout; unbind clears it again.
 */
public class TOResultsActivity_ViewBinding implements Unbinder {
  private TOResultsActivity target;

  public TOResultsActivity_ViewBinding(TOResultsActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TOResultsActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
