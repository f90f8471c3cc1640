package com.example;

import ru.tordalia.autoexpert.utils.ReportGenerateService;

/**
 * Sets the members of ReportGenerateService that DaggerAppComponent injects.
 */
public final class ReportServiceInjector {
    public static void injectPdfRepository(ReportGenerateService instance, PdfRepository value) {
        instance.reportGenerator = value;
    }
}
