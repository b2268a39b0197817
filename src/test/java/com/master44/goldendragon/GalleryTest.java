/*
 * Drives the gallery end to end under Robolectric: MainActivity's button starts AnswerActivity,
 * whose HTTP client is swapped for one that sends every request to a MockWebServer. The server's
 * queue holds the JSON body first, then the image responses. RxJava errors that have no subscriber
 * to receive them are collected rather than thrown, so a test can wait until either the list is
 * posted or a crash is recorded. One test checks that served items become rows with their text and
 * images; the other checks that a JSON object instead of an array leaves the list empty with no
 * errors.
 */
package com.master44.goldendragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void setUp() {
        // Picasso obtains its context from this provider, and Robolectric does not start it on its
        // own.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.master44.goldendragon.com.squareup.picasso");
        // Undeliverable RxJava errors land in crashes instead of reaching the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
    }

    @After
    public void tearDown() throws Exception {
        // Restores RxJava's default error handler so later tests run without this one.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /** From MainActivity's button to AnswerActivity, its fetch sent to the local server. */
    private ViewGroup openGallery(final String json, final MockResponse... images) throws Exception {
        // MockWebServer answers in enqueue order, so the JSON has to come first, then one response
        // for each image request.
        server.enqueue(new MockResponse().setBody(json));
        for (final MockResponse image : images) {
            server.enqueue(image);
        }
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.buttonGallery).performClick();
        final Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AnswerActivity.class.getName(), intent.getComponent().getClassName());
        final ActivityController<AnswerActivity> answer = Robolectric.buildActivity(AnswerActivity.class, intent);
        // Set before setup so onCreate's fetch already uses it. The interceptor rewrites every
        // request URL to the server, so the address the fetch asks for does not matter.
        answer.get().httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(server.url("/gallery.json")).build()))
                .build();
        final ViewGroup list = answer.setup().get().findViewById(R.id.recyclerView);
        // Blocks until the fetch reaches the server, so the wait below covers only parsing and
        // posting to the main thread.
        server.takeRequest();
        // the list is set on the main thread once the fetch is done
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle() && crashes.isEmpty(); i++) {
            Thread.sleep(50L);
        }
        // The loop above stops once the main looper has queued work or a crash is recorded, giving
        // up after 100 sleeps of 50 ms; idle then runs the posted setAdapter.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void galleryShowsEachServedItem() throws Exception {
        // Both images are served the app's own loading.png bytes. A Buffer is consumed when
        // written out, so the first response gets a clone.
        final Buffer png = new Buffer().write(Files.readAllBytes(Paths.get("src/main/res/drawable/loading.png")));
        final ViewGroup list = openGallery("[{\"imageUrl\":\"" + server.url("/red.png") + "\",\"title\":\"Red Dragon\",\"description\":\"Breathes fire\"},"
                + "{\"imageUrl\":\"" + server.url("/gold.png") + "\",\"title\":\"Gold Dragon\",\"description\":\"Guards the hoard\"}]",
                new MockResponse().setBody(png.clone()), new MockResponse().setBody(png));
        // Two objects in the array give two rows, in array order.
        assertEquals(2, list.getChildCount());
        assertEquals("Red Dragon", ((TextView) list.getChildAt(0).findViewById(R.id.textViewTitleName)).getText().toString());
        assertEquals("Guards the hoard", ((TextView) list.getChildAt(1).findViewById(R.id.textViewDescription)).getText().toString());
        final ImageView image = list.getChildAt(1).findViewById(R.id.imageViewTitle);
        // Images finish loading asynchronously, so this polls for about 5 s, advancing the main
        // looper each round so finished loads are delivered.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(50L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(image.getDrawable() != null && list.getChildAt(0).<ImageView>findViewById(R.id.imageViewTitle).getDrawable() != null);
    }

    @Test
    public void bodyThatIsNotAListShowsNoRows() throws Exception {
        // A JSON object makes the JSONArray constructor throw, and onErrorReturnItem turns that
        // into an empty list, so crashes stays empty.
        final ViewGroup list = openGallery("{\"title\":\"Red Dragon\"}");
        assertEquals(0, list.getChildCount());
        assertTrue(crashes.isEmpty());
    }
}
