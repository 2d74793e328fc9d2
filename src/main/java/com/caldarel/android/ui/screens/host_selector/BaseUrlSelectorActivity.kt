/*
 * Lets the user edit the API base URL kept in ApiBaseUrlStore. The input field starts with the
 * stored value. Saving a value that passes URLUtil.isValidUrl stores it and starts MainActivity
 * with FLAG_ACTIVITY_CLEAR_TASK, while invalid input only shows a toast.
 */
package com.caldarel.android.ui.screens.host_selector

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import app.binding.ButtonInputBinding
import app.core.managers.ApiBaseUrlStore
import app.extensions.showToast
import com.caldarel.android.App
import com.caldarel.android.R
import com.caldarel.android.ui.screens.main.MainActivity
import javax.inject.Inject

class BaseUrlSelectorActivity : AppCompatActivity() {

    @Inject
    lateinit var baseUrlSelector: ApiBaseUrlStore

    private lateinit var binding: ButtonInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before baseUrlSelector is read to fill the input field.
        App.getAppComponent().inject(this)
        binding = ButtonInputBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        binding.includedToolbar.toolbar.title = "Enter Base URL"
        setSupportActionBar(binding.includedToolbar.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon in the toolbar acts like the back button.
        binding.includedToolbar.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)
        binding.inputField.setText(baseUrlSelector.baseUrl)
        binding.actionButton.setOnClickListener(::onSaveClicked)
    }

    private fun onNavigateUpClicked(view: View) {
        onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        submitUrl()
    }

    private fun submitUrl() {
        val url = binding.inputField.text?.toString()
        // isValidUrl returns false for null or empty text, so the non-null assertion below only
        // runs on real input. An empty field leads to the toast.
        if (URLUtil.isValidUrl(url)) {
            baseUrlSelector.baseUrl = url!!
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            showToast("Please enter valid URL")
        }
    }
}
