// Stand-in for the Zopim chat SDK's ZopimChat: keeps the visitor info; the account key and settings are accepted, not kept.
package com.zopim.android.sdk.api;

import com.zopim.android.sdk.model.VisitorInfo;
import com.zopim.android.sdk.prechat.PreChatForm;

public final class ZopimChat {
    private static VisitorInfo visitorInfo;

    private ZopimChat() {
    }

    public static DefaultConfig init(String accountKey) {
        return new DefaultConfig();
    }

    public static void setVisitorInfo(VisitorInfo info) {
        visitorInfo = info;
    }

    /** Stand-in only: the visitor info the app set last, or null. */
    public static VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public static final class DefaultConfig {

        private DefaultConfig() {
        }

        public DefaultConfig preChatForm(PreChatForm form) {
            return this;
        }

        public DefaultConfig tags(String... tags) {
            return this;
        }
    }
}
