/*
 * Counter contract with an add of an arbitrary long amount and a single-step increment.
 */
package Gallery;

public interface LongCounter {
    void add(long amount);

    void increment();
}
