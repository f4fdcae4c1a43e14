package app.menu;

import android.animation.Animator;
import android.content.Context;
import android.widget.Toast;

import com.ralrobex.scanlibrary.camera.NewCameraMagnifygActivity;
import com.ralterix.bc.accounts.ui.ScanMenuActivity;

/**
 * 开始监听器
 */
public final class ScanAnimatorListener implements Animator.AnimatorListener {

    public final ScanMenuActivity activity;

    public ScanAnimatorListener(ScanMenuActivity scanMenuActivity){
        this.activity = scanMenuActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so a cancelled scan opens the camera just like a
     * finished one.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        Context context = activity;
        NewCameraMagnifygActivity.Companion.startWithFlag(context, 15, true);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Duration 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(activity, "开始扫描物体", 0).show();
    }
}
