package com.zalrerex.comon_ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.comon_ui.databinding.CommonItemScoreBinding;

/**
 * One row of a rating form (common_item_score): the item's label, its stars (as many as the item's
 * rating scale) and the key under which the chosen stars are sent.
 */
public class ScoreItemViewHolder {
    private final CommonItemScoreBinding binding;
    private String scoreKey;

    public ScoreItemViewHolder(Context context, ViewGroup parent) {
        binding = CommonItemScoreBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    public ScoreItemViewHolder setScoreLabel(String label) {
        binding.tvLabel.setText(label + "：");
        return this;
    }

    public ScoreItemViewHolder setScoreRate(int rate) {
        binding.ratingBar.setNumStars(rate);
        binding.ratingBar.setMax(rate);
        return this;
    }

    public ScoreItemViewHolder setScoreKey(String scoreKey) {
        this.scoreKey = scoreKey;
        return this;
    }

    public ScoreItemViewHolder setScoreLabelWidth(int width) {
        ViewGroup.LayoutParams params = binding.tvLabel.getLayoutParams();
        params.width = width;
        binding.tvLabel.setLayoutParams(params);
        return this;
    }

    public String getScoreKey() {
        return scoreKey;
    }

    /**
     * The stars chosen, 0 while none is.
     */
    public int getScore() {
        return (int) binding.ratingBar.getRating();
    }

    public View getView() {
        return binding.getRoot();
    }
}
