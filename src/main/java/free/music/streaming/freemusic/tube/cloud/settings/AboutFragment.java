package free.music.streaming.freemusic.tube.cloud.settings;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.AboutBinding;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ShareUtils;

/**
 * Version, update, share and the privacy and licence page.
 */
public class AboutFragment extends ToolbarFragment<AboutBinding> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        try {
            binding.versionText.setText("V" + getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Nothing names a page to follow.
        binding.followUsItem.setVisibility(View.GONE);
        binding.updateItem.setOnClickListener(this);
        binding.shareItem.setOnClickListener(this);
        binding.privacyItem.setOnClickListener(this);
        binding.userLicenseItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.about_item_update:
                Navigator.openUrl(getActivity(), PreferenceUtils.getString("PACKAGE_NAME", getAppContext().getPackageName()));
                break;
            case R.id.about_item_share:
                ShareUtils.shareText(getActivity(), getString(R.string.app_share_content, "https://app.example/share"));
                break;
            default:
                Navigator.openUri(getActivity(), Uri.parse("https://app-privacy.example/"));
                break;
        }
    }
}
