/*
 * Hosts the bottom-navigation screen, where the nav host's controller decides which fragment each
 * bar item shows. On every creation, the shared MainViewModel is asked to load app info and user
 * info.
 */
package com.calnobex.english

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.calnobex.english.subscription.MainViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity() {

    private val model: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        NavigationUI.setupWithNavController(findViewById<BottomNavigationView>(R.id.navView), host.navController)
        // Both loads run again on each onCreate, including after rotation, even though the view
        // model itself survives.
        model.getAppInfo()
        model.getUserInfo()
    }
}
