package free.music.streaming.freemusic.tube.cloud.network;

import android.content.Context;
import android.text.TextUtils;

import c.aa;
import c.ac;
import c.c_2;
import c.d_2;
import c.u;
import c.x;

import com.android.business.http.ResponseConverterFactory;

import f.a.a.i;
import f.n;

import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.network.interceptor.CommonParamsInterceptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiFactory {

    private static MusicApiService cachedApi;
    private static MusicApiService plainApi;
    private static MusicApiService rootApi;
    private static MusicApiService cachedRootApi;
    private static MusicApiService secondaryApi;

    public static synchronized MusicApiService getCachedApi(Context context) {
        if (cachedApi == null) {
            x client = new x.a_2()
                    .b(15, TimeUnit.SECONDS)
                    .a(15, TimeUnit.SECONDS)
                    .a(new CommonParamsInterceptor())
                    .a(new c.b.a_2().a(c.b.a_2.a_3.BASIC))
                    .a(new c_2(new File(context.getCacheDir(), "/soundmusic/request/"), 10 * 1024 * 1024))
                    .a();

            n retrofit = new n.a_2()
                    .a(ResponseConverterFactory.create())
                    .a("http://www.music-api.example/api/freestreamingmusic/")
                    .a(i.a())
                    .a(client)
                    .a();

            cachedApi = retrofit.a(MusicApiService.class);
        }
        return cachedApi;
    }


    public static synchronized MusicApiService getApi() {
        if (plainApi == null) {
            x client = new x.a_2()
                    .b(15, TimeUnit.SECONDS)
                    .a(15, TimeUnit.SECONDS)
                    .a(new CommonParamsInterceptor())
                    .a(new c.b.a_2().a(c.b.a_2.a_3.BASIC))
                    .a();

            n retrofit = new n.a_2()
                    .a(ResponseConverterFactory.create())
                    .a("http://www.music-config.example/")
                    .a(i.a())
                    .a(client)
                    .a();

            plainApi = retrofit.a(MusicApiService.class);
        }
        return plainApi;
    }

    public synchronized static MusicApiService getRootCachedApi(Context context) {
        if (cachedRootApi == null) {
            x client = new x.a_2()
                    .b(15, TimeUnit.SECONDS)
                    .a(15, TimeUnit.SECONDS)
                    .a(new CommonParamsInterceptor())
                    .a(new c.b.a_2().a(c.b.a_2.a_3.NONE))
                    .a(new CacheInterceptor(context))
                    .b(new CacheInterceptor(context))
                    .a(new c_2(new File(context.getCacheDir(), "/soundmusic/request/"), 10 * 1024 * 1024))
                    .a();

            n retrofit = new n.a_2()
                    .a(f.b.a.a_2.a())
                    .a("http://www.music-api.example/")
                    .a(i.a())
                    .a(client)
                    .a();

            cachedRootApi = retrofit.a(MusicApiService.class);
        }
        return cachedRootApi;
    }

    public synchronized static MusicApiService getSecondaryApi() {
        if (secondaryApi == null) {
            x client = new x.a_2()
                    .b(15, TimeUnit.SECONDS)
                    .a(15, TimeUnit.SECONDS)
                    .a(new CommonParamsInterceptor())
                    .a(new c.b.a_2().a(c.b.a_2.a_3.NONE))
                    .a();

            n retrofit = new n.a_2()
                    .a(ResponseConverterFactory.create())
                    .a("http://www.music-extra.example/")
                    .a(i.a())
                    .a(client)
                    .a();

            secondaryApi = retrofit.a(MusicApiService.class);
        }
        return secondaryApi;
    }

    public synchronized static MusicApiService getRootApi() {
        if (rootApi == null) {
            x client = new x.a_2()
                    .b(15, TimeUnit.SECONDS)
                    .a(15, TimeUnit.SECONDS)
                    .a(new CommonParamsInterceptor())
                    .a(new c.b.a_2().a(c.b.a_2.a_3.NONE))
                    .a();

            n retrofit = new n.a_2()
                    .a(ResponseConverterFactory.create())
                    .a("http://www.music-api.example/")
                    .a(i.a())
                    .a(client)
                    .a();

            rootApi = retrofit.a(MusicApiService.class);
        }
        return rootApi;
    }

    private static class CacheInterceptor implements u {

        private Context context;

        public CacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public ac a(u.a_2 chain) throws IOException {
            aa request = chain.a();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Offline: serve from cache only, accepting entries up to a week stale
                request = request.e().a(d_2.b).a();
                d_2 cacheControl = new d_2.a_2()
                        .b()
                        .a(7, TimeUnit.DAYS)
                        .c();

                request = request.e()
                        .a(cacheControl)
                        .a();

            }

            ac response = chain.a(request);

            String cacheControl = request.f().toString();
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = "public, max-age=86400";
                return response.i()
                        .b("Pragma")
                        .b("Cache-Control")
                        .a("Cache-Control", cacheControl)
                        .a();
            } else {
                return response.i()
                        .b("Cache-Control", cacheControl)
                        .b("Pragma")
                        .a();
            }
        }
    }

}
