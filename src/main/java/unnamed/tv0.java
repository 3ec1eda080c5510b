package unnamed;

import com.google.gson.Gson;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit's GsonConverterFactory. */
public class tv0 {
    public static Converter.Factory g(Gson gson) {
        return GsonConverterFactory.create(gson);
    }
}
