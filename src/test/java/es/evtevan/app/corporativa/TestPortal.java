package es.evtevan.app.corporativa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import es.evtevan.portal.PortalServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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

    /**
     * Runs the step while the portal calls it makes get the given HTTP status and no body, or with
     * status 0 no answer at all: a server on this machine that answers so is the proxy of the
     * clients built meanwhile. Its answer waits until the step and what it posted to the main thread
     * have run, and is then run there.
     */
    static <T> T answering(int status, Supplier<T> step) throws Exception {
        final CountDownLatch stepDone = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                stepDone.await();
                if (status > 0) {
                    exchange.sendResponseHeaders(status, -1);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                exchange.close();
            }
        });
        server.start();
        final List<Proxy> proxy = Collections.singletonList(new Proxy(Proxy.Type.HTTP, server.getAddress()));
        ProxySelector normal = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return proxy;
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        T result;
        try {
            result = step.get();
        } finally {
            ProxySelector.setDefault(normal);
            ShadowLooper.idleMainLooper();
            stepDone.countDown();
        }
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        server.stop(0);
        return result;
    }
}
