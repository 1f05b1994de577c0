package dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.linklib.utils.OKHttpUtils;
import com.renbevia.live.LiveAct;
import com.tv.bmzb2.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads the update into file while showing, with its progress, then starts the package
 * install and closes. Closing it stops the download.
 */
public class DownloadDialog extends Dialog {
    public File file;
    private final LiveAct act;
    private final String url;
    private ProgressBar progressBar;
    private TextView progressText;
    private volatile boolean stopped;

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
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }

    private void download() {
        try {
            r3.b0_2 resp = OKHttpUtils.getIns().get(url, null);
            try (InputStream in = resp.body) {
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
                        if (stopped) return;
                        out.write(buf, 0, n);
                        done += n;
                        // Percent when the length is known, else kilobytes.
                        int value = total > 0 ? (int) (done * 100 / total) : (int) (done / 1024);
                        if (value != shown) {
                            shown = value;
                            showProgress(total > 0, value);
                        }
                    }
                }
            }
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    act.startActivity(intent);
                    dismiss();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressText.setText(R.string.download_dialog_failed);
                }
            });
        }
    }

    private void showProgress(final boolean percent, final int value) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (percent) {
                    progressBar.setProgress(value);
                    progressText.setText(value + "%");
                } else {
                    progressText.setText(value + " KB");
                }
            }
        });
    }
}
