/*
 * Shows the about screen and turns taps on its four contact rows into outside intents: a web page,
 * a store developer page, a prefilled email and a dialer entry. The toolbar back arrow closes the
 * screen.
 */
package com.dorsaro.phoneaddiction.yourslice.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import android.widget.Toast

import com.dorsaro.phoneaddiction.yourslice.R
import com.dorsaro.phoneaddiction.yourslice.extension.setUp
import com.dorsaro.phoneaddiction.yourslice.home.BaseActivity
import com.dorsaro.phoneaddiction.yourslice.util.extension.setStatusBar

class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(this,window)
        // The layout must be set before findViewById can return the toolbar for
        // setSupportActionBar.
        setContentView(R.layout.activity_about_us)
        setSupportActionBar(findViewById(R.id.toolbar2))
        val actionBar = supportActionBar
        // supportActionBar is null when no toolbar was installed, so the title is set only when it
        // exists.
        if (actionBar != null) {
            actionBar.setUp(resources.getString(R.string.about_us))
        }
        findViewById<TextView>(R.id.websiteView).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/")))
        }
        findViewById<TextView>(R.id.portfolioView).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Example+Developer")))

        }
        findViewById<TextView>(R.id.emailView).setOnClickListener {
            // When no app can handle the mailto view, the exception is caught and a short toast
            // asks the user to set a default email app.
            try {
                val emailIntent = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:contact@company.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Reg: Reaching Example Company")
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear Example Team," + '\n')
                startActivity(emailIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(applicationContext, "Please set Default email Application", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<TextView>(R.id.phoneView).setOnClickListener {

            // ACTION_DIAL only opens the dialer with the number filled in, so the user still
            // places the call.
            val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:+1-555-0100"))
            startActivity(callIntent)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the toolbar up arrow; after finish() the item still goes to the base handler,
        // and its result is returned.
        if(item.itemId == android.R.id.home){
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
