/*
 * Binds a raw list of Country entries to language rows, showing each name or a localized
 * automatic-system label, plus a selection mark on the checked entry. selectCountry moves the
 * single checked flag onto one entry and redraws every row.
 */
package free.music.streaming.freemusic.tube.cloud.settings.adapter;

import android.text.BidiFormatter;
import android.text.TextDirectionHeuristics;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import free.music.streaming.freemusic.tube.cloud.R;
import free.music.streaming.freemusic.tube.cloud.data.Country;

import java.util.List;

public class ChangeLanguageAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The list is raw, so every item must be a Country or this cast throws ClassCastException.
        bindItem(helper, (Country) item);
    }

    public ChangeLanguageAdapter(int layoutId, List data) {
        super(layoutId, data);
    }

    protected void bindItem(BaseViewHolder helper, final Country country) {
        String languageName = country.getCountryName();

        // The LTR heuristic fixes the name's direction as left-to-right, and the formatter adds
        // direction marks only when its own context direction differs.
        languageName = BidiFormatter.getInstance().unicodeWrap(languageName, TextDirectionHeuristics.LTR);

        TextView languageNameView = helper.getView(R.id.language);
        if (country.isAutoSystem()) {
            languageNameView.setText(R.string.settings_language_change_auto);
        } else {
            languageNameView.setText(languageName);
        }
        // INVISIBLE rather than GONE keeps the mark's space, so rows stay aligned whether checked
        // or not.
        helper.getView(R.id.iv_select).setVisibility(country.isChecked() ? View.VISIBLE : View.INVISIBLE);
    }

    public void selectCountry(Country country) {
        for (Country m : (List<Country>) mData) {
            // Matches by reference, so a Country that is equal in value but not the same object
            // leaves every entry unchecked.
            if (country == m) {
                m.setChecked(true);
            } else {
                m.setChecked(false);
            }
        }
        notifyDataSetChanged();
    }
}
