/*
 * Shows a bottom-sheet questionnaire form built from a Questionnaire and submits the answers
 * through the activity-scoped LifeLiveViewModel. When the view is created, the form is built as
 * editable from the questionnaire in lifeConfig, if one is present. On the first resume the
 * already-filled questionnaire is fetched and, if it has items, the form is rebuilt read-only from
 * it. Each item becomes either a phone row, optionally with an SMS code field and a 60-second
 * resend countdown, or a plain text row, and its binding is kept in mItemList in form order.
 * Submitting walks that list, checks required fields, and sends the answers keyed by row position.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentQuestionnaireBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemQuestionnaireBinding;
import com.zalrerex.cloudlive.lifelive.databinding.LifeItemQuestionnairePhoneBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.sdk.config.Questionnaire;
import com.zalrerex.widget.dialogfragment.BaseBottomSheetDialogFragment;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 问卷调查页面
 */
public class QuestionnaireDialogFragment extends BaseBottomSheetDialogFragment {
    private LifeDialogFragmentQuestionnaireBinding mBinding;
    private LifeLiveViewModel mViewModel;
    /**
     * Only the latest timer is kept; onDestroyView cancels it.
     */
    private CountDownTimer mCountDownTimer;//格式化表单验证码的时间控制
    private Disposable mSubmitDisposable;
    /**
     * Bindings of the rows in the order they were added to contentLayout; a row's index here is
     * the number used in its submitted keys.
     */
    private List<ViewBinding> mItemList = new ArrayList<>();
    /**
     * Answers for the current submit attempt, rebuilt from the rows on every click.
     */
    private HashMap<String, String> mItemInputMap = new HashMap<>();
    /**
     * Set once the filled questionnaire has been requested, so onResume asks for it only once per
     * fragment instance.
     */
    private boolean isInited = false;//是否已经初始化的过标志位
    /**
     * Blocks repeat clicks while a submit is being checked or is in flight; the success, error and
     * invalid-input paths each reset it.
     */
    private boolean isSubmitting = false;//是否正在提交表单的标志位

    public static QuestionnaireDialogFragment newInstance() {
        return new QuestionnaireDialogFragment();
    }

    private void init() {
        initView();
        initViewModel();
        // initViewModel must come before this check because it assigns mViewModel; without a
        // config the form stays empty until a filled questionnaire arrives.
        if (mViewModel.lifeConfig.getValue() != null)
            updateView(mViewModel.lifeConfig.getValue().questionnaire, true);
    }

    private void initView() {
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSubmitting) return;
                isSubmitting = true;

                String inputValue = null;//输入框输入的值，如果输入框不为空就赋值保留，如果全部不为空就拿去提交
                String inputError = null;//输入框提示信息，如果存在错误就赋值
                // Starts each attempt with an empty map so that only values read in this pass are
                // sent.
                mItemInputMap.clear();
                boolean canSubmit = true;//标志位，是否可以提交表单
                // The loop does not stop at the first error, so every empty required field is
                // marked selected in a single pass.
                for (int i = 0; i < mItemList.size(); i++) {//检查输入合法性
                    ViewBinding binding = mItemList.get(i);
                    if (binding instanceof LifeItemQuestionnaireBinding) {
                        LifeItemQuestionnaireBinding tempBinding = (LifeItemQuestionnaireBinding) binding;
                        inputValue = tempBinding.edtInput.getText().toString();
                        // Whether a row is required is read from the star's visibility, which
                        // updateView sets only for checked items.
                        if (tempBinding.tvRequiredFlag.getVisibility() == View.VISIBLE) {//如果必填，输入值不能为空
                            if (TextUtils.isEmpty(inputValue)) {
                                tempBinding.edtInput.setSelected(true);
                                canSubmit = false;
                            }
                        }
                    } else if (binding instanceof LifeItemQuestionnairePhoneBinding) {
                        LifeItemQuestionnairePhoneBinding tempBinding = (LifeItemQuestionnairePhoneBinding) binding;
                        inputValue = tempBinding.edtPhone.getText().toString();
                        if (tempBinding.tvRequiredFlag.getVisibility() == View.VISIBLE) {//如果必填，输入值不能为空
                            if (TextUtils.isEmpty(inputValue)) {
                                tempBinding.edtPhone.setSelected(true);
                                canSubmit = false;
                            }
                        }
                        // The code field is shown only for items with verification enabled, and
                        // its value is then required even when the phone number itself is
                        // optional.
                        if (tempBinding.edtVerification.getVisibility() == View.VISIBLE) {//如果验证码输入框显示的话，获取验证码输入框的值不可为空
                            String temp = tempBinding.edtVerification.getText().toString();
                            if (!TextUtils.isEmpty(temp)) {
                                mItemInputMap.put("collect_" + i + "_check", temp);
                            } else {
                                canSubmit = false;
                                inputError = getString(R.string.life_input_phone_verification_code_tips);
                                tempBinding.edtVerification.setSelected(true);
                            }
                        }
                    }
                    // For example, a phone row at index 1 with a code field yields collect_1 for
                    // the number and collect_1_check for the code.
                    mItemInputMap.put("collect_" + i, inputValue);
                }
                if (canSubmit) {//如果可以提交表单
                    // On success the sheet closes with dismissAllowingStateLoss, which also works
                    // after state has been saved; the kept disposable lets onDestroyView drop a
                    // reply that arrives after the view is gone.
                    mSubmitDisposable = mViewModel.submitQuestionnaire(mItemInputMap).subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            isSubmitting = false;
                            ToastUtil.show(getActivity(), getActivity().getResources().getString(R.string.life_submit_successfully));
                            dismissAllowingStateLoss();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            isSubmitting = false;
                            ToastUtil.show(getActivity(), throwable.getMessage());
                        }
                    });
                } else {
                    isSubmitting = false;
                    // A missing SMS code message takes precedence over the generic not-empty hint
                    // when both problems occur.
                    if (inputError == null)
                        inputError = getString(R.string.life_input_not_null_tips);
                    Toast.makeText(v.getContext(), inputError, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
    }

    private void updateView(Questionnaire questionnaire, boolean showSubmit) {
        // Clearing both the list and contentLayout lets this run a second time, as onResume does,
        // so it replaces the form instead of appending to it.
        mItemList.clear();
        mBinding.tvTitle.setText(questionnaire.title.theme);
        if (!TextUtils.isEmpty(questionnaire.title.content)) {
            mBinding.tvDescription.setVisibility(View.VISIBLE);
            mBinding.tvDescription.setText(questionnaire.title.content);
        } else {
            mBinding.tvDescription.setVisibility(View.GONE);
        }

        mBinding.contentLayout.removeAllViews();

        ViewBinding itemBinding;
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        for (Questionnaire.QuestionnaireItem item : questionnaire.items) {
            if (item.type == Questionnaire.QuestionnaireItemType.PHONE) {
                // Inflated with attach set to true, so each row is appended to contentLayout in
                // the same order it is added to mItemList.
                final LifeItemQuestionnairePhoneBinding binding = LifeItemQuestionnairePhoneBinding.inflate(layoutInflater, mBinding.contentLayout, true);
                itemBinding = binding;
                binding.tvTitle.setText(item.title);
                binding.edtPhone.setHint(item.description);
                // Only required fields get the watcher that highlights an empty box.
                if (item.checked) {//说明该输入项必填
                    binding.tvRequiredFlag.setVisibility(View.VISIBLE);
                    addTextChangedListener(binding.edtPhone);
                }
                if (!TextUtils.isEmpty(item.value)) {
                    binding.edtPhone.setText(item.value);
                }
                // showSubmit false turns the form into a read-only view of answers already filled
                // in.
                binding.edtPhone.setEnabled(showSubmit);
                if (item.verification) {
                    binding.tvVerification.setVisibility(View.VISIBLE);
                    binding.tvGetVerification.setVisibility(View.VISIBLE);
                    binding.tvGetVerification.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String phone = binding.edtPhone.getText().toString();
                            if (TextUtils.isEmpty(phone)) {
                                Toast.makeText(getContext(), R.string.life_input_phone_number_tips, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Stays disabled until the countdown finishes or the request fails, so
                            // a second code request cannot start in the meantime.
                            binding.tvGetVerification.setEnabled(false);
                            mViewModel.sendSMSVerificationCode(phone).subscribe(new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                                    //设置按钮60秒后可从新获取验证码
                                    mCountDownTimer = new CountDownTimer(60000, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Adding 15 ms keeps a tick that lands just before a
                                            // second boundary on that second. For example, 59990
                                            // ms left gives (59990+15)/1000 = 60, shown as 60s,
                                            // where plain division would show 59s.
                                            String time = ((millisUntilFinished + 15) / 1000) + "s";
                                            binding.tvGetVerification.setText(time);
                                        }

                                        @Override
                                        public void onFinish() {
                                            binding.tvGetVerification.setEnabled(true);
                                            binding.tvGetVerification.setText(R.string.life_get_verification);
                                        }
                                    };
                                    mCountDownTimer.start();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    binding.tvGetVerification.setEnabled(true);
                                    Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    binding.edtVerification.setVisibility(View.VISIBLE);
                    binding.edtVerification.setEnabled(showSubmit);
                    addTextChangedListener(binding.edtVerification);//为空时将输入框设为选中状态以作提示
                }
            } else {
                LifeItemQuestionnaireBinding binding = LifeItemQuestionnaireBinding.inflate(layoutInflater, mBinding.contentLayout, true);
                itemBinding = binding;
                binding.tvTitle.setText(item.title);
                // MESSAGE rows stay multi-line with a 100dp tall box, and every other type is
                // forced to a single line.
                if (item.type == Questionnaire.QuestionnaireItemType.MESSAGE) {//如果是留言输入项，可以多行输入并控制输入框高度100dp
                    binding.edtInput.getLayoutParams().height = DensityUtil.dip2px(getContext(), 100);
                } else {//如果不是留言输入项就设置为单行输入
                    binding.edtInput.setSingleLine(true);
                }
                if (item.type == Questionnaire.QuestionnaireItemType.NUMBER) {
                    // NUMBER rows additionally switch the box to numeric input.
                    binding.edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                binding.edtInput.setHint(item.description);

                if (item.checked) {//表示为该输入项为必填项
                    binding.tvRequiredFlag.setVisibility(View.VISIBLE);
                    addTextChangedListener(binding.edtInput);//为空时将输入框设为选中状态以作提示
                }
                if (!TextUtils.isEmpty(item.value)) {
                    binding.edtInput.setText(item.value);
                }
                binding.edtInput.setEnabled(showSubmit);
            }
            mItemList.add(itemBinding);
        }
        // In read-only mode the button is disabled and shows life_submited instead of life_submit.
        mBinding.btnSubmit.setEnabled(showSubmit);
        mBinding.btnSubmit.setText(showSubmit ? R.string.life_submit : R.string.life_submited);
    }

    private void addTextChangedListener(final EditText targetEditText) {
        targetEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marks the box selected while it is empty and clears the mark once text is typed,
                // which is the same state submit sets on empty required fields.
                targetEditText.setSelected(TextUtils.isEmpty(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = LifeDialogFragmentQuestionnaireBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mViewModel is already set here because onViewCreated runs before the first onResume;
        // isInited is set as soon as the request starts, not when it returns.
        if (!isInited) {
            mViewModel.getFilledQuestionnaire().subscribe(new Consumer<Questionnaire>() {//获取已填写的问卷内容
                @Override
                public void accept(Questionnaire questionnaire) throws Exception {
                    // A missing or empty filled questionnaire leaves the editable form from
                    // lifeConfig in place.
                    if (questionnaire != null && questionnaire.items != null && !questionnaire.items.isEmpty()) {
                        updateView(questionnaire, false);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors that carry no message are not shown to the user.
                    if (!TextUtils.isEmpty(throwable.getMessage())) {//错误信息不为空
                        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
            isInited = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Same sheet setup as the question list: no background dim and a fixed 390dp content
            // height.
            dialog.getWindow().setDimAmount(0);
            mBinding.getRoot().getLayoutParams().height = DensityUtil.dip2px(getContext(), 390);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown and the pending submit from touching views after they are gone.
        if (mSubmitDisposable != null) mSubmitDisposable.dispose();
        if (mCountDownTimer != null) mCountDownTimer.cancel();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so mBinding exists when the form is built.
        init();
    }
}
