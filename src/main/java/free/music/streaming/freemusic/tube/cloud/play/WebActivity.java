/*
 * Shows a web page from PlayQueue's current URL, or else the intent's "KEY_YOUTUBE_PLAYLIST"
 * extra, in a WebView while keeping the app's own player paused. initView resolves the URL, starts
 * the primary Trigger when it is enabled and randomly decides whether to show an interstitial,
 * then configures and loads the WebView. The next and list buttons switch to other PlayQueue URLs
 * and reload through onRefresh. Leaving by back or the toolbar calls onStopPlayback; onDestroy
 * resets the trigger, destroys the WebView and passes a null source to PlayQueue.
 */
package free.music.streaming.freemusic.tube.cloud.play;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.manager.PluginLoader;
import free.music.streaming.freemusic.tube.cloud.base.BasePlayerActivity;
import free.music.streaming.freemusic.tube.cloud.binding.WebPageBinding;
import free.music.streaming.freemusic.tube.cloud.dao.entity.Music;
import free.music.streaming.freemusic.tube.cloud.loader.PlayListSource;
import free.music.streaming.freemusic.tube.cloud.loader.PlayQueue;
import free.music.streaming.freemusic.tube.cloud.navigation.NetworkUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.account.Trigger;
import free.music.streaming.freemusic.tube.cloud.navigation.account.TriggerFactory;
import free.music.streaming.freemusic.tube.cloud.widget.CompatWebView;

import java.io.File;

public class WebActivity extends BasePlayerActivity<WebPageBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, OnlineBottomFragment.OnlineUrlListener {

    private String pageUrl;
    private boolean adLoaded = false;
    private Music currentMusic;
    private Trigger adManager;
    private boolean showAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees theming switched off for this screen.
        this.themeEnabled = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        // initUrl must come first because setupWebView ends with loadPage, which reads pageUrl.
        initUrl();
        setupWebView();
    }

    @Override
    protected void onPlayServiceConnected() {
        // Pauses the service as soon as it connects and again on every resume, so its playback
        // stays stopped while the page is shown.
        playService.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.onResume();

        if (playService != null) {
            playService.pause();
        }

        if (adLoaded && adManager != null) {
            // Restarts the trigger's timing each time the screen returns, but only when it was
            // enabled in initAd.
            adManager.setStartTime(System.currentTimeMillis());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.onPause();
    }

    @Override
    public void onDestroy() {
        // The trigger is reset before super.onDestroy, and the WebView is destroyed afterwards.
        if (adManager != null) {
            adLoaded = false;
            adManager.reset();
            adManager = null;
        }
        super.onDestroy();
        binding.webView.destroy();

        // Hands PlayQueue a null source at index 0 once this screen is gone.
        PlayQueue.getInstance().loadSource(0, (PlayListSource) null);
    }

    @Override
    public void onBackPressed() {
        // Dismisses the same ad id array that showInterstitialAd used.
        if (showAd) {
            PluginLoader.getInstance().dismiss(R.array.play_back_intervatial_ad_ids);
        }

        // Back first walks the WebView's history; only with no history left does the activity
        // close and call onStopPlayback.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
            onStopPlayback();
        }
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        // The web view is paused and resumed whenever the service starts playing.
        binding.webView.onPause();
        binding.webView.onResume();
    }

    @Override
    public void onRefresh() {
        loadPage();

        // The refresh spinner is cleared after 500 ms whether or not the page has finished
        // loading.
        binding.webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefresh.setRefreshing(false);
            }
        }, 500);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_list:
                if (DialogManager.isActivityAlive(this)) {
                    OnlineBottomFragment fragment = OnlineBottomFragment.newInstance();
                    fragment.setUrlListener(this);
                    fragment.show(getSupportFragmentManager(), "");
                }
                break;
            case R.id.iv_next:
                // A null next URL means the queue has nothing more, so a toast is shown instead of
                // reloading.
                String url = PlayQueue.getInstance().nextUrl();
                if (url != null) {
                    pageUrl = url;
                    onRefresh();
                } else {
                    Toast.makeText(getApplicationContext(), R.string.play_list_is_empty, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onUrlClick(String url) {
        pageUrl = url;
        onRefresh();
    }

    private void onStopPlayback() {
        // On exit the trigger is started again with no track, only when it was enabled and set up.
        if (currentMusic != null && adLoaded && adManager != null) {
            adManager.start(null, getApplicationContext());
        }
    }

    private void initUrl() {
        Intent intent = getIntent();
        // The queue's current URL takes precedence over the intent extra.
        String url = PlayQueue.getInstance().getCurrentUrl();
        if (url != null) {
            pageUrl = url;
        } else {
            pageUrl = intent.getStringExtra("KEY_YOUTUBE_PLAYLIST");
        }

        initAd();
        decideShowAd();
    }

    private void initAd() {
        currentMusic = new Music();
        // The trigger is started with this fixed duration of 4 × 60 × 1000 = 240000 ms.
        currentMusic.setDuration(4 * 60 * 1000L);
        adManager = TriggerFactory.getPrimary();
        // isEnabled decides adLoaded, which gates every later start and setStartTime call.
        adLoaded = adManager.isEnabled(getApplicationContext());
        if (currentMusic != null && adLoaded && adManager != null) {
            adManager.start(currentMusic, getApplicationContext());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStopPlayback();
                finish();
            }
        });

        binding.webView.setOnScrollChangedCallback(new CompatWebView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int mX, int mY) {
                // pull-to-refresh only while scrolled to the top
                if (mY == 0) {
                    binding.swipeRefresh.setEnabled(true);
                } else {
                    binding.swipeRefresh.setEnabled(false);
                }
            }
        });

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);

        // The application cache is used only when a cache directory is available.
        File cacheDir = getCacheDir();
        if (cacheDir != null) {
            settings.setAppCachePath(cacheDir.getAbsolutePath());
            settings.setAppCacheEnabled(true);
        }

        settings.setDomStorageEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(false);

        WebChromeClient chromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 hides the bar; any lower value updates it and makes it visible
                // again.
                if (newProgress > 99) {
                    binding.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    binding.progressBar.setProgress(newProgress);
                    if (binding.progressBar.getVisibility() == View.INVISIBLE) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Falls back to "YouTube" when the page reports no title.
                binding.toolbar.setTitle((title == null) ? "YouTube" : title);
            }
        };
        WebViewClient client = new WebViewClient();
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(chromeClient);

        loadPage();
        binding.swipeRefresh.setOnRefreshListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.listButton.setOnClickListener(this);

        // With an empty PlayQueue, the next and list buttons are removed from the layout.
        if (!PlayQueue.getInstance().hasContent()) {
            binding.nextButton.setVisibility(View.GONE);
            binding.listButton.setVisibility(View.GONE);
        }
    }

    private void loadPage() {
        // Offline, the page is left unloaded and unloadLayout is shown; a later refresh tries
        // again.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.unloadLayout.setVisibility(View.GONE);
            if (binding.webView != null) {
                binding.webView.loadUrl(pageUrl);
            }
        } else {
            binding.unloadLayout.setVisibility(View.VISIBLE);
        }
    }

    private void decideShowAd() {
        // Rate defaults to 1.0 when downloads are enabled and 0.0 otherwise; since Math.random is
        // in [0, 1), 1.0 always shows the ad, 0.0 never does, and 0.3 shows it about 30% of the
        // time.
        double rate = PreferenceUtils.getFloat("play_inner_times_rate", AppPrefs.isDownloadEnabled() ? 1.0F : 0.0F);
        showAd = (Math.random() < rate);

        if (showAd) {
            showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        // The same ad id array is dismissed in onBackPressed.
        PluginLoader.getInstance().showAutoHide(getApplicationContext(), R.array.play_back_intervatial_ad_ids, 1);
    }
}
