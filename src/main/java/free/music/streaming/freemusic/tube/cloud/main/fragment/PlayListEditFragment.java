/*
 * Edits the name and cover of a stored PlayList. initView reads the list from the "PLAY_LIST_DATA"
 * argument, popping when it is missing, then attaches the DAO session, fills the name field and
 * loads the cover. A name is saved on the keyboard's done action, and again on destroy if the
 * field differs from the stored name. A cover goes from the image picker (request 1003) to
 * CropImageFragment (request 1004) and then to saveCover. Both kinds of save update the row
 * through the DAO's rx update on an io thread, with an EventSubscriber for EDIT_PLAY_LIST_EVENT.
 */
package free.music.streaming.freemusic.tube.cloud.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.BaseFragment;
import free.music.streaming.freemusic.tube.cloud.binding.SearchBarBinding;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.LocalPlayListType;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayList;
import free.music.streaming.freemusic.tube.cloud.dao.entity.PlayListDao;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.DeviceUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.FileUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.ImageOptions;

public class PlayListEditFragment extends BaseFragment<SearchBarBinding> implements View.OnClickListener
        , View.OnFocusChangeListener, TextView.OnEditorActionListener {

    private PlayList playList;

    /**
     * Builds the bundle that readArguments expects; the key must match "PLAY_LIST_DATA" there.
     */
    public static Bundle newArguments(PlayList playList) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("PLAY_LIST_DATA", playList);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeEnabled = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playlist_edit;
    }

    @Override
    protected void initView() {
        showSoftInput(binding.searchInput);
        binding.toolbar.setTitle(R.string.play_list_edit_info);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // readArguments must run before fillName and loadCover, because both read playList and do
        // nothing while it is null.
        readArguments();
        fillName();
        loadCover();
        binding.searchInput.setOnFocusChangeListener(this);
        binding.searchInput.setOnEditorActionListener(this);
        binding.titleContainer.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
    }

    @Override
    protected View getRootView() {
        return binding.toolbar;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_pic:
                // The picker's result comes back through onActivityResult, which acts only on
                // request code 1003.
                DeviceUtils.openImagePicker(this);
                break;
            case R.id.iv_clear:
                binding.searchInput.setText("");
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        binding.searchInput.setCursorVisible(hasFocus);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter from a hardware keyboard arrives as IME_NULL, so both actions save. Returning true
        // consumes the event.
        if (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_NULL) {
            // save the entered name
            savePlayListName(v.getText());
            return true;
        }
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // 1004 matches the crop request started in onActivityResult; only result code 2001 with a
        // non-null bundle is used.
        if (requestCode == 1004 && resultCode == 2001) {
            // crop image completed
            if (data != null) {
                saveCover(data);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked image is not used directly; its Uri is sent to CropImageFragment, whose result
        // returns through onFragmentResult.
        if (requestCode == 1003
                && resultCode == Activity.RESULT_OK
                && data != null && data.getData() != null) {
            // choose image completed
            startForResult(CropImageFragment.newInstance(data.getData(), null), 1004);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving without pressing done still saves an edited name. TextUtils.equals compares the
        // field's characters with the display name, so an unchanged name is not saved again.
        if (playList != null && !TextUtils.equals(playList.getDisPlayName(), binding.searchInput.getText())) {
            savePlayListName(binding.searchInput.getText());
        }
    }

    private void loadCover() {
        if (playList != null) {
            // The stored cover path is loaded with the small placeholder options into the avatar
            // image.
            ImageLoader.with(this).load(playList.getCoverPath())
                    .apply(ImageOptions.placeholderSmall)
                    .into(binding.avatarImage);
        }
    }

    private void fillName() {
        if (playList != null) {
            String name = playList.getDisPlayName();
            if (!TextUtils.isEmpty(name)) {
                binding.searchInput.setText(name);
                binding.searchInput.requestFocus();
                // Puts the cursor at the end of the name, capped at 20: a 35-character name puts
                // it at 20, an 8-character name at 8.
                binding.searchInput.setSelection(name.length() < 20
                        ? name.length() : 20);
            }
        }
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            playList = bundle.getParcelable("PLAY_LIST_DATA");
        }
        if (playList == null) {
            pop();
        } else {
            // The parceled entity is attached to the app's DAO session before it is edited and
            // updated.
            playList.__setDaoSession(DataStoreManager.getInstance().getSession());
        }
    }

    private void savePlayListName(CharSequence newPlayListName) {
        if (playList == null) {
            return;
        }
        String name = String.valueOf(newPlayListName);
        // Rejects empty and whitespace-only input, such as "   ", with a toast; focus and keyboard
        // are left as they are.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            Toast.makeText(getAppContext(), R.string.play_list_name_null, Toast.LENGTH_SHORT).show();
        } else {
            // Check whether a custom or favorite play list with this name already exists
            PlayList playList = DataStoreManager.getInstance().getSession().getPlayListDao().queryBuilder()
                    .whereOr(PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.CUSTOM.ordinal()),
                            PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType.FAVORITE.ordinal()))
                    .where(PlayListDao.Properties.PlayListName.eq(name))
                    .unique();
            // Any custom or favorite list already using the name blocks the rename. This includes
            // this list's own row when the name is unchanged and the list is of one of those
            // types.
            if (playList != null) {
                Toast.makeText(getAppContext(), getString(R.string.play_list_already_existed, name), Toast.LENGTH_SHORT).show();
            } else {
                // The name is written to the entity before the update, and fillName then reloads
                // the field from the entity's display name.
                this.playList.setPlayListName(name);
                fillName();
                Toast.makeText(getAppContext(), name, Toast.LENGTH_SHORT).show();
                DataStoreManager.getInstance().getSession().getPlayListDao().rx().update(this.playList)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(new EventSubscriber("EDIT_PLAY_LIST_EVENT"));
            }
            // close keyboard
            binding.searchInput.clearFocus();
            // The keyboard is hidden after a save or a duplicate-name rejection, but not after an
            // empty-name rejection.
            hideSoftInput();
        }
    }

    private void saveCover(Bundle data) {
        if (playList != null) {
            // The crop result carries its Uri under "DATA". That Uri is turned into a file path
            // for the cover, and the image is reloaded before the database write finishes.
            Uri uri = data.getParcelable("DATA");
            if (uri == null) {
                return;
            }
            playList.setCoverPath(FileUtils.getPath(getAppContext(), uri));
            loadCover();

            // save changes to the database
            DataStoreManager.getInstance().getSession().getPlayListDao().rx().update(playList)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new EventSubscriber("EDIT_PLAY_LIST_EVENT"));
        }
    }

    @Override
    protected boolean shouldPadStatusBar() {
        return true;
    }
}
