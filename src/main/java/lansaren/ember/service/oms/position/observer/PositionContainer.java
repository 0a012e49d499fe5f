/*
 * Keeps an ordered, growable array of position observables for one projection and lets visitors
 * read each of them. Adding, removing and activating change the array under the container lock,
 * and both visit methods take the same lock, so a visit never overlaps a change to the array.
 * Observables rely on this lock for their own visit contract. An observable triggers its own
 * removal when its position goes away.
 */
package lansaren.ember.service.oms.position.observer;

import lansaren.ember.service.oms.position.ConstProjectionPath;
import lansaren.ember.service.oms.position.Projection;

import java.util.Arrays;

public class PositionContainer {

    private final Projection projection;

    /**
     * Starts with room for 16 entries; slots at index length and above are null.
     */
    private PositionObservable[] positions = new PositionObservable[16];
    // write to length always synchronized but read can be not synchronized
    private volatile int length;

    public PositionContainer(Projection p) {
        this.projection = p;
    }

    public Projection getProjection() {
        return projection;
    }

    public synchronized void activate() {
        for (int i = 0; i < length; i++) {
            positions[i].activate();
        }
    }

    public synchronized PositionObservable add(ConstProjectionPath path, int id, boolean active) {
        PositionObservable po = new PositionObservable(this, path, id, active);
        int index = length;
        int newLength = index + 1;
        // Grows to twice the needed length: adding a 17th entry to a full 16-slot array gives
        // newLength 17 and a new array of 34.
        if (newLength > positions.length)
            positions = Arrays.copyOf(positions, newLength << 1);

        positions[index] = po;
        // write to length always synchronized but read can be not synchronized
        length = newLength;

        return po;
    }

    public synchronized void remove(PositionObservable po) {
        for (int i = 0; i < length; i++) {
            // Matches by identity; an observable that is not present leaves the container
            // unchanged.
            if (po == positions[i]) {
                remove(i);
                return;
            }
        }
    }

    private void remove(int index) {
        int newLength = length - 1;

        // Shifts later entries left by one so insertion order is kept; removing index 1 of 4 moves
        // slots 2 and 3 into 1 and 2.
        for (int i = index; i < newLength; i++)
            positions[i] = positions[i + 1];

        // Clears the freed tail slot so the array no longer references the removed observable.
        positions[newLength] = null;
        // write to length always synchronized but read can be not synchronized
        length = newLength;
    }

    public synchronized void visitAll(PositionObserver.PositionVisitor visitor) {
        // get current array and length
        final int length = this.length;
        final PositionObservable[] positions = this.positions;

        for (int i = 0; i < length; i++) {
            PositionObservable position = positions[i];
            position.visit(visitor);
        }
    }

    public synchronized void visitUpdated(PositionObserver.PositionVisitor visitor) {
        final int length = this.length;
        final PositionObservable[] positions = this.positions;

        for (int i = 0; i < length; i++) {
            PositionObservable position = positions[i];
            // The visitor is called only for observables whose update counter has moved since
            // their last such visit.
            position.visitUpdated(visitor);
        }
    }
}
