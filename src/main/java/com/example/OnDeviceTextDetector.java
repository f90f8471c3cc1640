/*
 * Wraps a TextBlockDetector as a loadable resource that also acts as its own image detector.
 * loadModel creates the detector lazily, and release frees it and marks the next detection as a
 * cold call again. detect casts its input and hands it to detectText, which checks that the model
 * exists and is operational, logs a metrics event for each outcome, and wraps the detected blocks.
 * The synchronized methods share modelManager, so loadModel must run before detection or the call
 * fails with code 13.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.firebase.FirebaseApp;

public final class OnDeviceTextDetector implements ModelResource, ImageDetector {
    private TextBlockDetector modelManager;
    private final Context context;
    private final MetricsLogger metricsLogger;
    /**
     * Each image that passes both model checks is recorded here before detection runs.
     */
    private RequestTracker tracker = new RequestTracker();
    // True until the first detection after the model was (re)loaded
    static boolean sFirstRun = true;

    public OnDeviceTextDetector(FirebaseApp firebaseApp) {
        Preconditions.checkNotNull(firebaseApp, "Firebase App can not be null");
        this.context = firebaseApp.getApplicationContext();
        this.metricsLogger = MetricsLogger.getInstance(firebaseApp, 1);
    }

    @Override // com.example.ModelResource
    public final synchronized void loadModel() {
        // Calling loadModel repeatedly keeps the existing detector rather than building a new one.
        if (this.modelManager == null) {
            this.modelManager = new TextBlockDetector.Builder(this.context).build();
        }
    }

    @Override // com.example.ModelResource
    public final synchronized void release() {
        TextBlockDetector manager = this.modelManager;
        if (manager != null) {
            manager.release();
            this.modelManager = null;
        }
        // The flag is reset even when no model was loaded, so any release makes the next
        // successful detection count as cold.
        sFirstRun = true;
    }

    @Override // com.example.ModelResource
    public final ImageDetector getDetector() {
        return this;
    }

    private final void logEvent(ErrorCode errorCode, long startTimeMs, DetectionImage image) {
        this.metricsLogger.log(new DetectionLogEvent(startTimeMs, errorCode, image), EventType.ON_DEVICE_TEXT_DETECT);
    }

    private final synchronized RecognizedText detectText(DetectionImage image) throws MlException {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Both failure paths log an event before throwing, so the metrics include rejected calls
        // along with their elapsed time.
        if (this.modelManager == null) {
            logEvent(ErrorCode.UNKNOWN_ERROR, elapsedRealtime, image);
            throw new MlException("Model source is unavailable. Please load the model resource first.", 13);
        }
        if (!this.modelManager.isOperational()) {
            logEvent(ErrorCode.MODEL_NOT_DOWNLOADED, elapsedRealtime, image);
            throw new MlException("Waiting for the text recognition model to be downloaded. Please wait.", 14);
        }
        this.tracker.track(image);
        SparseArray<DetectedTextBlock> blocks = this.modelManager.detect(image.frame);
        // The success event is created before sFirstRun is cleared, so the first detection after a
        // load or release is tagged as a cold call when the event is built right away.
        logEvent(ErrorCode.NO_ERROR, elapsedRealtime, image);
        sFirstRun = false;
        // A null result from the underlying detector gives null rather than an empty
        // RecognizedText.
        return blocks == null ? null : new RecognizedText(blocks);
    }

    @Override // com.example.ImageDetector
    public final Object detect(DetectorInput input) throws MlException {
        // Any input that is not a DetectionImage throws ClassCastException here, before any
        // logging takes place.
        return detectText((DetectionImage) input);
    }
}
