/*
 * Keeps an algorithm order's parameters in three instances of one parameter type: the set in
 * effect, the set gathered from replace requests, and the set that arrives while a replace is
 * being committed. A new request parses into the current set. Replace requests go to the pending
 * or future set depending on the phase. Committing shifts pending into current and future into
 * pending, then resets future. clear resets all three sets, drops the commit-limit order and
 * leaves the phase null.
 */
package lansaren.ember.service.algorithm.slicer;

import lansaren.anvil.util.Factory;
import lansaren.ember.message.trade.OrderNewRequest;
import lansaren.ember.message.trade.OrderReplaceRequest;
import lansaren.ember.service.algorithm.AlgoOrder;
import lansaren.ember.service.data.OrderEntryReq;

public class SlicingAlgoOrder<Params extends AlgoOrderParameters> extends AlgoOrder {
    
    public enum Phase {
        Normal,
        PreparingReplace,
        CommittingReplace,
        RejectingReplace,
        ProcessingCancel,
        Finished
    }

    private Phase                                           phase;

    private Params                                          current;
    private Params                                          future;
    private Params                                          pending;
    
    OrderEntryReq                                           commitLimit;


    public SlicingAlgoOrder (Factory <Params> paramsFactory) {
        current = make (paramsFactory);
        pending = make (paramsFactory);
        future = make (paramsFactory);
    }

    /**
     * Each instance is reset once on creation, so parsing starts from a reset state even before
     * clear is first called.
     */
    private static <C extends AlgoOrderParameters> C make (Factory <C> paramsFactory) {
        C result = paramsFactory.create ();
        result.reset ();
        return result;
    }

    @Override
    public void                 clear() {
        super.clear();
        current.reset();
        pending.reset();
        future.reset();
        commitLimit = null;
        phase = null;
    }
        
    public Params               getCurrentParameters () {
        return current;
    }
    
    public Params               getPendingParameters () {
        return pending;
    }
    
    public Phase                getPhase () {
        return phase;
    }
    
    void                        setPhase (Phase state) {
        phase = state;
    }

    protected void              initializeParameters (OrderNewRequest request) {
        // The phase must be set before any replace request arrives, because switching on a null
        // phase throws NullPointerException.
        phase = null;
        current.parse (request);            
    }

    // Replacement parameters arriving while a replace is being committed are kept aside in "future"
    protected void              accumulateReplacementParameters (OrderReplaceRequest request) {
        // Only Normal, PreparingReplace and CommittingReplace accept parameters. Other phases
        // reach an assertion; with assertions disabled that does nothing, and the request's values
        // are not stored.
        switch (phase) {
            case Normal:                
            case PreparingReplace:
                pending.parse (request);
                break;

            case CommittingReplace:
                future.parse (request);
                break;   
                
            default:            
                assert false : "Not expecting parameter accumulation in state " + phase;

        }        
    }

    /**
     * Discards the gathered replacement values while the current parameters stay in effect.
     */
    final void                  resetReplacementParameters () {
        pending.reset ();
        future.reset ();
    }
    
    final void                  commitReplacementParameters () {        
        // Order matters: pending must be copied into current before it takes future's values, and
        // future is reset last so it starts empty for the next commit.
        current.copyFrom (pending);
        pending.copyFrom (future);
        future.reset ();        
    }
    
    public OrderEntryReq        getCommitLimitOrder () {
        return commitLimit;
    }
}
