/*
 * Describes one selectable country and language, filled either by Gson from the annotated keys or
 * by the five-argument constructor, with a checked flag for list selection and a flag marking the
 * automatic system entry.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Country implements Serializable {
    @SerializedName("short_name")
    private String mShortName;

    @SerializedName("country_name")
    private String mCountryName;

    @SerializedName("short_language")
    private String mShortLanguage;

    @SerializedName("change_language_title")

    private String mChangeLanguageTitle;
    /**
     * Not annotated, so Gson maps it under the field name; it starts false for each new instance.
     */
    private boolean checked = false;
    private boolean mIsAutoSystem;


    public Country() {
    }

    /**
     * Arguments come in the order short name, short language, country name, title, so the middle
     * two differ from the field declaration order; check call sites when changing it.
     */
    public Country(String shortName, String shortLanguage, String countryName, String changeLanguageTitle, boolean isAutoSystem) {
        mShortName = shortName;
        mShortLanguage = shortLanguage;
        mCountryName = countryName;
        mChangeLanguageTitle = changeLanguageTitle;
        mIsAutoSystem = isAutoSystem;
    }

    public String getShortLanguage() {
        return mShortLanguage;
    }

    public void setLanguage(String shortLanguage) {
        mShortLanguage = shortLanguage;
    }

    public String getShortName() {
        return mShortName;
    }

    /**
     * Replaces only the short name; the full country name stays as it was.
     */
    public void setCountry(String shortName) {
        mShortName = shortName;
    }


    public String getCountryName() {
        return mCountryName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChangeLanguageTitle() {
        return mChangeLanguageTitle;
    }

    public boolean isAutoSystem() {
        return mIsAutoSystem;
    }

    @Override
    public String toString() {
        return "Country{" +
                "mShortName='" + mShortName + '\'' +
                ", mShortLanguage='" + mShortLanguage + '\'' +
                ", mCountryName='" + mCountryName + '\'' +
                ", checked=" + checked +
                ", mChangeLanguageTitle='" + mChangeLanguageTitle + '\'' +
                ", mIsAutoSystem=" + mIsAutoSystem +
                '}';
    }
}
