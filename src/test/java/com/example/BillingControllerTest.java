package com.example;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingControllerTest {

    private BillingController controller(boolean connect) {
        Application app = RuntimeEnvironment.getApplication();
        BusReportListener listener = new BusReportListener(new RxBus());
        BillingController controller = (BillingController) new PrefsBillingFactory(new AppPrefs(app)).createController(app, listener);
        listener.setListener(controller.getQueries());
        if (connect) {
            controller.startTask();
        }
        return controller;
    }

    /** A client that reports the given subscriptions held: the test-only paid switch. */
    private static final class PaidProcessor extends BillingProcessor {
        private final List<String> subscriptions;

        PaidProcessor(List<String> subscriptions) {
            super(RuntimeEnvironment.getApplication(), null, null);
            this.subscriptions = subscriptions;
        }

        @Override
        public boolean isSubscribed(String productId) {
            return subscriptions.contains(productId);
        }

        @Override
        public List<String> listOwnedSubscriptions() {
            return subscriptions;
        }
    }

    @Test
    public void withoutTheStoreEveryReportSubscriptionIsUnpaidAndBuyingStartsNothing() {
        BillingController controller = controller(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String id = ReportConfig.getReportSubscriptionId();

        Boolean[] held = new Boolean[1];
        Boolean[] bought = new Boolean[1];
        controller.getQueries().hasSubscription(id).subscribe(b -> held[0] = b);
        controller.getQueries().checkSubscription(activity, id).subscribe(b -> bought[0] = b);
        StandInApi.await(() -> held[0] != null && bought[0] != null);

        assertFalse(held[0]);
        assertFalse(bought[0]);
    }

    @Test
    public void aSubscriptionCountsOnlyWhenItIsAlsoAmongTheOwnedOnes() {
        BillingController controller = controller(false);
        String id = ReportConfig.getReportSubscriptionId();
        Boolean[] held = new Boolean[2];

        controller.onResult(new PaidProcessor(Collections.singletonList(id)));
        controller.getQueries().hasSubscription(id).subscribe(b -> held[0] = b);
        controller.getQueries().hasSubscription(ReportConfig.getReportSubscription6mId()).subscribe(b -> held[1] = b);
        StandInApi.await(() -> held[0] != null && held[1] != null);

        assertTrue(held[0]);
        assertFalse(held[1]);
    }
}
