package com.sylalix.sylalix.ui.comment;

import com.sylalix.sylalix.core.BasePresenterContract;

/**
 * Presenter contract for the comment screen, typed to CommentView. It adds nothing beyond
 * BasePresenterContract.
 */
public interface CommentPresenterContract extends BasePresenterContract<CommentView> {

}
