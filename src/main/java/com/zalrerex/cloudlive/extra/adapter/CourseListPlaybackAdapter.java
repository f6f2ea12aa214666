/*
 * Lists playback downloads, one row per DownloadInfoMode plus a footer row, and lets the user
 * multi-select playback ids for removal. A full bind fills the size text, progress bar, status
 * icon and status text from the item's state. It then registers the row's ChildViewHolder as a
 * download observer with PlaybackDownloader, and the holder's onDownLoadInfoChange updates the
 * same views in place. Selection keeps ids in mSelectList, resets checkbox listeners on bind and
 * uses the integer payload RANG_CHECK_BOX for select-all refreshes. It reports the list and an
 * all-selected flag to a SelectListListener.
 */
package com.zalrerex.cloudlive.extra.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.AdapterItemCourseListPlaybackBinding;
import com.zalrerex.cloudlive.databinding.AdapterItemCourseListPlaybackBindingImpl;
import com.zalrerex.cloudlive.databinding.RvFooterBindingImpl;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.cloudlive.util.DimensionUtils;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放列表适配器
 */
public class CourseListPlaybackAdapter extends BaseDatabindingAdapter<DownloadInfoMode> {
    /**
     * Integer payload for notifyItemRangeChanged; refreshRange only handles this value.
     */
    private static final int RANG_CHECK_BOX = 1;

    /**
     * View.VISIBLE turns on selection mode: rows show checkboxes and clicks toggle selection
     * instead of reaching the base click.
     */
    private int visiable = View.GONE;
    /**
     * Selected playback ids without duplicates; getRemoveList hands out this same list object.
     */
    private ArrayList<String> mSelectList = new ArrayList();
    private SelectListListener mSelectListListener;

    public CourseListPlaybackAdapter() {
        // Sets the base class's mBottomCount to 1; rows that isBottomView reports take the footer
        // branch in onBindViewHolder.
        mBottomCount = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_course_list_playback;
    }

    @Override
    protected int getVariableId() {
        return 9;
    }

    /**
     * 更改Footer底部样式
     */
    @Override
    protected int getBottomLayoutId() {
        return R.layout.rv_footer;
    }

    @Override
    protected void itemClick(ViewDataBinding binding, DownloadInfoMode data, int position) {
        if (binding instanceof RvFooterBindingImpl) {
            return;
        }

        // A click flips membership; setChecked also triggers addSelectItem through the checkbox
        // listener, and the contains guards keep the repeated call from changing the list.
        if (visiable == View.VISIBLE) {
            AdapterItemCourseListPlaybackBinding mBinding = (AdapterItemCourseListPlaybackBindingImpl) binding;
            boolean isChecked = !mSelectList.contains(data.id);
            mBinding.cbSelect.setChecked(isChecked);
            addSelectItem(isChecked, data.id);
        } else {
            super.itemClick(binding, data, position);
        }
    }

    @Override
    protected ViewHolder mainView(ViewGroup parent, int viewType) {
        // Main rows are built as ChildViewHolder so each one can be registered as a download
        // observer during bind.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), parent, false);
        ChildViewHolder childViewHolder = new ChildViewHolder(binding, getVariableId());

        setTouchEvent(childViewHolder);

        return childViewHolder;
    }

    /**
     * Captured on attach and null before then; the footer bind casts it to LinearLayoutManager, so
     * the RecyclerView must use that class or a subclass.
     */
    private RecyclerView.LayoutManager linearLayoutManager = null;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        linearLayoutManager = recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<DownloadInfoMode> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // The footer hides while the first visible position is 0 or -1 (RecyclerView.NO_POSITION),
        // meaning the list is at its top or empty; once position 3 is first visible, it shows.
        if (isBottomView(position)) {
            int firstVisibleItem = ((LinearLayoutManager) linearLayoutManager).findFirstVisibleItemPosition();
            holder.itemView.setVisibility(firstVisibleItem <= 0 ? View.GONE : View.VISIBLE);
            return;
        }

        ChildViewHolder childHolder = (ChildViewHolder) holder;
        AdapterItemCourseListPlaybackBindingImpl binding = (AdapterItemCourseListPlaybackBindingImpl) childHolder.getBinding();

        // No payload or -1 means a full bind; otherwise the first payload is cast to int for
        // refreshRange, and the checkbox listener is left as it is.
        if (payloads.isEmpty() || (int) payloads.get(0) == -1) {
            DownloadInfoMode downLoadInfo = dataList.get(position);

            managerCheckbox(binding.cbSelect, downLoadInfo.id);

            // The holder's id is reset on every full bind, so a recycled holder ignores updates
            // for the item it showed before.
            childHolder.setId(downLoadInfo.id);
            setFinishSizeTVVisiable(binding.tvCourseFinishSize, downLoadInfo.state);
            setFinishSize(binding.tvCourseFinishSize, downLoadInfo.finishSize, downLoadInfo.totalSize);
            setIconForDownLoadState(binding.ivDownloadStatus, downLoadInfo.state);
            setProgressVisiable(binding.fileProgress, downLoadInfo.state);
            setProgress(binding.fileProgress, downLoadInfo.state, downLoadInfo.finishSize, downLoadInfo.totalSize);
            setTextForDownLoadState(binding.tvCourseDownloadState, downLoadInfo.state);
            // Rows in state 5, complete, are not registered for further download updates.
            if (downLoadInfo.state != 5) {
                PlaybackDownloader.getInstance().addDownLoadObserver(downLoadInfo.id, childHolder);
            }

            addChildEvent(downLoadInfo, position, binding.ivDownloadStatus);
        } else {
            refreshRange(binding, (int) payloads.get(0), mSelectList.contains(dataList.get(position).id));
        }
    }

    /**
     * State codes follow the comments below: 5 complete, 4 failed, 3 waiting, 2 and 0 paused,
     * others downloading. The total size text shows only for state 5, and only
     * onDownLoadInfoChange calls this.
     */
    private void setTotalSizeTVVisiable(TextView tvCourseTotalSize, int downstate) {
        tvCourseTotalSize.setVisibility(downstate == 5 ? View.VISIBLE : View.GONE);
    }

    private void managerCheckbox(CheckBox cbSelect, final String currentId) {
        // The listener is removed before setChecked so rebinding a recycled row does not add or
        // remove the previous item's id.
        cbSelect.setOnCheckedChangeListener(null);
        cbSelect.setVisibility(visiable);
        if (visiable == View.VISIBLE) {
            cbSelect.setChecked(mSelectList.contains(currentId));
        }

        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addSelectItem(isChecked, currentId);
            }
        });
    }

    private void addSelectItem(boolean isChecked, String currentId) {
        if (isChecked) {
            if (!mSelectList.contains(currentId)) {
                mSelectList.add(currentId);
            }
        } else {
            if (mSelectList.contains(currentId)) {
                mSelectList.remove(currentId);
            }
        }
        if (mSelectListListener != null) {
            // isAll is true only when the counts match, for example 4 selected of 4 items.
            mSelectListListener.onSelect(mSelectList, mSelectList.size() == dataList.size());
        }
    }

    /**
     * 列表RV 子Item部分
     */
    public class ChildViewHolder extends ViewHolder<DownloadInfoMode> implements DownLoadManager.DownLoadObserver {
        /**
         * Playback this holder currently shows; every incoming update is compared against it.
         */
        private String id;//回放ID

        public ChildViewHolder(@NonNull ViewDataBinding itemView, int variableId) {
            super(itemView, variableId);
        }

        @Override
        public void onDownLoadInfoChange(DownloadInfoMode downLoadInfo) {
            //不是同一id
            if (!downLoadInfo.id.equals(id)) {
                return;
            }

            // Caps finishSize at totalSize on the passed object itself, so 105 of 100 bytes is
            // shown as 100 of 100 and a full bar.
            if (downLoadInfo.finishSize >= downLoadInfo.totalSize) {
                downLoadInfo.finishSize = downLoadInfo.totalSize;
            }

            AdapterItemCourseListPlaybackBindingImpl binding = (AdapterItemCourseListPlaybackBindingImpl) getBinding();

            //预估大小
            setTotalSizeTVVisiable(binding.tvCourseTotalSize, downLoadInfo.state);

            //已下载大小
            setFinishSizeTVVisiable(binding.tvCourseFinishSize, downLoadInfo.state);
            setFinishSize(binding.tvCourseFinishSize, downLoadInfo.finishSize, downLoadInfo.totalSize);

            //下载图片
            setIconForDownLoadState(binding.ivDownloadStatus, downLoadInfo.state);

            //进度条大小
            setProgress(binding.fileProgress, downLoadInfo.state, downLoadInfo.finishSize, downLoadInfo.totalSize);
            //进度条状态
            setProgressVisiable(binding.fileProgress, downLoadInfo.state);

            //回放下载状态
            setTextForDownLoadState(binding.tvCourseDownloadState, downLoadInfo.state);
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * 设置已下载大小/总大小
     */
    private void setFinishSize(TextView tvSDcardDownLoadSizeTotal, long finishSize, long totalSize) {
        StringBuilder sb = new StringBuilder();
        sb.append(DimensionUtils.formatBytes(finishSize))
                .append("/")
                .append(DimensionUtils.formatBytes(totalSize));

        tvSDcardDownLoadSizeTotal.setText(sb.toString());
    }

    /**
     * 下载大小TView是否可见
     */
    private void setFinishSizeTVVisiable(TextView tvSDcardDownLoadSizeTotal, int downstate) {
        // Hidden only for state 5, complete.
        tvSDcardDownLoadSizeTotal.setVisibility(
                downstate == 5 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置进度
     */
    private void setProgress(ProgressBar progressBar, int downState, long finishSize, long totalSize) {
        // For state 5 the bar keeps its old values; setProgressVisiable hides it.
        if (downState == 5) {
            return;
        }

        // Downloading (1) fills the primary progress; every other state keeps the amount in the
        // secondary progress with primary at 0. Example: 30 of 120 bytes gives 30 / 120 * 100 =
        // 25. With totalSize 0 the float division yields NaN or infinity, which the int cast turns
        // into 0 or Integer.MAX_VALUE.
        if (downState == 1) {
            //下载中
            progressBar.setProgress((int) (finishSize * 1.0f / (totalSize * 1.0f) * 100f));
            progressBar.setSecondaryProgress(0);
        } else {
            //暂停、未下载
            progressBar.setProgress(0);
            progressBar.setSecondaryProgress((int) (finishSize * 1.0f / (totalSize * 1.0f) * 100f));
        }
    }

    /**
     * 设置进度条可见
     */
    private void setProgressVisiable(ProgressBar progressBar, int downState) {
        if (downState == 5) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 根据下载状态、设置下载按钮图片
     */
    private void setIconForDownLoadState(ImageView ivDownloadStatus, int downState) {
        int resource;
        if (downState == 5) {//下载完成
            ivDownloadStatus.setVisibility(View.GONE);
            return;
        } else {
            ivDownloadStatus.setVisibility(View.VISIBLE);

            // States 2 and 0 share the pause icon, 4 gets the error icon, and 1, 3 or any other
            // value the downloading icon.
            if (downState == 2 || downState == 0) {
                resource = R.mipmap.adapter_item_playback_state_pause;
            } else if (downState == 4) {
                resource = R.mipmap.adapter_item_playback_state_error;
            } else {
                resource = R.mipmap.adapter_item_playback_state_downloading;
            }
            Glide.with(mContext).load(resource).into(ivDownloadStatus);
        }
    }

    /**
     * 设置文字 显示下载状态
     */
    private void setTextForDownLoadState(TextView downloadStatusView, int downState) {
        int fontColor = Color.WHITE;
        String text;
        if (downState == 5) {//下载完成
            downloadStatusView.setVisibility(View.GONE);
        } else {
            downloadStatusView.setVisibility(View.VISIBLE);

            text = downloadStateText(downState);
            downloadStatusView.setText(text);
            fontColor = downloadStateTextColor(downState);
            downloadStatusView.setTextColor(fontColor);
        }
    }

    /**
     * 根据下载状态、返回相应的说明文字
     */
    private String downloadStateText(int downState) {
        String text;
        // States 2 and 0 both read as paused; any value not listed reads as downloading.
        switch (downState) {
            case 4:
                //下载失败
                text = "下载失败";
                break;
            case 2:
                text = "已暂停";
                break;
            case 3:
                //等待下载
                text = "等待下载";
                break;
            case 0:
                text = "已暂停";
                break;
            default:
                //下载中
                text = "下载中";
                break;
        }
        return text;
    }

    /**
     * 根据下载状态、设置字体颜色
     */
    private int downloadStateTextColor(int downState) {
        String fontColor;
        // States 2, 3 and 0 share one color, 4 has its own, and every other state uses the
        // downloading color.
        switch (downState) {
            case 4:
                fontColor = "#FF3B3B";
                //下载失败
                break;
            case 2:
                fontColor = "#818588";
                break;
            case 3:
                fontColor = "#818588";
                //等待下载
                break;
            case 0:
                fontColor = "#818588";
                break;
            default:
                //下载中
                fontColor = "#1791FB";
                break;
        }

        return Color.parseColor(fontColor);
    }

    /**
     * 刷新某一个条目
     */
    private void refreshRange(AdapterItemCourseListPlaybackBindingImpl binding, int refreshType, boolean isSelect) {
        switch (refreshType) {
            case RANG_CHECK_BOX:
                binding.cbSelect.setChecked(isSelect);
                break;
        }
    }

    /**
     * 设置checkbox是否可见
     */
    public void setCheckBoxVisiable(int visiable) {
        // Only changes visibility and rebinds all rows; mSelectList is kept, so showing the
        // checkboxes again restores the earlier selection.
        this.visiable = visiable;
        notifyDataSetChanged();
    }

    /**
     * 列表全选
     */
    public void setSelectAll(boolean isChecked) {
        if (isChecked) {
            //全选
            for (DownloadInfoMode downLoadInfo : dataList) {
                if (!mSelectList.contains(downLoadInfo.id)) {
                    mSelectList.add(downLoadInfo.id);
                }
            }
        } else {
            mSelectList.clear();
        }

        // Each row gets the RANG_CHECK_BOX payload, so its bind only sets the checkbox to match
        // mSelectList.
        notifyItemRangeChanged(0, dataList.size(), RANG_CHECK_BOX);

        if (mSelectListListener != null) {
            mSelectListListener.onSelect(mSelectList, mSelectList.size() == dataList.size());
        }
    }

    /**
     * 获取待删除的回放ID
     */
    public List<String> getRemoveList() {
        // Returns the live list, not a copy, so caller changes alter the adapter's selection and
        // later selections show up in the returned list.
        return mSelectList;
    }

    public void setSelectListListener(SelectListListener selectListListener) {
        this.mSelectListListener = selectListListener;
    }

    public interface SelectListListener<T> {

        void onSelect(List<T> list, boolean isAll);

    }

}
