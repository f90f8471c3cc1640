// Stand-in for Firebase ML Kit's on-device text recogniser (a model; firebase-ml-vision is not served): it reads no text, so every frame gives an empty result.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collections;

public class FirebaseVisionTextRecognizer implements Closeable {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forResult(new FirebaseVisionText(Collections.<FirebaseVisionText.TextBlock>emptyList()));
    }

    @Override
    public void close() throws IOException {
    }
}
