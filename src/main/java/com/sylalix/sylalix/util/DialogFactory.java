/*
 * Builds an info-titled dialog builder with the given message and cancelable flag; callers add
 * buttons and show it. The int overload resolves a string resource and delegates.
 */
package com.sylalix.sylalix.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.sylalix.sylalix.R;

public class DialogFactory {

    public static AlertDialog.Builder createDialog(Context context, boolean cancelable, int message) {
        return createDialog(context, cancelable, context.getString(message));
    }

    public static AlertDialog.Builder createDialog(Context context, boolean cancelable, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(cancelable);
        builder.setTitle(R.string.info);
        builder.setMessage(message);
        return builder;
    }
}
