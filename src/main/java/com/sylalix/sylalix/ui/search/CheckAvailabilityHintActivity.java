/*
 * Shows a hint screen that places an image at a window position given by the caller, with a text
 * block directly beneath it. createIntent stores the position as extras, and onCreate reads them
 * back. A one-shot layout listener moves both views once the image has been measured. Tapping the
 * image finishes with RESULT_OK, while the got-it button finishes without a result.
 */
package com.sylalix.sylalix.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseActivity;
import com.sylalix.sylalix.core.BasePresenter;
import com.sylalix.sylalix.util.DisplayUtils;

public class CheckAvailabilityHintActivity extends BaseActivity<BasePresenter> {
    /**
     * x and y are the window position of the icon the hint points at: its left edge and its
     * vertical centre.
     */
    public static Intent createIntent(Context context, int x, int y) {
        Bundle bundle = new Bundle();
        bundle.putInt("key.x", x);
        bundle.putInt("key.y", y);
        Intent intent = new Intent(context, CheckAvailabilityHintActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter() {};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_availability_hint);
        // Missing extras default to 0, which places the image at the left edge and 24dp above the
        // window's top.
        final int targetX = getIntent().getIntExtra("key.x", 0);
        final int targetY = getIntent().getIntExtra("key.y", 0);
        // Lifts the image above targetY; for example, at a density of 3 the offset is 72px, so
        // targetY 500 puts the image's top at 428.
        final int offset = (int) DisplayUtils.dpToPx(this, 24);
        final View image = findViewById(R.id.image);
        final View layout = findViewById(R.id.layout);
        final View gotIt = findViewById(R.id.got_it);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No setResult here, so the caller receives the default RESULT_CANCELED.
                finish();
            }
        });
        // Place the hint image at the passed position once it has been measured, with the text below it
        image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the placement run once, not on every later
                // layout pass.
                image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                image.setX(targetX);
                image.setY(targetY - offset);
                image.invalidate();
                layout.setY(targetY - offset + image.getMeasuredHeight());
            }
        });
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
