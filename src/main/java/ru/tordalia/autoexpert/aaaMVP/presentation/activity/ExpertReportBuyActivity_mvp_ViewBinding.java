package ru.tordalia.autoexpert.aaaMVP.presentation.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

/**
 * Links the sale banner's click to onSaleClick.
 */
public class ExpertReportBuyActivity_mvp_ViewBinding implements Unbinder {
  private ExpertReportBuyActivity_mvp target;

  private View saleView;

  public ExpertReportBuyActivity_mvp_ViewBinding(ExpertReportBuyActivity_mvp target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpertReportBuyActivity_mvp_ViewBinding(final ExpertReportBuyActivity_mvp target, View source) {
    this.target = target;

    saleView = Utils.findRequiredView(source, R.id.expert_payment_sale, "method 'onSaleClick'");
    saleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaleClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saleView.setOnClickListener(null);
    saleView = null;
  }
}
