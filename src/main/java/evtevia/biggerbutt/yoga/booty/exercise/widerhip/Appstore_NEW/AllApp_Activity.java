/*
 * Shows a store-like screen of promoted apps fetched from a server, and reports back when a
 * matching package is installed. onCreate reads the base URL from preferences, binds the three
 * lists, starts loadApps, registers packageReceiver, and then shows either the leaderboard or the
 * no-internet layout based on current connectivity. loadApps sends one authenticated request. On
 * success it fills a horizontal top list, a related list when more than three apps arrive, and a
 * trading-apps list; on failure it shows the data-not-found layout. packageReceiver calls
 * postDeviceNumber when the added package equals packageName, sending the device id and number
 * with the saved token.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import unnamed.ApiService;
import unnamed.Constants;
import unnamed.InterstitialHelper;
import unnamed.PrefManager;
import unnamed.l2;
import unnamed.nq0;
import unnamed.w31;

public class AllApp_Activity extends AppCompatActivity {

    /**
     * Preference store that supplies the base URL and the bearer token; packageReceiver replaces
     * it with one built on the receiver's context before posting.
     */
    public PrefManager prefs;
    public String baseUrl;
    public RecyclerView appListView, tradingAppListView, subAppListView;
    public Dialog progressDialog;
    public SubAppAdapter subAdapter;
    /**
     * Package that packageReceiver must see added before it posts; it starts as a single space,
     * which no real package name equals, so nothing matches until it is reassigned.
     */
    public String packageName = " ";
    /**
     * Value sent as the "number" field by postDeviceNumber alongside the device id.
     */
    public int number;
    public LinearLayout leaderboardLayout, relatedAppLayout;
    public RelativeLayout noInternetLayout, dataNotFoundLayout;
    public ShimmerFrameLayout shimmerLoader;
    public ImageView bannerImage;

    /**
     * Runs for the package-added and package-install broadcasts registered in onCreate.
     */
    public final BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            prefs = new PrefManager(context);
            Uri uri = intent.getData();
            // The filter requires the package scheme, so the data URI looks like
            // package:com.example.app and its scheme-specific part is the bare name
            // com.example.app.
            String installedPackage = Objects.requireNonNull(uri).getEncodedSchemeSpecificPart();
            try {
                if (packageName != null && packageName.equals(installedPackage)) {
                    // The ANDROID_ID from Settings.Secure is wrapped with the literal 34 on both
                    // sides, so an id of abc becomes 34abc34.
                    String deviceId = "34" + Settings.Secure.getString(context.getContentResolver(), "android_id") + "34";
                    AllApp_Activity.this.postDeviceNumber(deviceId, number);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public AppListAdapter.AppItemListener appItemListener = new AppListAdapter.AppItemListener() {
    };

    public SubAppAdapter.ItemListener subItemListener = new SubAppAdapter.ItemListener() {
    };

    public TradingAppAdapter.ItemListener tradingItemListener = new TradingAppAdapter.ItemListener() {
    };

    public final void postDeviceNumber(String deviceId, int currentNumber) {
        try {
            String token = prefs.getString(Constants.TOKEN);
            // A fresh client and Retrofit instance are built on every call; the five-minute
            // connect and read timeouts let a slow server hold the request a long time before it
            // fails.
            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClient.addInterceptor(interceptor);
            OkHttpClient client = okHttpClient.build();
            Gson gson = new GsonBuilder().setLenient().create();

            // Scalars is registered before Gson, and Retrofit uses the first converter that
            // accepts a type. The String body built below therefore goes out unchanged instead of
            // being re-encoded as a JSON string, while InstallResponse falls through to Gson.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();

            ApiService apiService = retrofit.create(ApiService.class);

            // The body is JSON text such as {"deviceId":"34abc34","number":5}, turned into a
            // String and sent with a Bearer header built from the saved token.
            JSONObject json = new JSONObject();
            try {
                json.put("deviceId", deviceId);
                json.put("number", currentNumber);

                Call<InstallResponse> call1 = apiService.postInstall(json.toString(), "Bearer " + token);
                call1.enqueue(new Callback<InstallResponse>() {
                    @Override
                    public void onResponse(Call<InstallResponse> call, Response<InstallResponse> response) {
                        try {
                            // On an error status the body is null, so the call below throws and
                            // the exception is swallowed.
                            InstallResponse res = response.body();
                            res.getResult();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<InstallResponse> call, Throwable t) {
                    }
                });
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the app catalogue with one enqueued request; all view updates happen in its
     * callbacks, so this method returns before any list is filled.
     */
    public final void loadApps() {
        try {
            String token = prefs.getString(Constants.TOKEN);

            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClient.addInterceptor(interceptor);
            OkHttpClient client = okHttpClient.build();
            Gson gson = new GsonBuilder().setLenient().create();

            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();

            ApiService apiService = retrofit.create(ApiService.class);

            // The literal 34 is passed to fetchApps as is, and the token read above forms the
            // Bearer header.
            Call<AppListResponse> call1 = apiService.fetchApps(34, "Bearer " + token);
            call1.enqueue(new Callback<AppListResponse>() {
                @Override
                public void onResponse(Call<AppListResponse> call, Response<AppListResponse> response) {
                    // Any exception here, such as the null body of an error status, is handled as
                    // a failure.
                    try {
                        AppListResponse appListResponse = response.body();
                        List<AppListResponse.App> mainAppList = appListResponse.getApps();
                        for (int i = 0; i < mainAppList.size(); i++) {
                            mainAppList.get(i).getBanner();
                        }
                        shimmerLoader.setVisibility(View.GONE);
                        appListView.setVisibility(View.VISIBLE);

                        appListView.setLayoutManager(new LinearLayoutManager(AllApp_Activity.this, RecyclerView.HORIZONTAL, false));
                        // AppListAdapter receives the whole list but reports at most three items,
                        // so the top row shows only the first three apps.
                        AppListAdapter appListAdapter = new AppListAdapter(AllApp_Activity.this, mainAppList, appItemListener);
                        appListView.setAdapter(appListAdapter);

                        // Related apps are only shown when more than three apps are returned
                        if (mainAppList.size() > 3) {
                            relatedAppLayout.setVisibility(View.VISIBLE);
                            subAppListView.setVisibility(View.VISIBLE);
                            // The related list is given the same full list as the top row, using
                            // the vertical layout manager set in onCreate.
                            subAdapter = new SubAppAdapter(AllApp_Activity.this, mainAppList, subItemListener);
                            subAppListView.setAdapter(subAdapter);
                        } else {
                            subAppListView.setVisibility(View.GONE);
                            relatedAppLayout.setVisibility(View.GONE);
                        }

                        List<AppListResponse.TradingApp> tradingApps = appListResponse.getTradingApps();
                        TradingAppAdapter tradingAppAdapter = new TradingAppAdapter(AllApp_Activity.this, tradingApps, tradingItemListener);
                        tradingAppListView.setAdapter(tradingAppAdapter);


                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        // These two layouts are looked up in onCreate only after loadApps is
                        // called. A response handled before those lookups would throw.
                        dataNotFoundLayout.setVisibility(View.GONE);
                        leaderboardLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Routing the exception to onFailure gives a malformed response the same
                        // visible result as a network failure: the loader is hidden and the
                        // data-not-found layout is shown.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<AppListResponse> call, Throwable t) {
                    shimmerLoader.setVisibility(View.GONE);
                    dataNotFoundLayout.setVisibility(View.VISIBLE);
                    // The dialog is dismissed only when it exists and is still showing.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing when the shared
        // interstitial receives this activity and its callback.
        super.onBackPressed();
        // Reads the static field on InterstitialHelper that other screens share; when it is null,
        // nothing more happens.
        w31 mInterstitialAd = InterstitialHelper.interstitialAd;
        if (mInterstitialAd != null) {
            mInterstitialAd.e(this);
            InterstitialHelper.interstitialAd.c(new nq0() {
                @Override
                public void a() {
                    super.a();
                }

                @Override
                public void b() {
                    // In b the shared field is cleared and loadAd is called with this activity, so
                    // a later reader of the field can find a new ad; c only clears the field.
                    super.b();
                    InterstitialHelper.interstitialAd = null;
                    InterstitialHelper.loadAd(AllApp_Activity.this);
                }

                @Override
                public void c(l2 adError) {
                    super.c(adError);
                    InterstitialHelper.interstitialAd = null;
                }

                @Override
                public void e() {
                    super.e();
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_app_);

        prefs = new PrefManager(this);
        // The base URL has to be read before loadApps below, because its Retrofit builder uses it.
        baseUrl = prefs.getString(Constants.BASE_URL);

        appListView = findViewById(R.id.applist);
        subAppListView = findViewById(R.id.subapplist);
        tradingAppListView = findViewById(R.id.tradingapplist);
        relatedAppLayout = findViewById(R.id.relatedapp);

        // The vertical lists get their layout managers once here; loadApps only assigns adapters
        // to them.
        tradingAppListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        shimmerLoader = findViewById(R.id.slideloader);

        subAppListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The light-status-bar flag exists from API 23 (M), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        appListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // loadApps starts before the receiver is registered and before the status layouts are
        // looked up, even though its callbacks use those layouts.
        loadApps();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addDataScheme("package");
        // Both actions share the package data scheme, so onReceive always gets an intent whose
        // data is a package URI.
        registerReceiver(packageReceiver, filter);

        leaderboardLayout = findViewById(R.id.leaderbord);
        noInternetLayout = findViewById(R.id.noiternets);
        dataNotFoundLayout = findViewById(R.id.dataisnotfound);

        // getActiveNetworkInfo returns null when no network is active, and both that case and a
        // disconnected network show the no-internet layout. The check runs once, and a later
        // successful response still sets the leaderboard visible.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                leaderboardLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                leaderboardLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            leaderboardLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        bannerImage = findViewById(R.id.banner_image);
        ImageView backButton = findViewById(R.id.ivback);
        // The back arrow goes through onBackPressed, so it takes the same interstitial path as the
        // system back button.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

}
