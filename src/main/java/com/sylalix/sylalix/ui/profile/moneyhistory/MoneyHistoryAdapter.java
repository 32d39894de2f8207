/*
 * RecyclerView adapter that shows each Transaction in the list it is given as one item_transaction
 * row. onCreateViewHolder inflates a row and wraps it in a TransactionViewHolder, which binds its
 * views through ButterKnife. onBindViewHolder fetches the transaction at the position and lets the
 * holder fill in the texts and colour the amount.
 */
package com.sylalix.sylalix.ui.profile.moneyhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.Transaction;
import com.sylalix.sylalix.view.RezTextView;

import java.util.List;

class MoneyHistoryAdapter extends RecyclerView.Adapter {

    /**
     * The list is kept by reference and never copied here. getItemCount calls size on it, so a
     * null list fails the first time the RecyclerView asks for the count.
     */
    private List<Transaction> transactions;

    public MoneyHistoryAdapter(List<Transaction> transactions) {
        this.transactions = transactions;
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Transaction transaction = transactions.get(position);

        // The cast holds because onCreateViewHolder only ever creates TransactionViewHolder
        // instances.
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
        transactionViewHolder.bind(transaction);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves adding the row to RecyclerView, while the
        // parent is still used to build the row's layout params.
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false));
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {

        RezTextView message;

        RezTextView amount;

        RezTextView date;

        public TransactionViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bind(Transaction transaction) {
            message.setText(transaction.getMoneyReason());
            amount.setText(transaction.getAmountStr());
            date.setText(transaction.getCreateDate());

            // Positive amounts use c_bf004c, and zero or negative amounts use c_525252. The colour
            // id is resolved through the row's context.
            int color = transaction.getAmount() > 0 ? R.color.c_bf004c : R.color.c_525252;
            Context context = date.getContext();
            amount.setTextColor(androidx.core.content.ContextCompat.getColor(context, color));
        }
    }
}
