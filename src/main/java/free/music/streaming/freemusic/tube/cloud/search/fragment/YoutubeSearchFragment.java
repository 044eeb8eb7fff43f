/*
 * A search screen with a text box above a hosted SearchResultFragment. Pressing the keyboard's
 * search action posts a SearchSuggestion event carrying the last non-empty text and reveals the
 * results area. A keyword passed in the arguments is filled in and searched automatically after a
 * short delay. afterTextChanged keeps keyword and the clear button in step with the box.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.android.common.event.EventBusHelper;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.SearchBinding2;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchSuggestion;

public class YoutubeSearchFragment extends BaseFragment<SearchBinding2> implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private String keyword;
    private SearchResultFragment resultFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_youtube_search;
    }

    @Override
    protected void initView() {
        // Reuses a SearchResultFragment that is already attached, so a recreated screen keeps its
        // existing result fragment, and creates one only when none is found.
        resultFragment = findFragment(SearchResultFragment.class);
        if (resultFragment == null) {
            resultFragment = SearchResultFragment.newInstance(true);
        }
        loadRootFragment(R.id.search_result_content, resultFragment);

        binding.searchEdit.setOnEditorActionListener(this);
        binding.searchEdit.addTextChangedListener(this);
        binding.searchClearImg.setOnClickListener(this);
        // Results stay hidden until performSearch accepts a non-empty query.
        binding.searchResultContent.setVisibility(View.INVISIBLE);
        binding.searchBackImg.setOnClickListener(this);

        if (getArguments() != null) {
            keyword = getArguments().getString("KEY_KEYWORD");
        }
        if (!TextUtils.isEmpty(keyword)) {
            // setText fires afterTextChanged, which stores the keyword and shows the clear button;
            // the cursor is then moved to the end.
            binding.searchEdit.setText(keyword);
            binding.searchEdit.setSelection(keyword.length());
            // The search runs 200 ms later and is skipped if the view has been destroyed by then.
            binding.searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getView() == null) {
                        return;
                    }
                    performSearch();
                }
            }, 200);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed; returning false leaves every other action to its
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private void performSearch() {
        // The keyboard is hidden even when the box is empty and nothing is searched.
        hideSoftInput();
        if (TextUtils.isEmpty(binding.searchEdit.getText())) {
            return;
        }
        binding.searchResultContent.setVisibility(View.VISIBLE);
        EventBusHelper.getInstance().post(new SearchSuggestion(keyword, true));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // keyword only changes on non-empty text; a search with the box empty does nothing.
        if (s == null || TextUtils.isEmpty(s.toString())) {
            binding.searchClearImg.setVisibility(View.GONE);
        } else {
            binding.searchClearImg.setVisibility(View.VISIBLE);
            keyword = s.toString();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_img:
                pop();
                hideSoftInput();
                break;
            case R.id.search_clear_img:
                // Clearing the box hides the clear button through afterTextChanged but leaves
                // keyword at its last non-empty value.
                binding.searchEdit.setText("");
                break;
        }
    }

}
