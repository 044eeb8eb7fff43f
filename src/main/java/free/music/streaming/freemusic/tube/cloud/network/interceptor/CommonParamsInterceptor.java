package free.music.streaming.freemusic.tube.cloud.network.interceptor;

import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the app's package, version code, language and country to every backend request, unless
 * the request already carries that parameter.
 */
public class CommonParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        String[][] params = {
                {"app_id", AppContext.getContext().getPackageName()},
                {"app_version_code", "3"},
                {"lang", Locale.getDefault().getLanguage()},
                {"country", Locale.getDefault().getCountry()}};
        HttpUrl.Builder builder = url.newBuilder();
        for (String[] param : params) {
            if (url.queryParameter(param[0]) == null) {
                builder.addQueryParameter(param[0], param[1]);
            }
        }
        return chain.proceed(chain.request().newBuilder().url(builder.build()).build());
    }
}
