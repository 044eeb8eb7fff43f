/*
 * Holds source settings read by Gson: a download switch, several version lists, a flag, an order
 * list, a cid and media sources.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SourceConfig implements Serializable {
    @SerializedName("download_switch")
    private int downloadSwitch;

    /**
     * Array fields are null when their keys are absent, and the getters return the array itself,
     * so changes a caller makes show up in this object.
     */
    @SerializedName("organic_versions")
    private int[] orgVersions;

    @SerializedName("non_organic_versions")
    private int[] nOrgVersions;

    @SerializedName("organic_enable")
    private boolean orgEnable;

    @SerializedName("sheild_order")
    private String[] sheildOrder;

    @SerializedName("protect_versions")
    private int[] protectVersions;

    @SerializedName("cid")
    private int cId;

    @SerializedName("media_source")
    private String[] mediaSourceList;

    @SerializedName("available_versions")
    private int[] availableVersions;

    public int getDownloadSwitch() {
        return downloadSwitch;
    }

    public int[] getProtectVersions() {
        return protectVersions;
    }

    public int getCid() {
        return cId;
    }

    public String[] getMediaSourceList() {
        return mediaSourceList;
    }

    public int[] getOrgVersions() {
        return orgVersions;
    }

    public int[] getNOrgVersions() {
        return nOrgVersions;
    }
}
