package com.sylalix.sylalix.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The screens' loading spinner; callers set its message and style.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
