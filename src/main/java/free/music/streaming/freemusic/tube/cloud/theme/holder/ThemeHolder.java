/*
 * Binds one theme card: loads the theme's background into the cover image, shows the selected mark
 * when its URL equals the stored current theme URL, and shows the default mark when it equals the
 * fixed default value.
 */
package free.music.streaming.freemusic.tube.cloud.theme.holder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import free.music.streaming.freemusic.tube.cloud.application.ImageLoader;
import free.music.streaming.freemusic.tube.cloud.base.recyclerview.BaseQuickHolder;
import free.music.streaming.freemusic.tube.cloud.binding.ThemeHolderBinding;
import free.music.streaming.freemusic.tube.cloud.data.ThemeItem;
import free.music.streaming.freemusic.tube.cloud.navigation.AppPrefs;
import free.music.streaming.freemusic.tube.cloud.theme.ThemeBackgrounds;

public class ThemeHolder extends BaseQuickHolder<ThemeItem, ThemeHolderBinding> {

	public ThemeHolder(ThemeHolderBinding binding) {
		super(binding);
	}

	@Override
	public void setData(ThemeItem themeItem) {
		super.setData(themeItem);
		// A Bitmap from resolveBackground is loaded without disk caching and other sources use
		// automatic caching, the same rule as the preview in ThemeFragment.
		Object background = ThemeBackgrounds.resolveBackground(themeItem.getUrl());
		boolean isBitmap = background instanceof Bitmap;
		ImageLoader.with(binding.cover)
				.load(background)
				.setDiskCacheStrategy(isBitmap ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
				.into(binding.cover);

		String current = AppPrefs.getCurrentThemeUrl();

		boolean selected = themeItem.getUrl().equals(current);
		boolean defaultTheme = TextUtils.equals(themeItem.getUrl(), "#303030,#101010");

		binding.selectFlag.setVisibility(selected ? View.VISIBLE : View.GONE);
		binding.defaultFlag.setVisibility(defaultTheme ? View.VISIBLE : View.GONE);
		// Marking the item view selected lets its state drawables follow the same test as the
		// selected mark.
		itemView.setSelected(selected);
	}
}
