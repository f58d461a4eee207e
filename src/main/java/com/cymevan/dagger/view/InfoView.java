/*
 * Callbacks for showing a content string or an error message.
 */
package com.cymevan.dagger.view;

public interface InfoView {
    void showErrorMessage(String error);

    void setContent(String content);
}
