// Stand-in for the Zopim chat SDK's ZopimChat: keeps the account key, settings and visitor info.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;

public final class ZopimChat {
    private static DefaultConfig config;
    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    public static DefaultConfig init(String accountKey) {
        config = new DefaultConfig(accountKey);
        return config;
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    /** Stand-in only: the visitor info the app set last, or null. */
    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static final class DefaultConfig {
        private final String accountKey;
        private PreChatForm preChatForm;
        private String[] tags = new String[0];

        private DefaultConfig(String accountKey) {
            this.accountKey = accountKey;
        }

        public DefaultConfig preChatForm(PreChatForm form) {
            preChatForm = form;
            return this;
        }

        public DefaultConfig tags(String... tags) {
            this.tags = tags;
            return this;
        }
    }
}
