/*
 * Home screen that adds in-app purchase handling to MainActivityParent. onCreate lets the parent
 * bind the views, then creates the PurchaseManager with a purchase listener, attaches a manager
 * listener, registers a purchase broadcast receiver and shows notifications; onPostCreate then
 * refreshes the manager. The purchase, billing and broadcast callbacks show or hide the purchase
 * block, fill the spy price label and report billing errors in a dialog.
 */
package ru.tordalia.autoexpert.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import ru.tordalia.autoexpert.billing.PurchaseListener;
import ru.tordalia.autoexpert.billing.PurchaseManager;
import ru.tordalia.autoexpert.billing.listener.ManagerListener;
import ru.tordalia.autoexpert.billing.model.Product;
import ru.tordalia.autoexpert.utils.DialogUtils;
import ru.likemobile.checkauto.pro.R;

public class MainScreenActivity extends MainActivityParent
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, because the listeners below touch views that are bound
        // there.
        purchaseManager = PurchaseManager.create(this, purchaseListener);
        purchaseManager.setManagerListener(managerListener);
        registerReceiver(shpionReceiver, new IntentFilter("ru.tordalia.autoexpert"));
        showNotifications();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has assigned purchaseManager, so the parent's null check passes
        // here.
        refreshPurchase();
    }

    @Override
    public void onDestroy()
    {
        // Unregistered before super.onDestroy, which then releases the manager and unregisters the
        // rating receiver.
        unregisterReceiver(shpionReceiver);
        super.onDestroy();
    }

    private PurchaseListener purchaseListener = new PurchaseListener()
    {
        @Override
        public void onProductPurchased(String productId, Product product)
        {
            // Only the spy product id hides the purchase block; a purchase of any other id changes
            // nothing here.
            if (productId.equals("ru.tordalia.autoexpert.shpion"))
            {
                llPurchaise.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBillingError(int errorCode, Throwable error)
        {
            if (error != null)
            {
                error.printStackTrace();
            }
            // Error code 1 opens no dialog. Any other code opens a message dialog only when no
            // earlier dialog is still showing and the screen is resumed; for example, code 3
            // arriving while paused opens none.
            if (errorCode != 1)
            {
                if (dialog == null || !dialog.isShowing())
                {
                    if (resumed)
                    {
                        dialog = DialogUtils.showMessageDialog(MainScreenActivity.this, getString(R.string.string_purchase_error), null, null);
                    }
                }
            }
        }

        @Override
        public void onBillingInitialized()
        {
            if (purchaseManager != null)
            {
                purchaseManager.showSpyPrice(MainScreenActivity.this, spyPriceTv, true);

                // The purchase block and the spy entry are made visible only while the spy product
                // is not purchased; otherwise their visibility is left as it is.
                if (!purchaseManager.isSpyPurchased())
                {
                    llPurchaise.setVisibility(View.VISIBLE);
                    llShpion.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onPurchaseHistoryRestored()
        {

        }
    };
    private BroadcastReceiver shpionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The extra defaults to 0 when it is absent, so only a broadcast that carries shpion
            // equal to 2 hides the purchase block.
            if (intent.getIntExtra("shpion", 0) == 2)
            {
                llPurchaise.setVisibility(View.GONE);
            }
        }
    };
    private ManagerListener managerListener = new ManagerListener()
    {
        @Override
        public void onManagerReady(PurchaseManager purchaseManager)
        {
            // A non-null manager from the callback replaces the stored one, and a null one keeps
            // the existing manager; the price is shown whenever some manager is available.
            if (purchaseManager != null)
            {
                MainScreenActivity.this.purchaseManager = purchaseManager;
            }
            if (MainScreenActivity.this.purchaseManager != null)
            {
                MainScreenActivity.this.purchaseManager.showSpyPrice(MainScreenActivity.this, spyPriceTv, false);
            }
        }
    };
}
