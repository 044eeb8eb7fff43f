// Stand-in for CloudTech's CTAdEventListener (ads are not rebuilt): the stand-in only ever calls onAdviewGotAdFail.
package com.cloudtech.ads.callback;

import com.cloudtech.ads.core.CTNative;
import com.cloudtech.ads.vo.AdsNativeVO;

public interface CTAdEventListener {
    void onAdviewGotAdSucceed(CTNative ad);

    void onAdviewGotAdFail(CTNative ad);

    void onInterstitialLoadSucceed(CTNative ad);

    void onAdsVoGotAdSucceed(AdsNativeVO vo);

    void onStartLandingPageFail(CTNative ad);

    void onAdviewDismissedLandpage(CTNative ad);

    void onAdviewIntoLandpage(CTNative ad);

    void onAdviewClicked(CTNative ad);

    void onAdviewClosed(CTNative ad);

    void onAdviewDestroyed(CTNative ad);
}
