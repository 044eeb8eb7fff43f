package free.music.streaming.freemusic.tube.cloud.navigation;

import android.support.annotation.ColorInt;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanHighlighter {

    public static CharSequence highlightKeyword(String text, String key, float size, @ColorInt int highlightColor, int spanFlags) {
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
