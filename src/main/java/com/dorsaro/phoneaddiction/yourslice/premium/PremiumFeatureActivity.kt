/*
 * Shows three premium plans as swipeable cards and sells them through the anjlab BillingProcessor.
 * onCreate builds the pager and checks the network. If online, it creates the processor and shows
 * a progress HUD; if not, it shows a retry dialog that does the same. onBillingInitialized then
 * reads ownership and prices on a background thread, fills priceList and the purchase flags, and
 * dismisses the HUD on the UI thread. Pager positions 0, 1 and 2 mean gold, platinum and silver
 * everywhere, and purchases are recorded from either onProductPurchased or onActivityResult.
 */
package com.dorsaro.phoneaddiction.yourslice.premium

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button

import androidx.lifecycle.Observer

import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.extension.toast
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.home.dashboard.DashboardActivity
import com.dorsaro.phoneaddiction.yourslice.premium.card.CardPagerAdapter
import com.dorsaro.phoneaddiction.yourslice.premium.card.ShadowTransformer
import com.dorsaro.phoneaddiction.yourslice.util.DEVELOPER_MODE
import com.dorsaro.phoneaddiction.yourslice.util.isNetworkAvailable
import com.dorsaro.phoneaddiction.yourslice.util.showSnackbar
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar

import kotlinx.android.synthetic.main.activity_subscription.*

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PremiumFeatureActivity : BaseActivity(), BillingProcessor.IBillingHandler {
    private lateinit var mCardAdapter: CardPagerAdapter
    private lateinit var mCardShadowTransformer: ShadowTransformer

    /**
     * Stays null while offline, so calls made through the safe-call operator do nothing until a
     * BillingProcessor exists.
     */
    var billingProcessor: BillingProcessor? = null
    /**
     * These flags hold what the store reported in onBillingInitialized and stay false until then;
     * the restore button reads only these, not isPlatinumUser() and the like.
     */
    var isPlatinumPurchased = false
    var isGoldPurchased = false
    var isSilverPurchased = false

    /**
     * Indexed by pager position: 0 gold, 1 platinum, 2 silver. It is empty until billing
     * initializes and then replaced as a whole.
     */
    var priceList = arrayListOf<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this, window)
        setContentView(R.layout.activity_subscription)
        setSupportActionBar(toolbar)
        supportActionBar?.setUp("Premium Offers")

        mCardAdapter = CardPagerAdapter()
        mCardShadowTransformer = ShadowTransformer(viewPager, mCardAdapter)


        mCardAdapter.notifyData()
        viewPager.adapter = mCardAdapter
        viewPager.setPageTransformer(false, mCardShadowTransformer)
        mCardShadowTransformer.enableScaling(true)
        // Opens on the platinum card, which matches the initial button text set from priceList[1]
        // once prices load.
        viewPager.currentItem = 1

        if (!isNetworkAvailable(this)) {
            showNoInternetConnectionDialog()
        } else {
            // The listener is this activity, so the store's callbacks arrive in
            // onBillingInitialized, onProductPurchased and onBillingError below.
            billingProcessor = BillingProcessor(this, getString(R.string.google_play_licence_key),
                getString(R.string.merchant_id), this)
            progressHud.show()
        }


        // Each card buys only its own plan and does nothing if
        // isGoldUser/isPlatinumUser/isSilverUser already reports it; taps before the processor
        // exists are silently ignored.
        purchaseButton.setOnClickListener {
            if (viewPager.currentItem == 0 && !isGoldUser()) {
                billingProcessor?.purchase(this, resources.getString(R.string.product_id_gold))
            } else if (viewPager.currentItem == 1 && !isPlatinumUser()) {
                billingProcessor?.purchase(this, resources.getString(R.string.product_id_platinum))
            } else if (viewPager.currentItem == 2 && !isSilverUser()) {
                billingProcessor?.purchase(this, resources.getString(R.string.product_id_silver))
            }
        }


        restoreButton.setOnClickListener {
            val contentView = findViewById<View>(android.R.id.content)
            // If the store query has not finished yet, all flags are still false, so an early tap
            // shows the not-found snackbar even for an owner.
            if (isGoldPurchased ||
                isSilverPurchased ||
                isPlatinumPurchased) {
                toast("Your purchase has been restored")
                finish()
            } else {
                showSnackbar(contentView, "Purchase history not found", applicationContext)
            }
        }

        // The size checks keep the observer from indexing priceList before prices load. For
        // example, at position 2 with an empty list, none of the branches runs and the button text
        // stays unchanged.
        mCardShadowTransformer.positionLiveData.observe(this, Observer { position ->
            if (position == 0 && priceList.size > 0) {
                unlockNowButton.text = if (isGoldUser())
                    "Already Unlocked!"
                else
                    "Unlock Gold Plan Now ${priceList[position!!]}"
            } else if (position == 1 && priceList.size > 1) {
                unlockNowButton.text = if (isPlatinumUser())
                    "Already Unlocked!"
                else
                    "Unlock Platinum Plan Now ${priceList[position!!]}"
            } else if (position == 2 && priceList.size > 2) {
                unlockNowButton.text = if (isSilverUser())
                    "Already Unlocked!"
                else
                    "Unlock Silver Plan Now ${priceList[position!!]}"
            }
        })

    }

    private fun showNoInternetConnectionDialog() {

        val alertDialog = AlertDialog.Builder(this)
            .setView(layoutInflater.inflate(R.layout.dialog_no_internet, null)).create()

        // Must come before show(), because a window feature cannot be requested once the dialog's
        // content has been added.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        // The retry button is looked up after show(), once the inflated view is attached to the
        // dialog.
        alertDialog.findViewById<Button>(R.id.retry_btn).setOnClickListener {
            alertDialog.dismiss()
            // While still offline, each retry dismisses the dialog and opens a fresh one, so only
            // one is visible at a time.
            if (!isNetworkAvailable(this)) {
                showNoInternetConnectionDialog()
            } else {
                billingProcessor = BillingProcessor(this, getString(R.string.google_play_licence_key),
                    getString(R.string.merchant_id), this)
                progressHud.show()
            }
        }
    }

    /**
     * Home closes the screen through the overridden finish(), but the superclass result is still
     * returned.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results the processor claims are handled by it and then reported through
        // onProductPurchased. Only other results fall through here, and the plan is chosen from
        // the current card rather than from the result data.
        if (!billingProcessor!!.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)

            if (resultCode == Activity.RESULT_OK) {
                if (viewPager.currentItem == 1) {
                    setPlatinumUser(applicationContext, true)
                    // The dialog argument uses a different numbering from the pager: platinum 2,
                    // gold 1, silver 0, the same as in onProductPurchased.
                    SuccessfulPurchaseDialog(this, 2).show()
                } else if (viewPager.currentItem == 0) {
                    setGoldUser(applicationContext, true)
                    SuccessfulPurchaseDialog(this, 1).show()
                } else if (viewPager.currentItem == 2) {
                    setSilverUser(applicationContext, true)
                    SuccessfulPurchaseDialog(this, 0).show()
                }
            }

        }
    }

    override fun onBillingInitialized() {

        // The isPurchased and listing queries run off the main thread; the HUD and button are
        // touched only inside uiThread.
        doAsync {

            isPlatinumPurchased = billingProcessor!!.isPurchased(resources
                .getString(R.string.product_id_platinum))

            isGoldPurchased = billingProcessor!!.isPurchased(resources
                .getString(R.string.product_id_gold))

            isSilverPurchased = billingProcessor!!.isPurchased(resources
                .getString(R.string.product_id_silver))

            val platinumSkuDetails: SkuDetails? = billingProcessor
                ?.getPurchaseListingDetails(resources
                    .getString(R.string.product_id_platinum))

            val goldSkuDetails: SkuDetails? = billingProcessor?.getPurchaseListingDetails(resources
                .getString(R.string.product_id_gold))

            val silverSkuDetails: SkuDetails? =
                billingProcessor?.getPurchaseListingDetails(resources
                    .getString(R.string.product_id_silver))

            // Prices are kept in pager order: gold, platinum, silver
            priceList = arrayListOf()

            // An empty string is still added when details are missing so indices stay aligned. For
            // example, a missing gold listing makes priceList[0] "" and the button reads "Unlock
            // Gold Plan Now ". Otherwise the entry looks like "(priceText currency)".
            if (goldSkuDetails != null) {
                priceList.add("(${goldSkuDetails.priceText.orEmpty()} ${goldSkuDetails.currency.orEmpty()})")
            } else {
                priceList.add("")
            }
            if (platinumSkuDetails != null) {
                priceList.add("(${platinumSkuDetails.priceText.orEmpty()} ${platinumSkuDetails.currency.orEmpty()})")
            } else {
                priceList.add("")
            }
            if (silverSkuDetails != null) {
                priceList.add("(${silverSkuDetails.priceText.orEmpty()} ${silverSkuDetails.currency.orEmpty()})")
            } else {
                priceList.add("")
            }

            // In DEVELOPER_MODE the store's answers are not applied, so whatever the setters last
            // received stays in effect.
            if (!DEVELOPER_MODE) {
                setPlatinumUser(applicationContext, isPlatinumPurchased)
                setGoldUser(applicationContext, isGoldPurchased)
                setSilverUser(applicationContext, isSilverPurchased)
            }

            uiThread {
                progressHud.dismiss()
                // Shows the platinum price regardless of the card currently visible; the observer
                // corrects the text on the next page change.
                unlockNowButton.text = "Unlock Platinum Now ${priceList[1]}"
            }
        }
    }


    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        // Product ids are compared ignoring case against the three configured ids; any other id is
        // ignored.
        if (productId.equals(resources.getString(R.string.product_id_platinum), true)) {
            setPlatinumUser(applicationContext, true)
            SuccessfulPurchaseDialog(this, 2).show()
        } else if (productId.equals(resources.getString(R.string.product_id_gold), true)) {
            setGoldUser(applicationContext, true)
            SuccessfulPurchaseDialog(this, 1).show()
        } else if (productId.equals(resources.getString(R.string.product_id_silver), true)) {
            setSilverUser(applicationContext, true)
            SuccessfulPurchaseDialog(this, 0).show()
        }
    }

    override fun onBillingError(errorCode: Int, error: Throwable?) {
        val contentView = findViewById<View>(android.R.id.content)
        // Billing library error codes
        when (errorCode) {
            // Each listed code shows its own snackbar, and any unlisted code falls to the generic
            // message.
            1 -> {
                showSnackbar(contentView, "Process Canceled, Please Try Again!", this)
            }
            110 -> {
                showSnackbar(contentView, "Some Error Occurred, Please Try Again!", this)
            }
            101 -> {
                showSnackbar(contentView, "Failed to Initialize Purchase, Please Try Again!", this)
            }
            100 -> {
                showSnackbar(contentView, "Failed Load Purchase, Please Try Again!", this)
            }
            104 -> {
                showSnackbar(contentView, "Invalid Merchant Id, Please Try Again!", this)
            }
            103 -> {
                showSnackbar(contentView, "LOST_CONTEXT", applicationContext)
            }
            113 -> {
                showSnackbar(contentView, "PLAY_STORE_FAILED", this)
            }
            else -> {
                showSnackbar(contentView, "Some Error Occurred, Please Try Again!!", this)
            }
        }
    }

    /**
     * Restoring is handled by the restore button reading the flags instead, so this callback needs
     * no action.
     */
    override fun onPurchaseHistoryRestored() {
        // no-op
    }

    override fun finish() {
        // Runs super.finish() first and then opens the dashboard when this was the last activity
        // in its task, so leaving does not close the app.
        super.finish()

        if (isTaskRoot) {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
    }

    override fun onDestroy() {
        // Releases the billing service connection before the activity is torn down; nothing
        // happens if the processor was never created.
        billingProcessor?.release()
        super.onDestroy()
    }
}
