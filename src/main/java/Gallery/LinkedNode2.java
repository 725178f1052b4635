/*
 * Node of a circular doubly linked list, keyed by key; values starts null.
 */
package Gallery;

import java.util.ArrayList;

public final class LinkedNode2 {
    public final Object key;
    public LinkedNode2 prev;
    public LinkedNode2 next;
    public ArrayList values;

    public LinkedNode2(Object key) {
        // A new node links to itself both ways, forming a one-node circular list.
        this.prev = this;
        this.next = this;
        this.key = key;
    }
}
