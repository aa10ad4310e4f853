/*
 * Contract for views that show request errors and a loading state.
 */
package com.app.activity.iview;

public interface IView {
    void requestError(String message);
    
    void showLoading();
    
    void hideLoading();
}
