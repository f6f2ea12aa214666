/*
 * Binds a vote list item: it copies a LiveVoteData's title, label, image URL and status into an
 * image, three text views and a root layout, and it forwards root clicks to an ItemClickHandler.
 * Each setter stores its variable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views the bits cover. Bit 0x1 marks the click handler, 0x2 the data and 0x4 a full invalidation;
 * higher bits exist only inside executeBindings, to record which branch of each condition applies.
 */
package com.zalrerex.comon_ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.comon_ui.BR;

public class CommonItemVoteBindingImpl extends CommonItemVoteBinding implements com.zalrerex.comon_ui.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null and passed to mapBindings, so this layout has no included layouts and
     * no extra views collected by id alone.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and collects five views into an array with indices 0 to 4, which
     * the private constructor unpacks.
     */
    public CommonItemVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Array order is fixed: 0 is the root ConstraintLayout, 1 the title, 2 the image, 3 the label
     * and 4 the status RoundTextView.
     */
    private CommonItemVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zalrerex.widget.round.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Once mapping is done, each bound view's tag is reset to null.
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLabel.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.zalrerex.comon_ui.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones, and this replaces it with 0x4 before any pass. The first
        // executeBindings then fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone already passes both update masks (0x4 & 0x6
                // and 0x4 & 0x4 are non-zero), so earlier pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flags, and again after each setter
            // call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids come from BR. An unknown id returns false so the caller knows the variable is not
        // part of this layout; a value of the wrong type makes the cast throw ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter.ItemClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.zalrerex.comon_ui.bean.LiveVoteData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter.ItemClickHandler ClickHandler) {
        // Sets only bit 0x1, which no view-update block tests on its own. The click callback reads
        // mClickHandler when a click happens, so a new handler applies from the next click without
        // touching any view.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.zalrerex.comon_ui.bean.LiveVoteData Data) {
        // Bit 0x2 drives every text, color, image and visibility update in executeBindings.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked. Changes made inside an existing LiveVoteData do not
        // trigger a rebind; only a new setData call does.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.zalrerex.comon_ui.adapter.BaseDatabindingRecyclerViewAdapter.ItemClickHandler clickHandler = mClickHandler;
        // data
        com.zalrerex.comon_ui.bean.LiveVoteData data = mData;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler the click is dropped. Data is passed along even when it is null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onItemClick(callbackArg_0, data);
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during a pass sets fresh bits
        // for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data
        com.zalrerex.comon_ui.bean.LiveVoteData data = mData;
        // data.title
        java.lang.String dataTitle = null;
        // data.status
        int dataStatus = 0;
        // data.imgUrl
        java.lang.String dataImgUrl = null;
        // TextUtils.isEmpty(data.title)
        boolean androidTextTextUtilsIsEmptyDataTitle = false;
        // data.status == 10
        boolean dataStatusStartInt10 = false;
        // data.status == 20
        boolean dataStatusInt20 = false;
        // TextUtils.isEmpty(data.imgUrl)
        boolean androidTextTextUtilsIsEmptyDataImgUrl = false;
        // data.getLabel()
        java.lang.String dataLabel = null;
        // status text, text color and background color for any status other than 10
        java.lang.String tvStatusTextOther = null;
        int tvStatusTextColorOther = 0;
        int tvStatusBgColorOther = 0;

        // Runs for new data or a full invalidation. With null data, title and imgUrl stay null, so
        // both count as empty, and status stays 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.status
                    dataStatus = data.getStatus();
                    // read data.imgUrl
                    dataImgUrl = data.getImgUrl();
                }


                // read TextUtils.isEmpty(data.title)
                androidTextTextUtilsIsEmptyDataTitle = android.text.TextUtils.isEmpty(dataTitle);
                // read data.status == 10
                dataStatusStartInt10 = (dataStatus) == (10);
                // read TextUtils.isEmpty(data.imgUrl)
                androidTextTextUtilsIsEmptyDataImgUrl = android.text.TextUtils.isEmpty(dataImgUrl);
            // Records the title branch: 0x100 means the title is empty and the label must be read,
            // 0x80 means the title is used.
            if((dirtyFlags & 0x6L) != 0) {
                if(androidTextTextUtilsIsEmptyDataTitle) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Status 10 sets the three bits for start resources. Any other status sets 0x200,
            // 0x20000 and 0x80000, which ask for text color, text and background to be chosen by
            // the status 20 test below.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataStatusStartInt10) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                // Records the image branch: 0x40 and 0x1000 for an empty URL, 0x20 and 0x800
                // otherwise.
                if(androidTextTextUtilsIsEmptyDataImgUrl) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // the label is only needed when the title is empty
        if ((dirtyFlags & 0x100L) != 0) {

                // When data is null, the label stays null, so the title view shows no text.
                if (data != null) {
                    // read data.getLabel()
                    dataLabel = data.getLabel();
                }
        }
        // The mask 0xa0200 is 0x80000 | 0x20000 | 0x200, so this block runs only when the status
        // is not 10.
        if ((dirtyFlags & 0xa0200L) != 0) {

                // read data.status == 20
                dataStatusInt20 = (dataStatus) == (20);
            if((dirtyFlags & 0x20000L) != 0) {
                if(dataStatusInt20) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x80000L) != 0) {
                if(dataStatusInt20) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x200L) != 0) {
                if(dataStatusInt20) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

            // Example: status 20 picks the submitted string and colors. Status 30, or 0 from null
            // data, picks the end string and colors.
            if ((dirtyFlags & 0x20000L) != 0) {
                tvStatusTextOther = tvStatus.getResources().getString(((dataStatusInt20) ? (com.zalrerex.comon_ui.R.string.common_vote_status_submitted) : (com.zalrerex.comon_ui.R.string.common_vote_status_end)));
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                tvStatusBgColorOther = ((dataStatusInt20) ? (getColorFromResource(tvStatus, com.zalrerex.comon_ui.R.color.common_vote_submitted_bg_color)) : (getColorFromResource(tvStatus, com.zalrerex.comon_ui.R.color.common_vote_end_bg_color)));
            }
            if ((dirtyFlags & 0x200L) != 0) {
                tvStatusTextColorOther = getColorFromResource(tvStatus, ((dataStatusInt20) ? (com.zalrerex.comon_ui.R.color.common_vote_submitted_text_color) : (com.zalrerex.comon_ui.R.color.common_vote_end_text_color)));
            }
        }

        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.ivImage.setVisibility(((androidTextTextUtilsIsEmptyDataImgUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // Called on every pass, including when the URL is empty and the image is hidden.
            com.zalrerex.comon_ui.bindingadapter.ImageViewBindingAdapter.loadImage(this.ivImage, dataImgUrl, null, null, false, false, 0);
            // The label follows the image's visibility and the title does the opposite. With a
            // URL, the image and label show and the title is gone; without one, only the title
            // shows.
            this.tvLabel.setVisibility(((androidTextTextUtilsIsEmptyDataImgUrl) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            // Status 10 uses the start string directly; any other status uses the text chosen in
            // the status 20 block.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, ((dataStatusStartInt10) ? (tvStatus.getResources().getString(com.zalrerex.comon_ui.R.string.common_vote_status_start)) : (tvStatusTextOther)));
            this.tvStatus.setTextColor(((dataStatusStartInt10) ? (getColorFromResource(tvStatus, com.zalrerex.comon_ui.R.color.common_vote_start_text_color)) : (tvStatusTextColorOther)));
            // The background color is chosen the same way as the text color: start color for
            // status 10, otherwise the color from the status 20 block.
            BindingAdapterHelper.setRvBackgroundColor(this.tvStatus, ((dataStatusStartInt10) ? (getColorFromResource(tvStatus, com.zalrerex.comon_ui.R.color.common_vote_start_bg_color)) : (tvStatusBgColorOther)));
            // An empty title falls back to the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, ((androidTextTextUtilsIsEmptyDataTitle) ? (dataLabel) : (dataTitle)));
            this.tvTitle.setVisibility(((androidTextTextUtilsIsEmptyDataImgUrl) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

}
