// Stand-in for com.android.databinding:viewbinding (not served): the one interface ViewDataBinding implements.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
