/*
 * Lists the room's questions in a RecyclerView fed by questionLiveData of the activity-scoped
 * LiveWatchViewModel. onViewCreated sets up the adapter before subscribing. Each new list replaces
 * the adapter data and jumps to the last item. The fragment is used both as a tab in the
 * interaction area and inside the landscape question dialog.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentLiveQuestionsBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.LiveQuestionAdapter;
import com.zalrerex.cloudlive.newclassiclive.live.viewmodel.LiveWatchViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

public class LiveQuestionsFragment extends Fragment {

    private NewClassicFragmentLiveQuestionsBinding mBinding;
    private LiveQuestionAdapter adapter;

    public LiveQuestionsFragment() {

    }

    public static LiveQuestionsFragment newInstance() {
        return new LiveQuestionsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentLiveQuestionsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapter();
        initViewModel();
    }

    /**
     * 初始化提问的适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new LiveQuestionAdapter(requireActivity());
        mBinding.rvQuestion.setLayoutManager(linearLayoutManager);
        mBinding.rvQuestion.setAdapter(adapter);
        mBinding.rvQuestion.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(requireActivity(), 8)));
    }

    private void initViewModel() {
        // Scoping to the activity gives this fragment the same view model instance whichever
        // parent hosts it, the tab pager or the dialog.
        LiveWatchViewModel viewModel = ViewModelProviders.of(requireActivity()).get(LiveWatchViewModel.class);
        viewModel.questionLiveData.observe(getViewLifecycleOwner(), messages -> {
            if (adapter != null) {
                adapter.setDataList(messages);
                // Unlike the chat list, this list scrolls at once without a delay, to an index
                // taken from the adapter's item count after the update.
                mBinding.rvQuestion.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }
}
