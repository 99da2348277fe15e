/*
 * Builds the payment-method choices for a checkout screen from launch arguments. loadState reads a
 * preselected method name and a parcelled PaymentInfo from the Bundle, then fills the observable
 * list that bindings watch, adding one entry per set flag in a fixed order. When cash on delivery
 * is enabled, it also sets the fee text and may relabel the shared CashOnDelivery constant.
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

class PaymentMethodInitViewModel @Inject constructor(private val args: Bundle, private var context: Context,
													 private var currencyHelper: PriceFormatter) : ViewModel() {

	val availableMethods = ObservableArrayList<PaymentMethod>()
	val selectedMethod = ObservableField<PaymentMethod>(PaymentMethod.None)

	val refresher = ObservableField<Any>()
	val codFeeText: ObservableField<String> = ObservableField()

	fun getPaymentInfo(): PaymentInfo? {
		return args.getParcelable(PAYMENT_INFO_KEY)
	}

	fun loadState() {
		// The Bundle must carry a name that matches a PaymentMethod constant: a missing string
		// fails on the non-null assertion, and an unknown name makes valueOf throw.
		selectedMethod.set(PaymentMethod.valueOf(args.getString(PAYMENT_METHOD_KEY)!!))
		getPaymentInfo()?.let { paymentInfo ->
			if (paymentInfo.isWallet) availableMethods.add(PaymentMethod.KNet)
			if (paymentInfo.isCredit) availableMethods.add(PaymentMethod.CyberSource)
			if (paymentInfo.isPrepaid) availableMethods.add(PaymentMethod.PayPal)
			if (paymentInfo.isOnline) availableMethods.add(PaymentMethod.LiqPay)

			if (paymentInfo.isSaved) availableMethods.add(PaymentMethod.Checkout)
			if (paymentInfo.isDefaultMethod) availableMethods.add(PaymentMethod.CheckoutEU)

			if (paymentInfo.isEnabled) {
				// With an amount of 0f, the constant keeps its current label, but the fee text
				// below is still set and shows the formatted zero.
				if (paymentInfo.amount != 0f) {
					PaymentMethod.CashOnDelivery.setLabel(context.getString(R.string.payment_method_cod_fee,
							currencyHelper.formatAmount(paymentInfo.amount.toDouble())))
				}
				availableMethods.add(PaymentMethod.CashOnDelivery)
				codFeeText.set(context.getString(R.string.payment_method_cod_fee,
						currencyHelper.formatAmount(paymentInfo.amount.toDouble())))
			}

		}
	}

	companion object {
		const val PAYMENT_INFO_KEY = "PAYMENT_INFO_KEY"
		const val PAYMENT_METHOD_KEY = "PAYMENT_METHOD_KEY"
	}
}
