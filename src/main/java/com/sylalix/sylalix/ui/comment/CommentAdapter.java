/*
 * Feeds review rows to the RecyclerView, plus one loading row at the end while a page is being
 * fetched. The loading flag, changed through setLoading, decides the row count. The view type
 * marks the position just past the last comment as the footer, and the create and bind methods
 * pick the holder and data by that type. Each review row shows a name, text, date and an optional
 * average rating.
 */
package com.sylalix.sylalix.ui.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's own list, not a copy, and addComments appends to it.
     */
    private List<Comment> comments;

    private boolean loading;

    public CommentAdapter(List<Comment> comments) {
        this.comments = comments;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // one extra row for the loading footer
        if (loading) {
            // Example: 10 comments while loading gives 11 rows, and getItemViewType turns position
            // 10 into the footer.
            return comments.size() + 1;
        }
        return comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the footer and type 0 a review. Position equals the list size only on the
        // extra row counted while loading.
        if (position == comments.size()) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind, so only review rows read from the list.
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind(comments.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CommentViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_review, parent, false));
        }
        return new LoadingViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_loading, parent, false));
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {

        RezTextView name;
        RezTextView text;

        RezTextView date;
        RezTextView rating;



        View ratingCard;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(Comment comment) {
            text.setText(comment.getText());

            // A missing first name becomes empty, and a non-empty surname is appended after a
            // space. "Ana" plus "Lee" gives "Ana Lee", while an empty name with "Lee" gives "
            // Lee".
            String name = comment.getName();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            if (!TextUtils.isEmpty(comment.getSurname())) {
                name += " " + comment.getSurname();
            }

            this.name.setText(name);

            this.date.setText(comment.getCommentDate());

            // Rows are recycled, so visibility is set in both branches. An empty average hides the
            // whole rating card.
            if (TextUtils.isEmpty(comment.getAverage())) {
                this.ratingCard.setVisibility(View.GONE);
            } else {
                this.ratingCard.setVisibility(View.VISIBLE);
                this.rating.setText(comment.getAverage());
            }

            if (TextUtils.isEmpty(comment.getText())) {
                this.text.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(comment.getText())) {
                this.text.setVisibility(View.GONE);
            } else {
                this.text.setVisibility(View.VISIBLE);
            }

        }
    }


    public void addComments(List<Comment> comments) {
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }
}
