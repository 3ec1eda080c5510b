/*
 * Binds each trending app to a row showing its name and icon, and turns a tap into two steps: the
 * row's package name and number are written into the owning screen's fields, then the app's link
 * is opened with a view intent. Each tap overwrites those two fields, so the screen holds only the
 * most recently tapped row for its install report.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.R;

import java.util.List;

import unnamed.Constants;
import unnamed.PrefManager;

/**
 * Shows the trending apps, a row each. Tapping one opens its link and keeps its package name and
 * number in the screen, which reports the install of that package.
 */
public class TradingAppAdapter extends RecyclerView.Adapter<TradingAppAdapter.TradingViewHolder> {

    public AllApp_Activity activity;
    public List<AppListResponse.TradingApp> items;
    public ItemListener listener;

    public TradingAppAdapter(AllApp_Activity activity, List<AppListResponse.TradingApp> list, ItemListener itemListener) {
        this.activity = activity;
        this.items = list;
        this.listener = itemListener;
    }

    @Override
    public TradingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TradingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_trading, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(TradingViewHolder holder, int i) {
        final AppListResponse.TradingApp app = items.get(i);
        holder.appNameText.setText(app.getName());
        Glide.with(activity).load(new PrefManager(activity).getString(Constants.IMAGE_BASE_URL) + "apps/" + app.getIcon())
                .into(holder.appIconImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are stored before the link is opened, so they stay set even when no app
                // can handle the link.
                activity.packageName = app.getPackageName();
                activity.number = app.getNumber();
                try {
                    // When no installed app can view the link, ActivityNotFoundException is thrown
                    // and caught here, and the tap does nothing more.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getLink())));
                } catch (ActivityNotFoundException e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TradingViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameText;
        public ImageView appIconImage;

        public TradingViewHolder(View view) {
            super(view);
            // Views are looked up once per holder and reused on every rebind.
            appNameText = view.findViewById(R.id.tvappname);
            appIconImage = view.findViewById(R.id.ivappicon);
        }
    }

    public interface ItemListener {

    }
}
