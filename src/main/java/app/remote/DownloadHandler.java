package app.remote;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.master44.goldendragon.GoldenDragonActivity;

public final class DownloadHandler implements DownloadListener {
    public final GoldenDragonActivity activity;

    public DownloadHandler(GoldenDragonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        final Intent intent = new Intent(d.a.a.a_2.a(-47308223385202L));
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
}
