/*
 * Binder that holds the BookDownloadService it was built with, so whoever receives it can reach
 * that service.
 */
package com.evbetor.app.service;

import android.os.Binder;

public final class DownloadBinder extends Binder {
    public final BookDownloadService service;

    public DownloadBinder(BookDownloadService bookDownloadService) {
        this.service = bookDownloadService;
    }
}
