// Stand-in for the private SDK's resolved stream of a video: URL, format and resolution.
package com.android.business.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.business.media.MediaFormat;

public class StreamMetaData implements Parcelable {
    private String url;
    private MediaFormat format;
    private VideoResolution resolution;

    public StreamMetaData(String url, MediaFormat format, VideoResolution resolution) {
        this.url = url;
        this.format = format;
        this.resolution = resolution;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public VideoResolution getResolution() {
        return resolution;
    }

    public void setResolution(VideoResolution resolution) {
        this.resolution = resolution;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof StreamMetaData)) return false;
        StreamMetaData m = (StreamMetaData) o;
        return TextUtils.equals(url, m.url) && format == m.format && resolution == m.resolution;
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(format == null ? null : format.name());
        dest.writeString(resolution == null ? null : resolution.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StreamMetaData> CREATOR = new Creator<StreamMetaData>() {
        @Override
        public StreamMetaData createFromParcel(Parcel in) {
            String url = in.readString(), format = in.readString(), res = in.readString();
            return new StreamMetaData(url, format == null ? null : MediaFormat.valueOf(format),
                    res == null ? null : VideoResolution.valueOf(res));
        }

        @Override
        public StreamMetaData[] newArray(int size) {
            return new StreamMetaData[size];
        }
    };
}
