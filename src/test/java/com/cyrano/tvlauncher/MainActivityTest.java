/*
 * Drives MainActivity end to end under Robolectric. Setup starts the upload server on 8080, and
 * the test then fetches the index page, posts a three-byte APK and checks the install toast and
 * the install activity that gets started. It then reports a result through a second UploadServer
 * instance and checks its toast, before stopping the activity and expecting the port to refuse
 * connections.
 */
package com.cyrano.tvlauncher;

import static org.junit.Assert.*;

import com.cyrano.tvlauncher.utils.UploadServer;
import java.net.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static String toast() {
        // Advances the main looper by one second so that toasts posted from the server thread are
        // shown before the latest text is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void servesUploadsToastsAndStops() throws Exception {
        var controller = Robolectric.buildActivity(MainActivity.class).setup();
        String url = "http://127.0.0.1:8080/";
        assertTrue(new String(new URL(url).openStream().readAllBytes()).contains("upload.action"));
        var post = (HttpURLConnection) new URL(url + "upload.action?name=a.apk").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(new byte[] {1, 2, 3});
        assertEquals(200, post.getResponseCode());
        assertEquals("a.apk开始安装!", toast());
        // The started activity's data URI path must end in the uploaded name.
        assertTrue(Shadows.shadowOf(controller.get()).getNextStartedActivity().getData().getPath().endsWith("/a.apk"));
        new UploadServer(controller.get()).notifyInstallResult("a");
        assertEquals("a安装成功!", toast());
        controller.pause().stop();
        // onStop has shut the server down by this point, so a new socket must fail to connect.
        assertThrows(ConnectException.class, () -> new Socket("127.0.0.1", 8080));
    }
}
