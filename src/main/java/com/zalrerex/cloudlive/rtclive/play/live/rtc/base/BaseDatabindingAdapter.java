/*
 * Inflates one data-binding layout per row and keeps it in a ViewHolder with the subclass's
 * variable id, so a full bind just sets the row's item on the binding. Tap and double-tap handlers
 * read the holder's position when the gesture happens and check it against dataList before passing
 * the item on. With isOpenSelectFunction on, a tap also moves selectPosition and redraws. Payload
 * binds do nothing here, leaving partial refresh to subclasses.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.rtclive.util.OnDoubleTapListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list whose rows are data-binding layouts: each row's item is set
 * as the binding's variable; a tap, a double tap and a tap on a child view are reported with the
 * item and its position.
 */
public abstract class BaseDatabindingAdapter<T> extends RecyclerView.Adapter<BaseDatabindingAdapter.ViewHolder<T>> {
    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();
    /**
     * -1 means no row is selected; only the tap handler changes it, and only when
     * isOpenSelectFunction returns true.
     */
    protected int selectPosition = -1;
    protected OnItemClickListener<T> mOnItemClickListener;
    protected OnItemDoubleClickListener<T> mOnItemDoubleClickListener;
    protected OnChildClickListener<T> mOnChildClickListener;

    protected abstract int getLayoutId();

    protected abstract int getVariableId();

    public boolean isOpenSelectFunction() {
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the first parent that creates a row, so getContext returns null until then.
        mContext = parent.getContext();
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        final ViewHolder<T> holder = new ViewHolder<>(binding, getVariableId());
        holder.itemView.setOnTouchListener(new OnDoubleTapListener(mContext) {
            @Override
            public void onDoubleTap(View view, MotionEvent e) {
                // Read at gesture time because holders are reused; it can be -1 or past the end
                // during list changes, hence the range check.
                int position = holder.getAdapterPosition();
                if (mOnItemDoubleClickListener != null && position >= 0 && position < dataList.size()) {
                    mOnItemDoubleClickListener.onItemDoubleClick(dataList.get(position), position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position < 0 || position >= dataList.size()) {
                    return;
                }
                // Tapping a different row stores it and redraws every row; tapping the selected
                // row again only calls the listener.
                if (isOpenSelectFunction() && selectPosition != position) {
                    selectPosition = position;
                    notifyDataSetChanged();
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(dataList.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position) {
        if (position < dataList.size()) {
            holder.bind(dataList.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // Non-empty payloads bind nothing here, so a subclass that sends payloads must override
        // this to apply them.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        // Out-of-range positions, negative ones included, give null instead of throwing.
        if (position < 0 || position >= dataList.size()) return null;
        return dataList.get(position);
    }

    /**
     * The live list is returned; changes made through it show only after a notify call.
     */
    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        // The given list is kept, not copied, so the caller's later changes alter the adapter's
        // data; null becomes a new empty list.
        this.dataList = dataList == null ? new ArrayList<T>() : dataList;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        dataList.add(data);
        // The new item sits at the end, so on a list that held 3 it is announced at index 3.
        notifyItemInserted(dataList.size() - 1);
    }

    /**
     * Data and position are those passed when this is called and are not reread at click time.
     */
    protected void addChildEvent(final T data, final int position, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChildClickListener != null) {
                    mOnChildClickListener.onClick(v, data, position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemDoubleClickListener(OnItemDoubleClickListener<T> onItemDoubleClickListener) {
        this.mOnItemDoubleClickListener = onItemDoubleClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener<T> onChildClickListener) {
        this.mOnChildClickListener = onChildClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T data, int position);
    }

    public interface OnItemDoubleClickListener<T> {
        void onItemDoubleClick(T data, int position);
    }

    public interface OnChildClickListener<T> {
        void onClick(View view, T data, int position);
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;
        private final int variableId;

        public ViewHolder(ViewDataBinding binding, int variableId) {
            super(binding.getRoot());
            this.binding = binding;
            this.variableId = variableId;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public void bind(T data) {
            // An id of 0 or less skips setting the item, but pending bindings still run now rather
            // than on the next frame.
            if (variableId > 0) {
                binding.setVariable(variableId, data);
            }
            binding.executePendingBindings();
        }
    }
}
