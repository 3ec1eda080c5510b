package unnamed;

/**
 * Preference keys. A key that names a string resource (res/values/settings.xml) takes that
 * string as its default.
 */
public class Constants {
    public static final String TOKEN = "token";
    public static final String BASE_URL = "base_url";
    public static final String IMAGE_BASE_URL = "image_base_url";
    public static final String HIDE_COIN = "hide_coin";
    public static final String GENDER = "gender";
    public static final String GENDER_SELECTED = "gender_selected";
}
