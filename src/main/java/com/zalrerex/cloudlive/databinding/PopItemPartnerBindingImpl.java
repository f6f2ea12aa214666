/*
 * Keeps the partner row's name view in step with the parnter variable. setParnter stores the bean,
 * raises dirty flag 0x1, notifies listeners and asks for a rebind. executeBindings later takes and
 * clears the flags under the lock and, if bit 0x1 or 0x2 is set, writes parnter.getName() into
 * tvPartnerName. The delete icon is only looked up, never bound.
 */
package com.zalrerex.cloudlive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.R;

/**
 * Binds a partner row: the name from parnter.name. The delete icon is mapped by id.
 */
public class PopItemPartnerBindingImpl extends PopItemPartnerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is listed. The name view (slot 1) carries an expression and is found by
        // its tag, like the root in slot 0, which is why both tags are cleared in the constructor.
        sViewsWithIds.put(R.id.iv_del, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopItemPartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopItemPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPartnerName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-refresh bit. executeBindings tests 0x3, and 0x2 & 0x3 = 2, so
                // the name is written even if setParnter was never called; in that case it is set
                // to null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the parnter variable
        if (22 == variableId) {
            setParnter((com.zalrerex.noncoresdk.bean.PartnerListBean.PartnerBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setParnter(@Nullable com.zalrerex.noncoresdk.bean.PartnerListBean.PartnerBean Parnter) {
        this.mParnter = Parnter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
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
            // Copy and clear in one locked step: a setParnter that lands during the binding sets a
            // new bit and requests another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String parnterName = null;
        com.zalrerex.noncoresdk.bean.PartnerListBean.PartnerBean parnter = mParnter;

        if ((dirtyFlags & 0x3L) != 0) {
                // With no partner the name stays null, and the text view is given null.
                if (parnter != null) {
                    // read parnter.name
                    parnterName = parnter.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPartnerName, parnterName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parnter
        flag 1 (0x2L): null
    flag mapping end*/
}
