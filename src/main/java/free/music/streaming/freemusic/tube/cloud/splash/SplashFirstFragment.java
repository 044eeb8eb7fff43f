/*
 * Shows the first-run splash with a start button and a privacy-policy link. The start button opens
 * MainActivity, closes the splash and clears PREFS_KEY_FIRST_START so later launches use the
 * regular splash.
 */
package free.music.streaming.freemusic.tube.cloud.splash;

import android.net.Uri;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.SplashBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.main.activity.MainActivity;

public class SplashFirstFragment extends BaseFragment<SplashBinding> implements View.OnClickListener{


    @Override
    protected void initView() {
        binding.firstBtn.setOnClickListener(this);
        binding.privateTxt.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.splash_first_btn) {
            // Clearing the flag here is what makes SplashActivity skip this fragment from now on;
            // if the user leaves without tapping, the first-run screen shows again.
            Navigator.openActivity(MainActivity.class, getActivity());
            getActivity().finish();
            PreferenceUtils.putBoolean("PREFS_KEY_FIRST_START", false);

        }else if(v.getId() == R.id.splash_private_txt){
            Navigator.openUri(getActivity(), Uri.parse("https://app-privacy.example/"));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_splash_first;
    }
}
