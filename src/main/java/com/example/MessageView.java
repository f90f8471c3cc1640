/*
 * Screen contract extending MvpView with a titled dialog and a message marked as success or
 * failure.
 */
package com.example;

public interface MessageView extends MvpView {
    void showDialog(String title, String message, String buttonText);

    void showMessage(String title, String message, boolean isGood);
}
