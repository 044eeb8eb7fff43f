package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of fragment_liked_music: play-all header, download queue, the list, the empty view and the two included layouts.
 */
public abstract class FragmentLikedMusicBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final LinearLayout downloadQueue;
    public final ConstraintLayout emptyLayout;
    public final LinearLayout layoutPlayAll;
    public final ImageView queueIcon;
    public final AppCompatImageView ivEmpty;
    public final AppCompatImageView ivManager;
    public final ImageView ivPlayAll;
    public final AppCompatImageView actionButton;
    public final View line1;
    public final View line2;
    public final ListContainerBinding loadingLayout;
    public final RecyclerView recyclerView;
    public final TextView tvPlayAll;
    public final TextView queueCountText;
    public final TextView tvEmpty;
    public final TextView tvEmptyTitle;
    public final YoutubeImportBinding youtubeImportLayout;

    protected FragmentLikedMusicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout,
            LinearLayout downloadQueue,
            ConstraintLayout emptyLayout,
            LinearLayout layoutPlayAll,
            ImageView queueIcon,
            AppCompatImageView ivEmpty,
            AppCompatImageView ivManager,
            ImageView ivPlayAll,
            AppCompatImageView actionButton,
            View line1,
            View line2,
            ListContainerBinding loadingLayout,
            RecyclerView recyclerView,
            TextView tvPlayAll,
            TextView queueCountText,
            TextView tvEmpty,
            TextView tvEmptyTitle,
            YoutubeImportBinding youtubeImportLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.downloadQueue = downloadQueue;
        this.emptyLayout = emptyLayout;
        this.layoutPlayAll = layoutPlayAll;
        this.queueIcon = queueIcon;
        this.ivEmpty = ivEmpty;
        this.ivManager = ivManager;
        this.ivPlayAll = ivPlayAll;
        this.actionButton = actionButton;
        this.line1 = line1;
        this.line2 = line2;
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.recyclerView = recyclerView;
        this.tvPlayAll = tvPlayAll;
        this.queueCountText = queueCountText;
        this.tvEmpty = tvEmpty;
        this.tvEmptyTitle = tvEmptyTitle;
        this.youtubeImportLayout = youtubeImportLayout;
        setContainedBinding(this.youtubeImportLayout);
    }
}
