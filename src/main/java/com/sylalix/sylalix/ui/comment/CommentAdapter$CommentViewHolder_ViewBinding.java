/*
 * Binds the five views of one review row to CommentViewHolder's fields. It is used when the holder
 * calls ButterKnife.bind in its constructor, and unbind undoes it.
 */
package com.sylalix.sylalix.ui.comment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezTextView;

public class CommentAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentViewHolder target;

  public CommentAdapter$CommentViewHolder_ViewBinding(CommentAdapter.CommentViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", RezTextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RezTextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", RezTextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RezTextView.class);
    // ratingCard is kept as a plain View with no type check, since the holder only toggles its
    // visibility.
    target.ratingCard = Utils.findRequiredView(source, R.id.rating_card, "field 'ratingCard'");
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws. The holder's fields are nulled so it
    // no longer references the row's views.
    CommentAdapter.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.text = null;
    target.date = null;
    target.rating = null;
    target.ratingCard = null;
  }
}
