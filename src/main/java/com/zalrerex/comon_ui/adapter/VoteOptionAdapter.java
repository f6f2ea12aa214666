/*
 * Lists the options of a live vote under a single header row; an option's index is its adapter
 * position minus one, and options are lettered from 'A'. The row type is picked from the vote: the
 * header is text or image depending on whether an image URL exists, and options switch to a result
 * layout once the vote has ended with results shown. While the vote is running, taps on an option
 * are passed to OnItemClickListener, and so are taps on the header image. In the result layout,
 * updateAnswer colours each option by comparing the user's choices against the comma-separated
 * correct answers.
 */
package com.zalrerex.comon_ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.bean.LiveVoteData;
import com.zalrerex.comon_ui.databinding.CommonItemVotePubOptionBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description： 投票选项适配器
 */
public class VoteOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_HEADER = 0;           //头布局
    public static final int ITEM_TYPE_CONTENT = 1;          //内容
    public static final int ITEM_TYPE_IMG_HEADER = 2;       //图片标题布局
    public static final int ITEM_TYPE_PUB_CONTENT = 3;       //公布结果的内容布局


    /**
     * Exactly one header row sits at position 0, which is why every option row reads index
     * position - 1.
     */
    private final int mHeaderCount = 1;           //头布局个数
    private LiveVoteData voteData;
    /**
     * Captured in onCreateViewHolder and used by every bind for strings, colours and Glide.
     */
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Colours one result row and fills its vote-count text. It runs only when results are shown,
     * after onBindViewHolder has reset the row to neutral colours.
     */
    private void updateAnswer(CommonItemVotePubOptionBinding binding, int position) {
        List<LiveVoteData.Option> opList = voteData.getOpList();           //选项列表
        LiveVoteData.Option option = opList.get(position - 1);
        String answer = voteData.getAnswer();
        // An empty or null answer means the vote has no correct answer; that case is handled after
        // this block.
        if (!TextUtils.isEmpty(answer)) {
            // The answer is a comma-separated list of option indexes, for example "0,2"; each
            // entry must parse as an integer, or parseInt throws.
            String[] answers = answer.split(",");
            Set<Integer> correctOptions = new HashSet<>();  //正确选项set
            Set<Integer> answerOptions = new HashSet<>();   //回答的选项 set
            // Inside the loop, a match paints the row as correct. If the user voted for this
            // option, the row is also relabelled with (已选) and painted as wrong, overwriting the
            // correct colours. The check after the loop then repaints options that were both
            // chosen and correct.
            for (int i = 0; i < answers.length; i++) {
                correctOptions.add(Integer.parseInt(answers[i]));
                //该选项是正确答案
                if (answers[i].equals(String.valueOf(position - 1))) {
                    binding.tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_text_color));
                    binding.progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_progress_color));
                    binding.progressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_background_color));
                }
                if (voteData.getVoted() == 1 && voteData.getUserOptions().contains(position - 1)) {        //已投票&&已选
                    StringBuilder sb = new StringBuilder();
                    String content = option.content;
                    // Adding 65 turns index 0 into 'A', 1 into 'B', and so on.
                    sb.append((char) (position - 1 + 65)).append(".").append(content).append("(已选)");
                    binding.tvOption.setText(sb);
                    binding.tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_error_text_color));
                    binding.progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_error_progress_color));
                    binding.progressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_error_background_color));
                }
            }
            //已选选项和正确选项取交集
            Set<Integer> userOptions = voteData.getUserOptions();
            // Copying into a fresh set first keeps retainAll from changing the vote's own set of
            // user options.
            for (Integer item : userOptions) answerOptions.add(item);
            // Example: answer "0,2" with user choices {1,2} leaves {2}. Option 2 ends up correct,
            // option 1 keeps the wrong colours set in the loop, and option 0 keeps the correct
            // colours without the chosen label.
            answerOptions.retainAll(correctOptions);
            if (!answerOptions.contains(position - 1)) {
                //没在选项中选中
                String precent = String.format(mContext.getString(R.string.common_vote_option_precent), option.opNum, option.percent);
                binding.tvOptionPrecent.setText(precent);
                return;
            }
            //选中且为正确答案
            binding.tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_text_color));
            binding.progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_progress_color));
            binding.progressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_background_color));
            String precent = String.format(mContext.getString(R.string.common_vote_option_precent), option.opNum, option.percent);
            binding.tvOptionPrecent.setText(precent);
            return;
        }

        //没有正确答案
        if (voteData.getUserOptions().contains(position - 1)) {
            StringBuilder sb = new StringBuilder();
            String content = option.content;
            sb.append((char) (position - 1 + 65)).append(".").append(content).append("(已选)");
            binding.tvOption.setText(sb);

            binding.tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_text_color));
            binding.progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_progress_color));
            binding.progressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_right_background_color));
            String precent = String.format(mContext.getString(R.string.common_vote_option_precent), option.opNum, option.percent);
            binding.tvOptionPrecent.setText(precent);
            return;
        }
        binding.tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_text_color));
        binding.progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_progress_color));
        binding.progressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_background_color));
        String precent = String.format(mContext.getString(R.string.common_vote_option_precent), option.opNum, option.percent);
        binding.tvOptionPrecent.setText(precent);
    }

    /**
     * 选项个数
     *
     * @return 个数 不含头部
     */
    public int getContentItemCount() {
        // Returns 0 until voteData is set.
        return voteData == null ? 0 : voteData.getOpList().size();
    }

    @Override
    public int getItemCount() {
        // 0 until voteData is set; after that at least 1, because the header row is counted even with no options.
        return voteData == null ? 0 : getContentItemCount() + mHeaderCount;
    }

    /**
     * Returns the option's index in the option list, not its adapter position; returns -1 when no
     * vote is set or the option is absent.
     */
    public int getItemPosition(LiveVoteData.Option option) {
        if (getItemCount() == 0) return -1;
        return voteData.getOpList().indexOf(option);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 becomes an image header whenever an image URL is present, and a plain text
        // header otherwise.
        if (position < mHeaderCount) {
            return TextUtils.isEmpty(voteData.getImgUrl()) ? ITEM_TYPE_HEADER : ITEM_TYPE_IMG_HEADER;
        }

        // Result rows are used only when the vote has ended and results are flagged to show; in
        // every other state the tappable option layout is used.
        if (voteData.getIsShow() == 1 && voteData.getStatus() == LiveVoteData.VOTE_STATUS_END) return ITEM_TYPE_PUB_CONTENT;

        return ITEM_TYPE_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against binds that arrive before setVoteData.
        if (voteData == null) return;

        if (holder instanceof HeaderViewHolder) {           //头布局
            HeaderViewHolder holderTemp = (HeaderViewHolder) holder;
            int type = voteData.getType();

            StringBuilder sb = new StringBuilder();
            // The title is shown only when there is no image and the title is non-empty; otherwise
            // the label is used.
            String text = TextUtils.isEmpty(voteData.getImgUrl()) && !TextUtils.isEmpty(voteData.getTitle()) ? voteData.getTitle() : voteData.getLabel();
            // Vote type 0 gets the single-choice prefix; any other value gets the multiple-choice
            // prefix.
            sb.append(mContext.getString(type == 0 ? R.string.common_vote_type_single_choice : R.string.common_vote_type_multiple_choice)).append(text);
            holderTemp.textView.setText(sb);
            return;
        }

        if (holder instanceof ImageHeaderViewHolder) {
            ImageHeaderViewHolder holderTemp = (ImageHeaderViewHolder) holder;
            TextView textView = holderTemp.tvOptionType;
            // If the image layout lacks the type text view, the row is left unbound.
            if (textView == null) return;

            int type = voteData.getType();
            textView.setText(mContext.getString(type == 0 ? R.string.common_vote_type_single_choice : R.string.common_vote_type_multiple_choice));

            ImageView imageView = holderTemp.imageView;
            String imgUrl = voteData.getImgUrl();
            Glide.with(mContext)
                    .load(imgUrl)
                    .into(imageView);
            // The URL is captured at bind time, so the click reports the image shown in this row.
            imageView.setOnClickListener((v) -> {
                if (onItemClickListener != null) onItemClickListener.onItemImgClick(v, imgUrl);
            });
            return;
        }

        if (holder instanceof PubContentViewHolder) {
            CommonItemVotePubOptionBinding mBinding = ((PubContentViewHolder) holder).mBinding;
            List<LiveVoteData.Option> opList = voteData.getOpList();           //选项列表
            // Result rows use the same option index as updateAnswer, position minus one.
            LiveVoteData.Option option = opList.get(position - 1);
            StringBuilder sb = new StringBuilder();
            String content = option.content;
            sb.append((char) (position - 1 + 65)).append(".").append(content);
            mBinding.tvOption.setText(sb);
            mBinding.tvOptionPrecent.setVisibility(voteData.getIsShow() == 0 ? View.GONE : View.VISIBLE);
            // Progress is set from option.percent on every bind, while the count text is filled
            // only by updateAnswer.
            mBinding.progressBar.setProgress(option.percent);

            //设置选项和进度条ui
            mBinding.tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_text_color));
            mBinding.progressBar.setProgressColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_progress_color));
            mBinding.progressBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.common_vote_answer_background_color));

            //有正确答案并显示正确答案
            if (voteData.getIsShow() == 1) updateAnswer(mBinding, position);
            return;
        }

        // Any holder not matched above is a plain option row.
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        TextView textView = viewHolder.textView;
        StringBuilder sb = new StringBuilder();
        String content = voteData.getOpList().get(position - 1).content;
        sb.append((char) (position - 1 + 65)).append(".").append(content);
        textView.setText(sb);
        // The selected state marks options the user has already picked.
        textView.setSelected(voteData.getUserOptions().contains(position - 1));

        //仅在投票进行中可点击
        if (voteData.getStatus() != LiveVoteData.VOTE_STATUS_START) {
            // The listener is cleared, not left alone, because a recycled holder may still carry
            // one from a running vote.
            textView.setOnClickListener(null);
            return;
        }

        // The click hands back the Option object itself, which getItemPosition can map back to its
        // index.
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(v, voteData.getOpList().get(position - 1));
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each created holder refreshes the shared Context that later binds rely on.
        mContext = parent.getContext();
        if (viewType == ITEM_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_vote_option_header, parent, false);
            return new HeaderViewHolder(view);
        }

        if (viewType == ITEM_TYPE_IMG_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_layout_vote_image, parent, false);
            return new ImageHeaderViewHolder(view);
        }

        if (viewType == ITEM_TYPE_PUB_CONTENT) {
            CommonItemVotePubOptionBinding mBinding = CommonItemVotePubOptionBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new PubContentViewHolder(mBinding);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_item_vote_option, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Replaces the whole vote and redraws every row, including the header and the row types.
     */
    public void setVoteData(LiveVoteData voteData) {
        this.voteData = voteData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tvTitle);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_option);
        }
    }

    public static class ImageHeaderViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        private final TextView tvOptionType;

        public ImageHeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.ivImage);
            tvOptionType = itemView.findViewById(R.id.tv_option_type);
        }
    }

    public static class PubContentViewHolder extends RecyclerView.ViewHolder {
        CommonItemVotePubOptionBinding mBinding;

        public PubContentViewHolder(CommonItemVotePubOptionBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * onItemClick fires only for option rows while the vote is running; onItemImgClick fires for
     * the header image.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, LiveVoteData.Option option);

        void onItemImgClick(View v, String url);
    }
}
