/*
 * Feeds a list of image URLs to a RecyclerView, one cell per URL, and reports each tap to a
 * listener with the tapped URL and its adapter position.
 */
package com.sylalix.sylalix.ui.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter {

    private OnPhotoClickListener listener;

    private List<String> items;

    public GalleryAdapter(ArrayList<String> items, OnPhotoClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is held as passed, not copied, and must be non-null; its size is the cell
        // count.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageViewHolder) holder).bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery, parent, false));
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills imageView before bind can use it.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        public void bind(String item) {
            // The placeholder is set first so a recycled cell does not keep showing its previous
            // photo while the new one loads.
            imageView.setImageResource(R.drawable.avatar);
            ImageLoader.loadImage(imageView.getContext(), item, imageView);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps do nothing.
            if (listener != null) {
                listener.onPhotoClick(items.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

    public interface OnPhotoClickListener{
        void onPhotoClick(String url, int position);
    }
}
