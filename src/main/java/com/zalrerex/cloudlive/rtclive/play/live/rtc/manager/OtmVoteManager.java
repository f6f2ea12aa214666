package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.rtclive.play.live.rtc.viewmodel.BaseLiveRtcViewModel;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.viewmodel.VoteViewModel;
import com.zalrerex.comon_ui.vote.VoteListDialogFragment;
import com.zalrerex.sdk.module.VoteDelEntity;
import com.zalrerex.sdk.module.VoteEntity;
import com.zalrerex.sdk.module.VotePubEntity;

import java.util.List;

/**
 * The votes of an RTC class: a started or published vote opens the vote dialog (the shared
 * class-activity module's), the list keeps every vote of the class.
 */
public class OtmVoteManager {
    private static final String TAG = "voteListDialog";
    private final FragmentActivity activity;
    private final BaseLiveRtcViewModel baseViewModel;
    private final VoteViewModel voteViewModel;
    private boolean bound;

    public OtmVoteManager(FragmentActivity activity, BaseLiveRtcViewModel baseViewModel) {
        this.activity = activity;
        this.baseViewModel = baseViewModel;
        voteViewModel = ViewModelProviders.of(activity).get(VoteViewModel.class);
        voteViewModel.voteEvent.observe(activity, new Observer<LiveVoteData>() {
            @Override
            public void onChanged(LiveVoteData liveVoteData) {
                if (liveVoteData != null) {
                    show(liveVoteData);
                }
            }
        });
    }

    /**
     * The vote model asks the SDK for details and sends the choice; the SDK's vote events stay
     * with the screen's model, which hands them on here.
     */
    private void bind() {
        if (!bound) {
            bound = true;
            baseViewModel.bindVoteViewModel(voteViewModel);
        }
    }

    private void show(LiveVoteData liveVoteData) {
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        VoteListDialogFragment.newInstance(liveVoteData).show(activity.getSupportFragmentManager(), TAG);
    }

    public void voteStart(VoteEntity voteEntity) {
        bind();
        voteViewModel.voteStart(voteEntity);
    }

    public void voteStop(VotePubEntity votePubEntity) {
        bind();
        voteViewModel.voteStop(votePubEntity);
    }

    public void voteDel(VoteDelEntity voteDelEntity) {
        bind();
        voteViewModel.voteDel(voteDelEntity);
    }

    public void addVoteList(List<VoteEntity> voteEntities) {
        bind();
        for (VoteEntity voteEntity : voteEntities) {
            voteViewModel.voteStart(voteEntity);
        }
    }

    /**
     * The vote button opens the list of the class's votes.
     */
    public void showVoteList() {
        bind();
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            VoteListDialogFragment.newInstance(null).show(activity.getSupportFragmentManager(), TAG);
        }
    }

    public boolean hasVote() {
        return voteViewModel.getVoteList() != null && !voteViewModel.getVoteList().isEmpty();
    }
}
