/*
 * Shows a restaurant's reviews as a scrolling list with an optional block of average scores, and
 * lets the user open the review form from the toolbar. The restaurant id travels in the intent
 * extra "key.restaurant.id". newIntent sets it, and both the first load and the toolbar action
 * read it. onCreate sets up the list and asks CommentPresenter for the first page. The presenter
 * then calls showComments, which builds the adapter and scroll listener, and later calls
 * appendComments and the footer methods, which all use that adapter.
 */
package com.sylalix.sylalix.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.Comment;
import com.sylalix.sylalix.model.RestaurantInfo;
import com.sylalix.sylalix.model.RestaurantPoints;
import com.sylalix.sylalix.ui.reivew.ReviewActivity;
import com.sylalix.sylalix.util.DateFormatter;
import com.sylalix.sylalix.util.EndlessScrollListener;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.SpacingItemDecoration;

import java.util.List;

public class CommentActivity extends ToolbarActivity<CommentPresenter> implements CommentView {

    /**
     * CommentActivity_ViewBinding fills these package-visible view fields when the activity is
     * bound and sets them back to null on unbind.
     */
    RecyclerView recyclerView;
    LinearLayout ambianceContainer;
    LinearLayout serviceContainer;
    LinearLayout tasteContainer;
    LinearLayout priceContainer;
    RezTextView ambiance;
    RezTextView service;
    RezTextView taste;
    RezTextView price;
    LinearLayout averageContainer;

    /**
     * Only showComments creates the adapter. showLoadingFooter, hideLoadingFooter and
     * appendComments dereference it, so they must not run before the first page has been shown.
     */
    private CommentAdapter adapter;

    /**
     * The id is packed under "key.restaurant.id", the exact key onCreate reads back. If the id is
     * missing, getStringExtra returns null and that null is what reaches the presenter.
     */
    public static Intent newIntent(Context context, String id) {
        Bundle args = new Bundle();
        args.putString("key.restaurant.id", id);
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar(
                R.drawable.ic_arrow_left,
                getString(R.string.title_reviews),
                getString(R.string.label_add_review),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The review form gets a RestaurantInfo that holds only the id taken from
                        // this screen's intent.
                        RestaurantInfo info = new RestaurantInfo();
                        info.setId(getIntent().getStringExtra("key.restaurant.id"));
                        startActivityForResult(ReviewActivity.createIntent(CommentActivity.this, info), 21);
                    }
                }
        );

        // This must be a LinearLayoutManager, because showComments casts it when it creates the
        // EndlessScrollListener.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingItemDecoration(this));

        // Starts the first load. The result arrives through showComments or, on failure, as a
        // message that closes the screen when it is dismissed.
        getPresenter().loadComments(getIntent().getStringExtra("key.restaurant.id"));


    }

    @Override
    public void showLoadingFooter() {
        adapter.setLoading(true);
    }

    @Override
    public void hideLoadingFooter() {
        adapter.setLoading(false);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_comments;
    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void showComments(List<Comment> comments, RestaurantPoints restaurantPoints) {
        // The adapter wraps the list it is given, so pages added later through appendComments grow
        // that same list.
        adapter = new CommentAdapter(comments);
        recyclerView.setAdapter(adapter);
        // onLoadMore asks for the next page. The presenter ignores the call while a page is
        // loading or after an empty page has come back.
        recyclerView.addOnScrollListener(new EndlessScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                getPresenter().loadNextPage();
            }
        });

        // A null RestaurantPoints hides the whole average block. Otherwise each of the four scores
        // gets its row only when DateFormatter.hasValue accepts it, and every row's visibility is
        // set in both branches. Example: taste and price pass, ambiance and service fail, so two
        // rows show and the block stays visible.
        if (restaurantPoints != null) {
            averageContainer.setVisibility(View.VISIBLE);

            if (!DateFormatter.hasValue(restaurantPoints.getTaste())) {
                tasteContainer.setVisibility(View.GONE);
            } else {
                tasteContainer.setVisibility(View.VISIBLE);
                taste.setText(restaurantPoints.getTaste());
            }

            if (!DateFormatter.hasValue(restaurantPoints.getAmbiance())) {
                ambianceContainer.setVisibility(View.GONE);
            } else {
                ambianceContainer.setVisibility(View.VISIBLE);
                ambiance.setText(restaurantPoints.getAmbiance());
            }

            if (!DateFormatter.hasValue(restaurantPoints.getService())) {
                serviceContainer.setVisibility(View.GONE);
            } else {
                serviceContainer.setVisibility(View.VISIBLE);
                service.setText(restaurantPoints.getService());
            }

            if (!DateFormatter.hasValue(restaurantPoints.getPrice())) {
                priceContainer.setVisibility(View.GONE);
            } else {
                priceContainer.setVisibility(View.VISIBLE);
                price.setText(restaurantPoints.getPrice());
            }

            // hide the whole average block when no single score is shown
            if (tasteContainer.getVisibility() == View.GONE &&
                    ambianceContainer.getVisibility() == View.GONE &&
                    serviceContainer.getVisibility() == View.GONE &&
                    priceContainer.getVisibility() == View.GONE) {
                averageContainer.setVisibility(View.GONE);
            } else {
                averageContainer.setVisibility(View.VISIBLE);
            }


        } else {
            averageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendComments(List<Comment> comments) {
        adapter.addComments(comments);
    }

    @Override
    public String getScreenName() {
        return "Reviews";
    }

}
