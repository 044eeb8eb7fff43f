package free.music.streaming.freemusic.tube.cloud.navigation;

public class AsyncRunner {
    public static void runAsync(final Runnable runnable) {
        g.f_2.a("")
                .a(g.a.b.a_2.a())
                .b(g.a.b.a_2.a())
                .b(new g.l<String>() {
                    @Override
                    public void N_() {
                    }

                    @Override
                    public void a(Throwable throwable) {
                    }

                    @Override
                    public void a(String s) {
                        runnable.run();
                    }
                });
    }
}
