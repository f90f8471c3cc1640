/*
 * Hands out one shared manager per text recognizer, wrapping either an on-device recognizer or a
 * cloud recognizer for a FirebaseApp. The static getInstance gets the recognizer for the app, then
 * reuses or creates its manager in one of two static maps, while holding the static method's lock.
 * getInstance gives each manager it creates exactly one recognizer. detectInImage forwards images
 * to that recognizer, and close closes it.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseApp;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;

public class TextRecognizerManager implements Closeable {
    /**
     * On-device managers keyed by the recognizer returned for an app; lookups depend on that
     * recognizer's equals and hashCode.
     */
    @GuardedBy("FirebaseVisionTextRecognizer.class")
    private static final Map<TextRecognizer, TextRecognizerManager> onDeviceInstances = new HashMap<>();
    /**
     * Cloud managers, keyed in the same way by the recognizer obtained for each pair of app and
     * options.
     */
    @GuardedBy("FirebaseVisionTextRecognizer.class")
    private static final Map<CloudTextRecognizer, TextRecognizerManager> cloudInstances = new HashMap<>();
    private final TextRecognizer onDeviceRecognizer;
    private final CloudTextRecognizer cloudRecognizer;
    /**
     * Set by getInstance to 1 for on-device managers and 2 for cloud managers.
     */
    private final int type;

    public static synchronized TextRecognizerManager getInstance(FirebaseApp app, TextRecognizerOptions options, boolean onDevice) {
        Preconditions.checkNotNull(app, "FirebaseApp must not be null");
        Preconditions.checkNotNull(app.getName(), "Firebase app name must not be null");

        // Only the cloud path needs options; the on-device path never reads them, so null is
        // accepted there.
        if (!onDevice) {
            Preconditions.checkNotNull(options, "Options must not be null");
        }

        TextRecognizerManager manager;
        if (onDevice) {
            TextRecognizer onDeviceRecognizer = TextRecognizer.getInstance(app);
            manager = onDeviceInstances.get(onDeviceRecognizer);
            if (manager == null) {
                manager = new TextRecognizerManager(onDeviceRecognizer, null, 1);
                onDeviceInstances.put(onDeviceRecognizer, manager);
            }
        } else {
            CloudTextRecognizer cloudRecognizer = CloudTextRecognizer.getInstance(app, options);
            manager = cloudInstances.get(cloudRecognizer);
            if (manager == null) {
                manager = new TextRecognizerManager(null, cloudRecognizer, 2);
                cloudInstances.put(cloudRecognizer, manager);
            }
        }

        return manager;
    }

    private TextRecognizerManager(TextRecognizer onDeviceRecognizer, CloudTextRecognizer cloudRecognizer, int type) {
        this.type = type;
        this.onDeviceRecognizer = onDeviceRecognizer;
        this.cloudRecognizer = cloudRecognizer;
    }

    public Task<RecognizedText> detectInImage(InputImage image) {
        Preconditions.checkArgument((this.onDeviceRecognizer != null || this.cloudRecognizer != null), "Either on-device or cloud text recognizer should be enabled.");
        // getInstance sets only one recognizer per manager, so the on-device recognizer is used
        // when present and the cloud recognizer otherwise.
        return (this.onDeviceRecognizer != null) ? this.onDeviceRecognizer.process(image) : this.cloudRecognizer.process(image);
    }

    @Override
    public void close() throws IOException {
        // The null checks let one close method serve both kinds of manager.
        if (this.onDeviceRecognizer != null) {
            this.onDeviceRecognizer.close();
        }
        if (this.cloudRecognizer != null) {
            this.cloudRecognizer.close();
        }
    }
}
