/*
 * Lists the CDN lines of a NetWorkEntity as numbered, selectable labels and reports taps to an
 * optional listener. setNetWorkEntity replaces the whole source and redraws every row. Each row's
 * selected state mirrors its CDNItem, and the adapter never changes that state itself. For the
 * highlight to move after a pick, the caller updates the items and sets the entity again.
 */
package com.zalrerex.cloudlive.newclassiclive.live.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicItemNetworkChoiceBinding;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.NetWorkEntity;

public class NetWorkChoiceAdapter extends RecyclerView.Adapter<NetWorkChoiceAdapter.ViewHolder> {
    private NetWorkEntity netWorkEntity;
    private OnNetworkSelectedListener onNetworkSelectedListener;

    @Override
    public int getItemCount() {
        // With no entity yet the list is empty; otherwise there is one row per CDN item.
        if (netWorkEntity == null) {
            return 0;
        } else {
            return netWorkEntity.getCdnItems().size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull NetWorkChoiceAdapter.ViewHolder holder, int position) {
        if (netWorkEntity == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Each label is a fixed prefix plus the 1-based index, so position 0 shows the number 1.
        sb.append("线路").append(position + 1);
        holder.binding.tvNetwork.setText(sb);
        CDNItem cdnItem = netWorkEntity.getCdnItems().get(position);
        // Mirrors the item's flag onto the view's selected state.
        holder.binding.tvNetwork.setSelected(cdnItem.isSelected());
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. The position and item passed are the ones captured when the row was bound.
        holder.binding.tvNetwork.setOnClickListener(v -> {
            if (onNetworkSelectedListener != null) {
                onNetworkSelectedListener.onNetWorkSelect(position,cdnItem);
            }
        });
    }

    @NonNull
    @Override
    public NetWorkChoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NewClassicItemNetworkChoiceBinding binding = NewClassicItemNetworkChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new NetWorkChoiceAdapter.ViewHolder(binding);
    }

    public void setNetWorkEntity(NetWorkEntity netWorkEntity) {
        this.netWorkEntity = netWorkEntity;
        notifyDataSetChanged();
    }

    public void setOnNetworkSelectedListener(OnNetworkSelectedListener onNetworkSelectedListener) {
        this.onNetworkSelectedListener = onNetworkSelectedListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        NewClassicItemNetworkChoiceBinding binding;

        public ViewHolder(@NonNull NewClassicItemNetworkChoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    /**
     * Receives the 0-based row index and the CDNItem of the tapped row.
     */
    public interface OnNetworkSelectedListener {
        void onNetWorkSelect(int index,CDNItem cdnItem);
    }


}
