package free.music.streaming.freemusic.tube.cloud.base.recyclerview;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Holder over a data-binding row. setData is the full bind; setDataWithPayloads the partial one.
 * Both keep the item in data for subclasses, which bind the views.
 */
public abstract class BaseQuickHolder<D, V extends ViewDataBinding> extends BaseViewHolder {
    protected V binding;
    protected D data;
    protected Context context;

    public BaseQuickHolder(V binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = itemView.getContext();
    }

    public void setData(D data) {
        this.data = data;
    }

    public void setDataWithPayloads(D data, List<Object> payloads) {
        this.data = data;
    }

    public D getData() {
        return data;
    }
}
