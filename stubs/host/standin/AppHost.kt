/*
 * The start command's host part: Robolectric stands in for the Android device here. Starts the
 * server stand-in on a settings file, sets the device (its Android id, permissions granted or not),
 * starts the app and prints what it shows. Run by name only (see README):
 *   mvn -q test -Dtest=AppHost -Dsettings=stubs/server.json -DandroidId=a1b2c3d4e5f60718 -Dgranted=true
 * -DstoredToken=T starts with T as the stored push token; -Dstarts=2 starts the app twice in one process.
 */
package standin

import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.lantalix.guardian.authenticator.GuardianApplication
import com.lantalix.guardian.authenticator.R
import com.lantalix.guardian.authenticator.domain.usecase.shared.GetFcmTokenUseCase
import com.lantalix.guardian.authenticator.domain.usecase.shared.SaveFcmTokenUseCase
import com.lantalix.guardian.authenticator.presentation.view.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun start() {
        val server = AuthServer(File(System.getProperty("settings", "stubs/server.json")))
        server.start()
        try {
            device(System.getProperty("androidId", "a1b2c3d4e5f60718"), System.getProperty("granted", "true").toBoolean())
            System.getProperty("storedToken")?.let { SaveFcmTokenUseCase()(it) }
            repeat(System.getProperty("starts", "1").toInt()) {
                println(describe(launch()))
                println("stored push token: " + GetFcmTokenUseCase()()
                        + ", stored userKey: " + GuardianApplication.INSTANCE.prefs.getString("userKey", null))
            }
        } finally {
            server.stop()
        }
    }

    companion object {
        private val PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)

        fun device(androidId: String, granted: Boolean) {
            val app = GuardianApplication.INSTANCE
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, androidId)
            if (granted) shadowOf(app).grantPermissions(*PERMISSIONS) else shadowOf(app).denyPermissions(*PERMISSIONS)
        }

        /** Starts the app and runs its main thread until the splash has led somewhere and the calls are done. */
        fun launch(): MainActivity {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { navHost(activity).navController.currentDestination?.id != R.id.splash }
            waitFor(500) { false }
            return activity
        }

        /** Runs the main thread until the condition holds, at most timeoutMs. */
        fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return true
                Thread.sleep(20)
            }
            return false
        }

        fun navHost(activity: MainActivity) =
            activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment

        /** The destination with its arguments, the texts it shows and the snackbar's text. */
        fun describe(activity: MainActivity): String {
            val entry = navHost(activity).navController.currentBackStackEntry!!
            val args = entry.arguments?.let { b -> b.keySet().sorted().associateWith { b.get(it) } }
            val shown = navHost(activity).childFragmentManager.fragments.lastOrNull()
            val view = if (shown is DialogFragment) shown.dialog?.window?.decorView else shown?.view
            val snackbar = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            return "destination: ${entry.destination.label} $args\nshows: ${texts(view)}\nsnackbar: ${snackbar?.text}"
        }

        fun texts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
