package free.music.streaming.freemusic.tube.cloud.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.R;

/**
 * Views of fragment_like_manager: toolbar, select-all row, the list and the delete / add-to-playlist bar.
 */
public abstract class AddSelectedMusicBinding extends ViewDataBinding {
    public final TextView addPlaylistButton;
    public final View addPlaylistDivider;
    public final LinearLayout addPlaylistParent;
    public final ImageView deleteSelectedIcon;
    public final LinearLayout deleteSelectedParent;
    public final TextView deleteSelectedText;
    public final RecyclerView recyclerView;
    public final LinearLayout selectAll;
    public final CheckBox selectAllCheckBox;
    public final Toolbar toolbar;

    protected AddSelectedMusicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            TextView addPlaylistButton,
            View addPlaylistDivider,
            LinearLayout addPlaylistParent,
            ImageView deleteSelectedIcon,
            LinearLayout deleteSelectedParent,
            TextView deleteSelectedText,
            RecyclerView recyclerView,
            LinearLayout selectAll,
            CheckBox selectAllCheckBox,
            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addPlaylistButton = addPlaylistButton;
        this.addPlaylistDivider = addPlaylistDivider;
        this.addPlaylistParent = addPlaylistParent;
        this.deleteSelectedIcon = deleteSelectedIcon;
        this.deleteSelectedParent = deleteSelectedParent;
        this.deleteSelectedText = deleteSelectedText;
        this.recyclerView = recyclerView;
        this.selectAll = selectAll;
        this.selectAllCheckBox = selectAllCheckBox;
        this.toolbar = toolbar;
    }

    public static AddSelectedMusicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AddSelectedMusicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AddSelectedMusicBinding>inflate(inflater, R.layout.fragment_like_manager, root, attachToRoot, bindingComponent);
    }
}
