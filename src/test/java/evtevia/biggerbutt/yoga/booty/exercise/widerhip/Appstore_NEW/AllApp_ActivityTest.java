/*
 * Drives the store screens against a MockWebServer whose replies each test shapes through the apps
 * JSON and the status code. setUp points the stored base URLs and token at the server before any
 * screen is built. open then waits for the screen's async load, and request scans the recorded
 * requests for a path. The tests check list splits, the loading, error and no-network layouts, the
 * click and install reports, and the ad swap on back.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import java.util.*;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Constants;
import unnamed.InterstitialHelper;
import unnamed.PrefManager;
import unnamed.w31;

@RunWith(RobolectricTestRunner.class)
public class AllApp_ActivityTest {
    /**
     * JUnit builds a fresh instance for each test, so these fields start over each time. The
     * dispatcher reads status and apps on every request, so a test may change them before opening
     * a screen.
     */
    MockWebServer server = new MockWebServer();
    PrefManager prefs = new PrefManager(RuntimeEnvironment.getApplication());
    String apps = apps(5);
    int status = 200;

    static String apps(int count) {
        String apps = "";
        for (int n = 1; n <= count; n++) {
            apps += (n > 1 ? "," : "") + "{'name':'App" + n + "','rating':'4." + n + "','link':'market://app" + n + "','number':" + n + "}";
        }
        return "{'apps':[" + apps + "],'tradingApps':[{'name':'T1','packageName':'com.t1','number':11,'link':'market://t1'},{'name':'T2'}]}";
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // A path starting with /apps gets the app list; every other path, such as /click
                // or /install, gets a result of 1.
                return new MockResponse().setResponseCode(status).setBody(request.getPath().startsWith("/apps") ? apps : "{\"result\":1}");
            }
        });
        server.start();
        // The screens read these settings to reach the server, so they are set before open is
        // called.
        prefs.putString(Constants.BASE_URL, server.url("/").toString());
        prefs.putString(Constants.IMAGE_BASE_URL, server.url("/img/").toString());
        prefs.putString(Constants.TOKEN, "tok");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens a store screen and waits until its lists are laid out or data-not-found shows. */
    static AllApp_Activity open(Class<? extends AllApp_Activity> screen) throws Exception {
        // Polls at most 200 times. Each round sleeps 25 ms so the network reply can arrive on its
        // own thread, then runs 20 ms of main looper work to deliver it. The loop stops early once
        // the trending list has a row or data-not-found is shown.
        AllApp_Activity activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < 200 && activity.tradingAppListView.getChildCount() == 0
                && activity.dataNotFoundLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    /** The texts of a view in each shown row of a list. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(id)).getText()));
        }
        return texts;
    }

    /**
     * Skips recorded requests on other paths. It returns null once a wait of the given seconds
     * ends with nothing, and each wait gets the full timeout.
     */
    RecordedRequest request(String path, long seconds) throws Exception {
        RecordedRequest request;
        do {
            request = server.takeRequest(seconds, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().startsWith(path));
        return request;
    }

    @Test
    public void loadsTheAppsIntoTheThreeLists() throws Exception {
        AllApp_Activity activity = open(AppstoreActivity.class);
        RecordedRequest request = request("/apps", 5);
        assertEquals("/apps?category=34", request.getPath());
        assertEquals("Bearer tok", request.getHeader("Authorization"));
        assertEquals(View.GONE, activity.shimmerLoader.getVisibility());
        // Five apps split three and two: the first three fill the main list, and App4 and App5
        // fill the related list.
        assertEquals(Arrays.asList("App1", "App2", "App3"), texts(activity.appListView, R.id.tvappname));
        // Each rating is shown with a star appended, so "4.1" becomes "4.1★".
        assertEquals(Arrays.asList("4.1★", "4.2★", "4.3★"), texts(activity.appListView, R.id.tvapprating));
        assertEquals(Arrays.asList("App4", "App5"), texts(activity.subAppListView, R.id.tvappname));
        assertEquals(Arrays.asList("T1", "T2"), texts(activity.tradingAppListView, R.id.tvappname));
    }

    @Test
    public void threeAppsHideTheRelatedListAndHideCoinTheCoinRows() throws Exception {
        // With exactly three apps nothing is left for the related list, so its whole layout is
        // hidden.
        apps = apps(3);
        prefs.putBoolean(Constants.HIDE_COIN, true);
        AllApp_Activity activity = open(MaleAppstoreActivity.class);
        assertEquals(3, activity.appListView.getChildCount());
        assertEquals(View.GONE, activity.relatedAppLayout.getVisibility());
        assertEquals(View.GONE, activity.appListView.getChildAt(2).findViewById(R.id.laycoin1).getVisibility());
    }

    @Test
    public void fewerThanThreeAppsShowAndAnErrorStatusOrNoServerShowDataNotFound() throws Exception {
        apps = apps(2);
        AllApp_Activity activity = open(AppstoreActivity.class);
        assertEquals(Arrays.asList("App1", "App2"), texts(activity.appListView, R.id.tvappname));
        // The same server now answers 500, and after shutdown the connection itself fails. Both
        // paths must end with data-not-found in place of the loader.
        status = 500;
        activity = open(AppstoreActivity.class);
        assertEquals(View.GONE, activity.shimmerLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.dataNotFoundLayout.getVisibility());
        server.shutdown();
        activity = open(AppstoreActivity.class);
        assertEquals(View.GONE, activity.shimmerLoader.getVisibility());
        assertEquals(View.VISIBLE, activity.dataNotFoundLayout.getVisibility());
    }

    @Test
    public void noActiveNetworkShowsNoInternet() throws Exception {
        server.shutdown();
        // With a null active network, the screen shows no-internet right after setup, with no
        // waiting loop.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AllApp_Activity activity = Robolectric.buildActivity(AppstoreActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.noInternetLayout.getVisibility());
        assertEquals(View.GONE, activity.leaderboardLayout.getVisibility());
    }

    @Test
    public void cardTapOpensTheLinkAndReportsTheClick() throws Exception {
        AllApp_Activity activity = open(AppstoreActivity.class);
        View card = activity.appListView.getChildAt(1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.laycoin1).getVisibility());
        card.findViewById(R.id.appsdetails).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("market://app2"), started.getData());
        RecordedRequest click = request("/click", 5);
        assertEquals("{\"number\":2}", click.getBody().readUtf8());
        assertEquals("Bearer tok", click.getHeader("Authorization"));
    }

    @Test
    public void installOfTheTappedTrendingAppIsReported() throws Exception {
        AllApp_Activity activity = open(AppstoreActivity.class);
        Settings.Secure.putString(activity.getContentResolver(), "android_id", "9f2e");
        activity.tradingAppListView.getChildAt(0).performClick();
        assertEquals(Uri.parse("market://t1"), shadowOf(activity).getNextStartedActivity().getData());
        // An install of a package other than the tapped com.t1 must send nothing; this is checked
        // with a one-second wait.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.t2")));
        shadowOf(getMainLooper()).idle();
        assertNull(request("/install", 1));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.t1")));
        shadowOf(getMainLooper()).idle();
        // The install of com.t1 is reported with a device id containing the android_id set above,
        // along with T1's number 11.
        assertEquals("{\"deviceId\":\"349f2e34\",\"number\":11}", request("/install", 5).getBody().readUtf8());
    }

    @Test
    public void backClosesTheScreenShowsTheAdAndLoadsTheNext() throws Exception {
        InterstitialHelper.interstitialAd = null;
        // Launching the launcher screen loads the first ad, which is kept here for comparison.
        ChooseGenderActivityTest.launch();
        w31 ad = InterstitialHelper.interstitialAd;
        assertNotNull(ad);
        AllApp_Activity activity = open(AppstoreActivity.class);
        activity.findViewById(R.id.ivback).performClick();
        assertTrue(activity.isFinishing());
        // Right after the tap the old ad is still held. Only once the main looper runs the posted
        // callbacks is a different ad in place.
        assertSame(ad, InterstitialHelper.interstitialAd);
        shadowOf(getMainLooper()).idle();
        assertNotNull(InterstitialHelper.interstitialAd);
        assertNotSame(ad, InterstitialHelper.interstitialAd);
    }
}
