package free.music.streaming.freemusic.tube.cloud.navigation;

import java.util.concurrent.TimeUnit;

public class TimerUtils {
    public static void unsubscribeQuietly(g.m task) {
        if (task != null && task.b()) {
            task.v_();
        }
    }

    public static g.m runDelayed(long milliSeconds, final Runnable runnable) {
        return g.f_2.a("")
                .a(milliSeconds, TimeUnit.MILLISECONDS)
                .a(g.a.b.a_2.a())
                .c(new g.c.b_2<String>() {
                    @Override
                    public void call(String s) {
                        runnable.run();
                    }
                });
    }
}
