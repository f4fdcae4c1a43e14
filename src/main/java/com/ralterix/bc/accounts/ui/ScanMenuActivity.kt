/*
 * Hosts a bottom-navigation screen that swaps two shared tab fragments inside main_content_layout.
 * onCreate binds the views by hand and re-adopts fragments restored by the fragment manager, then
 * shows the menu tab. onNavigationItemSelected picks the fragment for a tab, creating the shared
 * instance on first use. showFragment hides every tracked fragment and then shows or adds the
 * target, so the fragments list must hold exactly the fragments already added to the manager.
 */
package com.ralterix.bc.accounts.ui

import actions.ActionClickListener
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import com.google.android.material.navigation.NavigationBarView
import com.xr.funxingshun.R
import config.AgreementConfig
import databinding.ScanMenuBinding
import app.menu.MenuFragment
import kotlinx.coroutines.Job
import setting.SettingToolFragment
import systembar.SystemBarHelper

class ScanMenuActivity : AppCompatActivity(), NavigationBarView.OnItemSelectedListener {
    var binding: ScanMenuBinding? = null

    var animator: ValueAnimator? = null // 动画

    @JvmField
    var scanJob: Job? = null
    /**
     * Every fragment already added to the container, so showFragment knows whether to show or add.
     * It may be reset to null; showFragment then recreates it.
     */
    var fragments: ArrayList<Fragment>? = ArrayList() //所有存在的fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val barConfig = SystemBarHelper.with(this)
        barConfig.setAutoDarkMode(true)
        barConfig.apply()

        // The view is inflated without a parent and only becomes the content view once every
        // required child is found.
        val rootView = layoutInflater.inflate(R.layout.activity_sacnmenu_layout, null, false)
        // Bind the child views by hand; the id of the first missing one is reported
        var missingId = R.id.fab_add_scan
        val fabAddScan = ViewBindings.findChildViewById<ImageView>(rootView, R.id.fab_add_scan)
        if (fabAddScan != null) {
            missingId = R.id.main_content_layout
            val mainContentLayout =
                ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.main_content_layout)
            if (mainContentLayout != null) {
                missingId = R.id.nav_view
                val navView = ViewBindings.findChildViewById<MyBottomNavView>(rootView, R.id.nav_view)
                if (navView != null) {
                    // Reached only when all three children exist. The root is cast to
                    // CoordinatorLayout, so the layout's root must be that type.
                    val root = rootView as CoordinatorLayout
                    binding = ScanMenuBinding(root, fabAddScan, mainContentLayout, navView)
                    setContentView(root)
                    with(binding!!) {
                        this.navView.setOnItemSelectedListener(this@ScanMenuActivity)
                        // A null tint list leaves the item icons in their own colours rather than
                        // tinting them.
                        this.navView.itemIconTintList = null
                        this.fabAddScan.setOnClickListener(ActionClickListener(this@ScanMenuActivity, this, 2))
                    }
                    // After a restore the fragment manager has re-added the tabs' fragments; they
                    // become the shared instances and are tracked, so none is added twice.
                    for (restored in supportFragmentManager.fragments) {
                        // Fragments of any other type are skipped and stay untracked.
                        when (restored) {
                            is MenuFragment -> MenuFragment.instance = restored
                            is SettingToolFragment -> SettingToolFragment.instance = restored
                            else -> continue
                        }
                        fragments!!.add(restored)
                    }
                    // On a fresh start nothing was restored, so the menu fragment is created here
                    // and added by showFragment.
                    if (MenuFragment.instance == null) {
                        MenuFragment.instance = MenuFragment()
                    }
                    showFragment(MenuFragment.instance!!)
                    // Returning here skips the missing-view exception below.
                    return
                }
            }
        }
        // missingId still holds the id being looked up when the chain stopped. For example, if
        // nav_view is absent, the message names nav_view's resource.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Item ids other than tab 1 and tab 3 change nothing, yet the method still returns true,
        // so the item is shown as selected.
        when (item.itemId) {
            R.id.navigation_tab_1 -> {
                if (MenuFragment.instance == null) {
                    MenuFragment.instance = MenuFragment()
                }
                showFragment(MenuFragment.instance!!)
            }

            R.id.navigation_tab_3 -> {
                // The agreement addresses are set before the settings tab appears, so
                // ClickRouter's privacy handlers read them from AgreementConfig when opening the
                // policy page.
                AgreementConfig.privacyUrl = "http://api.example/agreement/privacy"
                AgreementConfig.userUrl = "http://api.example/agreement/user"

                if (SettingToolFragment.instance == null) {
                    SettingToolFragment.instance = SettingToolFragment()
                }
                showFragment(SettingToolFragment.instance as SettingToolFragment)
            }
        }

        return true
    }

    /**
     * Worked through: selecting tab 3 for the first time hides the menu fragment, then adds the
     * settings fragment and tracks it. Going back to tab 1 hides both and shows the menu fragment
     * again.
     */
    fun showFragment(targetFragment: Fragment) {
        val existing = fragments
        if (existing != null) {
            // Each hide is a separate transaction, committed before the target's transaction
            // below.
            for (fragment in existing) {
                supportFragmentManager.commit {
                    hide(fragment)
                }
            }
        }
        if (fragments == null) {
            fragments = ArrayList()
        }
        supportFragmentManager.commit {
            // A fragment that is already tracked is only shown again; adding it a second time
            // would put a duplicate in the container.
            if (fragments!!.contains(targetFragment)) {
                show(targetFragment)
            } else {
                add(R.id.main_content_layout, targetFragment)
                fragments!!.add(targetFragment)
            }
        }
    }

}
