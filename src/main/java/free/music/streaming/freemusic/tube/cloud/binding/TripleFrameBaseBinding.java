/*
 * Base binding exposing three FrameLayout containers as public final fields, assigned once by the
 * protected constructor.
 */
package free.music.streaming.freemusic.tube.cloud.binding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class TripleFrameBaseBinding extends android.databinding.ViewDataBinding {

    public final FrameLayout container;
    public final FrameLayout secondContainer;
    public final FrameLayout bannerContainer;

    /**
     * The first, second and third arguments become container, secondContainer and bannerContainer,
     * in that order.
     */
    protected TripleFrameBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     FrameLayout first, FrameLayout second, FrameLayout third) {
        super(bindingComponent, root, localFieldCount);
        this.container = first;
        this.secondContainer = second;
        this.bannerContainer = third;
    }

}
