package com.example;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.likemobile.checkauto.pro.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ItemListBuilderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ItemListBuilder builder = new ItemListBuilder();

    private String retryTitle(int code) {
        List<ListItem> list = new ArrayList<>();
        builder.displayGibddRetry(app, list, "XTA21099012345678", code, Collections.<ListItem>emptyList());
        return ((TitledItem) list.get(1)).getTitle();
    }

    @Test
    public void gibddRetryTitleFollowsTheErrorCode() {
        assertEquals(app.getString(R.string.gibdd_error_timeout), retryTitle(-6));
        assertEquals(app.getString(R.string.gibdd_error_bad), retryTitle(-5));
        assertEquals(app.getString(R.string.gibdd_error_timeout), retryTitle(-4));
        assertEquals(app.getString(R.string.gibdd_error_captcha), retryTitle(-3));
        assertEquals("", retryTitle(7));
    }

    @Test
    public void dataIsClosedByATwinSpacerOnlyWhenNothingFollows() {
        int twin = app.getResources().getDimensionPixelSize(R.dimen.gibdd_details_twin_space);
        int normal = app.getResources().getDimensionPixelSize(R.dimen.gibdd_details_default_space);
        List<ListItem> alone = new ArrayList<>();
        builder.addToDataWithSpaces(app, alone, Collections.<ListItem>singletonList(new DividerItem()), Collections.<ListItem>emptyList());
        List<ListItem> followed = new ArrayList<>();
        builder.addToDataWithSpaces(app, followed, Collections.<ListItem>singletonList(new DividerItem()),
                Collections.<ListItem>singletonList(new EmptyItem()));

        assertEquals(twin, ((HeightItem) alone.get(0)).getHeight());
        assertEquals(twin, ((HeightItem) alone.get(2)).getHeight());
        assertEquals(4, followed.size());
        assertEquals(normal, ((HeightItem) followed.get(2)).getHeight());
    }
}
