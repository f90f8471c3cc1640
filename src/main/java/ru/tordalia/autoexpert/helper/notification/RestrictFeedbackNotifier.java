package ru.tordalia.autoexpert.helper.notification;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.example.AppPrefs;
import com.example.AppProvidesModule;
import com.example.GibddWebHandler;
import com.example.ResponseData;
import com.example.RestrictionsResponse;
import com.example.WantedResponse;
import com.example.GibddSiteLoader;
import com.google.gson.Gson;

import java.util.Arrays;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.receivers.NotifyInfoRestrictFeedbackReceiver;

/**
 * The VIN card: restrictions, wanted list and recall results for the VIN entered.
 */
public class RestrictFeedbackNotifier extends Notifier {

    public RestrictFeedbackNotifier(Context context) {
        super(context, 1, "RESTRICT", NotifyInfoRestrictFeedbackReceiver.class);
    }

    public String getVin() {
        return prefs.getString("vin", null);
    }

    /** Runs the checks as the VIN result screen does: recalls from the API, restrictions and wanted list from the GIBDD page. */
    public void startCheck(Context context, String vin) {
        prefs.edit().putString("vin", vin).apply();
        scheduleCheck();
        api().getRecallData(vin).subscribe(recall -> saveResult(3, !recall.isEmpty(),
                recall.isEmpty() ? null : recall.getData().get(0).get(1), new Intent(getAction()).putExtra("request", 3)), error -> { });
        AppProvidesModule app = new AppProvidesModule((Application) context.getApplicationContext());
        GibddSiteLoader checks = new GibddSiteLoader(context, vin, new GibddSiteLoader.Listener() {
            @Override
            public void onModeData(String mode, ResponseData data) {
                int request = Arrays.asList("", "restricted", "wanted").indexOf(mode);
                if (request > 0) {
                    saveResult(request, data != null && data.getStatus() == 200 && hasRecords(request, data.getContent()), null,
                            new Intent(getAction()).putExtra("request", request));
                }
            }

            @Override
            public void onAllDataLoaded() {
            }
        }, app.provideHistoryCache(app.provideHistoryDatabase(context), app.provideTtlProvider(new AppPrefs(context))));
        new GibddWebHandler(context, new WebView(context), checks, null, "appVehicleCheck").loadSources(Arrays.asList("restricted", "wanted"));
    }

    /** Whether the page's answer holds records, as the result screen's restrictions and wanted sections read it. */
    private static boolean hasRecords(int request, String content) {
        if (request == 1) {
            RestrictionsResponse restrictions = new Gson().fromJson(content, RestrictionsResponse.class);
            return restrictions != null && restrictions.getStatus() == 200 && !restrictions.getRequestResult().getRecords().isEmpty();
        }
        WantedResponse wanted = new Gson().fromJson(content, WantedResponse.class);
        return wanted != null && wanted.getStatus() == 200 && !wanted.getRequestResult().getRecords().isEmpty();
    }

    @Override
    String notificationText() {
        return context.getString(R.string.notify_restrict_done, getVin());
    }

    @Override
    void sendResults() {
        for (int request = 1; request <= 3; request++) {
            context.sendBroadcast(new Intent(getAction()).putExtra("request", request));
        }
    }
}
