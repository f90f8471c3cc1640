/*
 * Connects CarByNumberCheckActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It attaches click listeners that call the
 * activity's report, support-email and payment-types handlers, and it loads the two link strings
 * from resources. unbind reverses this by nulling those fields and detaching the listeners, and it
 * may run only once per binding.
 */
package ru.tordalia.autoexpert.activity;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.likemobile.checkauto.pro.R;

public class CarByNumberCheckActivity_ViewBinding implements Unbinder {
  private CarByNumberCheckActivity target;

  /**
   * Kept so that unbind can detach the listener from the report button; the same holds for the two
   * view fields below.
   */
  private View viewGetReport;

  private View viewSendEmail;

  private View viewPaymentTypes;

  public CarByNumberCheckActivity_ViewBinding(final CarByNumberCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // from source or the view has another type.
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark_ANCC, "field 'tvMark'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear_ANCC, "field 'tvYear'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor_ANCC, "field 'tvColor'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tvVolume_ANCC, "field 'tvVolume'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tvPower_ANCC, "field 'tvPower'", TextView.class);
    target.ivCarPhoto = Utils.findRequiredViewAsType(source, R.id.ivCarPhoto_ANCC, "field 'ivCarPhoto'", ImageView.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.expert_email, "field 'emailEt'", EditText.class);
    target.siteLink = Utils.findRequiredViewAsType(source, R.id.expert_site_link, "field 'siteLink'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGetReport_ANCC, "method 'getPdfReport'");
    viewGetReport = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread has
    // processed its re-enable post, so a fast double tap starts one report request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getPdfReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_send_email_to_support, "method 'sentEmailToSupport'");
    viewSendEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sentEmailToSupport();
      }
    });
    view = Utils.findRequiredView(source, R.id.expert_payment_types, "method 'showPaymentTypes'");
    viewPaymentTypes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPaymentTypes();
      }
    });

    // Strings come from the context of source and use the same ids the activity names in its
    // @BindString fields.
    Resources res = source.getContext().getResources();
    target.link = res.getString(R.string.expert_new_link);
    target.linkText = res.getString(R.string.expert_new_link_text);
  }

  @Override
  public void unbind() {
    CarByNumberCheckActivity target = this.target;
    // A second unbind throws; target is cleared first so that this check fires on every later
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMark = null;
    target.tvYear = null;
    target.tvColor = null;
    target.tvVolume = null;
    target.tvPower = null;
    target.ivCarPhoto = null;
    target.emailEt = null;
    target.siteLink = null;

    // Removing the listeners drops their reference to target, which each anonymous listener
    // captures.
    viewGetReport.setOnClickListener(null);
    viewGetReport = null;
    viewSendEmail.setOnClickListener(null);
    viewSendEmail = null;
    viewPaymentTypes.setOnClickListener(null);
    viewPaymentTypes = null;
  }
}
