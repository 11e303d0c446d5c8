/*
 * Checks the PIN typed into the pin field against the stored parental-lock PIN. On a match it
 * returns RESULT_OK to the caller, carrying back the screen flag and extra it was started with.
 * Forgot-PIN goes straight to a turn-off confirmation when the reset flag is already set.
 * Otherwise it creates a billing processor and waits for onBillingInitialized, which opens either
 * the turn-off dialog or a purchase dialog. A completed purchase sets the reset flag and opens the
 * turn-off dialog, and billing errors are shown as snackbars.
 */
package com.dorsaro.phoneaddiction.yourslice.settings.pinLock

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.databinding.ActivityEnterPinBinding
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.preference.getParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.preference.getResetPinFlag
import com.dorsaro.phoneaddiction.yourslice.preference.setParentalLockPin
import com.dorsaro.phoneaddiction.yourslice.preference.setResetPinFlag
import com.dorsaro.phoneaddiction.yourslice.util.ARG_EXTRA
import com.dorsaro.phoneaddiction.yourslice.util.ARG_PIN_SCREEN_FLAG
import com.dorsaro.phoneaddiction.yourslice.util.showSnackbar
import com.poovam.pinedittextfield.SquarePinField
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class EnterPinActivity : BaseActivity(), EnterPinInterface, BillingProcessor.IBillingHandler {

    /**
     * Read from the launching intent, defaulting to 0, and returned unchanged in the success
     * result so the caller knows which screen asked for the PIN.
     */
    var pinScreenFlag = 0
    /**
     * Opaque value passed through the same way as pinScreenFlag, defaulting to 0L.
     */
    var extras: Long = 0
    lateinit var binding: ActivityEnterPinBinding
    /**
     * Stays null until onForgotPinClicked takes the billing path; onBillingInitialized and
     * onActivityResult use it after that.
     */
    private var billingProcessor: BillingProcessor? = null
    /**
     * Written on the background thread in onBillingInitialized and read in its uiThread block.
     */
    private var isPurchased = false
    private var readyToPurchase = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enter_pin)
        // Exposes this activity to the layout as its EnterPinInterface handler.
        binding.handler = this

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setUp("Enter PIN")

        pinScreenFlag = intent.getIntExtra(ARG_PIN_SCREEN_FLAG, 0)
        extras = intent.getLongExtra(ARG_EXTRA, 0L)
    }

    /**
     * The empty check comes first, so a blank entry only shows a toast and is never compared. For
     * example, with stored PIN "1234", the entry "1243" clears the field and shows "Incorrect
     * PIN".
     */
    override fun onPinEntered() {
        val entry = findViewById<SquarePinField>(R.id.pinField).text.toString()
        when {
            entry.isEmpty() -> toast("Enter PIN")
            entry == getParentalLockPin() -> {
                val intent = Intent().apply {
                    putExtra(ARG_PIN_SCREEN_FLAG, pinScreenFlag)
                    // Inside apply, `this` is the Intent, whose own `extras` property is a Bundle,
                    // so the qualified reference is needed to send the activity's Long.
                    putExtra(ARG_EXTRA, this@EnterPinActivity.extras)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
                findViewById<SquarePinField>(R.id.pinField).setText("")
                toast("Incorrect PIN")
            }
        }
    }

    /**
     * A set reset flag means a reset was already bought, so billing is skipped. Otherwise,
     * building the processor starts initialization, and the progress HUD stays up until
     * onBillingInitialized dismisses it.
     */
    override fun onForgotPinClicked() {
        if (getResetPinFlag())
            openTurnOffPinLockDialog()
        else {
            billingProcessor = BillingProcessor(this, resources.getString(R.string.google_play_licence_key), resources.getString(R.string.merchant_id), this)
            progressHud.show()
        }
    }

    override fun onBillingInitialized() {
        readyToPurchase = true

        // The listing details are fetched on the calling thread, before the background block, and
        // are used for the purchase dialog's price.
        val productDetails = billingProcessor?.getPurchaseListingDetails(resources.getString(R.string.reset_pin_product))

        // The consume and ownership calls run off the main thread, and the UI decision is made
        // back in uiThread.
        doAsync {
            billingProcessor?.consumePurchase(getString(R.string.reset_pin_product))
            isPurchased = billingProcessor!!.isPurchased(resources.getString(R.string.reset_pin_product))

            uiThread {
                try {
                    // Prevents opening a dialog on an activity that is closing; the HUD is
                    // dismissed only inside this branch.
                    if (!isFinishing) {
                        if (billingProcessor != null && isPurchased) {
                            openTurnOffPinLockDialog()
                        } else {
                            openPurchaseDialog(productDetails)
                        }

                        progressHud.dismiss()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun openPurchaseDialog(productDetails: SkuDetails?) {
        // With priceText "1.99" and currency "EUR", this gives "1.99 (EUR)"; null details give an
        // empty price.
        val price = if (productDetails != null)
            "" + productDetails.priceText + " (" + productDetails.currency + ")"
        else
            ""

        PurchasePinLockDialog(this, price, {
            // The purchase result comes back through onActivityResult, then handleActivityResult,
            // then onProductPurchased.
            billingProcessor?.purchase(this@EnterPinActivity, getString(R.string.reset_pin_product))
        }).show()
    }

    /**
     * Confirming clears the stored PIN and resets the reset flag, so the next forgot-PIN goes
     * through billing again. It then finishes without setResult, so the caller gets the default
     * canceled result.
     */
    private fun openTurnOffPinLockDialog() {
        TurnOffLockConfirmationDialog(this, {
            setParentalLockPin("")
            setResetPinFlag(this, false)

            doAsync {
                billingProcessor?.consumePurchase(getString(R.string.reset_pin_product))
            }
            finish()
        }).show()
    }


    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        // The product id is compared case-insensitively, and purchases of any other product are
        // ignored.
        if (productId.equals(resources.getString(R.string.reset_pin_product), ignoreCase = true)) {
            // The flag is persisted, so if this dialog is dismissed, the next forgot-PIN tap opens
            // the turn-off dialog directly.
            setResetPinFlag(applicationContext, true)
            openTurnOffPinLockDialog()
        }
    }

    override fun onPurchaseHistoryRestored() {

    }

    /**
     * Each listed code maps to its own snackbar message, and unlisted codes get the generic one.
     */
    override fun onBillingError(errorCode: Int, error: Throwable?) {
        val rootView = findViewById<View>(android.R.id.content)
        // Error codes reported by the billing library
        when (errorCode) {
            1 -> showSnackbar(rootView, "Process Canceled, Please Try Again!", this)
            110 -> showSnackbar(rootView, "Some Error Occurred, Please Try Again!", this)
            113 -> showSnackbar(rootView, "PLAY_STORE_FAILED", this)
            100 -> showSnackbar(rootView, "Failed Load Purchase, Please Try Again!", this)
            101 -> showSnackbar(rootView, "Failed to Initialize Purchase, Please Try Again!", this)
            103 -> showSnackbar(rootView, "LOST_CONTEXT", applicationContext)
            104 -> showSnackbar(rootView, "Invalid Merchant Id, Please Try Again!", this)
            else -> showSnackbar(rootView, "Some Error Occurred, Please Try Again!!", this)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The billing processor gets the first chance at the result, and only results it does not
        // handle go to the base class.
        if (!billingProcessor!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes without setting a result, then still defers to the base handling.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
