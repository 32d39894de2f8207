// Stand-in for the Zopim chat SDK's ZopimChatActivity: a plain screen showing the visitor info the app set.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.model.VisitorInfo;

public class ZopimChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Unlike the SDK's live chat screen, this only lists the visitor's name, email and phone,
        // one per line.
        VisitorInfo info = ZopimChat.getVisitorInfo();
        if (info != null) {
            for (String value : new String[]{info.getName(), info.getEmail(), info.getPhoneNumber()}) {
                TextView line = new TextView(this);
                line.setText(value);
                layout.addView(line);
            }
        }
        setContentView(layout);
    }
}
