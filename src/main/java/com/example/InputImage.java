/*
 * Wraps one camera frame, given as a ByteBuffer plus FrameMetadata, and derives other forms from
 * it on demand: a rotated Bitmap, JPEG bytes, a scaled JPEG with its factor, and an
 * InputImageData. getBitmap decodes the JPEG from getBytes, and getBytes re-encodes the bitmap
 * when the raw buffer can't be used. Each derived form is computed once under the object's lock
 * and cached in a volatile field, and toInputImage may swap buffer and metadata for NV21 copies.
 * The timestamp is taken at construction, not at conversion.
 */
package com.example;

import com.google.android.gms.common.internal.Preconditions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.util.Pair;

import java.nio.ByteBuffer;

import javax.annotation.concurrent.Immutable;

@Immutable
public class InputImage
{
    private static ImageConvertUtils converter = ImageConvertUtils.getInstance();
    /**
     * Read from the elapsed-realtime clock once, at construction, and attached unchanged to the
     * InputImageData built by toInputImage.
     */
    private final long timestampMs = SystemClock.elapsedRealtime();
    /**
     * These fields are volatile because getBitmap and getBytes first read them without the lock
     * and must see a value fully written inside the synchronized block.
     */
    private volatile ByteBuffer buffer;
    private volatile Bitmap bitmap;
    private volatile byte[] bytes;
    private volatile FrameMetadata metadata;
    private volatile InputImageData cachedInput;

    public static InputImage create(final ByteBuffer buffer, final FrameMetadata metadata)
    {
        return new InputImage(buffer, metadata);
    }

    private InputImage(final ByteBuffer byteBuffer, final FrameMetadata frameMetadata)
    {
        // Rejects null for both arguments, which lets getBytes and toInputImage read metadata
        // directly.
        buffer = Preconditions.requireNonNull(byteBuffer);
        metadata = Preconditions.requireNonNull(frameMetadata);
    }

    private final Bitmap getBitmap()
    {
        Bitmap bitmap;
        // Double-checked lazy init: the unlocked read serves the cached case, and the second check
        // inside the lock stops two threads from decoding the same frame twice.
        if (this.bitmap != null)
        {
            bitmap = this.bitmap;
        }
        else
        {
            synchronized (this)
            {
                if (this.bitmap == null)
                {
                    // Decodes the JPEG of the unrotated frame, then applies the metadata rotation,
                    // so the cached bitmap carries that rotation.
                    byte[] bytes = getBytes(false);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    this.bitmap = (metadata != null) ? rotateBitmap(decoded, metadata.getRotation()) : decoded;
                }
            }
            bitmap = this.bitmap;
        }
        return bitmap;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, int rot)
    {
        // RotationUtils maps the metadata rotation code to degrees; for zero the input bitmap is
        // returned as is, otherwise a rotated, filtered copy is created.
        int degrees = RotationUtils.toDegrees(rot);
        if (degrees != 0)
        {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public final Pair<byte[], Float> scaleToFit(final int maxWidth, final int maxHeight)
    {
        boolean z = false;
        int width;
        int height;

        if (metadata != null)
        {
            // Rotation codes 1 and 3 swap width and height, so the fit is computed on the rotated
            // size; a 640x480 frame with rotation 1 is treated as 480x640.
            if (metadata.getRotation() == 1 || metadata.getRotation() == 3)
            {
                z = true;
            }
            width = z ? metadata.getHeight() : metadata.getWidth();
            height = z ? metadata.getWidth() : metadata.getHeight();
        }
        else
        {
            width = getBitmap().getWidth();
            height = getBitmap().getHeight();
        }
        // The smaller ratio keeps the whole image inside the box: fitting 480x640 into 240x240
        // gives ratios 0.5 and 0.375, so min is 0.375.
        float min = Math.min(((float) maxWidth) / ((float) width), ((float) maxHeight) / ((float) height));
        byte[] bytes;
        // Only shrinks: a ratio of 1 or more leaves the image unscaled and reports 1.0, taking
        // bytes from getBytes(true), which encodes a rotated frame from the rotated bitmap.
        if (min < 1.0f)
        {
            // getBitmap also fills this.bitmap, whose width and height are read below as the
            // source size.
            Bitmap bitmap = getBitmap();
            Matrix matrix = new Matrix();
            matrix.postScale(min, min);
            bytes = ImageConvertUtils.bitmapToJpeg(Bitmap.createBitmap(bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), matrix, true));
        }
        else
        {
            bytes = getBytes(true);
            min = 1.0f;
        }
        return Pair.create(bytes, Float.valueOf(min));
    }

    /**
     * With skipRotation set, a frame with non-zero rotation is encoded from the rotated bitmap
     * instead of the raw buffer; with no buffer the bitmap is always used.
     */
    private final byte[] getBytes(boolean skipRotation)
    {
        byte[] bytes;
        if (this.bytes != null)
        {
            bytes = this.bytes;
        }
        else
        {
            // Same double-checked locking as getBitmap; both lock this, and Java monitors are
            // reentrant, so the nested getBitmap call runs while the lock is held.
            synchronized (this)
            {
                if (this.bytes != null)
                {
                    bytes = this.bytes;
                }
                else if (buffer == null || (skipRotation && metadata.getRotation() != 0))
                {
                    // Cached without regard to skipRotation, so any later getBytes call returns
                    // this JPEG from the rotated bitmap.
                    byte[] f = ImageConvertUtils.bitmapToJpeg(getBitmap());
                    this.bytes = f;
                    bytes = f;
                }
                else
                {
                    byte[] c = ImageConvertUtils.byteBufferToArray(buffer);
                    byte[] bArr;
                    // Only NV21 and YV12 frames are accepted; YV12 is reordered to NV21 before
                    // JPEG encoding, and any other format throws.
                    switch (metadata.getFormat())
                    {
                        case ImageFormat.NV21:
                            bArr = c;
                            break;
                        case ImageFormat.YV12:
                            bArr = ImageConvertUtils.yv12ToNv21(c);
                            break;
                        default:
                            throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                    }
                    // Encodes at the metadata's stored width and height, that is, the frame before
                    // rotation.
                    byte[] jpeg = ImageConvertUtils.nv21ToJpeg(bArr, metadata.getWidth(), metadata.getHeight());
                    // Only unrotated frames are cached
                    if (metadata.getRotation() == 0)
                    {
                        this.bytes = jpeg;
                    }
                    bytes = jpeg;
                }
            }
        }
        return bytes;
    }

    /**
     * Synchronized and cached: the first call picks the representation, and every later call
     * returns that same InputImageData even if it passes different flags. Setting both restrict
     * flags is rejected.
     */
    public final synchronized InputImageData toInputImage(final boolean restrictToBitmap, final boolean restrictToNv21)
    {
        int i = 0;
        Preconditions.checkArgument(!restrictToBitmap || !restrictToNv21, "Can't restrict to bitmap-only and NV21 byte buffer-only");
        if (cachedInput == null)
        {
            InputImageData.Builder builder = new InputImageData.Builder();
            // The raw buffer is used unless the caller restricts to bitmaps; with no buffer or
            // with restrictToBitmap, the rotated bitmap from getBitmap is used instead.
            if (buffer != null && !restrictToBitmap)
            {
                // restrictToNv21 with a non-NV21 frame forces a conversion; only YV12 can be
                // converted, and other formats throw.
                if (restrictToNv21 && metadata.getFormat() != ImageFormat.NV21)
                {
                    switch (metadata.getFormat())
                    {
                        case ImageFormat.YV12:
                            int i2;
                            // Convert the YV12 frame to NV21
                            buffer = ByteBuffer.wrap(ImageConvertUtils.yv12ToNv21(ImageConvertUtils.byteBufferToArray(buffer)));
                            // Replaces both buffer and metadata with the converted NV21 frame,
                            // keeping width, height and rotation, so later getBytes calls also
                            // read the NV21 data.
                            metadata = new FrameMetadata.Builder().setFormat(17).setWidth(metadata.getWidth()).setHeight(metadata.getHeight()).setRotation(metadata.getRotation()).build();
                            ByteBuffer byteBuffer = buffer;
                            int width = metadata.getWidth();
                            int height = metadata.getHeight();
                            // Maps the rebuilt metadata's format to the value passed to
                            // setImageData, in the same way as the unconverted branch below.
                            switch (metadata.getFormat())
                            {
                                case ImageFormat.NV21:
                                    i2 = 17;
                                    break;
                                case ImageFormat.YV12:
                                    i2 = 842094169;
                                    break;
                                default:
                                    i2 = 0;
                                    break;
                            }
                            builder.setImageData(byteBuffer, width, height, i2);
                            // Rotation codes 0 to 3 pass through unchanged; any other code throws,
                            // with the value in the message.
                            switch (metadata.getRotation())
                            {
                                case 0:
                                    i = 0;
                                    break;
                                case 1:
                                    i = 1;
                                    break;
                                case 2:
                                    i = 2;
                                    break;
                                case 3:
                                    i = 3;
                                    break;
                                default:
                                    int rotation = metadata.getRotation();
                                    throw new IllegalArgumentException(new StringBuilder(29).append("Invalid rotation: ").append(rotation).toString());
                            }
                            builder.setRotation(i);
                            break;
                        default:
                            throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                    }
                }
                else
                {
                    ByteBuffer byteBuffer = buffer;
                    int width = metadata.getWidth();
                    int height = metadata.getHeight();
                    // A format other than NV21 or YV12 leaves i at its initial 0 here rather than
                    // throwing.
                    switch (metadata.getFormat())
                    {
                        case ImageFormat.NV21:
                            i = 17;
                            break;
                        case ImageFormat.YV12:
                            i = 842094169;
                            break;
                    }
                    builder.setImageData(byteBuffer, width, height, i);
                    switch (metadata.getRotation())
                    {
                        case 0:
                            i = 0;
                            break;
                        case 1:
                            i = 1;
                            break;
                        case 2:
                            i = 2;
                            break;
                        case 3:
                            i = 3;
                            break;
                        default:
                            int rotation = metadata.getRotation();
                            throw new IllegalArgumentException(new StringBuilder(29).append("Invalid rotation: ").append(rotation).toString());
                    }
                    builder.setRotation(i);
                }
            }
            else
            {
                builder.setBitmap(getBitmap());
            }
            // Attached on both the buffer and the bitmap paths, before the result is built and
            // cached.
            builder.setTimestampMillis(timestampMs);
            cachedInput = builder.build();
        }
        return cachedInput;
    }
}
