/*
 * Scales ViewPager pages by their distance from the centre: full size when centred, shrinking to
 * 80 percent one page away, on both axes or only the vertical.
 */
package com.solrano.dlz.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class GallyPageTransformer implements ViewPager.PageTransformer {

    public static final float MAX_SCALE = 1f;
    public static final float MIN_SCALE = 0.8f;
    private boolean isFill;

    /**
     * 参数介绍：
     * @param isFill 为true的时候，x轴y轴都缩放，false,只缩放y轴
     */
    public GallyPageTransformer(boolean isFill) {
        this.isFill = isFill;
    }

    @Override
    public void transformPage(View view, float position) {

        // Clamps to one page away, so pages farther off keep the minimum scale.
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }
        // 1 at the centre, falling linearly to 0 at one page either side.
        float tempScale = position < 0 ? 1 + position : 1 - position;

        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        // Example: position 0.5 gives 0.8 + 0.5 × 0.2 = 0.9.
        float scaleValue = MIN_SCALE + tempScale * slope;
        if(isFill){
            view.setScaleX(scaleValue);
        }
        view.setScaleY(scaleValue);

    }
}
