package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of library_youtube_import: the import banner and its close button.
 */
public abstract class LibraryYoutubeImportBinding extends ViewDataBinding {
    public final ImageView closeButton;
    public final LinearLayout importLayout;

    protected LibraryYoutubeImportBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton,
            LinearLayout importLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.importLayout = importLayout;
    }

    public static LibraryYoutubeImportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LibraryYoutubeImportBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LibraryYoutubeImportBinding>inflate(inflater, R.layout.library_youtube_import, root, attachToRoot, bindingComponent);
    }
}
