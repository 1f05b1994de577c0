package app.live.ui;

import com.renbevia.live.LiveAct;

import java.io.File;

public final class StreamStartTask implements Runnable
{
    public final LiveAct.ActListener holder;
    public final File file;
    public final String url;

    public StreamStartTask(LiveAct.ActListener holder, File file, String url)
    {
        this.holder = holder;
        this.file = file;
        this.url = url;
    }

    @Override
    public final void run()
    {
        // Only the holder's activity is read here. The file and URL are fixed at construction and
        // passed on unchanged.
        LiveAct.showDownloadDialog(holder.activity, file, url);
    }
}
