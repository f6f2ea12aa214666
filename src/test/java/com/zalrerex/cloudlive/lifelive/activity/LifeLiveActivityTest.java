package com.zalrerex.cloudlive.lifelive.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.cloudlive.AppTestCase;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.cloudlive.lifelive.bean.LiveStatus;
import com.zalrerex.cloudlive.lifelive.viewmodel.LifeLiveViewModel;

import org.junit.Test;

/**
 * The life live screen, entered by logging in to a seeded life live room.
 */
public class LifeLiveActivityTest extends AppTestCase {

    @Test
    public void aLifeLiveLoginOpensTheLiveScreenWhichLoadsTheRoom() {
        LifeLiveActivity live = logInTo("400301", "3001", "Kim", LifeLiveActivity.class);
        LifeLiveViewModel viewModel = ViewModelProviders.of(live).get(LifeLiveViewModel.class);
        waitFor("the live", () -> {
            LiveStatus status = viewModel.liveStatus.getValue();
            return status != null && status.getCurrentStatus() == 2;
        });
        TextView teacher = live.findViewById(R.id.tvZhuboName);
        waitFor("the teacher", () -> teacher.length() > 0);
        assertEquals("Chef Rossi", teacher.getText().toString());
        ViewGroup video = live.findViewById(R.id.videoContainer);
        waitFor("the video", () -> video.getVisibility() == View.VISIBLE && video.getChildCount() > 0);
    }
}
