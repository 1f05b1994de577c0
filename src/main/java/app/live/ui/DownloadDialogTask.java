package app.live.ui;

import com.renbevia.live.LiveAct;

import java.io.File;

public final class DownloadDialogTask implements Runnable
{
    public final LiveAct.ActListener listener;
    public final File file;
    public final String url;

    public DownloadDialogTask(LiveAct.ActListener listener, File file, String url)
    {
        this.listener = listener;
        this.file = file;
        this.url = url;
    }

    @Override
    public final void run()
    {
        // Only the listener's activity is read here. The file and URL are fixed at construction and
        // passed on unchanged.
        LiveAct.showDownloadDialog(listener.activity, file, url);
    }
}
