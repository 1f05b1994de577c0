/*
 * Shows a progress dialog that, once started, streams the update from url into file on a new
 * thread and posts each change of whole percent to the UI thread. When the copy finishes, it opens
 * the package installer on the file through the config's FileProvider authority and dismisses
 * itself; an IO failure leaves the dialog open with a failure text. The caller must set file
 * before the dialog shows.
 */
package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.linklib.utils.OKHttpUtils;
import com.renbevia.live.LiveAct;
import com.tv.bmzb2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import session.AccountSession;

/**
 * Downloads the update into file while showing, with its progress, then starts the package
 * install through the config's file provider and closes.
 */
public class DownloadDialog extends Dialog {
    /**
     * Destination of the download; it must be set before onStart, and it must lie under a path the
     * provider's configuration exposes, or getUriForFile fails.
     */
    public File file;
    private final LiveAct act;
    private final String url;
    private ProgressBar progressBar;
    private TextView progressText;

    public DownloadDialog(LiveAct act, String url) {
        super(act);
        this.act = act;
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.download_dialog_title);
        setContentView(R.layout.download_dialog);
        progressBar = findViewById(R.id.download_progress);
        progressText = findViewById(R.id.download_text);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart starts a new download thread, so the network read stays off the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    private void download() {
        try {
            okhttp3.Response resp = OKHttpUtils.getIns().get(url, null);
            try (InputStream in = resp.body) {
                // Status codes outside 2xx lead to the same failure text as IO errors.
                if (resp.code < 200 || resp.code >= 300) {
                    throw new IOException("HTTP " + resp.code);
                }
                long total = resp.contentLength;
                long done = 0;
                int shown = -1;
                byte[] buf = new byte[8192];
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Whole percent of the known length, e.g. 5,000 of 20,000 bytes gives 25;
                        // with an unknown or zero length it stays 0.
                        int value = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posting only when the percent changes keeps the UI posts to at most 101
                        // per download, rather than one per 8 KB buffer.
                        if (value != shown) {
                            shown = value;
                            showProgress(value);
                        }
                    }
                }
            }
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProvider.getUriForFile(act,
                            AccountSession.getInstance().config.getProvider(), file),
                            "application/vnd.android.package-archive");
                    // The read grant lets the installer open the content URI.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    act.startActivity(intent);
                    dismiss();
                }
            });
        } catch (IOException e) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressText.setText(R.string.download_dialog_failed);
                }
            });
        }
    }

    private void showProgress(final int value) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(value);
                progressText.setText(value + "%");
            }
        });
    }
}
