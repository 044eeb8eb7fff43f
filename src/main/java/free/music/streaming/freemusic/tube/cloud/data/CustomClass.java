/*
 * Models a class entry read by Gson with a local selection flag; clone and copy make shallow
 * copies, and the natural ordering puts selected entries ahead of unselected ones.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomClass implements Serializable, Cloneable, Comparable {
    @SerializedName("class_id")
    private long classId;
    @SerializedName("class_title")
    private String title;
    @SerializedName("custom_id")
    private long customId;
    @SerializedName("image")
    private String image;

    private boolean isSelected;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public int compareTo(Object o) {
        return compareSelected((CustomClass) o);
    }

    public String getTitle() {
        return title;
    }

    public long getClassId() {
        return classId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Object.clone copies field by field, so both copies share the same strings; since the class
     * is Cloneable, the catch only wraps the checked exception.
     */
    public CustomClass copy() {
        try {
            return (CustomClass) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "CustomClasses{" +
                "classId=" + classId +
                ", title='" + title + '\'' +
                ", customId=" + customId +
                ", image='" + image + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Maps selected to 1 and subtracts this flag from the other: if this is selected and the other
     * is not, 0 - 1 = -1, so this sorts first; equal flags give 0.
     */
    public int compareSelected(CustomClass compare) {
        int selected = isSelected() ? 1 : 0;
        int compareSelected = compare.isSelected() ? 1 : 0;
        return compareSelected - selected;
    }
}
