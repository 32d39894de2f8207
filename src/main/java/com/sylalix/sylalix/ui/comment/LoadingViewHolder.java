/*
 * A plain holder for the adapter's loading footer row, which has no data bound to it.
 */
package com.sylalix.sylalix.ui.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
