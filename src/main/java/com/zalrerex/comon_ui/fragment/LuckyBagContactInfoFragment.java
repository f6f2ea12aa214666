/*
 * Shows a form of receiver-info fields for a lucky bag and submits the values the user fills in.
 * newInstance stores the field list in the fragment's arguments and onCreate reads it back.
 * onCreateView inflates the layout, builds one input row per field through updateContent, and then
 * fetches the activity-scoped LuckyBagViewModel. On submit the rows are checked in order and the
 * first invalid one stops the check and shows its message. When all rows pass, they are joined
 * into one "title:value;title:value" string and sent through the view model; on success the
 * keyboard is closed and a parent DialogFragment is dismissed.
 */
package com.zalrerex.comon_ui.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.common.utils.KeyBoardUtils;
import com.zalrerex.common.utils.ToastUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonFragmentLuckyBagContactBinding;
import com.zalrerex.comon_ui.databinding.CommonItemLuckyBagReceiveInfoBinding;
import com.zalrerex.comon_ui.viewmodel.LuckyBagViewModel;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.module.LuckyBagInfo;

import java.util.ArrayList;
import java.util.List;

public class LuckyBagContactInfoFragment extends Fragment {
    private static final String RECEIVE_INFO_LIST = "receiveInfoList";

    private CommonFragmentLuckyBagContactBinding mViewBinding;

    /**
     * Field definitions taken from the arguments. Entry i describes row i of mItemList, and submit
     * relies on that pairing.
     */
    private List<LuckyBagInfo.ReceiveInfo> mReceiveInfoList;
    /**
     * Row bindings kept in the same order as mReceiveInfoList and rebuilt by updateContent.
     */
    private List<CommonItemLuckyBagReceiveInfoBinding> mItemList = new ArrayList<>();

    private LuckyBagViewModel luckyBagViewModel;

    private void initView(){
        // The rows are built before the click listener reads them. The view model is assigned
        // after initView, which works because the listener only reads luckyBagViewModel when the
        // button is clicked.
        updateContent();
        mViewBinding.tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toast holds the message for the row that failed. If it stays null, the generic
                // fill-in message is shown.
                String content = "", toast = null;
                boolean canSubmit = true;
                for (int i = 0; i < mItemList.size(); i++){
                    CommonItemLuckyBagReceiveInfoBinding binding = mItemList.get(i);
                    String value = binding.edtInput.getText().toString();
                    String title = binding.tvTitle.getText().toString();
                    // 类型 2 为手机号
                    if(mReceiveInfoList.get(i).type == 2){
                        if(TextUtils.isEmpty(value)){
                            canSubmit = false;
                            toast = getString(R.string.common_please_fill_in_phone_number);
                        }else if(value.length() != 11){
                            canSubmit = false;
                            toast = getString(R.string.common_please_fill_in_corrent_phone_number);
                        }
                    }else{
                        if(TextUtils.isEmpty(value)){
                            canSubmit = false;
                            toast = getString(R.string.common_plesase_fill_in_the_content);
                        }
                    }
                    if(!canSubmit){
                        break;
                    }else{
                        content += title + ":" + value;
                        // The separator is only added between rows. Two rows titled Name and City
                        // with values A and B give "Name:A;City:B", with no trailing ';'.
                        if(i < mItemList.size() - 1){
                            content += ";";
                        }
                    }
                }
                if(!canSubmit){
                    Toast.makeText(v.getContext(), toast == null ? getString(R.string.common_plesase_fill_in_the_content) : toast, Toast.LENGTH_SHORT).show();
                }else {
                    if(luckyBagViewModel != null) {
                        // Only the joined string is sent. If the view model is null, nothing is
                        // submitted and no message is shown.
                        luckyBagViewModel.fillInLuckyBagReceiveInfo(content, new Callback() {
                            @Override
                            public void failed(String s) {
                                ToastUtil.show(getContext(), s);
                            }

                            @Override
                            public void success(Object o) {
                                KeyBoardUtils.closeKeybord(mViewBinding.getRoot(), requireContext());
                                ToastUtil.show(getContext(), "提交成功");
                                Fragment parentFragment = getParentFragment();
                                // Only a parent that is a DialogFragment is dismissed.
                                // dismissAllowingStateLoss lets the dismissal go ahead even after
                                // the fragment state has been saved.
                                if (parentFragment != null && parentFragment instanceof DialogFragment) {
                                    ((DialogFragment) parentFragment).dismissAllowingStateLoss();
                                }
                            }
                        });
                    }
                }
            }
        });
    }
    
    private void initViewModel(){
        // Scoped to the activity, so every fragment in that activity gets the same view model
        // instance.
        luckyBagViewModel = ViewModelProviders.of(requireActivity()).get(LuckyBagViewModel.class);
    }

    public static LuckyBagContactInfoFragment newInstance(ArrayList<LuckyBagInfo.ReceiveInfo> receiveInfos) {
        LuckyBagContactInfoFragment fragment = new LuckyBagContactInfoFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(RECEIVE_INFO_LIST, receiveInfos);
        fragment.setArguments(args);
        return fragment;
    }

    private void updateContent(){
        // Clearing the list first keeps mItemList in step with the rows in contentLayout. With no
        // context the list stays empty, and a submit then sends an empty string.
        mItemList.clear();
        if (getContext() == null) return;
        mViewBinding.contentLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (LuckyBagInfo.ReceiveInfo receiveInfo : mReceiveInfoList){
            // Attaching to contentLayout right away gives each row the container's layout params,
            // which are cast to MarginLayoutParams below.
            CommonItemLuckyBagReceiveInfoBinding binding = CommonItemLuckyBagReceiveInfoBinding.inflate(inflater, mViewBinding.contentLayout, true);
            binding.tvTitle.setText(receiveInfo.title);
            // 类型 0 为多行文本，类型 2 为手机号
            if(receiveInfo.type == 0){
                binding.edtInput.setSingleLine(false);
                binding.edtInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                binding.edtInput.setMinLines(1);
                binding.edtInput.setMaxLines(2);
                binding.edtInput.setHorizontallyScrolling(false);
            }else {
                if(receiveInfo.type == 2){
                    binding.edtInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                binding.edtInput.setSingleLine(true);
            }
            binding.edtInput.setHint(receiveInfo.description);
            mItemList.add(binding);
            // Each row after the first gets a 12dp top margin.
            if(mItemList.size() > 1){
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
                layoutParams.topMargin = (int) DensityUtil.dip2px(getContext(), 12);
                binding.getRoot().setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if(args == null) return;
        // If no arguments were set, mReceiveInfoList stays null.
        mReceiveInfoList = args.getParcelableArrayList(RECEIVE_INFO_LIST);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mViewBinding = CommonFragmentLuckyBagContactBinding.inflate(inflater, container, false);
        initView();
        initViewModel();
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
