// Stand-in for Firebase App Indexing's Action (only its URL is kept).
package com.google.firebase.appindexing;

public final class Action {
    private final String url;

    /** Made by the stand-in Actions builders. */
    public Action(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
