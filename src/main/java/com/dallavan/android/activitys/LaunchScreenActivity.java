/*
 * Splash screen that fades the logo in over SPLASH_DURATION. When the fade ends, it goes to the
 * guide page or the main screen, depending on whether a saved user exists. onDestroy detaches the
 * listener before cancelling, so tearing the screen down does not navigate.
 */
package com.dallavan.android.activitys;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dallavan.android.App_;
import com.dallavan.android.R;
import com.dallavan.android.beans.User;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@WindowFeature(Window.FEATURE_NO_TITLE)
@EActivity(R.layout.activity_launch_screen)
public class LaunchScreenActivity extends Activity implements Animator.AnimatorListener {
    /**
     * In milliseconds: 2 * 1000 = 2000 for the alpha fade from 0 to 1.
     */
    public static final int SPLASH_DURATION = 2 * 1000;
    @ViewById(R.id.launchLogoImageView) ImageView logoView;
    private AnimatorSet animSet;
    
    @AfterViews
    void startAnimation()
    {
        animSet = new AnimatorSet();
        animSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(logoView, "alpha", new float[]{0.0F, 1.0F}).setDuration(SPLASH_DURATION)});
        animSet.addListener(this);
        animSet.start();
    }
    
    @Override
    public void onAnimationStart(Animator animator) {
        
    }

    /**
     * Only this callback moves on; start, cancel and repeat do nothing, so no other callback of the animation
     * navigates.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        goToNextScreen();
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        
    }

    @Override
    protected void onDestroy() {
        // Listeners are removed before cancel because cancelling an animator set also reports its
        // end, which would otherwise call goToNextScreen from a destroyed screen.
        if (animSet != null) {
            animSet.removeAllListeners();
            animSet.cancel();
        }
        super.onDestroy();
    }

    @UiThread void goToNextScreen() {
        // Loads the saved user into the app-wide field. A null user leads to the guide page; any
        // other user leads to the main screen.
        App_.getInstance().user = User.getUser(this);
        if (App_.getInstance().user == null) 
            GuidePageActivity_.intent(this).start();
        else
            MainActivity_.intent(this).start();   
        // Finishing keeps the splash out of the back stack.
        finish();
    }
}
