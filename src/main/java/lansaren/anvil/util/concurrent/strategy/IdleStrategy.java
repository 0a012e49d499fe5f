package lansaren.anvil.util.concurrent.strategy;

/** Agrona's IdleStrategy: idle(workCount), idle(), reset(). */
public interface IdleStrategy extends org.agrona.concurrent.IdleStrategy {
}
