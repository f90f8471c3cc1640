/*
 * Holds one int of barcode format flags as a value object whose equality and hash depend only on
 * that int. A static table maps each power-of-two flag, from 1 up to 4096, to a BarcodeFormat
 * constant, so several formats fit in one int as a sum of distinct bits. The nested Builder
 * produces instances and starts with no flag set.
 */
package com.example;

import com.google.android.gms.common.internal.Objects;

import java.util.HashMap;
import java.util.Map;

public class BarcodeDetectorOptions
{
    /**
     * Filled once in the static block below; every key is a distinct single bit, so each set of
     * formats gives a distinct sum, e.g. 1 + 256 = 257 for CODE_128 with QR_CODE.
     */
    private static final Map<Integer, BarcodeFormat> formatsByValue = new HashMap();
    private final int value;

    private BarcodeDetectorOptions(int value)
    {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean equal = true;
        if (obj != this)
        {
            if (!(obj instanceof BarcodeDetectorOptions))
            {
                equal = false;
            }
            else if (value != ((BarcodeDetectorOptions) obj).value)
            {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode()
    {
        // Hashes only the boxed flag word, matching equals, which compares nothing but value, so
        // equal options always hash alike.
        return Objects.hashCode(Integer.valueOf(value));
    }

    static
    {
        formatsByValue.put(1, BarcodeFormat.CODE_128);
        formatsByValue.put(2, BarcodeFormat.CODE_39);
        formatsByValue.put(4, BarcodeFormat.CODE_93);
        formatsByValue.put(8, BarcodeFormat.CODABAR);
        formatsByValue.put(16, BarcodeFormat.DATA_MATRIX);
        formatsByValue.put(32, BarcodeFormat.EAN_13);
        formatsByValue.put(64, BarcodeFormat.EAN_8);
        formatsByValue.put(128, BarcodeFormat.ITF);
        formatsByValue.put(256, BarcodeFormat.QR_CODE);
        formatsByValue.put(512, BarcodeFormat.UPC_A);
        formatsByValue.put(1024, BarcodeFormat.UPC_E);
        formatsByValue.put(2048, BarcodeFormat.PDF417);
        formatsByValue.put(4096, BarcodeFormat.AZTEC);
    }

    public static class Builder
    {
        /**
         * Zero means no flag bit is set; build passes the value through unchanged.
         */
        private int formats = 0;

        public BarcodeDetectorOptions build()
        {
            return new BarcodeDetectorOptions(formats);
        }
    }
}
