/*
 * Keeps an UploadServer listening on port 8080 while the activity is started, opening it in
 * onStart and shutting it down in onStop.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;

import com.cyrano.tvlauncher.utils.UploadServer;

public class MainActivity extends Activity {
    private final UploadServer uploadServer = new UploadServer(this);

    @Override
    protected void onStart() {
        super.onStart();
        uploadServer.startServer(8080);
    }

    @Override
    protected void onStop() {
        super.onStop();
        uploadServer.stopServer();
    }
}
