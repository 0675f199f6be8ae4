/*
 * Each Robolectric test here gets a fresh StubServer, a Wi-Fi network and main-thread exceptions
 * that fail the test, then calls launch to start MainActivity. Every action helper (tap, tapRow,
 * back, tab) idles the main looper afterwards, so assertions see the result of the click. screen
 * and nav read the fragment shown inside the nav host, so they work only after launch has set
 * activity. stopAll stops the server, destroys the stored Paper data and stops Koin, so no state
 * crosses from one test to the next.
 */
package com.calnobex.english

import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.calnobex.english.recycler.RecyclerAdapter
import io.paperdb.Paper
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.StubServer
import java.time.Duration

/** Starts the stand-in server and drives MainActivity as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Subclasses may stop this server and assign a new one, as RulesTest does; stopAll stops
     * whichever one is current.
     */
    lateinit var server: StubServer
    lateinit var activity: MainActivity

    @Before
    fun startServer() {
        server = StubServer().start()
        // An uncaught exception on the main thread ends the app on a device: here it fails the test.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
        // The device is on Wi-Fi, so the player starts without asking.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService<ConnectivityManager>()).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
    }

    @After
    fun stopAll() {
        server.stop()
        Paper.book().destroy()
        stopKoin()
    }

    /**
     * setup() takes the activity through create, start and resume; the single idle then runs the
     * work that start-up posted to the main looper.
     */
    fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it; idle() }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    fun idle(condition: () -> Boolean = { true }) {
        // At most 500 passes with a 10 ms sleep each, so a condition that never holds fails after
        // about five seconds plus looper time.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Advances the main looper's clock by the given seconds, running delayed tasks that fall due
     * without real waiting.
     */
    fun waitFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    val nav get() = (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.fragments.last()

    fun <T : View> view(id: Int): T = screen.requireView().findViewById(id)

    fun tap(id: Int) = view<View>(id).performClick().also { idle() }

    @Suppress("UNCHECKED_CAST")
    fun <T> rows(list: Int) = view<RecyclerView>(list).adapter as RecyclerAdapter<T>

    /**
     * Only rows that have been laid out have a view holder, so a position that is not laid out
     * throws here.
     */
    fun row(list: Int, position: Int): View = view<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView

    fun tapRow(list: Int, position: Int) = row(list, position).performClick().also { idle() }

    fun back() = activity.onBackPressedDispatcher.onBackPressed().also { idle() }

    /** Opens a bottom bar tab as a tap on it. */
    fun tab(id: Int) = activity.findViewById<View>(R.id.navView).findViewById<View>(id).performClick().also { idle() }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun dialogText() = dialog().findViewById<TextView>(android.R.id.message).text.toString()

    fun pid() = screen.requireArguments().getString("pid")
}
