/*
 * Base binding for a numbered song row. It stores the cover image, the number, name and author
 * labels, and the like, favorite and menu buttons in public final fields. A subclass finds these
 * views in the inflated layout and passes them in through the protected constructor, and nothing
 * here changes them afterwards.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import free.music.streaming.freemusic.tube.cloud.widget.RoundImageView;

public abstract class NumberedSongItemBaseBinding extends android.databinding.ViewDataBinding {

    public final ImageButton favoriteButton;
    public final ImageButton likeButton;
    public final ImageButton menuButton;
    public final TextView authorView;
    public final TextView nameView;
    public final TextView numberView;
    public final RoundImageView coverImage;


    /**
     * The parameter order differs from the field order, so subclasses must pass views by position:
     * cover first, then favorite, like, menu, author, name and number.
     */
    protected NumberedSongItemBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          RoundImageView coverImage, ImageButton favoriteButton, ImageButton likeButton,
                                          ImageButton menuButton, TextView authorView, TextView nameView,
                                          TextView numberView) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.favoriteButton = favoriteButton;
        this.likeButton = likeButton;
        this.menuButton = menuButton;
        this.authorView = authorView;
        this.nameView = nameView;
        this.numberView = numberView;
    }
}
