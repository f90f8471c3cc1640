package ru.tordalia.autoexpert.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import ru.tordalia.autoexpert.helpers.PdfPathResolver;
import standin.api.StandInApi;
import standin.api.StandInApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceTest {

    @Test
    public void downloadsTheReportIntoItsFileAndAnnouncesTheEnd() {
        StandInApi.start();
        String id = "XTA21099043512345-7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", System.getProperty(StandInApiServer.URL_SETTING) + "api/report/pdf_file?id=" + id)
                .putExtra("pdfId", id);

        Robolectric.buildIntentService(DownloadService.class, intent).handleIntent();

        File file = new File(PdfPathResolver.getFilePath(id));
        assertTrue(file.length() > 0);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("Load", sent.get(sent.size() - 1).getAction());
        assertEquals(100, sent.get(sent.size() - 1).getBundleExtra("resultData").getInt("progress"));
    }

    @Test
    public void aReportTheServerDoesNotHoldIsNotAnnouncedAsDownloaded() {
        StandInApi.start();
        String id = "XTA00000000000000-7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadService.class)
                .putExtra("url", System.getProperty(StandInApiServer.URL_SETTING) + "api/report/pdf_file?id=" + id)
                .putExtra("pdfId", id);

        Robolectric.buildIntentService(DownloadService.class, intent).handleIntent();

        assertFalse(new File(PdfPathResolver.getFilePath(id)).exists());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }
}
