/*
 * Shows one image per URL in a RecyclerView, loading each with ImageLoader. Taps are reported to
 * an OnPhotoClickListener as the tapped adapter position. The listener is given at construction
 * and is called on every click.
 */
package com.sylalix.sylalix.ui.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.util.ImageLoader;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter {
    private List<String> photoUrls;

    private OnPhotoClickListener listener;

    public PhotoAdapter(List<String> photoUrls, OnPhotoClickListener listener) {
        this.photoUrls = photoUrls;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return photoUrls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView photoView = ((PhotoViewHolder) holder).photoView;
        // Resets the view to the avatar drawable before loading, so a recycled view starts from
        // the placeholder rather than the previous row's photo.
        photoView.setImageResource(R.drawable.avatar);
        ImageLoader.loadImage(photoView.getContext(), photoUrls.get(position), photoView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder casts the root of item_photo to ImageView, so the root must be one.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(v);
        return photoViewHolder;
    }

    public interface OnPhotoClickListener {
        /**
         * Receives an index into the URL list passed to the constructor.
         */
        void onPhotoClick(int position);
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView photoView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView;
            photoView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is read at click time, so the index reflects the row's current
            // position.
            listener.onPhotoClick(getAdapterPosition());
        }
    }
}
