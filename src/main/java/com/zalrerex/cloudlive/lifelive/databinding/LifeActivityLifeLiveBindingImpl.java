/*
 * Provides the concrete binding for the live-room layout. A static table gives the array slot of
 * each view and the two included layouts; the constructor takes the filled array and wires nested
 * bindings and stubs. A bit set in mDirtyFlags, guarded by synchronized(this), records what
 * changed: 0x1 audio include, 0x2 float-layer include, 0x4 view model, 0x8 full invalidate.
 * Setters and change callbacks set bits and request a rebind, and executeBindings later takes and
 * clears the bits, pushing the view model into the float layer and running child and stub
 * bindings.
 */
package com.zalrerex.cloudlive.lifelive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.view.AdLayout;
import com.zalrerex.cloudlive.lifelive.view.ChatInputBox;
import com.zalrerex.cloudlive.lifelive.view.ClearScreenLayout;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.widget.MultipleStatusLayout;

public class LifeActivityLifeLiveBindingImpl extends LifeActivityLifeLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 17 slots in the mapped-views array; slot 1 (the ClearScreenLayout) holds the
        // two includes, bound into slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"life_layout_audio_live", "life_layout_float_layer"},
                new int[]{2, 3},
                new int[]{R.layout.life_layout_audio_live,
                        R.layout.life_layout_float_layer});
        // Views that carry no binding expression are located by resource id and stored at the
        // fixed slot given here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.multipleStatusLayout, 5);
        sViewsWithIds.put(R.id.whiteboard_container, 6);
        sViewsWithIds.put(R.id.videoContainer, 7);
        sViewsWithIds.put(R.id.desktopVideoContainer, 8);
        sViewsWithIds.put(R.id.adLayout, 9);
        sViewsWithIds.put(R.id.flRecommendGoods, 10);
        sViewsWithIds.put(R.id.llNotice, 11);
        sViewsWithIds.put(R.id.chatInputBox, 12);
        sViewsWithIds.put(R.id.viewStubLiveWait, 13);
        sViewsWithIds.put(R.id.viewStubLiveStop, 14);
        sViewsWithIds.put(R.id.ivClose, 15);
        sViewsWithIds.put(R.id.ivRefresh, 16);
    }

    /**
     * Starts with every bit set so a binding is treated as pending before the first invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LifeActivityLifeLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns the 17-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LifeActivityLifeLiveBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Local field count 2 matches the two included bindings handled in onFieldChange; slot 0
        // is the root FrameLayout, and the stop and wait stubs are slots 14 and 13.
        super(bindingComponent, root, 2
                , (AdLayout) bindings[9]
                , (ChatInputBox) bindings[12]
                , (ClearScreenLayout) bindings[1]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[0]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[4]
                , (ImageView) bindings[15]
                , (ImageView) bindings[16]
                , (LifeLayoutAudioLiveBinding) bindings[2]
                , (LifeLayoutFloatLayerBinding) bindings[3]
                , (LinearLayout) bindings[11]
                , (MultipleStatusLayout) bindings[5]
                , (FrameLayout) bindings[7]
                , new ViewStubProxy((android.view.ViewStub) bindings[14])
                , new ViewStubProxy((android.view.ViewStub) bindings[13])
                , (FrameLayout) bindings[6]
        );
        // Clearing the tags that marked these views during mapping keeps them from being treated
        // as binding targets later.
        this.clearScreenLayout.setTag(null);
        this.flContent.setTag(null);
        setContainedBinding(this.layoutAudio);
        setContainedBinding(this.layoutFloatLayer);
        // Registering this binding as the container lets each stub's binding be created under it
        // once the stub inflates.
        this.viewStubLiveStop.setContainingBinding(this);
        this.viewStubLiveWait.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with the single full-invalidate bit
            // 0x8.
            mDirtyFlags = 0x8L;
        }
        layoutAudio.invalidateAll();
        layoutFloatLayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, even when this binding's own flags
        // are clear.
        if (layoutAudio.hasPendingBindings()) {
            return true;
        }
        if (layoutFloatLayer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewmodel id is accepted; any other id returns false so the caller knows it was
        // not set.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Bit 0x4 makes the next executeBindings forward the new model to the float layer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both includes so any LiveData they observe follows the same
        // lifecycle.
        this.layoutAudio.setLifecycleOwner(lifecycleOwner);
        this.layoutFloatLayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the audio include and 1 is the float-layer include, matching the local field
        // count passed to the superclass.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutAudio((LifeLayoutAudioLiveBinding) object, fieldId);
            case 1:
                return onChangeLayoutFloatLayer((LifeLayoutFloatLayerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutAudio(LifeLayoutAudioLiveBinding LayoutAudio, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; other field ids are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutFloatLayer(LifeLayoutFloatLayerBinding LayoutFloatLayer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so changes made while
            // bindings run set new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel viewmodel = mViewmodel;
        // 0xc is 0x4 | 0x8, so the model is forwarded when it was replaced or on a full
        // invalidate; the audio include receives no variable from here.
        if ((dirtyFlags & 0xcL) != 0) {
            this.layoutFloatLayer.setViewmodel(viewmodel);
        }
        // Included bindings are run on every pass, whatever bits were set.
        executeBindingsOn(layoutAudio);
        executeBindingsOn(layoutFloatLayer);
        // A stub's binding exists only after it has been inflated, so uninflated stubs are
        // skipped.
        if (viewStubLiveStop.getBinding() != null) {
            executeBindingsOn(viewStubLiveStop.getBinding());
        }
        if (viewStubLiveWait.getBinding() != null) {
            executeBindingsOn(viewStubLiveWait.getBinding());
        }
    }
}
