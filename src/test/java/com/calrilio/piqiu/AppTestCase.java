package com.calrilio.piqiu;

import android.os.Looper;

import com.calrilio.piqiu.util.ImageLoaderHelper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in API server on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0, 4);
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/%s");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The signed-in user and the image loader are static, kept across tests: start each test signed out, with the
     *  loader started again on this test's app and cache folder. */
    @Before
    public void freshAppState() {
        ((App) RuntimeEnvironment.getApplication()).saveUser(null);
        ImageLoaderHelper.getInstance().destroy();
        ImageLoaderHelper.getInstance().initImageLoader(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper, 50 ms of its clock a step, while the HTTP replies come in, until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
