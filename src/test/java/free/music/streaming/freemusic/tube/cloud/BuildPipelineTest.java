package free.music.streaming.freemusic.tube.cloud;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;

/** The build's resources (R and the .ap_) reach Robolectric, and the app's preference file is written. */
@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {

    @Test
    public void resourcesAndPreferencesWork() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Free Music", context.getString(R.string.app_name));
        PreferenceUtils.init(context);
        PreferenceUtils.putInt2("play_mode", 2);
        assertEquals(2, context.getSharedPreferences("prefs_data_name", Context.MODE_PRIVATE).getInt("play_mode", 0));
    }
}
