package lansaren.anvil.util.counter;

/** A 64-bit counter; each method returns the value before the change. */
public interface Counter {

    long increment();

    long incrementOrdered();

    long decrementOrdered();

    long addOrdered(long inc);

    long add(long inc);

    void setOrdered(long value);
}
