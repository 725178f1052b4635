/*
 * Plain mutable record of an item list, started and finished flags, and a result.
 */
package Gallery;

import java.util.ArrayList;

public final class ResultHolder {
    public final ArrayList items = new ArrayList();
    public boolean started;
    public boolean finished;
    public Object result;
}
