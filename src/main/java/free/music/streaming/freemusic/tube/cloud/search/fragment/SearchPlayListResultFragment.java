/*
 * Shows playlist search results for YouTube or SoundCloud in a paged list and lets the user toggle
 * a playlist's favorite state. A keyword reaches search, which clears the rows for an active
 * search and asks the presenter for results. The presenter answers through the view callbacks.
 * These feed the shared adapter and switch the noSongsLayout, noNetworkLayout and loading view in
 * the binding. Load-more requests ask the presenter again with the stored keyword. A favorite
 * toggle goes through the presenter and then schedules a short delayed redraw, held in refreshTask
 * and cancelled on destroy.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.data.IOnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.data.IPlayList;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.TimerUtils;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SoundCloudSearchPlayListAdapter;
import free.music.streaming.freemusic.tube.cloud.search.adapter.YouTubeSearchPlayListAdapter;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchPlayListContract;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

public class SearchPlayListResultFragment extends SearchResultBaseFragment
		implements BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
		SearchPlayListContract.PlayListView {

	/**
	 * Set through setPresenter. It must be set before search, load-more or a favorite click,
	 * because all three dereference it without a null check.
	 */
	private SearchPlayListContract.PlayListPresenter presenter;

	/**
	 * Handed to whichever adapter showError builds; later code works on the adapter's getData
	 * rather than on this field.
	 */
	private List<IPlayList> playLists = new ArrayList<>();
	/**
	 * Handle of the pending delayed redraw. Each favorite change replaces it, and onDestroy
	 * cancels it.
	 */
	private Subscription refreshTask;

	/**
	 * The source choice is stored under KEY_IS_YOUTUBE, which the base class reads into isYoutube
	 * in initView before calling showError.
	 */
	public static SearchPlayListResultFragment newInstance(boolean isYoutube) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("KEY_IS_YOUTUBE", isYoutube);
		SearchPlayListResultFragment fragment = new SearchPlayListResultFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected BaseQuickAdapter showError() {
		// Both adapters use the same item layout and the playLists list; only the source flag
		// picks between them.
		if (isYoutube) {
			return new YouTubeSearchPlayListAdapter(R.layout.search_playlist_result_item, playLists);
		} else {
			return new SoundCloudSearchPlayListAdapter(R.layout.search_playlist_result_item, playLists);
		}
	}

	@Override
	public void search(boolean isActive, String keyword) {
		// An empty or null keyword returns early and leaves the previously stored keyword
		// unchanged.
		if (TextUtils.isEmpty(keyword)) {
			return;
		}
		this.keyword = keyword;
		// For an active search the old rows are cleared and redrawn before the request, so results
		// start from an empty list. For a non-active search the rows stay.
		if (isActive) {
			adapter.getData().clear();
			adapter.notifyDataSetChanged();
		}
		presenter.showResult(isActive, keyword);
	}

	@Override
	protected void loadData() {
		// Reruns the stored keyword as an active search; the base class calls this from the
		// no-network image. If no keyword was stored yet, search returns without a request.
		search(true, keyword);
	}


	@Override
	public void onLoadMoreRequested() {
		// Passes false so the current rows are kept while the presenter fetches more for the same
		// keyword.
		presenter.showResult(false, keyword);
	}

	@Override
	public void setPresenter(SearchPlayListContract.PlayListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void showPlayLists(List<IPlayList> playLists) {
		// Adds the given items after the current rows.
		adapter.addData(playLists);
	}

	@Override
	public void appendPlayLists(List<IPlayList> playLists) {
		// Replaces every current row with the given list.
		adapter.replaceData(playLists);
	}

	@Override
	public void showLoadEnd() {
		// These three callbacks drive the adapter's load-more footer. showLoadEnd marks the load
		// as failed, showRefreshing marks it complete, and hideRefreshing marks that no more items
		// follow.
		adapter.loadMoreFail();
	}

	@Override
	public void showRefreshing() {
		adapter.loadMoreComplete();
	}

	@Override
	public void hideRefreshing() {
		adapter.loadMoreEnd();
	}

	@Override
	public void showProgress(boolean isActive) {
		// These three callbacks show one part of the binding when the flag is true and set it GONE
		// otherwise.
		binding.noSongsLayout.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showLoadMore(boolean isActive) {
		binding.noNetworkLayout.getRoot().setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setRefreshing(boolean isActive) {
		binding.loadingLayout.loadingView.setVisibility(isActive ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		hideSoftInput();
		// Reads the row from this fragment's adapter field, casts it to IPlayList and opens it,
		// after hiding the keyboard.
		Navigator.openPlayList(getActivity(), (IPlayList) this.adapter.getData().get(position));
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Only the favorite button is handled. A selected button opens a confirmation dialog
		// titled with the cancel-favorite strings; an unselected one goes straight to the
		// presenter.
		switch (view.getId()) {
			case R.id.search_playlist_result_item_favorite:
				IOnlinePlayList playList = (IOnlinePlayList) adapter.getData().get(position);
				if (view.isSelected()) {
					// If the activity is not alive, no dialog is shown and the click is dropped
					// without any toggle.
					if (!DialogManager.isActivityAlive(getActivity())) {
						return;
					}
					new AlertDialog.Builder(getActivity())
							.setTitle(R.string.play_list_cancel_favorite_tips_title)
							.setMessage(R.string.play_list_cancel_favorite_tips_des)
							.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The toggle and the redraw run only after OK; Cancel only
									// dismisses the dialog.
									presenter.onPlayListSelected(playList);
									scheduleRefresh();
								}
							}).show();
				} else {
					presenter.onPlayListSelected(playList);
					scheduleRefresh();
				}
				break;
			default:
				break;
		}
	}

	// Cancels any pending refresh and redraws the list shortly after a favorite change.
	private void scheduleRefresh() {
		// The earlier subscription is unsubscribed first, so rapid clicks leave only the latest
		// scheduled redraw pending.
		TimerUtils.unsubscribeQuietly(refreshTask);
		refreshTask = TimerUtils.runDelayed(100L, new Runnable() {
			@Override
			public void run() {
				// Rebinds every row after the presenter has handled the toggle.
				adapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any pending redraw so it does not run against this fragment's adapter after
		// destruction.
		TimerUtils.unsubscribeQuietly(refreshTask);
	}
}
