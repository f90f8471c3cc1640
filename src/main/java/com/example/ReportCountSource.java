package com.example;

/**
 * Supplies a report count as a plain int.
 */
public interface ReportCountSource {
    int getReportCount();
}
