/*
 * Runs processing over a chosen list of gallery photos and shows the result and progress through
 * bindable fields. setSelectedPhotos stores the list and resets the counters. loadPhotos then
 * starts two streams: the processed list, which is built on the IO scheduler and delivered on the
 * main thread, and a separate stream of (processed, total) pairs. Both subscriptions are kept in
 * one CompositeSubscription, which onCleared releases.
 */
package com.garrorix.garrorix.gallery.processing

import android.content.Context
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrorix.garrorix.R
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import rx.schedulers.Schedulers
import java.util.concurrent.ExecutionException
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers

class GalleryPhotosViewModel @Inject constructor(
        private val photoProcessingManager: GalleryPhotoLoader,
        private val context: Context
) : ViewModel() {

    val processedCount = ObservableField<Int>()
    val totalCount = ObservableField<Int>()
    val photos = ObservableField<List<GalleryPhoto>>()
    val loadErrorState: ObservableField<*> = ObservableField<Any>()

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    private var selectedPhotos: List<GalleryPhoto>? = null

    fun setSelectedPhotos(selectedPhotos: List<GalleryPhoto>?) {
        this.selectedPhotos = selectedPhotos
        processedCount.set(0)
        // A null list throws here because of the !!. The total starts at the list size until the
        // progress stream overwrites it.
        totalCount.set(this.selectedPhotos!!.size)
    }

    fun loadPhotos() {
        subscriptions.add(photoProcessingManager
                .processPhotos(selectedPhotos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it.forEach {
                        Timber.d("call: path : ${it.path} original path : ${it.originalPath}")
                    }
                    photos.set(it)
                }, {
                    Timber.e(it)
                    FirebaseCrashlytics.getInstance().setCustomKey("logException", it.toString())
                    // An ExecutionException only signals loadErrorState and leaves photos
                    // untouched. Any other error clears photos and shows a generic toast.
                    if (it is ExecutionException) {
                        loadErrorState.notifyChange()
                    } else {
                        photos.set(null)
                        // ObservableField.set notifies only when the value changes, so this call
                        // makes sure observers hear about the failure even if photos was already
                        // null.
                        photos.notifyChange()
                        Toast.makeText(context, R.string.general_error, Toast.LENGTH_LONG).show()
                    }
                })
        )

        // Progress pairs carry the processed count first and the total second.
        // onBackpressureBuffer queues pairs that arrive faster than the main thread takes them.
        subscriptions.add(photoProcessingManager.progress
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    processedCount.set(it.first)
                    totalCount.set(it.second)
                })
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }
}
