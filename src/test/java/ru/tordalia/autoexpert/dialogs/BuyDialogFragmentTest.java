package ru.tordalia.autoexpert.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.activity.NotifyInfoActivity;
import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.model.Product;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuyDialogFragmentTest {

    @Test
    public void buyingProWithoutTheStoreStaysUnpaidAndReportsAnError() {
        NotifyInfoActivity host = Robolectric.buildActivity(NotifyInfoActivity.class).setup().get();
        final List<Integer> errors = new ArrayList<>();
        PurchaseManager manager = PurchaseManager.create(host, new PurchaseListener() {
            @Override public void onPurchaseCompleted(String sku, Product purchaseData) { }
            @Override public void onPurchaseError(int responseCode, Throwable throwable) { errors.add(responseCode); }
            @Override public void onBillingReady() { }
            @Override public void onPurchasesRestored() { }
        });
        BuyDialogFragment.show(host, 1, manager);
        host.getSupportFragmentManager().executePendingTransactions();
        BuyDialogFragment dialog = (BuyDialogFragment) host.getSupportFragmentManager().findFragmentByTag("BuyDialogFragment");
        assertEquals("Версия PRO", ((TextView) dialog.getView().findViewById(R.id.buy_dialog_title)).getText().toString());

        dialog.onBuyClick();

        assertEquals(1, errors.size());
        assertFalse(manager.isProPurchased());
    }
}
