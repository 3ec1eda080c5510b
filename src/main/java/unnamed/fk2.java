package unnamed;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit, with b its Builder. Callbacks run on the main thread, as Retrofit runs them on a device. */
public class fk2 {
    public final Retrofit retrofit;

    public fk2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Creates the service. */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    public static class b {
        public final Retrofit.Builder builder = new Retrofit.Builder().addCallAdapterFactory(vk.FACTORY)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post);

        /** Base URL. */
        public b c(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        public b a(Converter.Factory factory) {
            builder.addConverterFactory(factory);
            return this;
        }

        public b f(cw1 client) {
            builder.client(client.client);
            return this;
        }

        public fk2 d() {
            return new fk2(builder.build());
        }
    }
}
