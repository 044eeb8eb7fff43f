/*
 * Shows a short list of online artists inside a nested RecyclerView within one feed row. The
 * constructor collapses the row to zero height and starts one fetch from the cached API. Only when
 * a non-empty list arrives is the nested list set up and the row expanded, so an empty or failed
 * fetch leaves the section invisible. The title bar and "see more" open the full artist screen,
 * tapping an artist opens that artist, and child clicks inside the nested list are passed on to
 * the outer adapter's child-click listener.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.business.net.model.ApiResponse;
import com.android.business.subscriber.ApiSubscriber;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.AbstractCommonListBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineArtist;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.navigation.DisplayUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineArtistAdapter;
import free.music.streaming.freemusic.tube.cloud.network.ApiFactory;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class OnlineArtistHolder extends BaseQuickHolder<OnlineFirstType, AbstractCommonListBinding>
        implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Adapter of the nested list; it is created without data and filled when the fetch succeeds.
     */
    private OnlineArtistAdapter artistAdapter;
    /**
     * The outer adapter, captured in setAdapter, whose child-click listener receives forwarded
     * clicks.
     */
    private BaseQuickAdapter adapter;

    public OnlineArtistHolder(AbstractCommonListBinding binding) {
        super(binding);
        // Collapsed until artists have loaded
        itemView.getLayoutParams().height = 0;
        artistAdapter = new OnlineArtistAdapter(null);
        // The fetch starts at construction rather than on each bind, so it runs once per holder
        // instance.
        loadArtists();
    }

    @Override
    protected BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return super.setAdapter(adapter);
    }

    private void initRecyclerView() {
        // A height of zero doubles as the "not yet set up" flag, so this setup runs at most once
        // even if onNext fires again.
        if (itemView.getLayoutParams().height == 0) {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.recycler.setFocusableInTouchMode(false);
            binding.recycler.requestFocus();
            binding.recycler.setLayoutManager(new LinearLayoutManager(context));
            binding.titleLayout.setPadding(0, DisplayUtils.dpToPx(16.0F), 0, 0);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.seeMore.getLayoutParams();
            params.topMargin = DisplayUtils.dpToPx(8.0F);
            // Listeners are attached only here, so clicks do nothing until artists have loaded.
            binding.recycler.setAdapter(artistAdapter);
            artistAdapter.setOnItemClickListener(this);
            artistAdapter.setOnItemChildClickListener(this);
            binding.titleLayout.setOnClickListener(this);
            binding.seeMore.setOnClickListener(this);
        }
    }

    private void loadArtists() {
        ApiFactory.getRootCachedApi(context.getApplicationContext())
                .getArtists(1, 4)
                .map(new Func1<ApiResponse<ArrayList<OnlineArtist>>, List<OnlineArtist>>() {
                    @Override
                    public List<OnlineArtist> call(ApiResponse<ArrayList<OnlineArtist>> response) {
                        // Unwraps the response payload; a null result passes through and is
                        // filtered in onNext.
                        return response.getData();
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<OnlineArtist>>() {
                    @Override
                    public void onNext(List<OnlineArtist> list) {
                        super.onNext(list);
                        // A null or empty list leaves the row collapsed at zero height.
                        if (list != null && list.size() > 0) {
                            initRecyclerView();
                            artistAdapter.replaceData(list);
                        }
                    }
                });
    }


    @Override
    public void setDataWithPayloads(OnlineFirstType data, List<Object> payloads) {
        super.setDataWithPayloads(data, payloads);
        // A full rebind updates the title. A payload rebind instead marks every nested artist row
        // as changed with payload 1, and only when artists are already loaded.
        if (payloads.isEmpty()) {
            setData(data);
        } else if (artistAdapter.getItemCount() > 0) {
            artistAdapter.notifyItemRangeChanged(0, artistAdapter.getItemCount(), 1);
        }
    }

    @Override
    public void setData(OnlineFirstType data) {
        super.setData(data);
        // A null title leaves whatever text the title view already shows.
        if (this.data.getTitle() != null) {
            binding.title.setText(this.data.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar and the "see more" view lead to the same artist list screen.
        if (id == R.id.title_layout || id == R.id.tv_see_more) {
            Navigator.openOnlineArtists(context);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the nested adapter's data, and null entries are ignored.
        OnlineArtist artist = artistAdapter.getData().get(position);
        if (artist != null) {
            Navigator.openArtist(context, artist);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Until setAdapter has run there is no outer adapter, so the click is dropped. Otherwise
        // the outer listener receives the nested adapter and the position within the nested list.
        if (this.adapter == null) {
            return;
        }
        BaseQuickAdapter.OnItemChildClickListener listener = this.adapter.getOnItemChildClickListener();
        if (listener != null) {
            listener.onItemChildClick(adapter, view, position);
        }
    }
}
