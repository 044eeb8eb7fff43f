package free.music.streaming.freemusic.tube.cloud.navigation;

import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Method;

public class ToastUtils {
    private static Toast shortToast;
    private static Toast longToast;

    private static Toast getShortToast() {
        if (shortToast == null) {
            shortToast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_SHORT);
        }
        return shortToast;
    }

    public static void showShort(int resId) {
        getShortToast().setText(resId);
        getShortToast().show();
    }

    public static void showShort(String text) {
        getShortToast().setText(text);
        getShortToast().show();
    }

    public static void showLongOnTop(int resId) {
        try {
            if (longToast == null) {
                longToast = Toast.makeText(AppContext.getContext(), "", Toast.LENGTH_LONG);
            }
            // Raise the toast's window type through the hidden getWindowParams()
            try {
                Class<?> clazz = Class.forName("android.widget.Toast");
                Method method = clazz.getDeclaredMethod("getWindowParams");
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) method.invoke(longToast);
                params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            } catch (Exception e) {
            }
            longToast.setText(resId);
            longToast.show();
        } catch (Exception e) {
        }
    }
}
