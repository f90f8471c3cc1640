/*
 * Binds the single title text view of a PDFReportAdapter row and nulls it in unbind, which throws
 * on a repeat call because target is already cleared.
 */
package ru.tordalia.autoexpert.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class PDFReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PDFReportAdapter.ViewHolder target;

  public PDFReportAdapter$ViewHolder_ViewBinding(PDFReportAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails if R.id.title is absent or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PDFReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
