package com.dorsaro.phoneaddiction.yourslice

import android.content.pm.Signature
import android.provider.Settings
import com.dorsaro.phoneaddiction.yourslice.room.resetDatabase
import javax.inject.Inject
import javax.inject.Named
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.ShadowProvider
import org.robolectric.manifest.AndroidManifest
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.pluginapi.config.ConfigurationStrategy

/**
 * The device as Android gives it. Robolectric creates the manifest's content providers before Application.onCreate only when its test
 * environment is told to (robolectric issue 8461); Android always does. This spec, named in
 * META-INF/services, makes every test start the app that way, so FirebaseInitProvider starts FirebaseApp
 * from the app's placeholder settings; and the app's package carries a signature, as every installed APK
 * does, and the device an ANDROID_ID (the encrypted premium store hashes both). Each test is a new process,
 * with a database instance of its own.
 */
class ManifestProvidersSpec : AndroidSandbox.TestEnvironmentSpec(ManifestProvidersEnvironment::class.java)

class ManifestProvidersEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        setInstallContentProviders(true)
    }

    override fun setUpApplicationState(tmpDirName: String, configuration: ConfigurationStrategy.Configuration, appManifest: AndroidManifest) {
        super.setUpApplicationState(tmpDirName, configuration, appManifest)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("00"))
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // a new process opens its own database
        resetDatabase()
    }
}
