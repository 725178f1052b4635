/*
 * A key/value entry that belongs to two structures at once: a hash bucket chain through
 * nextInBucket, and doubly linked orderings through the predecessor/successor links and the
 * key-chain links. smearedHash is fixed at construction and, together with key equality, decides
 * whether the entry matches a lookup.
 */
package Gallery;

import java.util.Objects;

public final class ChainedEntryNode extends EntryNode implements LinkedNode {
    public ChainedEntryNode nextInBucket;
    public LinkedNode predecessor;
    public ChainedEntryNode predecessorInKeyChain;
    public LinkedNode successor;
    public ChainedEntryNode successorInKeyChain;
    public final int smearedHash;

    public ChainedEntryNode(Object first, Object second, int smearedHash, ChainedEntryNode nextInBucket) {
        super(first, second);
        this.smearedHash = smearedHash;
        this.nextInBucket = nextInBucket;
    }

    @Override // Gallery.LinkedNode
    public final void setPredecessor(LinkedNode linkedNode) {
        this.predecessor = linkedNode;
    }

    @Override // Gallery.LinkedNode
    public final LinkedNode getSuccessor() {
        LinkedNode linkedNode = this.successor;
        // Unlike the setters, the getters fail fast with a NullPointerException when the link has
        // not been set.
        Objects.requireNonNull(linkedNode);
        return linkedNode;
    }

    @Override // Gallery.LinkedNode
    public final void setSuccessor(LinkedNode linkedNode) {
        this.successor = linkedNode;
    }

    public final LinkedNode getPredecessor() {
        LinkedNode linkedNode = this.predecessor;
        Objects.requireNonNull(linkedNode);
        return linkedNode;
    }

    public final boolean matchesHashAndKey(int hash, Object candidate) {
        // Comparing the stored hash first skips the equals call whenever the hashes differ. The
        // key test uses Objects.equal, so two null keys match.
        return this.smearedHash == hash && com.google.common.base.Objects.equal(this.key, candidate);
    }
}
