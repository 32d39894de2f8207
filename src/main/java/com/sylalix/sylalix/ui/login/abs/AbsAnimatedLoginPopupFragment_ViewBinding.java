/*
 * Binds the animated fragment's extra views after the base binding has bound its own fields and
 * click listeners, and clears them again on unbind before the base clears its own. Each lookup
 * throws if the layout lacks the id or holds another view type.
 */
package com.sylalix.sylalix.ui.login.abs;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.sylalix.sylalix.R;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

public class AbsAnimatedLoginPopupFragment_ViewBinding extends AbsLoginPopupFragment_ViewBinding {

    private AbsAnimatedLoginPopupFragment target;

    public AbsAnimatedLoginPopupFragment_ViewBinding(AbsAnimatedLoginPopupFragment target, View source) {
        super(target, source);

        this.target = target;

        target.clock = Utils.findRequiredViewAsType(source, R.id.clock, "field 'clock'", ImageView.class);
        target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", ImageView.class);
        target.moneyDisc = Utils.findRequiredViewAsType(source, R.id.money_disc, "field 'moneyDisc'", ImageView.class);
        target.moneyLeft = Utils.findRequiredViewAsType(source, R.id.money_left, "field 'moneyLeft'", ImageView.class);
        target.moneyRight = Utils.findRequiredViewAsType(source, R.id.money_right, "field 'moneyRight'", ImageView.class);
        target.moneyDiscShadow = Utils.findRequiredViewAsType(source, R.id.money_disc_shadow, "field 'moneyDiscShadow'", ImageView.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'imageContainer'", FrameLayout.class);
        // Fills the subclass's own titleMessage field, which hides the base field of the same
        // name; the base binding fills the other field, so both refer to the same view.
        target.titleMessage = Utils.findRequiredViewAsType(source, R.id.title_message, "field 'titleMessage'", RezTextView.class);
        target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", RezTextView.class);
        // The same view that the base binding stores as loginFacebook and wires for clicks.
        target.facebook = Utils.findRequiredViewAsType(source, R.id.facebook, "field 'facebook'", RezButton.class);
        target.signup = Utils.findRequiredViewAsType(source, R.id.signup, "field 'signup'", RezButton.class);
    }

    /**
     * A second call throws. Subclass fields are cleared first, then super.unbind clears the base
     * fields and removes the click listeners.
     */
    @Override
    public void unbind() {
        AbsAnimatedLoginPopupFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clock = null;
        target.map = null;
        target.moneyDisc = null;
        target.moneyLeft = null;
        target.moneyRight = null;
        target.moneyDiscShadow = null;
        target.imageContainer = null;
        target.titleMessage = null;
        target.login = null;
        target.facebook = null;
        target.signup = null;

        super.unbind();
    }
}
