package com.evbetor.app.ui.common;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CommonViewModel extends ViewModel {
    /**
     * Both LiveData fields are raw-typed, so observers must cast the values they receive.
     */
    public final MutableLiveData state = new MutableLiveData<>();
    public final MutableLiveData message = new MutableLiveData<>();
    /** The title of the page on screen. */
    public final MutableLiveData<String> pageTitle = new MutableLiveData<>();
    /** The menu action the user picked (null: the menu was closed without one). */
    public final MutableLiveData<Action> actionState = new MutableLiveData<>();
}
