/*
 * Names two display choices, FLOAT and NONE, carrying no data.
 */
package free.music.streaming.freemusic.tube.cloud.enums;

public enum DisplayMode {

    FLOAT,
    NONE
}
