/*
 * Shows a lottery draw as a frameless dialog that the user cannot cancel. Three images animate
 * while a draw runs, then a result panel shows either the other winners' names or the current
 * user's own win. As an HtLotteryListener it receives lotteryStart and lotteryStop(LotteryResult),
 * and the result is reduced to a name plus an is-current-user flag. The creation arguments seed
 * the running flag, the winner and the current-user flag, and onResume replays that state.
 */
package com.zalrerex.cloudlive.fragment;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrerex.cloudlive.R;
import com.zalrerex.sdk.event.HtLotteryListener;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryFragment extends DialogFragment implements View.OnClickListener, HtLotteryListener {
    LinearLayout lotteryArea;
    ImageView leftImage, centerImage, rightImage;
    /**
     * True from lotteryStart until a stop or dismissal, and also seeded from the "status"
     * argument. showSpinning resets the views only while this flag is false.
     */
    private boolean lotteryRunning = false;
    private TextView winnerText;
    private ImageView cancelImage;
    private RelativeLayout lotteryBackground;
    private ImageView myCancelImage;
    private TextView myNameText;
    private String winner = null;
    private boolean currentUser = false;

    /**
     * The keys written here ("status", "winner", "is_current_user") must match the ones onCreate
     * reads. A null winnerName makes onResume dismiss the dialog unless status is true.
     */
    public static LotteryFragment newInstance(boolean status, String winnerName, boolean isCurrentUser) {
        LotteryFragment lotteryFragment = new LotteryFragment();

        Bundle args = new Bundle();
        args.putBoolean("status", status);
        args.putString("winner", winnerName);
        args.putBoolean("is_current_user", isCurrentUser);

        lotteryFragment.setArguments(args);
        return lotteryFragment;
    }

    /**
     * Switches the views to the spinning state: reels visible, spinning background set, result
     * name and close button hidden. It is skipped when a draw is already flagged as running, so a
     * repeated start does not reset the views.
     */
    private void showSpinning() {
        if (!lotteryRunning) {
            leftImage.setVisibility(View.VISIBLE);
            centerImage.setVisibility(View.VISIBLE);
            rightImage.setVisibility(View.VISIBLE);

            lotteryArea.setBackgroundResource(R.mipmap.lottering);

            winnerText.setVisibility(View.INVISIBLE);
            cancelImage.setVisibility(View.INVISIBLE);
        }
    }

    private void bindViews(View view) {
        leftImage = (ImageView) view.findViewById(R.id.left);
        centerImage = (ImageView) view.findViewById(R.id.center);
        rightImage = (ImageView) view.findViewById(R.id.right);
        lotteryArea = (LinearLayout) view.findViewById(R.id.lottery_area);
        cancelImage = (ImageView) view.findViewById(R.id.cancel);
        winnerText = (TextView) view.findViewById(R.id.winner);

        lotteryBackground = (RelativeLayout) view.findViewById(R.id.lottery_bg);
        myCancelImage = (ImageView) view.findViewById(R.id.my_cancel);
        myNameText = (TextView) view.findViewById(R.id.my_name);
    }


    /**
     * Configures one reel's slide to run for 200 ms per pass and restart from the beginning
     * indefinitely, until lotteryStop clears the animations on the views.
     */
    final void configureAnimation(TranslateAnimation translateAnimation, Interpolator interpolator) {
        translateAnimation.setInterpolator(interpolator);
        translateAnimation.setDuration(200);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.RESTART);
    }

    private void dismissLottery() {
        dismiss();

        lotteryRunning = false;
    }

    @Override
    public void lotteryStart() {
        // showSpinning must run before the flag is set, because it does nothing once
        // lotteryRunning is true. Each reel then gets its own runnable queued on its own view.
        showSpinning();

        lotteryRunning = true;

        leftImage.post(new LeftImageRunnable(this));
        centerImage.post(new CenterImageRunnable(this));
        rightImage.post(new RightImageRunnable(this));
    }

    /**
     * The SDK's result: the user's own win when the user is among the winners, else the winners'
     * names.
     */
    @Override
    public void lotteryStop(LotteryResult lotteryResult) {
        // Walks the winners in order. The first item marked as the current user ends the loop and
        // shows that user's own win. Otherwise the names are joined with "、", so items A and B
        // give "A、B". A null result list gives an empty name, which leads to dismissal.
        StringBuilder names = new StringBuilder();
        if (lotteryResult.getResult() != null) {
            for (LotteryResult.ResultItem item : lotteryResult.getResult()) {
                if (item.isCurrentUser()) {
                    lotteryStop(item.nickname, true);
                    return;
                }
                names.append(names.length() > 0 ? "、" : "").append(item.nickname);
            }
        }
        lotteryStop(names.toString(), false);
    }

    /**
     * Stops all three reel animations and shows one of two panels. The other panel's close image
     * is hidden and made unclickable, so only the visible close image reacts to taps.
     */
    public void lotteryStop(String winnerName, boolean isCurrentUser) {
        leftImage.clearAnimation();
        centerImage.clearAnimation();
        rightImage.clearAnimation();
        lotteryRunning = false;

        leftImage.setVisibility(View.INVISIBLE);
        centerImage.setVisibility(View.INVISIBLE);
        rightImage.setVisibility(View.INVISIBLE);

        if (!isCurrentUser) {
            if (!TextUtils.isEmpty(winnerName)) {
                winnerText.setText(winnerName);
                // Only this branch updates winner for onResume; the current-user branch leaves it
                // unchanged.
                winner = winnerName;
            } else {
                dismissLottery();
            }
            winnerText.setVisibility(View.VISIBLE);
            cancelImage.setVisibility(View.VISIBLE);
            cancelImage.setClickable(true);

            myNameText.setVisibility(View.INVISIBLE);
            myCancelImage.setVisibility(View.INVISIBLE);
            myCancelImage.setClickable(false);

            lotteryBackground.setBackgroundResource(R.mipmap.lottery_result);
        } else {
            if (!TextUtils.isEmpty(winnerName)) {
                myNameText.setText(winnerName);
            } else {
                dismissLottery();
            }
            myNameText.setVisibility(View.VISIBLE);
            myCancelImage.setVisibility(View.VISIBLE);
            myCancelImage.setClickable(true);

            cancelImage.setVisibility(View.INVISIBLE);
            winnerText.setVisibility(View.INVISIBLE);
            cancelImage.setClickable(false);

            lotteryBackground.setBackgroundResource(R.mipmap.my_lottery);
        }

    }

    @Override
    public void onClick(View v) {
        dismissLottery();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() is read without a null check, so the fragment has to be created through
        // newInstance.
        final Bundle arguments = getArguments();
        lotteryRunning = arguments.getBoolean("status");
        winner = arguments.getString("winner");
        currentUser = arguments.getBoolean("is_current_user");

        // With no frame and setCancelable(false), back presses and outside taps do not close the
        // dialog. It closes only through the close images, an empty result, a pause, or onResume
        // finding nothing to show.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.loadingFragment);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.lottery_layout, container);

        bindViews(view);

        cancelImage.setOnClickListener(this);
        myCancelImage.setOnClickListener(this);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses on every pause, so the dialog does not remain shown when the screen goes to
        // the background.
        dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replays the saved state. A running draw restarts the spin, and a known winner redraws
        // the result panel using the saved current-user flag. If there is neither, the dialog
        // closes.
        if (lotteryRunning) {
            lotteryStart();
        } else if (!TextUtils.isEmpty(winner)) {
            lotteryStop(winner, currentUser);
        } else {
            dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
