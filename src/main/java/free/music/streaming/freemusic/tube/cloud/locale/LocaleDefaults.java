/*
 * Holds one Country built from the device default locale's country and language when the interface
 * is initialized.
 */
package free.music.streaming.freemusic.tube.cloud.locale;

import free.music.streaming.freemusic.tube.cloud.data.Country;

import java.util.Locale;

public interface LocaleDefaults {
    Country defaultSettings = new Country(Locale.getDefault().getCountry(), Locale.getDefault().getLanguage(), "", "", true);
}
