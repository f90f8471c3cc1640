/*
 * Keeps one MlInstanceManager per FirebaseApp, keyed by the string from the app's acm() and
 * created on first request under a lock on the shared map. Each instance holds its app and an
 * MlContext made from it, and createDetector passes the app to TextRecognizerManager. The static
 * fields build default option objects from each Builder when the class loads.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class MlInstanceManager
{
    private static final ImageSettings defaultImageSettings = new ImageSettings.Builder().build();

    private static final FaceDetectorOptions defaultFaceOptions = new FaceDetectorOptions.Builder().build();

    private static final BarcodeDetectorOptions defaultBarcodeFormats = new BarcodeDetectorOptions.Builder().build();

    private static final TextRecognizerOptions defaultTextRecognizerOptions = new TextRecognizerOptions.Builder().build();

    private static final LanguageHints defaultLanguageHints = new LanguageHints.Builder().build();

    private static final ThresholdOptions defaultThresholdOptions = new ThresholdOptions.Builder().build();

    private static final ConfidenceOptions defaultConfidenceOptions = new ConfidenceOptions.Builder().build();

    private static final TextDetectorOptions defaultTextDetectorOptions = new TextDetectorOptions.Builder().build();
    /**
     * Guarded by synchronizing on the map itself; entries are never removed, so each key maps to
     * the same instance for as long as the class is loaded.
     */
    private static final Map<String, MlInstanceManager> instances = new HashMap();

    private final FirebaseApp app;
    private final MlContext mlContext;

    public TextRecognizerManager createDetector()
    {
        return TextRecognizerManager.getInstance(app, null, true);
    }

    public static MlInstanceManager getInstance()
    {
        return getInstanceFor(FirebaseApp.getInstance());
    }

    public static MlInstanceManager getInstanceFor(final FirebaseApp app)
    {
        MlInstanceManager instance;
        Preconditions.checkNotNull(app, "FirebaseApp can not be null");
        // The key is computed outside the lock, and two apps that return the same key share one
        // manager.
        String acm = app.acm();
        synchronized (instances)
        {
            instance = instances.get(acm);
            if (instance == null)
            {
                instance = new MlInstanceManager(app);
                instances.put(acm, instance);
            }
        }
        return instance;
    }

    private MlInstanceManager(final FirebaseApp firebaseApp)
    {
        app = firebaseApp;
        mlContext = MlContext.forApp(firebaseApp);
    }
}
