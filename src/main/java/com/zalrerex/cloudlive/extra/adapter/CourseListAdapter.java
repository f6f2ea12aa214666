/*
 * Shows one row per course with a status badge and, in selection mode, a checkbox. Selected course
 * ids are held as strings in mSelectList. Row clicks, checkbox changes and setSelectAll all go
 * through the same add/remove logic, and each change reports the list and an all-selected flag to
 * the registered listener. setCheckBoxVisiable switches selection mode and rebinds every row.
 * Select-all refreshes rows with the integer payload RANG_CHECK_BOX, so onBindViewHolder only
 * resyncs the checkbox.
 */
package com.zalrerex.cloudlive.extra.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.zalrerex.cloudlive.R;
import com.zalrerex.cloudlive.databinding.AdapterItemCourseListBinding;
import com.zalrerex.cloudlive.databinding.RvFooterBindingImpl;
import com.zalrerex.cloudlive.rtclive.base.adapter.BaseDatabindingAdapter;
import com.zalrerex.noncoresdk.bean.CourseListBean;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends BaseDatabindingAdapter<CourseListBean.CourseBean> {
    /**
     * Payload value for notifyItemRangeChanged; onBindViewHolder sends any payload other than -1
     * to refreshRange, which only acts on this value.
     */
    private static final int RANG_CHECK_BOX = 1;

    /**
     * Checkbox visibility for every row; View.VISIBLE means selection mode, where itemClick
     * toggles selection instead of calling the base click.
     */
    private int visiable = View.GONE;
    private CourseListPlaybackAdapter.SelectListListener mSelectListListener;
    /**
     * Selected course ids in string form (getId() + ""), kept free of duplicates by the contains
     * checks in addSelectItem and setSelectAll.
     */
    private ArrayList<String> mSelectList = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_course_list;
    }

    @Override
    protected int getVariableId() {
        return 7;
    }

    @Override
    protected void itemClick(ViewDataBinding binding, CourseListBean.CourseBean data, int position) {
        if (binding instanceof RvFooterBindingImpl) {
            return;
        }

        // In selection mode a click flips membership, so an id already in mSelectList becomes
        // unchecked. setChecked also reaches addSelectItem through the listener from
        // managerCheckbox; the contains guards mean the second call leaves the list unchanged.
        if (visiable == View.VISIBLE) {
            AdapterItemCourseListBinding mBinding = (AdapterItemCourseListBinding) binding;
            boolean isChecked = !mSelectList.contains(data.getId() + "");
            mBinding.cbSelect.setChecked(isChecked);
            addSelectItem(isChecked, data.getId() + "");
        } else {
            super.itemClick(binding, data, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<CourseListBean.CourseBean> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        AdapterItemCourseListBinding mBinding = (AdapterItemCourseListBinding) holder.getBinding();

        CourseListBean.CourseBean courseBean = dataList.get(position);
        final int status = courseBean.getStatus();

        // Runs on every bind, payload binds included, so a recycled row always shows the selection
        // state of its current course.
        managerCheckbox(mBinding.cbSelect, courseBean.getId() + "");

        // No payload or -1 means a full bind; any other first payload must be an Integer because
        // it is cast.
        if (payloads.isEmpty() || (int) payloads.get(0) == -1) {
            mBinding.ivCourseState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onClick(v, courseBean, position);
                    }
                }
            });
            switch (status) {
                //回放正在生成
                case 3:
                    mBinding.ivCourseState.setVisibility(View.GONE);
                    mBinding.llCourseState.setVisibility(View.VISIBLE);
                    mBinding.llCourseState.getDelegate().setBackgroundColor(Color.parseColor("#E6ECF1"));
                    mBinding.ivCourseStateGif.setVisibility(View.GONE);
                    mBinding.tvCourseState.setText("回放生成中");
                    mBinding.tvCourseState.setTextColor(Color.parseColor("#85929B"));
                    break;
                //准备开播
                case 1:
                    mBinding.ivCourseState.setVisibility(View.GONE);
                    mBinding.llCourseState.setVisibility(View.VISIBLE);
                    mBinding.llCourseState.getDelegate().setBackgroundColor(Color.parseColor("#22DCB0"));
                    mBinding.ivCourseStateGif.setVisibility(View.GONE);
                    mBinding.tvCourseState.setText("准备开播");
                    mBinding.tvCourseState.setTextColor(Color.WHITE);
                    break;
                //回放
                case 4:
                    // Playback rows show the icon instead of the badge; it is enabled and selected
                    // only while PlaybackDownloader has no entry for this id, so a cached playback
                    // gets a disabled, unselected icon.
                    mBinding.llCourseState.setVisibility(View.GONE);
                    mBinding.ivCourseState.setVisibility(View.VISIBLE);

                    boolean alreayCache = PlaybackDownloader.getInstance().containsID(courseBean.getId() + "");
                    mBinding.ivCourseState.setEnabled(!alreayCache);
                    mBinding.ivCourseState.setSelected(!alreayCache);
                    break;
                // Any status other than 3, 1 and 4, including unexpected values, is shown as live,
                // with an animated GIF loaded through Glide.
                default:
                    mBinding.ivCourseState.setVisibility(View.GONE);
                    mBinding.llCourseState.setVisibility(View.VISIBLE);
                    mBinding.llCourseState.getDelegate().setBackgroundColor(Color.parseColor("#1791FB"));
                    mBinding.ivCourseStateGif.setVisibility(View.VISIBLE);
                    mBinding.tvCourseState.setText("直播中");
                    mBinding.tvCourseState.setTextColor(Color.WHITE);
                    Glide.with(mContext).asGif().load(R.mipmap.adapter_item_course_list_gif)
                            .into(mBinding.ivCourseStateGif);
                    break;
            }
        } else {
            refreshRange(mBinding, (int) payloads.get(0), mSelectList.contains(dataList.get(position).getId() + ""));
        }
    }

    private void managerCheckbox(CheckBox cbSelect, final String currentId) {
        cbSelect.setVisibility(visiable);
        // The old listener is removed before setChecked so rebinding a recycled row does not
        // report the previous course's id through it.
        cbSelect.setOnCheckedChangeListener(null);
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
            // isAll compares counts only: with 5 courses and 5 selected ids it is true, with 4 it
            // is false.
            mSelectListListener.onSelect(mSelectList, mSelectList.size() == dataList.size());
        }
    }

    /**
     * 刷新某一个条目
     */
    private void refreshRange(AdapterItemCourseListBinding binding, int refreshType, boolean isSelect) {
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
        this.visiable = visiable;
        // Leaving selection mode discards the selection; notifyDataSetChanged then rebinds every
        // row so managerCheckbox applies the new visibility.
        if (visiable == View.GONE) {
            mSelectList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 列表全选
     */
    public void setSelectAll(boolean isChecked) {
        if (isChecked) {
            //全选
            for (CourseListBean.CourseBean model : dataList) {
                if (!mSelectList.contains(model.getId() + "")) {
                    mSelectList.add(model.getId() + "");
                }
            }
        } else {
            mSelectList.clear();
        }

        // The RANG_CHECK_BOX payload makes each row's bind take the refreshRange path, so the
        // status badge is not rebuilt.
        notifyItemRangeChanged(0, dataList.size(), RANG_CHECK_BOX);

        if (mSelectListListener != null) {
            mSelectListListener.onSelect(mSelectList, mSelectList.size() == dataList.size());
        }
    }

    public void setSelectListListener(CourseListPlaybackAdapter.SelectListListener selectListListener) {
        this.mSelectListListener = selectListListener;
    }

    public interface SelectListListener<T> {

        void onSelect(List<T> list, boolean isAll);

    }
}
