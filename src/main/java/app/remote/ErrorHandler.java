package app.remote;

import android.util.Log;

import com.master44.goldendragon.RemoteConnect;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer<Throwable> {
    public final RemoteConnect remote;

    public ErrorHandler(final RemoteConnect remote) {
        this.remote = remote;
    }

    @Override
    public final void accept(final Throwable error) {
        Log.d(d.a.a.a_2.a(-49953923239538L), d.a.a.a_2.a(-49936743370354L) + error);
        remote.startActivity(remote.mainIntent);
    }
}
