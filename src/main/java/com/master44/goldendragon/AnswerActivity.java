/*
 * Shows a list of gallery items read from a JSON array. The fetch and the parsing run on the io
 * scheduler, and the finished list is handed to the RecyclerView's adapter on the main thread.
 */
package com.master44.goldendragon;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.remote.GalleryItem;
import app.remote.ItemAdapter;
import app.remote.JsonFetcher;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class AnswerActivity extends Activity {
    /**
     * Read from the application when the activity object is built; GalleryTest replaces it before
     * onCreate so the fetch goes to its local server.
     */
    public OkHttpClient httpClient = RemoteConnect.instance.httpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        final RecyclerView list = findViewById(R.id.recyclerView);
        // onErrorReturnItem turns any fetch or parse failure into an empty list, so the adapter is
        // always set, possibly with no rows, and no error reaches subscribe.
        Single.fromCallable(new JsonFetcher(this))
                .subscribeOn(Schedulers.io())
                .map(AnswerActivity::items)
                .onErrorReturnItem(new ArrayList<>())
                .observeOn(Schedulers.from(getMainExecutor()))
                .subscribe(items -> list.setAdapter(new ItemAdapter(items)));
    }

    /**
     * Each element must be an object with string imageUrl, title and description. A missing key or
     * a non-array body throws JSONException, which the chain in onCreate turns into an empty list.
     */
    static ArrayList<GalleryItem> items(final String json) throws JSONException {
        final JSONArray array = new JSONArray(json);
        final ArrayList<GalleryItem> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            final JSONObject item = array.getJSONObject(i);
            items.add(new GalleryItem(item.getString("imageUrl"), item.getString("title"), item.getString("description")));
        }
        return items;
    }
}
