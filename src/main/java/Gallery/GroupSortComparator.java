/*
 * Orders ClubMediaGroup items by their url strings in reverse string order by swapping the
 * arguments, so "b" sorts before "a"; any other element type fails the cast.
 */
package Gallery;

import com.brilevia.gallery.model.ClubMediaGroup;

/**
 * Year groups: the newest year first.
 */
public final class GroupSortComparator implements java.util.Comparator {
    public final Object adapter;
    public final int kind;

    public GroupSortComparator(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return ((ClubMediaGroup) second).url.compareTo(((ClubMediaGroup) first).url);
    }
}
