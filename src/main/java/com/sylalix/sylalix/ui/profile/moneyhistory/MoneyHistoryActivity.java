/*
 * Screen that shows the user's loyalty money: the current balance, totals earned and spent, a
 * message about remaining money, a two-part bar with a happy or sad face, and a list of
 * transactions. onCreate asks MoneyHistoryPresenterImpl to load the history, and the presenter
 * later calls showMoneyHistory with the response. showMoneyHistory fills the views that
 * MoneyHistoryActivity_ViewBinding assigned and hands the transaction list to MoneyHistoryAdapter.
 * The toolbar's text action opens MoneyInfoActivity.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.ToolbarActivity;
import com.sylalix.sylalix.model.UserLoyaltyMoney;
import com.sylalix.sylalix.network.response.MoneyHistoryResponse;
import com.sylalix.sylalix.ui.more.money.MoneyInfoActivity;
import com.sylalix.sylalix.util.DisplayUtils;
import com.sylalix.sylalix.view.RezTextView;
import com.sylalix.sylalix.view.SpacingItemDecoration;

public class MoneyHistoryActivity extends ToolbarActivity<MoneyHistoryPresenterImpl> implements MoneyHistoryView {

    /**
     * Builds the launch intent; the extras bundle is empty, so the screen takes no arguments.
     */
    public static Intent createIntent(Context context) {
        Bundle args = new Bundle();

        Intent intent = new Intent(context, MoneyHistoryActivity.class);
        intent.putExtras(args);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts before the toolbar is set up; the presenter shows the loading
        // dialog first, and the result arrives later through showMoneyHistory.
        getPresenter().loadMoneyHistory();

        // Uses a close icon, no title, and a text action labelled from label_how_does_it_work that
        // opens the money info screen.
        configureToolbar(R.drawable.ic_close, null, getString(R.string.label_how_does_it_work), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MoneyInfoActivity.newIntent(MoneyHistoryActivity.this));
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_money_history;
    }

    @Override
    protected MoneyHistoryPresenterImpl createPresenter() {
        return new MoneyHistoryPresenterImpl();
    }

    @Override
    public String getScreenName() {
        return "Sylalix Money History";
    }

    /**
     * MoneyHistoryActivity_ViewBinding assigns these view fields and clears them on unbind, so
     * they are only valid between those two points; showMoneyHistory reads them. This is the main
     * bar, and its width reflects the balance up to the minimum usage amount.
     */
    View bar;

    /**
     * This is the extra segment sized by how far the balance goes past the minimum; it gets zero
     * width when the money can't be used.
     */
    View barExcess;

    ImageView face;

    RezTextView moneyAmount;

    RezTextView earned;

    RezTextView spent;

    RecyclerView recyclerView;

    RezTextView collect;

    @Override
    public void showMoneyHistory(MoneyHistoryResponse response) {
        UserLoyaltyMoney userLoyaltyMoney = response.getUserLoyaltyMoney();

        moneyAmount.setText(userLoyaltyMoney.getCurrentBalanceStr());

        // When the remaining balance is positive, its formatted string is inserted into an HTML
        // string resource and parsed. Otherwise a plain string resource is shown.
        CharSequence text = userLoyaltyMoney.getRemainingBalance() > 0
                ? Html.fromHtml(getString(R.string.text_collect_remaining_money, userLoyaltyMoney.getRemainingBalanceStr()))
                : getString(R.string.text_money_can_use);
        collect.setText(text);

        earned.setText(userLoyaltyMoney.getTotalEarnedStr());
        spent.setText(userLoyaltyMoney.getTotalSpentStr());

        int currentBalance = userLoyaltyMoney.getCurrentBalance();
        int minimumUsageAmount = userLoyaltyMoney.getMinimumUsageAmount();

        // Sets a base width of 80dp, a cap of 60dp for the excess segment and a floor of 4dp for
        // the main bar, each converted to pixels for this display.
        int barWidthPx = DisplayUtils.dpToPx(this, 80);
        int barWidthMaxPx = DisplayUtils.dpToPx(this, 60);
        int barWidthMinPx = DisplayUtils.dpToPx(this, 4);

        // Bar widths show the balance relative to the minimum usable amount
        if (userLoyaltyMoney.isCanUse()) {
            face.setImageResource(R.drawable.ic_money_happy);

            bar.getLayoutParams().width = barWidthPx;

            // The excess width scales the amount above the minimum against the base width. With
            // 1dp = 1px, a minimum of 100 and a balance of 150: 80 / 100 * 50 = 40, which is under
            // the 60 cap. A balance of 200 gives 80, which is capped to 60.
            int currentWidth = (int) ((float) barWidthPx / minimumUsageAmount * (currentBalance - minimumUsageAmount));

            if (currentWidth > barWidthMaxPx) currentWidth = barWidthMaxPx;

            barExcess.getLayoutParams().width = currentWidth;
        } else {
            face.setImageResource(R.drawable.ic_money_sad);

            barExcess.getLayoutParams().width = 0;

            // The main bar fills in proportion to how close the balance is to the minimum. With
            // 1dp = 1px, a minimum of 100 and a balance of 50: 50 / 100 * 80 = 40. A balance of 2
            // gives 1.6, which truncates to 1 and is then raised to the floor of 4 so the bar
            // stays visible.
            int currentWidth = (int) ((float) currentBalance / minimumUsageAmount * barWidthPx);

            if (currentWidth < barWidthMinPx) currentWidth = barWidthMinPx;

            bar.getLayoutParams().width = currentWidth;
        }

        // Changing the width field of the existing LayoutParams does not re-measure the view by
        // itself; requestLayout schedules the new layout pass.
        bar.requestLayout();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        SpacingItemDecoration decoration = new SpacingItemDecoration(this);
        recyclerView.addItemDecoration(decoration);

        // A new adapter is built from the response's transactions each time a result arrives.
        recyclerView.setAdapter(new MoneyHistoryAdapter(response.getTransactions()));
    }
}
