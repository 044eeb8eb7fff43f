package free.music.streaming.freemusic.tube.cloud.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The carousel row of the home list, holding its banners.
 */
public class BannerUIType implements MultiItemEntity {

	@SerializedName("data")
	private ArrayList<BannerType> banners;

	public List<BannerType> getBanners() {
		return banners;
	}

	public List getBannerTypes() {
		return banners;
	}

	@Override
	public int getItemType() {
		return "BANNER".hashCode();
	}
}
