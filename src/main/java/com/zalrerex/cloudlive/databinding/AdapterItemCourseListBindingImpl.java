/*
 * Binds a course-list row to a CourseBean. setCourseBean stores the bean, sets flag 0x1 and
 * requests a rebind, and executeBindings later fills the title, formatted start time and nickname
 * texts. The checkbox and state views get slots in the bindings array, but executeBindings sets
 * nothing on them. No fields inside the bean are observed, so the texts change only when
 * setCourseBean or invalidateAll runs.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.R;

public class AdapterItemCourseListBindingImpl extends AdapterItemCourseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to array slots 4 to 8 for views that have no expressions. Slots 1 to 3 are the
        // tagged title, time and nickname views.
        sViewsWithIds.put(R.id.cb_select, 4);
        sViewsWithIds.put(R.id.ll_course_state, 5);
        sViewsWithIds.put(R.id.tv_course_state, 6);
        sViewsWithIds.put(R.id.iv_course_state_gif, 7);
        sViewsWithIds.put(R.id.iv_course_state, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;



    public AdapterItemCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-entry bindings array in one pass over the row's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterItemCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, so nothing is ever registered and onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.zalrerex.widget.round.RoundLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvCourseTime.setTag(null);
        this.tvCourseZhuboNikname.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are filled even if no bean has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside mask 0x3, so a full invalidate refreshes all three texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the courseBean variable id, the same id that setCourseBean passes to
        // notifyPropertyChanged. Any other id returns false.
        if (7 == variableId) {
            setCourseBean((com.zalrerex.noncoresdk.bean.CourseListBean.CourseBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourseBean(@Nullable com.zalrerex.noncoresdk.bean.CourseListBean.CourseBean CourseBean) {
        this.mCourseBean = CourseBean;
        synchronized(this) {
            // 0x1 is the bean flag. Together with 0x2 it makes up the 0x3 mask used in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseBeanNickname = null;
        java.lang.String courseBeanStartTime = null;
        java.lang.String displayTime = null;
        com.zalrerex.noncoresdk.bean.CourseListBean.CourseBean courseBean = mCourseBean;
        java.lang.String courseBeanTitle = null;

        // Mask 0x3 is 0x1 (bean set) plus 0x2 (full invalidate). Either flag recomputes all three
        // strings together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, every string stays null, and TimeUtils.displayTime is still
                // called, with a null start time.
                if (courseBean != null) {
                    // read courseBean.nickname
                    courseBeanNickname = courseBean.getNickname();
                    // read courseBean.title
                    courseBeanTitle = courseBean.getTitle();
                    // read courseBean.startTime
                    courseBeanStartTime = courseBean.getStartTime();
                }


                // read com.zalrerex.common.utils.TimeUtils.displayTime(courseBean.startTime)
                displayTime = com.zalrerex.common.utils.TimeUtils.displayTime(courseBeanStartTime);
        }

        // Writes the three texts, and runs whenever the read block above ran, because both use
        // mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, courseBeanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseTime, displayTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseZhuboNikname, courseBeanNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseBean
        flag 1 (0x2L): null
    flag mapping end*/
}
