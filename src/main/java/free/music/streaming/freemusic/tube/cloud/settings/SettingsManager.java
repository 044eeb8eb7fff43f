package free.music.streaming.freemusic.tube.cloud.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.google.gson.Gson;

import free.music.streaming.freemusic.tube.cloud.data.Country;
import free.music.streaming.freemusic.tube.cloud.locale.LocaleDefaults;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app's language: the one picked on the language page, or the system's while none is picked.
 */
public class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();
    private static final List<Country> LANGUAGES = Arrays.asList(
            new Country("US", "en", "English", "", false),
            new Country("ES", "es", "Español", "", false),
            new Country("BR", "pt", "Português", "", false),
            new Country("FR", "fr", "Français", "", false),
            new Country("DE", "de", "Deutsch", "", false),
            new Country("IT", "it", "Italiano", "", false),
            new Country("RU", "ru", "Русский", "", false),
            new Country("TR", "tr", "Türkçe", "", false),
            new Country("ID", "in", "Bahasa Indonesia", "", false),
            new Country("VN", "vi", "Tiếng Việt", "", false),
            new Country("TH", "th", "ไทย", "", false),
            new Country("SA", "ar", "العربية", "", false),
            new Country("IN", "hi", "हिन्दी", "", false),
            new Country("JP", "ja", "日本語", "", false),
            new Country("KR", "ko", "한국어", "", false));

    public static SettingsManager getInstance() {
        return instance;
    }

    /**
     * The system row first, then the languages; the current choice is checked.
     */
    public List<Country> getCountries() {
        List<Country> countries = new ArrayList<>();
        countries.add(LocaleDefaults.defaultSettings);
        countries.addAll(LANGUAGES);
        Country current = getCountry();
        for (Country country : countries) {
            country.setChecked(country == current || !current.isAutoSystem() && !country.isAutoSystem()
                    && country.getShortLanguage().equals(current.getShortLanguage())
                    && country.getShortName().equals(current.getShortName()));
        }
        return countries;
    }

    public Country getCountry() {
        // Read first, so the system locale is captured before a picked one becomes the default.
        Country system = LocaleDefaults.defaultSettings;
        Country country = new Gson().fromJson(PreferenceUtils.getString("PREFS_KEY_LANGUAGE", ""), Country.class);
        return country == null ? system : country;
    }

    public void setCountry(Country country) {
        PreferenceUtils.putString("PREFS_KEY_LANGUAGE", country.isAutoSystem() ? "" : new Gson().toJson(country));
    }

    public boolean hasCustomLocale() {
        return !getCountry().isAutoSystem();
    }

    public Locale getLocale() {
        Country country = getCountry();
        return new Locale(country.getShortLanguage(), country.getShortName());
    }

    public void applyLocale(Context context) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * The context with the app's language, for Activity.attachBaseContext.
     */
    public static Context wrapContext(Context context) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(getInstance().getLocale());
        return context.createConfigurationContext(config);
    }
}
