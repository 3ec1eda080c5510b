/*
 * Carries the parsed reply of the app list request as two lists: the store's apps and the trending
 * apps. Each TradingApp is an App plus the package name whose install gets reported, so the
 * adapters and the screen read one shared set of fields through plain getters.
 */
package evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW;

import java.util.List;

/** The server's app list: the promoted apps and the trending ones. */
public class AppListResponse {
    public List<App> apps;
    public List<TradingApp> tradingApps;

    public List<App> getApps() {
        return apps;
    }

    public List<TradingApp> getTradingApps() {
        return tradingApps;
    }

    public static class App {
        public String name, rating, banner, icon, link;
        /**
         * Boxed, so it can hold null where a plain int could not.
         */
        public Integer number;

        public String getName() {
            return name;
        }

        public String getRating() {
            return rating;
        }

        public String getBanner() {
            return banner;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public Integer getNumber() {
            return number;
        }
    }

    /** A trending app: its package's install is reported. */
    public static class TradingApp extends App {
        public String packageName;

        public String getPackageName() {
            return packageName;
        }
    }
}
