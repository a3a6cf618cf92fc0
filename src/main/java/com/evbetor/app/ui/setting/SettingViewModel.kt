package com.evbetor.app.ui.setting

import com.evbetor.app.DisposableViewModel
import com.evbetor.app.util.AppUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File

/** The settings screen's cache sizes and the book cache clearing. */
class SettingViewModel : DisposableViewModel(5) {
    /** The book cache size as text. */
    val resultSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /** The image cache size as text. */
    val progressSubject: BehaviorSubject<String> = BehaviorSubject.create()

    val cacheSize: Observable<String> get() = resultSubject.hide()
    val clearResponse: Observable<String> get() = progressSubject.hide()

    fun requestBookCache(dir: File) {
        addDisposable(Observable.fromCallable { AppUtils.calculateSize(dir) }.map { FileCacheSizeFormatter(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ BookCacheResultForwarder(this)(it) }, { BookCacheErrorLogger(it) }))
    }

    fun requestImageCache(dir: File) {
        addDisposable(Observable.fromCallable { AppUtils.calculateSize(dir) }.map { ImageCacheSizeFormatter(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ ImageCacheProgressForwarder(this)(it) }, { ImageCacheErrorLogger(it) }))
    }

    /** Deletes the downloaded books and chapters under dir; emits once when done. */
    fun clearBookCache(dir: File): Observable<String> =
        Observable.fromCallable {
            dir.listFiles()?.forEach { if (it.isDirectory) AppUtils.deleteRecursively(it) else it.delete() }
            "0KB"
        }.subscribeOn(Schedulers.io())
}
