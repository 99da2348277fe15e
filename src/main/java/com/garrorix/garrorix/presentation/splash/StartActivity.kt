/*
 * Hands the launch intent's data URI on to SplashActivity, logs it and finishes, so it never stays
 * in the back stack.
 */
package com.garrorix.garrorix.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = Intent(this, SplashActivity::class.java)
        intent.data = getIntent().data
        Timber.d("data = %s", getIntent().data)
        startActivity(intent)
        finish()
    }
}
