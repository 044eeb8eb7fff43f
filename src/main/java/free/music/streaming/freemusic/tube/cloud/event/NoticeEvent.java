/*
 * Empty class; an instance carries nothing but its own type.
 */
package free.music.streaming.freemusic.tube.cloud.event;

public class NoticeEvent {
}
