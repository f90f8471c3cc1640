// Stand-in for the camera source (a device; play-services-vision is not served): hands the frame of the image file named by the setting "checkauto.camera.image" to the frame processor, as a phone held upright gives it: the sensor's landscape frame with rotation 90.
package com.example;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class CameraSource {
    public static final String IMAGE_SETTING = "checkauto.camera.image";

    private final Activity activity;
    private FrameListener frameProcessor;

    public CameraSource(Activity activity) {
        this.activity = activity;
    }

    public void setFrameProcessor(FrameListener processor) {
        if (frameProcessor != null) {
            frameProcessor.stop();
        }
        frameProcessor = processor;
    }

    /** Delivers the image's frame in NV21, turned a quarter left as the sensor holds it; no setting means no frame. */
    public CameraSource start(Rect surface) throws IOException {
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null || frameProcessor == null) {
            return this;
        }
        if (!new File(path).isFile()) {
            throw new IOException("No camera image at " + path);
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Unreadable camera image " + path);
        }
        int width = bitmap.getWidth() & ~1;
        int height = bitmap.getHeight() & ~1;
        ByteBuffer nv21 = ByteBuffer.wrap(toNv21(bitmap, width, height));
        // Rotation 1 is FirebaseVisionImageMetadata.ROTATION_90: the frame is height x width.
        FrameMetadata metadata = new FrameMetadata.Builder().setWidth(height).setHeight(width).setRotation(1).build();
        frameProcessor.onFrame(surface, nv21, metadata);
        return this;
    }

    public void stop() {
    }

    public void release() {
        stop();
        if (frameProcessor != null) {
            frameProcessor.stop();
            frameProcessor = null;
        }
    }

    private static byte[] toNv21(Bitmap bitmap, int width, int height) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] out = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int j = 0; j < width; j++) {
            for (int i = 0; i < height; i++) {
                int c = argb[i * width + width - 1 - j];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                out[j * height + i] = (byte) Math.max(0, Math.min(255, y));
                if (j % 2 == 0 && i % 2 == 0) {
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    out[uv++] = (byte) Math.max(0, Math.min(255, v));
                    out[uv++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return out;
    }
}
