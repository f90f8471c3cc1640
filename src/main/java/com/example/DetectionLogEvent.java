/*
 * Builds a text-detection log event from a start time, error code and image captured at
 * construction. The duration and the cold-call flag are read only when buildEvent runs, not when
 * the object is created.
 */
package com.example;

import android.os.SystemClock;

final class DetectionLogEvent implements LogEventBuilder {

    private final ErrorCode errorCode;
    private final DetectionImage image;
    private final long startTimeMs;

    @Override // com.example.LogEventBuilder
    public final LogProtos.LogEvent.Builder buildEvent() {
        long startTimeMs = this.startTimeMs;
        ErrorCode errorCode = this.errorCode;
        DetectionImage image = this.image;
        // Duration runs from startTimeMs to the moment buildEvent is called; for example, a start
        // of 1000 and a build at 1250 give 250 ms.
        long durationMs = SystemClock.elapsedRealtime() - startTimeMs;
        LogProtos.TextDetectionEvent.Builder detectionEvent = LogProtos.TextDetectionEvent.newBuilder()
                .setParams(LogProtos.EventParams.newBuilder()
                        .setDurationMs(durationMs)
                        .setErrorCode(errorCode)
                        .setIsColdCall(OnDeviceTextDetector.sFirstRun)
                        .setAutoManageModelOnBackground(true)
                        .setAutoManageModelOnLowMemory(true))
                .setImageInfo(LoggingUtils.toImageInfo(image));
        return LogProtos.LogEvent.newBuilder().setTextDetectionEvent(detectionEvent);
    }

    DetectionLogEvent(long startTimeMs, ErrorCode errorCode, DetectionImage image) {
        this.startTimeMs = startTimeMs;
        this.errorCode = errorCode;
        this.image = image;
    }
}
