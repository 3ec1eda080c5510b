package unnamed;

import okhttp3.logging.HttpLoggingInterceptor;

/** OkHttp's HttpLoggingInterceptor, with a its Level. */
public class jy0 {
    public final HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    public enum a { BASIC }

    public void d(a level) {
        interceptor.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name()));
    }
}
