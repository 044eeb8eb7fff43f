/*
 * Holds one theme entry read by Gson from the keys img, name, order_num and is_download, plus a
 * last-used time kept as a plain field with no custom key. Items sort by order number through
 * compareTo. equals treats two items as the same theme when their image URLs match, or when both
 * carry the custom theme name.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import android.text.TextUtils;

import java.io.Serializable;

public class ThemeItem implements Serializable, Comparable {

    @com.google.gson.annotations.SerializedName("img")
    private String url;
    @com.google.gson.annotations.SerializedName("name")
    private String name;
    @com.google.gson.annotations.SerializedName("order_num")
    private int orderNum;
    @com.google.gson.annotations.SerializedName("is_download")
    private int isDownload;
    private long lastUsedTime;

    public ThemeItem(String url, String name){
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public int getOrderNum(){
        return orderNum;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof ThemeItem) {
            ThemeItem item = (ThemeItem) obj;
            // Because && binds tighter than ||, this reads as url-equal OR (names equal AND the
            // other name is CUSTOM_THEME_NAME). Two items with different URLs therefore match only
            // when both are named CUSTOM_THEME_NAME.
            return TextUtils.equals(getUrl(), item.getUrl())
                    || TextUtils.equals(getName(), item.getName())
                            && TextUtils.equals(item.getName(),"CUSTOM_THEME_NAME");
        }
        return super.equals(obj);
    }

    public int compareByOrder(ThemeItem item) {
        // Sorts ascending by orderNum: order 2 compared with order 5 gives -3, so the lower number
        // comes first.
        return getOrderNum() - item.getOrderNum();
    }

    @Override
    public int compareTo(Object o) {
        // The cast means comparing with anything that is not a ThemeItem throws
        // ClassCastException.
        return compareByOrder((ThemeItem) o);
    }

    public long getLastUsedTime() {
        return lastUsedTime;
    }

    public void setLastUsedTime(long lastUsedTime) {
        this.lastUsedTime = lastUsedTime;
    }

    public boolean isDownloaded(){
        // Only the value 1 counts as downloaded; 0 or any other number does not.
        return isDownload == 1;
    }
}
