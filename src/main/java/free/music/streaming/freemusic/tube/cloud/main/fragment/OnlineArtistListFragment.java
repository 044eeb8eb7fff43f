/*
 * Lists artists in lettered sections, with a sticky section header, an alphabetical side bar and a
 * toolbar search field that filters the list. ArtistPresenter is created in onCreate, and initView
 * asks it for the unfiltered list. The presenter answers through showArtists, showNoData,
 * showNetworkError and onLoadComplete. Each text change re-runs the search, and the side bar index
 * is rebuilt only while the field is empty. Scrolling updates the side bar's highlighted letter
 * through the header decoration, and touching a letter scrolls the list. A 36dp top padding is
 * toggled to leave room for the sticky header.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.StickyHeaderDecoration;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarSideBarBinding;
import free.music.streaming.freemusic.tube.cloud.data.ArtistSection;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineArtistListAdapter;
import free.music.streaming.freemusic.tube.cloud.main.playlist.ArtistContract;
import free.music.streaming.freemusic.tube.cloud.main.playlist.ArtistPresenter;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.widget.AutoClearFocusEditText;
import free.music.streaming.freemusic.tube.cloud.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineArtistListFragment extends BaseFragment<ToolbarSideBarBinding>
        implements TextWatcher, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        ArtistContract.View2, AutoClearFocusEditText.OnBackPressedListener, SideBar.OnTouchingLetterChangedListener {

    /**
     * Created in onCreate, so it already exists when initView issues the first search.
     */
    private ArtistPresenter presenter;
    private OnlineArtistListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private StickyHeaderDecoration headerDecoration;
    /**
     * Captured as the first menu item in onPrepareOptionsMenu, so it stays null until the menu is
     * prepared. Every use of it checks for null.
     */
    private MenuItem searchMenuItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_artist_list;
    }

    @Override
    protected void initView() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        setupListeners();
        setupRecyclerView();
        binding.commonLoadingLayout.loadingView.setVisibility(View.VISIBLE);
        binding.emptyView.emptyLayout.setVisibility(View.GONE);
        // A null keyword asks the presenter for the full, unfiltered artist list.
        presenter.search(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        themeEnabled = true;
        presenter = new ArtistPresenter(getAppContext(), this);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(menu.size() > 0) {
            searchMenuItem = menu.getItem(0);
            // Keeps the search action hidden when the menu is rebuilt while the search bar is
            // open, so the action does not reappear beside the open field.
            if(binding.toolbarSearchLayout.getRoot().getVisibility() == View.VISIBLE && searchMenuItem != null) {
                searchMenuItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The selected item is not checked, so any menu item opens the search bar.
        showSearchBar();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.search_menu, menu);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideSoftInput();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open search bar and consumes the event. The base handling runs only
        // when hideSearchBar returns false.
        return hideSearchBar() || super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Emptying the field fires afterTextChanged, which hides the clear icon and
                // re-runs the search with "".
                binding.toolbarSearchLayout.etSearch.setText("");
                break;
        }
    }

    @Override
    public void scrollToLetter(String letter) {
        // The adapter returns -1 when no section exists for the letter; the touch is then ignored.
        int position = adapter.getPositionForLetter(letter);
        if (position != -1) {
            layoutManager.scrollToPositionWithOffset(position, 0);
            // Leave room for the sticky header unless the target is near the top or bottom
            if (position != 0 && position < adapter.getData().size() - 5) {
                binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), 0,
                        binding.recyclerView.getPaddingRight(), binding.recyclerView.getPaddingBottom());
            } else {
                binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(),
                        DisplayUtils.dpToPx(36.0F),
                        binding.recyclerView.getPaddingRight(), binding.recyclerView.getPaddingBottom());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the exact empty string hides the icon. INVISIBLE keeps its space in the toolbar
        // layout, so the field does not shift.
        String keyword = binding.toolbarSearchLayout.etSearch.getText().toString();
        if ("".equals(keyword)) {
            binding.toolbarSearchLayout.ivClear.setVisibility(View.INVISIBLE);
        } else {
            binding.toolbarSearchLayout.ivClear.setVisibility(View.VISIBLE);
        }
        if (presenter != null) {
            presenter.search(keyword);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes adapter data that includes section header rows. Header rows are
        // ignored, and only an artist row's payload t is opened.
        ArtistSection entity = this.adapter.getData().get(position);
        if(!entity.isHeader) {
            Navigator.openArtist(getActivity(), entity.t);
        }
    }

    @Override
    public void showArtists(List<ArtistSection> artistSections) {
        // The side bar index only reflects the unfiltered list
        if (TextUtils.isEmpty(binding.toolbarSearchLayout.etSearch.getText())) {
            ArrayList<String> keys = presenter.getIndexKeys();
            // The keys come from the presenter's last result and are converted to the array form
            // the side bar takes.
            binding.sideBar.setIndex(keys.toArray(new String[keys.size()]));
        }
        // The whole list is swapped rather than appended, so each search result replaces the
        // previous one.
        adapter.replaceData(artistSections);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showNetworkError() {
        // The existing rows are not cleared; only the spinner is hidden and the no-network empty
        // view is shown over them.
        binding.emptyView.ivEmpty.setImageResource(R.drawable.ic_no_network);
        binding.commonLoadingLayout.loadingView.setVisibility(View.GONE);
        binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadComplete() {
        // The empty view is shown only when the adapter reports no items at all.
        setEmptyVisible(adapter.getItemCount() <= 0);
        binding.commonLoadingLayout.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        // Clears the backing list in place and notifies the adapter, so the rows from a previous
        // search disappear before the no-songs image is shown.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        binding.emptyView.ivEmpty.setImageResource(R.drawable.ic_no_songs);
        binding.commonLoadingLayout.loadingView.setVisibility(View.GONE);
        binding.emptyView.emptyLayout.setVisibility(View.VISIBLE);
    }

    private void setEmptyVisible(boolean visible) {
        binding.emptyView.emptyLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setupListeners() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
        // Back pressed while the search field is focused is routed to onBackPressed, which closes
        // the search bar.
        binding.toolbarSearchLayout.etSearch.setOnBackPressedListener(this);
        binding.sideBar.setOnTouchingLetterChangedListener(this);
        binding.toolbarSearchLayout.etSearch.addTextChangedListener(this);
        binding.toolbarSearchLayout.ivClear.setOnClickListener(this);
    }

    private void setupRecyclerView() {
        adapter = new OnlineArtistListAdapter();
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling starts, a zero top padding left by scrollToLetter is put back to
                // 36dp so the sticky header has room again.
                if (recyclerView.getPaddingTop() == 0) {
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), DisplayUtils.dpToPx(36.0F), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                }
            }
        });
        headerDecoration = new StickyHeaderDecoration() {
            @Override
            public String getHeaderTag(int position) {
                // The tag is the header string of the row at that position. When it changes,
                // onHeaderChanged highlights that letter in the side bar.
                return adapter.getData().get(position).header;
            }
        };
        headerDecoration.setOnHeaderChangeListener(new StickyHeaderDecoration.OnHeaderChangeListener() {
            @Override
            public void onHeaderChanged(String tag) {
                binding.sideBar.setChooseText(tag);
            }
        });
        binding.recyclerView.addItemDecoration(headerDecoration);
    }

    private void showSearchBar() {
        // Returning early keeps an already open bar from replaying its entry animation.
        if (binding.toolbarSearchLayout.getRoot().getVisibility() == View.VISIBLE)
            return;
        // The bar starts 100px to the right and fully transparent, then slides and fades in over
        // 200ms.
        binding.toolbarSearchLayout.getRoot().setTranslationX(100);
        binding.toolbarSearchLayout.getRoot().setAlpha(0);
        binding.toolbarSearchLayout.getRoot().setVisibility(View.VISIBLE);
        binding.toolbarSearchLayout.getRoot().animate()
                .translationX(0).alpha(1)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        showSoftInput(binding.toolbarSearchLayout.etSearch);
        if (searchMenuItem != null)
            searchMenuItem.setVisible(false);
        if(binding.recyclerView.getPaddingTop() == 0) {
            binding.recyclerView.setPadding(binding.recyclerView.getPaddingLeft(), DisplayUtils.dpToPx(36.0F),
                    binding.recyclerView.getPaddingRight(), binding.recyclerView.getPaddingBottom());
        }
        // The side bar is hidden while searching because its index only describes the unfiltered
        // list.
        binding.sideBar.setVisibility(View.GONE);
    }

    private boolean hideSearchBar() {
        if (binding.toolbarSearchLayout.getRoot().getVisibility() == View.VISIBLE) {
            binding.toolbarSearchLayout.getRoot().setVisibility(View.GONE);
            // Clearing the text fires afterTextChanged, so the full list is requested again and
            // the side bar index is rebuilt.
            binding.toolbarSearchLayout.etSearch.setText("");
            hideSoftInput();
            if (searchMenuItem != null)
                searchMenuItem.setVisible(true);
            binding.sideBar.setVisibility(View.VISIBLE);
            // Returns true only when a visible bar was actually closed, which is what lets
            // onBackPressed consume the back event.
            return true;
        }
        return false;
    }

    /**
     * Left empty because the presenter is constructed directly in onCreate.
     */
    @Override
    public void setPresenter(ArtistContract.Presenter presenter) {

    }
}
