package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.android.business.net.model.ApiResponse;
import com.android.business.analytics.EventTracker;
import com.android.common.event.EventBusHelper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Iterator;

import org.json.JSONObject;

import ads.sdk.util.AdsUtils;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.data.ResultResponse;
import free.music.streaming.freemusic.tube.cloud.data.SourceConfig;
import free.music.streaming.freemusic.tube.cloud.event.FlagDefault;
import free.music.streaming.freemusic.tube.cloud.events.ShuffleEventSubscriber;

public class ReferrerManager {
    private static ReferrerManager instance;

    private ReferrerManager() {
    }

    public static ReferrerManager getInstance() {
        if (instance == null) {
            synchronized (ReferrerManager.class) {
                if (instance == null) {
                    instance = new ReferrerManager();
                }
            }
        }
        return instance;
    }

    public boolean isInIpLib() {
        return PreferenceUtils.getBoolean("IS_IN_IPLIB", true);
    }

    public void fetchIpLibStatus() {
        ApiFactory.getApi().checkIpLib()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ShuffleEventSubscriber<ResultResponse>() {
                    @Override
                    public void onNext(ResultResponse resultResponse) {
                        super.onNext(resultResponse);
                        if (resultResponse != null) {
                            int res = resultResponse.getResult();
                            PreferenceUtils.putBoolean("IS_IN_IPLIB", res == 1);
                            if (!PreferenceUtils.getBoolean("PREFS_KEY_IN_IP_SHIELD_TRACKED", false)
                                    && res == 1) {
                                PreferenceUtils.putBoolean("PREFS_KEY_IN_IP_SHIELD_TRACKED", true);
                                EventTracker.logEvent(AppContext.getContext(), "IP_in_statistics");
                            }
                        }
                    }
                });
    }

    private boolean isRealReferrer(Context context, String[] refs) {
        String channel = PreferenceUtils.getString("CHANNEL", "");
        boolean afIsFb = PreferenceUtils.getBoolean("AF_IS_FB", false);
        String pid = null;
        // The first key of the stored referrer JSON holds "&"-separated pairs; pick the "pid" value
        try {
            String referrer = AppPrefs.getExtraReferrers(context.getApplicationContext());
            JSONObject referObj = new JSONObject(referrer);
            Iterator<String> iterator = referObj.keys();
            if (iterator.hasNext()) {
                String key = iterator.next();
                String[] referArr = key.split("&");
                if (referArr.length > 0) {
                    for (String s : referArr) {
                        if (s.contains("pid")) {
                            String[] pi = s.split("=");
                            if (pi.length > 1 && "pid".equals(pi[0])) {
                                pid = pi[1];
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        if ("Facebook Ads".equals(channel) || afIsFb) {
            return true;
        }

        if (refs != null && refs.length > 0) {
            for (String ref : refs) {
                if (!TextUtils.isEmpty(ref) && (ref.equals(pid) || ref.equals(channel))) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public rx.Observable<Boolean> checkVersionEnable(final Context context) {
        return ApiFactory.getCachedApi(context).getSourceConfig()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .filter((rx.functions.Func1<ApiResponse<SourceConfig>, Boolean>) this::parseChannelResponse)
                .map((rx.functions.Func1<ApiResponse<SourceConfig>, Boolean>) this::parseVersionResponse);
    }

    // Returns false (stops the chain) once downloads were enabled from this response
    private Boolean parseChannelResponse(ApiResponse<SourceConfig> sourceConfigApiResponse) {
        if (sourceConfigApiResponse != null && sourceConfigApiResponse.getCode() == 200) {
            SourceConfig data = sourceConfigApiResponse.getData();
            if (data != null) {
                if (!AppPrefs.isDownloadEnabled() || !containsChannelThree(data)) {
                    return true;
                }
                String[] channels = data.getMediaSourceList();
                PreferenceUtils.putString("CHANNEL_LIST", new Gson().toJson(channels));
                PreferenceUtils.putBoolean("DOWN_ENABLE", true);
                EventBusHelper.getDefault().post(new FlagDefault());
                return false;
            }
        }
        return true;
    }

    private Boolean parseVersionResponse(ApiResponse<SourceConfig> sourceConfigApiResponse) {
        boolean state = false;
        if (sourceConfigApiResponse != null && sourceConfigApiResponse.getCode() == 200) {
            SourceConfig data = sourceConfigApiResponse.getData();
            if (data != null) {
                PreferenceUtils.putInt("SHEILD_API_CID", data.getCid());
                state = checkCidChannels(state, data);

                String[] channels = data.getMediaSourceList();
                PreferenceUtils.putString("CHANNEL_LIST", new Gson().toJson(channels));
                PreferenceUtils.putInt("PREFS_KEY_SHIELD_DOWNLOAD_SWITCH", data.getDownloadSwitch());
            }
        }
        PreferenceUtils.putBoolean("VERSION_ENABLE", state);
        return state;
    }

    private boolean checkCidChannels(boolean state, SourceConfig data) {
        if (AdsUtils.isEnabled(AppContext.getContext())) {
            for (int channel : data.getOrgVersions()) {
                if (channel == 3) {
                    state = true;
                }
            }
        } else {
            for (int channel : data.getNOrgVersions()) {
                if (channel == 3) {
                    state = true;
                }
            }
        }
        return state;
    }

    private boolean containsChannelThree(SourceConfig data) {
        for (int channel : data.getProtectVersions()) {
            if (channel == 3) {
                return true;
            }
        }
        return false;
    }

    public void checkReferrer(final Context context) {
        ApiFactory.getOhwApi().checkShieldSwitch(3,
                AdsUtils.isEnabled(AppContext.getContext()) ? 1 : 0,
                PreferenceUtils.getInt("SHEILD_API_CID", 0))
                .map(new rx.functions.Func1<ApiResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(ApiResponse<Boolean> booleanApiResponse) {
                        return parseApiResponse(booleanApiResponse);
                    }

                    private Boolean parseApiResponse(ApiResponse<Boolean> booleanApiResponse) {
                        return booleanApiResponse != null ? booleanApiResponse.getData() : Boolean.FALSE;
                    }
                })
                .map(new rx.functions.Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean res) {
                        return filterResult(res);
                    }

                    private Boolean filterResult(Boolean result) {
                        if (result && AdsUtils.isEnabled(AppContext.getContext())) {
                            return PreferenceUtils.getBoolean("REAL_PLAYER_PASS", false);
                        } else if (!AdsUtils.isEnabled(AppContext.getContext())) {
                            String channelStr = PreferenceUtils.getString("CHANNEL_LIST", "");
                            String[] channels = new GsonBuilder().create().fromJson(channelStr, String[].class);
                            boolean isReal = isRealReferrer(context, channels);
                            PreferenceUtils.putBoolean("IS_REAL_REFERRER", isReal);
                            if (!isReal)
                                result = false;
                            if (result && !PreferenceUtils.getBoolean("NO_NAT_LIKE_OPEN_TRACK", false)) {
                                PreferenceUtils.putBoolean("NO_NAT_LIKE_OPEN_TRACK", true);
                                EventTracker.logEvent(AppContext.getContext(), "P_Direct");
                            }
                            if (!result && PreferenceUtils.getBoolean("REAL_PLAYER_PASS", false))
                                result = true;
                            return result;
                        } else {
                            return result;
                        }
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShuffleEventSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        super.onNext(result);
                        PreferenceUtils.putBoolean("DOWN_ENABLE", result);
                        EventBusHelper.getDefault().post(new FlagDefault());
                    }
                });
    }
}
