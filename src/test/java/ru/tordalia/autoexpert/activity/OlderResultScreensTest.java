package ru.tordalia.autoexpert.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.api.StandInApi;
import standin.api.StandInApiServer;

import java.io.InputStreamReader;
import java.net.URL;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.model.FeedbackResponseModel;
import ru.tordalia.autoexpert.model.TO.TOResponseSingle;
import ru.tordalia.autoexpert.model.dtp.DtpResponse;
import ru.tordalia.autoexpert.model.rsa.RsaResponse;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OlderResultScreensTest {

    private static <T extends android.app.Activity> T show(Class<T> type, android.content.Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static TextView row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void dtpScreenListsTheAccidentsOfItsResponse() {
        DtpResponse response = new Gson().fromJson("{\"vin\":\"XTA21099043512345\",\"RequestResult\":{\"Accidents\":["
                + "{\"AccidentDateTime\":\"12.05.2016 10:20\",\"AccidentType\":\"Столкновение\",\"RegionName\":\"Москва\","
                + "\"VehicleMark\":\"ВАЗ\",\"VehicleModel\":\"21099\",\"VehicleYear\":\"2004\"},"
                + "{\"AccidentDateTime\":\"01.02.2019 08:00\",\"AccidentType\":\"Наезд\",\"VehicleMark\":\"ВАЗ\",\"VehicleModel\":\"21099\"}]}}",
                DtpResponse.class);
        DtpActivity activity = show(DtpActivity.class, DtpActivity.createIntent(RuntimeEnvironment.getApplication(), response));

        RecyclerView list = activity.findViewById(R.id.rvDtpList_AD);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ВАЗ (21099)", row(list, 0, R.id.tvMarkModelValue_AD).getText().toString());
        assertEquals("Наезд", row(list, 1, R.id.tvTypeDtpValue_AD).getText().toString());
    }

    @Test
    public void rsaScreenShowsEachPolicyWithItsRestriction() {
        RsaResponse response = new Gson().fromJson("{\"policyResponseUIItems\":["
                + "{\"policyBsoSerial\":\"ЕЕЕ\",\"policyBsoNumber\":\"0123456789\",\"policyIsRestrict\":1,\"insCompanyName\":\"СК\"}]}",
                RsaResponse.class);
        RsaActivity activity = show(RsaActivity.class, RsaActivity.createIntent(RuntimeEnvironment.getApplication(), response));

        RecyclerView list = activity.findViewById(R.id.rvRsaList_AD);
        assertEquals("ЕЕЕ", row(list, 0, R.id.tvSerialValue_AD).getText().toString());
        assertEquals("с ограничениями", row(list, 0, R.id.tvRestrictValue_AD).getText().toString());
    }

    @Test
    public void feedbackScreenReadsEachRowByPosition() {
        FeedbackResponseModel model = new Gson().fromJson("{\"status\":\"OK\",\"vin\":\"XTA21099043512345\","
                + "\"data\":[[\"1\",\"Замена ремня\",\"05.2010\",\"ВАЗ\",\"21099\"]]}", FeedbackResponseModel.class);
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), ProdFeedbackActivity.class)
                .putExtra("FeedbackResponseModel", model);
        ProdFeedbackActivity activity = show(ProdFeedbackActivity.class, intent);

        RecyclerView list = activity.findViewById(R.id.feedback_list);
        assertEquals("05.2010", row(list, 0, R.id.feedback_date_value).getText().toString());
        assertEquals("Причина: Замена ремня", row(list, 0, R.id.feedback_reason).getText().toString());
        assertEquals("XTA21099043512345", row(list, 0, R.id.feedback_vin_value).getText().toString());
    }

    @Test
    public void toScreenListsTheInspectionsTheServerAnswers() throws Exception {
        StandInApi.start();
        URL url = new URL(System.getProperty(StandInApiServer.URL_SETTING) + "api/vehicle/tech_inspections?vin=XTA21099043512345");
        TOResponseSingle model;
        try (InputStreamReader in = new InputStreamReader(url.openStream(), "UTF-8")) {
            model = new Gson().fromJson(in, TOResponseSingle.class);
        }
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        TOResultsActivity.start(host, model);
        TOResultsActivity activity = show(TOResultsActivity.class, org.robolectric.Shadows.shadowOf(host).getNextStartedActivity());

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("077010041900456", row(list, 1, R.id.to_item_number).getText().toString());
    }
}
