/*
 * Runs the payment step for an order stored in the args Bundle. It maps the order's payment type
 * to a provider, asks OrderManager to pay, and then acts on the answer: it loads a hosted page URL
 * into the view, verifies the order directly, or opens the PayPal SDK screen. ResultUrlMatcher
 * checks the URLs the view reports as loaded to spot failure or result pages. The order is then
 * fetched again, the cart is cleared if the order is paid, and the PaymentResult screen opens.
 * initPaymentState must run first, because onPageLoaded needs the matcher it creates. Checkout
 * flows need setCardToken before payOrder, and PayPal needs the configuration built by
 * fetchSettingsAndStartPayPal.
 */
package com.garrorix.garrorix.payment.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.paypal.android.sdk.payments.PayPalConfiguration
import com.paypal.android.sdk.payments.PayPalPayment
import com.paypal.android.sdk.payments.PayPalService
import com.paypal.android.sdk.payments.PaymentConfirmation
import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.data.manager.CartManager
import com.garrorix.garrorix.data.manager.OrderManager
import com.garrorix.garrorix.data.model.common.Settings
import com.garrorix.garrorix.data.model.order.CouponsRequestParam
import com.garrorix.garrorix.data.model.order.Order
import com.garrorix.garrorix.data.model.order.PaymentResult
import com.garrorix.garrorix.data.model.order.PaymentType
import com.garrorix.garrorix.data.model.order.PaypalOrder
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.network.error.ServerErrorType
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod
import com.garrorix.garrorix.util.LocaleUtils
import com.garrorix.garrorix.util.Pair
import java.math.BigDecimal
import java.util.HashSet
import javax.inject.Inject
import rx.schedulers.Schedulers
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * ViewModel for the payment screen; view state is exposed as ObservableFields, and every Rx
 * subscription except the cart clearing is held in disposables.
 */
class PaymentViewModel @Inject
constructor(
    private val args: Bundle,
    private val orderManager: OrderManager,
    private val navigator: Navigator,
    private val context: Context,
    private val cartManager: CartManager,
    private val userManager: AccountRepository
) : ViewModel() {

    // View State ----------------------------------------------------------------------------------

    val loading = ObservableField<Boolean>(false)

    val paymentLabel = ObservableField<String>()

    val pageUrl = ObservableField<String>()

    val errorMessage = ObservableField<String>()

    val authErrorMessage = ObservableField<String>()

    val isPayPal = ObservableField<Boolean>(false)

    // False only for Checkout and CheckoutEU, and set back to true whenever the server answers
    // with a page URL to load.
    val isNotCheckout = ObservableField<Boolean>(true)

    val isNotCheckoutView = ObservableField<Boolean>(true)

    // Sent to the server inside couponsRequestParam only for Checkout and CheckoutEU orders, so it
    // must be set before payOrder runs for those types.
    private var cardToken = ""

    private var isCheckout: Boolean = false

    private var isCheckoutEU: Boolean = false

    private var showBillingInfo = true

    private val disposables = CompositeSubscription()

    private var resultMatcher: ResultUrlMatcher? = null

    // Set by startPayPalPayment; onPayPalConfirmed needs it for the transition id and gives up
    // without it.
    private var paypalOrder: PaypalOrder? = null

    // Stays null until the settings request in fetchSettingsAndStartPayPal delivers its links.
    private var paypalConfiguration: PayPalConfiguration? = null

    // Recognises the error and result pages loaded by the hosted payment page
    private inner class ResultUrlMatcher internal constructor(private var resultPath: String) {
        internal var errorPaths: MutableSet<String> = HashSet()
        internal var sessionParam: String? = null


        init {
            errorPaths.add("error")
            errorPaths.add("cancelled")
            errorPaths.add("failure")
        }

        /**
         * The session parameter adds a second substring that must also appear before a URL counts
         * as a result.
         */
        constructor(path: String, sessionParam: String) : this(path) {
            this.sessionParam = sessionParam
        }

        fun isErrorUrl(url: String): Boolean {
            for (s in errorPaths) {
                if (url.contains(s)) {
                    return true
                }
            }
            return false
        }

        /**
         * Example: with path "checkout-com/response" and parameter "?cko-session-id=",
         * ".../checkout-com/response?cko-session-id=abc" matches, but ".../checkout-com/response"
         * alone does not. With an empty path, every non-empty URL passes the path check.
         */
        fun isResultUrl(url: String): Boolean {
            return if (TextUtils.isEmpty(url) || !url.contains(resultPath)) {
                false
            } else if (sessionParam != null) {
                url.contains(sessionParam!!)
            } else {
                true
            }
        }
    }

    // Rebuilt from args on every read, so it picks up the latest cardToken; coupons is whatever
    // list was stored under COUPONS_KEY, or null if none was stored.
    private val couponsRequestParam: CouponsRequestParam
        get() {
            val coupons = args.getStringArrayList(COUPONS_KEY)
            val param = CouponsRequestParam()
            param.coupons = coupons
            if (order.paymentType === PaymentType.Checkout || order.paymentType === PaymentType.CheckoutEU) {
                val dto = CouponsRequestParam.CheckoutPayAPIDto()
                dto.cardToken = cardToken
                param.checkoutPayAPIDto = dto
            }
            return param
        }

    // Read from args on each access; the !! throws if no order was passed under "ORDER_KEY".
    private val order: Order
        get() = args.getParcelable<Order>("ORDER_KEY")!!

    // Deletes the cart only for a paid order; unpaid orders subscribe to a single null item, so
    // the same error handling applies either way.
    private fun clearCartIfNeeded(order: Order) {
        Timber.d("clearCartIfNeeded order.isPaid() = %s", order.isPaid)

        val cartObservable: Observable<*>
        cartObservable = if (order.isPaid) {
            cartManager.deleteAllItems()
        } else {
            Observable.just(null)
        }

        // The stored order id is cleared at once, without waiting for the cart deletion to finish.
        if (order.isPaid) {
            orderManager.clearOrderId()
        }

        cartObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action1<Void> { this.noOp(it) }, object : ErrorHandlerAction(context) {

                override fun onError(networkError: ApiError) {
                    errorMessage.set(networkError.message)
                }
            })
    }

    // A missing type maps to cash on delivery.
    private fun toPaymentMethod(paymentType: PaymentType?): PaymentMethod {
        return when (paymentType) {
            PaymentType.PayPal -> PaymentMethod.PayPal
            PaymentType.CyberSource -> PaymentMethod.CyberSource
            PaymentType.KNet -> PaymentMethod.KNet
            PaymentType.Checkout -> PaymentMethod.Checkout
            PaymentType.CheckoutEU -> PaymentMethod.CheckoutEU
            PaymentType.COD -> PaymentMethod.CashOnDelivery
            PaymentType.LiqPay -> PaymentMethod.LiqPay
            null -> PaymentMethod.CashOnDelivery
        }
    }

    // Checkout and CheckoutEU also require the session-id query in the result URL; COD falls into
    // the empty-path branch.
    private fun createResultMatcher(paymentType: PaymentType): ResultUrlMatcher {
        return when (paymentType) {
            PaymentType.CyberSource -> ResultUrlMatcher("cybersource/result")
            PaymentType.KNet -> ResultUrlMatcher("knet/result")
            PaymentType.Checkout, PaymentType.CheckoutEU -> ResultUrlMatcher("checkout-com/response", "?cko-session-id=")
            PaymentType.PayPal -> ResultUrlMatcher("")
            PaymentType.LiqPay -> ResultUrlMatcher("liqpay/response")
            else -> ResultUrlMatcher("")
        }
    }

    // Opens Home and then Orders, in that order.
    private fun navigateHome() {
        navigator.openScreen(Navigator.Destination.Home)
        navigator.openScreen(Navigator.Destination.Orders)
    }

    // Passes the checkout event data Bundle from args through unchanged, and finishes this screen
    // before opening the result screen.
    private fun navigateToPaymentResult(order: Order) {
        with(navigator) {
            val destination = Navigator.Destination.PaymentResult
            val extras = Bundle().also {
                it.putParcelable("ORDER_KEY", order)
                it.putBundle("checkout_event_data_key", args.getBundle("checkout_event_data_key"))
            }
            destination.setExtras(extras)
            finishActivity()
            openScreen(destination)
        }
    }

    // Fetches the latest order state; if that lookup fails, it falls back to the local order so
    // the user still reaches the result screen. The cart is not touched on this path.
    private fun handleFailure(order: Order) {
        Timber.d("handleFailure: ")
        disposables.add(orderManager.getOrder(order.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Action1 { order -> this.showResultAfterFailure(order) },
                Action1 { e ->
                    Timber.e(e, "handleFailure: order lookup failed")
                    this.showResultAfterFailure(order)
                }))
    }

    private fun showResultAfterFailure(order: Order) {
        navigateToPaymentResult(order)
    }

    // Both outcomes end on the result screen. On success the freshly fetched order is used; on
    // error the order passed in is used, and its isPaid flag decides whether the cart is cleared.
    private fun handlePaymentResult(order: Order) {
        Timber.d("handlePaymentResult: %s", order)
        disposables.add(
            orderManager.getOrder(order.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action1 { order -> this.onPaymentVerified(order) },
                    Action1 { e -> this.onPaymentVerifyError(order, e) })
        )
    }

    private fun onPaymentVerified(order: Order) {
        clearCartIfNeeded(order)
        navigateToPaymentResult(order)
    }

    private fun onPaymentVerifyError(order: Order, e: Throwable) {
        clearCartIfNeeded(order)
        navigateToPaymentResult(order)
    }

    // First is the privacy policy link and second the terms link; buildPayPalConfiguration relies
    // on that order.
    private fun toLocalizedLinks(settings: Settings): Pair<String, String> {
        return Pair(settings.policy.localizedText, settings.terms.localizedText)
    }

    private fun loadWebPage(url: String) {
        Timber.d("loadWebPage: url : %s", url)
        pageUrl.set(url)
    }

    private fun onPaymentResultReceived(paymentResult: PaymentResult) {
        loading.set(false)
        Timber.d("call: verifying result : orderId : %s", paymentResult.order.id)
        handlePaymentResult(paymentResult.order)
    }

    // The payment request carries the coupons and, for Checkout types, the card token; loading is
    // cleared on both success and error.
    private fun startPayment(order: Order) {
        Timber.d("pay: order id : %s", order.id)

        loading.set(true)
        disposables.add(
            orderManager.payOrder(order.id, couponsRequestParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action1 { result -> this.handlePaymentResultResponse(result) },
                    object : ErrorHandlerAction(context) {

                        override fun onError(networkError: ApiError) {
                            Timber.e("onError: %s", networkError.message)
                            loading.set(false)
                            // A 401 goes only to authErrorMessage; other errors also go to
                            // onOrderEvent so an already-paid order can be handled.
                            if (networkError.code == 401) {
                                authErrorMessage.set(networkError.message)
                            } else {
                                errorMessage.set(networkError.message)
                                onOrderEvent(networkError.modelType)
                            }
                        }
                    }
            ))
    }

    // Checked in priority order: a hosted page URL first, then a finished order, then a PayPal
    // order. If none is present, only the loading flag changes.
    private fun handlePaymentResultResponse(paymentResult: PaymentResult) {
        Timber.d("call: ")
        loading.set(false)
        if (!TextUtils.isEmpty(paymentResult.url)) {
            isNotCheckout.set(true)
            isNotCheckoutView.set(isNotCheckout.get())
            loadWebPage(paymentResult.url)
        } else if (paymentResult.order != null) {
            handlePaymentResult(paymentResult.order)
        } else if (paymentResult.paypalOrder != null) {
            startPayPalPayment(paymentResult.paypalOrder)
        }
    }

    private fun startPayPalPayment(paypalOrder: PaypalOrder) {
        this.paypalOrder = paypalOrder
        // Goes through the number's string form and rounds half-up to two decimals, e.g. a total
        // printed as 19.995 becomes 20.00.
        val total = BigDecimal(paypalOrder.totalPrice.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
        // The description is the localized order-number label followed directly by the order id;
        // the intent is an immediate sale.
        val payment = PayPalPayment(total, paypalOrder.currencyType.toString(),
            context.getString(R.string.order_number) + paypalOrder.orderId, PayPalPayment.PAYMENT_INTENT_SALE)
        payment.invoiceNumber(paypalOrder.invoiceNumber)
        with(navigator) {
            val destination = Navigator.Destination.PayPal
            val extras = Bundle().also {
                it.putParcelable("PAYPAL_CONFIGURATION_KEY", paypalConfiguration)
                it.putParcelable("PAYPAL_PAYMENT_KEY", payment)
            }
            destination.setExtras(extras)
            openScreen(destination)
        }
    }

    // Only OrderWasPaid is handled: the order is marked paid so clearCartIfNeeded deletes the cart
    // and clears the order id, and then the user is sent to Orders.
    private fun onOrderEvent(type: ServerErrorType?) {
        if (type == ServerErrorType.OrderWasPaid) {
            val order = order
            order.isPaid = true
            clearCartIfNeeded(order)

            navigateHome()
        }
    }

    // Methods dispatched from View

    fun navigateBack() {
        // Finishes the hosting screen through the navigator.
        navigator.finishActivity()
    }

    private fun noOp(void: Void?) {}

    // Uses the sandbox environment when LocaleUtils reports a debuggable build and live otherwise;
    // card entry is turned off in the SDK.
    fun buildPayPalConfiguration(policyUrl: String?, termsUrl: String?): PayPalConfiguration {
        return PayPalConfiguration()

            // environment
            .environment(if (LocaleUtils.isDebuggable(context)) "sandbox" else "live")

            // clientId
            .clientId("YOUR_PAYPAL_CLIENT_ID")

            // merchantName
            .merchantName(context.getString(R.string.company_name))

            // merchantPrivacyPolicyUri
            .merchantPrivacyPolicyUri(Uri.parse(policyUrl))

            // merchantUserAgreementUri
            .merchantUserAgreementUri(Uri.parse(termsUrl))

            // acceptCreditCards
            .acceptCreditCards(false)
    }

    fun isShowBillingInfo(): Boolean {
        return showBillingInfo
    }

    // Settings supply the policy and terms links for the PayPal configuration. With no activity,
    // neither the service nor the payment is started. Request errors show the general error
    // message.
    fun fetchSettingsAndStartPayPal(activity: Activity?) {
        disposables.add(userManager
            .getSettings()
            .map { this.toLocalizedLinks(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<Pair<String, String>>() {

                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    Timber.e(e, "fetchSettingsAndStartPayPal: settings request failed")
                    errorMessage.set(context.getString(R.string.general_error))
                }

                override fun onNext(stringPair: Pair<String, String>) {
                    if (activity != null) {
                        val intent = Intent(activity, PayPalService::class.java)
                        paypalConfiguration = buildPayPalConfiguration(stringPair.first, stringPair.second)
                        // The configuration is given to PayPalService under the SDK's
                        // configuration extra and kept for startPayPalPayment, which runs later
                        // through payOrder.
                        intent.putExtra("com.paypal.android.sdk.paypalConfiguration", paypalConfiguration)
                        activity.startService(intent)
                        payOrder()
                    }
                    isPayPal.set(null)
                }
            }))
    }

    fun isCheckoutFlow(): Boolean {
        return isCheckout
    }

    fun isCheckoutEUFlow(): Boolean {
        return isCheckoutEU
    }

    // View actions

    fun onPageLoaded(url: String) {
        // The error check comes first, so a URL that matches both an error word and the result
        // path is handled as a failure. Throws if initPaymentState has not created the matcher.
        Timber.d("onPageLoaded: url : %s", url)
        loading.set(false)
        if (resultMatcher!!.isErrorUrl(url)) {
            handleFailure(order)
        } else if (resultMatcher!!.isResultUrl(url)) {
            handlePaymentResult(order)
        }
    }

    fun onPageStarted(url: String?) {
        // Shows loading for each navigation in the payment page; onPageLoaded clears it.
        loading.set(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribes everything in disposables; the cart clearing in clearCartIfNeeded is not
        // tracked there.
        disposables.clear()
    }

    fun onPayPalConfirmed(confirmation: PaymentConfirmation?) {
        // Without a confirmation, a proof of payment, its payment id or a stored PayPal order, the
        // screen just finishes and nothing is verified.
        loading.set(true)
        if (confirmation == null || confirmation.getProofOfPayment() == null || confirmation.getProofOfPayment().getPaymentId() == null
            || paypalOrder == null
        ) {
            navigator.finishActivity()
            return
        }
        val order = order
        disposables.add(
            orderManager.verifyPaypalPayment(order.id, paypalOrder!!.transitionId, confirmation.getProofOfPayment().getPaymentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { this.onPaymentResultReceived(it) }, object : ErrorHandlerAction(context) {

                    override fun onError(networkError: ApiError) {
                        loading.set(false)
                        if (networkError.code == 401) {
                            authErrorMessage.set(networkError.message)
                        } else {
                            errorMessage.set(networkError.message)
                        }
                    }
                })
        )
    }

    fun exitCheckout() {
        navigator.finishActivity()
    }

    fun payOrder() {
        // Reads the order from args each time it is called.
        loading.set(true)
        startPayment(order)
    }

    fun setCardToken(cardToken: String) {
        this.cardToken = cardToken
    }

    // Call once before page events arrive. It derives all view flags from the order's payment type
    // and may start payment right away.
    fun initPaymentState() {

        val order = order
        val paymentType = order.paymentType
        // A null type shows an error and leaves resultMatcher null, so page callbacks must not
        // follow.
        if (paymentType == null) {
            errorMessage.set(context.getString(R.string.general_error))
            return
        }
        resultMatcher = createResultMatcher(paymentType)

        // Presentation
        val method = toPaymentMethod(paymentType)
        paymentLabel.set(context.getString(method.titleRes))
        isCheckout = paymentType === PaymentType.Checkout
        isCheckoutEU = paymentType === PaymentType.CheckoutEU
        isNotCheckout.set(!isCheckout && !isCheckoutEU)
        isNotCheckoutView.set(isNotCheckout.get())
        // Billing info is shown exactly when the flow is not a Checkout one.
        showBillingInfo = isNotCheckout.get()!!
        isPayPal.set(paymentType === PaymentType.PayPal)

        // Only Checkout, CheckoutEU and PayPal wait; they start later through payOrder or
        // fetchSettingsAndStartPayPal, and every other type pays immediately.
        if (!isCheckoutEU && !isCheckout && paymentType !== PaymentType.PayPal) {
            payOrder()
        }
    }

    companion object {

        /**
         * Args key for the list of coupon codes sent with the payment request.
         */
        private val COUPONS_KEY = "COUPONS_KEY"
    }
}
