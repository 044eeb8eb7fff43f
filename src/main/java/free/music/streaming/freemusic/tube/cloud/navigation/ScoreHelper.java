package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;

import com.android.business.net.model.ApiResponse;
import com.android.business.subscriber.ApiSubscriber;

import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.data.IpResponse;
import free.music.streaming.freemusic.tube.cloud.data.RateSwitch;

public class ScoreHelper {
    public static void rateAppIfNeeded(Context context) {
        if (PreferenceUtils.getBoolean("ALREADY_SCORE", false)) {
            return;
        }
        ApiFactory.getRootCachedApi(context).fetchIpInfo(3)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<IpResponse>() {
                    @Override
                    public void onNext(IpResponse ipResponse) {
                        super.onNext(ipResponse);
                        fetchScoreSettings(context, ipResponse.getResult().getCountryCode());
                    }
                });
    }

    private static void fetchScoreSettings(Context context, String country) {
        ApiFactory.getCachedApi(context).getRateSwitch(country)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<ApiResponse<RateSwitch>>() {
                    @Override
                    public void onNext(ApiResponse<RateSwitch> rateSwitchApiResponse) {
                        super.onNext(rateSwitchApiResponse);
                        if (rateSwitchApiResponse == null) {
                            return;
                        }
                        RateSwitch data = rateSwitchApiResponse.getData();
                        if (data == null) {
                            return;
                        }
                        PreferenceUtils.putBoolean("score_not_show", data.shouldShowRate());
                        PreferenceUtils.putBoolean("score_switch", data.isRatingsEnabled());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
