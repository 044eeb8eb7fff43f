/*
 * Stores MainActivity's two dialog flags in the saved-state Bundle and reads them back. saveState
 * runs in onSaveInstanceState and restoreState runs at the top of onCreate, before super; a
 * missing key reads as false.
 */
package free.music.streaming.freemusic.tube.cloud.main.activity;

import android.os.Bundle;

public class MainActivityStateHelper {
	static void saveState(MainActivity mainActivity, Bundle out) {
		out.putBoolean("mIsUpdateDialogShowed", mainActivity.updateDialogShown);
		out.putBoolean("mIsScoreShowed", mainActivity.scoreDialogShown);
	}

	static void restoreState(MainActivity mainActivity, Bundle savedInstanceState) {
		mainActivity.updateDialogShown = savedInstanceState.getBoolean("mIsUpdateDialogShowed");
		mainActivity.scoreDialogShown = savedInstanceState.getBoolean("mIsScoreShowed");
	}
}
