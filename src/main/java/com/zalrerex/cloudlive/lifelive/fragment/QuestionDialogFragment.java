/*
 * Shows a bottom sheet where the user reads a list of questions and replies and sends new
 * questions. Views are built first, then the activity-scoped LifeLiveViewModel is fetched, and its
 * questionList LiveData feeds the adapter whenever it changes. Each entry is drawn with the
 * question or reply layout depending on isAnswer, and the send button posts the typed text through
 * sendQuestion. unUpdateQuestionUnReadNumber is called when the view is set up, and
 * updateQuestionUnReadNumber is called when the fragment is destroyed.
 */
package com.zalrerex.cloudlive.lifelive.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalrerex.cloudlive.lifelive.BR;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.adapater.MultipleTypeBindingRecyclerViewAdapter;
import com.zalrerex.cloudlive.lifelive.databinding.LifeDialogFragmentQuestionListBinding;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.widget.util.DensityUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 学霸问答页面
 */
public class QuestionDialogFragment extends BottomSheetDialogFragment {
    /**
     * View type keys that pair each entry with its layout in the adapter; they only need to differ
     * from each other.
     */
    private static final int TYPE_QUESTION = 0;//提问
    private static final int TYPE_REPLY = 1;//回复
    private LifeDialogFragmentQuestionListBinding mBinding;
    private LifeLiveViewModel mViewModel;
    private MultipleTypeBindingRecyclerViewAdapter<QuestionEntity> questionAdapter;

    /**
     * initView must run first, because the observer registered in initViewModel can fire right
     * away and hands its list to questionAdapter.
     */
    private void init() {
        initView();
        initViewModel();
    }

    private void initView() {
        questionAdapter = new MultipleTypeBindingRecyclerViewAdapter<QuestionEntity>();
        questionAdapter
                .setLayoutRes(TYPE_QUESTION, R.layout.life_item_question)
                .setLayoutRes(TYPE_REPLY, R.layout.life_item_reply)
                .setOnBindViewHolderListener(new MultipleTypeBindingRecyclerViewAdapter.OnBindViewHolderListener<QuestionEntity>() {
                    @Override
                    public void onBindViewHolder(ViewDataBinding binding, QuestionEntity item, int position) {
                        binding.setVariable(BR.item, item);
                    }
                })
                .setOnGetItemViewTypeListener(new MultipleTypeBindingRecyclerViewAdapter.OnGetItemViewTypeListener<QuestionEntity>() {
                    @Override
                    public int onGetItemViewType(QuestionEntity item) {
                        // For example, an entry with isAnswer true uses life_item_reply, and every
                        // other entry uses life_item_question.
                        return item.isAnswer() ? TYPE_REPLY : TYPE_QUESTION;
                    }
                });
        mBinding.recyclerView.setAdapter(questionAdapter);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps send disabled while the box is empty, so deleting the last character turns
                // the button back off.
                mBinding.btnSend.setEnabled(s.length() > 0);
            }
        });
        mBinding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String edtText = mBinding.editText.getText().toString();
                // The box is cleared before the request runs, so on failure the typed text is gone
                // and only the error toast is shown.
                mBinding.editText.setText("");
                mViewModel.sendQuestion(edtText).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The fragment may be detached by the time the error arrives; getContext
                        // then returns null and the toast is skipped.
                        Context context = getContext();
                        if (context != null) {
                            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so the same model instance is shared with the hosting activity
        // and with any other fragment that asks that activity for it.
        mViewModel = ViewModelProviders.of(getActivity()).get(LifeLiveViewModel.class);
        mViewModel.unUpdateQuestionUnReadNumber();
        // Bound to the view lifecycle, so updates stop once the view is destroyed, and a fresh
        // observer is added if the view is created again.
        mViewModel.questionList.observe(getViewLifecycleOwner(), new Observer<List<QuestionEntity>>() {
            @Override
            public void onChanged(List<QuestionEntity> questionEntities) {
                if (questionAdapter != null) {
                    questionAdapter.setDataList(questionEntities);
                }
            }
        });
    }

    public static QuestionDialogFragment newInstance() {
        return new QuestionDialogFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.life_dialog_fragment_question_list, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mViewModel stays null if the view was never created, since it is only assigned from
        // onViewCreated.
        if (mViewModel != null) {
            mViewModel.updateQuestionUnReadNumber();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Removes the background dimming behind the sheet and fixes the sheet content at
            // 390dp, converted to pixels for the screen density.
            dialog.getWindow().setDimAmount(0);
            mBinding.getRoot().getLayoutParams().height = DensityUtil.dip2px(getContext(), 390);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs here rather than in onCreateView so that mBinding is already set and
        // getViewLifecycleOwner is available to the observer.
        init();
    }
}
