package com.sylalix.sylalix.ui.comment;

import com.sylalix.sylalix.core.BasePresenter2;

/**
 * Presenter contract for the comment screen, typed to CommentView. It adds nothing beyond
 * BasePresenter2.
 */
public interface CommentPresenterContract extends BasePresenter2<CommentView> {

}
