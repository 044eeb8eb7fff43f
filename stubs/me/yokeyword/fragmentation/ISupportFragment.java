// Stand-in for Fragmentation's ISupportFragment: a fragment the stand-in fragment stack can load or start.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
