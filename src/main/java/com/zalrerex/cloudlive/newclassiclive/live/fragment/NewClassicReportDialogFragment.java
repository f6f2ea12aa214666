/*
 * Bottom sheet where the user picks one report reason and can type a custom one, then sends it
 * through the activity-scoped LiveWatchViewModel. The layout's data binding calls EventHandler for
 * item clicks, text changes and submit. EventHandler keeps the one selected reason view in
 * selectedReportItem and enables the text field only while the "other reasons" item is selected.
 * Either result of the report request shows a toast and closes the sheet.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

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

import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicDialogFragmentReportBinding;
import com.zalrerex.cloudlive.newclassiclive.live.viewmodel.LiveWatchViewModel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;

import io.reactivex.functions.Consumer;

public class NewClassicReportDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Maximum length of the custom reason, also shown as the limit in the counter text.
     */
    private static final int REPORT_REASONS_LENGTH = 25;
    private LiveWatchViewModel mViewModel;
    private NewClassicDialogFragmentReportBinding mBinding;

    /**
     * Currently selected reason view, or null before the first click; it is kept so the previous
     * item can be deselected.
     */
    private View selectedReportItem;

    public static NewClassicReportDialogFragment newInstance() {
        return new NewClassicReportDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.new_classic_dialog_fragment_report, container, false);
        // The binding needs this handler so the layout expressions can call its methods.
        mBinding.setHandler(new EventHandler());
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setDimAmount(0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        init();
    }

    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {

    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LiveWatchViewModel.class);
    }

    public class EventHandler {
        public void onReportItemClick(View view) {
            // Clicking the item that is already selected does nothing.
            if (selectedReportItem == view) {
                return;
            }
            if (selectedReportItem != null) {
                selectedReportItem.setSelected(false);
            }
            selectedReportItem = view;
            selectedReportItem.setSelected(true);

            // Switching to another item disables the text field but keeps any text already typed.
            mBinding.editOtherReasons.setEnabled(selectedReportItem.getId() == R.id.tvOtherReasons);

            // Confirm becomes enabled on the first selection, and nothing here disables it again.
            mBinding.btnConfirm.setEnabled(true);
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int length = s != null ? s.length() : 0;
            // Text over 25 characters, for example a 30-character paste, is cut to the first 25,
            // the cursor moves to the end and the counter shows 25/25. The setText call fires this
            // callback again with length 25, which takes the else branch.
            if (length > REPORT_REASONS_LENGTH) {
                mBinding.editOtherReasons.setText(s.subSequence(0, REPORT_REASONS_LENGTH));
                Selection.setSelection(mBinding.editOtherReasons.getText(), REPORT_REASONS_LENGTH);
                mBinding.tvInputNum.setText(REPORT_REASONS_LENGTH + "/" + REPORT_REASONS_LENGTH);
            } else {
                mBinding.tvInputNum.setText(length + "/" + REPORT_REASONS_LENGTH);
            }
        }

        public void submitReport() {
            String info = null;
            // The typed text is sent only when "other reasons" is selected and the field is not
            // empty; otherwise the selected item's label is sent, so an empty custom entry reports
            // the label itself.
            if (selectedReportItem.getId() != R.id.tvOtherReasons || TextUtils.isEmpty(
                    info = mBinding.editOtherReasons.getText().toString())) {
                info = ((TextView) selectedReportItem).getText().toString();
            }

            if (mViewModel != null) {
                mViewModel.report(info).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The activity may be gone when the result arrives, and then no toast is
                        // shown and the sheet is not dismissed.
                        if (getActivity() == null) {
                            return;
                        }
                        ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.report_success));
                        dismissAllowingStateLoss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the message is shown and the sheet still closes.
                        ToastUtil.show(getActivity(), throwable.getMessage());
                        dismissAllowingStateLoss();
                    }
                });
            }
        }
    }
}
