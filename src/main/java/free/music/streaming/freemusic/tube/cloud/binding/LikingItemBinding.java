package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of holder_liking: a download row with cover, name, status and progress.
 */
public abstract class LikingItemBinding extends ViewDataBinding {
    public final ImageView ivCover;
    public final ImageView ivMenu;
    public final ImageView ivVideo;
    public final LinearLayout progressContainer;
    public final ProgressBar taskPb;
    public final TextView tvName;
    public final TextView tvProgress;
    public final TextView tvStatus;

    protected LikingItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover,
            ImageView ivMenu,
            ImageView ivVideo,
            LinearLayout progressContainer,
            ProgressBar taskPb,
            TextView tvName,
            TextView tvProgress,
            TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ivMenu = ivMenu;
        this.ivVideo = ivVideo;
        this.progressContainer = progressContainer;
        this.taskPb = taskPb;
        this.tvName = tvName;
        this.tvProgress = tvProgress;
        this.tvStatus = tvStatus;
    }

    public static LikingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LikingItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LikingItemBinding>inflate(inflater, R.layout.holder_liking, root, attachToRoot, bindingComponent);
    }
}
