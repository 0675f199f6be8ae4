/*
 * The host's part of a start: runs the stand-in server, launches MainActivity under Robolectric,
 * lets its start-up finish and prints the texts on the screen shown.
 * Run: mvn -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnobex.english.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Launcher {
    @Test
    fun start() {
        val server = StubServer().start()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        println("Screen of ${activity.javaClass.simpleName}:")
        texts(activity.window.decorView).forEach { println("  $it") }
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
