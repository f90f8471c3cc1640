package ru.tordalia.autoexpert.helpers;

import android.os.Environment;

import java.io.File;

/**
 * Where a downloaded PDF report is kept: one file per report id in the downloads folder.
 */
public final class PdfPathResolver {

    private PdfPathResolver() {
    }

    public static String getFilePath(String pdfId) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return new File(dir, pdfId + ".pdf").getPath();
    }
}
