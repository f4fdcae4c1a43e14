/*
 * Builds the settings tab through LazyFragment's hooks. createView inflates the layout, initViews
 * wires each row and the push switch, and loadData shows the stored push value. The privacy row
 * uses a ClickRouter of kind 6, while the user agreement row opens PolicyToolsSetActivity with a
 * title and AgreementConfig.userUrl. The push switch writes through SettingStore, whose
 * preferences initViews sets first.
 */
package setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.cln.setting.AboutToolSetActivity;
import com.cln.setting.FeedBackSettingActivity;
import com.cln.setting.PolicyToolsSetActivity;
import com.xr.funxingshun.R;

import app.menu.LazyFragment;
import app.ui.databinding.ActivitySettingBinding;
import config.AgreementConfig;
import listeners.ClickRouter;
import settings.SettingStore;

/**
 * Settings tab: agreements, about, feedback and the push switch.
 */
public class SettingToolFragment extends LazyFragment {

    /** The instance shown by ScanMenuActivity's settings tab. */
    public static SettingToolFragment instance;

    public ActivitySettingBinding binding;

    @Override
    public View createView() {
        // Inflated with a null parent and not attached, so the returned root becomes this
        // fragment's view.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_pic_tools_setting, null, false);
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Started on its own (or restored), no menu has set the store yet.
        SettingStore.preferences = requireContext().getSharedPreferences(requireContext().getPackageName(), Context.MODE_PRIVATE);
        binding.titleBar.titleTv.setText("设置");
        // The settings screen is a tab or a whole activity; the system back leaves it.
        binding.titleBar.backIv.setVisibility(View.GONE);
        binding.provcyTv.setOnClickListener(new ClickRouter(this, 6));
        binding.userTv.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(), PolicyToolsSetActivity.class);
            intent.putExtra("TITLE", "用户协议");
            // Read at click time, so a later change to AgreementConfig.userUrl is still picked up.
            intent.putExtra("CONTENT", AgreementConfig.userUrl);
            startActivity(intent);
        });
        binding.aboutTv.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AboutToolSetActivity.class)));
        binding.feedBackTv.setOnClickListener(v -> startActivity(new Intent(requireActivity(), FeedBackSettingActivity.class)));
        binding.pushSwitch.setOnCheckedChangeListener((button, checked) -> SettingStore.setPushEnabled(checked));
    }

    /**
     * Shows the stored push setting.
     */
    @Override
    public void loadData() {
        // If the switch state changes, setChecked calls the listener from initViews, which writes
        // the same value back to SettingStore.
        binding.pushSwitch.setChecked(SettingStore.isPushEnabled());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_tools_setting;
    }
}
