package com.calrilio.piqiu.fragments;

/**
 * Told by AuthFragment once the SMS code is verified and the user is saved.
 */
public interface AuthListener {
    void onAuthorized();
}
