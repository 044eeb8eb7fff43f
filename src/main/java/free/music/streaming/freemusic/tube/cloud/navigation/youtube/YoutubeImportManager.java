/*
 * Singleton that drives importing the signed-in user's YouTube playlists into the local library.
 * The first startImport sends the user to account selection; onActivityResult puts the chosen
 * account on the shared credential, sets pendingImport and calls startImport again, which now
 * fetches playlists through YoutubePlaylistLoader. A non-empty result opens a picker dialog; the
 * checked entries are saved by the loader and added to DataStoreManager, the first one is opened
 * and a LibraryRefreshEvent is posted. The importing flag is cleared on each failure, cancel and
 * completion path.
 */
package free.music.streaming.freemusic.tube.cloud.navigation.youtube;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.android.common.event.EventBusHelper;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.youtube.YouTube;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.application.FreeStreamingMusicApplication;
import free.music.streaming.freemusic.tube.cloud.event.LibraryRefreshEvent;
import free.music.streaming.freemusic.tube.cloud.dao.DataStoreManager;
import free.music.streaming.freemusic.tube.cloud.dao.entity.OnlinePlayList;
import free.music.streaming.freemusic.tube.cloud.events.EventSubscriber;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.DialogManager;
import free.music.streaming.freemusic.tube.cloud.navigation.Navigator;
import free.music.streaming.freemusic.tube.cloud.navigation.PlayServicesUtils;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YoutubeImportManager {
    /**
     * Both the read-only and the full YouTube OAuth scopes are requested when the credential is
     * built.
     */
    private static final String[] SCOPES = {"https://www.googleapis.com/auth/youtube.readonly",
            "https://www.googleapis.com/auth/youtube"};
    private static YoutubeImportManager instance;
    private YouTube youTubeService;
    private GoogleAccountCredential credential;
    private YoutubePlaylistLoader playlistLoader;
    private Context context;
    /**
     * This class only ever clears it, on failures, cancels, empty results and completion;
     * setImporting and getImporting are its public accessors.
     */
    private boolean importing;

    // set once an account has been chosen for the credential
    private boolean pendingImport;

    private YoutubeImportManager() {
        context = AppContext.getContext();
        initServices();
    }

    /**
     * Lazily creates the single instance on first call, checking again inside the class lock so
     * two racing first calls build only one.
     */
    public static YoutubeImportManager getInstance() {
        if (instance == null) {
            synchronized (YoutubeImportManager.class) {
                if (instance == null) {
                    instance = new YoutubeImportManager();
                }
            }
        }
        return instance;
    }

    private void initServices() {
        // The credential is shared with youTubeService below, so setting its account name in
        // onActivityResult makes later API calls run as that account.
        credential = GoogleAccountCredential.usingOAuth2(context.getApplicationContext(), Arrays.asList(SCOPES))
                .setBackOff(new ExponentialBackOff());
        HttpTransport transport = AndroidHttp.newCompatibleTransport();
        com.google.api.client.json.jackson2.JacksonFactory jsonFactory = com.google.api.client.json.jackson2.JacksonFactory.getDefaultInstance();
        youTubeService = new YouTube.Builder(transport, jsonFactory, credential)
                .setApplicationName(context.getResources().getString(R.string.app_name))
                .setRootUrl(System.getProperty("youtube.api.root", "https://www.googleapis.com/"))
                .build();
        // The loader is handed youTubeService on each fetch, so its queries carry this credential.
        playlistLoader = new YoutubePlaylistLoader();
    }

    /**
     * Clearing pendingImport makes the next startImport go back to account selection.
     */
    public void reset() {
        setImporting(false);
        setPendingImport(false);
    }

    public void startImport(final Fragment fragment) {
        // A missing or detached fragment ends the call without touching either flag.
        if (fragment == null || fragment.isDetached()) {
            return;
        }

        boolean isPlayServicesAvailable = PlayServicesUtils.isPlayServicesAvailable(fragment);
        if (isPlayServicesAvailable) {
            // Within this class pendingImport turns true only in the account-name branch of
            // onActivityResult, so the first call chooses an account and the fetch happens on the
            // call made after a name comes back.
            if (!pendingImport) {
                chooseAccount(fragment);
            } else {
                // The network call runs on the io scheduler and every callback below runs on the
                // main thread, where toasts and dialogs can be shown.
                playlistLoader.fetchPlaylists(youTubeService)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Object>() {
                            @Override
                            public void onError(Throwable e) {
                                // Reached by exceptions other than IOException thrown while
                                // fetching, since the loader turns IOExceptions into items.
                                setImporting(false);
                                Toast.makeText(FreeStreamingMusicApplication.getInstance(), FreeStreamingMusicApplication.getInstance().getText(R.string.dialog_youtube_import_failed), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(Object o) {
                                // The loader emits only lists or IOExceptions, so a UserRecoverableAuthIOException arrives
                                // here as one of those items. This test must stay ahead of the
                                // Exception branch, or a UserRecoverableAuthIOException would get the failure toast instead
                                // of launchConsent.
                                if (o instanceof UserRecoverableAuthIOException) {
                                    PlayServicesUtils.launchConsent(fragment, (UserRecoverableAuthIOException) o);
                                } else if (o instanceof Exception) {
                                    setImporting(false);
                                    Toast.makeText(FreeStreamingMusicApplication.getInstance(), FreeStreamingMusicApplication.getInstance().getText(R.string.dialog_youtube_import_failed), Toast.LENGTH_SHORT).show();
                                } else if (o instanceof ArrayList) {
                                    // Unchecked cast; it holds because fetchPlaylists fills this
                                    // list only with OnlinePlayList objects.
                                    List<OnlinePlayList> playlists = (List<OnlinePlayList>) o;
                                    if (playlists.isEmpty()) {
                                        setImporting(false);
                                        Toast.makeText(context, R.string.dialog_youtube_import_empty, Toast.LENGTH_LONG).show();
                                    } else {
                                        // If the fragment has lost its activity, getActivity
                                        // returns null and showPicker returns without showing
                                        // anything.
                                        showPicker(fragment.getActivity(), playlists);
                                    }
                                }
                            }
                        });
            }
        } else {
            // Without Play services no fetch is tried: checkPlayServices is handed the activity
            // and importing is cleared.
            PlayServicesUtils.checkPlayServices(fragment.getActivity());
            setImporting(false);
        }
    }

    /**
     * Show dialog for playlist selection
     * @param playlists a list of {@link OnlinePlayList} objects
     */
    private void showPicker(final Activity activity, final List<OnlinePlayList> playlists) {
        // A null or finishing activity makes this return with importing left as it is.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The first listener imports the checked entries; the second only clears importing.
        DialogManager.showYoutubeImportDialog(activity, playlists, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // import the selected playlists
                        final List<OnlinePlayList> selected = getCheckedPlaylists(playlists);
                        importSelected(activity, selected);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setImporting(false);
                    }
                });
    }

    /**
     * Returns the checked playlists, leaving out the "all" entry
     * @return a list of {@link OnlinePlayList} objects
     */
    private List<OnlinePlayList> getCheckedPlaylists(List<OnlinePlayList> playlists) {
        List<OnlinePlayList> result = new ArrayList<>();
        // Example: entries [all (checked), A (checked), B] give [A]; the all entry is skipped even
        // when checked.
        for (OnlinePlayList playlist : playlists) {
            if (playlist.checked && !playlist.isAll) {
                result.add(playlist);
            }
        }
        return result;
    }

    /**
     * Import the selected playlists
     * @param playlists a list of {@link OnlinePlayList} objects
     */
    private void importSelected(final Activity activity, final List<OnlinePlayList> playlists) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Nothing checked in the picker means nothing to save, so the import just ends.
        if (playlists.isEmpty()) {
            setImporting(false);
            return;
        }

        // The preference is written before saving starts, so it stays true even if the save later
        // fails.
        PreferenceUtils.putBoolean("PREFS_KEY_YOUTUBE_IMPORT_SUCCESS", true);
        playlistLoader.savePlaylists(playlists)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EventSubscriber<List<OnlinePlayList>>() {
                    @Override
                    public void onNext(List<OnlinePlayList> onlinePlayLists) {
                        // onNext receives the same list passed in, with each entry's row id filled
                        // in by savePlaylists.
                        super.onNext(onlinePlayLists);
                        DataStoreManager dataStoreManager = DataStoreManager.getInstance();
                        dataStoreManager.addOnlinePlayLists(onlinePlayLists);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The list cannot be empty here, since the empty case returned above; its
                        // first entry now carries its stored row id.
                        openPlaylist(activity, playlists.get(0));
                        Toast.makeText(context, R.string.dialog_youtube_import_success, Toast.LENGTH_LONG).show();
                        setImporting(false);
                        // The LibraryRefreshEvent is posted last, once the rows are stored and
                        // added to DataStoreManager.
                        EventBusHelper.getInstance().post(new LibraryRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        setImporting(false);
                        Toast.makeText(FreeStreamingMusicApplication.getInstance(), FreeStreamingMusicApplication.getInstance().getText(R.string.dialog_youtube_import_failed), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void openPlaylist(final Activity activity, final OnlinePlayList onlinePlayList) {
        // Skips navigation, and its toast, when the activity is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Navigator.openPlayList(activity, onlinePlayList);
        Toast.makeText(context, R.string.dialog_youtube_import_success, Toast.LENGTH_LONG).show();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Fragment fragment) {
        switch (requestCode) {
            // Requests 1002 and 1001 are handled alike: any non-OK result ends the import, and OK
            // retries startImport.
            case 1002:
                if (resultCode != Activity.RESULT_OK) {
                    setImporting(false);
                    return;
                }

                startImport(fragment);
                break;
            case 1000:
                // Example: an OK result whose extras hold an account name sets it on the
                // credential, marks pendingImport and restarts, so startImport now fetches instead
                // of choosing an account again.
                if (resultCode == Activity.RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName = data.getStringExtra(
                            AccountManager.KEY_ACCOUNT_NAME);
                    // An OK result without an account name leaves both flags unchanged and starts
                    // nothing.
                    if (accountName != null) {
                        credential.setSelectedAccountName(accountName);
                        setPendingImport(true);

                        startImport(fragment);
                    }
                } else {
                    setImporting(false);
                }
                break;
            case 1001:
                if (resultCode != Activity.RESULT_OK) {
                    setImporting(false);
                    return;
                }

                startImport(fragment);
            break;
        }
    }

    public void setPendingImport(boolean pendingImport) {
        this.pendingImport = pendingImport;
    }

    public void setImporting(boolean importing) {
        this.importing = importing;
    }

    public boolean getImporting() {
        return importing;
    }

    private void chooseAccount(Fragment fragment) {
        // Only starts account selection; the import goes on once onActivityResult is called with
        // an account name.
        PlayServicesUtils.launchSignIn(fragment, credential);
    }
}
