/*
 * Wraps an online artist as a list section entity and stores the given header text alongside it.
 */
package free.music.streaming.freemusic.tube.cloud.data;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ArtistSection extends SectionEntity<OnlineArtist> {

    public ArtistSection(String header, OnlineArtist onlineArtist) {
        super(onlineArtist);
        this.header = header;
    }
}
