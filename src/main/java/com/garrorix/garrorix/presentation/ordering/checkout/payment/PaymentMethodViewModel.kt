/*
 * Holds the selectable payment methods for a checkout screen as observable data-binding state,
 * built from a Bundle that holds a parcelled PaymentInfo and a preselected method name. setArgs
 * can swap the Bundle, and loadState then rebuilds the list from scratch. selectMethod records the
 * user's choice and notifies observers, so the list and anything bound to refresher redraw.
 * Methods appear in flag order, with cash on delivery placed before the saved and default entries.
 */
package com.garrorix.garrorix.presentation.ordering.checkout.payment

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.util.PriceFormatter
import javax.inject.Inject

class PaymentMethodViewModel @Inject constructor(private var args: Bundle, private val context: Context,
												 private val currencyHelper: PriceFormatter) : ViewModel() {

	val availableMethods = ObservableArrayList<PaymentMethod>()
	val selectedMethod = ObservableField<PaymentMethod>(PaymentMethod.None)

	val refresher = ObservableField<Any>()
	val codFeeText: ObservableField<String> = ObservableField()

	fun getPaymentInfo(): PaymentInfo? {
		return args.getParcelable(PAYMENT_INFO_KEY)
	}

	fun selectMethod(paymentMethod: PaymentMethod) {
		selectedMethod.set(paymentMethod)

		// Re-set the selected entry so list observers redraw it
		availableMethods.forEachIndexed { index, method ->
			if (method === selectedMethod.get()) availableMethods[index] = selectedMethod.get()!!
		}

		// refresher holds no value of its own, so this signal only makes every binding that
		// references it re-evaluate.
		refresher.notifyChange()
	}

	fun setArgs(args: Bundle) {
		this.args = args
	}

	fun loadState() {
		selectedMethod.set(PaymentMethod.valueOf(args.getString(PAYMENT_METHOD_KEY)!!))
		val info = getPaymentInfo()
		// Clearing first lets loadState run again after setArgs without keeping entries from the
		// earlier Bundle, and a null PaymentInfo leaves the list empty.
		availableMethods.clear()
		info?.let { paymentInfo ->
			if (paymentInfo.isWallet) availableMethods.add(PaymentMethod.KNet)
			if (paymentInfo.isCredit) availableMethods.add(PaymentMethod.CyberSource)
			if (paymentInfo.isPrepaid) availableMethods.add(PaymentMethod.PayPal)
			if (paymentInfo.isOnline) availableMethods.add(PaymentMethod.LiqPay)

			if (paymentInfo.isEnabled) {
				if (paymentInfo.amount != 0f) {
					PaymentMethod.CashOnDelivery.setLabel(context.getString(R.string.payment_method_cod_fee,
							currencyHelper.formatAmount(paymentInfo.amount.toDouble())))
				}
				availableMethods.add(PaymentMethod.CashOnDelivery)
				codFeeText.set(context.getString(R.string.payment_method_cod_fee,
						currencyHelper.formatAmount(paymentInfo.amount.toDouble())))
			}

			if (paymentInfo.isSaved) availableMethods.add(PaymentMethod.Checkout)
			if (paymentInfo.isDefaultMethod) availableMethods.add(PaymentMethod.CheckoutEU)
		}
	}

	companion object {
		const val PAYMENT_INFO_KEY = "PAYMENT_INFO_KEY"
		const val PAYMENT_METHOD_KEY = "PAYMENT_METHOD_KEY"
	}
}
