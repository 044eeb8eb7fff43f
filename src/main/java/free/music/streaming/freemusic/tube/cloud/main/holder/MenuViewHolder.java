/*
 * Binds one menu row from an IndexedRunnable whose index is a string resource id. That id is both
 * the label text and the key that decides which badge or extra text the row shows. The equalizer
 * and customized-music rows show a "new" icon based on two preferences, and the timer row can show
 * an end-of-song tip. The feedback row drops its divider line.
 */
package free.music.streaming.freemusic.tube.cloud.main.holder;

import android.support.v4.content.ContextCompat;
import android.view.View;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.MenuItemBinding;
import free.music.streaming.freemusic.tube.cloud.data.IndexedRunnable;
import free.music.streaming.freemusic.tube.cloud.navigation.AppContext;
import free.music.streaming.freemusic.tube.cloud.navigation.PreferenceUtils;
import free.music.streaming.freemusic.tube.cloud.timer.TimerManager;

public class MenuViewHolder extends BaseQuickHolder<IndexedRunnable, MenuItemBinding> {
    public MenuViewHolder(MenuItemBinding binding) {
        super(binding);
    }


    @Override
    public void setData(IndexedRunnable data) {
        super.setData(data);
        binding.tv.setText(data.index);
        // Switches on the string resource id, so each case matches one specific menu entry.
        switch (data.index) {
            case R.string.equalizer_title:
                // Both the equalizer row and the customized-music row read the notice flag
                // (default true) but need opposite values of CUSTOMIZED_SAVED. While the notice
                // flag is set exactly one of them shows the icon, and neither does once the flag
                // is cleared.
                binding.ivNew.setVisibility(PreferenceUtils.getBoolean("EQUALIZER_NOTICE", true)
                        && PreferenceUtils.getBoolean("CUSTOMIZED_SAVED", false) ? View.VISIBLE : View.GONE);
                binding.tvNew.setVisibility(View.GONE);
                break;
            case R.string.customized_music:
                binding.ivNew.setVisibility(PreferenceUtils.getBoolean("EQUALIZER_NOTICE", true)
                        && !PreferenceUtils.getBoolean("CUSTOMIZED_SAVED", false) ? View.VISIBLE : View.GONE);
                binding.tvNew.setVisibility(View.GONE);
                break;
            case R.string.timer_title:
                binding.ivNew.setVisibility(View.GONE);
                binding.tvNew.setVisibility(View.GONE);
                // The extra text is cleared first so a reused timer row does not keep an old tip.
                // The tip appears only when the entry is done and the timer is waiting for the
                // current song to end.
                binding.tvExtra.setText("");
                if (data.done && TimerManager.getInstance().isWaitingForSongEnd()) {
                    binding.tvExtra.setText(R.string.timer_end_close_tips);
                    binding.tvExtra.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.colorAccent));
                }
                break;
            default:
                binding.tvNew.setVisibility(View.GONE);
                binding.ivNew.setVisibility(View.GONE);
                break;
        }

        // Applies to every row: the extra text view shows only when the entry's done flag is set.
        binding.tvExtra.setVisibility(data.done ? View.VISIBLE : View.GONE);
        // The feedback row is drawn without a divider line, and every other row keeps one.
        binding.line.setVisibility(data.index == R.string.me_feedback ? View.GONE : View.VISIBLE);
    }
}
