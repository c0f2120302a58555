/*
 * Runs the settings screen, which has sound, vibration and edge-group switches, logout, feedback
 * email, rate-us, privacy and terms pages, and a version label. Each switch reads its starting
 * state from AppSpUtil, then on toggle writes the new value back and reports it through
 * DataReportUtil. Logout signs out through Firebase AuthUI, clears the stored user fields and
 * posts RefreshLoginStatusEvent so other screens can refresh. All of these paths read rootView, so
 * they depend on attachContentView having inflated it first.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.setting

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.View
import base.BaseActivity
import com.firebase.ui.auth.AuthUI
import com.google.firebase.FirebaseApp
import com.fenlazo.BidderApplication
import jigsaw.puzzle.color.master.paint.classical.hd.funny.R
import jigsaw.puzzle.color.master.paint.classical.hd.funny.app.App
import jigsaw.puzzle.color.master.paint.classical.hd.funny.databinding.ActivitySettingBinding
import jigsaw.puzzle.color.master.paint.classical.hd.funny.event.RefreshLoginStatusEvent
import jigsaw.puzzle.color.master.paint.classical.hd.funny.ui.web.WebActivity
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppSpUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.AppStoreUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.DataReportUtil
import jigsaw.puzzle.color.master.paint.classical.hd.funny.util.ToastUtils
import jigsaw.puzzle.color.master.paint.classical.hd.funny.view.SwitchView
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity() {

    /**
     * Set only in attachContentView; any access before inflation throws because the property is
     * lateinit.
     */
    private lateinit var rootView: ActivitySettingBinding

    override fun attachContentView(): View {
        rootView = ActivitySettingBinding.inflate(layoutInflater)
        return rootView.root
    }

    override fun start() {
    }

    override fun initView() {
        initSound()
        initVibration()
        initEdgeGroup()
        val userId = AppSpUtil.getIntance().getString("user_id")
        // The logout row appears only when a non-empty user_id is stored. logout() writes "" back,
        // so the row stays hidden on later visits too.
        if (userId.isNullOrEmpty()) {
            rootView.llLogout.visibility = View.GONE
        } else {
            rootView.llLogout.visibility = View.VISIBLE
        }
        rootView.ivBack.setOnClickListener {
            finish()
        }
        rootView.llLogout.setOnClickListener {
            showLogoutDialog()
        }
        rootView.rlFeedback.setOnClickListener {
            sendEmail()
        }
        rootView.rlRateUs.setOnClickListener {
            DataReportUtil.getInstance().report("rate_us_click_setting")
            AppStoreUtil.startGooglePlay(this)
        }
        rootView.rlPrivacy.setOnClickListener {
            WebActivity.start(
                this,
                "http://jigsaw.studio.example/privacy.html",
                getString(R.string.privacy_policy)
            )
        }
        rootView.rlService.setOnClickListener {
            WebActivity.start(
                this,
                "http://jigsaw.studio.example/terms.html",
                getString(R.string.terms_of_service)
            )
        }
        val mVersionTv = rootView.tvVersion
        var versionName = ""
        try {
            val pm = packageManager
            val packageName = packageName
            val pi = pm.getPackageInfo(packageName, 0)
            // A missing package or a null versionName leaves the label as a bare "v".
            versionName = pi.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        mVersionTv.text = "v$versionName"
        // Captured by both listeners below and never reset, so the taps add up for the life of
        // this screen instance.
        var clickCount = 0
        mVersionTv.setOnLongClickListener {
            // Copying needs at least 10 prior taps. For example, 9 taps followed by a long press
            // does nothing, while a tenth tap unlocks it. Returning true consumes the long press
            // either way.
            if (clickCount>=10) {
                val userId = BidderApplication.userId
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("uid", userId)
                clipboard.setPrimaryClip(clip)
                ToastUtils.showShort("UserId已复制到剪切板")
            }
            true
        }
        mVersionTv.setOnClickListener {
            clickCount++
        }
    }

    /**
     * The switch starts from is_edge_group_open and falls back to edge_group_open_default, which
     * itself defaults to false. So with neither key stored, the switch starts off. Both toggle
     * paths set edge_group_open_default to true, so after any toggle only is_edge_group_open
     * decides the state.
     */
    private fun initEdgeGroup() {
        val isEdgeGroup =
            AppSpUtil.getIntance().getBoolean("edge_group_open_default", false)
        val defaultEdge =
            AppSpUtil.getIntance().getBoolean("is_edge_group_open", isEdgeGroup)
        rootView.swEdgeGroup.setOpened(defaultEdge)
        rootView.swEdgeGroup.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                // Each listener flips the switch itself with toggleSwitch before persisting and
                // reporting the new state.
                view.toggleSwitch(true)
                AppSpUtil.getIntance().putBoolean("edge_group_open_default", true)
                AppSpUtil.getIntance().putBoolean("is_edge_group_open", true)
                DataReportUtil.getInstance().reportEdgeGroupSwitch("on")
            }

            override fun toggleToOff(view: SwitchView) {
                view.toggleSwitch(false)
                AppSpUtil.getIntance().putBoolean("edge_group_open_default", true)
                AppSpUtil.getIntance().putBoolean("is_edge_group_open", false)
                DataReportUtil.getInstance().reportEdgeGroupSwitch("off")
            }

        })
    }

    private fun initSound() {
        // With no stored value, sound starts on.
        val isSound = AppSpUtil.getIntance().getBoolean("is_sound_open", true)
        rootView.swSound.setOpened(isSound)
        rootView.swSound.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.toggleSwitch(true)
                AppSpUtil.getIntance().putBoolean("is_sound_open", true)
                DataReportUtil.getInstance().reportSoundSwitch("on")
            }

            override fun toggleToOff(view: SwitchView) {
                view.toggleSwitch(false)
                AppSpUtil.getIntance().putBoolean("is_sound_open", false)
                DataReportUtil.getInstance().reportSoundSwitch("off")
            }
        })
    }

    private fun initVibration() {
        // With no stored value, vibration starts on.
        val isVibration = AppSpUtil.getIntance().getBoolean("is_vibration_open", true)
        rootView.swVibration.setOpened(isVibration)
        rootView.swVibration.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                view.toggleSwitch(true)
                AppSpUtil.getIntance().putBoolean("is_vibration_open", true)
                DataReportUtil.getInstance().reportVibrationSwitch("on")
            }

            override fun toggleToOff(view: SwitchView) {
                view.toggleSwitch(false)
                AppSpUtil.getIntance().putBoolean("is_vibration_open", false)
                DataReportUtil.getInstance().reportVibrationSwitch("off")
            }
        })
    }

    /**
     * The positive button starts logout(). The negative button only closes the dialog.
     */
    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.logout_dialog_desc))
        builder.setPositiveButton(
            getString(R.string.logout)
        ) { dialog, which ->
            logout()
        }

        builder.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
        }

        // Create the AlertDialog
        val dialog = builder.create()
        // 监听对话框显示事件
        dialog.setOnShowListener {
            val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            val negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
            positiveButton.isAllCaps = false
            negativeButton.isAllCaps = false
        }
        // Show the dialog
        dialog.show()
    }

    private fun logout() {
        // Sign-out is asynchronous. Local user data is cleared only in the success callback. On
        // failure the outcome is only logged, and user_id and the logout row stay as they were.
        AuthUI.getInstance(FirebaseApp.getInstance()).signOut(this)
            .addOnSuccessListener {
                Log.d("Logout", "OnSuccess")
                AppSpUtil.getIntance().putString("user_id", "")
                AppSpUtil.getIntance().putString("user_header", "")
                // Posted after the stored fields are cleared, so subscribers that read AppSpUtil
                // see the logged-out state.
                EventBus.getDefault().post(RefreshLoginStatusEvent())
                rootView.llLogout.visibility = View.GONE
            }
            .addOnCompleteListener {
                Log.d("Logout", "OnComplete")
            }
            .addOnFailureListener {
                Log.d("Logout", "OnFailure")
            }
    }

    /**
     * Builds the feedback subject from device type and version name. For example, a phone with
     * versionName 1.2.0 gives "Jigsaw Puzzle android-mobile-v1.2.0", and a failed package lookup
     * gives "...-v".
     */
    private fun sendEmail() {
        var version = ""
        val packageName = packageName
        if (!TextUtils.isEmpty(packageName)) {
            try {
                val pm = packageManager
                val info = pm.getPackageInfo(packageName, 0)
                version = if(info!=null){
                    info!!.versionName ?: ""
                }else{
                    ""
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                version = ""
            }
        }
        val countryType = if (App.isTab()) "tablet" else "mobile"
        val email = arrayOf("support@studio.example")
        val subject : String = "Jigsaw Puzzle android-${countryType}-v$version"
        val content  : String= ""
        // ACTION_SENDTO with a mailto: URI is answered only by mail apps. If starting it throws,
        // for instance when no such app exists, the same address, subject and body go to
        // sendEmail2.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, email)
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            sendEmail2(email[0], subject, content)
        }
    }

    /**
     * Fallback path: an ACTION_SEND with the message/rfc822 type, shown through a chooser so any
     * app that handles that type can take it.
     */
    private fun sendEmail2(address: String, subject: String, content: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        intent.type = "message/rfc822"
        val Intents = Intent.createChooser(intent, "send mail")
        // A failure here is swallowed, so the feedback tap ends with no visible result.
        try {
            startActivity(Intents)
        } catch (ignored: Exception) {
        }
    }
}
