package free.music.streaming.freemusic.tube.cloud.service;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.android.business.cache.CacheStore;
import com.android.business.cache.ChannelChecker;
import com.android.business.cache.PackageScanner;
import com.android.business.cache.model.CacheEntry;
import com.android.business.cache.model.CacheKeys;
import com.android.business.cache.model.InstalledPackage;
import com.android.business.net.model.ApiResponse;
import com.android.business.analytics.EventTracker;
import com.android.business.subscriber.ApiSubscriber;
import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.ads.AdCache;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;
import free.music.streaming.freemusic.tube.cloud.data.AppConfig;
import free.music.streaming.freemusic.tube.cloud.data.DownloadResponse;
import free.music.streaming.freemusic.tube.cloud.data.FreezeTime;
import free.music.streaming.freemusic.tube.cloud.data.IpResponse;
import free.music.streaming.freemusic.tube.cloud.data.RateConfig;
import free.music.streaming.freemusic.tube.cloud.data.ResponseList;
import free.music.streaming.freemusic.tube.cloud.event.FlagDefault;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.PermissionHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ReferrerManager;
import free.music.streaming.freemusic.tube.cloud.navigation.ScoreHelper;
import free.music.streaming.freemusic.tube.cloud.navigation.account.IpExchangeTracker;
import free.music.streaming.freemusic.tube.cloud.events.ShuffleEventSubscriber;

import rx.functions.Func1;
import rx.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ads.channel.AdsHelper;

public class PreloadService extends JobIntentService {
    private static final String ACTION_INIT_APPLICATION = "INIT_APPLICATION";
    private static final String SAVE_FILE_CACHE = "SAVE_FILE_CACHE";
    private static final String INIT_FILE_CACHE = "INIT_FILE_CACHE";

    private long lastCheckTime = System.currentTimeMillis();

    public static void enqueueAction(Context context, String action) {
        Intent intent = new Intent(context, PreloadService.class);
        intent.setAction(action);
        enqueueWork(context, PreloadService.class, 1024 * 1024 + 1, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        final String action = intent.getAction();
        if (ACTION_INIT_APPLICATION.equals(action)) {
            startProtection();
            refreshAdRates(true);
        } else if ("INIT_SHIELD_CONFIG".equals(action)) {
            refreshConfig();
        } else if ("INIT_SPLASH".equals(action)) {
            fetchVersionInfo();
            refreshConfig();
            refreshAdRates(false);
        } else if ("UPDATE_CONTROL".equals(action)) {
            refreshAdRates(true);
        } else if (SAVE_FILE_CACHE.equals(action)) {
            writeCacheFile(CacheKeys.fileCacheKey);
        } else if (INIT_FILE_CACHE.equals(action)) {
            checkFileCache();
        }
    }

    private void fetchAccountInfo() {
        if (AppPrefs.isCountryChanged()) {
            return;
        }
        ApiFactory.getRootCachedApi(AppContext.getContext())
                .fetchIpInfo(3)
                .filter(new Func1<IpResponse, Boolean>() {
                    @Override
                    public Boolean call(IpResponse ipResponse) {
                        return ipResponse != null
                                && ipResponse.getResult() != null
                                && ipResponse.getResult().getCountryCode() != null;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<IpResponse>() {
                    @Override
                    public void onNext(IpResponse response) {
                        super.onNext(response);
                        if (IpExchangeTracker.isDifferentNonEmpty(AppPrefs.getCountryCode(), response.getResult().getCountryCode())) {
                            AppPrefs.markCountryChanged();
                            EventBusHelper.getDefault().post(new FlagDefault());
                            return;
                        }
                        AppPrefs.setCountryCode(response.getResult().getCountryCode());
                    }
                });
    }

    private void checkInstalledPackages() {
        if (AppPrefs.getPackageConfigState() == 1) {
            return;
        }

        ApiFactory.getCachedApi(this)
                .fetchShieldList()
                .map(new Func1<ApiResponse<List<String>>, Boolean>() {
                    @Override
                    public Boolean call(ApiResponse<List<String>> listApiResponse) {
                        if (listApiResponse != null && listApiResponse.getCode() == 200) {
                            List<String> packages = listApiResponse.getData();
                            List<InstalledPackage> installedPkgList = PackageScanner.scan(getPackageManager());
                            if (installedPkgList != null && packages != null) {
                                for (InstalledPackage installedPackage : installedPkgList) {
                                    if (packages.contains(installedPackage.getPackageName())) {
                                        return true;
                                    }
                                }
                            }
                            return false;
                        }
                        return null;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShuffleEventSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean item) {
                        super.onNext(item);
                        if (item != null) {
                            AppPrefs.setPackageConfigState(item.booleanValue());
                            if (item) {
                                EventBusHelper.getDefault().post(new FlagDefault());
                            }
                        }
                    }
                });
    }


    private void writeCacheFile(final String cacheKey) {
        Observable.just((Object) null)
                .filter(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                })
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (CacheKeys.fileCacheKey.equals(cacheKey)) {
                            CacheStore store = CacheStore.getInstance();
                            if (AppPrefs.isDownloadEnabled()) {
                                if (!store.contains(cacheKey)) {
                                    CacheEntry cacheEntry = new CacheEntry("200",
                                            AdsHelper.getAdChannel(AppContext.getContext()),
                                            PreferenceUtils.getBoolean("REAL_PLAYER_PASS", false));
                                    store.put(cacheKey, cacheEntry);
                                } else {
                                    store.remove(cacheKey);
                                }
                            }
                        }
                    }
                });
    }

    private void checkFileCache() {
        if (!PermissionHelper.hasPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        Observable.just((Object) null)
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        final boolean isFirstCheck = PreferenceUtils.getBoolean("FILE_CACHE_FIRST_CHECK", true);
                        if (isFirstCheck) {
                            CacheStore cache = CacheStore.getInstance();
                            boolean channelChanged = false;
                            boolean realPlayerPass = false;
                            CacheEntry cacheEntry = (CacheEntry) cache.get(CacheKeys.fileCacheKey);
                            if (cacheEntry != null && TextUtils.equals("200", cacheEntry.getCode())) {
                                channelChanged = !cacheEntry.isChannelChanged();
                                realPlayerPass = cacheEntry.getRealPlayerPass();
                                if (channelChanged) {
                                    AdsHelper.setAdChannelFlag(AppContext.getContext(), cacheEntry.isChannelChanged());
                                }
                                if (realPlayerPass) {
                                    PreferenceUtils.putBoolean("REAL_PLAYER_PASS", true);
                                }
                            }

                            final boolean isImportChannel = ChannelChecker.isImportMediaSource(getApplicationContext());
                            if (isImportChannel) {
                                AdsHelper.setAdChannelFlag(AppContext.getContext(), false);
                                PreferenceUtils.putString("CHANNEL", "import_media_source");
                            }

                            if (channelChanged || realPlayerPass || isImportChannel) {
                                refreshConfig();

                                Observable.just("")
                                        .delay(500L, TimeUnit.MILLISECONDS)
                                        .subscribe(new ApiSubscriber<Object>() {
                                            @Override
                                            public void onNext(Object o) {
                                                super.onNext(o);
                                                refreshAdRates(true);
                                            }
                                        });

                            }
                            PreferenceUtils.putBoolean("FILE_CACHE_FIRST_CHECK", false);
                        }
                    }
                });
    }


    private void startProtection() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PlayService.startWithAction(this, "");
            scheduleAlarm();
        } else {
            PlayService.startWithAction(this, "free.music.streaming.freemusic.tube.cloud.ACTION_PROTECT_SERVICE");
            ProtectService.start(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class AlarmScheduler {
        public void schedule() {
            JobScheduler tm = (JobScheduler) AppContext.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(AppContext.getContext(), AlarmJobService.class));
            builder.setMinimumLatency(TimeUnit.MILLISECONDS.toMillis(25 * 60 * 1000));
            builder.setOverrideDeadline(TimeUnit.MILLISECONDS.toMillis(30 * 60 * 1000));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING);
            }
            builder.setBackoffCriteria(TimeUnit.MINUTES.toMillis(10), JobInfo.BACKOFF_POLICY_LINEAR);
            if (tm != null) {
                tm.schedule(builder.build());
            }
        }
    }

    private void scheduleAlarm() {
        AlarmScheduler scheduler = new AlarmScheduler();
        scheduler.schedule();
    }

    private void refreshConfig() {
        ReferrerManager.getInstance()
                .checkVersionEnable(getApplicationContext())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShuffleEventSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (aBoolean) {
                            ReferrerManager.getInstance().checkReferrer(getApplicationContext());
                        } else {
                            PreferenceUtils.putBoolean("DOWN_ENABLE", false);
                            EventBusHelper.getDefault().post(new FlagDefault());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        ReferrerManager.getInstance().fetchIpLibStatus();
        checkInstalledPackages();
        fetchAccountInfo();
    }

    private void fetchVersionInfo() {
        ApiFactory.getCachedApi(getApplicationContext())
                .fetchAppConfig(3)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .unsubscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ShuffleEventSubscriber<ApiResponse<AppConfig>>() {
                    @Override
                    public void onNext(ApiResponse<AppConfig> appConfigApiResponse) {
                        super.onNext(appConfigApiResponse);
                        if (appConfigApiResponse != null && appConfigApiResponse.getCode() == 200) {
                            AppConfig appConfig = appConfigApiResponse.getData();
                            if (appConfig != null) {
                                PreferenceUtils.putInt("last_version", appConfig.getLatestVersion());
                                PreferenceUtils.putInt("force_version", appConfig.getForceVersion());
                                PreferenceUtils.putInt("mild_version", appConfig.getMildVersion());
                                PreferenceUtils.putString("PACKAGE_NAME", appConfig.getPath());
                                List<String> infoList = appConfig.getYoutubeDataApis();
                                if (infoList != null && infoList.size() != 0) {
                                    AppPrefs.setYoutubeApiConfig(infoList);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    public void fetchInAppPlayerFlag() {
        if (AppPrefs.isDownloadEnabled()){
            return;
        }
        final boolean lastFlag = PreferenceUtils.getBoolean("USE_IN_APP_PLAYER_FLAG", false);
        ApiFactory.getRootCachedApi(getApplicationContext()).fetchUsePlayerFlag(lastFlag ? 1 : 0)
                .map(new Func1<ApiResponse<Boolean>, Void>() {
                    @Override
                    public Void call(ApiResponse<Boolean> booleanApiResponse) {
                        if (booleanApiResponse != null && booleanApiResponse.getCode() == 200) {
                            boolean flag = booleanApiResponse.getData();
                            if (flag) {
                                PreferenceUtils.putBoolean("USE_IN_APP_PLAYER", true);
                                PreferenceUtils.putBoolean("USE_IN_APP_PLAYER_FLAG", true);
                            } else {
                                PreferenceUtils.putBoolean("USE_IN_APP_PLAYER", false);
                            }
                        }
                        return null;
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ShuffleEventSubscriber<Void>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        EventTracker.logEvent(getApplicationContext(), "config_play_faild");
                    }
                });
    }

    private void refreshAdRates(boolean isForce) {
        if (System.currentTimeMillis() - lastCheckTime > 30 * 60 * 1000 || isForce) {
            lastCheckTime = System.currentTimeMillis();
            ApiFactory.getCachedApi(getApplicationContext()).fetchRateConfig(3)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .unsubscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShuffleEventSubscriber<DownloadResponse<RateConfig, RateConfig>>() {
                        @Override
                        public void onNext(DownloadResponse<RateConfig, RateConfig> rateConfigRateConfigDownloadResponse) {
                            super.onNext(rateConfigRateConfigDownloadResponse);
                            if (rateConfigRateConfigDownloadResponse != null && rateConfigRateConfigDownloadResponse.getCode() == 200) {
                                RateConfig rateConfig = null;
                                if (AppPrefs.isDownloadEnabled()) {
                                    RateConfig downRateConfig = rateConfigRateConfigDownloadResponse.getDownData();
                                    if (downRateConfig != null) {
                                        PreferenceUtils.putFloat("reward_one_rate", downRateConfig.getRewardOneRate());
                                        PreferenceUtils.putFloat("reward_mutiple_rate", downRateConfig.getRewardMutipleRate());
                                    }
                                    rateConfig = downRateConfig;
                                } else {
                                    rateConfig = rateConfigRateConfigDownloadResponse.getData();
                                }
                                if (rateConfig != null) {
                                    PreferenceUtils.putFloat("splash_inner_times_rate", rateConfig.getSplashInnerRate());
                                    PreferenceUtils.putFloat("play_inner_times_rate", rateConfig.getPlayInnerRate());
                                    PreferenceUtils.putFloat("play_native_times_rate", rateConfig.getPlayNativeRate());
                                    PreferenceUtils.putFloat("play_banner_times_rate", rateConfig.getPlayBannerRate());
                                    PreferenceUtils.putFloat("search_inner_times_rate", rateConfig.getSearchInnerRate());
                                    PreferenceUtils.putFloat("closefloat_inner_times_rate", rateConfig.getClosefloatInnerRate());
                                    PreferenceUtils.putFloat("screenlock_inner_native_times_rate", rateConfig.getScreenlockInnerNativeTimesRate());
                                    PreferenceUtils.putFloat("like_center_banner_ad_percent", rateConfig.getLikeCenterBanner());
                                    PreferenceUtils.putFloat("like_ups_video_editor_ad_percent", rateConfig.getLikeUpsVideoEditor());
                                    PreferenceUtils.putFloat("play_pause_ad_percent", rateConfig.getPlayPause());
                                    PreferenceUtils.putString("pause_inner_times_rate", rateConfig.getPauseInnerTimesRate());
                                    PreferenceUtils.putString("screenlock_inner_times_rate", rateConfig.getScreenlockInnerTimesRate());
                                    PreferenceUtils.putString("list_back_inner_times_rate", rateConfig.getListBackInnerTimesRate());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
            ApiFactory.getCachedApi(getApplicationContext()).fetchFreezeTime(3)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .unsubscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ShuffleEventSubscriber<ApiResponse<FreezeTime>>() {
                        @Override
                        public void onNext(ApiResponse<FreezeTime> freezeTimeApiResponse) {
                            super.onNext(freezeTimeApiResponse);
                            if (freezeTimeApiResponse != null && freezeTimeApiResponse.getCode() == 200) {
                                FreezeTime freezeTime = freezeTimeApiResponse.getData();
                                if (freezeTime != null) {
                                    PreferenceUtils.putFloat("FREEZE_TIME_UNLOCK", freezeTime.getUnlockFreezeTime());
                                    PreferenceUtils.putFloat("FREEZE_TIME_ALL_INNER", freezeTime.getAllInnerFreezeTime());
                                }
                            }
                        }
                    });
            fetchInAppPlayerFlag();
            fetchAdConfig();
            ScoreHelper.rateAppIfNeeded(getApplicationContext());
        }

    }

    private void fetchAdConfig() {
        ApiFactory.getRootApi().fetchAdConfig("free.music.streaming.freemusic.tube.cloud", 3, "1.0.2", 1)
                .map(new Func1<ResponseList, Void>() {
                    @Override
                    public Void call(ResponseList responseList) {
                        if (responseList != null && responseList.getCode() == 200) {
                            AdCache.getInstance().updateAds(responseList.getData());
                        }
                        return null;
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(new ShuffleEventSubscriber());
    }
}
