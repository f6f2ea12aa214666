/*
 * Concrete binding for the live's floating layer. The constructor maps eleven children by id and
 * wraps five of them in their own bindings through bind. Its single variable, the view model, is
 * stored and flagged. Each pass hands it to layoutZhuboInfo when flagged and then runs that
 * child's pending bindings. Invalidation, pending checks and the lifecycle owner are forwarded to
 * that same child.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

/**
 * Finds the layer's views and its included layouts by their ids; the view model goes on to the
 * teacher's card, whose bindings run in this binding's passes.
 */
public class LifeLayoutFloatLayerBindingImpl extends LifeLayoutFloatLayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the constructor's casts; the eleven ids fill slots 1
        // through 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorLayout, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.layoutBottomBar, 3);
        sViewsWithIds.put(R.id.layoutSideBar, 4);
        sViewsWithIds.put(R.id.layoutZhuboInfo, 5);
        sViewsWithIds.put(R.id.llEnterTips, 6);
        sViewsWithIds.put(R.id.luckyBagView, 7);
        sViewsWithIds.put(R.id.popupClickNotice, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.tvInvitationList, 10);
        sViewsWithIds.put(R.id.tvLuckyBagComplete, 11);
    }
    /**
     * Set when a new view model has to reach the teacher's card, or on a full invalidate.
     */
    private boolean mViewmodelDirty = true;

    public LifeLayoutFloatLayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots are needed: the root at 0 plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private LifeLayoutFloatLayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots hold included layouts and are wrapped with their layouts' bind methods, while
        // the other six are cast to plain views.
        super(bindingComponent, root, 0
            , (com.zalrerex.cloudlive.lifelive.view.FavorLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , LifeLayoutBottomBarBinding.bind((View) bindings[3])
            , LifeLayoutSideBarBinding.bind((View) bindings[4])
            , LifeLayoutZhuboInfoBinding.bind((View) bindings[5])
            , LifeMemberEnterTipsBinding.bind((View) bindings[6])
            , (com.zalrerex.comon_ui.view.LuckyBagView) bindings[7]
            , LifePopupClickNoticeLayoutBinding.bind((View) bindings[8])
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.zalrerex.comon_ui.view.LuckyBagCompleteView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // Of the five wrapped layouts, only this one is linked here and then invalidated, checked
        // and rebound by this binding.
        setContainedBinding(this.layoutZhuboInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the flag here makes the next pass push the view model again.
            mViewmodelDirty = true;
        }
        // Marks the child for a full pass as well.
        layoutZhuboInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flag first; otherwise the answer comes from the child, so
            // a pending child alone keeps this returning true.
            if (mViewmodelDirty) {
                return true;
            }
        }
        return layoutZhuboInfo.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewmodel id is accepted, and true is returned even for a null value.
        if (BR.viewmodel == variableId) {
            setViewmodel((LifeLiveViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable LifeLiveViewModel viewmodel) {
        // mViewmodel is declared in the parent binding type.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mViewmodelDirty = true;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child uses the same lifecycle owner as this binding.
        this.layoutZhuboInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        boolean viewmodelDirty;
        synchronized(this) {
            // Copies and clears the flag under the lock, so a setViewmodel during this pass is
            // picked up by the next one.
            viewmodelDirty = mViewmodelDirty;
            mViewmodelDirty = false;
        }
        if (viewmodelDirty) {
            // Pushed only when flagged, so passes caused by the child alone do not set its view
            // model again.
            this.layoutZhuboInfo.setViewmodel(mViewmodel);
        }
        // Runs the child's pending bindings in this pass, whether or not the view model changed.
        executeBindingsOn(layoutZhuboInfo);
    }
}
