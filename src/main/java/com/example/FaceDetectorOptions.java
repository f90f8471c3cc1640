/*
 * Immutable bundle of face detection settings: four integer modes, a tracking flag and a minimum
 * face size. The nested Builder fills every field with its default (each mode 1, tracking off,
 * minimum size 0.1) and hands them to the private constructor in that order. equals, hashCode and
 * toString each read all six fields, so a new field must be added to all three to keep equal
 * objects hashing alike.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

public class FaceDetectorOptions
{
    private final int landmarkMode;
    private final int contourMode;
    private final int classificationMode;
    private final int performanceMode;
    private final boolean trackingEnabled;
    private final float minFaceSize;

    private FaceDetectorOptions(
        final int landmarkMode,
        final int contourMode,
        final int classificationMode,
        final int performanceMode,
        final boolean trackingEnabled,
        final float minFaceSize)
    {
        this.landmarkMode = landmarkMode;
        this.contourMode = contourMode;
        this.classificationMode = classificationMode;
        this.performanceMode = performanceMode;
        this.trackingEnabled = trackingEnabled;
        this.minFaceSize = minFaceSize;
    }

    @Override
    public boolean equals(final Object object)
    {
        // Compares minFaceSize by its raw bit pattern, so NaN matches NaN and 0.0f differs from
        // -0.0f, the same view hashCode takes; the int and boolean fields follow, and the chain
        // returns false at the first mismatch.
        return ((this != object) ? !(object instanceof FaceDetectorOptions) ? false : ((
            Float.floatToIntBits(minFaceSize) != Float.floatToIntBits(((FaceDetectorOptions)object).minFaceSize)) ? false :
            ((landmarkMode != ((FaceDetectorOptions)object).landmarkMode) ? false :
            ((contourMode != ((FaceDetectorOptions)object).contourMode) ? false :
            ((performanceMode != ((FaceDetectorOptions)object).performanceMode) ? false :
            ((trackingEnabled != ((FaceDetectorOptions)object).trackingEnabled) ? false :
            classificationMode == ((FaceDetectorOptions)object).classificationMode))))
            ) : true);
    }

    public int hashCode()
    {
        return Objects.hashCode(Integer.valueOf(Float.floatToIntBits(minFaceSize)), landmarkMode, contourMode, performanceMode, Boolean.valueOf(trackingEnabled), classificationMode);
    }

    public String toString()
    {
        return MoreObjects.toStringHelper("FaceDetectorOptions").addInt("landmarkMode", landmarkMode).addInt("contourMode", contourMode).addInt("classificationMode", classificationMode).addInt("performanceMode", performanceMode).addBoolean("trackingEnabled", trackingEnabled).addFloat("minFaceSize", minFaceSize).toString();
    }

    public static class Builder
    {
        private int landmarkMode = 1;
        private int contourMode = 1;
        private int classificationMode = 1;
        private int performanceMode = 1;
        private boolean trackingEnabled = false;
        /**
         * Default minimum face size; equals and hashCode compare its bit pattern, not its numeric
         * value.
         */
        private float minFaceSize = 0.1f;

        public FaceDetectorOptions build()
        {
            return new FaceDetectorOptions(landmarkMode, contourMode, classificationMode, performanceMode, trackingEnabled, minFaceSize);
        }
    }
}
