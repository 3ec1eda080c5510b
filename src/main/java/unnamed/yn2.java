package unnamed;

import retrofit2.Converter;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** Retrofit's ScalarsConverterFactory. */
public class yn2 {
    public static Converter.Factory f() {
        return ScalarsConverterFactory.create();
    }
}
