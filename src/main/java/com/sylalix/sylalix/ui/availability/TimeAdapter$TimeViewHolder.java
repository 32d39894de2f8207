/*
 * RecyclerView holder with a single text field; TimeAdapter$TimeViewHolder_ViewBinding fills that
 * field, not the constructor.
 */
package com.sylalix.sylalix.ui.availability;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.view.RezTextView;

class TimeAdapter$TimeViewHolder extends RecyclerView.ViewHolder {

        RezTextView name;

        protected TimeAdapter$TimeViewHolder(View itemView) {
            super(itemView);
        }
    }
