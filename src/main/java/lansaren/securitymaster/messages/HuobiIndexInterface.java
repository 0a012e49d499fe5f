/*
 * Writable Huobi index view adding no fields; it redeclares nullify, reset and copyFrom so they
 * return this interface for chaining.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface HuobiIndexInterface extends HuobiIndexInfo, CryptoIndexInterface {
    @Override
    public HuobiIndexInterface         nullify             ();
    
    @Override
    public HuobiIndexInterface         reset             ();
    
    @Override
    public HuobiIndexInterface         copyFrom                (RecordInfo template);
}
