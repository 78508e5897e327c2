/*
 * Checks that the app turns a location fix into a coordinate string and, through Baidu's reverse
 * geocoder, into an address. A process-wide URL handler answers https requests to
 * api.map.baidu.com with a canned reply and records the URL asked. A shadow location manager
 * supplies a fixed network fix. AsyncTask work runs inline, so results are ready without waiting.
 * The tests cover a fix read after the start-up permission request is answered, a start with every
 * permission already granted, and a geocoder reply whose status is not OK.
 */
package com.evlavio.zmbase;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.evlavio.duoduoEnglish.android.AppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LocationTest extends GameTestBase {

    /**
     * URL.setURLStreamHandlerFactory may be set only once per JVM, so installing it is guarded and
     * later tests only change sReply.
     */
    private static boolean sInstalled = false;
    /**
     * Read at each request, so a later test's reply replaces an earlier one without reinstalling
     * the handler.
     */
    private static String sReply;
    /**
     * The last URL sent to the geocoder host; requests to other hosts never set it.
     */
    private static URL sAsked;

    /**
     * Plays Baidu's geocoder at the app's own URL; every other https host is unreachable, as here.
     */
    private static void playBaiduGeocoder(String reply) {
        sReply = reply;
        if (!sInstalled) {
            sInstalled = true;
            // Returning null for non-https protocols keeps the JVM's default handlers for them.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    if (!"api.map.baidu.com".equals(url.getHost())) {
                        // Any other https host fails as if the network were down.
                        throw new IOException("unreachable: " + url.getHost());
                    }
                    sAsked = url;
                    return new HttpURLConnection(url) {
                        @Override
                        public void connect() {
                        }

                        @Override
                        public InputStream getInputStream() {
                            // Each call builds a new stream, so repeated requests each get the
                            // whole reply.
                            return new ByteArrayInputStream(sReply.getBytes(StandardCharsets.UTF_8));
                        }

                        @Override
                        public void disconnect() {
                        }

                        @Override
                        public boolean usingProxy() {
                            return false;
                        }
                    };
                }
            });
        }
    }

    /**
     * A successful reply. The app lists these parts from street to province and appends 中国, giving
     * 南京东路,黄浦区,上海市,上海市,中国.
     */
    private static final String SHANGHAI = "{\"status\":\"OK\",\"result\":{\"addressComponent\":"
            + "{\"province\":\"上海市\",\"city\":\"上海市\",\"district\":\"黄浦区\",\"street\":\"南京东路\"}}}";

    private static void answerStartupPermissionsWithAFix() {
        AppActivity activity = startApp();
        // Location is granted before the permission result is delivered, so the app can read the
        // fix while handling it.
        grant(Manifest.permission.ACCESS_FINE_LOCATION);
        giveAFix(activity);

        // Answering request 1024 with only phone state granted is enough to make the app read the
        // location.
        activity.onRequestPermissionsResult(1024, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void giveAFix(AppActivity activity) {
        ShadowLocationManager locations = shadowOf(activity.getSystemService(LocationManager.class));
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The fix at 31.2, 121.5 becomes the coordinate "31.2,121.5".
        locations.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        // Runs AsyncTask work on the calling thread, so background lookups finish before the
        // assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void coordinateAndAddressComeFromTheFixAndTheGeocoder() {
        playBaiduGeocoder(SHANGHAI);
        answerStartupPermissionsWithAFix();

        assertEquals("31.2,121.5", ZMAndroidManager.getCoordinate());
        // The geocoder is asked with latitude,longitude and JSON output.
        assertEquals("https://api.map.baidu.com/geocoder?location=31.2,121.5&output=json", sAsked.toString());
        assertEquals("南京东路,黄浦区,上海市,上海市,中国", ZMAndroidManager.getAddress());
    }

    @Test
    public void aStartWithEveryPermissionAlreadyGrantedReadsTheLocationToo() {
        playBaiduGeocoder(SHANGHAI);
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // The activity is built but not created yet, so the fix is in place before start-up finds
        // every permission granted.
        ActivityController<AppActivity> app = Robolectric.buildActivity(AppActivity.class, launcherIntent());
        giveAFix(app.get());
        app.setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("31.2,121.5", ZMAndroidManager.getCoordinate());
        assertEquals("南京东路,黄浦区,上海市,上海市,中国", ZMAndroidManager.getAddress());
    }

    @Test
    public void aGeocoderReplyThatIsNotOkLeavesNoAddress() {
        playBaiduGeocoder("{\"status\":\"INVALID_PARAMETERS\"}");
        answerStartupPermissionsWithAFix();

        assertEquals("31.2,121.5", ZMAndroidManager.getCoordinate());
        // A status other than OK leaves the address empty, while the coordinate is still set.
        assertEquals("", ZMAndroidManager.getAddress());
    }
}
