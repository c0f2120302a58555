package app.lifecycle

import androidx.appcompat.app.AppCompatActivity

/** The AppCompat base the app's screens (base.BaseActivity) stand on. */
abstract class BaseLifecycleActivity : AppCompatActivity()
