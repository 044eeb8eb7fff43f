/*
 * Keeps the list of past search keywords below a header that holds a clear-all button. The
 * presenter owns the stored records. Each change, whether a SearchQuery event, one removed row or
 * a full clear, goes to the presenter first; refreshHistory then reloads from getRecords. Tapping
 * a row posts a SearchTerm with that keyword on the event bus.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.RecyclerBinding3;
import free.music.streaming.freemusic.tube.cloud.navigation.CollectionUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.search.contract.SearchRecordContract;
import free.music.streaming.freemusic.tube.cloud.search.adapter.SearchRecordAdapter;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchQuery;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchTerm;

import java.util.ArrayList;
import java.util.List;

import com.android.common.event.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

public class SearchRecordFragment extends BaseFragment<RecyclerBinding3>
		implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,
		BaseQuickAdapter.OnItemClickListener, SearchRecordContract.SearchRecordView {

	/**
	 * Starts empty and is handed to the adapter; refreshHistory replaces its content.
	 */
	private List<String> history = new ArrayList<>();

	private SearchRecordAdapter adapter;
	private SearchRecordContract.SearchRecordPresenter presenter;
	/**
	 * The header view that carries the delete-all button; it is added to the adapter once.
	 */
	private View headerView;

	@Override
	protected int getLayoutId() {
		return R.layout.common_recycler;
	}

	@Override
	protected void initView() {
		// Runs once per instance. The refreshHistory call at the end needs the presenter already
		// set, because it calls getRecords without a check.
		if (adapter == null) {
			headerView = View.inflate(getActivity(), R.layout.search_record_header, null);
			binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
			adapter = new SearchRecordAdapter(R.layout.search_record_item, history);
			binding.recyclerView.setAdapter(adapter);
			adapter.addHeaderView(headerView);
			adapter.setOnItemClickListener(this);
			adapter.setOnItemChildClickListener(this);
			headerView.findViewById(R.id.search_record_header_delete).setOnClickListener(this);
			refreshHistory();
		}
	}

	@Subscribe
	public void onEvent(SearchQuery query) {
		// Each SearchQuery event stores its keyword as a record.
		saveHistory(query.getKeyword());
	}

	public void saveHistory(String search) {
		// With no presenter, the keyword is dropped rather than stored.
		if (presenter != null) {
			presenter.addRecord(search);
			refreshHistory();
		}
	}

	/**
	 * When the records are null or empty, only the list is hidden and the adapter keeps its rows.
	 * For that reason the callers remove or clear adapter rows themselves before calling here.
	 */
	private void refreshHistory() {
		List<String> script = presenter.getRecords();
		if (!CollectionUtils.isNullOrEmpty(script)) {
			adapter.replaceData(script);
			binding.recyclerView.setVisibility(View.VISIBLE);
		} else {
			binding.recyclerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void setPresenter(SearchRecordContract.SearchRecordPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Reads the keyword from the adapter field, casts it to String and posts it for a new
		// search.
		EventBusHelper.getDefault().post(new SearchTerm((String) this.adapter.getData().get(position)));
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		switch (view.getId()) {
			case R.id.search_record_item_close:
				// Positions outside the data are ignored; with 3 records, -1 and 3 both do
				// nothing. The presenter drops the record before the row is removed, so the
				// following refresh reads the updated records.
				if (position >= 0 && (position < this.adapter.getData().size())) {
					presenter.removeRecord((String) this.adapter.getData().get(position));
					this.adapter.remove(position);
					refreshHistory();
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.search_record_header_delete:
				showClearDialog();
				break;
			default:
				break;
		}
	}

	private void showClearDialog() {
		// No dialog is shown for an activity that is not alive, and nothing is cleared.
		if (!DialogManager.isActivityAlive(getActivity())) {
			return;
		}
		new AlertDialog.Builder(getActivity())
				.setTitle(R.string.search_clear_history_tips_title)
				.setMessage(R.string.search_clear_history_tips_content)
				.setNegativeButton(R.string.common_cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setPositiveButton(R.string.common_delete,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						presenter.clearRecords();
						// The adapter data is emptied here because refreshHistory, on an empty
						// store, only hides the list.
						adapter.getData().clear();
						refreshHistory();
					}
				}).show();
	}
}
