/*
 * Provides two animation helpers. addTextNumber builds, but does not start, a ValueAnimator that
 * counts a TextView's integer text toward a new value; if the text is not an integer, it sets the
 * text directly and returns null. onStartBeforeConfig uses reflection on hidden framework classes:
 * it first constructs an android.view.ViewPropertyAnimatorRT for the view, then stores it in the
 * animator's mRTBackend field. Each step prints and logs its own failure and carries on.
 */
package jigsaw.puzzle.color.master.paint.classical.hd.funny.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class AnimHelper {

    /**
     * Callers must start the returned animator themselves and handle a null return.
     */
    public static ValueAnimator addTextNumber(final TextView textView, int newValue) {
        String s = textView.getText().toString();
        try {
            int value = Integer.parseInt(s);// 非int类型会抛异常
            ValueAnimator animator = ValueAnimator.ofInt(value, newValue);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (Integer) animation.getAnimatedValue();
                    // Each frame writes the current animated integer as the text, so the count
                    // steps through every value between start and end.
                    textView.setText("" + value);
                }
            });
            // The duration is 80 ms per unit of change, capped at 800 ms. Going from 5 to 8 takes
            // 240 ms; going from 0 to 20 gives 1600, which is capped to 800; equal values give 0.
            int duration = Math.abs(newValue - value) * 80;
            duration = duration > 800 ? 800 : duration;
            animator.setDuration(duration);
            return animator;
        } catch (Exception e) {
            textView.setText("" + newValue);
            return null;
        }
    }


    /**
     * 通过反射为ViewPropertyAnimator重新设置mRTBackend。
     * */
    public static void onStartBeforeConfig(ViewPropertyAnimator viewPropertyAnimator, View view) {
        // Creation runs before assignment. If creation fails, the null it returns is still passed
        // on to be stored.
        setViewPropertyAnimatorRT(viewPropertyAnimator, createViewPropertyAnimatorRT(view));
    }

    @SuppressLint({"PrivateApi", "SoonBlockedPrivateApi"})
    private static Object createViewPropertyAnimatorRT(View view) {
        try {
            Class viewPropertyAnimatorRT = Class.forName("android.view.ViewPropertyAnimatorRT");
            // The View-taking constructor is looked up and made accessible because it is not
            // public; any failure ends with a stack trace, a log line and a null return.
            Constructor constructor = viewPropertyAnimatorRT.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return constructor.newInstance(view);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.d("TAG", "创建ViewPropertyAnimatorRT出错,错误信息:");
        }
        return null;
    }

    @SuppressLint({"PrivateApi", "SoonBlockedPrivateApi"})
    private static void setViewPropertyAnimatorRT(ViewPropertyAnimator viewPropertyAnimator, Object obj) {
        try {
            Class viewPropertyAnimatorClass = null;
            viewPropertyAnimatorClass = Class.forName("android.view.ViewPropertyAnimator");
            // mRTBackend is replaced on the given animator instance only. When obj is null, null
            // is what gets stored.
            Field mRTBackend = viewPropertyAnimatorClass.getDeclaredField("mRTBackend");
            mRTBackend.setAccessible(true);
            mRTBackend.set(viewPropertyAnimator, obj);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("TAG", "设置ViewPropertyAnimatorRT出错,错误信息:" + e.toString());
        }
    }
}
