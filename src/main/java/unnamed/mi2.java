package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/** Glide's RequestOptions. */
public class mi2 extends RequestOptions {
    /** Disk cache strategy. */
    public mi2 f(DiskCacheStrategy strategy) {
        diskCacheStrategy(strategy);
        return this;
    }
}
