package app.remote;

import com.master44.goldendragon.RemoteConnect;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONObject;

public final class JsonConsumer implements Consumer<JSONObject> {
    public static final JsonConsumer INSTANCE = new JsonConsumer();

    @Override
    public final void accept(final JSONObject config) {
        RemoteConnect.dragonConfig = config;
    }
}
