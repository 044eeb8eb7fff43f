/*
 * Builds and hands out Retrofit clients for MusicApiService, each created lazily on first request
 * and then kept in a static field for the life of the process. The five variants differ in base
 * host, response converter, log level and whether they share the on-disk HTTP cache. Every one
 * adds CommonParamsInterceptor first and uses 15-second connect and read timeouts. Every getter is
 * static synchronized on the class, so concurrent first calls build a single instance. The root
 * cached variant also installs CacheInterceptor, which serves only from cache while the device is
 * offline and rewrites response Cache-Control headers so that OkHttp stores the responses.
 */
package free.music.streaming.freemusic.tube.cloud.network;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import com.android.business.http.ResponseConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.Retrofit;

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
    /**
     * One OkHttp cache shared by getCachedApi and getRootCachedApi, so both clients read and write
     * the same entries.
     */
    private static Cache requestCache;

    /**
     * Created on first use from whichever Context arrives first, and later Context arguments are
     * ignored. The size is 10 * 1024 * 1024 = 10,485,760 bytes, and the child path is resolved
     * under the app's cache directory.
     */
    private static synchronized Cache getRequestCache(Context context) {
        if (requestCache == null) {
            requestCache = new Cache(new File(context.getCacheDir(), "/soundmusic/request/"), 10 * 1024 * 1024);
        }
        return requestCache;
    }

    /**
     * The Context matters only on the first call, when it locates the cache directory; later calls
     * return the same instance whatever the argument.
     */
    public static synchronized MusicApiService getCachedApi(Context context) {
        if (cachedApi == null) {
            // Interceptors run in the order they are added, so the logger sees the request after
            // CommonParamsInterceptor has handled it. BASIC logs only the request and response
            // lines.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC))
                    .cache(getRequestCache(context))
                    .build();

            // This base URL carries a path, so relative endpoint paths resolve under it, while
            // paths starting with a slash resolve against the host root instead.
            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(ResponseConverterFactory.create())
                    .baseUrl("http://www.music-api.example/api/freestreamingmusic/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();

            cachedApi = retrofit.create(MusicApiService.class);
        }
        return cachedApi;
    }


    /**
     * Same setup as getCachedApi but without the disk cache, and on a separate config host.
     */
    public static synchronized MusicApiService getApi() {
        if (plainApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(ResponseConverterFactory.create())
                    .baseUrl("http://www.music-config.example/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();

            plainApi = retrofit.create(MusicApiService.class);
        }
        return plainApi;
    }

    /**
     * The only client using CacheInterceptor and Gson. The interceptor is added as an application
     * interceptor, where it can force offline requests to the cache, and as a network interceptor,
     * where its rewritten Cache-Control header is what the cache stores.
     */
    public synchronized static MusicApiService getRootCachedApi(Context context) {
        if (cachedRootApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE))
                    .addInterceptor(new CacheInterceptor(context))
                    .addNetworkInterceptor(new CacheInterceptor(context))
                    .cache(getRequestCache(context))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .baseUrl("http://www.music-api.example/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();

            cachedRootApi = retrofit.create(MusicApiService.class);
        }
        return cachedRootApi;
    }

    /**
     * Uncached client for a further host, with logging off.
     */
    public synchronized static MusicApiService getOhwApi() {
        if (secondaryApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(ResponseConverterFactory.create())
                    .baseUrl("http://www.music-extra.example/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();

            secondaryApi = retrofit.create(MusicApiService.class);
        }
        return secondaryApi;
    }

    /**
     * Uncached counterpart of getRootCachedApi on the same host, parsing responses with
     * ResponseConverterFactory instead of Gson.
     */
    public synchronized static MusicApiService getRootApi() {
        if (rootApi == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(15, TimeUnit.SECONDS)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new CommonParamsInterceptor())
                    .addInterceptor(new okhttp3.logging.HttpLoggingInterceptor().setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE))
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .addConverterFactory(ResponseConverterFactory.create())
                    .baseUrl("http://www.music-api.example/")
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();

            rootApi = retrofit.create(MusicApiService.class);
        }
        return rootApi;
    }

    /**
     * Holds the Context only to query network availability on each request.
     */
    private static class CacheInterceptor implements Interceptor {

        private Context context;

        public CacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // The check runs per request, so a connection lost between calls takes effect on the
            // next one.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Offline: serve from cache only, accepting entries up to a week stale
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                // This second builder replaces the FORCE_CACHE control set just above, so the
                // request finally carries only-if-cached with a max-stale of 7 days. If no usable
                // entry exists, OkHttp returns a 504 response without touching the network.
                CacheControl cacheControl = new CacheControl.Builder()
                        .onlyIfCached()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();

                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();

            }

            Response response = chain.proceed(request);

            // The header string is read from the request, not the response. Endpoints declared
            // with a Cache-Control header keep their own value, while all other requests get a
            // default.
            String cacheControl = request.cacheControl().toString();
            // Example: a request with no Cache-Control gives an empty string, so the response is
            // stored with public, max-age=86400, which is one day.
            if (TextUtils.isEmpty(cacheControl)) {
                cacheControl = "public, max-age=86400";
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", cacheControl)
                        .build();
            } else {
                return response.newBuilder()
                        .addHeader("Cache-Control", cacheControl)
                        .removeHeader("Pragma")
                        .build();
            }
        }
    }

}
