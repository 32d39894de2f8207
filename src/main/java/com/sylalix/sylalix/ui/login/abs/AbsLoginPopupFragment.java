/*
 * Shows the login popup's Facebook, login and sign-up buttons and turns clicks on them into
 * presenter calls or a Facebook login. Login, sign-up and transfer run as separate activities
 * started for a result, and onActivityResult reports each finished request back to the presenter
 * by its request code. The Facebook path first checks that the token has the email permission,
 * then fetches the profile through a Graph request and hands a FacebookLoginRequest to the
 * presenter. onViewReady must run before any result arrives, because it creates the callback
 * manager.
 */
package com.sylalix.sylalix.ui.login.abs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.sylalix.sylalix.R;
import com.sylalix.sylalix.core.BaseFragment;
import com.sylalix.sylalix.network.request.FacebookLoginRequest;
import com.sylalix.sylalix.ui.login.LoginActivity;
import com.sylalix.sylalix.ui.signup.SignUpActivity;
import com.sylalix.sylalix.ui.transfer.TransferActivity;
import com.sylalix.sylalix.view.RezButton;
import com.sylalix.sylalix.view.RezTextView;

import java.util.Arrays;

import org.json.JSONException;

public abstract class AbsLoginPopupFragment<T extends AbsLoginPopupPresenter> extends BaseFragment<T> implements LoginPopupView {

    private static final int SIGN_IN_REQUEST_CODE = 1;
    private static final int SIGN_UP_REQUEST_CODE = 3;
    private static final int TRANSFER_REQUEST_CODE = 16;

    RezButton loginFacebook;

    RezTextView titleMessage;

    /**
     * Created in registerFacebookCallback; LoginManager delivers its result through it once
     * onActivityResult passes the data on.
     */
    CallbackManager callbackManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login_popup;
    }

    @Override
    public String getScreenName() {
        return null;
    }

    /**
     * A successful login leads to handleFacebookToken, the same place onClick sends an already
     * stored token.
     */
    private void registerFacebookCallback() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    public void onCloseClicked() {
        getPresenter().onCloseRequested();
    }

    @Override
    public void openTransferScreen(String transferId) {
        Intent transferIntent = TransferActivity.createIntent(getContext(), transferId);
        startActivityForResult(transferIntent, TRANSFER_REQUEST_CODE);
    }

    @Override
    public void openLoginScreen() {
        Intent signInActivity = LoginActivity.createIntent(getContext());
        startActivityForResult(signInActivity, SIGN_IN_REQUEST_CODE);
    }

    @Override
    public void openSignUpScreen() {
        Intent signUpActivity = SignUpActivity.createIntent(getContext());
        startActivityForResult(signUpActivity, SIGN_UP_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on so that the Facebook login activity's result reaches the
        // registered callback; the request codes below are checked separately.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Sign-in and sign-up both report onSignInResult, and only when the started activity
        // returned RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SIGN_IN_REQUEST_CODE) {
                getPresenter().onSignInResult();
            } else if (requestCode == SIGN_UP_REQUEST_CODE) {
                getPresenter().onSignInResult();
            }
        }

        // Unlike the two codes above, this one reports on any result code, including a cancelled
        // transfer.
        if (requestCode == TRANSFER_REQUEST_CODE) {
            getPresenter().onTransferFinished();
        }
    }

    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.facebook:
                // Reuses a stored token instead of asking again; otherwise the Facebook login
                // screen opens and its answer comes back through the callback manager.
                if (AccessToken.getCurrentAccessToken() != null) {
                    handleFacebookToken(AccessToken.getCurrentAccessToken());
                } else {
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
                }
                break;
            case R.id.login:
                getPresenter().onLoginClicked();
                break;
            case R.id.signup:
                getPresenter().onSignUpClicked();
        }
    }

    private void handleFacebookToken(final AccessToken token) {

        // Proceeds only when the token's permissions contain "email". Otherwise it logs out and
        // the user is told an email is needed.
        if (token.getPermissions().contains("email")) {
            showLoading();

            // A field missing from the JSON, such as email when the user withheld it, raises
            // JSONException and shows the email message, while a null object raises
            // NullPointerException and shows the generic error. hideLoading runs after each of the
            // three outcomes.
            GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
                try {
                    String firstName = object.getString("first_name");
                    String lastName = object.getString("last_name");
                    String id = object.getString("id");
                    String email = object.getString("email");
                    // The picture URL is built from the token's user id, not from the picture
                    // field in the response.
                    String imageUrl = "https://graph.facebook.com/" + token.getUserId() + "/picture?type=large";
                    getPresenter().loginWithFacebook(new FacebookLoginRequest(firstName, lastName, id, token.getToken(), email, imageUrl));

                } catch (JSONException e) {
                    showMessage(getString(R.string.text_facebook_email));
                } catch (NullPointerException e) {
                    showMessage(getString(R.string.text_unkonwn_error));
                }
                hideLoading();
            });

            Bundle parameters = new Bundle();
            // Asks the Graph API for exactly the fields the callback reads, plus picture.
            parameters.putString("fields", "first_name,last_name,id,email,picture");
            request.setParameters(parameters);
            request.executeAsync();
        } else {
            LoginManager.getInstance().logOut();
            showMessage(getString(R.string.text_facebook_email));
        }
    }

    @Override
    protected void onViewReady(View v, Bundle savedInstanceState) {

        registerFacebookCallback();

        // Registering the callback first ensures callbackManager exists before any activity result
        // arrives; the title shows the presenter's sign-up amount.
        titleMessage.setText(getString(R.string.text_signup_reward, getPresenter().getRezMoneyValues().getSignUpAmount()));
    }
}
