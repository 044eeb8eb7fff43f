package free.music.streaming.freemusic.tube.cloud.main.playlist;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import rx.Observable;

/**
 * The grouped playlist rows of the library pages.
 */
public interface MultiItemDataSource {

    Observable<List<MultiItemEntity>> getOnlineItems();

    Observable<List<MultiItemEntity>> getLocalItems();

    Observable<List<MultiItemEntity>> getCustomItems();

    Observable<List<MultiItemEntity>> getFavoriteItems();
}
