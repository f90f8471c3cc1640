/*
 * Keeps one recognizer per FirebaseApp name, creating it on the first request and returning the
 * cached one after that. Each new recognizer passes an OnDeviceTextDetector for the same app to
 * DetectorClient and logs a creation event. process forwards images to the base class's
 * runDetection.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseApp;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;

public final class TextRecognizer extends DetectorClient<RecognizedText> implements Closeable {
    /**
     * Entries are keyed by app name, and nothing in this class removes them.
     */
    private static final Map<String, TextRecognizer> instances = new HashMap();

    public static synchronized TextRecognizer getInstance(FirebaseApp firebaseApp) {
        synchronized (TextRecognizer.class) {
            TextRecognizer textRecognizer = null;
            Preconditions.checkNotNull(firebaseApp, "FirebaseApp can not be null.");
            Preconditions.checkNotNull(firebaseApp.getName(), "Firebase app name must not be null");
            if (instances.containsKey(firebaseApp.getName())) {
                textRecognizer = instances.get(firebaseApp.getName());
            }
            // A missing key and a key mapped to null both lead to a new instance, which then
            // replaces the stored entry.
            if (textRecognizer == null) {
                textRecognizer = new TextRecognizer(firebaseApp);
                instances.put(firebaseApp.getName(), textRecognizer);
            }
            return textRecognizer;
        }
    }

    private TextRecognizer(FirebaseApp firebaseApp) {
        super(firebaseApp, new OnDeviceTextDetector(firebaseApp));
        // Logged once for each newly created recognizer, carrying an empty detection event.
        MetricsLogger.getInstance(firebaseApp, 1).log(LogProtos.LogEvent.newBuilder().setTextDetectionEvent(LogProtos.TextDetectionEvent.getDefaultInstance()), EventType.ON_DEVICE_TEXT_CREATE);
    }

    public final Task<RecognizedText> process(InputImage inputImage) {
        return super.runDetection(inputImage, false, true);
    }
}
