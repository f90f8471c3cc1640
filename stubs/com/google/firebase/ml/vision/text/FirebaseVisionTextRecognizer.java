// Stand-in for Firebase ML Kit's on-device text recogniser (a model; firebase-ml-vision is not served): hands the frame, turned upright by its rotation, to Debian's tesseract OCR (apt tesseract-ocr) and gives back the words it reads with their boxes, in its blocks and lines.
package com.google.firebase.ml.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionTextRecognizer implements Closeable {
    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        try {
            return Tasks.forResult(read(image));
        } catch (IOException | InterruptedException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public void close() throws IOException {
    }

    /** Writes the upright luma plane as a PGM file and reads tesseract's TSV: level 2 block, 4 line, 5 word. */
    private static FirebaseVisionText read(FirebaseVisionImage image) throws IOException, InterruptedException {
        File pgm = File.createTempFile("frame", ".pgm");
        try {
            try (FileOutputStream out = new FileOutputStream(pgm)) {
                FirebaseVisionImageMetadata m = image.getMetadata();
                int r = m.getRotation(), w = m.getWidth(), h = m.getHeight();
                int uw = r % 2 == 0 ? w : h, uh = r % 2 == 0 ? h : w;
                ByteBuffer data = image.getData();
                byte[] luma = new byte[uw * uh];
                for (int y = 0; y < uh; y++) {
                    for (int x = 0; x < uw; x++) {
                        int fx = r == 0 ? x : r == 1 ? y : r == 2 ? w - 1 - x : w - 1 - y;
                        int fy = r == 0 ? y : r == 1 ? h - 1 - x : r == 2 ? h - 1 - y : x;
                        luma[y * uw + x] = data.get(fy * w + fx);
                    }
                }
                out.write(("P5\n" + uw + " " + uh + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                out.write(luma);
            }
            Process tesseract = new ProcessBuilder("tesseract", pgm.getPath(), "stdout", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String tsv = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract failed on the frame");
            }
            List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
            List<FirebaseVisionText.Line> lines = null;
            List<FirebaseVisionText.Element> words = null;
            for (String row : tsv.split("\n")) {
                String[] f = row.split("\t", -1);
                if (f.length < 12 || !f[0].matches("[245]")) {
                    continue;
                }
                if (f[0].equals("2")) {
                    blocks.add(new FirebaseVisionText.TextBlock(lines = new ArrayList<>()));
                } else if (f[0].equals("4")) {
                    lines.add(new FirebaseVisionText.Line(words = new ArrayList<>()));
                } else if (!f[11].trim().isEmpty()) {
                    int left = Integer.parseInt(f[6]), top = Integer.parseInt(f[7]);
                    Rect box = new Rect(left, top, left + Integer.parseInt(f[8]), top + Integer.parseInt(f[9]));
                    words.add(new FirebaseVisionText.Element(f[11].trim(), box));
                }
            }
            return new FirebaseVisionText(blocks);
        } finally {
            pgm.delete();
        }
    }
}
