/*
 * Downloads a file on the IntentService worker thread, handling one intent at a time. It opens a
 * GET connection to the url extra and copies the shared headers onto it. The body is streamed into
 * the path that PdfPathResolver gives for the pdfId extra. A completion broadcast with progress
 * 100 follows; a failed download sends none.
 */
package ru.tordalia.autoexpert.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ru.tordalia.autoexpert.helpers.PdfPathResolver;
import ru.tordalia.autoexpert.network.HeaderProvider;

public class DownloadService extends IntentService {

    public DownloadService() {
        super(DownloadService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        int progress = 0;
        try {
            URL connectionURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) connectionURL.openConnection();
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Connection", "close");

            // Headers are copied by index from the ArrayMap. They must be set before connect(),
            // because request properties cannot be changed after the connection is made.
            ArrayMap<String, String> headers = HeaderProvider.getInstance().getHeaders();
            if (headers != null) {
                for (int i = 0; i< headers.size(); i++)
                    connection.setRequestProperty(headers.keyAt(i),headers.get(headers.keyAt(i)));
            }

            Log.d("DownloadService", url);
            Log.d("DownloadService", connection.getRequestProperties().toString());

            connection.connect();

            try {
                String pathToFile = PdfPathResolver.getFilePath(intent.getStringExtra("pdfId"));
                InputStream input = new BufferedInputStream(connection.getInputStream());
                // The nested finally blocks close the file, then the input stream, then
                // disconnect, so each resource is released even when a read or write throws.
                try {
                    File file = new File(pathToFile);
                    OutputStream output = new FileOutputStream(file);
                    try {
                        byte data[] = new byte[1024];
                        int count;
                        // Copies in chunks of at most 1024 bytes until read returns -1. A
                        // 2500-byte body takes at least three reads, for example 1024, 1024 and
                        // 452.
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, count);
                        }
                        output.flush();
                    } finally {
                        output.close();
                    }
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Bundle resultData = new Bundle();
        progress = 100;
        resultData.putInt("progress", progress);
        // The pdfId Пример3 reports on its own action, LoadPrimer3. Every other id reports on
        // Load, and both carry the progress bundle under resultData.
        if (intent.getStringExtra("pdfId").equals("Пример3"))
            sendBroadcast(new Intent("LoadPrimer3").putExtra("UPDATE_PROGRESS", "UPDATE_PROGRESS").putExtra("resultData", resultData));
        else
            sendBroadcast(new Intent("Load").putExtra("UPDATE_PROGRESS", "UPDATE_PROGRESS").putExtra("resultData", resultData));
    }
}
