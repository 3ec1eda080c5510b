package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import java.util.List;

/** Shows the apps after the first three as cards, bound and tapped as in AppListAdapter. */
public class SubAppAdapter extends AppListAdapter {

    public SubAppAdapter(AllApp_Activity activity, List<AppListResponse.App> list, ItemListener itemListener) {
        super(activity, list.subList(3, list.size()), itemListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ItemListener extends AppItemListener {

    }
}
