/*
 * RecyclerView holder for the line-pass header row; it binds CellLinePassHeaderBinding to the item
 * view once and exposes it publicly so callers can fill its views directly.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.databinding.CellLinePassHeaderBinding;

public class LinePassHeaderViewHolder extends RecyclerView.ViewHolder {

    public CellLinePassHeaderBinding binding;
    public LinePassHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        binding= CellLinePassHeaderBinding.bind(itemView);
    }
}
