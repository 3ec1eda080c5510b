/*
 * Binds the first apps of the fetched list into cards for the top row of AllApp_Activity, and
 * reports a tap on any card to the server. Each bind reads the coin-visibility flag and both base
 * URLs from preferences, fills the name, rating and two Glide images, and attaches a click
 * handler. The handler opens the app's link with a view intent and then calls postNumber with the
 * app's number. postNumber builds its own Retrofit client from the baseUrl stored during binding.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import java.util.List;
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
import unnamed.ClickResponse;
import unnamed.Constants;
import unnamed.PrefManager;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {

    public Context context;
    public List<AppListResponse.App> items;
    public PrefManager prefs;
    /**
     * Both URLs are refreshed from preferences on every bind. postNumber reads baseUrl, which
     * works because it is only called from a click handler attached during a bind.
     */
    public String baseUrl, imageBaseUrl;
    public int ratingIndex = 0;
    public AppItemListener listener;

    public AppListAdapter(AllApp_Activity activity, List<AppListResponse.App> list, AppItemListener itemListener) {
        super();
        this.items = list;
        this.context = activity;
        this.listener = itemListener;
        this.prefs = new PrefManager(context);
    }

    @Override
    public void onBindViewHolder(final AppViewHolder holder, final int i) {
        // The coin row is set on every bind because a recycled holder keeps its previous
        // visibility; it is shown unless HIDE_COIN is true.
        if (!prefs.getBoolean(Constants.HIDE_COIN)) {
            holder.coinLayout.setVisibility(View.VISIBLE);
        } else {
            holder.coinLayout.setVisibility(View.GONE);
        }

        imageBaseUrl = prefs.getString(Constants.IMAGE_BASE_URL);
        baseUrl = prefs.getString(Constants.BASE_URL);
        try {
            holder.appNameText.setText(items.get(i).getName());
            // The rating is shown with a star appended, so a rating of 4.5 becomes 4.5★.
            holder.ratingText.setText(items.get(i).getRating() + "★");

            // Images are cached on disk in both original and transformed form. Each URL is the
            // image base URL plus apps/ plus the file name, so base B with banner x.png loads B +
            // apps/x.png.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(imageBaseUrl + "apps/" + items.get(i).getBanner())
                    .apply(requestOptions).into(holder.bannerImage);
            Glide.with(context).load(imageBaseUrl + "apps/" + items.get(i).getIcon())
                    .apply(requestOptions).into(holder.appIconImage);


            // The handler uses the position i captured at bind time. An ActivityNotFoundException
            // for a link no app can open is swallowed, and postNumber runs either way.
            holder.appsDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(items.get(i).getLink()));
                        context.startActivity(browserIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                    postNumber(items.get(i).getNumber());
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflates with attachToRoot false because RecyclerView attaches item views itself; child
        // views are looked up once here and cached on the holder.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_allaplist, viewGroup, false);

        final AppViewHolder viewHolder = new AppViewHolder(itemView);
        viewHolder.appsDetailsLayout = itemView.findViewById(R.id.appsdetails);
        viewHolder.appNameText = itemView.findViewById(R.id.tvappname);
        viewHolder.coinText = itemView.findViewById(R.id.tvcoin);
        viewHolder.bannerImage = itemView.findViewById(R.id.banner_image);
        viewHolder.appIconImage = itemView.findViewById(R.id.ivappicon);
        viewHolder.ratingText = itemView.findViewById(R.id.tvapprating);
        viewHolder.coinLayout = itemView.findViewById(R.id.laycoin1);
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Sends one click report whose body is {"number":n}, with n the app's number, posted as a
     * String along with the saved Bearer token.
     */
    public void postNumber(Integer appId) {
        try {
            String token = prefs.getString(Constants.TOKEN);

            OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.MINUTES).readTimeout(5, TimeUnit.MINUTES);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            okHttpClient.addInterceptor(interceptor);
            OkHttpClient client = okHttpClient.build();

            Gson gson = new GsonBuilder().setLenient().create();

            // As in AllApp_Activity, scalars comes before Gson, so the String body is sent
            // unchanged and ClickResponse is parsed by Gson. A base URL that Retrofit rejects
            // throws here and is only logged.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).client(client).build();

            ApiService apiService = retrofit.create(ApiService.class);

            JSONObject json = new JSONObject();
            try {
                json.put("number", appId);

                Call<ClickResponse> call1 = apiService.postClick(json.toString(), "Bearer " + token);
                call1.enqueue(new Callback<ClickResponse>() {
                    @Override
                    public void onResponse(Call<ClickResponse> call, Response<ClickResponse> response) {
                        try {
                            // On an error status the body is null, so the next call throws and the
                            // exception is ignored; onFailure ignores network failures too.
                            ClickResponse res = response.body();
                            res.getResult();
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ClickResponse> call, Throwable t) {
                    }
                });
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Reports three cards, or fewer when fewer apps came
    @Override
    public int getItemCount() {
        return Math.min(3, items.size());
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout appsDetailsLayout;
        public TextView appNameText, ratingText, coinText;
        public ImageView bannerImage, appIconImage;
        public LinearLayout coinLayout;

        public AppViewHolder(View view) {
            super(view);
        }
    }

    public interface AppItemListener {

    }

}
