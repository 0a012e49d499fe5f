package lansaren.anvil.util.concurrent.strategy;

/** Spins, then yields, then parks with a growing period: delegates to Agrona's BackoffIdleStrategy. */
public class BackoffIdleStrategy implements IdleStrategy {
    private final org.agrona.concurrent.BackoffIdleStrategy delegate = new org.agrona.concurrent.BackoffIdleStrategy();

    @Override
    public void idle(int workCount) {
        delegate.idle(workCount);
    }

    @Override
    public void idle() {
        delegate.idle();
    }

    @Override
    public void reset() {
        delegate.reset();
    }
}
