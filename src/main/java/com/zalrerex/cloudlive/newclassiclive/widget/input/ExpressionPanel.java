/*
 * Hosts the emotion grid with delete and send buttons and turns their events into calls on a
 * single OnSelectExpressionListener; while none is set, events are dropped. Each visibility change
 * resizes the panel to full width and to a height chosen by orientation. It then asks the grid to
 * recompute its columns from the screen width.
 */
package com.zalrerex.cloudlive.newclassiclive.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicLayoutExpressionPanelBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.util.ScreenSwitchUtils;

public class ExpressionPanel extends ConstraintLayout {

    OnSelectExpressionListener onSelectExpressionListener;
    private final NewClassicLayoutExpressionPanelBinding mBinding;
    /**
     * Posted by reset rather than run directly, so hiding happens on a later pass of the UI
     * thread's message queue.
     */
    private final Runnable mExpressionPanelInvisibleRunnable = () -> setVisibility(GONE);

    public ExpressionPanel(Context context) {
        this(context, null);
    }

    public ExpressionPanel(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpressionPanel(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With attachToRoot true, inflate returns this panel itself, and the binding then finds
        // its child views there.
        View root = LayoutInflater.from(context).inflate(R.layout.new_classic_layout_expression_panel, this, true);
        mBinding = NewClassicLayoutExpressionPanelBinding.bind(root);

        init();
    }

    private void init() {
        initData();
        initRecyclerView();

        mBinding.emotionView.setOnEmotionClickListener(new EmotionView.OnEmotionClickListener() {
            @Override
            public void onEmotionClick(String emotion) {
                if (onSelectExpressionListener != null) {
                    onSelectExpressionListener.onSelectExpression(emotion);
                }

            }
        });
    }

    private void initData() {

    }

    private void initRecyclerView() {
        mBinding.ivDelete.setOnClickListener(view -> {
            if (onSelectExpressionListener != null) {
                onSelectExpressionListener.onDeleteExpression();
            }
        });

        mBinding.ivSend.setOnClickListener(view -> {
            if (onSelectExpressionListener != null) {
                onSelectExpressionListener.onSendMessage();
            }
        });
    }

    /**
     * Height in pixels, from DensityUtil.dip2px of 224 in portrait and 158 otherwise; it is read
     * on every visibility change.
     */
    public int getPanelHeight() {
        return (int) DensityUtil.dip2px(getContext(),
                ScreenSwitchUtils.getInstance(getContext()).isPortrait() ? 224 : 158);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // This runs for every visibility value, GONE included, not only when the panel is shown.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = getPanelHeight();
        setLayoutParams(layoutParams);

        // If the width is unchanged since the last call, calSizeForContainEmotion returns without
        // work, so repeated toggling costs little.
        mBinding.emotionView.calSizeForContainEmotion(getContext(), DensityUtil.getScreenWidth(getContext()));
    }

    public void reset() {
        // A zero delay still defers hiding until the posted runnable is taken from the queue.
        postDelayed(mExpressionPanelInvisibleRunnable, 0);
    }

    public void setOnSelectExpressionListener(OnSelectExpressionListener onSelectExpressionListener) {
        this.onSelectExpressionListener = onSelectExpressionListener;
    }

    public interface OnSelectExpressionListener {
        void onSelectExpression(String emotion);

        void onDeleteExpression();

        void onSendMessage();
    }

}
