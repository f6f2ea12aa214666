/*
 * Shows a full-height bottom sheet where the user picks one of six invitation card backgrounds
 * from a horizontal thumbnail strip, sees the finished card as an image, and can long-press that
 * image to save it to the gallery. The card is a second, off-screen binding that is never attached
 * to a window. generateInvitaionCardBitmap sets its background, measures and lays it out at
 * 375x667 dp, draws it into a bitmap and shows that bitmap on screen. Card text and images are
 * requested once, on first resume, from the activity-scoped LifeLiveViewModel, and each avatar or
 * QR image that arrives triggers a new render so the snapshot includes it. selectedPosition
 * indexes both drawable lists, so the two lists must keep the same length and order.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.BindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.adapater.base.BaseDatabindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentInvitationBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutInvitationCardBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeLayoutItemInvitationTemplateBinding;
import com.zalrerex.cloudlive.lifelive.utils.BitmapUtil;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.common.permission.PermissionCallback;
import com.zalrerex.common.permission.PermissionsManager;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.sdk.module.InvitationCardInfo;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 邀请报名弹出窗口
 */
public class InvitationDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; it
     * stays null until onViewCreated, and card info requests are skipped while it is null.
     */
    private LifeLiveViewModel mViewModel;
    private BaseDatabindingRecyclerViewAdapter mInvitationTemplateAdapter;
    private LifeDialogFragmentInvitationBinding mBinding;
    /**
     * Off-screen card layout whose only use is being drawn into invitationCardBitmap.
     */
    private LifeLayoutInvitationCardBinding mInvitationCardBinding;
    /**
     * Index into both the thumbnail list (for the check mark) and invitationTemplateDrawables (for
     * the full background); starts at the first template.
     */
    private int selectedPosition = 0;
    /**
     * Makes onResume request card info only once for each fragment instance.
     */
    private boolean mInited;
    /**
     * Kept so onDestroy can cancel a card info request that is still pending.
     */
    private Disposable mCardInfoDisposable;
    /**
     * Latest rendered card; while it is null, a long press saves nothing.
     */
    private Bitmap invitationCardBitmap;
    /**
     * Full-size backgrounds; entry i belongs to thumbnail i in invitationThumbnailDrawables.
     */
    private List<Integer> invitationTemplateDrawables = new ArrayList<>(Arrays.asList(
            R.mipmap.life_invitation_template_bg_1, R.mipmap.life_invitation_template_bg_2
            , R.mipmap.life_invitation_template_bg_3, R.mipmap.life_invitation_template_bg_4
            , R.mipmap.life_invitation_template_bg_5, R.mipmap.life_invitation_template_bg_6
    ));
    private List<Integer> invitationThumbnailDrawables = new ArrayList<>(Arrays.asList(
            R.mipmap.life_invitation_template_thumbnail_1, R.mipmap.life_invitation_template_thumbnail_2
            , R.mipmap.life_invitation_template_thumbnail_3, R.mipmap.life_invitation_template_thumbnail_4
            , R.mipmap.life_invitation_template_thumbnail_5, R.mipmap.life_invitation_template_thumbnail_6
    ));
    /**
     * Uses the device's default time zone and locale; a start of 3 March 14:05 prints as "03月03日
     * 14:05" on the 24-hour clock.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日 HH:mm");

    public static InvitationDialogFragment newInstance() {
        return new InvitationDialogFragment();
    }

    /**
     * Wires the views first, then fetches the view model; the first render inside initView uses
     * only the template background and needs no card data.
     */
    private void init() {
        initView();
        initViewModel();
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
    }

    private void initView() {
        // The toolbar navigation icon closes the sheet, using the state-loss variant so the call
        // does not fail after state has been saved.
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // Items are thumbnail drawable ids passed as Integer; each bind sets BR.data and also sets
        // the image resource directly.
        mInvitationTemplateAdapter =
                new BindingRecyclerViewAdapter<>(R.layout.life_layout_item_invitation_template)
                        .setOnBindViewHolderListener(new BindingRecyclerViewAdapter.OnBindViewHolderListener() {
                            @Override
                            public void onBindViewHolder(ViewDataBinding binding, Object item, int position) {
                                binding.setVariable(BR.data, item);
                                LifeLayoutItemInvitationTemplateBinding templateBinding = (LifeLayoutItemInvitationTemplateBinding) binding;
                                templateBinding.ivThumbnail.setImageResource((Integer) item);

                                // Only the row at selectedPosition shows the check and the mask;
                                // after the third thumbnail is tapped, position 2 shows them and
                                // every other row hides them.
                                int visibility = selectedPosition == position ? View.VISIBLE : View.GONE;
                                templateBinding.ivCheck.setVisibility(visibility);
                                templateBinding.viewMask.setVisibility(visibility);
                            }
                        })
                        .setItemClickHandlerVariable(BR.clickHandler)
                        .setOnItemClickListener(new BaseDatabindingRecyclerViewAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, Object item) {
                                // Maps the tapped item back to its index, rebinds all rows so the
                                // check mark moves, then re-renders the card with the background
                                // at that same index.
                                int itemPosition = mInvitationTemplateAdapter.getItemPosition(item);
                                selectedPosition = itemPosition;
                                mInvitationTemplateAdapter.notifyDataSetChanged();
                                generateInvitaionCardBitmap(invitationTemplateDrawables.get(selectedPosition));
                            }
                        });
        mInvitationTemplateAdapter.setDataList(invitationThumbnailDrawables);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mInvitationTemplateAdapter);
        // Adds 10 dp of spacing along the horizontal strip.
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 10), 0));

        mBinding.ivInvitationCard.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Does nothing until a card has been rendered at least once.
                if (invitationCardBitmap != null) {
                    // From Android 10 (API 29) the image is saved without a storage permission
                    // request; on older versions it is saved only after WRITE_EXTERNAL_STORAGE is
                    // granted, and a refusal does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveBitmapToGallery();
                    } else {
                        PermissionsManager.requestPermissions(requireActivity(), PERMISSIONS, new PermissionCallback() {
                            @Override
                            public void permissionRefused() {

                            }

                            @Override
                            public void permissionGranted() {
                                saveBitmapToGallery();
                            }
                        });
                    }
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        // First render, using the default template, before any card info arrives.
        generateInvitaionCardBitmap(invitationTemplateDrawables.get(selectedPosition));
    }

    final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Writes the current card as a JPEG through BitmapUtil; a null Uri and any exception both end
     * in the save-failed toast.
     */
    private void saveBitmapToGallery() {
        Context context = getContext();
        try {
            Uri uri = BitmapUtil.saveBitmapToGallery(context, invitationCardBitmap,
                    "inviation_card.jpg", Bitmap.CompressFormat.JPEG, "image/jpeg");
            ToastUtil.show(context, uri != null ? context.getResources().getString(R.string.saved_successfully) :
                    context.getResources().getString(R.string.save_failed));
        } catch (Exception e) {
            ToastUtil.show(context, context.getResources().getString(R.string.save_failed));
        }
    }

    /**
     * Called on first display, on every template change and whenever the avatar or QR image
     * arrives, so the shown bitmap always matches the card's current content.
     */
    private void generateInvitaionCardBitmap(@DrawableRes int res) {
        mInvitationCardBinding.ivBg.setImageResource(res);
        Activity activity = getActivity();
        // The size is 375x667 dp converted to pixels; if that gives 1125x2001, the ARGB_8888
        // bitmap takes 1125*2001*4, about 9 MB, and a new one is made on every render.
        invitationCardBitmap = getViewBitmap(activity, mInvitationCardBinding.getRoot(),
                (int) DensityUtil.dip2px(activity, 375), (int) DensityUtil.dip2px(activity, 667));
        mBinding.ivInvitationCard.setImageBitmap(invitationCardBitmap);
    }

    /**
     * Renders any view, including one never attached to a window, into a new ARGB_8888 bitmap of
     * exactly w by h pixels.
     */
    public static Bitmap getViewBitmap(Activity activity, View v, int w, int h) {
        DisplayMetrics m = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(m);
        // EXACTLY specs force v to measure to w by h, whatever its own layout params say.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Layout must come before draw, or the children would have no positions to be drawn at.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        return bmp;
    }

    /**
     * Returns at once without the view model; on success the result fills the card, and on failure
     * the error message is shown as a toast.
     */
    private void getInvitationCardInfo() {
        if (mViewModel == null) {
            return;
        }
        mCardInfoDisposable = mViewModel.getInvitationCardInfo()
                .subscribe(new Consumer<InvitationCardInfo>() {
                    @Override
                    public void accept(InvitationCardInfo invitationCardInfo) throws Exception {
                        setInvitationCard(invitationCardInfo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Setting the text alone does not re-render the bitmap; the new text reaches the saved image
     * on the next render, which each image load triggers.
     */
    private void setInvitationCard(InvitationCardInfo info) {
        mInvitationCardBinding.tvName.setText(info.getNickname());
        mInvitationCardBinding.tvDescription.setText(info.getDescription());
        mInvitationCardBinding.tvTitle.setText(info.getTitle());
        // Start time is multiplied by 1000 as seconds to milliseconds, e.g. 1700000000 becomes
        // 1700000000000, then formatted and placed into the invitation_live_time string.
        mInvitationCardBinding.tvTime.setText(getResources()
                .getString(R.string.invitation_live_time, dateFormat.format(info.getCourse()
                        .getStartTime() * 1000L)));
        mInvitationCardBinding.tvZhuboName.setText(getResources().getString(R.string.invitation_zhubo_name,
                info.getZhubo().getNickname()));
        // Circle-cropped avatar; setResource is empty, so the image reaches the view only through
        // onResourceReady, which then re-renders the card.
        Glide.with(this)
                .load(info.getAvatar())
                .apply(new RequestOptions().circleCrop())
                .into(new ImageViewTarget<Drawable>(mInvitationCardBinding.ivAvator) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        mInvitationCardBinding.ivAvator.setImageDrawable(resource);
                        // Renders again so the saved bitmap includes the avatar.
                        generateInvitaionCardBitmap(invitationTemplateDrawables.get(selectedPosition));
                    }
                });

        // QR code is loaded the same way, without cropping.
        Glide.with(this)
                .load(info.getQrcodeUrl())
                .into(new ImageViewTarget<Drawable>(mInvitationCardBinding.ivQrcode) {
                    @Override
                    protected void setResource(@Nullable Drawable resource) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        mInvitationCardBinding.ivQrcode.setImageDrawable(resource);
                        // Renders again so the saved bitmap includes the QR code.
                        generateInvitaionCardBitmap(invitationTemplateDrawables.get(selectedPosition));
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog layout gets container for its layout params, while the card layout has no
        // parent and is sized only by getViewBitmap.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_invitation, container, false);
        mInvitationCardBinding = DataBindingUtil.inflate(inflater, R.layout.life_layout_invitation_card, null, false);
        return mBinding.getRoot();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to PermissionsManager so the long-press callback runs.
        PermissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Card info is requested only on the first resume; later resumes keep the card already
        // built.
        if (!mInited) {
            getInvitationCardInfo();
            mInited = true;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending card request so its callbacks do not touch views after destruction.
        if (mCardInfoDisposable != null) {
            mCardInfoDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Makes the bottom sheet's container fill the screen height.
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        final View view = getView();
        // Posted so it runs after layout, when the measured height is known; using it as the peek
        // height shows all of the content in the collapsed state.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;
                bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());

                parent.setBackgroundColor(Color.WHITE);
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, when both bindings exist.
        init();
    }
}
