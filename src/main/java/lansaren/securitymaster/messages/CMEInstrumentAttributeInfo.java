/*
 * Read-only view of an instrument attribute, in which each optional field has a getter and a has
 * method telling whether the getter's value is present; clone is narrowed so copies keep this
 * type.
 */
package lansaren.securitymaster.messages;

import lansaren.qsrv.hf.pub.RecordInfo;

public interface                                            CMEInstrumentAttributeInfo
                    extends                                 RecordInfo
                {

    public CMEInstrumentAttributeType               getAttributeType();

    public boolean                                  hasAttributeType();



    public java.lang.CharSequence                   getAttributeValue();

    public boolean                                  hasAttributeValue();


    
    @Override
    public CMEInstrumentAttributeInfo               clone();
}
