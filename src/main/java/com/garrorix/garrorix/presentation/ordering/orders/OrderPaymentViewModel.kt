/*
 * Backs a payment result screen for one order read from the argument bundle. updateUi fills the
 * observable fields with titles, an icon, a description and a styled details block. It then gets
 * settings, from the local cache or else from the account repository, and loads catalog items and
 * categories. Those are attached to the order's items before checkout analytics are sent. The
 * public navigation methods finish the screen and, for paid orders, open Home or Orders. Support
 * methods open email, SMS or WhatsApp screens with the order's customer service contact. Most
 * paths use !! on the order, so the bundle must hold one under ARG_ORDER.
 */
package com.garrorix.garrorix.presentation.ordering.orders

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel

import com.garrorix.garrorix.R
import com.garrorix.garrorix.util.DateUtils
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer
import com.garrorix.garrorix.data.model.common.Category
import com.garrorix.garrorix.data.model.common.CurrencyType
import com.garrorix.garrorix.data.model.common.Item
import com.garrorix.garrorix.data.model.common.Settings
import com.garrorix.garrorix.data.model.common.User
import com.garrorix.garrorix.data.model.order.CustomerServiceDto
import com.garrorix.garrorix.data.model.order.DisplayStatus
import com.garrorix.garrorix.data.model.order.Order
import com.garrorix.garrorix.data.model.order.OrderItem
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.session.UserLocalDataSource
import com.garrorix.garrorix.navigation.Navigator
import rx.android.schedulers.AndroidSchedulers

import java.util.Date

import javax.inject.Inject

import rx.schedulers.Schedulers
import timber.log.Timber

class OrderPaymentViewModel @Inject constructor(
    private val mArgs: Bundle,
    private val mContext: Context,
    private val mCurrencyHelper: PriceFormatter,
    private val mNavigator: Navigator,
    private val userCache: UserLocalDataSource,
    private val mEventManager: AnalyticsManager,
    private val categoryManager: CatalogRepository,
    private val userManager: AccountRepository
) : ViewModel() {

    /**
     * Read from mArgs on every access and null when the bundle has no order; customerServiceDto
     * below throws in that case because of the !!.
     */
    private val order: Order?
        get() = mArgs.getParcelable(ARG_ORDER)
    val customerServiceDto: CustomerServiceDto?
        get() = order!!.customerServiceDto

    /**
     * Set to true as soon as loadCategoriesAndItems starts, so a later updateUi call does not
     * start the catalog load and analytics events a second time.
     */
    private var settingsLoaded = false
    val activity = ObservableField<Activity>()
    val primaryTitle = ObservableField<String>()
    val headerTitle = ObservableField<String>()
    val pending = ObservableField<Boolean>()
    val iconResId = ObservableField<Int>()
    val description = ObservableField<String>()
    val details = ObservableField<SpannableString>()
    val actionLabel = ObservableField<String>()
    val pendingFlag = ObservableField<Boolean>()

    /**
     * Maps every key to getString, so non-String values end up as null entries; a null bundle
     * gives an empty map.
     */
    private fun bundleToMap(extras: Bundle?): MutableMap<String, String?> {
        val map = HashMap<String, String?>()
        extras?.apply {
            for (key in keySet()) {
                map[key] = getString(key)
            }
        }
        return map
    }

    /**
     * Builds a set of category slugs as a map whose values are all "true"; repeated slugs are
     * skipped, so items in categories a, a, b give {a=true, b=true}.
     */
    private fun collectCategorySlugs(items: List<OrderItem>): MutableMap<String, String> {
        val map = HashMap<String, String>()
        for (item in items) {
            if (map.containsKey(item.category.slug)) {
                continue
            }
            map[item.category.slug] = "true"
        }
        return map
    }

    /**
     * Zero or negative prices show "-". A space separates the currency name from the number only
     * when the name is longer than one character, so a one-character symbol sits right against the
     * digits while a three-letter name is followed by a space.
     */
    private fun formatPrice(currency: CurrencyType, price: Float): String {
        if (price <= 0) {
            return "-"
        }

        val currencyName = mCurrencyHelper.getCurrencyName(currency)
        val builder = StringBuilder(currencyName)
        if (currencyName.length > 1) {
            builder.append(" ")
        }
        builder.append(mCurrencyHelper.createDecimalFormat().format(price))
        return builder.toString()
    }

    /**
     * The current screen is always finished; Home is opened only for a paid order, so a failed or
     * missing order just closes the screen.
     */
    fun goHome() {
        mNavigator.finishActivity()
        order?.let { current ->
            if (current.isPaid) {
                mNavigator.openScreen(Navigator.Destination.Home)
            }
        }
    }

    /**
     * Home is opened before Orders so that Orders ends up on top of Home in the back stack.
     */
    fun goToOrders() {
        mNavigator.finishActivity()
        order?.let { current ->
            if (current.isPaid) {
                mNavigator.openScreen(Navigator.Destination.Home)
                mNavigator.openScreen(Navigator.Destination.Orders)
            }
        }
    }

    /**
     * Refreshes the user on the io scheduler and handles the result on the main thread; errors are
     * only logged, so no support screen opens when the refresh fails.
     */
    fun loadSupportUser() {
        userManager.refreshUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user -> sendSupportEmail(user) },
                { throwable -> logSendError(throwable) })
    }

    /**
     * Does nothing for a null user. The email comes from the customer service data when it is
     * non-empty; otherwise the user's backOfficeEmail is used. It is set as the extras of the
     * SendEmail destination before navigating.
     */
    private fun sendSupportEmail(user: User?) {
        user?.let {
            mEventManager.trackEvent(EVENT_SYPPORT_EMAIL_SENT, null)
            mNavigator.openScreen(Navigator.Destination.SendEmail.apply {
                val data = Bundle()
                    customerServiceDto?.email?.takeIf { it.isNotEmpty() }?.let { email ->
                        data.putString("email", email)
                    } ?: data.putString("email", it.backOfficeEmail)
                extras = data
            })
        }
    }

    private fun logSendError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * The phone number is stored under the key "OrderPaymentViewModel", the class's simple name.
     * It is an empty string when there is no customer service data and may be null when that data
     * has no phone.
     */
    fun sendSms() {
        mNavigator.openScreen(Navigator.Destination.SMS.apply {
            val data = Bundle()
            val phoneNumber: String? = if (customerServiceDto == null) "" else customerServiceDto!!.phone
            data.putString(OrderPaymentViewModel::class.java.simpleName, phoneNumber)
            extras = data
        })
    }

    /**
     * Same bundle key and phone fallback as sendSms, but for the WhatsApp destination.
     */
    fun sendWhatsapp() {
        mNavigator.openScreen(Navigator.Destination.Whatsapp.apply {
            val data = Bundle()
            val phoneNumber: String? = if (customerServiceDto == null) "" else customerServiceDto!!.phone
            data.putString(OrderPaymentViewModel::class.java.simpleName, phoneNumber)
            extras = data
        })
    }

    /**
     * For each order item, finds the catalog item with the same id, stores it on the order item
     * and takes its categoryId. It then assigns the category with that id, so item 7 with
     * categoryId 3 gets category 3. An item that isn't found gives -1 and keeps its current
     * category. Returns the same list it changed.
     */
    private fun attachItemsToOrder(itemList: List<Item>, categoryList: List<Category>): List<OrderItem> {
        val items = order!!.items
        items.forEach { orderItem ->
            val itemID = orderItem.itemID
            val categoryId = itemList.find { item ->
                if (item.id == itemID) {
                    orderItem.item = item
                    return@find true
                }
                return@find false
            }?.categoryId ?: -1

            if (categoryId != -1) {
                categoryList.forEach { category ->
                    if (category.id == categoryId) {
                        orderItem.category = category
                    }
                }
            }
        }
        return items
    }

    /**
     * The flag is set before subscribing, so it is true even if the load later fails.
     */
    private fun loadCategoriesAndItems(settings: Settings) {
        settingsLoaded = true
        // map is placed after observeOn, so attaching items to the order runs on the main thread.
        val observeCategoriesAndItems = categoryManager.categoriesAndItems
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { container -> mapContainerToItems(container) }

        observeCategoriesAndItems.subscribe({ data ->
            onItemsLoaded(settings, data)
        }, { throwable ->
            logLoadError(throwable)
        })
    }

    private fun mapContainerToItems(container: CategoriesAndItemsContainer): List<OrderItem> {
        val itemList = container.itemList
        val categoryList = container.categoryList
        return attachItemsToOrder(itemList, categoryList)
    }

    /**
     * Starts from the string extras of the checkout bundle and adds discount and payment method.
     * For a paid order it sends the checkout-completed event with that map and sets user
     * properties from a separate map. It then counts the order.
     */
    private fun onItemsLoaded(settings: Settings, list: List<OrderItem>) {
        val order = order!!
        order.items = list
        val map = bundleToMap(mArgs.getBundle(ARG_EVENT_PAYMENT_PRICES))
        map["discount"] = order.discount.toString()
        map["payment_method"] = order.paymentType.toString()
        if (order.isPaid) {
            mEventManager.trackCheckoutCompleted(map, order, settings)
            val items = order.items
            // Shadows the event map, so user properties get only the category slugs plus the
            // coupon, and none of the checkout fields.
            val map = collectCategorySlugs(items)
            order.coupons?.let { coupon -> map["coupon"] = coupon.toString() }
            mEventManager.setUserProperties(map)
            mEventManager.setFirebaseUserProperties(map)
            mEventManager.trackOrdersCount()
        } else {
            map["payment_amount"] = order.totalPrice.toString()
            map["payment_currency"] = order.currency.name
        }
    }

    private fun logLoadError(throwable: Throwable) {
        Timber.d(throwable)
    }

    /**
     * Three cases drive every field: paid and Pending uses the cash-on-delivery icon and texts,
     * paid otherwise uses the completed ones, and unpaid uses the failure ones. Pending can only
     * be true for a paid order.
     */
    fun updateUi() {
        val loadedOrder = order!!
        val isPaid = loadedOrder.isPaid
        val isPending = isPaid && loadedOrder.displayedStatus == DisplayStatus.Pending
        pending.set(isPending)
        Timber.d("Start order: %s", loadedOrder)
        iconResId.set(
            if (isPaid) {
                if (isPending) {
                    R.drawable.ic_payment_cash_on_delivery
                } else {
                    R.drawable.ic_payment_completed
                }
            } else {
                R.drawable.ic_payment_failed
            }
        )
        pendingFlag.set(isPending)
        headerTitle.set(
            mContext.getString(
                if (isPaid) {
                    if (isPending) {
                        R.string.payment_completion_cash_on_delivery_title_success
                    } else {
                        R.string.payment_completion_title_success
                    }
                } else {
                    R.string.payment_completion_title_failure
                }
            )
        )
        // Only the pending case gets a primary title that differs from the header.
        primaryTitle.set(
            if (isPending) mContext.getString(R.string.payment_completion_cod_title) else headerTitle.get()
        )

        val phoneNumber: String? = loadedOrder.phoneNumber
        val description: String?
        if (isPaid) {
            description = if (isPending) {
                mContext.getString(
                    R.string.payment_completion_cash_on_delivery_description_success,
                    phoneNumber
                )
            } else {
                mContext.getString(R.string.payment_completion_description_success)
            }
        } else {
            description = mContext.getString(R.string.payment_completion_description_failure)
        }
        this.description.set(description)

        actionLabel.set(
            mContext.getString(
                if (isPaid) R.string.payment_completion_finish_action_success else R.string.payment_completion_finish_action_failure
            )
        )

        val currency = loadedOrder.currency
        val price = loadedOrder.totalPrice
        val formattedPrice = formatPrice(currency, price)
        val orderId = loadedOrder.id.toString() + ""
        val orderIdLabel = mContext.getString(R.string.payment_completion_order_id)
        val referenceLabel = mContext.getString(R.string.payment_completion_reference_id)
        val transactionLabel = mContext.getString(R.string.payment_completion_transaction_id)
        val dateLabel = mContext.getString(R.string.payment_completion_date)
        val amountLabel = mContext.getString(R.string.payment_completion_amount)
        // Each line is a label followed by a value and ends in a newline. Reference and
        // transaction lines appear only when non-empty, and the date is the current date when
        // updateUi runs.
        val orderDetailsBuilder = StringBuilder()
        orderDetailsBuilder.apply {
            append(orderIdLabel)
            append(orderId)
            append("\n")
            if (!TextUtils.isEmpty(loadedOrder.referenceNumber)) {
                append(referenceLabel)
                append(loadedOrder.referenceNumber)
                append("\n")
            }
            if (!TextUtils.isEmpty(loadedOrder.transactionID)) {
                append(transactionLabel)
                append(loadedOrder.transactionID)
                append("\n")
            }
            append(dateLabel)
            append(DateUtils.formatDate(Date(), "MMM d, yyyy"))
            append("\n")
            append(amountLabel)
            append(formattedPrice)
            append("\n")
        }

        val detailsString = orderDetailsBuilder.toString()
        val orderDetails = SpannableString(detailsString)

        // Labels are found with indexOf, which matches the first occurrence; only the label text
        // is styled, and the values stay plain.
        var start = detailsString.indexOf(orderIdLabel)
        applyBoldAccent(orderDetails, start, start + orderIdLabel.length)

        // Optional labels are styled under the same emptiness checks used when building the text,
        // so indexOf is never asked for a label that was left out.
        orderDetails.apply {
            if (!TextUtils.isEmpty(loadedOrder.referenceNumber)) {
                start = detailsString.indexOf(referenceLabel)
                applyBoldAccent(orderDetails, start, start + referenceLabel.length)
            }

            if (!TextUtils.isEmpty(loadedOrder.transactionID)) {
                start = detailsString.indexOf(transactionLabel)
                applyBoldAccent(orderDetails, start, start + transactionLabel.length)
            }

            start = detailsString.indexOf(dateLabel)
            applyBoldAccent(orderDetails, start, start + dateLabel.length)

            start = detailsString.indexOf(amountLabel)
            applyBoldAccent(orderDetails, start, start + amountLabel.length)
        }

        details.set(orderDetails)

        // Blocks the calling thread until the settings cache emits its first value. With no cached
        // settings they are fetched from the account repository, and otherwise the cached ones are
        // used directly.
        val cachedSettings = userCache.observeSettings().toBlocking().first()
        // takeIf yields null once settings have been loaded, so the whole block is skipped.
        settingsLoaded.takeIf { !it }?.apply {
            when (cachedSettings) {
                null -> userManager.settings
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ settings -> onSettingsReceived(settings) }, { throwable -> logLoadError(throwable) })

                else -> loadCategoriesAndItems(cachedSettings)
            }
        }
    }

    private fun onSettingsReceived(settings: Settings) {
        loadCategoriesAndItems(settings)
    }

    /**
     * Adds bold and the app's blue color over [start, end); the exclusive flags keep text inserted
     * at either edge unstyled.
     */
    private fun applyBoldAccent(string: SpannableString, start: Int, end: Int) {
        string.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(
            ForegroundColorSpan(mContext.resources.getColor(R.color.blue_app)),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * ARG_ORDER holds the Order parcelable, and ARG_EVENT_PAYMENT_PRICES holds a nested bundle of
     * string extras that seeds the checkout event map.
     */
    companion object {
        private const val ARG_ORDER = "ORDER_KEY"
        private const val ARG_EVENT_PAYMENT_PRICES = "checkout_event_data_key"
        private const val EVENT_SYPPORT_EMAIL_SENT = "support_email_sent"
    }
}
