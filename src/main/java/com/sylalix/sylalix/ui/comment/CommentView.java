/*
 * Screen callbacks that CommentPresenter drives: the first load with average points, appended
 * pages, and the loading footer toggle.
 */
package com.sylalix.sylalix.ui.comment;

import com.sylalix.sylalix.core.ScreenView;
import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.model.RestaurantPoints;

import java.util.List;

public interface CommentView extends ScreenView {

    void showComments(List<Comment> comments, RestaurantPoints restaurantPoints);

    void appendComments(List<Comment> comments);

    void hideLoadingFooter();

    void showLoadingFooter();

}
