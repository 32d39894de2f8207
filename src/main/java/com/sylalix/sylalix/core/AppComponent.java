/*
 * Exposes the shared repository, analytics tracker and session, and fills a presenter's injected
 * members.
 */
package com.sylalix.sylalix.core;

import com.sylalix.sylalix.network.Repository;
import com.sylalix.sylalix.util.AnalyticsTracker;

public interface AppComponent {
    Repository repository();

    AnalyticsTracker preferences();

    Session session();

    void inject(BasePresenter<ScreenView> presenter);
}
