// Stand-in for the Facebook SDK's GraphResponse (the app reads the profile from the callback's object, not from here).
package com.facebook;

public class GraphResponse {

    GraphResponse() {
    }
}
