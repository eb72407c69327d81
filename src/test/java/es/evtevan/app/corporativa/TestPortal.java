package es.evtevan.app.corporativa;

import es.evtevan.portal.PortalServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;

/** The portal stand-in for the tests, and a wait for its answers. */
final class TestPortal {

    private TestPortal() {
    }

    /**
     * Starts the stand-in in this JVM, unless the "evtevan.portal" property already names one.
     * Retrofit hands its answers to Android's main thread only on a "Dalvik" VM, which it looks for
     * once: this host is shown as one while Retrofit looks.
     */
    static void start() throws IOException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        if (System.getProperty("evtevan.portal") == null) {
            System.setProperty("evtevan.portal", "http://127.0.0.1:" + PortalServer.start(0));
        }
    }

    /** Runs the main looper until the condition holds: the answers arrive from other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
