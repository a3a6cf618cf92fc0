/*
 * Empty abstract subclass of ViewModel that adds no state or behavior.
 */
package com.dalravik.app.audio.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class AudioBaseViewModel extends ViewModel {
}
