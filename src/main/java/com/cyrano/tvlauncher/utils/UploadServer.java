/*
 * Runs an embedded HTTP server that takes uploaded packages, saves them to the external cache
 * directory and opens the system installer for them, with toasts reporting progress. startServer
 * must run before stopServer, since the server object only exists after it. UploadHandler serves
 * "/upload.action" and DefaultRequestHandler serves every other path. UploadHandler posts message
 * codes 1001 or 1002 to the shared UploadServerHandler, which turns them into toasts.
 * notifyInstallResult posts a delayed success report through the same handler.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ysxsbk.cyrano.R;

import net.sunniwell.android.httpserver.HttpServer;

import org.apache.http.*;
import org.apache.http.entity.*;
import org.apache.http.protocol.*;

import java.io.*;

public final class UploadServer {
    Context context;
    private Handler handler;
    public String path;
    UploadHandler uploadHandler;
    private HttpServer server;

    public UploadServer(Context context) {
        this.path = null;
        // The no-argument Handler binds to the looper of the thread running this constructor, so
        // every toast is shown on that thread.
        this.handler = new UploadServerHandler(this);
        this.context = context;
    }

    // Shows a toast for install messages: 1001 = install started, 1002 = install finished
    static void showInstallMessage(UploadServer uploadServer, int what, String name, boolean success) {
        if (what == 1001) {
            ToastUtil.showToast(uploadServer.context, name + "\u5f00\u59cb\u5b89\u88c5!", R.drawable.toast_smile);
        } else if (what == 1002) {
            if (success) {
                ToastUtil.showToast(uploadServer.context, name + "\u5b89\u88c5\u6210\u529f!", R.drawable.toast_smile);
            } else {
                ToastUtil.showToast(uploadServer.context, name + "\u5b89\u88c5\u5931\u8d25!", R.drawable.toast_err);
            }
        }
    }

    public final void stopServer() {
        this.server.stop();
    }

    public final void startServer(int port) {
        try {
            this.server = new HttpServer(port);
            HttpRequestHandlerRegistry registry = this.server.getHttpRequestHandlerRegistry();
            this.uploadHandler = new UploadHandler(this.handler, this.context);
            registry.register("/upload.action", this.uploadHandler);
            // The exact "/upload.action" pattern wins over this wildcard, so only the remaining
            // paths reach DefaultRequestHandler.
            registry.register("*", new DefaultRequestHandler(this.context));
            this.server.start();
        } catch (Exception e) {
            // Any failure while creating, registering or starting is only logged, so the caller
            // gets no signal that the server is not running.
            Log.e("UploadServer", "start failed", e);
        }
    }

    public final void notifyInstallResult(String name) {
        Message message = this.handler.obtainMessage();
        // arg1 of 1 is read as success in handleMessage, and the toast appears about 1000 ms
        // later.
        message.arg1 = 1;
        message.obj = name;
        message.what = 1002;
        this.handler.sendMessageDelayed(message, 1000L);
    }

    static final class UploadServerHandler extends Handler {
        private final UploadServer server;

        UploadServerHandler(UploadServer server) {
            this.server = server;
        }

        @Override
        public void handleMessage(Message msg) {
            // Only code 1002 looks at the success flag. For example, a 1002 message with arg1 0
            // shows the failure toast.
            showInstallMessage(server, msg.what, (String) msg.obj, msg.arg1 == 1);
        }
    }

    static final class UploadHandler implements HttpRequestHandler {
        private final Handler handler;
        private final Context context;

        UploadHandler(Handler handler, Context context) {
            this.handler = handler;
            this.context = context;
        }

        @Override
        public void handle(HttpRequest request, HttpResponse response, HttpContext httpContext) {
            // For example, "/upload.action?name=app.apk" gives "app.apk", which becomes the file
            // name inside the cache directory.
            String name = Uri.parse(request.getRequestLine().getUri()).getQueryParameter("name");
            try {
                File file = new File(context.getExternalCacheDir(), name);
                // The stream is closed before the install intent fires, so the installer sees the
                // whole file.
                try (OutputStream out = new FileOutputStream(file)) {
                    ((HttpEntityEnclosingRequest) request).getEntity().writeTo(out);
                }
                handler.obtainMessage(1001, name).sendToTarget();
                // FLAG_ACTIVITY_NEW_TASK is needed because the context used here need not be an
                // Activity.
                context.startActivity(new Intent(Intent.ACTION_INSTALL_PACKAGE, Uri.fromFile(file)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                response.setStatusCode(HttpStatus.SC_INTERNAL_SERVER_ERROR);
                // arg1 is 0 here, so the failure toast is shown.
                handler.obtainMessage(1002, 0, 0, name).sendToTarget();
            }
        }
    }

    static final class DefaultRequestHandler implements HttpRequestHandler {
        private final Context context;

        DefaultRequestHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handle(HttpRequest request, HttpResponse response, HttpContext httpContext) throws IOException {
            // Every request not sent to the upload path gets the bundled index.html asset as HTML.
            response.setEntity(new InputStreamEntity(context.getAssets().open("index.html"), ContentType.TEXT_HTML));
        }
    }
}
