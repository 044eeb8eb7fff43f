package free.music.streaming.freemusic.tube.cloud.base;

import free.music.streaming.freemusic.tube.cloud.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class FragmentAnimations {
    static final FragmentAnimator DEFAULT_ANIMATOR = new FragmentAnimator();

    static {
        DEFAULT_ANIMATOR.setEnter(R.anim.anim_alpha_in);
        DEFAULT_ANIMATOR.setExit(R.anim.anim_alpha_out);
    }

    private FragmentAnimations() {
    }
}
