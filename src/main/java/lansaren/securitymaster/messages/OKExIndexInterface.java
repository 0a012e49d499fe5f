/*
 * Mutable side of OKExIndexInfo; narrows the return types of nullify, reset and copyFrom to this
 * interface so calls chain without casts.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

/**
 * Interface for resettable 'OKExIndex' RecordClass
 */

public interface OKExIndexInterface extends OKExIndexInfo, CryptoIndexInterface {

    @Override
    OKExIndexInterface nullify ();

    @Override
    OKExIndexInterface reset ();


    OKExIndexInterface copyFrom (RecordInfo template);
}
