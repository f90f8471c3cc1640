package standin.api;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.PhoneDao;
import com.example.UserRecord;
import com.example.VinDao;
import com.example.VinRecord;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * For tests that go through the app's API: starts the stand-in server on a free port (its URL goes into
 * the setting the app reads) and does the host's part an installed app relies on (a signed package: the
 * session header is computed from the signature).
 */
public final class StandInApi {

    private StandInApi() {
    }

    /**
     * Tests that let the app (CheckAutoApp) start run with @LazyApplication(ON): the device id that every
     * Android device has (CheckAutoApp.onCreate reads it) is given first, then the app is created.
     */
    public static void start() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f3c9a7e21b4d860");
        try {
            StandInApiServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("javax.xml.parsers.SAXParserFactory", AndroidSaxParsers.class.getName());
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{0x30, 0x01, 0x02, 0x03})};
    }

    /**
     * Leaves the VIN checks table (process-wide, as the app's DAO helpers are) holding just these VINs, stored
     * as the app stores a checked VIN.
     */
    public static void storeVins(String... checked) {
        VinDao vins = new VinDao(RuntimeEnvironment.getApplication());
        vins.open();
        for (VinRecord row : vins.getAll()) vins.deleteById(row.getId());
        for (String vin : checked) vins.insertIfAbsent(vin);
        vins.close();
    }

    /** Leaves the phone checks table holding just these numbers, each stored with an empty answer. */
    public static void storePhones(String... checked) {
        PhoneDao phones = new PhoneDao(RuntimeEnvironment.getApplication());
        phones.open();
        for (UserRecord row : phones.getAll()) phones.deleteById(row.getId());
        for (String phone : checked) phones.insert(phone, "{}");
        phones.close();
    }

    /**
     * SAX parsers as Android's (Expat) are by default: they process namespaces, which the JDK's do only when asked.
     * The SVG library that draws the accidents' damage schemes reads element names as Android's parser gives them.
     */
    public static final class AndroidSaxParsers extends SAXParserFactory {
        private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

        public AndroidSaxParsers() {
            jdk.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            return jdk.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jdk.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jdk.getFeature(name);
        }
    }

    /** Taps a view and lets the main looper run what the tap posted (ButterKnife re-enables clicks there). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (where Retrofit hands back answers) until done, for at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not done within 10 s; latest dialog: " + latestDialogText());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** All texts the latest dialog shows, one per line ("" without a showing dialog). */
    public static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : textOf(dialog.getWindow().getDecorView());
    }

    /** All texts a view shows, one per line. */
    public static String textOf(View view) {
        StringBuilder b = new StringBuilder();
        collect(view, b);
        return b.toString();
    }

    /** The first view in root's tree (root included) that is wanted; null without one. */
    public static View find(View root, Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Wanted by find: a text view showing exactly this text. */
    public static Predicate<View> showing(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    private static void collect(View view, StringBuilder into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }
}
