/*
 * Builds and starts short reward and layout animations for a single View. Most methods combine
 * ObjectAnimators on translation, scale and alpha into one AnimatorSet that is started at once and
 * returned, so the caller can cancel it or add listeners. Each of these listeners makes the view
 * VISIBLE when the set starts, and all but the box variant set it GONE when it ends. The property
 * animators leave the last translation, scale and alpha on the view, and every new run starts
 * again from its first keyframe. The collapse and expand helpers instead change the layout height
 * or width frame by frame through a custom Animation, and the shake helper only builds a rotation
 * that the caller must start.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

public class AnimRewardUtil {

    /**
     * Flies the view toward the upper right of the default display. The four keyframes are spread
     * evenly over 1200 ms, so each step lasts 400 ms. In the first step the view grows from 0.8 to
     * full size while nudging 1 px, in the second it holds, and in the last it moves to the target
     * and shrinks to half size. For a 1080x1920 display the target is translationX
     * (1080-100)-540+30 = 470 and translationY -(960-100) = -860.
     */
    public static AnimatorSet showRewardAnim(final Activity mContext, final View rewardView) {
        DisplayMetrics metrics = new DisplayMetrics();
        // These are full display pixels, while translation is an offset from the view's layout
        // position, so where the view ends depends on where it is laid out.
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels / 2;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(rewardView, "translationX", 0.0f, 1.0f, 0.0f, (metrics.widthPixels - 100) - (metrics.widthPixels / 2) + 30);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, -1.0f, 0.0f, -(height - 100));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 0.8f, 1.0f, 1.0f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 0.8f, 1.0f, 1.0f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY).with(scaleX).with(scaleY);
        animatorSet.setDuration(1200L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // Animator.cancel() also delivers onAnimationEnd after onAnimationCancel, so a
                // cancelled set hides the view here as well.
                rewardView.setVisibility(View.GONE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Uses the same timing and scaling as the Activity overload of showRewardAnim but moves only
     * vertically. The view rises straight up by half the display height minus 100 px, for example
     * 860 px on a 1920 px tall display.
     */
    public static AnimatorSet showTranslationYRewardAnim(final Activity mContext, final View rewardView) {
        DisplayMetrics metrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels / 2;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, -1.0f, 0.0f, -(height - 100));
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 0.8f, 1.0f, 1.0f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 0.8f, 1.0f, 1.0f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(scaleX).with(scaleY);
        animatorSet.setDuration(1200L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                rewardView.setVisibility(View.GONE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Pops the view up 160 px over 1500 ms while it scales from a tenth of its size to full size
     * and fades in. Unlike the other reward animations, the end callback leaves the view VISIBLE
     * at its final offset, so the caller must hide or reset it.
     */
    public static AnimatorSet showBoxRewardAnim(final View rewardView) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, -160.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 0.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 0.1f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rewardView, "alpha", 0.0f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(scaleX).with(scaleY).with(alpha);
        animatorSet.setDuration(1500L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        // An interpolator set on the AnimatorSet is applied to every child animator, so all four
        // properties share the same easing.
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Floats the view 300 px up over 1500 ms while fading it from opaque to transparent, then
     * hides it. Alpha stays at 0 after the run, but the next call starts again from the 1.0
     * keyframe.
     */
    public static AnimatorSet showStoreRewardAnim(final View rewardView) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, -300.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rewardView, "alpha", 1.0f, 0.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationY).with(alpha);
        animatorSet.setDuration(1500L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                rewardView.setVisibility(View.GONE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Moves the view toward the upper right and calls the listener after hiding it. The three
     * leading zero keyframes hold the translation still for the first two thirds of duration, so
     * the view travels only in the last third. The two-keyframe scale shrinks evenly from 1.0 to
     * 0.5 across the whole run. On a 1080x1920 screen x = 360 and y = 860, so the view ends 360 px
     * right and 860 px up. The listener is called without a check, so it must not be null.
     */
    public static AnimatorSet showRewardAnim(final Context mContext, final View rewardView, int duration, final OnAnimEndListener onRewardAnimEndListener) {
        int x = ScreenUtil.getScreenWidthPx(mContext) / 3;
        int y = (ScreenUtil.getScreenHeightPx(mContext) / 2) - 100;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(rewardView, "translationX", 0.0f, 0.0f, 0.0f, x);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, 0.0f, 0.0f, -y);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 1.0f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 1.0f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY).with(scaleX).with(scaleY);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                rewardView.setVisibility(View.GONE);
                onRewardAnimEndListener.onAnimEnd();
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Raises the view by distanceY while it first swells and then shrinks. The three keyframes
     * split duration in half. At the midpoint the view is a third of the way up at 1.75x scale and
     * has not moved sideways. In the second half it drifts 80 px right, reaches -distanceY and
     * ends at 0.5x. The listener runs after the view is hidden and must not be null.
     */
    public static AnimatorSet showRewardAnimY(final Context mContext, final View rewardView, int distanceY, int duration, final OnAnimEndListener onRewardAnimEndListener) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(rewardView, "translationX", 0.0f, 0.0f, 80.0f);
        // (-distanceY) / 3 is integer division done before widening to float, so a distanceY of
        // 100 gives a midpoint of -33 rather than -33.33.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, (-distanceY) / 3, -distanceY);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 1.0f, 1.75f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 1.0f, 1.75f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY).with(scaleX).with(scaleY);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                rewardView.setVisibility(View.GONE);
                onRewardAnimEndListener.onAnimEnd();
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Runs the same 1200 ms four-step flight as the display-based overload, but toward the
     * caller's target. x moves the view right, and y is negated, so a positive y moves it up.
     */
    public static AnimatorSet showRewardAnim(final Activity mContext, final View rewardView, int x, int y) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(rewardView, "translationX", 0.0f, 1.0f, 0.0f, x);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(rewardView, "translationY", 0.0f, -1.0f, 0.0f, -y);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 0.8f, 1.0f, 1.0f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 0.8f, 1.0f, 1.0f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(translationX).with(translationY).with(scaleX).with(scaleY);
        animatorSet.setDuration(1200L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                rewardView.setVisibility(View.GONE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Keeps the view in place and fully opaque for the first two of three 400 ms steps while it
     * grows from 0.8 to full size. In the last step it fades out while shrinking to half size, and
     * it is hidden at the end.
     */
    public static AnimatorSet showRewardAlphaAnim(final View rewardView) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rewardView, "alpha", 1.0f, 1.0f, 1.0f, 0.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(rewardView, "scaleX", 0.8f, 1.0f, 1.0f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(rewardView, "scaleY", 0.8f, 1.0f, 1.0f, 0.5f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alpha).with(scaleX).with(scaleY);
        animatorSet.setDuration(1200L);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                rewardView.setVisibility(View.VISIBLE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
                rewardView.setVisibility(View.GONE);
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Callback used by the two methods that accept one. It runs when the set ends, after the view
     * has already been set GONE.
     */
    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    /**
     * Shrinks the view's layout height to zero over 500 ms and then hides it. The starting height
     * comes from a fresh measure, not from the current height. Each frame sets the height to the
     * initial value minus the interpolated fraction, for example 200 - (int)(200 * 0.25) = 150.
     * When the interpolated time reaches exactly 1.0, the view is set GONE and the layout height
     * keeps its last value.
     */
    public static void collapse(final View v) {
        v.measure(-1, -2);
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            @Override // android.view.animation.Animation
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    v.setVisibility(View.GONE);
                    return;
                }
                // The Transformation argument is ignored; the change goes through the layout
                // params, and requestLayout makes each frame cause a new layout pass.
                v.getLayoutParams().height = initialHeight - ((int) (initialHeight * interpolatedTime));
                v.requestLayout();
            }
        };
        a.setDuration(500L);
        a.setInterpolator(new FastOutLinearInInterpolator());
        v.startAnimation(a);
    }

    /**
     * Uses a default duration of 500 ms; see the two-argument overload.
     */
    public static Animation expand(View view) {
        return expand(view, 500L);
    }

    /**
     * Grows the view's width from 1 px to its measured width and returns the started Animation.
     * AccelerateInterpolator(1.0) maps time t to t squared, so for a measured width of 300 px the
     * width is (int)(300 * 0.25) = 75 at half the duration. On the final frame the width switches
     * to WRAP_CONTENT (-2), so later content changes can still resize the view.
     */
    public static Animation expand2Right(final View view, long duration) {
        view.measure(-1, -2);
        final int measuredWidth = view.getMeasuredWidth();
        // The width is set to 1 px and a layout is requested before the view becomes VISIBLE, so
        // it does not appear at its old width before the first frame.
        view.getLayoutParams().width = 1;
        view.requestLayout();
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override // android.view.animation.Animation
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    view.getLayoutParams().width = -2;
                } else {
                    view.getLayoutParams().width = (int) (measuredWidth * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        a.setDuration(duration);
        a.setInterpolator(new AccelerateInterpolator(1.0f));
        view.startAnimation(a);
        return a;
    }

    /**
     * Works like expand2Right but on height, with AccelerateInterpolator(1.5), which maps t to t
     * cubed. A view measured at 200 px is (int)(200 * 0.125) = 25 px tall at half the duration. On
     * the final frame the height becomes WRAP_CONTENT (-2).
     */
    public static Animation expand(final View view, long duration) {
        view.measure(-1, -2);
        final int measuredHeight = view.getMeasuredHeight();
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override // android.view.animation.Animation
            public void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1.0f) {
                    view.getLayoutParams().height = -2;
                } else {
                    view.getLayoutParams().height = (int) (measuredHeight * interpolatedTime);
                }
                view.requestLayout();
            }
        };
        a.setDuration(duration);
        a.setInterpolator(new AccelerateInterpolator(1.5f));
        view.startAnimation(a);
        return a;
    }

    /**
     * Builds, but does not start, a rotation about the view's centre, since pivot type 1 is
     * RELATIVE_TO_SELF at 0.5, 0.5. CycleInterpolator(counts) yields sin(2π·counts·t), so the
     * angle swings between -20 and +20 degrees counts times in each duration. For example, counts
     * 3 with duration 600 gives three wiggles of 200 ms each. repeatCount adds further runs after
     * the first, and the caller must pass the result to View.startAnimation.
     */
    public static Animation shakeAnimation(int counts, int repeatCount, int duration) {
        Animation translateAnimation = new RotateAnimation(0.0f, 20.0f, 1, 0.5f, 1, 0.5f);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setRepeatCount(repeatCount);
        translateAnimation.setDuration(duration);
        return translateAnimation;
    }
}
