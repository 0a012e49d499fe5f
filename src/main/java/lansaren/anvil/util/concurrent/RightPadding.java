package lansaren.anvil.util.concurrent;

/**
 * Mirrors LeftPadding with 15 longs after value, guarding its other side.
 */
@SuppressWarnings("unused")
/*package-private*/
class RightPadding extends Field {

    /** Padding to ensure that the field is on its own cache line. **/
    protected long p17, p18, p19, p20, p21, p22, p23, p24;
    protected long p25, p26, p27, p28, p29, p30, p31;

} // total size is 120 bytes
