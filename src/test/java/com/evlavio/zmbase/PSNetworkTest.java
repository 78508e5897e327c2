/*
 * Checks PSNetwork's three connectivity answers against states set on Robolectric's shadow
 * ConnectivityManager, and its host reachability check against a local JDK HttpServer. The first
 * test walks through Wi-Fi, mobile only and no network. Each step sets both the per-type info and
 * the active network before assertStatus reads all three answers, because the queries may consult
 * either one.
 */
package com.evlavio.zmbase;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PSNetworkTest extends GameTestBase {

    @Test
    public void reportsWifiMobileAndNoNetwork() {
        ShadowConnectivityManager connectivity =
                shadowOf(startApp().getSystemService(ConnectivityManager.class));
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, State.CONNECTED);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setActiveNetworkInfo(wifi);
        // Wi-Fi connected and active gives status 1.
        assertStatus(true, true, 1);

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED));
        connectivity.setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, State.CONNECTED));
        // Wi-Fi is disconnected but a connected mobile network is active, so internet is still
        // available and the status is 2.
        assertStatus(false, true, 2);

        // A null active network stands for no connection at all, which gives status 0.
        connectivity.setActiveNetworkInfo(null);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                network(ConnectivityManager.TYPE_WIFI, State.DISCONNECTED));
        assertStatus(false, false, 0);
    }

    private static NetworkInfo network(int type, State state) {
        // NetworkInfo carries both a coarse State and a DetailedState; only CONNECTED maps to
        // DetailedState.CONNECTED, and any other state maps to DISCONNECTED.
        DetailedState detailed = state == State.CONNECTED ? DetailedState.CONNECTED : DetailedState.DISCONNECTED;
        // Arguments are the detailed state, the network type, subtype 0, isAvailable true and the
        // coarse state.
        return ShadowNetworkInfo.newInstance(detailed, type, 0, true, state);
    }

    private static void assertStatus(boolean wifi, boolean internet, int status) {
        assertEquals(wifi, PSNetwork.isLocalWiFiAvailable());
        assertEquals(internet, PSNetwork.isInternetConnectionAvailable());
        assertEquals(status, PSNetwork.getInternetConnectionStatus());
    }

    @Test
    public void hostIsReachableOnlyWhenItAnswers200() throws Exception {
        // Port 0 lets the OS pick a free port, and backlog 0 asks for the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path /ok answers 200, and everything else answers 404; length -1 sends
            // headers with no body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/ok") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        try {
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            assertTrue(PSNetwork.isHostNameReachable(host + "/ok"));
            assertFalse(PSNetwork.isHostNameReachable(host + "/missing"));
            // An empty host string is not reachable.
            assertFalse(PSNetwork.isHostNameReachable(""));
        } finally {
            // Delay 0 stops the server without waiting for open exchanges.
            server.stop(0);
        }
    }
}
