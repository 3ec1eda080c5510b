package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** OkHttpClient, with a its Builder. */
public class cw1 {
    public final OkHttpClient client;

    public cw1(OkHttpClient client) {
        this.client = client;
    }

    public static class a {
        public final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        /** Connect timeout. */
        public a c(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        /** Read timeout. */
        public a F(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public a a(jy0 interceptor) {
            builder.addInterceptor(interceptor.interceptor);
            return this;
        }

        public cw1 b() {
            return new cw1(builder.build());
        }
    }
}
