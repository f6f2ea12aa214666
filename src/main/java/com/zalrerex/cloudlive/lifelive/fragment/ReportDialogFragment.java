/*
 * Bottom sheet where the user picks one report reason, optionally types a custom reason, and
 * submits it through the shared view model. The layout calls the bound EventHandler, which tracks
 * the chosen view in selectedReportItem. Choosing a reason enables the confirm button, and the
 * text field is enabled only for the "other reasons" item. Typed input is capped at 25 characters
 * with a live counter. After submission, success shows a toast and dismisses the sheet, and
 * failure shows the error message and dismisses it too.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentReportBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;

import io.reactivex.functions.Consumer;

public class ReportDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Cap on the custom reason length, also shown as the counter's denominator, e.g. "12/25".
     */
    private static final int REPORT_REASONS_LENGTH = 25;

    private LifeDialogFragmentReportBinding mBinding;

    public ReportDialogFragment() {
    }

    public static ReportDialogFragment newInstance() {
        return new ReportDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_report, container, false);
        mBinding.setHandler(new EventHandler());
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A dim amount of 0 keeps the content behind the sheet undarkened.
            dialog.getWindow().setDimAmount(0.0f);
        }
    }

    private LifeLiveViewModel mViewModel;

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
    }

    private void initViewModel() {
        // Activity-scoped, so the report goes through the same LifeLiveViewModel instance the
        // activity's other fragments use.
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
    }

    /**
     * The reason view currently marked selected; it stays null until the first tap.
     */
    private View selectedReportItem;

    public class EventHandler {
        public void onReportItemClick(View v) {
            // Tapping the already selected item changes nothing.
            if (selectedReportItem == v) return;

            if (selectedReportItem != null) {
                selectedReportItem.setSelected(false);
            }
            selectedReportItem = v;
            selectedReportItem.setSelected(true);

            // Switching away from "other reasons" disables the field but keeps its text, which
            // submitReport then ignores.
            mBinding.editOtherReasons.setEnabled(selectedReportItem.getId() == R.id.tvOtherReasons);
            mBinding.btnConfirm.setEnabled(true);
        }

        /**
         * Pasting 30 characters cuts them to the first 25 and shows "25/25". The setText call
         * triggers this method again with length 25, which takes the else branch.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int subLength = s != null ? s.length() : 0;
            if (subLength > REPORT_REASONS_LENGTH) {
                mBinding.editOtherReasons.setText(s.subSequence(0, REPORT_REASONS_LENGTH));
                // setText moves the cursor to the start, so it is placed back at the end.
                Selection.setSelection(mBinding.editOtherReasons.getText(), REPORT_REASONS_LENGTH);
                mBinding.tvInputNum.setText(REPORT_REASONS_LENGTH + "/" + REPORT_REASONS_LENGTH);
            } else {
                mBinding.tvInputNum.setText(subLength + "/" + REPORT_REASONS_LENGTH);
            }
        }

        public void submitReport() {
            String s = null;
            // s stays null unless "other reasons" is chosen, and an empty custom text also falls
            // back to the selected view's own label, which requires that view to be a TextView.
            if (selectedReportItem.getId() == R.id.tvOtherReasons) {
                //点击的是其他原因
                s = mBinding.editOtherReasons.getText().toString();
            }
            if (TextUtils.isEmpty(s)) {
                s = ((TextView) selectedReportItem).getText().toString();
            }

            if (mViewModel != null) {
                // No scheduler is applied here, so callbacks run on whatever thread the Observable
                // from report delivers on.
                mViewModel.report(s).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Activity activity = getActivity();
                        if (activity == null) return;
                        ToastUtil.show(activity, activity.getResources().getString(R.string.report_success));
                        ReportDialogFragment.this.dismissAllowingStateLoss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        ToastUtil.show(getActivity(), e.getMessage());
                        ReportDialogFragment.this.dismissAllowingStateLoss();
                    }
                });
            }
        }
    }
}
