/*
 * A rectangle sprite for a loading spinner whose animation depends on which constructor built it.
 * d() reads animationType and builds a ValueAnimator through SpriteAnimatorBuilder from keyframe
 * fractions paired with values for properties that Sprite names.
 */
package Gallery;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.ads.control.widget.spinkit.animation.SpriteAnimatorBuilder;
import com.ads.control.widget.spinkit.sprite.RectSprite;
import com.ads.control.widget.spinkit.sprite.Sprite;

public final class RectSpinnerSprite extends RectSprite {
   public int animationType;

   public RectSpinnerSprite() {
      // A null argument resolves to the TextHelper overload, because it is more specific than
      // Object and int cannot take null. The no-argument form therefore gets animationType 0.
      this(null);
   }

   public RectSpinnerSprite(int flag) {
      this.animationType = 1;
      // The starting values 0 and -180 equal the first keyframe values of type 1, so its first
      // frame matches the sprite's initial state.
      this.setAlpha(0);
      this.i = -180;
   }

   public RectSpinnerSprite(TextHelper helper) {
      this.animationType = 0;
   }

   public RectSpinnerSprite(Object owner) {
      this.animationType = 2;
      // 0.4 is the first keyframe value of type 2.
      this.d = 0.4F;
   }

   @Override
   public final ValueAnimator d() {
      SpriteAnimatorBuilder builder;
      float[] fractions;
      Float[] values;
      switch (this.animationType) {
         case 0:
            values = new Float[]{1.0F, 0.0F, 1.0F, 1.0F};
            // The value falls from 1 to 0 by 35% and is back at 1 by 70%: 455 ms and 910 ms of
            // 1300. It then holds at 1.
            fractions = new float[]{0.0F, 0.35F, 0.7F, 1.0F};
            builder = new SpriteAnimatorBuilder(this);
            builder.a(fractions, Sprite.B, values);
            builder.c = 1300L;
            builder.d(fractions);
            return builder.c();
         case 1:
            Integer[] alphaValues = new Integer[]{0, 0, 255, 255, 0, 0};
            Integer[] firstRotations = new Integer[]{-180, -180, 0, 0, 0, 0};
            Integer[] secondRotations = new Integer[]{0, 0, 0, 0, 180, 180};
            // The first rotation list holds -180 until 0.1 and reaches 0 at 0.25 (240 to 600 ms of
            // 2400). The second moves from 0 to 180 between 0.75 and 0.9 (1800 to 2160 ms).
            float[] keyFractions = new float[]{0.0F, 0.1F, 0.25F, 0.75F, 0.9F, 1.0F};
            builder = new SpriteAnimatorBuilder(this);
            builder.b(keyFractions, Sprite.C, alphaValues);
            builder.b(keyFractions, Sprite.v, firstRotations);
            builder.b(keyFractions, Sprite.x, secondRotations);
            builder.c = 2400L;
            // Only type 1 sets an interpolator here.
            builder.b = new LinearInterpolator();
            return builder.c();
         default:
            Float lowScale = 0.4F;
            // The scale peaks at 1.0 at 0.2 (240 ms of 1200), is back at 0.4 by 0.4 (480 ms) and
            // rests there for the remaining 720 ms.
            Float[] scaleValues = new Float[]{lowScale, 1.0F, lowScale, lowScale};
            float[] scaleFractions = new float[]{0.0F, 0.2F, 0.4F, 1.0F};
            builder = new SpriteAnimatorBuilder(this);
            builder.a(scaleFractions, Sprite.A, scaleValues);
            builder.c = 1200L;
            builder.d(scaleFractions);
            return builder.c();
      }
   }
}
