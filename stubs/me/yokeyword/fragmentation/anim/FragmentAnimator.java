// Stand-in for Fragmentation's FragmentAnimator: the animations a started fragment enters and leaves with.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    private int enter, exit;

    public FragmentAnimator setEnter(int enter) {
        this.enter = enter;
        return this;
    }

    public FragmentAnimator setExit(int exit) {
        this.exit = exit;
        return this;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }
}
