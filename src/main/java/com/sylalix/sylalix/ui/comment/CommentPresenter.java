/*
 * Loads a restaurant's comments page by page and passes them to CommentView. loadComments must run
 * first: it creates the request that loadNextPage advances, resets the paging flags, and shows the
 * first page with its average points. loadNextPage then fetches one more page at a time, guarded
 * by the loading and lastPageReached flags, and appends the results. Both requests use the
 * repository and schedulers from the base presenter, and their callbacks run on observeScheduler.
 */
package com.sylalix.sylalix.ui.comment;

import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.network.RezSubscriber;
import com.sylalix.sylalix.network.request.CommentsRequest;
import com.sylalix.sylalix.network.response.CommentsResponse;

public class CommentPresenter extends BasePresenter<CommentView> implements CommentPresenterContract {

    private CommentsRequest request;

    /**
     * loading blocks overlapping page requests. lastPageReached stops paging once a page comes
     * back empty or null. loadComments resets both.
     */
    private boolean loading;
    private boolean lastPageReached;

    public void loadComments(String restaurantId) {
        request = new CommentsRequest(restaurantId);
        loading = false;
        lastPageReached = false;

        // The first page uses the full-screen loading dialog, not the list footer.
        getView().showLoadingDialog();
        addSubscription(
                repository.getComments(request)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(new RezSubscriber<CommentsResponse>(analytics) {

                            @Override
                            public void error(CommentsResponse data, String message) {
                                getView().hideLoadingDialog();
                                // On failure, closeScreen runs once the message is dismissed.
                                getView().showMessageWithAction(message, new DismissCallback() {
                                    @Override
                                    public void onDismiss() {
                                        getView().closeScreen();
                                    }
                                });
                            }

                            @Override
                            public void success(CommentsResponse data) {
                                getView().hideLoadingDialog();

                                getView().showComments(
                                        data.getRestaurantComments(), data.getRestaurantPoints());

                                // The footer row appears right after the first page. It stays
                                // until a later page request finishes and calls hideLoadingFooter.
                                getView().showLoadingFooter();
                            }

                        })
        );
    }

    public void loadNextPage() {
        // Repeated calls return here while a page is in flight, and every call returns here once
        // the last page has been seen.
        if (loading || lastPageReached) {
            return;
        }

        // The page is advanced before the request is sent. request is still null if loadComments
        // has not run.
        request.incrementPage();
        loading = true;
        getView().showLoadingFooter();
        addSubscription(
                repository.getComments(request)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(new RezSubscriber<CommentsResponse>(analytics) {

                            @Override
                            public void error(CommentsResponse data, String message) {
                                // A failed page only shows a message. The list is kept, and the
                                // cleared flag lets the next scroll try again.
                                loading = false;
                                getView().hideLoadingFooter();
                                getView().showMessage(message);
                            }

                            @Override
                            public void success(CommentsResponse data) {
                                loading = false;
                                getView().hideLoadingFooter();
                                // An empty or null list ends paging: nothing is appended, and
                                // later loadNextPage calls return at once.
                                if (data.getRestaurantComments() == null
                                        || data.getRestaurantComments().isEmpty()) {
                                    lastPageReached = true;
                                    return;
                                }
                                getView().appendComments(data.getRestaurantComments());
                            }

                        })
        );
    }

}
