package free.music.streaming.freemusic.tube.cloud.navigation;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.android.business.crypto.CryptoUtils;

import free.music.streaming.freemusic.tube.cloud.R;

public class TextFormatUtils {

    public static String decryptString(String content) {
        String result = CryptoUtils.decrypt("YOUR_DECRYPT_KEY", content);
        if (result == null) {
            result = "DECRYPT_ERROR";
        }
        return result;
    }

    public static String formatCount(Context context, long count) {
        if (count < 1000) {
            return "" + count;
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        return context.getString(R.string.float_format, count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

    public static CharSequence highlightText(String text, String key, float size, @ColorInt int highlightColor, int spanFlags) {
        if (text.length() <= 0) {
            return text;
        }
        int fontSize = (int) size;
        int highlightStartIndex = text.indexOf(key);
        final SpannableStringBuilder highlightSpan = new SpannableStringBuilder(text);
        if (highlightStartIndex != -1) {
            highlightSpan.setSpan(new AbsoluteSizeSpan(fontSize), highlightStartIndex,
                    highlightStartIndex + key.length(), spanFlags);
            highlightSpan.setSpan(new ForegroundColorSpan(highlightColor), highlightStartIndex,
                    highlightStartIndex + key.length(), spanFlags);
        }
        return highlightSpan;
    }
}
