package lansaren.anvil.util.clock;

@SuppressWarnings("unused")
/*package-private*/
class LhsPadding {

    /** Padding to ensure that the fields of subclasses are on their own cache line. **/
    protected long p0, p1,  p2,  p3,  p4,  p5,  p6,  p7;
    protected long p8, p9, p10, p11, p12, p13, p14;

}
