package lansaren.ember.service;

/** The instruments known to the host, replayed to a handler. */
public interface InstrumentSnapshot {

    int size();

    void forEach(InstrumentUpdateHandler handler);
}
