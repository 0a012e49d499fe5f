package lansaren.anvil.util.concurrent;

/**
 * 15 longs of 8 bytes each, wider than a common 64-byte cache line.
 */
@SuppressWarnings("unused")
/*package-private*/
class LeftPadding {

    /** Padding to ensure that the field is on its own cache line. **/
    protected long p0, p1,  p2,  p3,  p4,  p5,  p6,  p7;
    protected long p8, p9, p10, p11, p12, p13, p14;

} // total size is 120 bytes
