/*
 * Declares the store server's three Retrofit calls. Each sends its Authorization value exactly as
 * given, so callers add any scheme, such as the "Bearer " the tests expect.
 */
package unnamed;

import evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW.AppListResponse;
import evtevia.biggerbutt.yoga.booty.exercise.widerhip.Appstore_NEW.InstallResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The app store server. The reports take their JSON as text. */
public interface ApiService {
    /**
     * The category goes in the query string as ?category=N.
     */
    @GET("apps")
    Call<AppListResponse> fetchApps(@Query("category") int category, @Header("Authorization") String token);

    @POST("click")
    Call<ClickResponse> postClick(@Body String json, @Header("Authorization") String token);

    @POST("install")
    Call<InstallResponse> postInstall(@Body String json, @Header("Authorization") String token);
}
