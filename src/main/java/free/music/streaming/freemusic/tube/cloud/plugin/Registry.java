/*
 * Empty generic base type that ModuleCache extends; it adds no members.
 */
package free.music.streaming.freemusic.tube.cloud.plugin;

public abstract class Registry<K, T> {
}
