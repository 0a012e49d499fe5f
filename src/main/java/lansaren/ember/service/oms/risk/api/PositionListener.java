/*
 * Callback for a position being changed or removed.
 */
package lansaren.ember.service.oms.risk.api;

public interface PositionListener {

    void        positionChanged(Position position);

    void        positionRemoved(Position position);
}
