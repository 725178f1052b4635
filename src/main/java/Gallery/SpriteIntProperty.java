/*
 * An int-valued animation property over Sprite, where kind picks which sprite field is read and
 * written. get and a take an Object target, cast it to Sprite and delegate to readValue and
 * writeValue. Those two methods hold the only switch on kind that changes anything.
 */
package Gallery;

import com.ads.control.widget.spinkit.animation.IntProperty;
import com.ads.control.widget.spinkit.sprite.Sprite;

public final class SpriteIntProperty extends IntProperty {
    public final int kind;

    /**
     * The name and Integer.class go to IntProperty. Kind should match one of the cases below; any
     * value other than 0 to 4 falls through to field l.
     */
    public SpriteIntProperty(String name, int kind) {
        super(Integer.class, name);
        this.kind = kind;
    }

    public final Integer readValue(Sprite sprite) {
        switch (kind) {
            case 0:
                return sprite.q;
            case 1:
                return sprite.i;
            case 2:
                return sprite.m;
            case 3:
                return sprite.j;
            case 4:
                return sprite.k;
            default:
                return sprite.l;
        }
    }

    public final void writeValue(Sprite sprite, int value) {
        switch (kind) {
            // Kind 0 writes through setAlpha rather than assigning q directly, while reading
            // returns q. The other kinds read and write the same field.
            case 0:
                sprite.setAlpha(value);
                return;
            case 1:
                sprite.i = value;
                return;
            case 2:
                sprite.m = value;
                return;
            case 3:
                sprite.j = value;
                return;
            case 4:
                sprite.k = value;
                return;
            default:
                sprite.l = value;
                return;
        }
    }

    @Override
    public final void a(int value, Object obj) {
        // Every branch makes the same call, so kind matters only inside writeValue. A target that
        // is not a Sprite throws ClassCastException.
        switch (kind) {
            case 0:
                writeValue((Sprite) obj, value);
                return;
            case 1:
                writeValue((Sprite) obj, value);
                return;
            case 2:
                writeValue((Sprite) obj, value);
                return;
            case 3:
                writeValue((Sprite) obj, value);
                return;
            case 4:
                writeValue((Sprite) obj, value);
                return;
            default:
                writeValue((Sprite) obj, value);
                return;
        }
    }

    @Override
    public final Object get(Object obj) {
        switch (kind) {
            case 0:
                return readValue((Sprite) obj);
            case 1:
                return readValue((Sprite) obj);
            case 2:
                return readValue((Sprite) obj);
            case 3:
                return readValue((Sprite) obj);
            case 4:
                return readValue((Sprite) obj);
            default:
                return readValue((Sprite) obj);
        }
    }
}
