package com.sylalix.sylalix.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylalix.sylalix.Accounts;
import com.sylalix.sylalix.BackendTest;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.model.AutoCompleteResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SearchActivityTest extends BackendTest {

    private SearchActivity open(AutoCompleteResult result) {
        Accounts.init();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                SearchActivity.createIntent(RuntimeEnvironment.getApplication(), result)).setup().get();
        return search;
    }

    private static AutoCompleteResult query(String text) {
        return new AutoCompleteResult(Accounts.session().getCity("34"), null, null, null, 0, 0, text, false);
    }

    // job 37
    @Test
    public void showsResultsForTheChoice() {
        Accounts.init();
        SearchActivity search = open(query(null));
        RecyclerView list = search.findViewById(R.id.list_recycler_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("1. Boğaziçi Balıkçısı", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(search.getString(R.string.text_result_count, 5, 7), ((TextView) search.findViewById(R.id.result_count)).getText().toString());
    }
}
