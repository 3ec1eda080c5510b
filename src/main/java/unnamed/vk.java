package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** Retrofit's Call; FACTORY lets ApiService return it. Callbacks run on Retrofit's callback executor. */
public class vk<T> {
    public static final CallAdapter.Factory FACTORY = new CallAdapter.Factory() {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != vk.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            final Executor executor = retrofit.callbackExecutor();
            return new CallAdapter<Object, vk<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public vk<Object> adapt(Call<Object> call) {
                    return new vk<>(call, executor);
                }
            };
        }
    };

    public final Call<T> call;
    public final Executor executor;

    public vk(Call<T> call, Executor executor) {
        this.call = call;
        this.executor = executor;
    }

    /** Enqueues the call. */
    public void y(final bl<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                executor.execute(() -> callback.a(vk.this, new qj2<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                executor.execute(() -> callback.b(vk.this, t));
            }
        });
    }
}
