/*
 * Circle sprite whose animation is picked by which constructor overload built it. Each overload
 * ignores its argument's value and only stores a variant number from 0 to 4. d() reads that number
 * to build a keyframe animator for this sprite, varying the fractions, the values and the number
 * written to the builder's c field. Variants 2 and 3 also set a starting alpha, and variant 3 is
 * the only one that skips the g(0.0F) call.
 */
package Gallery;

import android.animation.ValueAnimator;

import com.ads.control.widget.spinkit.animation.SpriteAnimatorBuilder;
import com.ads.control.widget.spinkit.sprite.CircleSprite;
import com.ads.control.widget.spinkit.sprite.Sprite;

public final class CirclePulseSprite
        extends CircleSprite {
    /**
     * Fixed per instance; 0 to 3 match cases in d(), and 4 falls to its default branch.
     */
    public final int variant;

    public CirclePulseSprite() {
        super();
        this.variant = 0;
        g(0.0F);
    }

    public CirclePulseSprite(final Object bombAd) {
        super();
        this.variant = 2;
        // 0x99 is 153 of 255, so this variant starts partly transparent.
        setAlpha(0x99);
        g(0.0F);
    }

    public CirclePulseSprite(final SpriteOwner topData5HeadViewSize) {
        super();
        this.variant = 4;
        g(0.0F);
    }

    public CirclePulseSprite(final int n) {
        super();
        this.variant = 1;
        g(0.0F);
    }

    public CirclePulseSprite(final TextHelper helper) {
        super();
        this.variant = 3;
        // Starts fully transparent; its animation later raises the value to 255.
        setAlpha(0);
    }

    @Override
    public final ValueAnimator d() {
        final SpriteFloatProperty property = Sprite.B;

        // Variants 0 and 2 differ only in setup: both peak at the midpoint, for example 0 at
        // fraction 0, 1 at 0.5, back to 0 at 1.0. Variant 1 has that shape with 1200 instead of
        // 2000.
        switch (variant) {
            case 0: {
                final float[] array11 = {0.0f, 0.5f, 1.0f};
                final SpriteAnimatorBuilder spriteAnimatorBuilder11 = new SpriteAnimatorBuilder(this);
                spriteAnimatorBuilder11.a(array11, property, new Float[]{0.0f, 1.0f, 0.0f});
                spriteAnimatorBuilder11.c = 2000L;
                spriteAnimatorBuilder11.d(array11);
                return spriteAnimatorBuilder11.c();
            }
            case 1: {
                final float[] array5 = {0.0f, 0.5f, 1.0f};
                final SpriteAnimatorBuilder spriteAnimatorBuilder5 = new SpriteAnimatorBuilder(this);
                spriteAnimatorBuilder5.a(array5, property, new Float[]{0.0f, 1.0f, 0.0f});
                spriteAnimatorBuilder5.c = 1200L;
                spriteAnimatorBuilder5.d(array5);
                return spriteAnimatorBuilder5.c();
            }
            case 2: {
                final float[] array12 = {0.0f, 0.5f, 1.0f};
                final SpriteAnimatorBuilder spriteAnimatorBuilder12 = new SpriteAnimatorBuilder(this);
                spriteAnimatorBuilder12.a(array12, property, new Float[]{0.0f, 1.0f, 0.0f});
                spriteAnimatorBuilder12.c = 2000L;
                spriteAnimatorBuilder12.d(array12);
                return spriteAnimatorBuilder12.c();
            }
            case 3: {
                // The step from 0.39 to 0.4 makes the value jump from 0 to 255 in one hundredth of
                // the cycle, then fade back to 0 by 1.0.
                final float[] array14 = {0.0f, 0.39f, 0.4f, 1.0f};
                final SpriteAnimatorBuilder spriteAnimatorBuilder14 = new SpriteAnimatorBuilder(this);
                spriteAnimatorBuilder14.b(array14, Sprite.C, new Integer[]{0, 0, 255, 0});
                spriteAnimatorBuilder14.c = 1200L;
                spriteAnimatorBuilder14.d(array14);
                return spriteAnimatorBuilder14.c();
            }
            default: {
                // Peaks at 0.4, returns to 0 at 0.8 and stays at 0 until the cycle ends.
                final float[] array = {0.0f, 0.4f, 0.8f, 1.0f};
                final SpriteAnimatorBuilder sprite = new SpriteAnimatorBuilder(this);
                sprite.a(array, property, new Float[]{0.0f, 1.0f, 0.0f, 0.0f});
                sprite.c = 1400L;
                sprite.d(array);
                return sprite.c();
            }
        }
    }
}
