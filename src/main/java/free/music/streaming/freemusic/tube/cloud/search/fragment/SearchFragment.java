/*
 * Hosts the search screen: a text box above two stacked child fragments, a history list and a
 * result list, with one shown and the other hidden. Typing caches the text as keyword and shows a
 * clear button and a row for searching on YouTube. The keyboard's search action, or a SearchTerm
 * event, posts a SearchQuery on the event bus and switches to the result list. Clearing the text
 * brings history back. While the fragment is attached, SearchEventDispatcher is marked as
 * dispatched.
 */
package free.music.streaming.freemusic.tube.cloud.search.fragment;

import android.app.Activity;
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
import free.music.streaming.freemusic.tube.cloud.binding.BaseSearchBinding2;
import free.music.streaming.freemusic.tube.cloud.search.SearchEventDispatcher;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchQuery;
import free.music.streaming.freemusic.tube.cloud.search.model.SearchTerm;
import free.music.streaming.freemusic.tube.cloud.search.presenter.SearchHistoryPresenter;
import free.music.streaming.freemusic.tube.cloud.search.repository.impl.SharedPrefsSearchHistory;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.Subscribe;

public class SearchFragment extends BaseFragment<BaseSearchBinding2> implements TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    private SearchRecordFragment recordFragment;
    private SearchResultFragment resultFragment;
    private String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected void initView() {
        // Reuses a child fragment the fragment manager already holds, as after a restore, so a
        // second copy isn't added; otherwise a new one is made.
        recordFragment = findFragment(SearchRecordFragment.class);
        if (recordFragment == null) {
            recordFragment = new SearchRecordFragment();
        }
        // The presenter is not stored here; its constructor calls recordFragment.setPresenter,
        // which is how the history view is wired to a SharedPrefsSearchHistory store.
        new SearchHistoryPresenter(new SharedPrefsSearchHistory(), recordFragment);
        loadRootFragment(R.id.search_history_content, recordFragment);

        resultFragment = findFragment(SearchResultFragment.class);
        if (resultFragment == null) {
            resultFragment = new SearchResultFragment();
        }
        loadRootFragment(R.id.search_result_content, resultFragment);

        binding.editText.setOnEditorActionListener(this);
        binding.editText.addTextChangedListener(this);
        binding.clearImage.setOnClickListener(this);
        binding.fromYoutubeLayout.setOnClickListener(this);
        binding.backImage.setOnClickListener(this);

        // The screen starts on the history list with the results hidden.
        setResultVisible(false);

        // Focus is forced onto the box and the keyboard is shown so the user can type at once.
        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        binding.editText.requestFocus();
        showSoftInput(binding.editText);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed; returning false leaves every other action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    public void setResultVisible(boolean resultVisible) {
        // INVISIBLE rather than GONE keeps both containers in the layout; the two are always set
        // to opposite states.
        binding.historyContent.setVisibility(resultVisible ? View.INVISIBLE : View.VISIBLE);
        binding.resultContent.setVisibility(!resultVisible ? View.INVISIBLE : View.VISIBLE);
    }

    private void performSearch() {
        // The keyboard is hidden even when the box is empty and no search follows.
        hideSoftInput();

        if (TextUtils.isEmpty(binding.editText.getText())) {
            return;
        }
        // keyword is the value cached by afterTextChanged, so it matches the box text here; this
        // class always passes true as the second SearchQuery argument.
        EventBusHelper.getInstance().post(new SearchQuery(keyword, true));
        setResultVisible(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Non-empty text hides history and shows the clear button and the YouTube row labelled
        // with the text, without showing results, so neither list is visible while typing until a
        // search runs. Empty text hides both controls and shows history again, but keyword keeps
        // its last value.
        if (s != null && !TextUtils.isEmpty(s.toString())) {
            binding.historyContent.setVisibility(View.INVISIBLE);
            binding.fromYoutubeLayout.setVisibility(View.VISIBLE);
            binding.clearImage.setVisibility(View.VISIBLE);
            binding.youtubeText.setText(s);
            keyword = s.toString();
        } else {
            binding.clearImage.setVisibility(View.GONE);
            binding.fromYoutubeLayout.setVisibility(View.GONE);
            setResultVisible(false);
        }
    }

    @Subscribe
    public void onEvent(SearchTerm term) {
        // setText fires afterTextChanged before returning, which updates keyword before
        // performSearch reads it; the cursor is then moved to the end of the term.
        binding.editText.setText(term.getTerm());
        binding.editText.setSelection(term.getTerm().length());
        performSearch();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_img:
                // Back pops this fragment and then hides the keyboard.
                pop();
                hideSoftInput();
                break;
            case R.id.search_clear_img:
                // Setting empty text goes through afterTextChanged, which hides the controls and
                // restores the history view.
                binding.editText.setText("");
                break;
            case R.id.search_from_youtube_layout:
                // The bundle stays null when no keyword has been cached, so YoutubeSearchFragment
                // then opens without a KEY_KEYWORD argument.
                Bundle bundle = null;
                if (!TextUtils.isEmpty(keyword)) {
                    bundle = new Bundle();
                    bundle.putString("KEY_KEYWORD", keyword);
                }
                Navigator.openFragment(getActivity(), YoutubeSearchFragment.class, bundle);
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The dispatcher flag is true only while this fragment is attached; onDetach sets it back
        // to false.
        SearchEventDispatcher.getInstance().setDispatched(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SearchEventDispatcher.getInstance().setDispatched(false);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Fast fade animations are used for entering and leaving.
        FragmentAnimator animator = new FragmentAnimator();
        animator.setEnter(R.anim.anim_alpha_fast_in);
        animator.setExit(R.anim.anim_alpha_fast_out);
        return animator;
    }
}
