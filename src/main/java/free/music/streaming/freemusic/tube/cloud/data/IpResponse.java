/*
 * Holds an IP lookup result read by Gson from the result key; the nested info keeps the country
 * code, sub name, country and city, and compares two lookups by location.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IpResponse implements Serializable {
    @SerializedName("result")
    private IpInfo result;


    public IpInfo getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "IPModel{" +
                "result=" + result +
                '}';
    }

    public class IpInfo {
        @SerializedName("country_code")
        private String countryCode;
        @SerializedName("sub_name")
        private String subName;
        @SerializedName("country")
        private String country;
        @SerializedName("city_name")
        private String cityName;


        public String getCountryCode() {
            return countryCode;
        }

        public String getSubName() {
            return subName;
        }

        public String getCountry() {
            return country;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * Matches when any one of city, sub name, country or country code is non-null on this side
         * and equal ignoring case, so two infos with the same country but different cities are
         * equal; otherwise it falls back to identity.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof IpInfo)) {
                return false;
            }
            IpInfo ipInfo = (IpInfo) obj;
            if ((cityName != null && cityName.equalsIgnoreCase(ipInfo.getCityName()))
                    || (subName != null && subName.equalsIgnoreCase(ipInfo.getSubName()))
                    || (country != null && country.equalsIgnoreCase(ipInfo.getCountry()))
                    || (countryCode != null && countryCode.equalsIgnoreCase(ipInfo.getCountryCode()))) {
                return true;
            }

            return super.equals(obj);
        }

        /**
         * Prints only the country code and leaves the other three fields out.
         */
        @Override
        public String toString() {
            return "IP{" +
                    "countryCode='" + countryCode + '\'' +
                    '}';
        }
    }
}
