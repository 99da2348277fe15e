/*
 * Shows one order's details as data-binding observables. load() fills every text, price and status
 * field synchronously from the Order in the arguments Bundle, then fetches the catalog of
 * categories and items on an IO thread. When the catalog arrives on the main thread, each
 * OrderItem is linked to its catalog item and that item's category, the order is bound again so
 * the item list refreshes, and an "order_info_viewed" analytics event is sent with the order id.
 * All bound state lives in private observable fields exposed through getters, and the pending
 * catalog request is cancelled when the ViewModel is cleared.
 */
package com.garrorix.garrorix.presentation.ordering.orders

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.navigation.Navigator.Destination
import com.garrorix.garrorix.util.AddressFormatter
import com.garrorix.garrorix.util.DateUtils
import com.garrorix.garrorix.util.OrderStatusHelper
import com.garrorix.garrorix.util.PriceFormatter
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer
import com.garrorix.garrorix.data.model.order.DisplayStatus
import com.garrorix.garrorix.data.model.order.Order
import com.garrorix.garrorix.data.model.order.OrderItem
import com.garrorix.garrorix.account.repository.CatalogRepository
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class OrderDetailsViewModel @Inject
constructor(private val arguments: Bundle, private val context: Context,
            private val currencyHelper: PriceFormatter,
            private val categoryRepository: CatalogRepository,
            private val eventManager: AnalyticsManager,
            private val navigator: Navigator) : ViewModel() {

    // Holds the order currently on screen; bindOrder sets it, and onCategoriesLoaded and
    // openTrackingPage read it back.
    private val order = ObservableField<Order>()
    private val orderItems = ObservableArrayList<OrderItem>()
    private val title = ObservableField<String>()
    private val placedText = ObservableField<String>()
    private val shippingPriceText = ObservableField<String>()
    private val totalPriceText = ObservableField<String>()
    private val quantityText = ObservableField<String>()
    private val itemsPriceText = ObservableField<String>()
    private val discount = ObservableField<Float>()
    private val discountText = ObservableField<String>()
    private val statusSummary = ObservableField<String>()
    private val trackingText = ObservableField<String>()
    private val statusText = ObservableField<SpannableString>()
    // Starts as the green status colour resource until bindStatus replaces it.
    private val statusColor = ObservableField(R.color.green_order_status)
    private val statusIcon = ObservableField<Drawable>()
    private val statusBadge = ObservableField<Drawable>()
    private val itemsCountText = ObservableField<String>()
    private val hasTracking = ObservableField<Boolean>()
    private val onHold = ObservableField(false)
    private val onHoldDescription = ObservableField<String>()

    // Reads the parcelable from the Bundle on every access rather than caching it; it is null when
    // the key is absent.
    private val orderArgument: Order?
        get() = arguments.getParcelable("ORDER_KEY")
    private val subscriptions = CompositeSubscription()


    // Results come back on the main thread because the callbacks write observable fields that
    // drive bound views; errors are only logged, so the order stays as first bound from the
    // arguments.
    private fun loadOrderDetails() {
        subscriptions.add(categoryRepository.getCategoriesAndItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.onCategoriesLoaded(it) }, { this.onLoadError(it) }))
    }

    private fun onCategoriesLoaded(container: CategoriesAndItemsContainer) {
        // Links each order line to the catalog item whose id equals its itemID; every catalog item
        // is checked against every line, so if two catalog items share an id the later one wins.
        for (item in container.itemList) {
            for (currentItem in orderItems) {
                if (currentItem.itemID == item.id) {
                    currentItem.item = item
                }
            }
        }
        // Categories can only be matched after the item pass: a line with no resolved item is
        // skipped here and keeps whatever category it had.
        for (category in container.categoryList) {
            for (item in orderItems) {
                if (item.item != null && item.item.categoryId == category.id) {
                    item.category = category
                }
            }
        }
        // Rebinding clears orderItems and re-adds the same OrderItem objects from order.items, so
        // the item and category just assigned are kept and the list change notifies bound views.
        bindOrder(order.get())

        val properties = HashMap<String, String>()
        // The !! holds because load() has already bound a non-null order before this request was
        // started.
        val order = order.get()!!
        properties["order_id"] = order.id.toString()

        eventManager.trackEvent("order_info_viewed", properties)
    }

    private fun onLoadError(e: Throwable) {
        Timber.e(e)
    }

    // With an arriving date the status reads the arriving-at label, a space, and the date in
    // abbreviated month-day form; otherwise it is the order's localized status text. Colour,
    // background and badge all follow the displayed status.
    private fun bindStatus(order: Order) {
        if (order.arrivingDate != null) {
            val date = DateUtils.parseDate(order.arrivingDate)
            val dateString = DateUtils.formatAbbrevMonthDay(date)
            statusText.set(SpannableString(context.getString(R.string.order_arrivingAt) + " " + dateString))
        } else {
            statusText.set(SpannableString(order.displayStatusText.localizedText))
        }
        // hasTracking and onHold are only ever set to true here, so a later rebind does not clear
        // them.
        if (order.trackingInfo != null) {
            hasTracking.set(true)
        }
        if (order.displayedStatus === DisplayStatus.OnHold) {
            onHoldDescription.set(context.getString(R.string.order_on_hold_description, order.id.toString()))
            onHold.set(true)
        }
        statusColor.set(OrderStatusHelper.getStatusColor(context, order.displayedStatus))
        statusIcon.set(OrderStatusHelper.createStatusBackground(context, order.displayedStatus))
        statusBadge.set(OrderStatusHelper.getStatusIcon(context, order.displayedStatus))
    }

    // Takes a nullable order but needs a non-null one: the order field is set first, then the !!
    // on currency throws if the arguments carried no order.
    private fun bindOrder(order: Order?) {
        this.order.set(order)

        // The currency is set before any formatAmount call below so every price uses the order's
        // currency.
        currencyHelper.setCurrency(order!!.currency)
        title.set(context.getString(R.string.order_details_title) + " " + order.id)
        val date = DateUtils.parseDate(order.createdAt)

        placedText.set(String.format("%s %s", context.getString(R.string.order_placed),
                DateUtils.formatMonthDay(date)))
        shippingPriceText.set(currencyHelper.formatAmount(order.shippingPrice.toDouble()))
        // order.quantity both selects the plural form and fills its format argument, so the
        // wording follows the count under the locale's plural rules.
        quantityText.set(
                context.resources.getQuantityString(R.plurals.order_many_items, order.quantity, order.quantity))
        itemsPriceText.set(currencyHelper.formatAmount(order.itemsPrice.toDouble()))
        discount.set(order.discount)
        // The discount is shown by prefixing a minus sign to the formatted amount, so a formatted
        // amount A displays as -A; a zero discount still yields a minus-prefixed zero.
        discountText.set(String.format("-%s", currencyHelper.formatAmount(order.discount.toDouble())))
        totalPriceText.set(currencyHelper.formatAmount(order.totalPrice.toDouble()))

        // Cleared before refilling so repeated binds replace the lines instead of appending to
        // them.
        orderItems.clear()
        orderItems.addAll(order.items)
        bindStatus(order)
        itemsCountText.set(context.getString(R.string.order_items_in_order, order.quantity))
        statusSummary.set(AddressFormatter.formatOrderAddress(order, context))
    }


    // Binding from the arguments happens before the catalog request, so the screen is filled even
    // if the request fails; a missing order throws in bindOrder and the request is never started.
    fun load() {
        bindOrder(orderArgument)
        loadOrderDetails()
    }

    // Clearing the subscriptions stops a catalog result from arriving after the ViewModel is gone.
    override fun onCleared() {
        super.onCleared()
        subscriptions.clear()
    }

    fun getStatusSummary(): ObservableField<String> {
        return statusSummary
    }

    fun getHasTracking(): ObservableField<Boolean> {
        return hasTracking
    }

    fun getTrackingText(): ObservableField<String> {
        return trackingText
    }

    fun getDiscountText(): ObservableField<String> {
        return discountText
    }

    fun getDiscount(): ObservableField<Float> {
        return discount
    }

    fun getQuantityText(): ObservableField<String> {
        return quantityText
    }

    fun getItemsPriceText(): ObservableField<String> {
        return itemsPriceText
    }

    fun getOrder(): ObservableField<Order> {
        return order
    }

    fun getOrderItems(): ObservableList<OrderItem> {
        return orderItems
    }

    fun getPlacedText(): ObservableField<String> {
        return placedText
    }

    fun getItemsCountText(): ObservableField<String> {
        return itemsCountText
    }

    fun getShippingPriceText(): ObservableField<String> {
        return shippingPriceText
    }

    fun getStatusText(): ObservableField<SpannableString> {
        return statusText
    }

    fun getStatusColor(): ObservableField<Int> {
        return statusColor
    }

    fun getOnHoldDescription(): ObservableField<String> {
        return onHoldDescription
    }

    fun getStatusIcon(): ObservableField<Drawable> {
        return statusIcon
    }

    fun getStatusBadge(): ObservableField<Drawable> {
        return statusBadge
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun getTotalPriceText(): ObservableField<String> {
        return totalPriceText
    }

    fun getOnHold(): ObservableField<Boolean> {
        return onHold
    }

    // Opens the order's tracking info in the web page destination as a string extra; it does
    // nothing when no order is bound or that order has no tracking info.
    fun openTrackingPage() {
        if (order.get() == null || order.get()!!.trackingInfo == null) return
        val destination = Destination.WebPage
        val bundle = Bundle()
        bundle.putString("INTENT_ARGS_KEY", order.get()!!.trackingInfo)
        destination.setExtras(bundle)
        navigator.openScreen(destination)
    }

    companion object
}
