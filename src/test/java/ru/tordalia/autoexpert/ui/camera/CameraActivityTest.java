package ru.tordalia.autoexpert.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.example.CameraSource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import ru.likemobile.checkauto.pro.R;
import ru.tordalia.autoexpert.ui.vin.VinActivity;
import standin.api.StandInApi;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class CameraActivityTest {
    private static final String VIN = "XTA21099043512345";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void clearSetting() {
        System.clearProperty(CameraSource.IMAGE_SETTING);
    }

    @Test
    public void pictureOfAVinPutsThatVinInTheField() throws Exception {
        // A picture with the VIN printed across its middle, where the camera screen's band lies.
        BufferedImage picture = new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 320, 480);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 20));
        g.drawString(VIN, 40, 247);
        File image = folder.newFile("vin.png");
        ImageIO.write(picture, "png", image);
        System.setProperty(CameraSource.IMAGE_SETTING, image.getAbsolutePath());

        StandInApi.start();
        VinActivity vin = Robolectric.buildActivity(VinActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        vin.findViewById(R.id.camera_icon).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(vin).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, opened.intent).setup().get();
        StandInApi.await(camera::isFinishing);

        shadowOf(vin).receiveResult(opened.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(VIN, ((EditText) vin.findViewById(R.id.etVin_AV)).getText().toString());
    }
}
