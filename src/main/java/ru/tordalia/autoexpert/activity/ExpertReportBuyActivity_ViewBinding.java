/*
 * Connects ExpertReportBuyActivity to its inflated layout. Required views are looked up by id into
 * the activity's fields, four views get click listeners that call the activity's handlers, and the
 * two link strings are read from resources. unbind nulls every field it set, detaches the
 * listeners and throws on a second call.
 */
package ru.tordalia.autoexpert.activity;

import android.content.res.Resources;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class ExpertReportBuyActivity_ViewBinding implements Unbinder {
  private ExpertReportBuyActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   */
  private View viewSiteLink;

  private View viewBuyTop;

  private View viewBuyBottom;

  private View viewPaymentTypes;

  public ExpertReportBuyActivity_ViewBinding(final ExpertReportBuyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // has another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.expert_container, "field 'scrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.expert_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.expert_subtitle, "field 'subtitle'", TextView.class);
    target.marka = Utils.findRequiredViewAsType(source, R.id.expert_marka, "field 'marka'", TextView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.expert_history_list, "field 'historyList'", RecyclerView.class);
    target.lastAction = Utils.findRequiredViewAsType(source, R.id.expert_last_reg_action, "field 'lastAction'", TextView.class);
    target.profitList = Utils.findRequiredViewAsType(source, R.id.expert_profit_list, "field 'profitList'", RecyclerView.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.expert_email, "field 'emailEt'", EditText.class);
    // The site link is both a field and a click target, so the view is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.expert_site_link, "field 'siteLink' and method 'onGoToSiteClick'");
    target.siteLink = Utils.castView(view, R.id.expert_site_link, "field 'siteLink'", TextView.class);
    viewSiteLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument overload, which forwards to onGoToSiteClick(View) with null.
        target.onGoToSiteClick();
      }
    });
    // The top button only scrolls; it receives the clicked view, which onScrollDownClick does not
    // read.
    view = Utils.findRequiredView(source, R.id.expert_get_report_top_btn, "field 'buyBtnTop' and method 'onScrollDownClick'");
    target.buyBtnTop = Utils.castView(view, R.id.expert_get_report_top_btn, "field 'buyBtnTop'", TextView.class);
    viewBuyTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScrollDownClick(v);
      }
    });
    // Only the bottom button starts the report request.
    view = Utils.findRequiredView(source, R.id.expert_get_report_bottom_btn, "field 'buyBtnBottom' and method 'onGetReportClick'");
    target.buyBtnBottom = Utils.castView(view, R.id.expert_get_report_bottom_btn, "field 'buyBtnBottom'", TextView.class);
    viewBuyBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetReportClick();
      }
    });
    // Payment types has a listener but no field, so the activity holds no reference to this view.
    view = Utils.findRequiredView(source, R.id.expert_payment_types, "method 'showPaymentTypes'");
    viewPaymentTypes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPaymentTypes();
      }
    });

    // The link strings come from the context of source and use the same ids the activity names
    // with @BindString.
    Resources res = source.getContext().getResources();
    target.link = res.getString(R.string.expert_new_link);
    target.linkText = res.getString(R.string.expert_new_link_text);
  }

  @Override
  public void unbind() {
    ExpertReportBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.scrollView = null;
    target.title = null;
    target.subtitle = null;
    target.marka = null;
    target.historyList = null;
    target.lastAction = null;
    target.profitList = null;
    target.emailEt = null;
    target.siteLink = null;
    target.buyBtnTop = null;
    target.buyBtnBottom = null;

    // Listeners are removed because each anonymous listener captures target.
    viewSiteLink.setOnClickListener(null);
    viewSiteLink = null;
    viewBuyTop.setOnClickListener(null);
    viewBuyTop = null;
    viewBuyBottom.setOnClickListener(null);
    viewBuyBottom = null;
    viewPaymentTypes.setOnClickListener(null);
    viewPaymentTypes = null;
  }
}
