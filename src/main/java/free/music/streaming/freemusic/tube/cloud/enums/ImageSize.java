/*
 * Image size names whose toString is the lower-case constant name, e.g. T500X500 gives t500x500.
 */
package free.music.streaming.freemusic.tube.cloud.enums;

public enum ImageSize {
    T500X500,
    CROP,
    T300X300,
    LARGE,
    T67X67,
    BADGE,
    SMALL,
    TINY,
    MINI;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
