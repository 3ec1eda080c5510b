package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy. */
public class z90 {
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
}
