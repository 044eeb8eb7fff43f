/*
 * Shows one artist's page: a collapsing header with a blurred cover backdrop, a sharp cover and
 * the artist's name, above a two-tab pager holding the artist's songs and albums. The artist comes
 * from the "DATA" argument in onCreate. initView then builds the pager, wires the toolbar and app
 * bar listeners, and fills the header, in that order. The pager and header steps do nothing when
 * no artist was supplied, leaving those views empty. Child fragments already held by the child
 * fragment manager are reused, so a restored page is not duplicated by a fresh instance.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchTab;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchPagerAdapter;
import free.music.streaming.freemusic.tube.cloud.binding.BaseCollapsingBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.navigation.ActivityUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.BlurTransformation;

import java.util.ArrayList;
import java.util.List;

public class OnlineArtistFragment extends BaseFragment<BaseCollapsingBinding> {

    /**
     * Stays null when the fragment has no arguments or no "DATA" entry. In that case
     * setupViewPager and loadArtistInfo skip their work.
     */
    private OnlineArtist artist;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_artist;
    }

    @Override
    protected void initView() {
        setupViewPager();
        setupListeners();
        loadArtistInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // "DATA" is the same key that OnlineArtistSongsFragment.newInstance writes, so both
            // fragments can be built from one bundle.
            artist = bundle.getParcelable("DATA");
        }
    }

    private void setupViewPager() {
        if (artist == null) {
            return;
        }
        List<SearchTab> tabItems = new ArrayList<>();

        // Reuse fragments already restored by the child fragment manager
        OnlineArtistSongsFragment songsFragment = findChildFragment(OnlineArtistSongsFragment.class);
        if (songsFragment == null) {
            songsFragment = OnlineArtistSongsFragment.newInstance(artist);
        }

        OnlineArtistAlbumFragment albumFragment = findChildFragment(OnlineArtistAlbumFragment.class);
        if (albumFragment == null) {
            albumFragment = OnlineArtistAlbumFragment.newInstance(artist);
        }

        // Tab order matters: songs are page 0 and albums are page 1. The songs tab is labelled
        // with the play_list_tab_local string.
        tabItems.add(new SearchTab(getString(R.string.play_list_tab_local), songsFragment));

        tabItems.add(new SearchTab(getString(R.string.play_list_tab_album), albumFragment));

        SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager(), tabItems);
        // With only two pages, a limit of 2 keeps both tab fragments attached, so switching tabs
        // never tears down a loaded list.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    protected void loadArtistInfo() {
        if (artist != null) {
            Object artistCover = artist.getCoverUrl();
            // The variable is typed Object so it can hold either the URL string or the colour
            // resource id. A null URL therefore loads the flat black_10p colour instead of an
            // image.
            artistCover = artistCover == null ? R.color.black_10p_color : artistCover;
            // Blurred cover as the header backdrop
            ImageLoader.with(this)
                    .load(artistCover)
                    .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.color.black_10p_color)
                            .error(R.color.black_10p_color)
                            .transform(new BlurTransformation(getAppContext(), 50, 4)))
                    .transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade())
                    .into(binding.backdrop);
            // The same cover is loaded again without the blur or the colour fallback, for the
            // foreground thumbnail.
            ImageLoader.with(this)
                    .load(artist.getCoverUrl()).into(binding.ivCover);
            binding.tvTitle.setText(artist.getName());
            setToolbarTitle(artist.getName());
        }
    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        // Fades the toolbar title in and the header out as the app bar collapses
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The collapse fraction is abs(offset) / total scroll range. For a range of 300
                // and an offset of -150 the fraction is 0.5: the title is half-opaque and the
                // backdrop and title block are at alpha 0.5. At -300 the title is fully white and
                // the header is invisible.
                binding.toolbar.setTitleTextColor(ActivityUtils.adjustAlpha(Color.WHITE,
                        Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange()));
                float alpha = 1 - Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                binding.backdrop.setAlpha(alpha);
                binding.titleContent.setAlpha(alpha);
            }
        });
    }

    private void setToolbarTitle(String title) {
        binding.toolbar.setTitle(title);
    }
}
