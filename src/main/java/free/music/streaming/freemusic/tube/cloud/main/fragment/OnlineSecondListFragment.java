/*
 * Lists the OnlineSecondType contents of an OnlineFirstType in a vertical list and, on a tap,
 * opens the first playlist of that entry. onCreate reads the type from the "DATA" argument, and
 * initView uses it for the toolbar title and the adapter's data.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.ToolbarRecyclerBinding;
import free.music.streaming.freemusic.tube.cloud.data.OnlineFirstType;
import free.music.streaming.freemusic.tube.cloud.data.OnlineSecondType;
import free.music.streaming.freemusic.tube.cloud.data.PlayListData;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.main.adapter.OnlineSecondListAdapter;

import java.util.List;

public class OnlineSecondListFragment extends BaseFragment<ToolbarRecyclerBinding> implements  BaseQuickAdapter.OnItemClickListener{
    private OnlineSecondListAdapter adapter;
    private OnlineFirstType firstType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled=true;
        Bundle value=getArguments();
        // When no arguments were passed, the fragment pops itself instead of reading a type.
        if(value==null){
            pop();
            return;
        }
        firstType=value.getParcelable("DATA");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_sencond_list;
    }

    @Override
    protected void initView() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        binding.toolbar.setTitle(firstType.getTitle());
        adapter=new OnlineSecondListAdapter();
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getAppContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(binding.recyclerView);
        adapter.setEmptyView(R.layout.empty_view);
        // The adapter's data is exactly firstType's contents, so onItemClick positions refer to
        // that list.
        setData(firstType.getContents());
    }
    private void setData(List<OnlineSecondType> data) {
        adapter.replaceData(data);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OnlineSecondType secondType= (OnlineSecondType) this.adapter.getData().get(position);
        // Expects each entry to hold at least one PlayListData, and only the first one is opened.
        // Its display cover is overwritten with the entry's image, which changes the object still
        // held in the entry.
        PlayListData data= secondType.getPlayListData().get(0);
        data.setDisPlayCover(secondType.getImg());
        Navigator.openPlayList(getActivity(),data);
    }
}
