/*
 * Callbacks through which a login screen learns of login, registration or third-party login
 * success, a failure message, help text and a verification code message.
 */
package com.obrorex.app.mvp.view;

import com.obrorex.app.base.BaseView;
import com.obrorex.app.bean.LoginResponse;
import com.obrorex.app.bean.helpMessageResponse;

public interface LoginRegisterView extends BaseView {
    void loginSuccess(LoginResponse.LoginResult result);
    /**
     * RegisterSuccess and wXloginSuccess take no arguments, so they carry only the fact of
     * success.
     */
    void RegisterSuccess();
    void loginFail(String message);
    void helpMessage(helpMessageResponse.helpMessagResult result);
    void getVcode(String resultMessage);
    void wXloginSuccess();
    }
