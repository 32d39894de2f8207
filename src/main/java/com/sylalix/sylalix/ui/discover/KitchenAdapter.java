/*
 * Supplies a horizontal list of kitchen buttons. Each item shows the kitchen name, tinted when the
 * kitchen has a colour string. A tap on the whole item reports the kitchen at that position to the
 * KitchenSelectionListener. A colour string that Color.parseColor rejects is reported through the
 * same listener instead of failing the bind.
 */
package com.sylalix.sylalix.ui.discover;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Kitchen;
import com.sylalix.sylalix.view.RezButton;

import java.util.List;

public class KitchenAdapter extends RecyclerView.Adapter<KitchenAdapter.KitchenViewHolder> {

    private KitchenSelectionListener listener;
    /**
     * The list is stored as passed in, so getItemCount, binding and the click lookup all read the
     * same list.
     */
    private List<Kitchen> kitchens;

    public KitchenAdapter(List<Kitchen> kitchens, KitchenSelectionListener listener) {
        this.kitchens = kitchens;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return kitchens.size();
    }

    @Override
    public void onBindViewHolder(KitchenViewHolder holder, int position) {
        holder.bind(kitchens.get(position));
    }

    @Override
    public KitchenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new KitchenViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_kitchen, parent, false));
    }

    public interface KitchenSelectionListener {
        void onKitchenSelected(Kitchen kitchen);
        void onKitchenColorError(Kitchen kitchen);
    }

    class KitchenViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RezButton name;

        public KitchenViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Only a non-empty colour string is parsed. One that Color.parseColor cannot read, such as
         * "#12", throws IllegalArgumentException, which goes to onKitchenColorError and leaves the
         * text colour unchanged.
         */
        public void bind(Kitchen kitchen) {
            name.setText(kitchen.getName());
            try {
                if (!TextUtils.isEmpty(kitchen.getNameColor())) {
                    name.setTextColor(Color.parseColor(kitchen.getNameColor()));
                }
            } catch (IllegalArgumentException ex) {
                listener.onKitchenColorError(kitchen);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition maps the clicked holder back to its current item in kitchens.
            listener.onKitchenSelected(kitchens.get(getAdapterPosition()));
        }
    }
}
