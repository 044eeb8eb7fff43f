package free.music.streaming.freemusic.tube.cloud.settings;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.common.event.EventBusHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerToolbarBinding;
import free.music.streaming.freemusic.tube.cloud.data.Country;
import free.music.streaming.freemusic.tube.cloud.settings.adapter.ChangeLanguageAdapter;

/**
 * Picks the app's language; the open screens are recreated in it.
 */
public class ChangeLanguageFragment extends ToolbarFragment<RecyclerToolbarBinding> implements BaseQuickAdapter.OnItemClickListener {
    private ChangeLanguageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_language;
    }

    @Override
    protected Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new ChangeLanguageAdapter(R.layout.holder_change_language, SettingsManager.getInstance().getCountries());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter a, View view, int position) {
        Country country = (Country) adapter.getItem(position);
        adapter.selectCountry(country);
        SettingsManager.getInstance().setCountry(country);
        SettingsManager.getInstance().applyLocale(getAppContext());
        EventBusHelper.getInstance().post("REFRESH_LANGUAGE_EVENT");
    }
}
