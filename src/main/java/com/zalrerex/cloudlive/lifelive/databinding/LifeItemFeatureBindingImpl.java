/*
 * Binds one feature cell: a FrameLayout root with a title view that shows a string resource and a
 * top icon, and a count view for unread items. Setters store the feature or click handler, set a
 * bit in mDirtyFlags under the lock and request a rebind. executeBindings takes and clears the
 * bits and refreshes both text views when the feature bit or the invalidateAll bit is present. The
 * click listener sits on the title view rather than the root and forwards the view and the current
 * feature to the handler, if one is set.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.lifelive.BR;

public class LifeItemFeatureBindingImpl extends LifeItemFeatureBinding implements com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public LifeItemFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the title view and 2 the count view, matching
        // the base constructor's order of tvFavorNum then tvFeature.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LifeItemFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFavorNum.setTag(null);
        this.tvFeature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zalrerex.cloudlive.lifelive.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x5 mask, so a full invalidation fills the texts and
                // attaches the listener in one pass.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value of the wrong type fails its cast.
        if (BR.feature == variableId) {
            setFeature((com.zalrerex.cloudlive.lifelive.bean.FeatureItem) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeature(@Nullable com.zalrerex.cloudlive.lifelive.bean.FeatureItem Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.feature);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x2 is outside both tested masks, so this rebind changes no view; the click callback
            // reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so nothing else marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits from a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlive.lifelive.bean.FeatureItem feature = mFeature;
        int featureIconRes = 0;
        java.lang.String javaLangStringValueOfFeatureUnReadNum = null;
        int featureUnReadNum = 0;
        boolean javaLangStringValueOfFeatureUnReadNumGtInt0 = false;
        int featureUnReadNumVisibility = 0;
        int featureTitleRes = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null feature leaves icon, title resource and count at 0, so the count text
                // becomes "0" and is hidden.
                if (feature != null) {
                    // read feature.iconRes
                    featureIconRes = feature.iconRes;
                    // read feature.titleRes
                    featureTitleRes = feature.titleRes;
                    // read feature.unReadNum
                    featureUnReadNum = feature.unReadNum;
                }


                // read String.valueOf(feature.unReadNum)
                javaLangStringValueOfFeatureUnReadNum = java.lang.String.valueOf(featureUnReadNum);
                // read feature.unReadNum > 0
                javaLangStringValueOfFeatureUnReadNumGtInt0 = (featureUnReadNum) > (0);
            // These bits record the branch in the local copy only; nothing later reads them.
            if((dirtyFlags & 0x5L) != 0) {
                if(javaLangStringValueOfFeatureUnReadNumGtInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // Example: unReadNum 3 shows "3"; 0 or a negative count still sets the text, but
                // the view is GONE.
                featureUnReadNumVisibility = ((javaLangStringValueOfFeatureUnReadNumGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFavorNum, javaLangStringValueOfFeatureUnReadNum);
            this.tvFavorNum.setVisibility(featureUnReadNumVisibility);
            com.zalrerex.cloudlive.lifelive.bindingadapter.TextViewBindingAdapter.setDrawableTop(this.tvFeature, featureIconRes);
            // setText with an int treats titleRes as a string resource id, not as a number to
            // display.
            this.tvFeature.setText(featureTitleRes);
        }
        // Only the invalidateAll bit attaches mCallback4, and only to tvFeature, so clicks
        // elsewhere on the root are not forwarded by this binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvFeature.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalrerex.cloudlive.lifelive.bean.FeatureItem feature = mFeature;
        // Read once into locals so the null check and the call use the same handler.
        com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Without a handler the click is dropped; the feature passed on may be null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {






            clickHandler.onItemClick(callbackArg_0, feature);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): feature
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
