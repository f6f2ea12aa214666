package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.cloudlive.newclassiclive.BR;
import com.zalrerex.cloudlive.newclassiclive.R;

/**
 * Implements Listener so that the confirm button's click comes back through
 * _internalCallbackOnClick.
 */
public class NewClassicDialogFragmentReportBindingImpl extends NewClassicDialogFragmentReportBinding implements com.zalrerex.cloudlive.newclassiclive.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions take slots 8 to 12. Slots 0 to 7 are the bound
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.splitLine, 9);
        sViewsWithIds.put(R.id.gridLayout, 10);
        sViewsWithIds.put(R.id.editLayout, 11);
        sViewsWithIds.put(R.id.tvInputNum, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mHandlerOnReportItemClickAndroidViewViewOnClickListener;
    private OnTextChangedImpl mHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public NewClassicDialogFragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of slots, indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewClassicDialogFragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (androidx.gridlayout.widget.GridLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these views, so the tags don't stay on the
        // views.
        this.btnConfirm.setTag(null);
        this.editOtherReasons.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIllegal.setTag(null);
        this.tvOtherReasons.setTag(null);
        this.tvPorn.setTag(null);
        this.tvReaction.setTag(null);
        this.tvnfringement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.zalrerex.cloudlive.newclassiclive.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 still passes the 0x3 checks in executeBindings. A full
                // invalidation therefore reattaches the confirm listener and the handler
                // listeners.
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
        if (BR.handler == variableId) {
            setHandler((com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Sets only flag 0x1. The confirm button keeps its listener, and only the
            // handler-dependent listeners are rebuilt.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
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
            // Flags are read and cleared under the lock. A setHandler call during binding then
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler handler = mHandler;
        OnClickListenerImpl handlerOnClickAndroidViewViewOnClickListener = null;
        OnTextChangedImpl handlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both listeners stay null, so the next steps remove the text
                // and click callbacks from the views.
                if (handler != null) {
                    // read Handler::onReportItemClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnReportItemClickAndroidViewViewOnClickListener == null) ? (mHandlerOnReportItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnReportItemClickAndroidViewViewOnClickListener).setValue(handler));
                    // read Handler::onTextChanged
                    handlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mHandlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnConfirm.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only onTextChanged is wired. The before and after watchers and the inverse listener
            // are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editOtherReasons, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)handlerOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // All five report items share one listener, which passes the clicked view to
            // onReportItemClick.
            this.tvIllegal.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvOtherReasons.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvPorn.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvReaction.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.tvnfringement.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnTextChangedImpl  implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler value;
        public OnTextChangedImpl setValue(com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler value) {
            this.value = value;
            // Returns null for a null handler, so that no listener is installed that would
            // dereference null.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count){
            value.onTextChanged(text, start, before, count);
        }
    }
    public static class OnClickListenerImpl  implements android.view.View.OnClickListener{
        private com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler value;
        public OnClickListenerImpl setValue(com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            value.onReportItemClick(view);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Handler
        com.zalrerex.cloudlive.newclassiclive.live.fragment.NewClassicReportDialogFragment.EventHandler handler = mHandler;
        // Handler != null
        boolean handlerJavaLangObjectNull = false;



        // Checked at click time: confirm clicks made before a handler is set do nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.submitReport();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
