/*
 * Binds the teacher card to a LifeLiveViewModel. Each pass registers observers on the view model's
 * zhubo and memberTotal LiveData, reads their current values, and writes the name, avatar and
 * member count. A change in either LiveData, or a new view model, sets the single dirty flag and
 * requests another pass, so the views follow the data while they are observed.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.ZhuBo;

/**
 * Binds the teacher's avatar and name from viewmodel.zhubo and the members online from
 * viewmodel.memberTotal; both LiveData are watched, so the card follows them.
 */
public class LifeLayoutZhuboInfoBindingImpl extends LifeLayoutZhuboInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the follow button, avatar, member count and name, in the order the
        // private constructor casts them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnFollow, 1);
        sViewsWithIds.put(R.id.ivZhuboAvator, 2);
        sViewsWithIds.put(R.id.tvMembers, 3);
        sViewsWithIds.put(R.id.tvZhuboName, 4);
    }
    /**
     * Set while a pass is due: a new view model, a change of one of its LiveData, or a full
     * invalidate.
     */
    private boolean mDirty = true;

    public LifeLayoutZhuboInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in 0 plus the four views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LifeLayoutZhuboInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local fields: 0 is viewmodel.zhubo, 1 is viewmodel.memberTotal.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((LifeLiveViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable LifeLiveViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirty = true;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either local field, 0 or 1, marks the whole card dirty. Returning true asks
        // for a rebind.
        synchronized(this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the values are read, so a LiveData change during the pass sets it
            // again and another pass follows.
            mDirty = false;
        }
        LifeLiveViewModel viewmodel = mViewmodel;
        ZhuBo zhubo = null;
        Integer memberTotal = null;
        // Passing null removes the observer, so switching to a null view model stops updates from
        // the old one.
        updateLiveDataRegistration(0, viewmodel != null ? viewmodel.zhubo : null);
        updateLiveDataRegistration(1, viewmodel != null ? viewmodel.memberTotal : null);
        // A null view model leaves both values null, which gives an empty name, a null avatar
        // address and a count of 0.
        if (viewmodel != null) {
            zhubo = viewmodel.zhubo.getValue();
            memberTotal = viewmodel.memberTotal.getValue();
        }
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, zhubo != null ? zhubo.getNickname() : null);
        android.graphics.drawable.Drawable defaultAvatar = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvator.getContext(), R.drawable.common_default_avatar);
        // The same default avatar drawable is passed in both drawable positions. With no teacher,
        // the address passed is null.
        com.zalrerex.cloudlive.lifelive.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivAvator, zhubo != null ? zhubo.getP150() : null, defaultAvatar, defaultAvatar, true, false, 0);
        // A null count is shown as 0. For example, memberTotal holding 12 formats
        // number_of_members with 12, and an unset LiveData formats it with 0.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMembers,
                this.tvMembers.getResources().getString(R.string.number_of_members, memberTotal != null ? memberTotal : 0));
    }
}
