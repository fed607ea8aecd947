/* Stand-in for OkGo's FileCallback: writes the body to destFileDir/destFileName and reports
 * download progress on the main looper. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private static final long REFRESH_MS = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException("empty body");
        }
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // A null destFileName throws here; OkGo's FileCallback names the file from the response
        // instead.
        File file = new File(dir, destFileName);
        long total = body.contentLength();
        long current = 0;
        long start = System.nanoTime() / 1000000;
        long lastReport = start;
        Handler main = new Handler(Looper.getMainLooper());
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = System.nanoTime() / 1000000;
                if (now - lastReport >= REFRESH_MS) {
                    lastReport = now;
                    report(main, file, current, total, now - start);
                }
            }
        }
        report(main, file, current, total, System.nanoTime() / 1000000 - start);
        return file;
    }

    private void report(Handler main, File file, long current, long total, long elapsedMs) {
        final Progress progress = new Progress();
        progress.currentSize = current;
        progress.totalSize = total > 0 ? total : current;
        progress.fraction = progress.totalSize > 0 ? (float) current / progress.totalSize : 0f;
        progress.speed = elapsedMs > 0 ? current * 1000 / elapsedMs : current;
        progress.filePath = file.getAbsolutePath();
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }
}
