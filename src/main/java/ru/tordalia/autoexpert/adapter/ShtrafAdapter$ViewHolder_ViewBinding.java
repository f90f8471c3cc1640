/*
 * Binds ten TextView fields of a ShtrafAdapter row holder to the row's views by id. It also loads
 * the string_stub resource into the holder's strStub field. Each lookup throws with the field's
 * name if the id is missing or not a TextView. unbind nulls the view fields and the target
 * reference but leaves strStub set, since it is a plain string.
 */
package ru.tordalia.autoexpert.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

// ButterKnife finds this binding by its class name
public class ShtrafAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShtrafAdapter.ViewHolder target;

  public ShtrafAdapter$ViewHolder_ViewBinding(ShtrafAdapter.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.shtraf_item_title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.shtraf_item_date, "field 'date'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.shtraf_item_state, "field 'state'", TextView.class);
    target.GRZNar = Utils.findRequiredViewAsType(source, R.id.shtraf_item_gos_num_title, "field 'GRZNar'", TextView.class);
    target.gosNum = Utils.findRequiredViewAsType(source, R.id.shtraf_item_gos_num, "field 'gosNum'", TextView.class);
    target.MestoNar = Utils.findRequiredViewAsType(source, R.id.shtraf_item_place_title, "field 'MestoNar'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.shtraf_item_place, "field 'place'", TextView.class);
    target.division = Utils.findRequiredViewAsType(source, R.id.shtraf_item_division, "field 'division'", TextView.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.shtraf_item_post, "field 'post'", TextView.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.shtraf_item_sum, "field 'sum'", TextView.class);
    // The stub text is read through the row view's context, so it comes from the resources of the
    // context that inflated the row.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.strStub = res.getString(R.string.string_stub);
  }

  @Override
  public void unbind() {
    ShtrafAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.date = null;
    target.state = null;
    target.GRZNar = null;
    target.gosNum = null;
    target.MestoNar = null;
    target.place = null;
    target.division = null;
    target.post = null;
    target.sum = null;
  }
}
