package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import ru.likemobile.checkauto.pro.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GibddSectionsTest {
    private static final String VIN = "Z8T4C5FS9BM005269";

    private static List<ListItem> rows(ItemListBuilder section) {
        List<ListItem> rows = new ArrayList<>();
        section.populate(RuntimeEnvironment.getApplication(), rows);
        return rows;
    }

    private static <T> List<T> only(List<ListItem> rows, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (ListItem row : rows) {
            if (type.isInstance(row)) {
                found.add(type.cast(row));
            }
        }
        return found;
    }

    @Test
    public void ownershipListsThePeriodsWithAStartAndCountsOnlyThose() {
        String answer = "{\"status\":200,\"RequestResult\":{\"ownershipPeriods\":{\"ownershipPeriod\":["
                + "{\"simplePersonType\":\"Natural\",\"lastOperation\":\"11\",\"from\":\"2011-06-01T00:00:00.000+04:00\",\"to\":\"2015-02-10T00:00:00.000+03:00\"},"
                + "{\"simplePersonType\":\"Legal\",\"lastOperation\":\"16\",\"from\":\"\"},"
                + "{\"simplePersonType\":\"Legal\",\"lastOperation\":\"16\",\"from\":\"2015-02-10T00:00:00.000+03:00\"}]}}}";
        List<ListItem> rows = rows(new OwnershipSection(new ResponseData(answer, null, 200, "history", false), VIN));

        assertEquals(2, only(rows, PeriodItem.class).size());
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(TextTools.getPluralString(context, R.plurals.plural_pts, 2).toString(),
                only(rows, StatusItem.class).get(0).placesText(context).toString());
    }

    @Test
    public void theLastShownOwnerRunsToNowWhenAPeriodWithoutStartFollows() {
        String answer = "{\"status\":200,\"RequestResult\":{\"ownershipPeriods\":{\"ownershipPeriod\":["
                + "{\"simplePersonType\":\"Natural\",\"lastOperation\":\"11\",\"from\":\"2015-02-10T00:00:00.000+03:00\"},"
                + "{\"simplePersonType\":\"Legal\",\"lastOperation\":\"16\",\"from\":\"\"}]}}}";
        List<PeriodItem> periods = only(rows(new OwnershipSection(new ResponseData(answer, null, 200, "history", false), VIN)), PeriodItem.class);

        String text = periods.get(0).buildPeriodText(RuntimeEnvironment.getApplication()).toString();
        assertTrue(text, text.contains("по настоящее время"));
    }

    @Test
    public void captchaRefusalIsShownAsItsOwnRetryOrText() {
        ResponseData refused = new ResponseData("", null, -1, "history", false);
        List<TitledItem> retry = only(rows(new OwnershipSection(refused, VIN)), TitledItem.class);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gibdd_error_captcha), retry.get(0).getTitle());

        // The wanted section shows the captcha text without a retry.
        List<ListItem> wanted = rows(new WantedSection(new ResponseData("", null, -1, "wanted", false), VIN));
        assertTrue(only(wanted, TitledItem.class).isEmpty());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.gibdd_error_captcha),
                only(wanted, LeftTextItem.class).get(0).getHeader().toString());
    }

    @Test
    public void answersWithoutContentShowNothingFound() {
        BillingPricing pricing = new BillingPricing() {
            @Override
            public boolean isBillingEnabled() {
                return false;
            }

            @Override
            public Single<Boolean> checkPro() {
                return Single.just(false);
            }
        };
        List<ListItem> osago = rows(new OsagoDetailsItems(true, pricing, new ResponseData("", null, 200, "osago", false), VIN));
        assertEquals("Полиса не найдено", only(osago, BadgeItem.class).get(0).getText());
        List<ListItem> tech = rows(new TechInspectionSection(true, new Gson(), pricing, new ResponseData("", null, 200, "tech", false), VIN));
        assertEquals("Карт ТО не найдено", only(tech, BadgeItem.class).get(0).getText());
        List<ListItem> bank = rows(new BankDetailsBuilder(true, pricing, new ResponseData("", null, 200, "bank", false), VIN));
        assertEquals("Залог не найден", only(bank, BadgeItem.class).get(0).getText());
    }
}
