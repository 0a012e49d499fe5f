// Stand-in for lansaren.timebase.api.messages.securities (outside library): an index; adds nothing to its base.
package lansaren.timebase.api.messages.securities;

public abstract class Index extends GenericInstrument implements IndexInterface {
}
