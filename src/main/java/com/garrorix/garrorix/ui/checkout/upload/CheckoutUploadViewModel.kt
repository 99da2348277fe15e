/*
 * Drives the checkout step that waits for photo uploads. startUpload listens to upload progress.
 * When the uploader reports that it is done, it loads the cart, places the order, and then polls
 * the order's upload status until the server reports it as uploaded, at which point completed
 * becomes true. setOrderId and setPaymentMethod must be called before the upload finishes, because
 * the later steps read them. All subscriptions share one CompositeSubscription, which is cleared
 * in onCleared.
 */
package com.garrorix.garrorix.ui.checkout.upload

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.util.Pair
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.CartManager
import com.garrorix.garrorix.data.manager.OrderManager
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager
import com.garrorix.garrorix.data.model.cart.CartItem
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.order.IsUploadedResult
import com.garrorix.garrorix.data.model.order.Order
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod
import rx.Observable
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject

class CheckoutUploadViewModel
@Inject
constructor(
    private val context: Context,
    private val fileUploadingManager: FileUploadingManager,
    private val orderManager: OrderManager,
    private val cartManager: CartManager,
    private val categoryManager: CatalogRepository,
    private val eventManager: AnalyticsManager
) : ViewModel() {

    val statusText: ObservableField<String> = ObservableField()
    val uploadedText: ObservableField<String> = ObservableField()
    val processingText: ObservableField<String> = ObservableField()
    val uploadedCount: ObservableField<Int> = ObservableField()
    private val totalCount: ObservableField<Int> = ObservableField()
    val finished: ObservableField<Boolean> = ObservableField()
    val completed: ObservableField<Boolean> = ObservableField()
    val errorMessage: ObservableField<String> = ObservableField()
    private var paymentMethod: PaymentMethod? = null

    private var orderId: Int = 0

    private val subscriptions: CompositeSubscription = CompositeSubscription()

    private var checkoutStarted: Boolean = false

    fun setOrderId(orderId: Int) {
        this.orderId = orderId
    }

    fun setPaymentMethod(paymentMethod: PaymentMethod?) {
        this.paymentMethod = paymentMethod
    }

    fun setFinished() {
        finished.set(true)
    }

    fun startUpload() {
        // Shows 0% and 0 photos before the first progress event arrives.
        updateProgress(0, 0)

        val progress = fileUploadingManager.progress
            .subscribe { progress ->
                val uploadingQueueSize = progress.second + 1
                // The queue size is second + 1, and the percentage uses float division. For
                // example, first=3 and second=9 give a queue of 10 and (3/10*100) = 30.
                updateProgress((progress.first.toFloat() / uploadingQueueSize * 100).toInt(), uploadingQueueSize)
                // Progress can keep emitting after the upload completes, and checkoutStarted makes
                // sure the checkout is loaded only once.
                if (!checkoutStarted && fileUploadingManager.isUploadingCompleted()) {
                    checkoutStarted = true
                    loadCheckoutData()
                }
            }

        subscriptions.add(progress)
    }

    private fun checkUploadStatus() {
        // Re-requests the upload status until the order reports it as uploaded
        val observable = PublishSubject.create<Unit>()

        // repeatWhen resubscribes to checkUploaded each time the subject emits. doOnNext emits
        // when the order is not yet uploaded and completes the subject once it is, which ends the
        // repeat loop. An upstream error is replaced by one default IsUploadedResult.
        val subscription = orderManager.checkUploaded(orderId)
            .repeatWhen { observable.asObservable() }
            .onErrorResumeNext(Observable.just(IsUploadedResult())).doOnNext {
                if (!it.isUploaded()) {
                    observable.onNext(null)
                } else {
                    observable.onCompleted()
                }

            }
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                },
                {

                },
                {
                    // Only completion of the chain marks the checkout as completed.
                    completed.set(true)
                }
            )

        subscriptions.add(subscription)
    }

    private fun formatUploadCompleted(progressVal: Int): String {
        return context.getString(R.string.upload_completed, progressVal)
    }

    private fun formatProcessingPhotos(photoCount: Int): String {
        return context.getString(R.string.checkout_processing_photos, photoCount)
    }

    private fun updateProgress(progress: Int, photoCount: Int) {
        uploadedText.set(formatUploadCompleted(progress))
        // uploadedCount receives the percentage from startUpload, not a photo count.
        uploadedCount.set(progress)
        processingText.set(formatProcessingPhotos(photoCount))
        totalCount.set(photoCount)
        statusText.set(context.getString(R.string.uploading_4G_LTE))
    }

    private fun loadCheckoutData() {

        // zip pairs one cart emission with one catalog emission. Each cart item whose product item
        // id matches a catalog item gets that catalog item assigned in place, and unmatched cart
        // items keep their current item.
        val checkoutSubscription = Observable.zip(
            cartManager.observeCartItems(),
            categoryManager.allItems
        ) { photoItems: List<CartItem>, items: List<Item> ->
            items.forEach { item ->
                photoItems.forEach {
                    if (it.product.item.id == item.id) {
                        it.product.item = item
                    }
                }
            }
            photoItems
        }
            .flatMap {
                // An empty cart skips placing the order and emits a pair with a null order, which
                // still leads on to the status polling.
                if (it.isNotEmpty()) {
                    Timber.d("CALL! 3")
                    Observable.zip(
                        Observable.just(it),
                        cartManager.placeOrderSimple(it, paymentMethod)
                    ) { items: List<CartItem>, order: Order ->
                        Pair<List<CartItem>, Order?>(items, order)
                    }
                } else {
                    Observable.just(Pair<List<CartItem>, Order?>(it, null))
                }
            }
            .retry(3)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // retry(3) resubscribes the whole chain, including placing the order, up to three times
        // before an error reaches this handler. Success starts the status polling whatever the
        // order value is.
        subscriptions.add(checkoutSubscription.subscribe({
            checkUploadStatus()
        }, object : ErrorHandlerAction(context) {
            override fun onError(networkError: ApiError) {
                errorMessage.set(networkError.message)
            }
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes the progress, checkout and polling streams that are still active.
        subscriptions.clear()
    }
}
