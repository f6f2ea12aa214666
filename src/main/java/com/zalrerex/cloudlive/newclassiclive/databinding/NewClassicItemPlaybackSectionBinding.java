/*
 * Wraps the playback section layout so callers get typed references to its animation view, playing
 * group, preview image and three text views. inflate builds the view and hands it to bind, which
 * looks up each child by id. bind returns a holder only if every child is present; otherwise it
 * throws, naming the first absent id. The holder keeps no other state and never changes the views.
 */
package com.zalrerex.cloudlive.newclassiclive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrerex.cloudlive.newclassiclive.R;

public final class NewClassicItemPlaybackSectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView LottieAnimationView;

    @NonNull
    public final Group playingGroup;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPageTime;

    @NonNull
    public final TextView tvPlaying;

    private NewClassicItemPlaybackSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView LottieAnimationView, @NonNull Group playingGroup,
            @NonNull ImageView preview, @NonNull ConstraintLayout root, @NonNull TextView tvName,
            @NonNull TextView tvPageTime, @NonNull TextView tvPlaying) {
        this.rootView = rootView;
        this.LottieAnimationView = LottieAnimationView;
        this.playingGroup = playingGroup;
        this.preview = preview;
        this.root = root;
        this.tvName = tvName;
        this.tvPageTime = tvPageTime;
        this.tvPlaying = tvPlaying;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater ignores the root's layout_ attributes and the view is returned
     * unattached.
     */
    @NonNull
    public static NewClassicItemPlaybackSectionBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewClassicItemPlaybackSectionBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout parameters for the root;
        // attaching happens separately below, and a true attachToParent with a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.new_classic_item_playback_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewClassicItemPlaybackSectionBinding bind(@NonNull View rootView) {
        // Look up each child; the first missing one breaks out and is reported by its id.
        int id;
        // The lookups run in field order, so when several children are absent the one reported is
        // the earliest in this sequence, starting with LottieAnimationView.
        missingId: {
            id = R.id.LottieAnimationView;
            LottieAnimationView LottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (LottieAnimationView == null) {
                break missingId;
            }

            id = R.id.playing_group;
            Group playingGroup = ViewBindings.findChildViewById(rootView, id);
            if (playingGroup == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            // The root field is the root view itself rather than a looked-up child, so root and
            // getRoot() return the same object; a root that is not a ConstraintLayout throws
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_page_time;
            TextView tvPageTime = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTime == null) {
                break missingId;
            }

            id = R.id.tv_playing;
            TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
            if (tvPlaying == null) {
                break missingId;
            }

            return new NewClassicItemPlaybackSectionBinding((ConstraintLayout) rootView,
                    LottieAnimationView, playingGroup, preview, root, tvName, tvPageTime,
                    tvPlaying);
        }
        // id still holds the id whose lookup failed, so getResourceName yields its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
