// Stand-in for Firebase ML Kit's input image (firebase-ml-vision, not served): a frame's bytes with their metadata.
package com.google.firebase.ml.vision.common;

import java.nio.ByteBuffer;

public class FirebaseVisionImage {
    private final ByteBuffer data;
    private final FirebaseVisionImageMetadata metadata;

    private FirebaseVisionImage(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public static FirebaseVisionImage fromByteBuffer(ByteBuffer data, FirebaseVisionImageMetadata metadata) {
        return new FirebaseVisionImage(data, metadata);
    }

    public ByteBuffer getData() {
        return data;
    }

    public FirebaseVisionImageMetadata getMetadata() {
        return metadata;
    }
}
