package free.music.streaming.freemusic.tube.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Issue 5: every layout in the binder table inflates through DataBindingUtil into its binding. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        Field table = DataBinderMapperImpl.class.getDeclaredField("layoutIdLookup");
        table.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) table.get(null);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(host.app(), R.style.AppTheme));
        for (int i = 0; i < layouts.size(); i++) {
            String name = host.app().getResources().getResourceEntryName(layouts.keyAt(i));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            assertNotNull(name, binding);
            assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
        assertEquals(100, layouts.size());
    }
}
