/*
 * Builds popup menus with item icons shown by calling the support MenuBuilder's
 * setOptionalIconsVisible through reflection.
 */
package free.music.streaming.freemusic.tube.cloud.dialog;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.View;

import java.lang.reflect.Method;

public class PopupMenuUtils {
    public static PopupMenu createPopupMenu(Context context, View view){
        PopupMenu popupMenu = new PopupMenu(context, view);
        setIconsVisible(popupMenu.getMenu(), true);
        return popupMenu;
    }

    public static void setIconsVisible(Menu menu, boolean visible) {
        Method m = null;
        try {
            // MenuBuilder.setOptionalIconsVisible is invoked reflectively
            m = Class.forName("android.support.v7.view.menu.MenuBuilder")
                    .getDeclaredMethod("setOptionalIconsVisible", boolean.class);
            // The method is not public, so access has to be enabled before invoke.
            m.setAccessible(true);
            m.invoke(menu, visible);
        } catch (Exception e) {
            // Any failure, such as the class or method being absent, is printed, and the menu
            // keeps its default icon setting.
            e.printStackTrace();
        }
    }
}
