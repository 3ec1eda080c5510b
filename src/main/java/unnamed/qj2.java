package unnamed;

import retrofit2.Response;

/** Retrofit's Response. */
public class qj2<T> {
    public final Response<T> response;

    public qj2(Response<T> response) {
        this.response = response;
    }

    /** The body. */
    public T a() {
        return response.body();
    }
}
