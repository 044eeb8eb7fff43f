// Stand-in for zhy TagFlowLayout: shows a TagAdapter's views; a click toggles a tag's selection (View.setSelected).
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener listener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void setAdapter(final TagAdapter adapter) {
        adapter.observer = new Runnable() {
            @Override
            public void run() {
                show(adapter);
            }
        };
        show(adapter);
    }

    @SuppressWarnings("unchecked")
    private void show(TagAdapter adapter) {
        removeAllViews();
        selected.clear();
        selected.addAll(adapter.selected);
        for (int i = 0; i < adapter.data.size(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.data.get(i));
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!selected.remove(position)) selected.add(position);
                    v.setSelected(selected.contains(position));
                    if (listener != null) listener.onSelected(new HashSet<>(selected));
                }
            });
            addView(tag);
        }
    }
}
