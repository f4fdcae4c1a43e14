/*
 * Routes view clicks to one of several screen actions chosen by an integer kind given at
 * construction. The target is handed to a static helper that casts it to the one host type that
 * action needs. The actions clear a text field, finish an activity, confirm a dialog, copy the
 * device id, open the privacy page, start a PDF conversion or open the add-account screen. A
 * target of the wrong type for its kind makes the cast throw when clicked.
 */
package listeners

import accounts.AccountMenuHost
import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.widget.Toast
import com.ralrobex.smalltoolslibrary.SpecialTextActivity
import com.ralrobex.smalltoolslibrary.ewm.base.QrCodeSaveEndActivity
import com.cln.setting.AboutToolSetActivity
import com.cln.setting.FeedBackSettingActivity
import com.cln.setting.PolicyToolsSetActivity
import com.ralterix.bc.accounts.pdf.PdfToImageActivity
import com.ralterix.bc.accounts.ui.AddAccountActivity
import config.AgreementConfig
import dialog.ConfirmDialog
import setting.AboutFragment
import setting.SettingToolFragment

/**
 * The kind passed by callers picks the branch, for example 1 from QrCodeSaveEndActivity to finish
 * it.
 */
class ClickRouter : View.OnClickListener {
    val kind: Int
    /**
     * The host whose action runs; its required type depends on kind.
     */
    val target: Any

    constructor(target: Any, kind: Int) {
        this.target = target
        this.kind = kind
    }

    // Runs the click action selected by kind
    public override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                clearText(target, view)
                return
            }

            1 -> {
                finishQrCodeSaveEnd(target, view)
                return
            }

            2 -> {
                confirmDialog(target, view)
                return
            }

            3 -> {
                copyAndroidId(target, view)
                return
            }

            4 -> {
                finishFeedBack(target, view)
                return
            }

            5 -> {
                finishPolicy(target, view)
                return
            }

            6 -> {
                openPrivacyFromSetting(target, view)
                return
            }

            7 -> {
                openPrivacyFromAbout(target, view)
                return
            }

            8 -> {
                convertPdf(target, view)
                return
            }

            else -> {
                openAddAccount(target, view)
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun clearText(target: Any?, view: View?) {
            val activity = target as SpecialTextActivity
            // The delayed transition animates the text clearing and the layout hiding that follow.
            TransitionManager.beginDelayedTransition(activity.contentLayout, AutoTransition())
            activity.forScan.setText("")
            activity.first_null_layout.visibility = View.GONE
        }

        @JvmStatic
        fun finishQrCodeSaveEnd(target: Any?, view: View?) {
            (target as QrCodeSaveEndActivity).finish()
        }

        @JvmStatic
        fun confirmDialog(target: Any?, view: View?) {
            val dialog = target as ConfirmDialog
            // The listener may be null. The dialog is closed in either case, after the confirm
            // callback has run.
            dialog.listener?.onConfirm()
            dialog.dismiss()
        }

        @JvmStatic
        fun copyAndroidId(target: Any?, view: View?) {
            val activity = target as AboutToolSetActivity
            // The counter lives on the activity and grows with each click. Clicks 1 to 9 do
            // nothing; the tenth reaches 10, resets the counter to 0 and copies the id, so the
            // next copy needs ten more clicks.
            val next = ++activity.clickCount
            if (next >= 10) {
                activity.clickCount = 0
                // If reading ANDROID_ID throws, the empty default is copied instead.
                var androidId: String? = ""
                try {
                    androidId = Settings.Secure.getString(
                        activity.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                } catch (ignored: Throwable) {
                }
                val clipboard =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Label", androidId)
                clipboard.setPrimaryClip(clipData)
                // A long toast reports the copied value.
                Toast.makeText(
                    activity,
                    "已复制到粘贴板：" + androidId,
                    Toast.LENGTH_LONG
                ).show()
                return
            } else {
                return
            }
        }

        @JvmStatic
        fun finishFeedBack(target: Any?, view: View?) {
            (target as FeedBackSettingActivity).finish()
        }

        @JvmStatic
        fun finishPolicy(target: Any?, view: View?) {
            (target as PolicyToolsSetActivity).finish()
        }

        @JvmStatic
        fun openPrivacyFromSetting(target: Any?, view: View?) {
            val fragment = target as SettingToolFragment

            val intent =
                Intent(fragment.requireActivity(), PolicyToolsSetActivity::class.java).apply {
                    putExtra("TITLE", "隐私政策")
                    // This is the URL last stored in AgreementConfig, which ScanMenuActivity sets
                    // when the settings tab is selected.
                    putExtra("CONTENT", AgreementConfig.privacyUrl)
                    Log.d("aaaaaaaaa", "policyUrl" + ">>" + AgreementConfig.privacyUrl)
                }
            fragment.requireActivity().startActivity(intent)
        }

        @JvmStatic
        fun openPrivacyFromAbout(target: Any?, view: View?) {
            val fragment = target as AboutFragment
            val intent =
                Intent(fragment.requireActivity(), PolicyToolsSetActivity::class.java).apply {
                    putExtra("TITLE", "隐私政策")
                    // Builds the same title and content extras as the settings version, without
                    // the log line.
                    putExtra("CONTENT", AgreementConfig.privacyUrl)
                }
            fragment.requireActivity().startActivity(intent)
        }

        @JvmStatic
        fun convertPdf(target: Any?, view: View?) {
            val activity = target as PdfToImageActivity
            // Nothing happens until a PDF source has been chosen.
            if (activity.pdfSource != null) {
                // The toast appears before the permission check, so it also shows when only a
                // permission request follows.
                Toast.makeText(activity, "请稍等，正在转化中", Toast.LENGTH_SHORT).show()
                if (activity.checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without write permission, permission is requested with request code 100 and
                    // no conversion starts on this click; otherwise ConvertTask runs at once.
                    activity.requestPermissions(arrayOf<String>(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
                } else activity.ConvertTask().execute()
            }

        }

        @JvmStatic
        fun openAddAccount(target: Any?, view: View?) {
            val fragment = target as AccountMenuHost
            // The popup is dismissed first, if one exists, and then the add-account screen opens
            // with viewType 0.
            fragment.popupWindow?.dismiss()
            Intent(fragment.requireActivity(), AddAccountActivity::class.java).apply {
                putExtra("viewType", 0)
            }.also {
                fragment.startActivity(it)
            }
        }

    }
}
