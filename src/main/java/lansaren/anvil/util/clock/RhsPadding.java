/*
 * Adds fifteen unused long fields after the timestamp declared in Fields, so CachedEpochClock's
 * timestamp is followed by padding as well as preceded by LhsPadding.
 */
package lansaren.anvil.util.clock;

class RhsPadding extends Fields {
    protected long p1;
    protected long p2;
    protected long p3;
    protected long p4;
    protected long p5;
    protected long p6;
    protected long p7;
    protected long p8;
    protected long p9;
    protected long p10;
    protected long p11;
    protected long p12;
    protected long p13;
    protected long p14;
    protected long p15;
}
