/*
 * Shows the result of a lucky bag draw in a fixed-width, non-cancelable dialog, built from the
 * winner flag passed to newInstance. Winners load the bag details through the activity-scoped
 * LuckyBagViewModel and can open a contact info form from them. Non-winners get fixed text and a
 * link to the winner list. Both follow-up screens are child fragments placed in fragmentContainer
 * while the main card (constraintLayout) is hidden, so the dialog stays open around them.
 */
package com.zalrerex.comon_ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.KeyBoardUtils;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentLuckyBagWinnerBinding;
import com.zalrerex.comon_ui.viewmodel.LuckyBagViewModel;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.widget.dialogfragment.BaseDialogFragment;

public class LuckyBagWinnerDialogFragment extends BaseDialogFragment {
    private static final String WINNER = "winner";
    private CommonDialogFragmentLuckyBagWinnerBinding mViewBinding;
    /**
     * Read from the arguments in onCreate; it stays false when there are none, and the dialog then
     * shows the non-winner card.
     */
    private boolean mIsWinner;
    private LuckyBagViewModel luckyBagViewModel;
    /**
     * Set only by a successful details load; the claim button checks it to choose between showing
     * the form and loading again.
     */
    private LuckyBagInfo mLuckyBagInfo;

    private void closeKeyBord() {
        KeyBoardUtils.closeKeybord(mViewBinding.getRoot(), requireContext());
    }

    private void initView() {
        mViewBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed before dismissing, because the dialog may be showing the
                // contact info form.
                closeKeyBord();
                dismiss();
            }
        });

        mViewBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Winners swap the card for the contact info form. Until the details have loaded
                // into mLuckyBagInfo, a tap requests them again.
                if (mIsWinner) {
                    if (mLuckyBagInfo != null) {
                        mViewBinding.fragmentContainer.setVisibility(View.VISIBLE);
                        mViewBinding.constraintLayout.setVisibility(View.GONE);
                        getChildFragmentManager().beginTransaction()
                                .replace(mViewBinding.fragmentContainer.getId(),
                                        LuckyBagContactInfoFragment.newInstance(mLuckyBagInfo.getReceiveInfoList()))
                                .commit();
                    } else {
                        // Re-running initViewModel takes the winner branch again, since mIsWinner
                        // is true here, so only the details request repeats; each tap sends a new
                        // one.
                        initViewModel();
                    }
                } else {
                    dismiss();
                }
            }
        });

        mViewBinding.tvLuckyViewer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the winner list in place of the card, passing the view model's
                // lastLuckyBagPrize and current winning info; when that info is null, the list
                // fragment requests the winners itself.
                mViewBinding.fragmentContainer.setVisibility(View.VISIBLE);
                mViewBinding.constraintLayout.setVisibility(View.GONE);
                getChildFragmentManager().beginTransaction()
                        .replace(mViewBinding.fragmentContainer.getId(),
                                LuckyBagWinnerListFragment.newInstance(luckyBagViewModel.lastLuckyBagPrize, luckyBagViewModel.getCurrentLuckyBagWinningInfo()))
                        .commit();
            }
        });
    }

    private void initViewModel() {
        luckyBagViewModel = ViewModelProviders.of(requireActivity()).get(LuckyBagViewModel.class);

        // Winners get their card from the server, while non-winners get fixed text and an image
        // without any request.
        if (mIsWinner) {
            luckyBagViewModel.getLuckyBagDetails(new Callback<LuckyBagInfo>() {
                @Override
                public void success(LuckyBagInfo data) {
                    // Results that arrive after detach, and null results, are dropped, and the
                    // card keeps its previous content.
                    if (getContext() == null || data == null) {
                        return;
                    }
                    mLuckyBagInfo = data;
                    ((RequestBuilder) Glide.with(getContext())
                            .load(data.getPrizeImage())
                            .error(R.mipmap.common_icon_lucky_bag))
                            .into(mViewBinding.ivIcon);

                    mViewBinding.tvTitle.setText("恭喜抽中福袋");
                    mViewBinding.tvContent.setText(data.getPrize());
                    mViewBinding.tvBtn.setText("立即领取");
                    mViewBinding.tvBtn.setVisibility(View.VISIBLE);
                    mViewBinding.tvTip.setVisibility(View.VISIBLE);
                    mViewBinding.tvTip.setText(data.getTips());
                    // Winners cannot open the winner list from this card, because its link is
                    // hidden.
                    mViewBinding.tvLuckyViewer.setVisibility(View.GONE);
                }

                @Override
                public void failed(String message) {
                    if (getContext() == null) {
                        return;
                    }
                    // On failure, the message takes the place of the prize text and the claim
                    // button is still shown. Tapping it retries the load, because mLuckyBagInfo is
                    // still null.
                    mViewBinding.tvContent.setText(message);
                    mViewBinding.tvBtn.setText("立即领取");
                    mViewBinding.tvBtn.setVisibility(View.VISIBLE);
                }
            });
        } else {
            mViewBinding.tvTitle.setText("没抽中福袋");
            mViewBinding.tvContent.setText("送您一个好运气~");
            Glide.with(getContext())
                    .load(R.mipmap.common_ic_lucky_bag_not_winner)
                    .into(mViewBinding.ivIcon);
            mViewBinding.tvBtn.setText("知道了");
            mViewBinding.tvBtn.setVisibility(View.VISIBLE);
            mViewBinding.tvTip.setVisibility(View.GONE);
            mViewBinding.tvLuckyViewer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The flag is kept in the arguments, so a recreated fragment builds the same card.
     */
    public static LuckyBagWinnerDialogFragment newInstance(boolean winner) {
        LuckyBagWinnerDialogFragment instance = new LuckyBagWinnerDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(WINNER, winner);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.DialogFullScreenStyle);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        mIsWinner = args.getBoolean(WINNER);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentLuckyBagWinnerBinding.inflate(inflater);
        initView();
        // Handlers are attached before the card is filled. luckyBagViewModel is assigned in
        // initViewModel, which runs before any tap can reach the winner list handler.
        initViewModel();
        return mViewBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back presses and outside touches cannot close the dialog; the close icon, or the button
        // for non-winners, dismisses it.
        setCancelable(false);
        Window window;
        if (getDialog() == null || (window = getDialog().getWindow()) == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) DensityUtil.dip2px(requireContext(), 342), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
